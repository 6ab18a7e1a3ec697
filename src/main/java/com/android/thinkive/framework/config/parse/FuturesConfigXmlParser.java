/*
 * Parses a quotation function-definition XML resource, named by the caller, into the inherited
 * QuotationConfigBean. One pass over pull-parser events builds each field, function, input, outset
 * and output bean at its start tag and commits it at the end tag. Fields are stored by serno. Each
 * function collects the inputs, outsets and outputs lists opened by its container tags and is then
 * stored by its jsonFuncNo. The lookups from BaseQuotationXmlParser return these entries after
 * parseXml has run.
 */
package com.android.thinkive.framework.config.parse;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import com.android.jalvirex.framework.config.FieldBean;
import com.android.jalvirex.framework.config.FunctionBean;
import com.android.jalvirex.framework.util.Log;
import com.android.jalvirex.framework.util.ResourceUtil;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

public class FuturesConfigXmlParser extends BaseQuotationXmlParser{

    public FuturesConfigXmlParser(Context context) {
        super(context);
    }

    /**
     * Uses resName as the resource name; a non-positive id stops parsing with only a log message.
     */
    @Override
    public void parseXml(String resName) {
        int resId = ResourceUtil.getResourceID(mContext, "xml", resName);
        if(resId<=0){
            Log.d("can't find futuresfunction.xml file in xml dir!!!,return");
            return;
        }
        XmlResourceParser xmlResParser = mContext.getResources().getXml(resId);

        try {
            int eventCode = xmlResParser.getEventType();

            // Holders for the bean under construction: a start tag creates it and the matching end
            // tag stores it.
            FieldBean field = null;
            FunctionBean function = null;
            FunctionBean.InputBean input = null;
            FunctionBean.OutSetBean outSet = null;
            FunctionBean.OutPutBean output = null;

            // Lists for the current function, created by the inputs, outsets and outputs tags and
            // reset to null after each function end tag.
            ArrayList<FunctionBean.InputBean> inputList = null;
            ArrayList<FunctionBean.OutSetBean> outSetList = null;
            ArrayList<FunctionBean.OutPutBean> outPutList = null;

            while (eventCode != XmlResourceParser.END_DOCUMENT) {
                switch (eventCode) {
                    case XmlResourceParser.START_TAG:
                        String stag = xmlResParser.getName();
                        // Tag names are compared in full, so unknown tags, including the root, are
                        // ignored here and at the end tag.
                        if(stag.equals("field")){
                            field = new FieldBean();
                            field.setName(xmlResParser.getAttributeValue(null,"name"));
                            field.setType(xmlResParser.getAttributeValue(null, "type"));
                            field.setSerno(xmlResParser.getAttributeValue(null,"serno"));
                            field.setDescription(xmlResParser.getAttributeValue(null,"description"));
                            // length is required and must be a whole number. Otherwise
                            // Integer.parseInt throws a NumberFormatException, which escapes
                            // parseXml because only parser and IO exceptions are caught.
                            String length = xmlResParser.getAttributeValue(null,"length");
                            int ilength = Integer.parseInt(length);
                            field.setLength(ilength);
                        } else if(stag.equals("function")){
                            function = new FunctionBean();
                            function.setByteFuncNo(xmlResParser.getAttributeValue(null,"byteFuncNo"));
                            function.setJsonFuncNo(xmlResParser.getAttributeValue(null,"jsonFuncNo"));
                            String mode = xmlResParser.getAttributeValue(null, "mode");
                            // A missing or empty mode gives 0.
                            if (TextUtils.isEmpty(mode)){
                                function.setMode(Integer.parseInt("0"));
                            } else {
                                function.setMode(Integer.parseInt(mode));
                            }
                            //是否是大盘指数
                            String isStockIndex = xmlResParser.getAttributeValue(null,"isStockIndex");
                            // Boolean.parseBoolean yields true only for "true" in any letter case,
                            // so a value such as "yes" gives false, the same as a missing
                            // attribute.
                            if(!TextUtils.isEmpty(isStockIndex)){
                                function.setIsStockIndex(Boolean.parseBoolean(isStockIndex));
                            }else{
                                function.setIsStockIndex(false);
                            }
                        } else if(stag.equals("inputs")){
                            // A fresh list per inputs tag; every following input end tag appends
                            // to it until the function end tag attaches it.
                            inputList = new ArrayList<FunctionBean.InputBean>();
                        } else if(stag.equals("input")){
                            input = new FunctionBean.InputBean();
                            input.setByteName(xmlResParser.getAttributeValue(null,"byteName"));
                            input.setJsonName(xmlResParser.getAttributeValue(null,"jsonName"));
                            input.setDefaultValue(xmlResParser.getAttributeValue(null,"defaultValue"));
                            String length = xmlResParser.getAttributeValue(null, "length");
                            int ilength = Integer.parseInt(length);
                            input.setLength(ilength);
                            input.setType(xmlResParser.getAttributeValue(null,"type"));
                            input.setDescription(xmlResParser.getAttributeValue(null,"description"));
                        } else if(stag.equals("outsets")){
                            outSetList = new ArrayList<FunctionBean.OutSetBean>();
                        } else if(stag.equals("outset")){
                            outSet = new FunctionBean.OutSetBean();
                            outSet.setName(xmlResParser.getAttributeValue(null,"name"));
                            String length = xmlResParser.getAttributeValue(null,"length");
                            int ilength = Integer.parseInt(length);
                            outSet.setLength(ilength);
                            outSet.setType(xmlResParser.getAttributeValue(null,"type"));
                            outSet.setDescription(xmlResParser.getAttributeValue(null,"description"));
                        } else if(stag.equals("outputs")){
                            outPutList = new ArrayList<FunctionBean.OutPutBean>();
                        } else if(stag.equals("output")){
                            output = new FunctionBean.OutPutBean();
                            output.setJsonName(xmlResParser.getAttributeValue(null,"jsonName"));
                            output.setByteName(xmlResParser.getAttributeValue(null,"byteName"));
                            output.setType(xmlResParser.getAttributeValue(null, "type"));
                            String length = xmlResParser.getAttributeValue(null,"length");
                            int ilength = Integer.parseInt(length);
                            output.setLength(ilength);
                            output.setDescription(xmlResParser.getAttributeValue(null, "description"));
                            String signValue = xmlResParser.getAttributeValue(null, "unsign");
                            // unsign is set only when the attribute is present; otherwise the bean
                            // keeps its own default.
                            if(!TextUtils.isEmpty(signValue)){
                                output.setUnsign(Boolean.parseBoolean(signValue));
                            }
                        }
                        break;
                    case XmlResourceParser.END_TAG:
                        String etag = xmlResParser.getName();
                        if("field".equals(etag)){

                            mQuotationConfigBean.putFieldBean(field.getSerno(), field);

                        }else if("input".equals(etag)){
                            // Appends to the list opened by the nearest preceding inputs tag.
                            inputList.add(input);
                        } else if("outset".equals(etag)){
                            outSetList.add(outSet);
                        } else if("output".equals(etag)){
                            outPutList.add(output);
                        } else if("function".equals(etag)){
                            // A function with no inputs, outsets or outputs tag receives null for
                            // that list, because the lists start as null and are reset after every
                            // function.
                            function.setInputs(inputList);
                            function.setOutsets(outSetList);
                            function.setOutPuts(outPutList);
                            // Stored under jsonFuncNo, the key getFunctionBean looks up.
                            mQuotationConfigBean.putFunctionBean(function.getJsonFuncNo(), function);
                            // Resetting keeps the next function from reusing and appending to this
                            // function's lists.
                            inputList = null;
                            outSetList = null;
                            outPutList = null;
                        }
                        break;
                }
                eventCode = xmlResParser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }

    }
}
