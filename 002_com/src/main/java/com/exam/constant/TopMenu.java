/*
 * Holds the string keys for top-menu sections. RoleController passes SYSTEM to view() as the
 * topMenu attribute.
 */
package com.exam.constant;

public interface TopMenu {
	static final String HOME = "home";
	static final String EXAM = "exam";
	static final String TRAIN = "train";
	static final String RESOURCE = "resource";
	static final String ACHIEVEMENT = "achievement";
	static final String SYSTEM = "system";
}
