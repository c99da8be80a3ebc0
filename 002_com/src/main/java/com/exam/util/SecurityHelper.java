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
		// getSession() creates a new, empty session if none exists. "user" is then null and the
		// call throws NullPointerException.
		HttpSession session = request.getSession();
		Object user = session.getAttribute("user");
		// The "user" attribute must hold a LoginDTO, or this cast throws ClassCastException.
		LoginDTO loginer = (LoginDTO) user;
		int id = loginer.getId();
		return id;
	}
	/**
	 * 判断当前登陆人是否是管理员
	 * @param request
	 * @return
	 */
	public String getAdminFlag(HttpServletRequest request) {
		HttpSession session = request.getSession();
		Object user = session.getAttribute("user");
		LoginDTO loginer = (LoginDTO) user;
		// Returns the raw admin value of the LoginDTO; callers interpret it.
		String admin = loginer.getAdmin();
		return admin;
	}

}
