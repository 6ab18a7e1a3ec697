package com.jalvirex.android.aqf.bean.parameter;

/**
 * service的基类
 */
public class BasicServiceParameter {
}
