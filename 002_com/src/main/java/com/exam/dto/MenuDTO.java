/*
 * Mutable bean carrying an int id and a string topId, both plain get/set pairs.
 */
package com.exam.dto;

/**
 * 菜单查询条件：用户id和顶级菜单
 */
public class MenuDTO {
	private int id;
	private String topId;

	public int getId() {
		return this.id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTopId() {
		return this.topId;
	}

	public void setTopId(String topId) {
		this.topId = topId;
	}
}
