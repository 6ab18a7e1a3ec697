/*
 * Carries a list of CategoryList entries.
 */
package com.drateto.core.response;

import com.drateto.core.CategoryList;
import java.util.ArrayList;

/**
 * 分类资源
 */
public class GetAppSourceClassResponse extends Response {
    public ArrayList<CategoryList> list;
}
