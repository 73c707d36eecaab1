package com.b.a.parser;

/**
 * 解析基类
 */
public abstract class BaseParser implements ResponseParser {

}
