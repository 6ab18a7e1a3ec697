/*
 * Builds and caches, once per process, a list of quote-list fragment configurations read from the
 * XML resource named "quotation_configuration". loadQuotationConfig walks the document with a pull
 * parser and nests beans three levels deep: fragment, then module, then sub-module or
 * function-module entries. The two public getters trigger that load when the shared static list is
 * empty and then serve results from it. Both the list and the parser are static, so every caller
 * in the process sees the same parsed result.
 */
package com.jalvirex.android.quotation.utils;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.android.jalvirex.framework.util.ResourceUtil;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.bean.QuoteListConfigBean;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

public class QuoteListConfigUtils {
    /**
     * Created lazily from the context on a load and closed and reset to null in the finally block,
     * so each parse starts on a fresh parser.
     */
    private static XmlResourceParser xmlParser = null;

    private static final String MODULES_FRAGMENT_TAG_NAME = "quoteFragment";
    /**
     * Used in both start-tag and end-tag handling, so these names must match the XML tags in both
     * places, ignoring case.
     */
    private static final String MODULE_TAG_NAME = "quoteModule";//分类项
    private static final String SUB_MODULE_TAG_NAME = "quoteSubModule";//分类项中的su moudle
    private static final String FUNCTION_MODULE_TAG_NAME = "quoteFunctionModule";//分类项中的功能moudle

    /**
     * Filled only by loadQuotationConfig. If a load finds no fragments, the list stays empty and
     * the next getter call parses the resource again.
     */
    private static ArrayList<QuoteListConfigBean> quoteListFragments = new ArrayList<>();

    /**
     * Returns the shared list itself, not a copy, so changes a caller makes to it are seen by
     * every later caller.
     */
    public static ArrayList<QuoteListConfigBean> getQuoteListFragments(Context context) {
        if(quoteListFragments == null){
            quoteListFragments = new ArrayList<>();
        }
        if(quoteListFragments.size() == 0){
            loadQuotationConfig(context);
        }
        return quoteListFragments;
    }


    /**
     * Finds the fragment bean whose class has the same canonical name as clz, ignoring case, and
     * returns the first match. Returns null when no configured fragment matches.
     */
    public static QuoteListConfigBean getQuoteListModules(Context context,Class clz) {
        if(quoteListFragments == null){
            quoteListFragments = new ArrayList<>();
        }
        if(quoteListFragments.size() == 0){
            loadQuotationConfig(context);
        }
        QuoteListConfigBean quoteListModule = null;
        for (QuoteListConfigBean bean:quoteListFragments){
            if(bean.getFragmentClz().getCanonicalName().equalsIgnoreCase(clz.getCanonicalName())){
                quoteListModule = bean;
                break;
            }
        }
        return quoteListModule;
    }


