/*
 * Maps paper operations to the paper namespace. insertPaper returns the generated key, while
 * insertPaperQuestion writes a link row and discards what the insert returns.
 */
package com.exam.dao.impl;

import com.exam.dao.PaperDao;
import com.exam.dto.PaperDTO;
import com.exam.dto.PaperQuestionDTO;

import java.util.List;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;
import org.springframework.stereotype.Repository;

@Repository("paperDao")
public class PaperDaoImpl extends SqlMapClientDaoSupport implements PaperDao {

	@Override
	public void updatePaper(PaperDTO paperDTO) {
		getSqlMapClientTemplate().update("paper.updateById", paperDTO);
	}

	@Override
	public void deletePaper(int id) {
		getSqlMapClientTemplate().delete("paper.deleteById", id);
	}

	/**
	 * Returns null when the id matches no paper.
	 */
	@Override
	public PaperDTO selectPaperById(int id) {
		return (PaperDTO) this.getSqlMapClientTemplate().queryForObject("paper.selectPaperById",id);
	}

	/**
	 * The key is cast to Integer, so a null key fails on unboxing to int.
	 */
	@Override
	public int insertPaper(PaperDTO paperDTO) {
		return (Integer) getSqlMapClientTemplate().insert("paper.insertPaper", paperDTO);
	}

	@Override
	public void insertPaperQuestion(PaperQuestionDTO paperQuestionDTO) {
		getSqlMapClientTemplate().insert("paper.insertPaperQuestion", paperQuestionDTO);
	}

	/**
	 * Pages with skip and max: start rows are skipped, then at most limit rows are read.
	 */
	@Override
	public List<PaperDTO> paperQuery(PaperDTO paperDTO, int start, int limit) {
		List<PaperDTO> paperList = (List<PaperDTO>) this.getSqlMapClientTemplate().queryForList("paper.paperQuery", paperDTO, start, limit);
		return paperList;
	}

	/**
	 * Counts with paper.countPaper on the same filter DTO that paperQuery takes.
	 */
	@Override
	public int count(PaperDTO paperDTO) {
		return (Integer) this.getSqlMapClientTemplate().queryForObject("paper.countPaper",paperDTO);
	}
}
