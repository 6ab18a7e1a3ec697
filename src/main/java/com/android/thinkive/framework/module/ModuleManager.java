/*
 * Keeps one process-wide registry of named modules in registration order, plus a list of message
 * interceptors. Both are copy-on-write lists, so they can be read and changed from several threads
 * and changed while being iterated. Modules are added from code through registerModule, or from
 * configuration through setModuleConfigInfo, which builds them by reflection. sendModuleMessage
 * first runs the interceptors, then delivers to one named module or broadcasts to every module
 * except the sender. sendMessageByWebModule forwards AppMessages only to modules that implement
 * IWebModule.
 */
package com.android.thinkive.framework.module;

import android.text.TextUtils;

import com.android.jalvirex.framework.config.ModuleConfigBean;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.util.Log;
import com.android.thinkive.framework.fragment.BaseWebFragment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 模块管理：模块按名称注册，接收插件消息（找不到插件实现时）与模块间消息
 */
public class ModuleManager {

    /**
     * 模块消息拦截器：返回 true 时该消息不再投递
     */
    public interface OnModuleMessageInterceptor {
        boolean onInterceptMessage(ModuleMessage moduleMessage);
    }

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile ModuleManager sInstance;

    /**
     * registerModule keeps names unique. Iterators walk a snapshot, so entries can be removed
     * inside a for-each loop.
     */
    private final List<ModuleEntry> mModules = new CopyOnWriteArrayList<>();
    private final List<OnModuleMessageInterceptor> mInterceptors = new CopyOnWriteArrayList<>();

    public static ModuleManager getInstance() {
        if (sInstance == null) {
            synchronized (ModuleManager.class) {
                if (sInstance == null) {
                    sInstance = new ModuleManager();
                }
            }
        }
        return sInstance;
    }

    private ModuleManager() {
    }

    /**
     * 注册配置文件中 module 标签声明的模块：按 class 创建实例（类须实现 IModule，
     * 有无参构造方法或静态 getInstance()），以 name 注册。已注册的同名模块不替换。
     */
    public void setModuleConfigInfo(ArrayList<ModuleConfigBean> moduleConfigInfo) {
        if (moduleConfigInfo == null) {
            return;
        }
        for (ModuleConfigBean bean : moduleConfigInfo) {
            // Names that are already registered are skipped, so a module registered from code
            // before this call is not replaced, and its class is not even instantiated.
            if (bean == null || TextUtils.isEmpty(bean.getModuleName())
                    || TextUtils.isEmpty(bean.getModuleClassName()) || getModule(bean.getModuleName()) != null) {
                continue;
            }
            IModule module = createModule(bean.getModuleClassName());
            if (module != null) {
                registerModule(module, bean.getModuleName());
            }
        }
    }

    /**
     * Tries a public static no-argument getInstance() first and falls back to the no-argument
     * constructor, private ones included. A getInstance that is not static makes invoke(null)
     * throw. That failure is logged and gives null, as do a missing class or constructor and a
     * result that is not an IModule.
     */
    private IModule createModule(String className) {
        try {
            Class<?> clazz = Class.forName(className);
            Object instance;
            try {
                Method getInstance = clazz.getMethod("getInstance");
                instance = getInstance.invoke(null);
            } catch (NoSuchMethodException e) {
                Constructor<?> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                instance = constructor.newInstance();
            }
            if (instance instanceof IModule) {
                return (IModule) instance;
            }
            Log.w("module class is not an IModule: " + className);
        } catch (Throwable e) {
            Log.e("create module failed: " + className, e);
        }
        return null;
    }

    /**
     * 注册模块：网页 Fragment 以 returnWebViewName() 为模块名，其他模块以类名为模块名
     */
    public void registerModule(IModule module) {
        if (module == null) {
            return;
        }
        // A BaseWebFragment subclass that also implements IModule is keyed by its web view name;
        // any other module is keyed by its fully qualified class name.
        String moduleName = module instanceof BaseWebFragment
                ? ((BaseWebFragment) module).returnWebViewName() : module.getClass().getName();
        registerModule(module, moduleName);
    }

