/*
 * Maps question and option operations to statements in the question namespace. Questions are
 * inserted with question.insert, which returns the generated key. Options are written one at a
 * time and read back by id.
 */
package com.exam.dao.impl;

import com.exam.dao.QuestionDao;
import com.exam.dto.OptionDTO;
import com.exam.dto.QuestionDTO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;
import org.springframework.stereotype.Repository;

@Repository("questionDao")
public class QuestionDaoImpl extends SqlMapClientDaoSupport implements QuestionDao {

	@Override
	public void updateQuestion(QuestionDTO questionDTO) {
		getSqlMapClientTemplate().update("question.updateById", questionDTO);
	}

	@Override
	public void deleteQuestion(int id) {
		getSqlMapClientTemplate().delete("question.deleteById", id);
	}

	@Override
	public int insertQuestion(QuestionDTO questionDTO) {
		// The returned key is cast to Integer, so a statement that yields no key fails on
		// unboxing.
		return (Integer) getSqlMapClientTemplate().insert("question.insert", questionDTO);
	}

	/**
	 * The raw list from the template is returned as List<QuestionDTO> without a cast, so the
	 * element type is taken on trust.
	 */
	@Override
	public List<QuestionDTO> selectQuestionByPaperId(int id) {
		return this.getSqlMapClientTemplate().queryForList("question.selectQuestionByPaperId",id);
	}

	/**
	 * The cast succeeds only when the list that iBATIS returns is an ArrayList. Any other List
	 * type throws ClassCastException.
	 */
	@Override
	public ArrayList<OptionDTO> selectOptionById(int id) {
		return (ArrayList<OptionDTO>) this.getSqlMapClientTemplate().queryForList("question.selectOptionById",id);
	}

	@Override
	public void insertOption(OptionDTO optionDTO) {
		getSqlMapClientTemplate().insert("question.insertOption", optionDTO);
	}

	/**
	 * The filter DTO goes to question.questionQuery. start rows are skipped, and at most limit
	 * rows are returned.
	 */
	@Override
	public List<QuestionDTO> questionQuery(QuestionDTO questionDTO, int start, int limit) {
		List<QuestionDTO> questionList = (List<QuestionDTO>) this.getSqlMapClientTemplate().queryForList("question.questionQuery", questionDTO, start, limit);
		return questionList;
	}

	/**
	 * The count statement must return an integer, because its result is cast to Integer and then
	 * unboxed.
	 */
	@Override
	public int count(QuestionDTO questionDTO) {
		return (Integer) this.getSqlMapClientTemplate().queryForObject("question.countQuestion",questionDTO);
	}

}
