/*
 * Base for detail services whose getDataList reads a single BasicServiceParameter. Callers set it
 * with setDetailParam before fetching. Both the setter and getDetailParam throw
 * ParamterWrongException when no usable parameter is present.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.module;

import com.jalvirex.android.aqf.bean.parameter.BasicServiceParameter;
import com.jalvirex.android.aqf.exceptions.ParamterWrongException;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.utils.VerifyUtils;

public abstract class BasicDetailService extends BasicQuotationService
{

    protected BasicServiceParameter _param = null;

    public abstract void getDataList(ICallBack icb);

    /**
     * 设置参数
     */
    public void setDetailParam(BasicServiceParameter param)
    {
        this._param = param;

        // The field is assigned before the check, so a rejected value still overwrites the
        // previous parameter before the exception is thrown.
        if (VerifyUtils.isNull(_param))
        {
            throw new ParamterWrongException();
        }
    }

    /**
     * 获取参数
     */
    public BasicServiceParameter getDetailParam()
    {
        if (_param == null)
        {
            throw new ParamterWrongException();
        }
        return _param;
    }
}
