/*
 * Carries a role's numeric code, name and node ids between layers; setters store values unchecked,
 * so unset fields stay 0 or null.
 */
package com.exam.dto;

/**
 * 角色；nodeIds 为以逗号分隔的权限（侧边菜单）代码
 */
public class RoleDTO {
	private int code;
	private String name;
	/**
	 * Held as one raw string; callers must split the separators themselves.
	 */
	private String nodeIds;

	public int getCode() {
		return this.code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNodeIds() {
		return this.nodeIds;
	}

	public void setNodeIds(String nodeIds) {
		this.nodeIds = nodeIds;
	}
}
