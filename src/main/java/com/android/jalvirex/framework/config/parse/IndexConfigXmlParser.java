/*
 * Reads an XML resource chosen by name and turns it into type, field and function definitions
 * stored in the inherited mQuotationConfigBean. The pull parser is walked event by event. A start
 * tag creates and fills a bean from its attributes, and the matching end tag commits it. Types and
 * fields go straight into the config bean. Input, outset and output beans are gathered into the
 * lists opened by their container tags, and the function end tag attaches those lists to the
 * function before registering it.
 */
package com.android.jalvirex.framework.config.parse;

import com.android.thinkive.framework.config.parse.BaseQuotationXmlParser;
import android.content.Context;
import android.text.TextUtils;

import com.android.jalvirex.framework.config.FieldBean;
import com.android.jalvirex.framework.config.FunctionBean;
import com.android.jalvirex.framework.config.FunctionBean.InputBean;
import com.android.jalvirex.framework.config.FunctionBean.OutPutBean;
import com.android.jalvirex.framework.config.FunctionBean.OutSetBean;
import com.android.jalvirex.framework.config.TypeBean;
import com.android.jalvirex.framework.util.Log;
import com.android.jalvirex.framework.util.ResourceUtil;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class IndexConfigXmlParser extends BaseQuotationXmlParser {

	/**
	 * mContext and mQuotationConfigBean, which parseXml uses, are not declared here and come from
	 * the base class set up by this call.
	 */
	public IndexConfigXmlParser(Context context) {
		super(context);
	}

	@Override
	public void parseXml(String xml) {
		// Resolves the given name under the xml resource type; a result of zero or less means no
		// such resource, so nothing is parsed and the config bean is left unchanged.
		int indexfunction = ResourceUtil.getResourceID(mContext, "xml",
				xml);
		if(indexfunction <= 0){
			Log.d("can't find indexfunction.xml file in xml dir!!!,return");
			return;
		}
		XmlPullParser xmlParser = mContext.getResources().getXml(indexfunction);
		try {
			int eventType = xmlParser.getEventType();
			// Each variable holds the element currently open, so an end tag depends on its start
			// tag having set it; for example, input elements must sit inside an inputs element, or
			// mInputs is still null when the input end tag adds to it.
			TypeBean mTypeBean = null;
			FieldBean mFieldBean = null;
			FunctionBean mFunctionBean = null;
			InputBean mInputBean = null;
			OutSetBean mOutSetBean = null;
			OutPutBean mOutPutBean = null;
			ArrayList<InputBean> mInputs = null;
			ArrayList<OutSetBean> mOutsets = null;
			ArrayList<OutPutBean> mOutPuts = null;
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					String tagName = xmlParser.getName();
					if(tagName.equals("type")) {
						mTypeBean = new TypeBean();
						mTypeBean.setSerno(xmlParser.getAttributeValue(null, "serno"));
						mTypeBean.setDescription(xmlParser.getAttributeValue(null, "description"));

					} else if(tagName.equals("field")) {
						mFieldBean = new FieldBean();
						mFieldBean.setName(xmlParser.getAttributeValue(null, "name"));
						mFieldBean.setType(xmlParser.getAttributeValue(null, "type"));
						mFieldBean.setSerno(xmlParser.getAttributeValue(null, "serno"));
						mFieldBean.setDescription(xmlParser.getAttributeValue(null, "description"));
						// length is required and must be a decimal integer; otherwise
						// Integer.parseInt throws NumberFormatException, which neither catch block
						// below handles, so it leaves parseXml.
						String length = xmlParser.getAttributeValue(null, "length");
						mFieldBean.setLength(Integer.parseInt(length));
					} else if(tagName.equals("function")) {
						mFunctionBean = new FunctionBean();
						mFunctionBean.setByteFuncNo(xmlParser.getAttributeValue(null, "byteFuncNo"));
						mFunctionBean.setJsonFuncNo(xmlParser.getAttributeValue(null, "jsonFuncNo"));
						String mode = xmlParser.getAttributeValue(null, "mode");
						// A missing or empty mode attribute gives mode 0.
						if(TextUtils.isEmpty(mode)){
							mFunctionBean.setMode(Integer.parseInt("0"));
						}else{
							mFunctionBean.setMode(Integer.parseInt(mode));
						}
						String isStockIndex = xmlParser.getAttributeValue(null, "isStockIndex");
						// Boolean.parseBoolean gives true only for "true" in any letter case, so
						// "yes" or "1" give false, as does a missing attribute.
						if(!TextUtils.isEmpty(isStockIndex)){
							mFunctionBean.setIsStockIndex(Boolean.parseBoolean(isStockIndex));
						}else{
							mFunctionBean.setIsStockIndex(false);
						}
						// Cleared for each function, so a function with no inputs or outsets
						// element gets null lists rather than the previous function's.
						mInputs = null;
						mOutsets = null;
					} else if(tagName.equals("inputs")) {
						mInputs = new ArrayList<InputBean>();
					} else if(tagName.equals("input")) {
						mInputBean = new InputBean();
						mInputBean.setByteName(xmlParser.getAttributeValue(null, "byteName"));
						mInputBean.setJsonName(xmlParser.getAttributeValue(null, "jsonName"));
						mInputBean.setDefaultValue(xmlParser.getAttributeValue(null, "defaultValue"));
						String length = xmlParser.getAttributeValue(null, "length");
						mInputBean.setLength(Integer.parseInt(length));
						mInputBean.setType(xmlParser.getAttributeValue(null, "type"));
						mInputBean.setDescription(xmlParser.getAttributeValue(null, "description"));
					} else if(tagName.equals("outsets")) {
						mOutsets = new ArrayList<OutSetBean>();
					} else if(tagName.equals("outset")) {
						mOutSetBean = new OutSetBean();
						mOutSetBean.setName(xmlParser.getAttributeValue(null, "name"));
						String length = xmlParser.getAttributeValue(null, "length");
						mOutSetBean.setLength(Integer.parseInt(length));
						mOutSetBean.setType(xmlParser.getAttributeValue(null, "type"));
						mOutSetBean.setDescription(xmlParser.getAttributeValue(null, "description"));
					} else if(tagName.equals("outputs")) {
						mOutPuts = new ArrayList<OutPutBean>();
					} else if(tagName.equals("output")) {
						mOutPutBean = new OutPutBean();
						mOutPutBean.setJsonName(xmlParser.getAttributeValue(null, "jsonName"));
						mOutPutBean.setByteName(xmlParser.getAttributeValue(null, "byteName"));
						mOutPutBean.setType(xmlParser.getAttributeValue(null, "type"));
						String length = xmlParser.getAttributeValue(null, "length");
						mOutPutBean.setLength(Integer.parseInt(length));
						mOutPutBean.setDescription(xmlParser.getAttributeValue(null, "description"));
						String unsign = xmlParser.getAttributeValue(null, "unsign");
						// When unsign is absent the bean keeps whatever default OutPutBean has.
						if(!TextUtils.isEmpty(unsign)){
							mOutPutBean.setUnsign(Boolean.parseBoolean(unsign));
						}
					}
					break;
				    case XmlPullParser.END_TAG:
				    	String endTagName = xmlParser.getName();
				    	// Beans are committed only at end tags, after all their attributes have
				    	// been read at the start tag.
				    	if ("type".equals(endTagName)) {
				    		mQuotationConfigBean.addTypeBean(mTypeBean);
						} else if ("field".equals(endTagName)) {
							// Fields are registered under their serno attribute.
							mQuotationConfigBean.putFieldBean(mFieldBean.getSerno(), mFieldBean);
						} else if ("input".equals(endTagName)) {
							mInputs.add(mInputBean);
						} else if ("outset".equals(endTagName)) {
							mOutsets.add(mOutSetBean);
						} else if ("output".equals(endTagName)) {
							mOutPuts.add(mOutPutBean);
						} else if ("function".equals(endTagName)) {
							// The lists collected since this function's start tag are attached,
							// then the function is registered under its jsonFuncNo.
							mFunctionBean.setInputs(mInputs);
							mFunctionBean.setOutsets(mOutsets);
							mFunctionBean.setOutPuts(mOutPuts);
							mQuotationConfigBean.putFunctionBean(mFunctionBean.getJsonFuncNo(), mFunctionBean);
						}
						break;
					default:
					    break;
				}
				eventType = xmlParser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
