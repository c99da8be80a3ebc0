/*
 * Department service that forwards create, update, delete, paged search and counting calls to
 * DepartmentDao without adding logic. Paging takes start and limit from the caller, and count
 * takes the same DTO as departmentQuery, so a caller can pair a page with its total.
 */
package com.exam.service;

import com.exam.dao.DepartmentDao;
import com.exam.dto.DepartmentDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("departmentService")
public class DepartmentService {

	@Autowired
	private DepartmentDao departmentDao;

	/**
	 * 根据departmentID更新信息departmentDTO
	 * 
	 * @param departmentDTO
	 */
	public void updateDepartment(DepartmentDTO departmentDTO) {
		departmentDao.updateDepartment(departmentDTO);
	}

	/**
	 * 根据id删除信息
	 * 
	 * @param departmentId
	 */
	public void deleteById(int departmentId) {
		departmentDao.deleteDepartment(departmentId);
	}

	/**
	 * Calls the DAO's selectAllUser and returns its result.
	 */
	public int selectAllUser(DepartmentDTO departmentDto) {
		return departmentDao.selectAllUser(departmentDto);
	}

	/**
	 * Returns the int that insertDepartment yields, unchanged.
	 */
	public int addDepartment(DepartmentDTO departmentDto) {

		return departmentDao.insertDepartment(departmentDto);
	}

	/**
	 * 分页多条件查询
	 * @param departmentDTO
	 * @param start
	 * @param limit
	 * @return
	 */
	public List<DepartmentDTO> departmentQuery(DepartmentDTO departmentDTO, int start,
			int limit) {
		// start and limit are forwarded without checks, so any range rules rest with the DAO.
		return departmentDao.departmentQuery(departmentDTO, start, limit);
	}
	
	/**
	 * 查所有的部门信息
	 * @return
	 */
	 public List<DepartmentDTO> departmentQueryHotkey(){
	return departmentDao.departmentQueryHotkey();
	 }
	 
	 /**
	  * 查询总数据
	  * @return
	  */
	 public int count(DepartmentDTO departmentDto){
		 return departmentDao.count(departmentDto);
	 }

}
