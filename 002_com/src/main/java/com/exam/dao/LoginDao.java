/*
 * Two queries, each returning every LoginDTO that matches the given criteria.
 */
package com.exam.dao;

import com.exam.dto.LoginDTO;

import java.util.List;

public interface LoginDao {
	List<LoginDTO> login(LoginDTO loginDTO);
	
	List<LoginDTO> loginById(LoginDTO loginDTO);
}
