/*
 * Mutable bean for one exam: its id, name, the id of the paper it uses, begin and end times, and a
 * status string. The tests fill it through exam/save.json and read it back from examQuery.json.
 * The exam page also exposes it in its model as examInfo.
 */
package com.exam.dto;

import java.util.Date;

/**
 * 考试
 */
public class ExamDTO {
	private int id;
	private String name;
	private int paperId;
	private Date beginDate;
	private Date endDate;
	/**
	 * A newly saved exam is listed with status "1".
	 */
	private String status;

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

	public int getPaperId() {
		return this.paperId;
	}

	public void setPaperId(int paperId) {
		this.paperId = paperId;
	}

	public Date getBeginDate() {
		return this.beginDate;
	}

	public void setBeginDate(Date beginDate) {
		this.beginDate = beginDate;
	}

	public Date getEndDate() {
		return this.endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
