/*
 * Checked exception carrying only a message, raised when sending took too long.
 */
package com.cydalin.idap.net.API;

/**
 * 发送超时
 */
public class SendTimeoutException extends Exception {

	public SendTimeoutException(String message) {
		super(message);
	}
}
