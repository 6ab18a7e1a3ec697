/*
 * Looks up a module by name by calling ModuleManager's getModule through reflection. A List result
 * yields its last element, and an IModule result is returned as is. A null or other result, an
 * empty list, or any exception gives null.
 */
package com.jalvirex.fxc.open.base.tools;

import com.android.thinkive.framework.module.IModule;
import com.android.thinkive.framework.module.ModuleManager;

import java.lang.reflect.Method;
import java.util.List;

/**
 * 通过反射获取模块，兼容 getModule 返回 List 或单个 IModule 的情况
 *
 */
public class ModuleManagerCompat {
    public static IModule getModule(String moduleName){
        IModule module = null;
        try {
            Method method = ModuleManager.class.getDeclaredMethod("getModule",String.class);
            Object object = method.invoke(ModuleManager.getInstance(), moduleName);
            if(object != null && object instanceof List){
                List<IModule> modules = (List<IModule>) object;
                if(modules.size() != 0){
                    // The last entry is chosen, so when several modules share a name, the one
                    // listed last wins.
                    module = modules.get(modules.size()-1);
                }else{
                    module = null;
                }
            }else if(object != null && object instanceof  IModule){
                module = (IModule) object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return module;
    }
}
