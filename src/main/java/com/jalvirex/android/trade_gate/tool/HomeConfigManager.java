/*
 * Parses the trade_configuration XML resource into three lists of home-screen groups, for normal,
 * credit and option accounts, held by a lazily created singleton. parseXml walks the pull-parser
 * events: a list tag selects the current account list, and a group tag starts a group. Item tags
 * inside a group add items to it, and the group's end tag files it into the current list. Parsing
 * stops at the end of home-list or of the document. The getters return the live lists, so
 * HomeConfigHelper sees whatever the last parseXml produced.
 */
package com.jalvirex.android.trade_gate.tool;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import com.android.jalvirex.framework.util.ResourceUtil;
import com.jalvirex.android.trade_base.util.Log4Trade;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * XML的得到，解析
 */

public class HomeConfigManager {

    public static final String GROUP = "group";
    public static final String ITEM = "item";

    /**
     * Start tags with these names select which account list receives the groups that follow.
     */
    private static final String NORMAL_LIST = "normal-list";
    private static final String CREDIT_LIST = "credit-list";
    private static final String OPTION_LIST = "option-list";

    /**
     * The instance is created on the first getInstance call, and JVM class initialisation runs the
     * constructor only once, even when first calls run at the same time.
     */
    private static class Holder {
        private static final HomeConfigManager INSTANCE = new HomeConfigManager();
    }

    private HomeConfigManager() {
    }

    public static HomeConfigManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Final and reused: parseXml clears and refills them, so references handed out earlier see the
     * new contents.
     */
    private final ArrayList<HomeConfigGroup> mNormalConfigList = new ArrayList<>();
    private final ArrayList<HomeConfigGroup> mCreditConfigList = new ArrayList<>();
    private final ArrayList<HomeConfigGroup> mOptionConfigList = new ArrayList<>();

    public void parseXml(Context context) {
        // Clearing first makes a repeat call replace rather than append; after a missing resource
        // or a parse error the lists are empty or only partly filled.
        mNormalConfigList.clear();
        mCreditConfigList.clear();
        mOptionConfigList.clear();

        int resourceID = ResourceUtil.getResourceID(context, "xml", "trade_configuration");

        // An ID of zero or less counts as not found, and all three lists then stay empty.
        if (resourceID <= 0) {
            Log4Trade.d("trade_configuration.xml not found!!!");
            return;
        }

        XmlResourceParser xmlResourceParser = context.getResources().getXml(resourceID);

        try {
            int eventType = xmlResourceParser.getEventType();
            // Tracks the last list tag seen and is never reset at a list's end tag; it starts
            // empty, which matches none of the list names.
            String curModuleName = "";
            // Null outside a group, so item tags seen outside a group are skipped.
            HomeConfigGroup curHomeConfigGroup = null;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        String name1 = xmlResourceParser.getName();
                        switch (name1) {
                            case NORMAL_LIST:
                                curModuleName = NORMAL_LIST;
                                break;
                            case CREDIT_LIST:
                                curModuleName = CREDIT_LIST;
                                break;
                            case OPTION_LIST:
                                curModuleName = OPTION_LIST;
                                break;
                            case GROUP:
                                curHomeConfigGroup = new HomeConfigGroup();
                                curHomeConfigGroup.setDescription(xmlResourceParser.getAttributeValue(null, "description"));
                                curHomeConfigGroup.setGroupId(xmlResourceParser.getAttributeValue(null, "groupId"));
                                curHomeConfigGroup.setGroupType(xmlResourceParser.getAttributeValue(null, "groupType"));
                                curHomeConfigGroup.setName(xmlResourceParser.getAttributeValue(null, "name"));
                                // Each group gets its own empty results list here, which lets
                                // HomeConfigHelper iterate results without a null check.
                                curHomeConfigGroup.setResults(new ArrayList<HomeConfigItem>());
                                break;
                            case ITEM:
                                // item 只在所属 group 内有效
                                if (curHomeConfigGroup != null) {
                                    HomeConfigItem curHomeConfigItem = new HomeConfigItem();
                                    curHomeConfigItem.setName(xmlResourceParser.getAttributeValue(null, "name"));
                                    curHomeConfigItem.setDescription(xmlResourceParser.getAttributeValue(null, "description"));
                                    // isOpen defaults to false when absent; other missing
                                    // attributes come back as null.
                                    curHomeConfigItem.setOpen(xmlResourceParser.getAttributeBooleanValue(null, "isOpen", false));

                                    String imageName = xmlResourceParser.getAttributeValue(null, "image");

                                    if (!TextUtils.isEmpty(imageName)) {
                                        // The image attribute names a drawable in this app's
                                        // package; getIdentifier gives 0 for an unknown name, and
                                        // without an image imageRes stays 0.
                                        int resID = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
                                        curHomeConfigItem.setImageRes(resID);
                                    }

                                    curHomeConfigItem.setUri(xmlResourceParser.getAttributeValue(null, "uri"));
                                    curHomeConfigItem.setPageId(xmlResourceParser.getAttributeValue(null, "pageId"));

                                    curHomeConfigGroup.getResults().add(curHomeConfigItem);
                                }
                                break;
                            default:
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        String name2 = xmlResourceParser.getName();
                        // The end of home-list returns at once, so nothing after it in the
                        // resource is read.
                        if ("home-list".equals(name2)) {
                            return;
                        } else {
                            switch (name2) {
                                case GROUP:
                                    if (curHomeConfigGroup != null) {
                                        // A group closed before any list tag falls to the empty
                                        // default and is discarded.
                                        switch (curModuleName) {
                                            case NORMAL_LIST:
                                                mNormalConfigList.add(curHomeConfigGroup);
                                                break;
                                            case CREDIT_LIST:
                                                mCreditConfigList.add(curHomeConfigGroup);
                                                break;
                                            case OPTION_LIST:
                                                mOptionConfigList.add(curHomeConfigGroup);
                                                break;
                                            default:
                                        }
                                        // Reset after filing so that item tags between groups are
                                        // ignored and the same group is not filed twice.
                                        curHomeConfigGroup = null;
                                    }
                                    break;
                                default:
                            }
                        }
                    // END_TAG falls through into this empty default, which only leads on to the
                    // next() call below.
                    default:
                }
                eventType = xmlResourceParser.next();
            }

        } catch (XmlPullParserException e) {
            // Errors are only printed; groups filed before the error stay in their lists.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the live internal list, not a copy; HomeConfigHelper reads it and edits the items
     * inside it in place.
     */
    public ArrayList<HomeConfigGroup> getNormalConfigList() {
        return mNormalConfigList;
    }

    public ArrayList<HomeConfigGroup> getCreditConfigList() {
        return mCreditConfigList;
    }

    public ArrayList<HomeConfigGroup> getOptionConfigList() {
        return mOptionConfigList;
    }

}
