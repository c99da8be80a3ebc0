/*
 * Static lookup table from three-character gateway error codes to their description texts, filled
 * once when the class loads.
 */
package com.cydalin.idap.net.API;

import java.util.HashMap;
import java.util.Map;

/**
 * 网关返回的三位错误码及其说明
 */
public class PraseError {

	public static final Map<String, String> errorMap = new HashMap<String, String>();

	static {
		errorMap.put("101", "企业代码错误");
		errorMap.put("102", "密码错误");
		errorMap.put("103", "参数不完整");
	}
}
