/*
 * Covers login, logout, menus, users, roles and departments through the web endpoints. Each test
 * starts from a reset database with the admin account but no roles or departments. Roles are
 * created through row/new.json from a name and comma-separated menu node ids. Users get roles by
 * numeric code, and the menus a user sees follow from the nodes of those roles. menu and users are
 * shortcuts that pull out a single model value or the first page of users.
 */
package com.exam.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;

import com.exam.WebTestSupport;
import com.exam.dto.DepartmentDTO;
import com.exam.dto.LoginDTO;
import com.exam.dto.RoleDTO;
import com.exam.dto.UserDTO;
import com.exam.service.DepartmentService;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;

/**
 * 登录、菜单、用户、角色、部门
 */
public class SystemControllerTest extends WebTestSupport {

	@Autowired
	private DepartmentService departmentService;

	/**
	 * Returns the first value in the model, so it only suits handlers that put exactly one
	 * attribute there, such as the menu and authority endpoints.
	 */
	private Object menu(MockHttpSession session, String url) throws Exception {
		return this.mockMvc.perform(get(url).session(session)).andReturn().getModelAndView().getModel().values()
				.iterator().next();
	}

	@SuppressWarnings("unchecked")
	private List<UserDTO> users(MockHttpSession admin) throws Exception {
		// Reads userList from the user query with start 0 and end 9.
		return (List<UserDTO>) submit(admin, "/userQuery.json", "start", "0", "end", "9").get("userList");
	}

	@Test
	public void loginKeepsTheAskedPathAndLogoutEndsIt() throws Exception {
		MockHttpSession session = new MockHttpSession();
		// login.do opens without a session user. userIndex.do redirects to it and, being a GET,
		// leaves its path in the session.
		this.mockMvc.perform(get("/login.do").session(session)).andExpect(forwardedUrl("/WEB-INF/views/loginView.jsp"));
		this.mockMvc.perform(get("/userIndex.do").session(session)).andExpect(redirectedUrl("/login.do"));
		MockHttpSession before = session;
		// Login uses that saved path to redirect back to userIndex.do and invalidates the
		// pre-login session, so the test continues with the new one.
		session = (MockHttpSession) this.mockMvc.perform(post("/loginAction.do").session(session)
				.param("loginName", "admin").param("password", "admin123")).andExpect(redirectedUrl("/userIndex.do"))
				.andReturn().getRequest().getSession();
		assertTrue(before.isInvalid());
		assertEquals("超级管理员", ((LoginDTO) session.getAttribute("user")).getRole());
		this.mockMvc.perform(get("/welcome.do").session(session)).andExpect(forwardedUrl("/WEB-INF/views/welcomeView.jsp"));

		// Logout sends the user back to login, and welcome.do then redirects there too. Logging in
		// again now leads to welcome.do instead of userIndex.do.
		this.mockMvc.perform(get("/loginOut.do").session(session)).andExpect(redirectedUrl("/login.do"));
		this.mockMvc.perform(get("/welcome.do").session(session)).andExpect(redirectedUrl("/login.do"));
		this.mockMvc.perform(post("/loginAction.do").session(session).param("loginName", "admin")
				.param("password", "admin123")).andExpect(redirectedUrl("/welcome.do"));
	}

	@Test
	public void wrongPasswordStaysOnLogin() throws Exception {
		MockHttpSession session = new MockHttpSession();
		// A wrong password renders the login view again with loginError in the model and puts no
		// user in the session.
		this.mockMvc.perform(post("/loginAction.do").session(session).param("loginName", "admin")
				.param("password", "wrong")).andExpect(forwardedUrl("/WEB-INF/views/loginView.jsp"))
				.andExpect(model().attribute("loginError", "用户名或者密码不正确！"));
		assertNull(session.getAttribute("user"));
	}

	@Test
	public void menusFollowTheUsersRoles() throws Exception {
		MockHttpSession admin = login("admin", "admin123");
		// The admin sees all six top menus, the three system side menus and six authority entries.
		this.mockMvc.perform(get("/topMenu.json").session(admin)).andExpect(content().string(
				"{\"topMenu\":[\"home\",\"exam\",\"train\",\"resource\",\"achievement\",\"system\"]}"));
		assertEquals(Arrays.asList("userManagement", "roleManagement", "departmentMgmt"),
				menu(admin, "/sideMenu.json?topId=system"));
		assertEquals(6, ((List<?>) menu(admin, "/getAuthorityList.json")).size());

		// The first role created after a reset gets code 1, which is why li selects role 1.
		// Granting only userManagement limits li's top menu to system and leaves the exam side
		// menu empty.
		submit(admin, "/row/new.json", "name", "教师", "nodeIds", "userManagement");
		submit(admin, "/user/save.json", "loginName", "li", "password", "Abcdef1!", "selectedRoles", "1");
		MockHttpSession li = login("li", "Abcdef1!");
		assertEquals("教师", ((LoginDTO) li.getAttribute("user")).getRole());
		assertEquals(Arrays.asList("system"), menu(li, "/topMenu.json"));
		assertEquals(Arrays.asList("userManagement"), menu(li, "/sideMenu.json?topId=system"));
		assertEquals(Arrays.asList(), menu(li, "/sideMenu.json?topId=exam"));
	}

