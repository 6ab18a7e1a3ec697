/*
 * An immutable pair of a registration name and its module, as ModuleManager stores and returns
 * them.
 */
package com.android.thinkive.framework.module;

/**
 * 已注册的模块及其名称
 */
public class ModuleEntry {

    private final String moduleName;
    private final IModule module;

    public ModuleEntry(String moduleName, IModule module) {
        this.moduleName = moduleName;
        this.module = module;
    }

    public String getModuleName() {
        return moduleName;
    }

    public IModule getModule() {
        return module;
    }
}
