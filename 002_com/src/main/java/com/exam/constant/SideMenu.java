/*
 * Holds the string keys for side-menu entries. RoleController passes these to view() as the
 * sideMenu model attribute.
 */
package com.exam.constant;

public interface SideMenu {
	static final String WELCOME = "welcome";
	static final String USER_MANAGEMENT = "userManagement";
	static final String ROLE_MANAGEMENT = "roleManagement";
	/**
	 * Has the same text as the literal "departmentMgmt" that DepartmentController passes to
	 * view(), so change both together.
	 */
	static final String DEPARTMENT_MANAGEMENT = "departmentMgmt";
	static final String EXAM_MANAGEMENT = "examManagement";
	static final String PAPER_MANAGEMENT = "paperManagement";
	static final String QUESTION_MANAGEMENT = "questionManagement";
}
