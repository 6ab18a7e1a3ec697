/*
 * Named group of CategoryItem entries; list is null until a caller assigns it.
 */
package com.drateto.core;

import java.util.ArrayList;

/**
 * 分类
 */
public class CategoryList {
    public String name;
    public ArrayList<CategoryItem> list;
}
