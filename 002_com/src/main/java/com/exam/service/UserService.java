/*
 * User service that forwards updates, deletes, paged search and counts to UserDao, plus a
 * transactional save that writes a user and its role links together.
 */
package com.exam.service;

import com.exam.dao.UserDao;
import com.exam.dto.DepartmentDTO;
import com.exam.dto.UserDTO;
import com.exam.dto.UserRoleDTO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Isolation;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("userService")
public class UserService {

	@Autowired
	private UserDao userDao;

	/**
	 * 根据userId更新信息userDTO
	 * 
	 * @param userDTO
	 */
	public void updateUser(UserDTO userDTO) {
		userDao.updateUser(userDTO);
	}

	/**
	 * 根据id删除信息
	 * 
	 * @param userDtoId
	 */
	public void deleteById(int userDtoId) {
		userDao.deleteUser(userDtoId);
	}

	/**
	 * Returns the constant 1 and ignores its argument; UserDao is not called.
	 */
	public int selectAllUser(DepartmentDTO departmentDto) {
		return 1;
	}

	/**
	 * 添加用户和关联的角色权限信息，两个表数据都无异常才写入数据库
	 * 
	 * @param userDTO
	 * @param selectedRoles
	 */
	@Transactional(isolation = Isolation.READ_COMMITTED, propagation = Propagation.REQUIRED, timeout = 3)
	public void save(UserDTO userDTO, String selectedRoles) {

		// Roles arrive as comma-separated codes: "1,3" gives two UserRoleDTO rows with codes 1 and
		// 3. A null string throws here, before any insert. A blank entry or a space, as in "1, 3",
		// makes Integer.valueOf throw after the user insert, and that runtime exception rolls the
		// user insert back.
		String[] roles = selectedRoles.split(",");

		// 添加UserDTO信息.并返回该次添加的用户Id
		int userId = userDao.insertSelective(userDTO);

		List<UserRoleDTO> userRoleList = new ArrayList<UserRoleDTO>();
		for (String role : roles) {
			UserRoleDTO userRole = new UserRoleDTO();
			userRole.setUserId(userId);
			userRole.setRoleCode(Integer.valueOf(role));
			userRoleList.add(userRole);
		}

		userDao.insertRoles(userRoleList);
	}


	/**
	 * 分页多条件查询
	 * @param userDTO
	 * @param start
	 * @param limit
	 * @return
	 */
	public List<UserDTO> userQuery(UserDTO userDTO, int start,
			int limit) {
		return userDao.userQuery(userDTO, start, limit);
	}
	
	/**
	 * 查询总数量
	 * @param userDTO
	 * @return
	 */
	public int count(UserDTO userDTO){
		return userDao.count(userDTO);
	}

}
