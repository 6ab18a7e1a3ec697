package com.drateto.core;

public class MarketInfoItem {
}
