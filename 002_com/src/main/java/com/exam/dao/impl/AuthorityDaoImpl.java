/*
 * Implements the authority lookups over iBATIS through Spring's SqlMapClientDaoSupport. Each
 * method maps to one named statement in the authority namespace, and the untyped list result is
 * cast to List<String>.
 */
package com.exam.dao.impl;

import com.exam.dao.AuthorityDao;
import com.exam.dto.MenuDTO;

import java.util.List;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;
import org.springframework.stereotype.Repository;

@Repository("authorityDao")
public class AuthorityDaoImpl extends SqlMapClientDaoSupport implements AuthorityDao {

	@Override
	public List<String> selectTopMenu() {	
		List<String> topMenu = (List<String>) this.getSqlMapClientTemplate().queryForList("authority.selectTopMenu");
		return topMenu;
	}

	/**
	 * topId is passed as the sole statement parameter. selectSideMenuById instead passes the whole
	 * MenuDTO, so its statement reads that object's properties.
	 */
	@Override
	public List<String> selectSideMenu(String topId) {
		List<String> sideMenu = (List<String>) this.getSqlMapClientTemplate().queryForList("authority.selectSideMenu",topId);
		return sideMenu;
	}
	
	@Override
	public List<String> selectTopMenuById(int id) {
		List<String> topMenu = (List<String>) this.getSqlMapClientTemplate().queryForList("authority.selectTopMenuById", id);
		return topMenu;
	}

	@Override
	public List<String> selectSideMenuById(MenuDTO menuDTO) {
		List<String> sideMenu = (List<String>) this.getSqlMapClientTemplate().queryForList("authority.selectSideMenuById", menuDTO);
		return sideMenu;
	}

	/**
	 * The statement name, authority.selectAuthorityList, differs from the method name, so a rename
	 * on either side must be matched in the SQL map.
	 */
	@Override
	public List<String> getAuthorityList() {
		List<String> authorityList = (List<String>) this.getSqlMapClientTemplate().queryForList("authority.selectAuthorityList");
		return authorityList;
	}

}
