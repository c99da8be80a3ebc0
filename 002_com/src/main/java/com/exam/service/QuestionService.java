package com.exam.service;

import com.exam.dao.QuestionDao;
import com.exam.dto.OptionDTO;
import com.exam.dto.QuestionDTO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("questionService")
public class QuestionService {

	@Autowired
	private QuestionDao questionDao;

	/**
	 * 根据questionId更新信息questionDTO
	 * 
	 * @param questionDTO
	 */
	public void updateQuestion(QuestionDTO questionDTO) {
		questionDao.updateQuestion(questionDTO);
	}

	/**
	 * 根据id删除信息
	 * 
	 * @param questionDtoId
	 */
	public void deleteById(int questionDtoId) {
		questionDao.deleteQuestion(questionDtoId);
	}

	/**
	 * 根据试卷id查询多个问题
	 * 
	 * @param id
	 * @return
	 */
	public List<QuestionDTO> selectQuestionByPaperId(int id) {
		// Returns every question linked to the given paper id.
		return questionDao.selectQuestionByPaperId(id);
	}

	/**
	 * 根据问题ID查询多个选择项
	 * 
	 * @param questionId
	 * @return
	 */
	public ArrayList<OptionDTO> selectOptionById(int questionId) {
		// Returns the concrete ArrayList type that the DAO returns.
		return questionDao.selectOptionById(questionId);
	}

	/**
	 * 保存Question信息
	 * 
	 * @param questionDTO
	 * @return
	 */
	public int insertQuestion(QuestionDTO questionDTO) {
		return questionDao.insertQuestion(questionDTO);
	}

	/**
	 * 保存optionDTO
	 * 
	 * @param optionDTO
	 */
	public void insertOption(OptionDTO optionDTO) {
		// Stores one option per call.
		questionDao.insertOption(optionDTO);
	}

	/**
	 * 分页多条件查询
	 * 
	 * @param questionDTO
	 * @param start
	 * @param limit
	 * @return
	 */
	public List<QuestionDTO> questionQuery(QuestionDTO questionDTO, int start,
			int limit) {
		// start and limit go to the DAO unchanged, with no range check here.
		return questionDao.questionQuery(questionDTO, start, limit);
	}
	
	/**
	 * 查询总数量
	 * @param questionDTO
	 * @return
	 */
	public int count(QuestionDTO questionDTO){
		// Uses the same filter as questionQuery to give the total count.
		return questionDao.count(questionDTO);
	}

}
