/*
 * Mutable bean for a question: its id, text, option count as a string, and its list of options.
 * The tests create questions with num 3 and 4 and expect the exam page to return exactly that many
 * options for each. options is null until it is set.
 */
package com.exam.dto;

import java.util.ArrayList;

/**
 * 试题；num 为选项个数
 */
public class QuestionDTO {
	private int id;
	private String content;
	private String num;
	private ArrayList<OptionDTO> options;

	public int getId() {
		return this.id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getContent() {
		return this.content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getNum() {
		return this.num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public ArrayList<OptionDTO> getOptions() {
		return this.options;
	}

	public void setOptions(ArrayList<OptionDTO> options) {
		this.options = options;
	}
}
