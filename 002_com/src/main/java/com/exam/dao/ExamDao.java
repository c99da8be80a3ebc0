/*
 * Exam persistence: update, delete and lookup by id, an insert that returns an int, and a paged
 * query with its count.
 */
package com.exam.dao;

import com.exam.dto.ExamDTO;

import java.util.List;

public interface ExamDao {
	public void updateExam(ExamDTO examDTO);
	
	public void deleteExam(int id);
	
	public int insertExam(ExamDTO examDTO);
	
	public ExamDTO selectExam(int id);
	
	public List<ExamDTO> examQuery(ExamDTO examDTO, int start, int limit);
	
	public int count(ExamDTO examDTO);
}
