/*
 * Reads the LoginDTO kept in the session under "user" and returns its id or its admin flag for the
 * current request.
 */
package com.exam.util;

import com.exam.dto.LoginDTO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.stereotype.Service;

@Service("securityHelper")
public class SecurityHelper {

	/**
	 * 获取当前登陆人id
	 * 
	 * @param request
	 * @return
	 */
	public int getID(HttpServletRequest request) {
		// getSession creates a session if none exists; with no "user" attribute the cast yields
		// null and getId throws NullPointerException.
		HttpSession session = request.getSession();
		LoginDTO loginer = (LoginDTO) session.getAttribute("user");
		return loginer.getId();
	}
	/**
	 * 判断当前登陆人是否是管理员
	 * @param request
	 * @return
	 */
	public String getAdminFlag(HttpServletRequest request) {
		HttpSession session = request.getSession();
		LoginDTO loginer = (LoginDTO) session.getAttribute("user");
		return loginer.getAdmin();
	}

}
