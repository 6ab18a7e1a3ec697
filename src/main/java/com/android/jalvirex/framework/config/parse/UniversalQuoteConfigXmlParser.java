/*
 * Loads a quotation configuration XML resource with a pull parser and records what it finds in
 * mQuotationConfigBean, which comes from BaseQuotationXmlParser. Each start tag creates a bean or
 * list and keeps it in a local variable. The matching end tag then hands that object to the config
 * bean or appends it to the list that is currently open, so the parse depends on elements being
 * nested and closed in order. Fields inside a fields or kfields group are also filed under that
 * group's name. Functions collect their inputs, outsets and up to two outputs blocks before being
 * stored by jsonFuncNo.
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

/**
 * Fills the inherited mQuotationConfigBean; after parseXml returns, the results are read from
 * there and not from a return value.
 */
public class UniversalQuoteConfigXmlParser extends BaseQuotationXmlParser {

    public UniversalQuoteConfigXmlParser(Context context) {
        super(context);
    }

    @Override
    public void parseXml(String xmlPath) {
        // xmlPath is a resource name in the app's xml folder, not a file path; a result of zero or
        // less means no such resource, and parsing is skipped.
        int configFileResId = ResourceUtil.getResourceID(mContext, "xml", xmlPath);
        if (configFileResId <= 0) {
            Log.d("can't find quotefunction.xml file in xml dir!!!,return");
            return;
        }
        // getXml returns a parser over the compiled XML resource; at first its event type is
        // START_DOCUMENT.
        XmlPullParser xmlParser = mContext.getResources().getXml(configFileResId);
        // These locals carry the bean currently being built from its start tag to its end tag,
        // where it is stored.
        TypeBean typeBean = null;
        FieldBean fieldBean = null, kFieldBean=null;
        FunctionBean functionBean = null;
        InputBean inputBean = null;
        OutSetBean outSetBean = null;
        OutPutBean outPutBean = null;
        ArrayList<InputBean> inputBeanList = null;
        ArrayList<OutSetBean> outSetBeanList = null;
        ArrayList<OutPutBean> outPutBeanList = null;
        ArrayList<OutPutBean> towOutPuts = null;
        String fieldsName = null;
        String kfieldsName = null;
        try {
            int eventType = xmlParser.getEventType();

            // Each pass handles one parser event, and the parser is advanced at the bottom of the
            // loop.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        String startTag = xmlParser.getName();
                        // Tags not named here fall to default and are skipped, but their child
                        // elements are still visited.
                        switch (startTag) {
                            case "type":
                                // The type bean is only registered when its end tag arrives.
                                typeBean = new TypeBean();
                                typeBean.setSerno(xmlParser.getAttributeValue(null, "serno"));
                                typeBean.setDescription(xmlParser.getAttributeValue(null, "description"));
                                break;
                            case "fields":
                                // fieldsName stays set until the fields end tag clears it, so
                                // every field element in between is also stored under this group
                                // name.
                                fieldsName = xmlParser.getAttributeValue(null, "name");
                                break;
                            case "kfields":
                                kfieldsName = xmlParser.getAttributeValue(null, "name");
                                break;
                            case "field":
                                // field, sfield and hfield share the fieldBean variable; the end
                                // tag name decides which map receives it.
                                fieldBean = new FieldBean();
                                fieldBean.setName(xmlParser.getAttributeValue(null, "name"));
                                fieldBean.setType(xmlParser.getAttributeValue(null, "type"));
                                fieldBean.setSerno(xmlParser.getAttributeValue(null, "serno"));
                                fieldBean.setDescription(xmlParser.getAttributeValue(null, "description"));
                                String length = xmlParser.getAttributeValue(null, "length");
                                // length must be an integer string; Integer.parseInt throws
                                // NumberFormatException for a missing or non-numeric value, and
                                // the catch blocks below do not handle that exception.
                                fieldBean.setLength(Integer.parseInt(length));
                                break;
                            case "sfield":
                                fieldBean = new FieldBean();
                                fieldBean.setName(xmlParser.getAttributeValue(null, "name"));
                                fieldBean.setType(xmlParser.getAttributeValue(null, "type"));
                                fieldBean.setSerno(xmlParser.getAttributeValue(null, "serno"));
                                fieldBean.setDescription(xmlParser.getAttributeValue(null, "description"));
                                String sfieldlength = xmlParser.getAttributeValue(null, "length");
                                fieldBean.setLength(Integer.parseInt(sfieldlength));
                                break;
                            case "hfield":
                                fieldBean = new FieldBean();
                                fieldBean.setName(xmlParser.getAttributeValue(null, "name"));
                                fieldBean.setType(xmlParser.getAttributeValue(null, "type"));
                                fieldBean.setSerno(xmlParser.getAttributeValue(null, "serno"));
                                fieldBean.setDescription(xmlParser.getAttributeValue(null, "description"));
                                String hfieldlength = xmlParser.getAttributeValue(null, "length");
                                fieldBean.setLength(Integer.parseInt(hfieldlength));
                                break;
                            case "kfield":
                                // kfield elements use their own variable, so a kfield's bean is
                                // kept apart from the plain field beans.
                                kFieldBean = new FieldBean();
                                kFieldBean.setName(xmlParser.getAttributeValue(null, "name"));
                                kFieldBean.setType(xmlParser.getAttributeValue(null, "type"));
                                kFieldBean.setSerno(xmlParser.getAttributeValue(null, "serno"));
                                kFieldBean.setDescription(xmlParser.getAttributeValue(null, "description"));
                                String kfieldlength = xmlParser.getAttributeValue(null, "length");
                                kFieldBean.setLength(Integer.parseInt(kfieldlength));
                                break;
                            case "function":
                                functionBean = new FunctionBean();
                                functionBean.setByteFuncNo(xmlParser.getAttributeValue(null, "byteFuncNo"));
                                functionBean.setJsonFuncNo(xmlParser.getAttributeValue(null, "jsonFuncNo"));
                                functionBean.setRepeatRowNum(xmlParser.getAttributeValue(null, "repeatRowNum"));
                                String mode = xmlParser.getAttributeValue(null, "mode");
                                // An absent or empty mode attribute gives mode 0.
                                if (TextUtils.isEmpty(mode)) {
                                    functionBean.setMode(Integer.parseInt("0"));
                                } else {
                                    functionBean.setMode(Integer.parseInt(mode));
                                }
                                String isStockIndex = xmlParser.getAttributeValue(null, "isStockIndex");
                                if (!TextUtils.isEmpty(isStockIndex)) {
                                    // Boolean.parseBoolean is true only for "true" in any letter
                                    // case; for example "yes" gives false.
                                    functionBean.setIsStockIndex(Boolean.parseBoolean(isStockIndex));
                                } else {
                                    functionBean.setIsStockIndex(false);
                                }
                                // Both output lists restart per function, so the first outputs
                                // block fills outPutBeanList and the second fills towOutPuts.
                                // inputBeanList and outSetBeanList also restart, so a function
                                // with no inputs or outsets element gets null for that list.
                                towOutPuts =   outPutBeanList = null;
                                inputBeanList = null;
                                outSetBeanList = null;
                                break;
                            case "inputs":
                                // A new list is created for each inputs element, so a second
                                // inputs block in the same function replaces the first list.
                                inputBeanList = new ArrayList<InputBean>();
                                break;
                            case "input":
                                inputBean = new InputBean();
                                inputBean.setByteName(xmlParser.getAttributeValue(null, "byteName"));
                                inputBean.setJsonName(xmlParser.getAttributeValue(null, "jsonName"));
                                inputBean.setDefaultValue(xmlParser.getAttributeValue(null, "defaultValue"));
                                String inputLength = xmlParser.getAttributeValue(null, "length");
                                // Input length follows the same integer rule as field length.
                                inputBean.setLength(Integer.parseInt(inputLength));
                                inputBean.setType(xmlParser.getAttributeValue(null, "type"));
                                inputBean.setDescription(xmlParser.getAttributeValue(null, "description"));
                                break;
                            case "outsets":
                                // Outset entries are appended at their end tag into this list,
                                // which the enclosing function takes when it closes.
                                outSetBeanList = new ArrayList<OutSetBean>();
                                break;
                            case "outset":
                                outSetBean = new OutSetBean();
                                outSetBean.setName(xmlParser.getAttributeValue(null, "name"));
                                String outsetLength = xmlParser.getAttributeValue(null, "length");
                                outSetBean.setLength(Integer.parseInt(outsetLength));
                                outSetBean.setType(xmlParser.getAttributeValue(null, "type"));
                                outSetBean.setDescription(xmlParser.getAttributeValue(null, "description"));
                                break;
                            case "outputs":
                                // The first outputs block of a function creates outPutBeanList; a
                                // later block finds it non-null and creates towOutPuts instead.
                                // For example, a function with two outputs blocks of 3 and 2
                                // outputs ends with 3 in outPutBeanList and 2 in towOutPuts.
                                if (outPutBeanList != null) {
                                    towOutPuts = new ArrayList<OutPutBean>();
                                } else {
                                    outPutBeanList = new ArrayList<OutPutBean>();
                                }
                                break;
                            case "output":
                                outPutBean = new OutPutBean();
                                outPutBean.setJsonName(xmlParser.getAttributeValue(null, "jsonName"));
                                outPutBean.setByteName(xmlParser.getAttributeValue(null, "byteName"));
                                outPutBean.setType(xmlParser.getAttributeValue(null, "type"));
                                String outputLength = xmlParser.getAttributeValue(null, "length");
                                outPutBean.setLength(Integer.parseInt(outputLength));
                                outPutBean.setDescription(xmlParser.getAttributeValue(null, "description"));
                                String unsign = xmlParser.getAttributeValue(null, "unsign");
                                // When unsign is absent, the bean keeps whatever default
                                // OutPutBean gives it.
                                if (!TextUtils.isEmpty(unsign)) {
                                    outPutBean.setUnsign(Boolean.parseBoolean(unsign));
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        String endTag = xmlParser.getName();
                        if ("type".equals(endTag)) {
                            mQuotationConfigBean.addTypeBean(typeBean);
                        } else if ("field".equals(endTag)) {
                            // Each plain field goes into the general map keyed by serno, and also
                            // into any group that is open at the time.
                            mQuotationConfigBean.putFieldBean(fieldBean.getSerno(), fieldBean);
                            if (!TextUtils.isEmpty(fieldsName)) {
                                mQuotationConfigBean.putFieldsBean(fieldsName, fieldBean.getSerno(), fieldBean);
                            }
                            if (!TextUtils.isEmpty(kfieldsName)) {
                                // A field element nested in kfields is filed through
                                // putKFieldsBean under the group name; it does not go into the
                                // kfield map.
                                mQuotationConfigBean.putKFieldsBean(kfieldsName, fieldBean.getSerno(), fieldBean);
                            }
                        } else if ("fields".equals(endTag)) {
                            fieldsName = null;
                        } else if ("kfields".equals(endTag)) {
                            kfieldsName = null;
                        } else if ("kfield".equals(endTag)) {
                            // Stores the bean built by the latest kfield start tag, keyed by its
                            // serno.
                            mQuotationConfigBean.putKFieldBean(kFieldBean.getSerno(), kFieldBean);
                        } else if ("sfield".equals(endTag)) {
                            // sfield and hfield beans go only to their own maps; they are not
                            // added to fields or kfields groups.
                            mQuotationConfigBean.putSFieldBean(fieldBean.getSerno(), fieldBean);
                        } else if ("hfield".equals(endTag)) {
                            mQuotationConfigBean.putHFieldBean(fieldBean.getSerno(), fieldBean);
                        } else if ("input".equals(endTag)) {
                            // Input elements are expected inside an inputs element; otherwise
                            // inputBeanList is still null at this point.
                            inputBeanList.add(inputBean);
                        } else if ("outset".equals(endTag)) {
                            outSetBeanList.add(outSetBean);
                        } else if ("output".equals(endTag)) {
                            // A non-null towOutPuts means the second outputs block is open, so the
                            // output goes there rather than into the first list.
                            if (towOutPuts != null) {
                                towOutPuts.add(outPutBean);
                            } else {
                                outPutBeanList.add(outPutBean);
                            }
                        } else if ("function".equals(endTag)) {
                            // The function keeps references to these lists rather than copies.
                            functionBean.setInputs(inputBeanList);
                            functionBean.setOutsets(outSetBeanList);
                            functionBean.setOutPuts(outPutBeanList);
                            functionBean.setTowOutPuts(towOutPuts);
                            // Functions are keyed by jsonFuncNo; the byte function number is kept
                            // on the bean but is not used as the key.
                            mQuotationConfigBean.putFunctionBean(functionBean.getJsonFuncNo(), functionBean);
                        }
                        break;
                    default:
                        break;
                }
                // next() moves to the following event; attribute values must be read before this
                // call.
                eventType = xmlParser.next();
            }
        } catch (XmlPullParserException e) {
            // An XML or I/O error ends the parse early; beans registered before the error remain
            // in mQuotationConfigBean.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
