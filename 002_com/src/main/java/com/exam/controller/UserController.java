/*
 * Serves the user-management pages and JSON endpoints. Two GET handlers render the same
 * userIndexView, and a third loads every role for the new-user form. The POST handlers delete,
 * save, list, check password strength and check login uniqueness, and they return their results as
 * ModelMap attributes. Listing runs a paged userService query, then one loginService lookup per
 * user to fill its roles text, then a separate count for the total. Saving replaces the password
 * with its MD5.GetMD5Code result before userService stores the user with its selected roles.
 */
package com.exam.controller;

import com.exam.dto.DepartmentDTO;
import com.exam.dto.LoginDTO;
import com.exam.dto.RoleDTO;
import com.exam.dto.UserDTO;
import com.exam.service.LoginService;
import com.exam.service.RoleService;
import com.exam.service.UserService;
import com.exam.util.MD5;
import com.exam.util.SecurityHelper;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
public class UserController extends BaseController{
	@Autowired
	private UserService userService;
	@Autowired
	private RoleService roleService;
	@Autowired
	private LoginService loginService; 
	/**
	 * Used only by checkPassword, to read an id from the request once every checked flag passes.
	 */
	@Autowired
	private SecurityHelper securityHelper;

	/**
	 * Deletes by the id bound from the request into userDTO. Nothing is put in the model, so the
	 * response carries no status.
	 */
	@RequestMapping(value="/userDelete.json", method = RequestMethod.POST)
	public void deleteUser(ModelMap model, UserDTO userDTO){
		int id = userDTO.getId();
		userService.deleteById(id);
	}
	
	/**
	 * Same view, section and menu as userIndex, so both paths render the user list page.
	 */
	@RequestMapping(value = "/usersIndex.do", method = RequestMethod.GET)
	public String usersIndex(ModelMap model, DepartmentDTO departmentDto) {		
		return view(model, "userIndexView", "system", "userManagement");
	}

	/**
	 * Every role goes into the model as allRoles for the new-user form.
	 */
	@RequestMapping(value = "/userNew.do", method = RequestMethod.GET)
	public String userNew(ModelMap model) {
		List<RoleDTO> allRoles = roleService.selectAllRoles();
		model.put("allRoles", allRoles);
		return view(model, "userNewView", "system", "userManagement");
	}
	
	/**
	 * A null, empty or whitespace selectedRoles gives status false, and nothing is hashed or
	 * stored. Otherwise the password is replaced by its MD5.GetMD5Code result, userService.save
	 * receives the DTO and the roles string, and status is true.
	 */
	@RequestMapping(value = "/user/save.json", method = RequestMethod.POST)
	public void userSave(ModelMap model, UserDTO userDTO) {
		String selectedRoles = userDTO.getSelectedRoles();
		if (StringUtils.isNotBlank(selectedRoles)) {
			String password = MD5.GetMD5Code(userDTO.getPassword());
			userDTO.setPassword(password);
			userService.save(userDTO, selectedRoles);
			model.addAttribute("status", true);
		} else {
			model.addAttribute("status", false);
		}
	}

	@RequestMapping(value = "/userIndex.do", method = RequestMethod.GET)
	public String userIndex(ModelMap model, DepartmentDTO departmentDto) {		
		return view(model, "userIndexView", "system", "userManagement");
	}

