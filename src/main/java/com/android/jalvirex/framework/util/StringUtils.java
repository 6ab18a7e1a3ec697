package com.android.jalvirex.framework.util;

import android.text.TextUtils;

import com.jalvirex.framework.support.util.TKStringUtils;

public class StringUtils extends TKStringUtils {

		/** GBK编码获取字节数组，不支持GBK时使用默认编码
		 *
		 * @param value 待转换字符串
		 * @return 字节数组 */
		public static byte[] getBytesGBK(String value) {
				byte[] gbkByte;
				try {
						gbkByte = value.getBytes("GBK");
				} catch (Exception e) {
						gbkByte = value.getBytes();
				}
				return gbkByte;
		}

		/** String字符串是否非空判断 String：非null和非“null”字符串
		 *
		 * @param str 待判断字符串
		 * @return 非空时返回 true */
		public static boolean isNotEmptyAsString(String str) {
				return !TextUtils.isEmpty(str) && !"null".equals(str);
		}

		/** 将字符转换为double型数字 如果字符为""或null，返回默认值0
		 *
		 * @param str
		 *            待转换字符串
		 * @return double数字 */
		public static double parseDouble(String str) {
				double num = 0;
				if (isNotEmptyAsString(str)) {
						try {
								num = Double.parseDouble(str);
						} catch (Exception e) {
						}
				}
				return num;
		}

		/** 将字符转换为float型数字 如果字符为""或null，返回默认值0
		 *
		 * @param str
		 *            待转换字符串
		 * @return float数字 */
		public static float parseFloat(String str) {
				float num = 0;
				if (isNotEmptyAsString(str)) {
						try {
								num = Float.parseFloat(str);
						} catch (Exception e) {
						}
				}
				return num;
		}

		/** 将字符转换为int型数字 如果字符为""或null，返回默认值0
		 *
		 * @param str
		 *            待转换字符串
		 * @return int数字 */
		public static int parseInt(String str) {
				int num = 0;
				if (isNotEmptyAsString(str)) {
						try {
								num = Integer.parseInt(str);
						} catch (Exception e) {
						}
				}
				return num;
		}

		/** 将字符转换为long型数字 如果字符为""或null，返回默认值0
		 *
		 * @param str
		 *            待转换字符串
		 * @return long数字 */
		public static long parseLong(String str) {
				long num = 0;
				if (isNotEmptyAsString(str)) {
						try {
								num = Long.parseLong(str);
						} catch (Exception e) {
						}
				}
				return num;
		}
}
