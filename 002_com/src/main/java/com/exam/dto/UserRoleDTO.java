/*
 * Mutable bean pairing one user id with one role code; the role code is an Integer and may be
 * null.
 */
package com.exam.dto;

/**
 * 用户与角色的关联
 */
public class UserRoleDTO {
	private int userId;
	private Integer roleCode;

	public int getUserId() {
		return this.userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public Integer getRoleCode() {
		return this.roleCode;
	}

	public void setRoleCode(Integer roleCode) {
		this.roleCode = roleCode;
	}
}
