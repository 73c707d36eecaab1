package com.b.a.result;

/**
 * 解析结果：每个解析器的parse返回的类型，各分页类和MessageResult都是它
 */
public interface ParseResult {
}
