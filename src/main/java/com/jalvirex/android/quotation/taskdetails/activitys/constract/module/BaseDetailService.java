/*
 * Abstract base for detail data services: it holds one request parameter object and declares two
 * fetch methods, one taking the parameter explicitly and one taking only a callback.
 */
package com.jalvirex.android.quotation.taskdetails.activitys.constract.module;

import com.jalvirex.android.aqf.bean.parameter.BasicServiceParameter;
import com.jalvirex.android.aqf.exceptions.ParamterWrongException;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.utils.VerifyUtils;

/**
 * 数据请求基类
 */

public abstract class BaseDetailService {

	protected BasicServiceParameter _param = null;

	public void setDetailParam(BasicServiceParameter param){
		// The field is assigned before the null check, so a null argument clears any earlier
		// parameter and then throws ParamterWrongException.
		_param = param;
		if (VerifyUtils.isNull(_param)) {
			throw new ParamterWrongException();
		}
	}


	/**
	 * Returns null until setDetailParam has been called with a non-null value.
	 */
	public BasicServiceParameter getDetailParam(){
		return _param;
	}

	/**
	 * 根据定义好的参数接口去拿数据列表
	 */
	public abstract void getDataList(BasicServiceParameter param, ICallBack callBack);

	public abstract void getDataList(ICallBack callBack);
}
