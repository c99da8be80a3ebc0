/*
 * Serves the menu and authority data as JSON for the page frame. Both menu handlers read the
 * caller's id and admin flag from SecurityHelper. When the flag is "1" they ask AuthorityService
 * for every menu; otherwise they ask for the menus the user is permitted to see. Each handler puts
 * the resulting list of names into the model.
 */
package com.exam.controller;

import com.exam.constant.URL;
import com.exam.dto.MenuDTO;
import com.exam.service.AuthorityService;
import com.exam.util.SecurityHelper;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * menus and authorities
 */
@Controller
public class AuthorityController extends BaseController {

	@Autowired
	private AuthorityService authorityService;

	@Autowired
	private SecurityHelper securityHelper;

	@RequestMapping(value = URL.TOP_MENU, method = RequestMethod.GET)
	public void getTopMenu(ModelMap model, HttpServletRequest request) {

		int id = this.securityHelper.getID(request);
		String admin = this.securityHelper.getAdminFlag(request);

		List<String> topMenu;
		if (admin.equals("1")) {
			// 超级管理员显示所有顶级菜单
			topMenu = this.authorityService.getTopMenu();
		} else {
			// 其余用户只显示权限顶级菜单
			topMenu = this.authorityService.getTopMenuById(id);
		}
		model.put("topMenu", topMenu);
	}

	@RequestMapping(value = URL.GET_AUTHORITY_LIST, method = RequestMethod.GET)
	public void authorityList(ModelMap model) {

		List<String> authorityList = authorityService.getAuthorityList();
		model.put("authorityList", authorityList);
	}

	@RequestMapping(value = URL.SIDE_MENU, method = RequestMethod.GET)
	public void getSideMenu(ModelMap model, String topId, HttpServletRequest request) {
		// 获取当前用户的id
		int id = this.securityHelper.getID(request);
		String admin = this.securityHelper.getAdminFlag(request);

		// 传参数
		MenuDTO menuDTO = new MenuDTO();
		menuDTO.setId(id);
		menuDTO.setTopId(topId);

		// 初始侧边菜单
		List<String> sideMenu;

		if (admin.equals("1")) {
			// 超级管理员显示顶部菜单下的侧边所有菜单
			sideMenu = this.authorityService.getSideMenu(topId);
		} else {
			// 其余用户显示权限的侧边菜单
			sideMenu = this.authorityService.getSideMenuById(menuDTO);
		}
		model.put("sideMenu", sideMenu);
	}

	@RequestMapping(value = URL.TEST, method = RequestMethod.GET)
	public String test(ModelMap model) {
		// Renders testView with both menu attributes set to empty strings.
		return view(model, "testView", "", "");
	}
}
