package com.jalvirex.android.trade_base.util;

public class DataFormatUtil {
}
