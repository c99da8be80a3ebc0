/*
 * Turns a string into its MD5 digest written in hex through one static method, encoding the text
 * as UTF-8 first. A null text throws NullPointerException.
 */
package com.exam.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密，密码以32位小写十六进制保存
 */
public class MD5 {

	/**
	 * 取得字符串(UTF-8)的MD5值
	 * 
	 * @param text
	 * @return 32位十六进制字符串
	 */
	public static String GetMD5Code(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder buf = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xFF turns a signed byte such as -1 into 255, so it prints as ff.
				// %02x pads values below 16, giving 0a instead of a. Each of the 16 digest bytes
				// therefore yields two characters.
				buf.append(String.format("%02x", b & 0xFF));
			}
			return buf.toString();
		} catch (NoSuchAlgorithmException e) {
			// Both checked exceptions are wrapped because every Java platform must provide MD5 and
			// UTF-8.
			throw new IllegalStateException(e);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
