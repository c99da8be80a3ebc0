/*
 * Runs login.login or login.loginById with the LoginDTO as parameter and returns the result list
 * unchanged, as an unchecked list.
 */
package com.exam.dao.impl;

import com.exam.dao.LoginDao;
import com.exam.dto.LoginDTO;

import java.util.List;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;
import org.springframework.stereotype.Repository;

@Repository("loginDao")
public class LoginDaoImpl extends SqlMapClientDaoSupport implements LoginDao{

	@Override
	public List<LoginDTO> login(LoginDTO loginDTO) {
		return this.getSqlMapClientTemplate().queryForList("login.login",loginDTO);
	}

	/**
	 * UserController.getRoles calls this with only loginName set and reads the role of every row
	 * returned.
	 */
	@Override
	public List<LoginDTO> loginById(LoginDTO loginDTO) {
		return this.getSqlMapClientTemplate().queryForList("login.loginById",loginDTO);
	}

}
