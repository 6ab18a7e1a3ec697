/*
 * Plain holder for one category entry; code, name and type stay text.
 */
package com.drateto.core;

/**
 * 分类项
 */
public class CategoryItem {
    public String code;
    public String name;
    public String type;
}
