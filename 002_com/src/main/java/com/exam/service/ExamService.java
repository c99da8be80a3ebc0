package com.exam.service;

import com.exam.dao.ExamDao;
import com.exam.dto.ExamDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("examService")
public class ExamService {

	@Autowired
	private ExamDao examDao;

	/**
	 * 根据examId更新信息examDTO
	 * 
	 * @param examDTO
	 */
	public void updateExam(ExamDTO examDTO) {
		examDao.updateExam(examDTO);
	}

	/**
	 * 根据id删除信息
	 * 
	 * @param examDtoId
	 */
	public void deleteById(int examDtoId) {
		examDao.deleteExam(examDtoId);
	}

	/**
	 * 添加考试信息
	 * 
	 * @param examDTO
	 * @return
	 */
	public int insertExam(ExamDTO examDTO) {
		return examDao.insertExam(examDTO);
	}

	/**
	 * 根据id查询考试信息
	 * @param id
	 * @return
	 */
	public ExamDTO selectExamById(int id) {
		return examDao.selectExam(id);
	}

	/**
	 * 分页查询考试信息
	 * 
	 * @param examDTO
	 * @param start
	 * @param limit
	 * @return
	 */
	public List<ExamDTO> examQuery(ExamDTO examDTO, int start, int limit) {
		// start and limit go to the DAO unchanged, with no range check here.
		return examDao.examQuery(examDTO, start, limit);
	}

	public int count(ExamDTO examDTO) {
		// Uses the same filter as examQuery to give the total row count.
		return examDao.count(examDTO);
	}

}
