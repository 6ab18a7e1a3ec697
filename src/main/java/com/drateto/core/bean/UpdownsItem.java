/*
 * Holds advancing, unchanged and declining counts as unparsed strings.
 */
package com.drateto.core.bean;

/**
 * 涨跌家数
 */
public class UpdownsItem {
    public String upCount;
    public String sameCount;
    public String downCount;
}
