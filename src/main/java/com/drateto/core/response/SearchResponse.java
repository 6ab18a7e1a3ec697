/*
 * Carries a search keyword and its result list.
 */
package com.drateto.core.response;

import com.drateto.core.SearchResultItem;
import com.drateto.core.disklrucache.L;

import java.util.ArrayList;

public class SearchResponse extends Response {
	/**
	 * 搜索关键字
	 */
	public String keyword;
	/**
	 * 搜索结果
	 */
	public ArrayList<SearchResultItem> results;

	@Override
	public String toString() {
		String	s;
		// Any exception thrown while building the text, such as one from an element's toString, is
		// logged, and its own text is returned instead.
		try {
			s = "SearchResponse{" +
					"keyword='" + keyword + '\'' +
					", results=" + results +
					'}';
        } catch (Exception e) {
			L.printStackTrace(e);
			s = e.toString();
		}
	    return s;
	}
	
	
}
