/*
 * Department persistence: update, delete, an insert that returns an int, and a paged query with a
 * matching count.
 */
package com.exam.dao;

import com.exam.dto.DepartmentDTO;

import java.util.List;

public interface DepartmentDao {
	
	public void updateDepartment(DepartmentDTO departmentDTO);
	
	public void deleteDepartment(int id);
	
	public int insertDepartment(DepartmentDTO departmentDTO);
	
	int selectAllUser(DepartmentDTO departmentDTO);
	
	/**
	 * start is the number of rows to skip and limit is the most rows to return.
	 */
	public List<DepartmentDTO> departmentQuery(DepartmentDTO departmentDTO, int start, int limit);
	
	List<DepartmentDTO> departmentQueryHotkey();
	
	public int count(DepartmentDTO departmentDTO);
}
