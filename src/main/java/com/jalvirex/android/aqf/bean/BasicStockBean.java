package com.jalvirex.android.aqf.bean;

public class BasicStockBean {
}
