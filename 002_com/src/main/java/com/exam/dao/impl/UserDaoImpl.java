/*
 * Maps user operations to the user namespace, using a SqlMapClientCallback for the user-role
 * links. UserController reaches these methods through userService to list, count, save and delete
 * users.
 */
package com.exam.dao.impl;

import com.exam.dao.UserDao;
import com.exam.dto.DepartmentDTO;
import com.exam.dto.UserDTO;
import com.exam.dto.UserRoleDTO;
import com.ibatis.sqlmap.client.SqlMapExecutor;

import java.sql.SQLException;
import java.util.List;

import org.springframework.orm.ibatis.SqlMapClientCallback;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;
import org.springframework.stereotype.Repository;

@Repository("userDao")
public class UserDaoImpl extends SqlMapClientDaoSupport implements UserDao {

	@Override
	public void updateUser(UserDTO userDTO) {
		getSqlMapClientTemplate().update("user.updateById", userDTO);		
	}

	@Override
	public void deleteUser(int id) {
		getSqlMapClientTemplate().delete("user.deleteById", id);		
	}

	@Override
	public int selectAllUser(DepartmentDTO departmentDTO) {
		return 1;
	}

	/**
	 * Returns the key from user.insert cast to Integer. A null key fails on unboxing to int.
	 */
	@Override
	public int insertSelective(UserDTO userDTO) {	
		return (Integer) getSqlMapClientTemplate().insert("user.insert", userDTO);
	}

	/**
	 * Opens a batch on the callback's executor, calls user.insertUserRole once for each entry of
	 * userRoleList, then calls executeBatch. An empty list inserts nothing, and the callback's
	 * result is not returned by this void method.
	 */
	@Override
	public void insertRoles(final List<UserRoleDTO> userRoleList) {
		getSqlMapClientTemplate().execute(
				new SqlMapClientCallback<Integer>() {
					@Override
					public Integer doInSqlMapClient(SqlMapExecutor executor)
							throws SQLException {
						executor.startBatch();
						for (UserRoleDTO userRole : userRoleList) {
							getSqlMapClientTemplate().insert("user.insertUserRole", userRole);
						}
						return executor.executeBatch();
					}
				}
			);		
	}
	
	/**
	 * start rows are skipped, and at most limit rows are returned. UserController passes its
	 * computed row count as limit.
	 */
	@Override
	public List<UserDTO> userQuery(UserDTO userDTO, int start, int limit)
	{
		List<UserDTO> userList = (List<UserDTO>) this.getSqlMapClientTemplate().queryForList("user.userQuery", userDTO, start, limit);
		return userList;
	}

	/**
	 * Counts with user.count. UserController uses this for both the listing total and the
	 * uniqueness check, so that statement's filters serve both.
	 */
	@Override
	public int count(UserDTO userDTO) {
		return (Integer) this.getSqlMapClientTemplate().queryForObject("user.count",userDTO);
	}

}
