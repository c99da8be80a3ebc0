/*
 * Maps exam operations onto statements in the exam namespace, with exam.examQuery and
 * exam.countExam as the listing pair.
 */
package com.exam.dao.impl;

import com.exam.dao.ExamDao;
import com.exam.dto.ExamDTO;

import java.util.List;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;
import org.springframework.stereotype.Repository;

@Repository("examDao")
public class ExamDaoImpl extends SqlMapClientDaoSupport implements ExamDao {

	@Override
	public void updateExam(ExamDTO examDTO) {
		getSqlMapClientTemplate().update("exam.updateById", examDTO);
	}

	@Override
	public void deleteExam(int id) {
		getSqlMapClientTemplate().delete("exam.deleteById", id);
	}

	/**
	 * Returns the generated key cast to Integer. A null key fails on unboxing to int.
	 */
	@Override
	public int insertExam(ExamDTO examDTO) {
		return (Integer) getSqlMapClientTemplate().insert("exam.insertExam", examDTO);
	}
	
	/**
	 * queryForObject gives null when no row matches, so an unknown id returns null.
	 */
	@Override
	public ExamDTO selectExam(int id) {
		ExamDTO exam = (ExamDTO) getSqlMapClientTemplate().queryForObject("exam.selectExam", id);
		return exam;
	}
	
	/**
	 * The filter DTO is passed whole to exam.examQuery. start rows are skipped, and at most limit
	 * rows are returned.
	 */
	@Override
	public List<ExamDTO> examQuery(ExamDTO examDTO, int start, int limit) {
		List<ExamDTO> examList = (List<ExamDTO>) this.getSqlMapClientTemplate().queryForList("exam.examQuery", examDTO, start, limit);
		return examList;
	}

	@Override
	public int count(ExamDTO examDTO) {
		return (Integer) this.getSqlMapClientTemplate().queryForObject("exam.countExam",examDTO);
	}

}
