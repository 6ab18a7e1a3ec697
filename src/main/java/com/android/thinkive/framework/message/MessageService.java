/*
 * Routes an AppMessage to a handler and returns a JSON result string. Handler classes are found by
 * name, as a package prefix plus "Message" plus the msgId. Classes that are found are cached by
 * msgId in the singleton's map, which every caller shares. A handler is created fresh for each
 * message and called with an Activity. If no class is found, the message goes to modules from
 * ModuleManager instead, and any empty result is replaced by a -1 failure return before error_no
 * is normalised.
 */
package com.android.thinkive.framework.message;

import android.app.Activity;
import android.text.TextUtils;

import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.thinkive.framework.config.PluginConfigBean;
import com.android.thinkive.framework.module.IModule;
import com.android.thinkive.framework.module.ModuleEntry;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.jalvirex.framework.util.FlowNoGenerater;
import com.android.jalvirex.framework.util.Log;
import com.android.jalvirex.framework.util.logger.LogBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * app消息相应中心 1、注册消息接收的处理器 和 对应的响应处理器关系 2、查找对应处理器，以及处理器的响应 3、接收，删除，变更消息处理器
 * 4、实现消息处理器的实现类（可类比于原生IOS 处理器）
 *
 * <pre>
 * 1、外部app 注册消息服务（）
 * 2、发送消息的时候添加消息（ flowNo,msgId）
 * 3、处理发生外部app注册的消息（固定的处理）
 * 4、添加 flowNo,msgId
 * </pre>
 */
public class MessageService {

    /**
     * Created on first use by getInstance, so mMsgHandlerMap is one cache for every caller of
     * handlerMessage.
     */
    private static MessageService sInstance;

    /**
     * 消息处理类Map缓存
     */
    private HashMap<String, Class<IMessageHandler>> mMsgHandlerMap = new HashMap<String, Class<IMessageHandler>>();

    /**
     * 内部框架提供的插件实现地址前缀，如无必要，不要配置
     */
    private static final String FRAMEWORK_PLUGIN_PACKAGE_NAME = "com.android.thinkive.framework.message.handler";//内部框架
    /**
     * 内部框架另一部分插件实现所在的包
     */
    private static final String FRAMEWORK_PLUGIN_PACKAGE_NAME_2 = "com.android.jalvirex.framework.message.handler";
    /**
     * 项目构建中经常创建的插件地址：项目基本上在这个地址下可实现插件自动注入：
     * 例如：有个插件id为2222，那么，在com.android.thinkive.plugin.handler下的实现类为Message2222
     */
    private static final String PEOJECT_PLUGIN_PACKAGE_NAME = "com.android.thinkive.plugin.handler";//常用的插件地址，推荐尽量在这里实现

    public static MessageService getInstance() {
        if (sInstance == null) {
            sInstance = new MessageService();
        }
        return sInstance;
    }

    private MessageService() {

    }

    /**
     * 保存消息
     *
     * @param msgId   消息ID
     * @param handler 消息处理器的className
     */
    public void saveMsgHandeler(String msgId, Class<IMessageHandler> handler) {
        // A failed lookup passes null here and is not stored, so the next message with that id
        // searches by class name again. An existing entry for the same msgId is replaced.
        if (handler != null) {
            mMsgHandlerMap.put(msgId, handler);
        }
    }

    /**
     * 获取消息处理器className
     *
     * @param msgId 消息ID
     * @return
     */
    public Class<IMessageHandler> getMsgHandler(String msgId) {
        // Returns null when nothing is cached for msgId; handlerMessage then falls back to
        // searching by class name.
        return mMsgHandlerMap.get(msgId);
    }

    /**
     * 移除消息处理器
     *
     * @param msgId 消息ID
     */
    public void removeMsgHandler(String msgId) {
        // After removal, the next handlerMessage call for this id resolves the class by name again
        // and caches it anew.
        if (mMsgHandlerMap.containsKey(msgId)) {
            mMsgHandlerMap.remove(msgId);
        }
    }

