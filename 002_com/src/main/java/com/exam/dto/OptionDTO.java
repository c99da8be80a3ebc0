/*
 * Mutable bean for one answer option: the owning question id, its text and a display tag. In the
 * exam page test, a four-option question has tags A, B, C, D in the order the options were
 * entered.
 */
package com.exam.dto;

/**
 * 试题的选项
 */
public class OptionDTO {
	private int questionId;
	private String content;
	private String tag;

	public int getQuestionId() {
		return this.questionId;
	}

	public void setQuestionId(int questionId) {
		this.questionId = questionId;
	}

	public String getContent() {
		return this.content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTag() {
		return this.tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
}
