/*
 * A BaseMessage with no extra fields, built either empty or with an event and data.
 */
package com.drateto.core.mitakebus;

public class SimpleMessage extends BaseMessage {

	public SimpleMessage()
	{
		
	}
	
	public SimpleMessage(int event , Object data)
	{
		super(event,data);
	}
}
