package com.drateto.core.keys;

public class KeysQuoteDetailCff {
}
