/*
 * Holds one module entry: its name, its class name, a description with no getter, and an optional
 * server field that stays null unless its setter is called.
 */
package com.android.jalvirex.framework.config;

/**
 * 模块配置：configuration.xml 的 module 标签，或 WebView 过滤配置中的模块（带服务器地址）
 */
public class ModuleConfigBean {

    private String moduleName;
    private String moduleClassName;
    private String description;
    private String server;

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getModuleClassName() {
        return moduleClassName;
    }

    public void setModuleClassName(String moduleClassName) {
        this.moduleClassName = moduleClassName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }
}
