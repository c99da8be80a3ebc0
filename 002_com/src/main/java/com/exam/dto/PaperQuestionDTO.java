/*
 * Mutable bean linking a paper id to a question id with a score. All three are kept as strings,
 * unlike the int ids on PaperDTO and QuestionDTO.
 */
package com.exam.dto;

/**
 * 试卷与试题的关联及分值
 */
public class PaperQuestionDTO {
	private String paperId;
	private String questionId;
	private String point;

	public String getPaperId() {
		return this.paperId;
	}

	public void setPaperId(String paperId) {
		this.paperId = paperId;
	}

	public String getQuestionId() {
		return this.questionId;
	}

	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}

	public String getPoint() {
		return this.point;
	}

	public void setPoint(String point) {
		this.point = point;
	}
}
