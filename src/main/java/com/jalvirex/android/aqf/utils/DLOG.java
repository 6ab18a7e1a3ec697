package com.jalvirex.android.aqf.utils;

public class DLOG {
}
