/*
 * Base class for quotation config parsers. The constructor creates an empty QuotationConfigBean,
 * subclasses fill it in parseXml, and every getter here only passes a lookup on to that shared
 * bean. parseXml and release do nothing here, so a plain instance answers every lookup from an
 * empty bean.
 */
package com.android.thinkive.framework.config.parse;

import com.android.jalvirex.framework.config.parse.IParse;
import android.content.Context;

import com.android.jalvirex.framework.config.FieldBean;
import com.android.jalvirex.framework.config.FunctionBean;
import com.android.jalvirex.framework.config.QuotationConfigBean;
import com.android.jalvirex.framework.config.TypeBean;

import java.util.ArrayList;

public class BaseQuotationXmlParser implements IParse {

    protected Context mContext;
    /**
     * Shared with subclasses, which write parsed entries into it; it is created once and never
     * replaced.
     */
    protected QuotationConfigBean mQuotationConfigBean;

    public BaseQuotationXmlParser(Context context){
        mContext = context;
        mQuotationConfigBean = new QuotationConfigBean();
    }

    @Override
    public void parseXml(String resName) {}

    @Override
    public void release() {}

    public FunctionBean getFunctionBean(String jsonFunNo){
        return mQuotationConfigBean.getFunctionBean(jsonFunNo);
    }

    public FieldBean getFieldBean(String serno){
        return mQuotationConfigBean.getFieldBean(serno);
    }

    public FieldBean getKFieldBean(String serno){
        return mQuotationConfigBean.getKFieldBean(serno);
    }

    public FieldBean getSFieldBean(String serno){
        return mQuotationConfigBean.getSFieldBean(serno);
    }

    public FieldBean getHFieldBean(String serno){
        return mQuotationConfigBean.getHFieldBean(serno);
    }

    public ArrayList<TypeBean> getTypeInfo(){
        return mQuotationConfigBean.getTypeBeanList();
    }

    /**
     * Returns the live bean rather than a copy, so changes the caller makes are seen by all the
     * getters above.
     */
    public QuotationConfigBean getQuotationConfigBean(){
        return mQuotationConfigBean;
    }

    public FieldBean getFieldsBean(String typeName,String serno){
        return mQuotationConfigBean.getFieldsBean(typeName, serno);
    }

}
