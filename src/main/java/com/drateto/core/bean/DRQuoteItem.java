package com.drateto.core.bean;

public class DRQuoteItem {
}
