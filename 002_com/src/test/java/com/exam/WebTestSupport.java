/*
 * Base class for the web tests. It loads the application's spring-mvc.xml into a test web context.
 * Before each test it runs sql/schema.sql as root against the local MariaDB server, then builds a
 * fresh MockMvc over that context, so every test starts from the same database contents.
 * Subclasses call login to get an authenticated session and submit to post form fields and read
 * back the resulting model.
 */
package com.exam;

import java.util.Map;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.jdbc.datasource.init.DatabasePopulatorUtils;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

/**
 * 以应用自己的 Spring 配置运行 MockMvc；每个测试前用 schema.sql 重建 exam 库
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextConfiguration("classpath:spring-mvc.xml")
public abstract class WebTestSupport {

	@Autowired
	private WebApplicationContext context;

	protected MockMvc mockMvc;

	@Before
	public void resetDatabase() {
		ResourceDatabasePopulator populator = new ResourceDatabasePopulator();
		populator.addScript(new ClassPathResource("sql/schema.sql"));
		populator.setSqlScriptEncoding("UTF-8");
		// The URL names no database, so the script has to choose the database itself. The script
		// is read as UTF-8 so non-ASCII text in it survives.
		DatabasePopulatorUtils.execute(populator,
				new DriverManagerDataSource("jdbc:mariadb://localhost:3306/", "root", ""));
		// JUnit runs a superclass @Before before the subclass ones, so a subclass setup such as
		// logging in can already use this MockMvc.
		this.mockMvc = MockMvcBuilders.webAppContextSetup(this.context).build();
	}

	/** 登录，返回登录后的新会话 */
	protected MockHttpSession login(String loginName, String password) throws Exception {
		// Starts from a new empty session and returns the session the request ended with, because
		// the login action may replace the original one. SystemControllerTest shows the old
		// session invalidated after login.
		return (MockHttpSession) this.mockMvc.perform(MockMvcRequestBuilders.post("/loginAction.do")
				.session(new MockHttpSession()).param("loginName", loginName).param("password", password))
				.andReturn().getRequest().getSession();
	}

	/** 提交 name, value, ... 参数，返回处理后的 model */
	protected Map<String, Object> submit(MockHttpSession session, String url, String... params) throws Exception {
		MockHttpServletRequestBuilder request = MockMvcRequestBuilders.post(url).session(session);
		// params alternate name and value. An odd count throws ArrayIndexOutOfBoundsException on
		// the last name, and a repeated name adds a second value.
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		// Returns the model the handler filled, not the rendered body. An exception from the
		// handler propagates out of perform, which tests use when they expect a request to fail.
		return this.mockMvc.perform(request).andReturn().getModelAndView().getModel();
	}
}
