package com.drateto.core;

public class SearchResultItem {
}
