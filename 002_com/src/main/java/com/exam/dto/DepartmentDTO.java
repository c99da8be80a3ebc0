/*
 * Mutable bean holding a department id and name; the tests read both back from department query
 * results.
 */
package com.exam.dto;

/**
 * 部门
 */
public class DepartmentDTO {
	private int id;
	private String name;

	public int getId() {
		return this.id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
