/*
 * Mutable bean for a user account. When saving, selectedRoles carries the chosen role codes as
 * comma-separated text such as 1,2. In query results, roles holds the role names joined with 、
 * into one string. The tests expect a save with an empty selectedRoles to report failure.
 */
package com.exam.dto;

/**
 * 用户
 */
public class UserDTO {
	private int id;
	private String loginName;
	private String password;
	private String selectedRoles;
	private String roles;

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

	public String getSelectedRoles() {
		return this.selectedRoles;
	}

	public void setSelectedRoles(String selectedRoles) {
		this.selectedRoles = selectedRoles;
	}

	public String getRoles() {
		return this.roles;
	}

	public void setRoles(String roles) {
		this.roles = roles;
	}
}
