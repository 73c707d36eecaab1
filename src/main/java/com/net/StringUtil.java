package com.net;

public class StringUtil {
	public static Boolean isBlank(String str) {
		if (str == null || str.equals(""))
			return true;
		if (str.length() > 0) {
			if (str.trim().equals(""))
				return true;
		}
		return false;
	}
}
