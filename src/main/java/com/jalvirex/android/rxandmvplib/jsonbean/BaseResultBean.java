/*
 * Adds the parsed results list to the common reply fields; T is the type of each record.
 */
package com.jalvirex.android.rxandmvplib.jsonbean;

import java.util.List;

/**
 * 应答中 "results" 数组解析成的集合，连同公共的错误号和错误信息。
 */
public class BaseResultBean<T> extends BaseJsonbean {

    private List<T> results;

    public List<T> getResults() {
        return results;
    }

    public void setResults(List<T> results) {
        this.results = results;
    }
}
