/*
 * Read-only lookups of menu and authority entries, each returned as a list of strings.
 */
package com.exam.dao;

import com.exam.dto.MenuDTO;

import java.util.List;

public interface AuthorityDao {
	
	List<String> selectTopMenu();
	
	List<String> selectSideMenu(String topId);
	
	List<String> selectTopMenuById(int id);
	
	List<String> selectSideMenuById(MenuDTO menuDTO);
	
	List<String> getAuthorityList();
}
