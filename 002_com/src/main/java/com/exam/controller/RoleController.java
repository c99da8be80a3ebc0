/*
 * Handles role pages and JSON calls under the system/roleManagement menu, using the TopMenu and
 * SideMenu constants. addRole splits the comma-separated node ids from the form and passes them
 * with the role to RoleService. The other handlers delete a role by its code and page the role
 * list.
 */
package com.exam.controller;

import com.exam.constant.SideMenu;
import com.exam.constant.TopMenu;
import com.exam.dto.RoleDTO;
import com.exam.service.RoleService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
public class RoleController extends BaseController {
	@Autowired
	private RoleService roleService;

	// 角色删除操作
	@RequestMapping(value = "/roleDelete.json", method = RequestMethod.POST)
	public void deteleRole(ModelMap model, RoleDTO roleDTO) {

		// The role's code is what deleteById receives as the id.
		int id = roleDTO.getCode();
		this.roleService.deleteById(id);
	}

	// 角色管理
	@RequestMapping(value = "/roleIndex.do", method = RequestMethod.GET)
	public String roleIndex(ModelMap model) {
		return view(model, "roleIndexView", TopMenu.SYSTEM, SideMenu.ROLE_MANAGEMENT);
	}

	// 新增角色
	@RequestMapping(value = "/roleNew.do", method = RequestMethod.GET)
	public String roleNew(ModelMap model) {

		return view(model, "roleNewView", TopMenu.SYSTEM, SideMenu.ROLE_MANAGEMENT);
	}

	@RequestMapping(value = "row/new.json", method = RequestMethod.POST)
	public void addRole(ModelMap model, RoleDTO roleDTO) {
		String authority = roleDTO.getNodeIds();
		// "1,4,5" yields three authority ids, while an empty nodeIds yields one empty string.
		String[] authoritys = authority.split(",");
		this.roleService.addRole(roleDTO, authoritys);
		model.addAttribute("msg", "success");
	}

	@RequestMapping(value = "roleQuery.json", method = RequestMethod.POST)
	public void roleQuery(ModelMap model, RoleDTO roleDTO, int start, int end) {
		// Converts the inclusive range to a count. For example, start=11 and end=20 pass 10 rows.
		end = end - start + 1;
		List<RoleDTO> roleList = this.roleService.roleQuery(roleDTO, start, end);

		int total = this.roleService.count(roleDTO);
		model.put("roleList", roleList);
		model.addAttribute("total", total);
	}
}