    /**
     * 输出每次调用应用的消息详情
     *
     * @param message
     */
    private void outputSendLog(AppMessage message) {
        // Needs Log.isTkMessageLog here and also Log.isDebug at the call site in handlerMessage.
        if (Log.isTkMessageLog) {

            boolean isCallBack = false;
            // Only the exact string "1" counts as a JS callback; null, empty or any other value
            // logs false.
            if (!TextUtils.isEmpty(message.getIsJsCallBack()) && message.getIsJsCallBack().equals("1")) {
                isCallBack = true;
            }
            final String TAG = "Message | ";
            LogBuilder logb = new LogBuilder();
            logb.appendln(TAG + "+ + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + +");
            logb.appendln(TAG + "-------发送 AppMessage-Start---------");
            logb.appendln(TAG + "-------插件号---------");
            logb.appendln(TAG + message.getMsgId());
            logb.appendln(TAG + "-------流水号-------");
            logb.appendln(TAG + "flowNo:" + message.getFlowNo());
            logb.appendln(TAG + "-------是否给H5异步回调数据-------");
            logb.appendln(TAG + isCallBack);
            logb.appendln(TAG + "-------调用插件完整参数--------");
            logb.appendln(TAG + message.getContent());
            logb.appendln(TAG + "-------发送 AppMessage-End--------");
            logb.appendln(TAG + "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - ");
            // Splits JSON content over several prefixed lines, for example {"a":1,"b":2} becomes
            // {, then "a":1, on a new TAG line, then "b":2, then } on its own TAG line. Commas in
            // the other log lines are split the same way.
            String formatLog = logb.toString().trim()
                    .replace(",", ",\n" + TAG)
                    .replace("{", "{\n" + TAG)
                    .replace("}", "\n" + TAG + "}");
            com.android.jalvirex.framework.util.Log.d(formatLog);
        }
    }


    /**
     * 输出每次调用应用的消息详情
     *
     * @param message
     */
    private void outputSendStatueLog(AppMessage message, String result) {
        // Uses the same layout and gating as outputSendLog, but prints the normalised result
        // instead of the request content.
        if (Log.isTkMessageLog) {
            final String TAG = "Message | ";
            LogBuilder logb = new LogBuilder();
            logb.appendln(TAG + "+ + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + ");
            logb.appendln(TAG + "-------发送 AppMessage-结果状态---------");
            logb.appendln(TAG + "-------插件号---------");
            logb.appendln(TAG + message.getMsgId());
            logb.appendln(TAG + "-------流水号-------");
            logb.appendln(TAG + "flowNo:" + message.getFlowNo());
            logb.appendln(TAG + "-------调用结果状态---------");
            logb.appendln(TAG + result);
            logb.appendln(TAG + "-------发送 AppMessage-End--------");
            logb.appendln(TAG + "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - ");
            String formatLog = logb.toString().trim()
                    .replace(",", ",\n" + TAG)
                    .replace("{", "{\n" + TAG)
                    .replace("}", "\n" + TAG + "}");
            com.android.jalvirex.framework.util.Log.d(formatLog);
        }
    }

