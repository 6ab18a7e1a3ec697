/*
 * Loads the app's main XML config, tk_config or configuration if that is absent, into in-memory
 * collections: name/value items, module definitions, request queue definitions and plugin
 * definitions. parseXml makes one pass over pull-parser events. It creates each module, queue or
 * plugin bean at its start tag, commits it at the matching end tag, and then hands the module list
 * to the ModuleManager singleton. The getters read these collections afterwards, so they are empty
 * until parseXml has run, and release empties the item, queue and module collections.
 */
package com.android.thinkive.framework.config.parse;

import com.android.jalvirex.framework.config.parse.IParse;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import com.android.jalvirex.framework.config.ModuleConfigBean;
import com.android.thinkive.framework.config.PluginConfigBean;
import com.android.jalvirex.framework.config.RequestQueueBean;
import com.android.jalvirex.framework.config.SystemConfigBean;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.jalvirex.framework.util.FormatUtil;
import com.android.jalvirex.framework.util.Log;
import com.android.jalvirex.framework.util.ResourceUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.xmlpull.v1.XmlPullParserException;

public class ConfigurationXmlParser implements IParse {

    private static final String CONFIG_FILE_NAME_OLD = "configuration";
    private static final String CONFIG_FILE_NAME_NEW = "tk_config";
    private Context mContext;
    /**
     * Singleton fetched once; it receives the module list at the end of parseXml.
     */
    private ModuleManager mModuleManager;

    private ArrayList<ModuleConfigBean> mModuleConfigInfo;
    private ArrayList<RequestQueueBean> mRequestQueueConfigInfo;
    /**
     * Maps item name to value; a repeated name keeps the last value read.
     */
    private HashMap<String, String> mItemConfig;

    /**
     * Maps plugin id to bean and is filled at each plugin end tag; a repeated id replaces the
     * earlier plugin.
     */
    private ConcurrentHashMap<String, PluginConfigBean> mPluginConfig;

    public ConfigurationXmlParser(Context context){
        mContext = context;
        mModuleManager = ModuleManager.getInstance();
        mModuleConfigInfo = new ArrayList<>();
        mRequestQueueConfigInfo = new ArrayList<>();
        mItemConfig = new HashMap<>();
        mPluginConfig = new ConcurrentHashMap<>();
    }

