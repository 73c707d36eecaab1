/*
 * Static string helpers: a blank test and quote escaping for single-quoted values.
 */
package com.net;

public class StringUtil {
	public static Boolean isBlank(String str) {
		if (str == null || str.equals(""))
			return true;
		// Reached only for non-empty text. Trimming catches whitespace-only input, e.g. three
		// spaces returns true.
		if (str.length() > 0) {
			if (str.trim().equals(""))
				return true;
		}
		return false;
	}

	/**
	 * Escapes a value for a single-quoted request field: the backslash first, then the single
	 * quote, so it's becomes it\'s.
	 */
	public static String escapeQuotes(String str) {
		return str.replace("\\", "\\\\").replace("'", "\\'");
	}
}
