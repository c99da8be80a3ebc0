/*
 * Prints a debug message to standard output, one line per call.
 */
package com.cydalin.idap.net.API;

/**
 * 调试输出
 */
public class Debug {

	public static void println(String message) {
		System.out.println(message);
	}
}
