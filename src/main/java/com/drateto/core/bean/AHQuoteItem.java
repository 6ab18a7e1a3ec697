package com.drateto.core.bean;

public class AHQuoteItem {
}