	/**
	 * start and end arrive as an inclusive row range, and end is turned into a row count. For
	 * example, start 20 and end 29 give 10, which userService.userQuery receives as its limit.
	 */
	@RequestMapping(value = "userQuery.json", method = RequestMethod.POST)
	public void userQuery(ModelMap model, UserDTO userDTO, int start, int end) {
		end = end - start + 1;
		List<UserDTO> userList = userService.userQuery(userDTO, start, end);		
		// Runs one login lookup per returned user to build its roles text, so a page of n users
		// costs n extra queries.
		for(int i=0; i<userList.size(); i++){
			String roles = getRoles(userList.get(i).getLoginName());
			userList.get(i).setRoles(roles);
		}		
		// total counts every user matching userDTO, not just the rows on this page.
		int total = userService.count(userDTO);
		model.put("userList", userList);
		model.addAttribute("total", total);
	}
	
	
	/**
	 * Joins the role of every login record for loginName, adding the separator 、 after each one.
	 * Roles A and B give A、B、, and removing the last separator leaves A、B. With no records the
	 * buffer stays empty and the result is an empty string.
	 */
	public String getRoles(String loginName){
		LoginDTO loginDTO = new LoginDTO();
		loginDTO.setLoginName(loginName);
		List<LoginDTO> loginDTOs = loginService.loginById(loginDTO);
		StringBuffer buf = new StringBuffer();
		for(int i=0; i<loginDTOs.size(); i++){
			buf.append(loginDTOs.get(i).getRole()+"、");
		}
		if(buf.length() > 0){
			buf.deleteCharAt(buf.lastIndexOf("、"));
		}
		return buf.toString();		
	}
	//检验新密码是否满足长度、大小写字母及特殊字符的要求
	@RequestMapping(value = "/check/password/repeat.json", method = RequestMethod.POST)
	public void checkPassword(ModelMap modelMap, HttpServletRequest request, UserDTO userDTO) {
		// password must be non-null, because both matchers and the length checks dereference it.
		String password = userDTO.getPassword();
		Boolean lengthLess = false;
		Boolean lengthMore = false;
		Boolean lowCase = false;
		Boolean upperCase = false;
		Boolean speChar = false;
		Boolean isValid = false;
		Boolean numberic = false;

		// A special character is any single one of ~!@#$%^&*()_+ in the bracket class, and find()
		// needs just one occurrence anywhere.
		Pattern SPEC_CHAR_PATTERN = Pattern.compile("[~!@#$%^&*()_+]");
		Matcher matcher  = SPEC_CHAR_PATTERN.matcher(password);       //判断是否存在特殊字符
		// The digit check runs on the whole password whatever its length, unlike the case checks
		// below.
		Pattern NUMBER_PATTERN = Pattern.compile("\\d");
		Matcher numberMatcher = NUMBER_PATTERN.matcher(password);
		numberic = numberMatcher.find();

		speChar = matcher.find();                         
		
		// Case flags are computed only when the length is 8 to 20. A 25-character password reports
		// lengthLess true and lengthMore false, with both case flags false even if it mixes cases.
		if(password.length()>=8){
			lengthLess = true;                            //密码长度大于等于8
			if(password.length()<=20){
				lengthMore = true;                        //密码长度小于等于20
				for(int i=0; i<password.length(); i++){
					char pswChar = password.charAt(i);
					if(Character.isLowerCase(pswChar)){
						lowCase = true;                   //是否有小写字母
					}
					if(Character.isUpperCase(pswChar)){
						upperCase = true;                 //是否有大写字母
					}
				}
			}
		}
	
		// Non-short-circuit & on unboxed Booleans. The digit flag is not part of this test.
		if( lengthLess & lengthMore & lowCase & upperCase & speChar ){
			Integer id =  securityHelper.getID(request);
		}
		// Six flags go back as model attributes, and the outcome of the combined test above is not
		// among them.
		modelMap.addAttribute("lengthLess", lengthLess);
		modelMap.addAttribute("lengthMore", lengthMore);
		modelMap.addAttribute("lowCase", lowCase);
		modelMap.addAttribute("upperCase", upperCase);
		modelMap.addAttribute("speChar", speChar);
		modelMap.addAttribute("numberic", numberic);
	}

	/**
	 * unique is true only when count finds no user matching userDTO, so the fields that the count
	 * query filters on decide the result.
	 */
	@RequestMapping(value = "/chcek/userUnique.json", method = RequestMethod.POST)
	public void uniqueCheck(UserDTO userDTO, ModelMap map){
		// 登录名已存在则不唯一
		map.addAttribute("unique", userService.count(userDTO) == 0);
	}
}
