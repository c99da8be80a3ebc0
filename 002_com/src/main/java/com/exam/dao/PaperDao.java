/*
 * Paper persistence, plus linking a question to a paper through a PaperQuestionDTO row. The paged
 * query takes rows to skip and a maximum, and count totals the same filter.
 */
package com.exam.dao;

import com.exam.dto.PaperDTO;
import com.exam.dto.PaperQuestionDTO;

import java.util.List;

public interface PaperDao {
	public void updatePaper(PaperDTO paperDTO);

	public void deletePaper(int id);
	
	public PaperDTO selectPaperById(int id);
	
	public int insertPaper(PaperDTO paperDTO);
	
	public void insertPaperQuestion(PaperQuestionDTO paperQuestionDTO);
	
	public List<PaperDTO> paperQuery(PaperDTO paperDTO, int start, int limit);
	
	public int count(PaperDTO paperDTO);
}
