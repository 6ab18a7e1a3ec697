/*
 * Reports the size of a screen notch as a two-element array, width in [0] and height in [1], with
 * {0, 0} meaning no notch. getNotchDimensionPixelSize is the entry point. On API 28 and above it
 * reads the display cutout from the current activity's window insets. Below that it picks a vendor
 * probe through getDeviceBrand, and only if that vendor's has-notch check passes does it return
 * that vendor's size method. The vendor checks use a system property, a package-manager feature or
 * reflection into vendor classes, and reflection failures are logged and treated as no notch.
 */
package com.android.jalvirex.framework.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.SystemProperties;
import android.util.TypedValue;
import android.view.DisplayCutout;
import android.view.View;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.logger.Logger;

import java.lang.reflect.Method;
import java.util.List;

/** 刘海屏查询工具，支持华为、VIVO、OPPO、小米及 Android P 以上的系统接口 */
public final class NotchScreenUtil {
	public static final int DEVICE_BRAND_OPPO = 1;
	public static final int DEVICE_BRAND_HUAWEI = 2;
	public static final int DEVICE_BRAND_VIVO = 3;
	public static final int DEVICE_BRAND_XIAOMI = 4;

	/** 圆角
	 *
	 */
	public static final int ROUNDED_IN_SCREEN_VOIO = 0x00000008;
	/** 刘海
	 *
	 */
	public static final int NOTCH_IN_SCREEN_VOIO = 0x00000020;

	/**
	 * True only when the property reads exactly 1; an absent property falls back to 0 and so
	 * reports no notch.
	 */
	public static boolean hasNotchInScreenAtXaomi() {
		return SystemProperties.getInt("ro.miui.notch", 0) == 1;
	}

