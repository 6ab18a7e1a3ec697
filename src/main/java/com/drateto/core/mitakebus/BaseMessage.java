package com.drateto.core.mitakebus;

/**
 * event and data are plain public fields; event is 0 and data null unless set.
 */
class BaseMessage {
	
	/**
	 * User defined message type , default to 0;
	 */
	public int event;
	
	/**
	 * Data object
	 */
	public Object data;
	
	
	public BaseMessage()
	{
		
	}
	
	public BaseMessage(int event , Object data)
	{
		this.event = event;
		this.data = data;
	}
	
	@Override
	public String toString()
	{
		return "BaseMessage [event=" + event + ", data=" + data + "]";
	}
}
