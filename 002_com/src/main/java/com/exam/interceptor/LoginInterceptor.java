/*
 * Spring MVC interceptor guarding the controllers whose class is under com.exam. When the session
 * has no user attribute, it redirects to /login.do and stops the handler chain. For a GET it first
 * saves the requested path, relative to the application, in the session under path. Other methods
 * leave any saved path unchanged.
 */
package com.exam.interceptor;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;
import org.springframework.web.util.UrlPathHelper;

/**
 * 登录检查：未登录访问 com.exam 的页面时转到 /login.do，
 * 并把所请求的页面(GET)记在 session 的 path 中，登录后 LoginController 再转回该页面
 */
public class LoginInterceptor extends HandlerInterceptorAdapter {

	private final UrlPathHelper urlPathHelper = new UrlPathHelper();

	@Override
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler)
			throws Exception {
		// com.school 的老师页面不需要登录
		if (!(handler instanceof HandlerMethod)
				|| !((HandlerMethod) handler).getBeanType().getName().startsWith("com.exam.")) {
			return true;
		}
		// getSession creates a session when none exists, so a path can be saved even for a
		// first-time visitor.
		HttpSession session = request.getSession();
		if (session.getAttribute("user") != null) {
			return true;
		}
		if ("GET".equals(request.getMethod())) {
			session.setAttribute("path", this.urlPathHelper.getPathWithinApplication(request));
		}
		// Returning false tells Spring the response is already handled, so the controller does not
		// run.
		response.sendRedirect(request.getContextPath() + "/login.do");
		return false;
	}
}