    /**
     * Does nothing once the list holds any entry. An exception part way through keeps the
     * fragments already added, and because the list is then non-empty, later calls never retry the
     * parse.
     */
    public static void loadQuotationConfig(Context context) {
        if(quoteListFragments.size() == 0){
            if(xmlParser == null){
                xmlParser = context.getResources().getXml(ResourceUtil.getResourceID(context,"xml","quotation_configuration"));
            }
            QuoteListConfigBean moduleConfig = null;
            QuoteListConfigBean fragmentConfig = null;
            ArrayList<QuoteListConfigBean> subModuleList = null;
            // Each sub-module and function-module entry is added to whichever of these lists is
            // current. Both are cleared at every module start tag.
            ArrayList<QuoteListConfigBean> subModules = new ArrayList<>();
            ArrayList<QuoteListConfigBean> functionModules = new ArrayList<>();
            try {
                // The parser begins on START_DOCUMENT, so next() is called before the event is
                // read. getName() is null for text events, and those fall through to the default
                // branch.
                while (xmlParser.getEventType() != XmlPullParser.END_DOCUMENT) {
                    xmlParser.next();
                    String tagName = xmlParser.getName();
                    switch (xmlParser.getEventType()) {
                        case XmlPullParser.START_TAG:
                            if (MODULES_FRAGMENT_TAG_NAME.equalsIgnoreCase(tagName)) {
                                try {
                                    // The module list is created before Class.forName runs. If the
                                    // class lookup then fails, later module end tags still have a
                                    // list to add into, but that fragment is never stored.
                                    subModuleList = new ArrayList<>();
                                    fragmentConfig = new QuoteListConfigBean();
                                    Class clz = Class.forName(xmlParser.getAttributeValue(null, "classPath"));
                                    String display = xmlParser.getAttributeValue(null, "display");

                                    String actionID = xmlParser.getAttributeValue(null, "actionID");
                                    String objectID = xmlParser.getAttributeValue(null, "objectID");
                                    String description = xmlParser.getAttributeValue(null, "description");
                                    fragmentConfig.setDescriptionName(description);
                                    fragmentConfig.setDisplay(Boolean.valueOf(display));
                                    fragmentConfig.setFragmentClz(clz);
                                    fragmentConfig.setActionID(actionID);
                                    fragmentConfig.setObjectID(objectID);

                                } catch (Exception e) {
                                    // With the bean nulled, the fragment end tag skips adding it,
                                    // so a bad classPath drops the whole fragment and its modules.
                                    fragmentConfig = null;
                                    ThrowableExtension.printStackTrace(e);
                                }
                            } else if (MODULE_TAG_NAME.equalsIgnoreCase(tagName)) {
                                subModules.clear();
                                functionModules.clear();
                                moduleConfig = new QuoteListConfigBean();
                                String actionID = xmlParser.getAttributeValue(null, "actionID");
                                String objectID = xmlParser.getAttributeValue(null, "objectID");
                                String description = xmlParser.getAttributeValue(null, "description");
                                String value = xmlParser.getAttributeValue(null, "value");
                                String isGridList = xmlParser.getAttributeValue(null, "grid");
                                String groupPosition = xmlParser.getAttributeValue(null, "groupPosition");

                                String groupTitle = xmlParser.getAttributeValue(null, "groupTitle");
                                String groupType = xmlParser.getAttributeValue(null, "groupType");
                                String isNeedNewIcon = xmlParser.getAttributeValue(null, "alsoExpend");

                                moduleConfig.setDescriptionName(description);
                                // Expansion defaults to true. Only an "alsoExpend" value equal to
                                // "false", ignoring case, turns it off, and a missing attribute
                                // leaves it true.
                                moduleConfig.setDefExpand("false".equalsIgnoreCase(isNeedNewIcon)?false:true);
                                moduleConfig.setActionID(actionID);
                                moduleConfig.setObjectID(objectID);
                                moduleConfig.setValue(value);
                                // Boolean.valueOf yields true only for "true", ignoring case. Any
                                // other text, or a missing attribute, gives false.
                                moduleConfig.setGridList(Boolean.valueOf(isGridList));
                                // Uses -1 when VerifyUtils.isEmptyStr reports the attribute empty.
                                // Otherwise the text is parsed as the group position, so
                                // groupPosition="3" stores 3.
                                moduleConfig.setGroupPosition(VerifyUtils.isEmptyStr(groupPosition)?-1:NumberUtils.parseInt(groupPosition));
                                // Appending "" turns a missing attribute into the four-character
                                // text "null" rather than a null reference.
                                moduleConfig.setGroupTitle(groupTitle+"");
                                moduleConfig.setGroupType(groupType+"");
                            } else if (SUB_MODULE_TAG_NAME.equalsIgnoreCase(tagName)) {
                                QuoteListConfigBean subModuleCongfig = new QuoteListConfigBean();
                                String actionID = xmlParser.getAttributeValue(null, "actionID");
                                String objectID = xmlParser.getAttributeValue(null, "objectID");
                                String description = xmlParser.getAttributeValue(null, "description");
                                String value = xmlParser.getAttributeValue(null, "value");
                                String isChecked = xmlParser.getAttributeValue(null, "defCheck");
                                subModuleCongfig.setDescriptionName(description);
                                subModuleCongfig.setActionID(actionID);
                                subModuleCongfig.setObjectID(objectID);
                                subModuleCongfig.setValue(value);
                                subModuleCongfig.setDefCheck(Boolean.valueOf(isChecked));
                                // A sub-module copies grid mode and group position from the
                                // enclosing module. With no module seen yet, it falls back to
                                // false and -1.
                                if(moduleConfig != null){
                                    subModuleCongfig.setGridList(moduleConfig.isGridList());
                                    subModuleCongfig.setGroupPosition(moduleConfig.getGroupPosition());
                                }else{
                                    subModuleCongfig.setGridList(false);
                                    subModuleCongfig.setGroupPosition(-1);
                                }
                                subModules.add(subModuleCongfig);
                            } else if (FUNCTION_MODULE_TAG_NAME.equalsIgnoreCase(tagName)) {
                                QuoteListConfigBean functionModuleCongfig = new QuoteListConfigBean();
                                String actionID = xmlParser.getAttributeValue(null, "actionID");
                                String objectID = xmlParser.getAttributeValue(null, "objectID");
                                String description = xmlParser.getAttributeValue(null, "description");
                                String value = xmlParser.getAttributeValue(null, "value");
                                String iconIDStr = xmlParser.getAttributeValue(null, "icon");
                                String isNeedNewIcon = xmlParser.getAttributeValue(null,"newState");
                                functionModuleCongfig.setDescriptionName(description);
                                functionModuleCongfig.setActionID(actionID);
                                functionModuleCongfig.setObjectID(objectID);
                                functionModuleCongfig.setValue(value);
                                functionModuleCongfig.setIconResIDStr(iconIDStr);
                                // The new-icon flag is set only when "newState" equals "true",
                                // ignoring case. Absent or other values give false.
                                functionModuleCongfig.setNeedNewIcon("true".equalsIgnoreCase(isNeedNewIcon));
                                if(moduleConfig != null){
                                    functionModuleCongfig.setGridList(moduleConfig.isGridList());
                                }else{
                                    functionModuleCongfig.setGridList(false);
                                }
                                functionModules.add(functionModuleCongfig);
                            }
                            break;
                        case XmlPullParser.END_TAG:
                            // The module is marked as a function module when the first
                            // function-module element closes. The list reference is then attached
                            // again at each later close.
                            if (FUNCTION_MODULE_TAG_NAME.equalsIgnoreCase(tagName)) {
                                if(moduleConfig != null){
                                    moduleConfig.setFunctionModule(true);
                                    moduleConfig.setFunctionModuleList(functionModules);
                                }
                            } else if (SUB_MODULE_TAG_NAME.equalsIgnoreCase(tagName)) {
                                if(moduleConfig != null){
                                    // Each sub-module close sets the same list instance again, so
                                    // the module holds every sub-module added since its start tag.
                                    moduleConfig.setSubModuleList(subModules);
                                }
                            } else if (MODULE_TAG_NAME.equalsIgnoreCase(tagName)) {
                                // The module just closed is appended to the current fragment's
                                // list. This needs an enclosing fragment start tag, which creates
                                // that list.
                                if(subModuleList != null){
                                    subModuleList.add(moduleConfig);
                                }
                            }  else if (MODULES_FRAGMENT_TAG_NAME.equalsIgnoreCase(tagName)) {
                                // Only a fragment whose class loaded is stored, together with the
                                // modules collected between its start and end tags.
                                if(fragmentConfig != null){
                                    fragmentConfig.setSubModuleList(subModuleList);
                                    quoteListFragments.add(fragmentConfig);
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            } finally {
                // Closing and nulling the parser here, on success or failure, forces the next load
                // to fetch a new parser from the resources.
                if (xmlParser != null) {
                    xmlParser.close();
                    xmlParser = null;
                }
            }
        }
    }

}
