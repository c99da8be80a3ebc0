/*
 * Question persistence together with question options. Questions can be fetched by paper id and
 * options by an id, and options are inserted apart from their question. questionQuery pages by
 * start and limit, and count totals the same filter.
 */
package com.exam.dao;

import com.exam.dto.OptionDTO;
import com.exam.dto.QuestionDTO;

import java.util.ArrayList;
import java.util.List;

public interface QuestionDao {
	public void updateQuestion(QuestionDTO questionDTO);
	
	public void deleteQuestion(int id);
	
	public int insertQuestion(QuestionDTO questionDTO);
	
	public List<QuestionDTO> selectQuestionByPaperId(int id);
	
	public ArrayList<OptionDTO> selectOptionById(int id);
	
	public void insertOption(OptionDTO optionDTO);
	
	public List<QuestionDTO> questionQuery(QuestionDTO questionDTO, int start, int limit);
	
	public int count(QuestionDTO questionDTO);
}
