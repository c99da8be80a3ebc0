package com.exam.service;

import com.exam.dao.PaperDao;
import com.exam.dto.PaperDTO;
import com.exam.dto.PaperQuestionDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("paperService")
public class PaperService {

	@Autowired
	private PaperDao paperDao;

	/**
	 * 根据paperId更新信息paperDTO
	 * 
	 * @param paperDTO
	 */
	public void updatePaper(PaperDTO paperDTO) {
		paperDao.updatePaper(paperDTO);
	}
	
	/**
	 * 根据id查询试卷信息
	 * @param id
	 * @return
	 */
	public PaperDTO selePaperById(int id){
		// Returns whatever the DAO gives for an unknown id; nothing here checks for null.
		return paperDao.selectPaperById(id);
	}

	/**
	 * 根据id删除信息
	 * 
	 * @param paperDtoId
	 */
	public void deleteById(int paperDtoId) {
		paperDao.deletePaper(paperDtoId);
	}

	/**
	 * 保存Paper信息
	 * 
	 * @param paperDTO
	 * @return
	 */
	public int insertPaper(PaperDTO paperDTO) {
		return paperDao.insertPaper(paperDTO);
	}
	
	/**
	 * 保存paper与question关联信息
	 * @param paperQuestionDTO
	 */
	public void savePaperQuestion(PaperQuestionDTO paperQuestionDTO){
		// Stores one paper-question link per call.
		paperDao.insertPaperQuestion(paperQuestionDTO);
	}

	/**
	 * 分页多条件查询
	 * @param paperDTO
	 * @param start
	 * @param limit
	 * @return
	 */
	public List<PaperDTO> paperQuery(PaperDTO paperDTO, int start, int limit) {
		// start and limit go to the DAO unchanged, with no range check here.
		return paperDao.paperQuery(paperDTO, start, limit);
	}
	
	/**
	 * 查询总数量
	 * @param paperDTO
	 * @return
	 */
	public int count(PaperDTO paperDTO){
		// Uses the same filter as paperQuery to give the total count.
		return paperDao.count(paperDTO);
	}

}
