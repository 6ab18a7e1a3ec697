/*
 * Declares an empty class with no fields, methods or explicit constructor.
 */
package com.jalvirex.android.trade_science_creation.credit.data.bean;

public class ZiJinZhangHuBean {
}
