package com.jalvirex.framework.support.util;

/**
 * 字符串工具。
 */
public class TKStringUtils {

	/**
	 * 去掉空格、制表符、回车和换行；null 返回 ""。
	 */
	public static String replaceBlank(String str) {
		// \s matches spaces, tabs and line breaks, so "a b\n" becomes "ab".
		return str == null ? "" : str.replaceAll("\\s*|\t|\r|\n", "");
	}
}
