/*
 * Checked exception carrying only a message; the tests expect the gateway's error description as
 * that message.
 */
package com.cydalin.idap.net.API;

/**
 * 登录网关失败
 */
public class LoginFailException extends Exception {

	public LoginFailException(String message) {
		super(message);
	}
}
