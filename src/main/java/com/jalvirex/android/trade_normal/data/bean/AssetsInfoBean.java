package com.jalvirex.android.trade_normal.data.bean;

public class AssetsInfoBean {
}
