/*
 * Checked exception whose only state is the message passed to its constructor.
 */
package com.cydalin.idap.net.API;

/**
 * 连接网关失败
 */
public class EMAConnectionException extends Exception {

	public EMAConnectionException(String message) {
		super(message);
	}
}
