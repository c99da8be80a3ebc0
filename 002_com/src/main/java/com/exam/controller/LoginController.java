/*
 * Handles login, logout and the welcome page. login hashes the submitted password with MD5 and
 * asks LoginService for matching rows. It joins the role of every row into one display string on
 * the first row and stores that row as "user" in a new session. It then redirects to the path
 * saved before login, or to /welcome.do.
 */
package com.exam.controller;

import com.exam.dto.LoginDTO;
import com.exam.service.LoginService;
import com.exam.util.MD5;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
public class LoginController extends BaseController {
	@Autowired
	private LoginService loginService;

	@RequestMapping(value = "/login.do", method = RequestMethod.GET)
	public String loginView(ModelMap model) {
		return view(model, "loginView", "", "");
	}

	@RequestMapping(value = "/loginAction.do", method = RequestMethod.POST)
	public String login(ModelMap model, LoginDTO loginDTO, HttpServletRequest request) {
		// Credentials are matched on the MD5 digest, so stored passwords must be in the form
		// GetMD5Code produces.
		String password = MD5.GetMD5Code(loginDTO.getPassword());
		loginDTO.setPassword(password);
		List<LoginDTO> loginDTOs = this.loginService.login(loginDTO);
		if (loginDTOs.isEmpty()) {
			model.addAttribute("loginError", "用户名或者密码不正确！");
			return view(model, "loginView", "", "");
		}

		// Joins the roles with "、" after each one. For example, roles A and B give "A、B、", and
		// deleting the last separator leaves "A、B".
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < loginDTOs.size(); i++) {
			buf.append(loginDTOs.get(i).getRole() + "、");
		}
		buf.deleteCharAt(buf.lastIndexOf("、"));
		// Only the first row's admin flag is checked. When it is "1", the joined roles are
		// replaced with the super-administrator label.
		if (loginDTOs.get(0).getAdmin().equals("1")) {
			loginDTOs.get(0).setRole("超级管理员");
		} else {
			loginDTOs.get(0).setRole(buf.toString());
		}

		// 登录后换一个新会话，只带上登录前记下的路径
		String prePath = (String) request.getSession().getAttribute("path");
		// getSession() after invalidate creates a new session, so the session id changes at login.
		request.getSession().invalidate();
		HttpSession session = request.getSession();
		session.setAttribute("path", prePath);
		session.setAttribute("user", loginDTOs.get(0));

		// accesse login.do,when not login ,it will accesse the path has stored in session.
		String path = (String) session.getAttribute("path");
		if (path != null) {
			// only when the path has stored, the program will parse it to get the last param
			String path1 = path.substring(path.lastIndexOf("/"));
			// can't login again, or there will be a endless loading
			if (!"/login.do".equals(path1) && path1 != null) {
				// redirect the path
				session.setAttribute("path", null);
				// path is cleared before redirecting, so a later login does not return to it
				// again.
				return "redirect:" + path;
			}
			// default to /welcome.do
			else {
				return "redirect:/welcome.do";
			}
		}
		// not exist, default to /welcome.do
		else {
			return "redirect:/welcome.do";
		}
	}


	@RequestMapping(value = "/welcome.do", method = RequestMethod.GET)
	public String welcome(ModelMap model) {
		return view(model, "welcomeView", "", "");
	}

	@RequestMapping(value = "/loginOut.do", method = RequestMethod.GET)
	public String loginOut(ModelMap model, HttpServletRequest request) {
		HttpSession session = request.getSession();
		// Logout clears only the user and path attributes and keeps the session itself.
		session.setAttribute("user", null);
		session.setAttribute("path", null);

		return "redirect:/login.do";
	}
}
