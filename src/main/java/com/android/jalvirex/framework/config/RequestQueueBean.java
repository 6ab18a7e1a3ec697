/*
 * Holds one queue entry: a name, a description, a thread count and a list of values. The value
 * list has a setter but no getter and stays null until set.
 */
package com.android.jalvirex.framework.config;

import java.util.ArrayList;

/**
 * 请求队列配置：configuration.xml 的 requestQueue 标签
 */
public class RequestQueueBean {

    private String name;
    private String description;
    /** 队列的网络线程数，未配置时为 4 */
    private int threadCount = 4;
    private ArrayList<String> value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getThreadCount() {
        return threadCount;
    }

    public void setThreadCount(int threadCount) {
        this.threadCount = threadCount;
    }

    public void setValue(ArrayList<String> value) {
        this.value = value;
    }
}
