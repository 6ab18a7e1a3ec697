/*
 * Declares an empty class without fields or methods, so it carries no data.
 */
package com.jalvirex.android.trade_science_creation.credit.data.bean;

public class ShiShiHeYueLiuShuiBean {
    //伪类
}
