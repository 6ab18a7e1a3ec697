/*
 * Gets the click listener set on a View by reading View's internal fields through reflection.
 * getParentView finds the View class object that declares the listener holder field.
 * getViewClickListener then reads that holder from the view, and reads the listener from the
 * holder.
 */
package com.jalvirex.framework.support.util;

import android.view.View;

import java.lang.reflect.Field;

/**
 * View公共反射工具类
 * 
 */
public class TKViewUtil {

	/**
	 * 沿继承链向上查找 View 类本身
	 * 
	 * @param childView
	 *            子View
	 */
	static Class<?> getParentView(View childView) {
		Class<?> parentView = null;
		try {
			parentView = childView.getClass().getSuperclass();
			// Walks up the superclasses until it reaches View itself, because getDeclaredField
			// only finds fields declared on that exact class.
			while (parentView != null && !parentView.equals(View.class)) {
				parentView = parentView.getSuperclass();
			}
		} catch (Throwable e) {
			e.printStackTrace();
			parentView = null;
		}
		return parentView;
	}

	/**
	 * 获取View的单击事件对象
	 * 
	 * @param view
	 *            传入一个View
	 */
	public static View.OnClickListener getViewClickListener(View view) {
		View.OnClickListener mClickListener = null;
		try {
			Field mListenerInfo = getParentView(view).getDeclaredField("mListenerInfo");
			mListenerInfo.setAccessible(true);
			Object mListenerInfoObject = mListenerInfo.get(view);
			Field mOnClickListener = mListenerInfoObject.getClass().getField("mOnClickListener");
			mOnClickListener.setAccessible(true);
			Object mOnClickListenerObject = mOnClickListener.get(mListenerInfoObject);
			if (mOnClickListenerObject != null) {
				mClickListener = (android.view.View.OnClickListener) mOnClickListenerObject;
			}
		} catch (Throwable e) {
			// Any reflection failure, such as a missing field or a null holder, is printed and
			// leaves the result null, as does a view with no listener set.
			e.printStackTrace();
		}
		return mClickListener;
	}
}
