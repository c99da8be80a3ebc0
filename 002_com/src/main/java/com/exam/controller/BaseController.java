/*
 * Supplies view(), which stores the top and side menu keys in the model and returns the view name
 * unchanged.
 */
package com.exam.controller;

import org.springframework.ui.ModelMap;

/**
 * base controller
 */
public class BaseController {

	public String view(ModelMap model, String url, String topMenu, String sideMenu) {
		model.addAttribute("topMenu", topMenu);
		model.addAttribute("sideMenu", sideMenu);
		return url;
	}

}
