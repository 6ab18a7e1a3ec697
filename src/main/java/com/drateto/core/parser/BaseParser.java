package com.drateto.core.parser;

/**
 * json 应答解析器的基类。
 */
public class BaseParser {
}
