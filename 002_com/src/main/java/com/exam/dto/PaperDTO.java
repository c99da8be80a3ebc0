/*
 * Mutable bean for a test paper. singleQuestion holds question ids such as 3;4 for two questions.
 * singlePoint is a score kept as text; the tests save a paper with singlePoint 5 and read its id
 * and name back from paperQuery.json.
 */
package com.exam.dto;

/**
 * 试卷；singleQuestion 为以分号分隔的试题id
 */
public class PaperDTO {
	private int id;
	private String name;
	private String singleQuestion;
	private String singlePoint;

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

	public String getSingleQuestion() {
		return this.singleQuestion;
	}

	public void setSingleQuestion(String singleQuestion) {
		this.singleQuestion = singleQuestion;
	}

	public String getSinglePoint() {
		return this.singlePoint;
	}

	public void setSinglePoint(String singlePoint) {
		this.singlePoint = singlePoint;
	}
}
