/*
 * Checked exception carrying only a message; the tests expect it when an enterprise id contains a
 * non-digit.
 */
package com.cydalin.idap.net.API;

/**
 * 参数不合法
 */
public class IllegalParameterException extends Exception {

	public IllegalParameterException(String message) {
		super(message);
	}
}
