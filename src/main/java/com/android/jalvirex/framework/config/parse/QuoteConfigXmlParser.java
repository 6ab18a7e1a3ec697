/*
 * Reads an XML resource chosen by name into type, field and function definitions held by the
 * inherited mQuotationConfigBean. Start tags create beans from attributes, and matching end tags
 * commit them. Plain, sfield, hfield and kfield field tags each go to their own map. A function
 * may hold up to two outputs blocks, kept as separate lists. Per-function state is reset at each
 * function start tag, so lists never carry over between functions.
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

public class QuoteConfigXmlParser extends BaseQuotationXmlParser {

	public QuoteConfigXmlParser(Context context) {
		super(context);
	}

	@Override
	public void parseXml(String xml) {
		int qutotefunction = ResourceUtil.getResourceID(mContext, "xml",
				xml);
		if(qutotefunction <= 0){
			Log.d("can't find quotefunction.xml file in xml dir!!!,return");
			return;
		}
		XmlPullParser xmlParser = mContext.getResources().getXml(qutotefunction);
		try {
			int eventType = xmlParser.getEventType();
			TypeBean mTypeBean = null;
			FieldBean mFieldBean = null;
			// kfield beans have their own holder, while field, sfield and hfield share mFieldBean;
			// which map receives a shared bean is decided by the end tag's name.
			FieldBean mKFieldBean = null;
			FunctionBean mFunctionBean = null;
			InputBean mInputBean = null;
			OutSetBean mOutSetBean = null;
			OutPutBean mOutPutBean = null;
			ArrayList<InputBean> mInputs = null;
			ArrayList<OutSetBean> mOutsets = null;
			ArrayList<OutPutBean> mOutPuts = null;
			// Holds the second outputs block of the current function, if there is one.
			ArrayList<OutPutBean> towOutPuts = null;
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					String tagName = xmlParser.getName();
					// A START_TAG event always has a name, so the string switch does not meet null
					// here.
					switch (tagName) {
					case"type":
						mTypeBean = new TypeBean();
						mTypeBean.setSerno(xmlParser.getAttributeValue(null, "serno"));
						mTypeBean.setDescription(xmlParser.getAttributeValue(null, "description"));
						break;
					case"field":
						mFieldBean = new FieldBean();
						mFieldBean.setName(xmlParser.getAttributeValue(null, "name"));
						mFieldBean.setType(xmlParser.getAttributeValue(null, "type"));
						mFieldBean.setSerno(xmlParser.getAttributeValue(null, "serno"));
						mFieldBean.setDescription(xmlParser.getAttributeValue(null, "description"));
						String length = xmlParser.getAttributeValue(null, "length");
						// length must be a decimal integer; otherwise NumberFormatException
						// escapes parseXml, since only XmlPullParserException and IOException are
						// caught.
						mFieldBean.setLength(Integer.parseInt(length));
						break;
					// sfield and hfield are parsed exactly like field; they differ only in the map
					// their end tag commits to.
					case"sfield":
						mFieldBean = new FieldBean();
						mFieldBean.setName(xmlParser.getAttributeValue(null, "name"));
						mFieldBean.setType(xmlParser.getAttributeValue(null, "type"));
						mFieldBean.setSerno(xmlParser.getAttributeValue(null, "serno"));
						mFieldBean.setDescription(xmlParser.getAttributeValue(null, "description"));
						length = xmlParser.getAttributeValue(null, "length");
						mFieldBean.setLength(Integer.parseInt(length));
						break;
					case"hfield":
						mFieldBean = new FieldBean();
						mFieldBean.setName(xmlParser.getAttributeValue(null, "name"));
						mFieldBean.setType(xmlParser.getAttributeValue(null, "type"));
						mFieldBean.setSerno(xmlParser.getAttributeValue(null, "serno"));
						mFieldBean.setDescription(xmlParser.getAttributeValue(null, "description"));
						length = xmlParser.getAttributeValue(null, "length");
						mFieldBean.setLength(Integer.parseInt(length));
						break;
					case"kfield":
						mKFieldBean = new FieldBean();
						mKFieldBean.setName(xmlParser.getAttributeValue(null, "name"));
						mKFieldBean.setType(xmlParser.getAttributeValue(null, "type"));
						mKFieldBean.setSerno(xmlParser.getAttributeValue(null, "serno"));
						mKFieldBean.setDescription(xmlParser.getAttributeValue(null, "description"));
						length = xmlParser.getAttributeValue(null, "length");
						mKFieldBean.setLength(Integer.parseInt(length));
						break;
					case"function":
						mFunctionBean = new FunctionBean();
						mFunctionBean.setByteFuncNo(xmlParser.getAttributeValue(null, "byteFuncNo"));
						mFunctionBean.setJsonFuncNo(xmlParser.getAttributeValue(null, "jsonFuncNo"));
						// repeatRowNum is stored as the raw attribute string, null when absent.
						mFunctionBean.setRepeatRowNum(xmlParser.getAttributeValue(null,"repeatRowNum"));
						String mode = xmlParser.getAttributeValue(null, "mode");
						if(TextUtils.isEmpty(mode)){
							mFunctionBean.setMode(Integer.parseInt("0"));
						}else{
							mFunctionBean.setMode(Integer.parseInt(mode));
						}
						String isStockIndex = xmlParser.getAttributeValue(null, "isStockIndex");
						if(!TextUtils.isEmpty(isStockIndex)){
							mFunctionBean.setIsStockIndex(Boolean.parseBoolean(isStockIndex));
						}else{
							mFunctionBean.setIsStockIndex(false);
						}
						// All four lists are reset so that the outputs case below, which tests
						// mOutPuts for null, fills mOutPuts first for every function.
						mInputs = null;
						mOutsets = null;
						mOutPuts = null;
						towOutPuts = null;
						break;
					case"inputs":
						mInputs = new ArrayList<>();
						break;
					case"input":
						mInputBean = new InputBean();
						mInputBean.setByteName(xmlParser.getAttributeValue(null, "byteName"));
						mInputBean.setJsonName(xmlParser.getAttributeValue(null, "jsonName"));
						mInputBean.setDefaultValue(xmlParser.getAttributeValue(null, "defaultValue"));
						length = xmlParser.getAttributeValue(null, "length");
						mInputBean.setLength(Integer.parseInt(length));
						mInputBean.setType(xmlParser.getAttributeValue(null, "type"));
						mInputBean.setDescription(xmlParser.getAttributeValue(null, "description"));
						break;
					case"outsets":
						mOutsets = new ArrayList<>();
						break;
					case"outset":
						mOutSetBean = new OutSetBean();
						mOutSetBean.setName(xmlParser.getAttributeValue(null, "name"));
						length = xmlParser.getAttributeValue(null, "length");
						mOutSetBean.setLength(Integer.parseInt(length));
						mOutSetBean.setType(xmlParser.getAttributeValue(null, "type"));
						mOutSetBean.setDescription(xmlParser.getAttributeValue(null, "description"));
						break;
					case"outputs":
						if(mOutPuts!=null){
							towOutPuts = new ArrayList<>();
						}else{
							mOutPuts = new ArrayList<>();
						}
						break;
					case"output":
						mOutPutBean = new OutPutBean();
						mOutPutBean.setJsonName(xmlParser.getAttributeValue(null, "jsonName"));
						mOutPutBean.setByteName(xmlParser.getAttributeValue(null, "byteName"));
						mOutPutBean.setType(xmlParser.getAttributeValue(null, "type"));
						length = xmlParser.getAttributeValue(null, "length");
						mOutPutBean.setLength(Integer.parseInt(length));
						mOutPutBean.setDescription(xmlParser.getAttributeValue(null, "description"));
						String unsign = xmlParser.getAttributeValue(null, "unsign");
						if(!TextUtils.isEmpty(unsign)){
							mOutPutBean.setUnsign(Boolean.parseBoolean(unsign));
						}
						break;
					default:
						break;
					}
					break;
				case XmlPullParser.END_TAG:
					String endTagName = xmlParser.getName();
					if ("type".equals(endTagName)) {
						mQuotationConfigBean.addTypeBean(mTypeBean);
					} else if ("field".equals(endTagName)) {
						mQuotationConfigBean.putFieldBean(mFieldBean.getSerno(), mFieldBean);
					} else if ("kfield".equals(endTagName)) {
						mQuotationConfigBean.putKFieldBean(mKFieldBean.getSerno(), mKFieldBean);
					} else if ("sfield".equals(endTagName)) {
						mQuotationConfigBean.putSFieldBean(mFieldBean.getSerno(), mFieldBean);
					} else if ("hfield".equals(endTagName)) {
						mQuotationConfigBean.putHFieldBean(mFieldBean.getSerno(), mFieldBean);
					} else if ("input".equals(endTagName)) {
						mInputs.add(mInputBean);
					} else if ("outset".equals(endTagName)) {
						mOutsets.add(mOutSetBean);
					} else if ("output".equals(endTagName)) {
						// Once a second outputs block has started, every later output in this
						// function goes to towOutPuts.
						if(towOutPuts!=null){
							towOutPuts.add(mOutPutBean);
						}else{
							mOutPuts.add(mOutPutBean);
						}
					} else if ("function".equals(endTagName)) {
						// Lists never opened in this function are null here, because of the reset
						// at the function start tag.
						mFunctionBean.setInputs(mInputs);
						mFunctionBean.setOutsets(mOutsets);
						mFunctionBean.setOutPuts(mOutPuts);
						mFunctionBean.setTowOutPuts(towOutPuts);
						// Functions are registered under their jsonFuncNo attribute.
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
