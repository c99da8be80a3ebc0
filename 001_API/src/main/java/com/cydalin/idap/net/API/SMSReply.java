/*
 * Immutable holder for one reply sent back from a mobile phone. The enterprise id and reply id are
 * stored but have no getter, so callers can read only the mobile number, time and content.
 */
package com.cydalin.idap.net.API;

/**
 * 手机回复的短信
 */
public class SMSReply {
	private String enterpriseId;
	private String replyId;
	private String mobile;
	private String time;
	private String content;

	public SMSReply(String enterpriseId, String replyId, String mobile,
			String time, String content) {
		this.enterpriseId = enterpriseId;
		this.replyId = replyId;
		this.mobile = mobile;
		this.time = time;
		this.content = content;
	}

	public String getMobile() {
		return this.mobile;
	}

	public String getTime() {
		return this.time;
	}

	public String getContent() {
		return this.content;
	}
}
