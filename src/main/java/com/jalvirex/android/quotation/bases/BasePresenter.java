/*
 * Presenter contract with one method that registers a view by resource id, plus integer codes 1 to
 * 8 naming listener event kinds such as click, checked change, long click, touch and
 * pull-to-refresh.
 */
package com.jalvirex.android.quotation.bases;

import android.view.View;

public interface BasePresenter {

	 /**
	  * 注册点击事件
	  * @param reseid  资源Id
	  * @param mListener 点击事件接口
	  */
	 void registerListener(int reseid,View mListener);
	 
	 public final static int ON_CLICK = 0X001;
	 
	 public final static int ON_CHECKED_CHANGE = 0X002;
	 
	 public final static int ON_LONG_CLICK = 0X003 ;
	 
	 public final static int ON_ITEM_CLICK = 0X004;
	 
	 public final static int ON_ITEM_TOUCH = 0X005;
	 
	 public final static int ON_TOUCH = 0X006;	
	 
	 public final static int ON_ITEM_LONG_TOUCH = 0X007;
	 
	 /**
	  * 拉动刷新（启动更新数据线程）
	  */
	 public final static int ON_PULL_TO_REFRESH = 0X008;
	
}
