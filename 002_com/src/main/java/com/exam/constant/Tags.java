/*
 * Shared option letters, indexed so that entry 1 is A and entry 8 is H.
 */
package com.exam.constant;

public interface Tags {
	// 选项标签，下标从1开始
	static final String[] OPTION_LETTERS = { "", "A", "B", "C", "D", "E", "F", "G", "H" };
}