	@Test
	public void usersAreSavedWithTheirRolesOrNotAtAll() throws Exception {
		MockHttpSession admin = login("admin", "admin123");
		submit(admin, "/row/new.json", "name", "教师", "nodeIds", "userManagement");
		submit(admin, "/row/new.json", "name", "学生", "nodeIds", "examManagement");
		// status is true when a user is saved with at least one role code and false for an empty
		// list. A non-numeric code, as in 1,x, makes the request throw.
		assertEquals(true, submit(admin, "/user/save.json", "loginName", "zhang", "password", "Abcdef1!",
				"selectedRoles", "1,2").get("status"));
		assertEquals(false, submit(admin, "/user/save.json", "loginName", "wang", "password", "Abcdef1!",
				"selectedRoles", "").get("status"));
		try {
			submit(admin, "/user/save.json", "loginName", "bad", "password", "Abcdef1!", "selectedRoles", "1,x");
			fail();
		} catch (Exception expected) {
		}

		// Only admin and zhang are listed, so neither the refused save nor the failed save left a
		// user behind. zhang's roles read back as the names of roles 1 and 2 joined into one
		// string.
		List<UserDTO> users = users(admin);
		assertEquals(2, users.size());
		assertEquals("zhang", users.get(1).getLoginName());
		assertEquals("教师、学生", users.get(1).getRoles());
		// The uniqueness check reports false for an existing login name and true for an unused
		// one.
		assertEquals(false, submit(admin, "/chcek/userUnique.json", "loginName", "zhang").get("unique"));
		assertEquals(true, submit(admin, "/chcek/userUnique.json", "loginName", "wang").get("unique"));

		submit(admin, "/userDelete.json", "id", String.valueOf(users.get(1).getId()));
		assertEquals(1, users(admin).size());
	}

	@Test
	public void passwordStrengthIsChecked() throws Exception {
		MockHttpSession admin = login("admin", "admin123");
		// Each flag is true when the password passes that rule. A three-letter password fails both
		// the minimum length and the upper-case rule. An eight-character password with every
		// character class passes all six flags, and a 24-character one fails lengthMore.
		Map<String, Object> weak = submit(admin, "/check/password/repeat.json", "password", "abc");
		assertEquals(false, weak.get("lengthLess"));
		assertEquals(false, weak.get("upperCase"));
		Map<String, Object> strong = submit(admin, "/check/password/repeat.json", "password", "Abcdef1!");
		for (String check : new String[] { "lengthLess", "lengthMore", "lowCase", "upperCase", "speChar", "numberic" }) {
			assertEquals(check, true, strong.get(check));
		}
		assertEquals(false, submit(admin, "/check/password/repeat.json", "password", "Abcdef1!Abcdef1!Abcdef1!")
				.get("lengthMore"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void rolesKeepTheirAuthorities() throws Exception {
		MockHttpSession admin = login("admin", "admin123");
		// nodeIds are stored as submitted, so the comma-separated list reads back unchanged on the
		// role.
		submit(admin, "/row/new.json", "name", "教师", "nodeIds", "userManagement,roleManagement");
		submit(admin, "/row/new.json", "name", "学生", "nodeIds", "examManagement");
		Map<String, Object> model = submit(admin, "/roleQuery.json", "start", "0", "end", "9");
		List<RoleDTO> roles = (List<RoleDTO>) model.get("roleList");
		assertEquals(2, model.get("total"));
		assertEquals("userManagement,roleManagement", roles.get(0).getNodeIds());

		// Roles are deleted by code, not by id. The role left is the second one created.
		submit(admin, "/roleDelete.json", "code", String.valueOf(roles.get(0).getCode()));
		roles = (List<RoleDTO>) submit(admin, "/roleQuery.json", "start", "0", "end", "9").get("roleList");
		assertEquals(1, roles.size());
		assertEquals("学生", roles.get(0).getName());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void departmentsArePagedAndDeleted() throws Exception {
		MockHttpSession admin = login("admin", "admin123");
		assertEquals("success", submit(admin, "/department/new.json", "name", "数学组").get("msg"));
		submit(admin, "/department/new.json", "name", "语文组");
		// With start 1 and end 1 the page holds one department while total still counts both. The
		// row returned is the second department added.
		Map<String, Object> page = submit(admin, "/departmentQuery.json", "start", "1", "end", "1");
		List<DepartmentDTO> departments = (List<DepartmentDTO>) page.get("departmentList");
		assertEquals(2, page.get("total"));
		assertEquals(1, departments.size());
		// Calling selectAllUser on the listed department must leave the total at 2 and the
		// department's name unchanged.
		this.departmentService.selectAllUser(departments.get(0));
		assertEquals(2, submit(admin, "/departmentQuery.json", "start", "1", "end", "1").get("total"));
		assertEquals("语文组", departments.get(0).getName());

		submit(admin, "/departmentDelete.json", "id", String.valueOf(departments.get(0).getId()));
		// departmentQueryHotkey.json is called with no paging parameters. After the delete, only
		// the first department added remains.
		departments = (List<DepartmentDTO>) submit(admin, "/departmentQueryHotkey.json").get("departmentList");
		assertEquals(1, departments.size());
		assertEquals("数学组", departments.get(0).getName());
	}
}
