/*
 * Role persistence with paging, plus granting authorities to a role.
 */
package com.exam.dao;

import com.exam.dto.RoleDTO;

import java.util.List;

public interface RoleDao {
	
	void updateRole(RoleDTO roleDTO);
	
	void deleteRole(int id);
	
	int insertRole(RoleDTO roleDTO);
	
	List<RoleDTO> selectAllRoles();
	
	/**
	 * Writes one role-authority link for each element of authoritys, all under the given roleCode.
	 */
	void insertAuthorities(Integer roleCode, String[] authoritys); 
	
	public List<RoleDTO> roleQuery(RoleDTO roleDTO, int start, int limit);
	
	public int count(RoleDTO roleDTO);
}
