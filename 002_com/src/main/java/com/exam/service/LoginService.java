/*
 * Login service that passes a LoginDTO to LoginDao and returns the matching list untouched; an
 * empty or multi-row result reaches the caller without checks.
 */
package com.exam.service;

import com.exam.dao.LoginDao;
import com.exam.dto.LoginDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("loginService")
public class LoginService {

	@Autowired
	private LoginDao loginDao;

	public List<LoginDTO> login(LoginDTO loginDTO) 
	{
		return loginDao.login(loginDTO);
	}
	
	public List<LoginDTO> loginById(LoginDTO loginDTO) 
	{
		return loginDao.loginById(loginDTO);
	}
	
	
}
