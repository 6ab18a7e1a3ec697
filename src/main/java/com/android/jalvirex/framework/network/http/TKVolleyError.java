/*
 * Wraps a VolleyError so that a new error can carry its own message, cause or response while still
 * keeping the wrapped one, along with a string error number that is set after construction.
 */
package com.android.jalvirex.framework.network.http;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

/**
 * 扩展VolleyError类
 */
public class TKVolleyError extends VolleyError {
	
	public VolleyError mVolleyError;


	/**
	 * Calls the superclass no-argument constructor, so this error has no message, response or
	 * cause of its own.
	 */
	public TKVolleyError(VolleyError mVolleyError) {
		this.mVolleyError = mVolleyError;
	}

	public TKVolleyError(NetworkResponse response, VolleyError mVolleyError) {
		super(response);
		this.mVolleyError = mVolleyError;
	}

	public TKVolleyError(String exceptionMessage, VolleyError mVolleyError) {
		super(exceptionMessage);
		this.mVolleyError = mVolleyError;
	}

	public TKVolleyError(String exceptionMessage, Throwable reason, VolleyError mVolleyError) {
		super(exceptionMessage, reason);
		this.mVolleyError = mVolleyError;
	}

	public TKVolleyError(Throwable cause, VolleyError mVolleyError) {
		super(cause);
		this.mVolleyError = mVolleyError;
	}
	
	public VolleyError getOriginalVolleyError(){
		return mVolleyError;
	}
	
	/**
	 * Stays null until setErrorNo is called.
	 */
	private String errorNo;
	
	public void setErrorNo(String errorNo) {
		this.errorNo = errorNo;
	}

	public String getErrorNo() {
		return errorNo;
	}
}
