/*
 * Response that holds a single UpdownsItem, which stays null until assigned.
 */
package com.drateto.core.response;

import com.drateto.core.bean.UpdownsItem;

/**
 * 涨跌家数
 */
public class UpdownsResponse extends Response {
    public UpdownsItem mUpdownsItem;
}
