/*
 * Carries the result of an HTTP call as a bus message. The event and optional data go to
 * BaseMessage and success is set here, while callers fill in description, code and extra after
 * construction.
 */
package com.drateto.core.mitakebus;

public class HttpMessage extends BaseMessage{
	
	
	// ------------- common http response fields ------------------ 
 
	public String description;
	public int code;
	public Object extra;
	public boolean success;
	
	public HttpMessage(int event , boolean success)
	{
		super(event,null);
		this.success = success;
	}
	
	public HttpMessage(int event , boolean success , Object data)
	{
		super(event,data);
		this.success = success;
	}
	
	@Override
	public String toString()
	{
		return "HttpMessage{"+
				"success=" + success +
				", description='" + description + '\'' +
				", code='" + code + '\'' +
				"}";
	}
}
