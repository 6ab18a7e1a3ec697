/*
 * Turns raw device-tilt readings into four screen orientations and broadcasts each change to
 * registered listeners. The singleton's constructor enables one OrientationEventListener on the
 * initializer's context, so sensor updates start with the first getInstance call. Each reading is
 * bucketed by degree, and listeners are notified only when the bucket differs from the last one,
 * together with whether the system auto-rotate setting is on.
 */
package com.android.jalvirex.framework.util;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

import com.android.thinkive.framework.JalvirexInitializer;

import java.util.ArrayList;

public class OrientationChangedHelper {

	private static OrientationChangedHelper mSensorHelper;
	
	/**
	 * Registration order is notification order. The same listener can be added twice and is then
	 * called twice, and remove drops only its first occurrence.
	 */
	private ArrayList<OrientationChangedListener> rotationVectorListeners = new ArrayList<OrientationChangedListener>();
	
	public interface OrientationChangedListener {
		/** 角度改变刷新UI
		 *
		 * @param isRotate 是否允许旋转
		 * @param orientation 1表示屏幕竖立； 8表示屏幕逆时针旋转90度; 0表示屏幕顺时针旋转90度; 9表示屏幕倒置 */
		void onOrientationChanged(boolean isRotate,int orientation);
	}
	
	public static OrientationChangedHelper getInstance() {
		if (mSensorHelper == null) {
			synchronized (OrientationChangedHelper.class) {
				if (mSensorHelper == null) {
					mSensorHelper = new OrientationChangedHelper();
				}
			}
		}
		return mSensorHelper;
	}

	private OrientationChangedHelper(){

		new MyOrientoinListener(JalvirexInitializer.getInstance().getContext()).enable(); //启用监听
	}

	/** 1--为自动旋转打开（即默认保持竖屏状态，但可以通过传感器的检测自动旋转至横屏）。0--为自动旋转关闭（即保持当前屏幕方向不变，竖屏或横屏）。 */
	public int getRotationStatus(){
		// Stays 0 when the setting is missing, so callers then see auto-rotate as off.
		int status = 0;
		try
		{
			status = Settings.System.getInt(JalvirexInitializer.getInstance().getContext().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
		}
		catch (Settings.SettingNotFoundException e)
		{
			e.printStackTrace();
		}
		return status;
	}

	public void registerRotationListener(OrientationChangedListener lis){
		rotationVectorListeners.add(lis);
	}
	
	public void unRegisterRotationListener(OrientationChangedListener lis){
		rotationVectorListeners.remove(lis);
	}

	private class MyOrientoinListener extends OrientationEventListener {

		/**
		 * Starts as portrait, so a first reading in the portrait range fires no callback.
		 */
		private int currentOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;


		private MyOrientoinListener(Context context){
			super(context);
		}

		@Override
		public void onOrientationChanged(int orientation){
			// Read on every reading, before the bucket test; isRotate is true only when it equals
			// 1.
			int status = getRotationStatus();
			// Parsed as (0 <= o < 45) || o > 315. The -1 reported for a flat device therefore
			// matches no branch, and neither do the exact boundaries 45, 135, 225 and 315, so the
			// last orientation is kept.
			if(orientation >= 0 && orientation < 45 || orientation > 315){
				// 设置竖屏
				if(currentOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
					for (int i = 0;i < rotationVectorListeners.size(); i++) {
						OrientationChangedListener changedListener = rotationVectorListeners.get(i);
						changedListener.onOrientationChanged(status == 1,ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					}
					currentOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
				}
			}
			else if(orientation > 225 && orientation < 315){
				// 设置横屏
				if(currentOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
					for (int i = 0;i < rotationVectorListeners.size(); i++) {
						OrientationChangedListener changedListener = rotationVectorListeners.get(i);
						changedListener.onOrientationChanged(status == 1,ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					}
					currentOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
				}
			}
			else if(orientation > 45 && orientation < 135){
				// 设置反向横屏
				if(currentOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE){
					for (int i = 0;i < rotationVectorListeners.size(); i++) {
						OrientationChangedListener changedListener = rotationVectorListeners.get(i);
						changedListener.onOrientationChanged(status == 1,ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
					}
					currentOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
				}
			}
			else if(orientation > 135 && orientation < 225){
				// 设置反向竖屏
				if(currentOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT){
					for (int i = 0;i < rotationVectorListeners.size(); i++) {
						OrientationChangedListener changedListener = rotationVectorListeners.get(i);
						changedListener.onOrientationChanged(status == 1,ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
					}
					currentOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
				}
			}
		}
	}
}
