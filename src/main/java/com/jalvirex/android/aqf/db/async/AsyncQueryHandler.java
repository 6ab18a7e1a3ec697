/*
 * Handler whose cancle() passes a null token to drop all pending callbacks and messages.
 */
package com.jalvirex.android.aqf.db.async;

import android.os.Handler;
import android.os.Message;

public class AsyncQueryHandler extends Handler{
	
	public void cancle(){
		removeCallbacksAndMessages(null);
	}
	
	 @Override
     public void handleMessage(Message msg) {
         super.handleMessage(msg);
      }
}
