/*
 * Reads two XML resources into static collections and hands them out lazily, alongside many public
 * static display settings such as colors and refresh intervals that other code reads and writes
 * directly. loadQuotationConfig walks the "quotation_configuration" resource, turning each
 * moduleFragment and fragment element into a FragmentConfig kept in two separate lists, attaching
 * the values of nested module elements, and storing every item's name and value in the config map.
 * loadMenuConfig walks "tkhqdetailsmenuconfigure" into a map of MenuBean keyed by each item's enum
 * attribute. The getters call the matching loader whenever their collection is empty, so the first
 * call needs a Context, or the framework's global context, and later calls reuse the cached data.
 * Both loaders share one static parser field, which each closes and sets back to null when it
 * finishes.
 */
package com.jalvirex.android.aqf.utils;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Color;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.Log;
import com.android.jalvirex.framework.util.ResourceUtil;
import com.jalvirex.android.aqf.bean.FragmentConfig;
import com.jalvirex.android.aqf.bean.MenuBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QuotationConfigUtils {


    //fragment相关
    private static final String FRAGMENTS_TAG_NAME = "fragments";
    /**
     * Element names are compared case-insensitively; moduleFragment and fragment both start a
     * FragmentConfig in the same way and differ only in which list the end tag adds it to.
     */
    private static final String FRAGMENT_TAG_NAME = "fragment";
    private static final String MODULES_FRAGMENT_TAG_NAME = "moduleFragment";
    private static final String MODULES_TAG_NAME = "modules";
    private static final String MODULE_TAG_NAME = "module";

    /**
     * Used by both resources: in the quotation resource an item is a name/value config entry, in
     * the menu resource it describes one MenuBean.
     */
    private static final String ITEM_TAG = "item";
    //菜单相关
    private static final String MENUS_TAG_NAME = "menus";

    public final static String mNormalCustomizeName = "我的自选";


    //解析配置文件
    private static XmlResourceParser xmlParser = null;
    /**
     * Keyed by the menu's enum attribute, so a later item with the same enum replaces the earlier
     * one.
     */
    private static HashMap<String, MenuBean> mMenuItemList = new HashMap<String, MenuBean>();

    //fragment相关
    //modules和fragment区分开,主要是为了区别展示
    private static List<FragmentConfig> mModuleFragmentsList = new ArrayList<>();
    /**
     * Entries are added at each end tag, so both lists keep document order.
     */
    private static List<FragmentConfig> mFragmentsList = new ArrayList<>();

    /**
     * 判断二级页面是否有注册要求
     */
    public static boolean level2IsReg = false;
    /**
     * 同花顺是否需要标注部份已停牌
     */
    public static boolean lowerPart = false;
    /**
     * debug mode
     */
    public static boolean DEBUG = false;

    /**
     * Filled only by loadQuotationConfig; a repeated item name keeps the last value parsed.
     */
    private static HashMap<String, String> config = new HashMap<String, String>();

    /**
     * 行情模块tab的显示隐藏
     */
    public static String sOptionalGroupType;

    /**
     * 自选页列表展示数据
     */
    public static String sOptionalListFieldStr = "1:1:1:最新|2:1:1:涨幅|3:1:1:涨跌|4:1:1:昨收|5:1:1:成交量|6:1:1:成交额|7:1:1:最高|8:1:1:最低|9:1:1:振幅|10:1:1:换手|11:1:1:量比|12:1:1:委比|13:1:1:市盈(动)|14:1:1:市净率";

    /**
     * 自选是否更新到数据库完毕
     */
    public static boolean sDBUpdateSuccess = true;

    /**
     * 十字星消失时间 单位 ms
     */
    public static int sCrossLineDismissTime = 0;

    /**
     * 股票自选 期货 行情读秒刷新时间间隔 单位 ms
     */
    public static int sPriceRefreshInterval = 3000;

    /**
     * 固定时间刷新的刷新时间间隔 单位 ms
     */
    public static int sFixedDelayRefreshInterval = 3000;

    /**
     * 是否显示 "我的自选" 前面的关注文字
     */
    public static String sCustomizeSetting = "1|1|1";
    /**
     * 是否启动预警自动变肤色功能
     */
    public static boolean sAutoAlarmSkin = false;
    /**
     * 涨跌是否变肤色
     */
    public static boolean sPriceChange = false;


    /**
     * 主色调, 价格上涨色,价格下跌色
     */
    public static String sThemeColor = "#2277cc";
    /**
     * Each hex string has an int twin below, parsed once from the same literal when the class
     * loads; assigning one field does not update its twin.
     */
    public static String sPriceUpColor = "#DE4B39";
    public static String sPriceDownColor = "#46A32D";
    public static String sPriceNorColor = "#666666";
    public static String sPricelowColor = "#999999";    // 白色背景下的标注色
    public static String sPricelowColorBLK = "#000000"; // 黑色背景下的标注色
    /**
     * Color.parseColor throws on a malformed string, so these literals must stay valid or class
     * loading fails.
     */
    public static int sThemeColorInt = Color.parseColor("#2277cc");
    public static int sPriceUpColorInt = Color.parseColor("#DE4B39");
    public static int sPriceDownColorInt = Color.parseColor("#46A32D");
    public static int sPriceNorColorInt = Color.parseColor("#666666");
    public static int sPricelowColorInt = Color.parseColor("#999999");    // 白色背景下的标注色
    public static int sPricelowColorBLKInt = Color.parseColor("#000000"); // 黑色背景下的标注色

    /**
     * 编辑中保存的时间
     */
    public static long time = 0;

    public static long PushNowTime = -1;

    public static boolean IsPushHadLife = false;

    /**
     * 肤色索引
     */
    public static int sCurThemeIndex = 0;


    /**
     * 是否开启刷新按钮
     */
    public static boolean isOpenRefresh = true;
    /**
     * 是否显示复牌提醒
     */
    public static boolean isShowZdTips = true;
    /**
     * 是否显示ST提醒
     */
    public static boolean isShowSSTips = true;


    /**
     * 自选页 拖拽图标引导
     */
    public static boolean OPTIONAL_GUIDE_VIEW_SHOW = false;

    /**
     * 自选页 k线大图 左右滑动引导
     */
    public static boolean OPTIONAL_GUIDE_K_LINE_VIEW_SHOW = false;

    /**
     * 个股详情 我的自选 引导
     */
    public static boolean DETAIL_WD_GUIDE_VIEW_SHOW = false;

    /**
     * 传财
     */
    public static boolean mIsCCCB = false;

    /**
     * 是否显示买卖点
     */
    public static boolean isShowBuySellPoint = false;

    /**
     * 是否支持基金长名
     */
    public static boolean isSupportFundLongName = false;


    /**
     * Returns the live map rather than a copy and does not trigger loading, so it can be empty
     * before getConfigValue or loadQuotationConfig has run.
     */
    public static HashMap<String, String> getConfig() {
        return config;
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    static void loadQuotationConfig(Context mContext) {
        // Parsing happens only while both fragment lists are empty; the config map is not part of
        // this check, so once any fragment is loaded the resource is never read again.
        if (mModuleFragmentsList.size() + mFragmentsList.size() == 0) {
            // An already open parser is reused; otherwise the resource is resolved by name through
            // ResourceUtil.
            if (xmlParser == null)
                xmlParser = mContext.getResources().getXml(ResourceUtil.getResourceID(mContext, "xml",
                        "quotation_configuration"));
            if (xmlParser == null) {
                if (DEBUG) {
                    Log.d("没有发现配置文件 --- " + "quotation_configuration" + " --- ");
                }
            } else {
                try {
                    List<String> moduleItemList = null;
                    FragmentConfig fc = null;
                    // next() is called before the event is read, so the initial START_DOCUMENT is
                    // skipped, and the loop stops after the END_DOCUMENT event has been handled;
                    // getName() is null for non-tag events, which no equalsIgnoreCase check
                    // matches.
                    while (xmlParser.getEventType() != XmlResourceParser.END_DOCUMENT) {
                        xmlParser.next();
                        String name = xmlParser.getName();
                        switch (xmlParser.getEventType()) {
                            case XmlResourceParser.START_TAG:
                                // If classPath is missing or names no loadable class, the
                                // exception is printed and this FragmentConfig still reaches the
                                // list at its end tag with none of its fields set.
                                if (MODULES_FRAGMENT_TAG_NAME.equalsIgnoreCase(name) || FRAGMENT_TAG_NAME.equalsIgnoreCase(name)) {
                                    fc = new FragmentConfig();
                                    try {
                                        Class clz = Class.forName(xmlParser.getAttributeValue(null, "classPath"));
                                        String display = xmlParser.getAttributeValue(null, "display");
                                        String actionID = xmlParser.getAttributeValue(null, "actionID");
                                        String objectID = xmlParser.getAttributeValue(null, "objectID");
                                        fc.setDisplay(display);
                                        fc.setFragmentClz(clz);
                                        fc.setActionID(actionID);
                                        fc.setObjectID(objectID);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (MODULES_TAG_NAME.equalsIgnoreCase(name)) {
                                    // Each modules element starts a fresh list; module values met
                                    // before any modules element are dropped because the list is
                                    // still null.
                                    moduleItemList = new ArrayList<String>();
                                } else if (MODULE_TAG_NAME.equalsIgnoreCase(name)) {
                                    if (moduleItemList != null) {
                                        moduleItemList.add(xmlParser.getAttributeValue(null, "value"));
                                    }
                                } else if (ITEM_TAG.equalsIgnoreCase(name)) {
                                    // Missing name or value attributes arrive as null and are
                                    // stored as such.
                                    config.put(xmlParser.getAttributeValue(null, "name"),
                                            xmlParser.getAttributeValue(null, "value"));
                                }
                                break;
                            case XmlResourceParser.END_TAG:
                                if (MODULES_TAG_NAME.equalsIgnoreCase(name)) {
                                    // The list goes to the most recently started fragment or
                                    // moduleFragment, so a modules block must come inside or after
                                    // the element it belongs to.
                                    if (fc != null) {
                                        fc.setModulesList(moduleItemList);
                                    }
                                } else if (MODULES_FRAGMENT_TAG_NAME.equalsIgnoreCase(name)) {
                                    // Adding at the end tag rather than the start tag means each
                                    // FragmentConfig is added once, after its modules are
                                    // attached.
                                    mModuleFragmentsList.add(fc);
                                } else if (FRAGMENT_TAG_NAME.equalsIgnoreCase(name)) {
                                    mFragmentsList.add(fc);
                                }
                                break;
                        }
                    }
                } catch (Exception e) {
                    // Any parse error ends the walk; entries already added stay in the lists and
                    // map.
                    e.printStackTrace();
                } finally {
                    // Closing and nulling the shared parser lets the other loader open its own
                    // resource next time instead of reusing this one.
                    if (xmlParser != null) {
                        xmlParser.close();
                        xmlParser = null;
                    }
                }
            }
        }
    }


    @SuppressWarnings("ResultOfMethodCallIgnored")
    public static void loadMenuConfig(Context mContext) {
        // Parsing runs only while the menu map is empty.
        if (mMenuItemList.size() == 0) {
            if (xmlParser == null)
                xmlParser = mContext.getResources().getXml(ResourceUtil.getResourceID(mContext, "xml",
                        "tkhqdetailsmenuconfigure"));
            if (xmlParser == null) {
                if (DEBUG) {
                    Log.d("没有发现配置文件 --- " + "tkhqdetailsmenuconfigure" + " --- ");
                }
            } else {
                try {
                    MenuBean mb = null;
                    // Unlike the quotation loader, the END_DOCUMENT check sits after the event is
                    // handled, with the same effect of processing every event once.
                    while (true) {
                        xmlParser.next();
                        String name = xmlParser.getName();
                        switch (xmlParser.getEventType()) {
                            case XmlResourceParser.START_TAG:
                                // The menus element itself carries nothing used here; only its
                                // item children build beans.
                                if (MENUS_TAG_NAME.equalsIgnoreCase(name)) {
                                } else if (ITEM_TAG.equalsIgnoreCase(name)) {
                                    mb = new MenuBean();
                                    mb.setBeanName(xmlParser.getAttributeValue(null, "name"));
                                    String menuEnum = xmlParser.getAttributeValue(null, "enum");
                                    mb.setMenuEnum(menuEnum);
                                    mb.setMenuImage(xmlParser.getAttributeValue(null, "image"));
                                    mb.setMenuTitle(xmlParser.getAttributeValue(null, "title"));
                                    mb.setTextColor(xmlParser.getAttributeValue(null, "textColor"));
                                    mb.setEvenActionID(xmlParser.getAttributeValue(null, "evenActionID"));
                                    mb.setEvenObjectID(xmlParser.getAttributeValue(null, "evenObjectID"));
                                    // Only the text "true", in any case, turns the point on; a
                                    // missing attribute gives false.
                                    mb.setNeedShowPoint("true".equalsIgnoreCase(xmlParser.getAttributeValue(null, "needShowPoint")));
                                    mb.setPointIconName(xmlParser.getAttributeValue(null, "pointIconName"));
                                }
                                break;
                            case XmlResourceParser.END_TAG:
                                if (ITEM_TAG.equalsIgnoreCase(name)) {
                                    // A missing enum attribute gives a null key, which HashMap
                                    // accepts, so such items share one entry.
                                    mMenuItemList.put(mb.getMenuEnum(),mb);
                                }
                                break;
                        }
                        if (xmlParser.getEventType() == XmlResourceParser.END_DOCUMENT) {
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (xmlParser != null) {
                        xmlParser.close();
                        xmlParser = null;
                    }
                }
            }
        }
    }


    /**
     * Loads when either list is empty, then looks in the module list first and the fragment list
     * second, matching canonical class names case-insensitively; returns the first match, or null
     * when nothing matches or any exception, such as an entry with no class, is thrown.
     */
    public static FragmentConfig getFragmentConfig(Context mContext, Class clz) {
        try {
            if (mModuleFragmentsList.isEmpty() || mFragmentsList.isEmpty()) {
                QuotationConfigUtils.loadQuotationConfig(mContext);
            }
            for (int i = 0; i < mModuleFragmentsList.size(); i++) {
                FragmentConfig fragmentConfig = mModuleFragmentsList.get(i);
                if (fragmentConfig.getFragmentClz().getCanonicalName().equalsIgnoreCase(clz.getCanonicalName()))
                    return fragmentConfig;
            }
            for (int i = 0; i < mFragmentsList.size(); i++) {
                FragmentConfig fragmentConfig = mFragmentsList.get(i);
                if (fragmentConfig.getFragmentClz().getCanonicalName().equalsIgnoreCase(clz.getCanonicalName()))
                    return fragmentConfig;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Returns a new list of the fragment classes in document order; changing it does not touch the
     * cached configs.
     */
    public static List<Class> getFragmentList(Context mContext) {
        if (mFragmentsList.isEmpty()) {
            QuotationConfigUtils.loadQuotationConfig(mContext);
        }
        List<Class> fglist = new ArrayList<Class>();
        for (int i = 0; i < mFragmentsList.size(); i++) {
            fglist.add(mFragmentsList.get(i).getFragmentClz());
        }
        return fglist;
    }

    /**
     * 获取模块Fragment配置列表
     *
     * @return 模块Fragment配置列表
     */
    public static List<FragmentConfig> getModuleFragmentsList(Context mContext) {
        List<FragmentConfig> retList = null;
        if (mModuleFragmentsList != null) {
            if (mModuleFragmentsList.isEmpty()) {
                QuotationConfigUtils.loadQuotationConfig(mContext);
            }
            // The shared list itself is returned, so changes made by callers alter the cached
            // configuration.
            retList = mModuleFragmentsList;
        }
        return retList;
    }

    /**
     * 获取查询菜单配置的地方
     *
     * @return 菜单配置
     */
    public static HashMap<String, MenuBean> getMenuItemList() {
        // Both checks go through the shared global context, so the caller needs no Context of its
        // own.
        if (mMenuItemList == null) {
            mMenuItemList = new HashMap<>();
        }
        if (mMenuItemList.isEmpty()) {
            // Uses the framework's global context, so JalvirexInitializer must already hold one.
            QuotationConfigUtils.loadMenuConfig(JalvirexInitializer.getInstance().getContext());
        }
        return mMenuItemList;
    }

    /**
     * Mirrors getFragmentList for the module list, returning a fresh list of classes in document
     * order.
     */
    public static List<Class> getModuleFragmentList(Context mContext) {
        if (mModuleFragmentsList.isEmpty()) {
            QuotationConfigUtils.loadQuotationConfig(mContext);
        }
        List<Class> fglist = new ArrayList<Class>();
        for (int i = 0; i < mModuleFragmentsList.size(); i++) {
            fglist.add(mModuleFragmentsList.get(i).getFragmentClz());
        }
        return fglist;
    }


    /**
     * Loads the quotation resource through the global context when the map is empty, then maps an
     * absent name or a null value to "", so an item written without a value attribute reads back
     * as "".
     */
    public static String getConfigValue(String valueName) {
        if (config == null) {
            config = new HashMap<String, String>();
        }
        if (config.isEmpty()) {
            QuotationConfigUtils.loadQuotationConfig(JalvirexInitializer.getInstance().getContext());
        }
        return config.get(valueName) == null ? "" : config.get(valueName);
    }

}