    /**
     * 以 moduleName 注册模块，同名的旧模块被替换
     */
    public void registerModule(IModule module, String moduleName) {
        if (module == null || TextUtils.isEmpty(moduleName)) {
            return;
        }
        // Removing the old entry first keeps names unique and moves a re-registered name to the
        // end of the order.
        unRegisterModule(moduleName);
        mModules.add(new ModuleEntry(moduleName, module));
    }

    public void unRegisterModule(String moduleName) {
        // Every entry with that name is removed. Removing inside the loop works because the
        // copy-on-write iterator walks a snapshot.
        for (ModuleEntry entry : mModules) {
            if (entry.getModuleName().equals(moduleName)) {
                mModules.remove(entry);
            }
        }
    }

    /**
     * 只有在 moduleName 下注册的正是 module 时才注销
     */
    public void unRegisterModule(String moduleName, IModule module) {
        for (ModuleEntry entry : mModules) {
            // The comparison is by identity, so a different module registered later under the same
            // name stays registered.
            if (entry.getModuleName().equals(moduleName) && entry.getModule() == module) {
                mModules.remove(entry);
            }
        }
    }

    public IModule getModule(String moduleName) {
        if (TextUtils.isEmpty(moduleName)) {
            return null;
        }
        for (ModuleEntry entry : mModules) {
            // The first match is returned; with unique names there is at most one.
            if (entry.getModuleName().equals(moduleName)) {
                return entry.getModule();
            }
        }
        return null;
    }

    /**
     * 按注册顺序返回所有模块
     */
    public ArrayList<ModuleEntry> getAllModule() {
        // Returns a copy, so the caller can change the list without touching the registry.
        return new ArrayList<>(mModules);
    }

    public void addModuleMessageInterceptor(OnModuleMessageInterceptor interceptor) {
        if (interceptor != null) {
            mInterceptors.add(interceptor);
        }
    }

    /**
     * 发送模块消息：先经拦截器，未被拦截时投递给 toModule；toModule 为空或 "*" 时广播给除发送方外的所有模块
     */
    public void sendModuleMessage(ModuleMessage moduleMessage) {
        if (moduleMessage == null) {
            return;
        }
        // Interceptors are asked in the order they were added; the first one that returns true
        // stops both the remaining interceptors and delivery.
        for (OnModuleMessageInterceptor interceptor : mInterceptors) {
            if (interceptor.onInterceptMessage(moduleMessage)) {
                return;
            }
        }
        String toModule = moduleMessage.getToModule();
        if (TextUtils.isEmpty(toModule) || "*".equals(toModule)) {
            // The sender is looked up by name. If it is not registered, getModule gives null, and
            // since no entry holds null, every module receives the broadcast.
            IModule fromModule = getModule(moduleMessage.getFromModule());
            for (ModuleEntry entry : mModules) {
                if (entry.getModule() != fromModule) {
                    entry.getModule().onModuleMessage(moduleMessage);
                }
            }
        } else {
            IModule module = getModule(toModule);
            if (module != null) {
                module.onModuleMessage(moduleMessage);
            } else {
                // An unknown target drops the message with only a warning; its callback is not
                // invoked here.
                Log.w("module not registered: " + toModule);
            }
        }
    }

    /**
     * 把消息转发给所有承载网页的模块
     */
    public void sendMessageByWebModule(AppMessage appMessage) {
        // Every IWebModule receives the same AppMessage instance, in registration order.
        for (ModuleEntry entry : mModules) {
            if (entry.getModule() instanceof IWebModule) {
                ((IWebModule) entry.getModule()).sendMessageByWebModule(appMessage);
            }
        }
    }

    /**
     * 把消息转发给名为 moduleName 的网页模块
     */
    public void sendMessageByWebModule(String moduleName, AppMessage appMessage) {
        IModule module = getModule(moduleName);
        if (module instanceof IWebModule) {
            ((IWebModule) module).sendMessageByWebModule(appMessage);
        } else {
            Log.w("web module not registered: " + moduleName);
        }
    }
}
