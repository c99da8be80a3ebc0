/*
 * Mutable bean for a logged-in user, kept in the session under user, with login name, password,
 * role and admin fields. The tests read role from it: the admin session holds the super
 * administrator role name, and a user with one assigned role holds that role's name.
 */
package com.exam.dto;

/**
 * 登录用户，login.login 每个角色一行
 */
public class LoginDTO {
	private int id;
	private String loginName;
	private String password;
	private String role;
	private String admin;

	public int getId() {
		return this.id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getLoginName() {
		return this.loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getPassword() {
		return this.password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getRole() {
		return this.role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getAdmin() {
		return this.admin;
	}

	public void setAdmin(String admin) {
		this.admin = admin;
	}
}
