/*
 * A plain mutable holder for one plugin entry: its id, its implementation package, its enclosing
 * config package and a description.
 */
package com.android.thinkive.framework.config;

/**
 * 插件配置：configuration.xml 的 plugin 标签，path 为插件实现类所在的包，parentPath 为所在 plugin-config 的包
 */
public class PluginConfigBean {

    private String id;
    private String path;
    private String parentPath;
    private String description;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getParentPath() {
        return parentPath;
    }

    public void setParentPath(String parentPath) {
        this.parentPath = parentPath;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
