/*
 * Checked exception carrying only a message; the tests expect it for malformed or unaccepted
 * mobile numbers.
 */
package com.cydalin.idap.net.API;

/**
 * 手机号码错误
 */
public class WrongTelnumException extends Exception {

	public WrongTelnumException(String message) {
		super(message);
	}
}
