package com.jalvirex.android.aqf.bean.parameter;

public class HandicapDetailsParam {
}