	/**
	 * Width stays 0. The height comes from the framework's status_bar_height dimension, and if
	 * that resource id is not found (0) the result stays {0, 0}.
	 */
	public static int[] getNotchSizeAtXiaomi(Context context) {
		int[] ret = new int[] { 0, 0 };
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			// 刘海屏的高度等于状态栏的高度
			ret[1] = context.getResources().getDimensionPixelSize(resourceId);
		}
		return ret;
	}

	/**
	 * Calls hasNotchInScreen on a vendor class loaded by name through the context's class loader.
	 * On devices without that class, the ClassNotFoundException is logged and false is returned.
	 */
	public static boolean hasNotchInScreenAtHuawei(Context context) {
		boolean ret = false;
		try {
			ClassLoader cl = context.getClassLoader();
			Class<?> HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
			Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
			ret = (Boolean) get.invoke(HwNotchSizeUtil);

			Logger.d("NotchScreenUtil", "this Huawei device has notch in screen？" + ret);
		} catch (ClassNotFoundException e) {
			Logger.e("NotchScreenUtil", "hasNotchInScreen ClassNotFoundException", e);
		} catch (NoSuchMethodException e) {
			Logger.e("NotchScreenUtil", "hasNotchInScreen NoSuchMethodException", e);
		} catch (Exception e) {
			Logger.e("NotchScreenUtil", "hasNotchInScreen Exception", e);
		}
		return ret;
	}

	/**
	 * Returns the array produced by the vendor's getNotchSize unchanged; any reflection failure is
	 * logged and the {0, 0} default comes back from the finally block.
	 */
	public static int[] getNotchSizeAtHuawei(Context context) {
		int[] ret = new int[] { 0, 0 };
		try {
			try {
				ClassLoader cl = context.getClassLoader();
				Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
				// 刘海的宽和高分别对应ret[0]和ret[1]的值
				Method get = HwNotchSizeUtil.getMethod("getNotchSize");
				ret = (int[]) get.invoke(HwNotchSizeUtil);
			} catch (ClassNotFoundException e) {
				Logger.e("test", "getNotchSize ClassNotFoundException");
			} catch (NoSuchMethodException e) {
				Logger.e("test", "getNotchSize NoSuchMethodException");
			} catch (Exception e) {
				Logger.e("test", "getNotchSize Exception");
			}
		} finally {
			return ret;
		}
	}

	/**
	 * Answers from a package-manager system feature flag, with no reflection or logging.
	 */
	public static boolean hasNotchInScreenAtOppo(Context context) {
		boolean hasNotch = context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
		return hasNotch;
	}

	public static int[] getNotchSizeAtOppo() {
		int[] ret = new int[] { 0, 0 };
		// 刘海的宽和高分别对应ret[0]和ret[1]的值，刘海高固定为80px
		ret[1] = 80;
		return ret;
	}

	/**
	 * Asks the vendor feature class, loaded by reflection, whether feature NOTCH_IN_SCREEN_VOIO is
	 * supported; any reflection failure is logged and yields false.
	 */
	public static boolean hasNotchInScreenAtVivo(Context context) {
		boolean ret = false;
		try {
			ClassLoader cl = context.getClassLoader();
			Class<?> FtFeature = cl.loadClass("com.util.FtFeature");
			Method get = FtFeature.getMethod("isFeatureSupport", int.class);
			ret = (Boolean) get.invoke(FtFeature, NOTCH_IN_SCREEN_VOIO);

			Logger.d("NotchScreenUtil", "this VIVO device has notch in screen？" + ret);
		} catch (ClassNotFoundException e) {
			Logger.e("NotchScreenUtil", "hasNotchInScreen ClassNotFoundException", e);
		} catch (NoSuchMethodException e) {
			Logger.e("NotchScreenUtil", "hasNotchInScreen NoSuchMethodException", e);
		} catch (Exception e) {
			Logger.e("NotchScreenUtil", "hasNotchInScreen Exception", e);
		}
		return ret;
	}

	public static int[] getNotchSizeAtVivo(Context context) {
		int[] ret = new int[] { 0, 0 };
		// 刘海的宽和高分别对应ret[0]和ret[1]的值，刘海高固定为32dp
		ret[1] = dp2px(context, 32);
		return ret;
	}

	/**
	 * applyDimension scales by display density and the cast truncates, e.g. 32 dp at density 2.75
	 * gives 88 px, and 10 dp at 2.75 gives 27.5, which becomes 27.
	 */
	private static int dp2px(Context context, int dpValue) {
		int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
		return px;
	}

	/** 获取手机品牌，未识别的品牌返回0 */
	@SuppressLint("DefaultLocale")
	public static int getDeviceBrand() {
		int deviceBrand = DEVICE_BRAND_OPPO;
		// Upper-cased with the default locale, then tested by substring in the order below, so the
		// first match wins; e.g. a brand of "generic" matches nothing and yields 0.
		String brand = android.os.Build.BRAND.trim().toUpperCase();
		if (brand.contains("HUAWEI")) {
			deviceBrand = DEVICE_BRAND_HUAWEI;
			Logger.d("device brand", "HUAWEI");
		} else if (brand.contains("OPPO")) {
			deviceBrand = DEVICE_BRAND_OPPO;
			Logger.d("device brand", "OPPO");
		} else if (brand.contains("VIVO")) {
			deviceBrand = DEVICE_BRAND_VIVO;
			Logger.d("device brand", "VIVO");
		} else if (brand.contains("XIAOMI") || brand.contains("Xiaomi")) {
			deviceBrand = DEVICE_BRAND_XIAOMI;
		} else {
			// 0 equals no DEVICE_BRAND_ constant, so getNotchDimensionPixelSize falls through to
			// {0, 0}.
			deviceBrand = 0;
		}
		return deviceBrand;
	}


	/**
	 * 查询刘海屏尺寸，X:宽,Y:高，没有刘海时返回 {0, 0}
	 * @return 刘海的宽和高
	 */
	public static int[] getNotchDimensionPixelSize(Context context) {
		if (Build.VERSION.SDK_INT >= 28) {
			// The decor view comes from the activity JalvirexInitializer currently tracks, not
			// from the passed context; root insets are null while the view is not attached, which
			// returns {0, 0}.
			View rootView = JalvirexInitializer.getInstance().getCurActivity().getWindow().getDecorView();
			if(rootView == null || rootView.getRootWindowInsets() == null){
				return new int[] { 0, 0 };
			}
			DisplayCutout cutout = rootView.getRootWindowInsets().getDisplayCutout();
			if(cutout == null){
				return new int[] { 0, 0 };
			}

			List<Rect> rects = null;
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				//取到刘海数据
				rects = cutout.getBoundingRects();
			}
			if (rects == null || rects.size() == 0) {
				//没有刘海
				return new int[] { 0, 0 };
			} else {
				// Only the first bounding rect is measured; e.g. left 400, top 0, right 680,
				// bottom 90 gives {280, 90}.
				Rect rect = rects.get(0);
				final int[] ret = new int[] { 0, 0 };

				ret[0] = rect.right - rect.left;  //刘海宽
				ret[1] = rect.bottom - rect.top;  //刘海高
				return ret;
			}
		} else {
			//低于 android P
			if (DEVICE_BRAND_HUAWEI == getDeviceBrand() && hasNotchInScreenAtHuawei(context)) {
				return getNotchSizeAtHuawei(context);
			} else if (DEVICE_BRAND_XIAOMI == getDeviceBrand() && hasNotchInScreenAtXaomi()) {
				return getNotchSizeAtXiaomi(context);
			} else if (DEVICE_BRAND_OPPO == getDeviceBrand() && hasNotchInScreenAtOppo(context)) {
				return getNotchSizeAtOppo();
			} else if (DEVICE_BRAND_VIVO == getDeviceBrand() && hasNotchInScreenAtVivo(context)) {
				return getNotchSizeAtVivo(context);
			}
		}
		return new int[] { 0, 0 };
	}

}
