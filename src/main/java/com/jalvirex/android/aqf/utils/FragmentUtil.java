package com.jalvirex.android.aqf.utils;

import android.support.v4.app.FragmentManager;

/**
 * Overloads cover the support and platform FragmentManager types. Returns true only when a
 * fragment with the tag is found.
 */
public class FragmentUtil {

	
	/**
	 * 是否已经添加到FragmentManager
	 * @param manager FragmentManager
	 * @param tag fragment
	 * @return
	 */
	public static boolean isAddToManager(FragmentManager manager, String tag){
		return manager.findFragmentByTag(tag) != null;
	}


	/**
	 * 是否已经添加到FragmentManager
	 * @param manager FragmentManager
	 * @param tag fragment
	 * @return
	 */
	public static boolean isAddToManager(android.app.FragmentManager manager, String tag){
		return manager.findFragmentByTag(tag) != null;
	}

}
