package com.drateto.core;

public class QuoteItem {
}