    @Override
    public void parseXml(String resName) {
        //加载新路径下的config文件
        int resId = ResourceUtil.getResourceID(mContext, "xml", CONFIG_FILE_NAME_NEW);
        // A non-positive id means the new name was not found, so the older name is tried before
        // giving up with only a log message.
        if(resId<=0){
            //加载旧路径下的config文件
            resId = ResourceUtil.getResourceID(mContext, "xml", CONFIG_FILE_NAME_OLD);
            if(resId<=0){
                Log.d("xmlParser = null !!!,please check the configuration.xml file");
                return;
            }
        }

        XmlResourceParser xmlResParser = mContext.getResources().getXml(resId);

        try {
            int eventCode = xmlResParser.getEventType();
            ModuleConfigBean module = null;
            RequestQueueBean queue = null;
            PluginConfigBean plugin = null;
            // Path from the most recent plugin-config tag, copied into every plugin that follows
            // it.
            String parentPath = null;
            while (eventCode != XmlResourceParser.END_DOCUMENT) {
                switch (eventCode) {
                    case XmlResourceParser.START_TAG:
                        String tagName = xmlResParser.getName();
                        // This switch handles only the plugin tags, and the if chain below then
                        // checks the same tag name for item, module and requestQueue, so both run
                        // on every start tag.
                        switch (tagName) {
                            case "plugin-config":
                                parentPath = xmlResParser.getAttributeValue(null, "path");
                                break;
                            case "plugin":
                                plugin = new PluginConfigBean();
                                plugin.setParentPath(parentPath);
                                plugin.setDescription(xmlResParser.getAttributeValue(null, "description"));
                                plugin.setId(xmlResParser.getAttributeValue(null, "id"));
                                String itemPath = xmlResParser.getAttributeValue(null, "path");
                                plugin.setPath(itemPath);
                                break;
                        }
                        // Items need no end-tag handling, so they are stored here straight away.
                        if ("item".equals(tagName)) {
                            String key = xmlResParser.getAttributeValue(null, "name");
                            String value = xmlResParser.getAttributeValue(null, "value");
                            mItemConfig.put(key, value);
                        } else if ("module".equals(tagName)) {
                            module = new ModuleConfigBean();
                            module.setModuleName(xmlResParser.getAttributeValue(null, "name"));
                            module.setModuleClassName(xmlResParser.getAttributeValue(null, "class"));
                            module.setDescription(xmlResParser.getAttributeValue(null, "description"));
                        } else if ("requestQueue".equals(tagName)) {
                            queue = new RequestQueueBean();
                            String name = xmlResParser.getAttributeValue(null, "name");
                            queue.setName(name);
                            String description = xmlResParser.getAttributeValue(null, "description");
                            queue.setDescription(description);
                            String count = xmlResParser.getAttributeValue(null, "threadCount");
                            // threadCount is optional. When present it must be a whole number, or
                            // Integer.parseInt throws a NumberFormatException that is not caught
                            // here.
                            if (!TextUtils.isEmpty(count)) {
                                queue.setThreadCount(Integer.parseInt(count));
                            }
                            String value = xmlResParser.getAttributeValue(null, "value");
                            queue.setValue(FormatUtil.getAddressList(value));
                        }
                        break;
                    case XmlResourceParser.END_TAG:
                        String endTag = xmlResParser.getName();
                        if ("item".equals(endTag)) {
                            // item values are already stored at the start tag
                        } else if ("module".equals(endTag)) {
                            // Beans are added only at the end tag, after all their attributes were
                            // read at the start tag.
                            mModuleConfigInfo.add(module);
                        } else if ("requestQueue".equals(endTag)) {
                            mRequestQueueConfigInfo.add(queue);
                        } else if("plugin".equals(endTag)){
                            mPluginConfig.put(plugin.getId(), plugin);
                        }
                        break;
                }
                eventCode = xmlResParser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // This runs after the try, so modules parsed before an XmlPullParserException or
        // IOException are still passed on.
        mModuleManager.setModuleConfigInfo(mModuleConfigInfo);
    }

    @Override
    public void release() {
        // Clears the lists in place, so the references returned earlier by getModuleConfig and
        // getRequestQueueConfig also become empty.
        mItemConfig.clear();
        mRequestQueueConfigInfo.clear();
        mModuleConfigInfo.clear();
    }

    public String getSystemConfigValue(String moduleName){
        return mItemConfig.get(moduleName);
    }

    public String getSystemConfigValue(String moduleName,String defValue){
        String value = getSystemConfigValue(moduleName);
        // A null or empty stored value falls back to defValue; for example, an item declared with
        // value="" returns defValue.
        return !TextUtils.isEmpty(value)? value:defValue;
    }

    public SystemConfigBean getSystemConfigBean(String name){
        // Always returns a new bean, whose value is null when the name was never configured.
        SystemConfigBean bean = new SystemConfigBean();
        bean.setName(name);
        bean.setValue(mItemConfig.get(name));
        return bean;
    }

    /**
     * Returns the list itself, the same instance given to ModuleManager, not a copy.
     */
    public ArrayList<ModuleConfigBean> getModuleConfig(){
        return mModuleConfigInfo;
    }

    public ArrayList<RequestQueueBean> getRequestQueueConfig(){
        return mRequestQueueConfigInfo;
    }

    public String getItemConfigValue(String name){
        return mItemConfig.get(name);
    }

    public ConcurrentHashMap<String, PluginConfigBean> getPluginConfig(){
        return mPluginConfig;
    }

}
