/*
 * Checked exception carrying only a message, raised for a message that could not be sent.
 */
package com.cydalin.idap.net.API;

/**
 * 短信发送失败
 */
public class SendFailException extends Exception {

	public SendFailException(String message) {
		super(message);
	}
}
