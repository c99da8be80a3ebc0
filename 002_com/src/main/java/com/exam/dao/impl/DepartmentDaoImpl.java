/*
 * Maps each department operation to a statement in the department namespace, through the template
 * supplied by SqlMapClientDaoSupport. Update and delete ignore the affected-row count the template
 * returns.
 */
package com.exam.dao.impl;

import com.exam.dao.DepartmentDao;
import com.exam.dto.DepartmentDTO;

import java.util.List;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;
import org.springframework.stereotype.Repository;

@Repository("departmentDao")
public class DepartmentDaoImpl extends SqlMapClientDaoSupport implements DepartmentDao{

	@Override
	public void updateDepartment(DepartmentDTO departmentDTO) {
		getSqlMapClientTemplate().update("department.updateById", departmentDTO);		
	}

	@Override
	public void deleteDepartment(int id) {
		getSqlMapClientTemplate().delete("department.deleteById", id);		
	}

	/**
	 * Returns the key the insert statement produces, cast to Integer. A statement that yields no
	 * key returns null, which throws NullPointerException when unboxed to int.
	 */
	@Override
	public int insertDepartment(DepartmentDTO departmentDTO) {
		return (Integer) getSqlMapClientTemplate().insert("department.insertDepartment", departmentDTO);
	}

	@Override
	public int selectAllUser(DepartmentDTO departmentDTO) {
		return 1;
	}

	/**
	 * Uses the iBATIS skip-and-max overload: start rows are skipped and at most limit rows kept.
	 * For example, start 20 and limit 10 return rows 21 to 30.
	 */
	@Override
	public List<DepartmentDTO> departmentQuery(DepartmentDTO departmentDTO, int start, int limit) {
		List<DepartmentDTO> departmentList = (List<DepartmentDTO>) this.getSqlMapClientTemplate().queryForList("department.departmentQuery", departmentDTO, start, limit);
		return departmentList;
	}

	@Override
	public List<DepartmentDTO> departmentQueryHotkey() {
		List<DepartmentDTO> departmentList = (List<DepartmentDTO>) this.getSqlMapClientTemplate().queryForList("department.departmentQueryHotkey");
		return departmentList;
	}

	/**
	 * The count statement must return an integer, because its result is cast to Integer and then
	 * unboxed.
	 */
	@Override
	public int count(DepartmentDTO departmentDTO) {
		return (Integer) this.getSqlMapClientTemplate().queryForObject("department.count",departmentDTO);
	}

}
