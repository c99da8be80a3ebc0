/*
 * User persistence: update, delete, an insert that returns an int, a paged query with its count,
 * and user-role links.
 */
package com.exam.dao;

import com.exam.dto.DepartmentDTO;
import com.exam.dto.UserDTO;
import com.exam.dto.UserRoleDTO;

import java.util.List;

public interface UserDao {
	void updateUser(UserDTO userDTO);
	
	void deleteUser(int id);
	
	int selectAllUser(DepartmentDTO departmentDTO);
	
	public int insertSelective(UserDTO userDTO);

	/**
	 * Stores the user-role links for a whole list of UserRoleDTO in one call.
	 */
	public void insertRoles(List<UserRoleDTO> userRoleList); 
	
	public List<UserDTO> userQuery(UserDTO userDTO, int start, int limit);

	public int count(UserDTO userDTO);
}
