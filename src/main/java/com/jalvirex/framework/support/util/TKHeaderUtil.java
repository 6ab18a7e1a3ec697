/*
 * Builds the fixed companyId and systemId request headers.
 */
package com.jalvirex.framework.support.util;

import java.util.HashMap;

/**
 * 请求头工具。
 */
public class TKHeaderUtil {

	/**
	 * 综合业务（ZHYW）服务的请求头：companyId 与 systemId。
	 */
	public static HashMap<String, String> getZHYWHeader() {
		// Each call returns a new map, so a caller can add entries without changing the headers
		// that later callers get.
		HashMap<String, String> header = new HashMap<>();
		header.put("companyId", "JALVIREX");
		header.put("systemId", "ZHYW");
		return header;
	}
}
