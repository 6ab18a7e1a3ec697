/*
 * Reads the XML resource named by xmlPath with a pull parser and fills the inherited
 * mQuotationConfigBean with field, hfield and function definitions. One event loop does all the
 * work. A start tag creates a bean and copies its attributes into it. The matching end tag stores
 * that bean: fields and hfields by serno, functions by jsonFuncNo, and input, outset and output
 * beans into the list opened by their container tag. The beans being built live in local variables
 * across events, so the tags must nest as the code expects. An XmlPullParserException or
 * IOException is printed and ends parsing, and beans stored before it stay in
 * mQuotationConfigBean.
 */
package com.android.jalvirex.framework.config.parse;

import com.android.thinkive.framework.config.parse.BaseQuotationXmlParser;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import com.android.jalvirex.framework.config.FieldBean;
import com.android.jalvirex.framework.config.FunctionBean;
import com.android.jalvirex.framework.util.Log;
import com.android.jalvirex.framework.util.ResourceUtil;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class HkConfigXmlParser extends BaseQuotationXmlParser {

    public HkConfigXmlParser(Context context) {
        super(context);
    }

    @Override
    public void parseXml(String xmlPath) {
        // ResourceUtil.getResourceID looks the name up among the "xml" resources. A result of zero
        // or less counts as not found, and the method returns without touching
        // mQuotationConfigBean.
        int configFileResId = ResourceUtil.getResourceID(mContext, "xml", xmlPath);
        if (configFileResId <= 0) {
            Log.d("can't find hkquotefunction.xml file in xml dir!!!,return");
            return;
        }
        Resources resources = mContext.getResources();
        XmlResourceParser xmlParser = resources.getXml(configFileResId);
        try {
            // These locals live outside the loop because a start tag and its end tag arrive as
            // separate events. Only one bean of each kind is open at a time, so a nested tag of
            // the same kind would replace the outer bean before its end tag stored it.
            FieldBean fieldBean = null;
            FunctionBean functionBean = null;
            //input
            FunctionBean.InputBean inputBean = null;
            ArrayList<FunctionBean.InputBean> inputList = null;

            //outset
            FunctionBean.OutSetBean outSetBean = null;
            ArrayList<FunctionBean.OutSetBean> outSetList = null;

            //output
            FunctionBean.OutPutBean outPutBean = null;
            ArrayList<FunctionBean.OutPutBean> outPutList = null;
            // towPutList holds the second <outputs> block of the current function.
            ArrayList<FunctionBean.OutPutBean> towPutList = null;
            // The first event is START_DOCUMENT. next() at the bottom of the loop advances, so
            // each event is handled once until END_DOCUMENT.
            int eventType = xmlParser.getEventType();
            while (eventType != (XmlPullParser.END_DOCUMENT)) {
                switch (eventType) {
                    case (XmlPullParser.START_TAG):
                        String tagName = xmlParser.getName();
                        // length must be a decimal integer. A missing or non-numeric value makes
                        // Integer.parseInt throw NumberFormatException, which neither catch block
                        // below handles, so it leaves parseXml.
                        if (tagName.equals("field")) {
                            fieldBean = new FieldBean();
                            String name = xmlParser.getAttributeValue(null, "name");
                            fieldBean.setName(name);
                            String type = xmlParser.getAttributeValue(null, "type");
                            fieldBean.setType(type);
                            String serno = xmlParser.getAttributeValue(null, "serno");
                            fieldBean.setSerno(serno);
                            String description = xmlParser.getAttributeValue(null, "description");
                            fieldBean.setDescription(description);
                            String lengthStr = xmlParser.getAttributeValue(null, "length");
                            int length = Integer.parseInt(lengthStr);
                            fieldBean.setLength(length);
                        } else if (tagName.equals("hfield")) {
                            fieldBean = new FieldBean();
                            String name = xmlParser.getAttributeValue(null, "name");
                            fieldBean.setName(name);
                            String type = xmlParser.getAttributeValue(null, "type");
                            fieldBean.setType(type);
                            String serno = xmlParser.getAttributeValue(null, "serno");
                            fieldBean.setSerno(serno);
                            String description = xmlParser.getAttributeValue(null, "description");
                            fieldBean.setDescription(description);
                            String lengthStr = xmlParser.getAttributeValue(null, "length");
                            int length = Integer.parseInt(lengthStr);
                            fieldBean.setLength(length);
                        } else if (tagName.equals("function")) {
                            functionBean = new FunctionBean();
                            String byteFuncNo = xmlParser.getAttributeValue(null, "byteFuncNo");
                            functionBean.setByteFuncNo(byteFuncNo);
                            String jsonFuncNo = xmlParser.getAttributeValue(null, "jsonFuncNo");
                            functionBean.setJsonFuncNo(jsonFuncNo);
                            // mode falls back to 0 when the attribute is absent or empty. For
                            // example, no mode gives 0 and mode="2" gives 2.
                            String modeStr = xmlParser.getAttributeValue(null, "mode");
                            if (TextUtils.isEmpty(modeStr)) {
                                modeStr = "0";
                            }
                            functionBean.setMode(Integer.parseInt(modeStr));
                            // Boolean.parseBoolean gives true only for "true" in any letter case,
                            // so "yes" yields false, as does a missing attribute.
                            String isStockIndexStr = xmlParser.getAttributeValue(null, "isStockIndex");
                            if (!TextUtils.isEmpty(isStockIndexStr)) {
                                boolean isStockIndex = Boolean.parseBoolean(isStockIndexStr);
                                functionBean.setIsStockIndex(isStockIndex);
                            } else {
                                functionBean.setIsStockIndex(false);
                            }
                            // The input, outset and output lists are cleared for each function. The
                            // first <outputs> inside a function fills outPutList, and the next one
                            // fills towPutList.
                            inputList = null;
                            outSetList = null;
                            outPutList = null;
                            towPutList = null;
                        } else if (tagName.equals("inputs")) {
                            // The list is null again after every <function> start. Each <input>
                            // must therefore sit inside an <inputs> of its own function, or its
                            // end tag has no list to add to.
                            inputList = new ArrayList<FunctionBean.InputBean>();
                        } else if (tagName.equals("input")) {
                            inputBean = new FunctionBean.InputBean();
                            String byteName = xmlParser.getAttributeValue(null, "byteName");
                            inputBean.setByteName(byteName);
                            String jsonName = xmlParser.getAttributeValue(null, "jsonName");
                            inputBean.setJsonName(jsonName);
                            String defaultValue = xmlParser.getAttributeValue(null, "defaultValue");
                            inputBean.setDefaultValue(defaultValue);
                            String lengthStr = xmlParser.getAttributeValue(null, "length");
                            int length = Integer.parseInt(lengthStr);
                            inputBean.setLength(length);
                            String type = xmlParser.getAttributeValue(null, "type");
                            inputBean.setType(type);
                            String description = xmlParser.getAttributeValue(null, "description");
                            inputBean.setDescription(description);
                        } else if (tagName.equals("outsets")) {
                            outSetList = new ArrayList<FunctionBean.OutSetBean>();
                        } else if (tagName.equals("outset")) {
                            outSetBean = new FunctionBean.OutSetBean();
                            String name = xmlParser.getAttributeValue(null, "name");
                            outSetBean.setName(name);
                            String lengthStr = xmlParser.getAttributeValue(null, "length");
                            outSetBean.setLength(Integer.parseInt(lengthStr));
                            String type = xmlParser.getAttributeValue(null, "type");
                            outSetBean.setType(type);
                            String description = xmlParser.getAttributeValue(null, "description");
                            outSetBean.setDescription(description);
                        } else if (tagName.equals("outputs")) {
                            // outPutList was reset at the function start, so the first <outputs>
                            // creates it. Every later <outputs> creates a fresh towPutList, which
                            // means a third block would replace the second block's list.
                            if (outPutList != null) {
                                towPutList = new ArrayList<FunctionBean.OutPutBean>();
                            } else {
                                outPutList = new ArrayList<FunctionBean.OutPutBean>();
                            }

                        } else if (tagName.equals("output")) {
                            outPutBean = new FunctionBean.OutPutBean();
                            String name = xmlParser.getAttributeValue(null, "jsonName");
                            outPutBean.setJsonName(name);
                            name = xmlParser.getAttributeValue(null, "byteName");
                            outPutBean.setByteName(name);
                            String type = xmlParser.getAttributeValue(null, "type");
                            outPutBean.setType(type);
                            String lengthStr = xmlParser.getAttributeValue(null, "length");
                            outPutBean.setLength(Integer.parseInt(lengthStr));
                            String description = xmlParser.getAttributeValue(null, "description");
                            outPutBean.setDescription(description);
                            // unsign is set only when the attribute is present. Otherwise the bean
                            // keeps whatever value it starts with.
                            String unsign = xmlParser.getAttributeValue(null, "unsign");
                            if (!TextUtils.isEmpty(unsign)) {
                                outPutBean.setUnsign(Boolean.parseBoolean(unsign));
                            }
                        }
                        break;
                    case (XmlPullParser.END_TAG):
                        String tagName1 = xmlParser.getName();
                        if ("field".equals(tagName1)) {
                            // The key is the serno attribute as read at the start tag.
                            mQuotationConfigBean.putFieldBean(fieldBean.getSerno(), fieldBean);
                        } else if ("input".equals(tagName1)) {
                            inputList.add(inputBean);
                        } else if ("outset".equals(tagName1)) {
                            outSetList.add(outSetBean);
                        } else if ("output".equals(tagName1)) {
                            // Once a second <outputs> has opened, every following <output> in the
                            // same function goes to towPutList instead of outPutList.
                            if (towPutList != null)
                                towPutList.add(outPutBean);
                            else
                                outPutList.add(outPutBean);
                        } else if ("hfield".equals(tagName1)) {
                            mQuotationConfigBean.putHFieldBean(fieldBean.getSerno(), fieldBean);
                        } else if ("function".equals(tagName1)) {
                            // inputList and outSetList are filled only by the function's own
                            // <inputs> or <outsets> tags. A function is handed whatever those
                            // variables hold when it ends.
                            functionBean.setInputs(inputList);
                            functionBean.setOutsets(outSetList);
                            functionBean.setOutPuts(outPutList);
                            functionBean.setTowOutPuts(towPutList);
                            // The function is keyed by jsonFuncNo, not byteFuncNo.
                            mQuotationConfigBean.putFunctionBean(functionBean.getJsonFuncNo(), functionBean);
                        }
                        break;
                    default:
                        break;
                }
                eventType = xmlParser.next();
            }
        } catch (XmlPullParserException e) {
            // Parsing stops here. Definitions already stored stay, and later ones in the file are
            // not read.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