    /**
     * Handler lookup order: the cached class (only when the plugin config has a path), then the
     * config path, the config parent path, PEOJECT_PLUGIN_PACKAGE_NAME,
     * FRAMEWORK_PLUGIN_PACKAGE_NAME and FRAMEWORK_PLUGIN_PACKAGE_NAME_2. If none is found, the message goes to the target module, or
     * to all modules as a broadcast. The result is never empty, and an error_no of "1" is returned
     * as "0".
     */
    public String handlerMessage(AppMessage message) {

        if (Log.isDebug) {
            outputSendLog(message);
        }

        // A flowNo of 0 means none was set, so a generated one is stored on the message before the
        // handler or module sees it. The status log later prints that same number.
        if (message.getFlowNo() == 0L) {
            int flowNo = FlowNoGenerater.getInstance().generaterFlowNo();
            message.setFlowNo(flowNo);
        }

        String result = "";

        Class<IMessageHandler> messageHandlerClass = null;
        //注册的外部插件的地址获取
        PluginConfigBean pluginConfigBean = ConfigManager.getInstance()
                .getPluginConfig().get("" + message.getMsgId());
        // Null when the plugin config has no entry for this id; the search then starts at
        // PEOJECT_PLUGIN_PACKAGE_NAME.
        if (pluginConfigBean != null) {
            if (!TextUtils.isEmpty(pluginConfigBean.getPath())) {
                // This is the only place the cache is read, so ids without a configured path
                // repeat the class-by-name search on every message.
                messageHandlerClass = getMsgHandler("" + message.getMsgId());
                //尝试在注册的外部插件的地址下动态类查找
                if (messageHandlerClass == null) {
                    messageHandlerClass = buildPluginHandler(pluginConfigBean.getPath(), message.getMsgId());
                    saveMsgHandeler("" + message.getMsgId(), messageHandlerClass);
                }
            }
            //如果第一步骤没有找到对应的插件事件，尝试采用父包规则查找（规则：父包 + Message + 'msgId(插件号)'）
            if (messageHandlerClass == null && !TextUtils.isEmpty(pluginConfigBean.getParentPath())) {
                // The parent path is tried even when path is empty, as long as no class was found
                // yet.
                messageHandlerClass = buildPluginHandler(pluginConfigBean.getParentPath(), message.getMsgId());
                saveMsgHandeler("" + message.getMsgId(), messageHandlerClass);
            }
        }

        //原生框架内推荐的插件地址查找，如未找到执行下一步
        if (messageHandlerClass == null) {
            // Each remaining package is tried only while nothing has been found. A hit at any step
            // is cached under the msgId; a miss caches nothing.
            messageHandlerClass = buildPluginHandler(PEOJECT_PLUGIN_PACKAGE_NAME, message.getMsgId());
            saveMsgHandeler("" + message.getMsgId(), messageHandlerClass);
        }

        //原生代码实现的插件地址查找，如未找到执行下一步
        if (messageHandlerClass == null) {
            messageHandlerClass = buildPluginHandler(FRAMEWORK_PLUGIN_PACKAGE_NAME, message.getMsgId());
            saveMsgHandeler("" + message.getMsgId(), messageHandlerClass);
        }
        if (messageHandlerClass == null) {
            messageHandlerClass = buildPluginHandler(FRAMEWORK_PLUGIN_PACKAGE_NAME_2, message.getMsgId());
            saveMsgHandeler("" + message.getMsgId(), messageHandlerClass);
        }

        //如果找到对应的插件，直接执行对应的业务
        if (messageHandlerClass != null) {
            // Prefers the Activity supplied by a target module that implements IPluginContext,
            // else the message's current Activity. Either may be null, and the handler receives it
            // as is.
            Activity activity = getPluginContext(message);
            if (activity == null) {
                activity = message.getCurActivity();
            }
            try {
                // This needs a no-argument constructor. Any failure here is logged, and result
                // stays empty and is replaced by the -1 failure return below.
                IMessageHandler iMessageHandler = messageHandlerClass.newInstance();
                result = iMessageHandler.handlerMessage(activity, message);
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            //如果未找到对应请的插件 目标为环境，当前作为广播操作
            String targetModuleName = message.getTargetModule();
            String sourceModuleName = message.getSourceModule();
            //目标为环境，当前作为广播操作
            if (TextUtils.isEmpty(targetModuleName) || "*".equals(targetModuleName)) {
                // 来源模块（如页面所在的网页模块）先处理，处理不了再广播给其他模块
                IModule sourceModule = ModuleManager.getInstance().getModule(sourceModuleName);
                // The source module gets the first chance. It is null if ModuleManager knows no
                // module by that name.
                result = sourceModule == null ? null : sourceModule.onMessageReceive(message);
                if (TextUtils.isEmpty(result)) {
                    // broadcastMessage skips the source module, so it is not asked twice.
                    result = broadcastMessage(message, sourceModuleName);
                }
            } else {
                //目标为 指定的模块，有可能没有实现此方法
                IModule targetModule = ModuleManager.getInstance().getModule(targetModuleName);
                // If the named target is unknown, result stays empty and becomes the -1 failure
                // return below.
                if (targetModule != null) {
                    result = targetModule.onMessageReceive(message);
                }
            }
        }

        // TextUtils.isEmpty also treats null as empty, covering a null source module result or a
        // handler returning null.
        if (TextUtils.isEmpty(result)) {
            result = MessageManager.getInstance().buildMessageReturn(-1, "调用失败，缺少可处理的插件！", null);
        }

        //改变状态值
        try {
            // A result that is not JSON throws here, so it is returned unchanged and the status
            // log is skipped.
            JSONObject value = new JSONObject(result);
            // optString turns both "1" and the number 1 into "1", so either is rewritten to the
            // string "0". A missing error_no gives "" and is left alone.
            if ("1".equals(value.optString("error_no"))) {
                value.put("error_no", "0");
            }
            result = value.toString();

            if (Log.isDebug) {
                outputSendStatueLog(message, result);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * Returns null unless the target module exists and implements IPluginContext.
     */
    private Activity getPluginContext(AppMessage message) {
        Activity activity = null;
        String targetModuleName = message.getTargetModule();
        String sourceModuleName = message.getSourceModule();
        //目标为指定的模块，有可能没有实现此方法
        IModule targetModule = ModuleManager.getInstance().getModule(targetModuleName);
        if (targetModule != null && targetModule instanceof IPluginContext) {
            IPluginContext pluginContext = (IPluginContext) targetModule;
            activity = pluginContext.onPluginContext(message);
        }

        return activity;
    }

    /**
     * 如果指定 模块实现不了业务逻辑，则交给其模块的execute流程回调进去进行处理直接回调
     *
     * @param message
     * @param preResult
     * @return
     */
    private String callbackMessageResult(AppMessage message, String preResult) {
        // Delivers to modules like the module branch of handlerMessage, except that a "common"
        // target gets nothing and the source module is not asked first.
        String targetModuleName = message.getTargetModule();
        String sourceModuleName = message.getSourceModule();
        String result = "";
        //目标为环境，当前作为广播操作
        if (TextUtils.isEmpty(targetModuleName) || "*".equals(targetModuleName)) {
            result = broadcastMessage(message, sourceModuleName);
        } else if ("common".equals(targetModuleName)) {
            //common 模块不做处理
        } else {
            //目标为 指定的模块，有可能没有实现此方法
            IModule targetModule = ModuleManager.getInstance().getModule(targetModuleName);
            if (targetModule != null) {
                result = targetModule.onMessageReceive(message);
            }
        }

        // Modules have already received the message, so they still run even when a non-empty
        // preResult replaces their answer.
        if (!TextUtils.isEmpty(preResult)) {
            result = preResult;
        }

        return result;
    }


    /**
     * 广播消息给所有模块
     *
     * @param message
     * @return
     */
    private String broadcastMessage(AppMessage message, String sourceModuleName) {
        String result = "";
        // Modules are visited in getAllModule order, and order matters because the first error_no
        // "1" ends the loop.
        ArrayList<ModuleEntry> moduleList = ModuleManager.getInstance().getAllModule();
        for (int i = 0; i < moduleList.size(); i++) {
            ModuleEntry moduleEntry = moduleList.get(i);
            IModule module = moduleEntry.getModule();
            //广播manager模块只在对应业务模块找不到回调的情况下广播
            if (ModuleManager.getInstance().getModule(sourceModuleName) == module) {
                continue;
            }
            // The "common" module is asked only when no earlier module has produced a result.
            if ("common".equals(moduleEntry.getModuleName()) && !TextUtils.isEmpty(result)) {
                continue;
            }
            String moduleResult = module.onMessageReceive(message);
            if (!TextUtils.isEmpty(moduleResult)) {
                try {
                    // A module result that is not JSON is logged and ignored, and the loop goes
                    // on.
                    String errorNo = new JSONObject(moduleResult).optString("error_no");
                    if ("common".equals(moduleEntry.getModuleName())) {
                        // A "common" result is kept whatever its error_no is.
                        result = moduleResult;
                    } else if ("1".equals(errorNo)) {
                        //error_no 为 1 时立即返回，不再广播给后续模块
                        return moduleResult;
                    } else if ("0".equals(errorNo)) {
                        // A "0" answer is kept but later modules are still asked, so the last one
                        // wins. For example, A gives "0", B gives "-1" and C gives "0", so C's is
                        // returned. Other error_no values are dropped.
                        result = moduleResult;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Returns "" when no module gave a usable answer, which handlerMessage turns into the -1
        // failure return.
        return result;
    }

    /**
     * 生成插件处理类
     *
     * @param pluginPackageName
     * @param plugMsgId
     * @return
     */
    private Class<IMessageHandler> buildPluginHandler(String pluginPackageName, int plugMsgId) {
        Class<IMessageHandler> messageHandler = null;
        try {
            // For example, package com.android.thinkive.plugin.handler and id 2222 give
            // com.android.thinkive.plugin.handler.Message2222. Any Throwable, such as a missing
            // class, yields null. The cast is unchecked: a class that is not an IMessageHandler
            // fails only when handlerMessage creates it, where the exception is logged.
            messageHandler = (Class<IMessageHandler>) Class.forName(pluginPackageName + ".Message" + plugMsgId);
        } catch (Throwable throwable) {

        }
        return messageHandler;
    }

}
