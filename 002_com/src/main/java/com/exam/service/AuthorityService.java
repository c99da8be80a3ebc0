/*
 * Spring service bean that hands each menu and authority lookup straight to AuthorityDao and
 * returns the DAO's string list as is, with no filtering, caching or checks of its own.
 */
package com.exam.service;

import com.exam.dao.AuthorityDao;
import com.exam.dto.MenuDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("authorityService")
public class AuthorityService {

	@Autowired
	private AuthorityDao authorityDao;

	public List<String> getTopMenu() {
		return authorityDao.selectTopMenu();
	}

	public List<String> getSideMenu(String topId) {
		return authorityDao.selectSideMenu(topId);
	}

	public List<String> getTopMenuById(int id) {
		return authorityDao.selectTopMenuById(id);
	}

	/**
	 * The whole MenuDTO goes to the DAO unchanged.
	 */
	public List<String> getSideMenuById(MenuDTO menuDTO) {
		return authorityDao.selectSideMenuById(menuDTO);
	}

	public List<String> getAuthorityList() {
		return authorityDao.getAuthorityList();
	}
}
