package com.drateto.core.parser;

public class DRQuoteParser {
}
