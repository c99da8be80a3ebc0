/*
 * Immutable holder for one receiver's delivery status as read back from the gateway: the mobile
 * number, a numeric state and the time as text.
 */
package com.cydalin.idap.net.API;

/**
 * 一个接收人的短信发送状态
 */
public class ReceiverState {
	private String mobile;
	private Integer state;
	private String time;

	public ReceiverState(String mobile, Integer state, String time) {
		this.mobile = mobile;
		this.state = state;
		this.time = time;
	}

	public String getMobile() {
		return this.mobile;
	}

	public Integer getState() {
		return this.state;
	}

	public String getTime() {
		return this.time;
	}
}
