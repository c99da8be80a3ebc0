package com.exam.constant;

public interface URL {
	static final String INSTALL = "install";
	
	static final String TEST = "test.do";
	
	// Role URL
	static final String ROLE_NEW = "/roleNew.do";
	
	// User URL
	static final String USER_NEW = "/userNew.do";
	
	// Department Management
	static final String DEPARTMENT_MGMT = "/departmentMgmt.do";
	
	// User Management
	static final String USERINDEX = "/userIndex.do";
	
	// AuthorityCtrl URL
	static final String TOP_MENU = "topMenu.json";
	static final String SIDE_MENU = "sideMenu.json";
	static final String GET_AUTHORITY_LIST = "/getAuthorityList.json";
	
	// UserCtrl URL 
	// check the old passwrod
	static final String CHECK_PASSWORD_REPEAT_URL = "/check/password/repeat/{password}.do";
	
}
