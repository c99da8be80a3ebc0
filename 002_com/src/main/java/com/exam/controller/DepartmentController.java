/*
 * Handles department pages and JSON calls. The .do handlers return view names under the
 * system/departmentMgmt menu. The .json handlers call DepartmentService to delete, list, page or
 * add departments and write the results into the model.
 */
package com.exam.controller;

import com.exam.constant.URL;
import com.exam.dto.DepartmentDTO;
import com.exam.service.DepartmentService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
public class DepartmentController extends BaseController {
	@Autowired
	private DepartmentService departmentService;

	// 删除部门
	@RequestMapping(value = "/departmentDelete.json", method = RequestMethod.POST)
	public void deleteDepartment(ModelMap model, DepartmentDTO departmentDTO) {

		int id = departmentDTO.getId();
		departmentService.deleteById(id);
	}

	@RequestMapping(value = "/departmentIndex.do", method = RequestMethod.GET)
	public String departmentIndex(ModelMap model, DepartmentDTO departmentDto) {
		
		return view(model, "departmentIndexView", "system", "departmentMgmt");
	}

	@RequestMapping(value = "departmentQueryHotkey.json", method = RequestMethod.POST)
	public void departmentQueryHotkey(ModelMap model) {

		// Takes no filter or range and returns the service's hotkey list as is.
		List<DepartmentDTO> departmentList = this.departmentService.departmentQueryHotkey();
		model.put("departmentList", departmentList);
	}

	@RequestMapping(value = "departmentQuery.json", method = RequestMethod.POST)
	public void departmentQuery(ModelMap model, DepartmentDTO departmentDto, int start, int end) {
		// Turns end from the last row index into a row count, with both bounds counted
		// inclusively. For example, start=11 and end=20 give end=10, so the service receives the
		// start row and the number of rows.
		end = end - start + 1;
		List<DepartmentDTO> departmentList = this.departmentService.departmentQuery(departmentDto, start, end);

		// total is counted with the same filter but without the start/end window, so it reports
		// every matching row and not just the returned page.
		int total = this.departmentService.count(departmentDto);
		model.put("departmentList", departmentList);
		model.addAttribute("total", total);
	}

	@RequestMapping(value = "/department/new.json", method = RequestMethod.POST)
	public void addDepartment(ModelMap model, DepartmentDTO departmentDto) {
		
		int id = this.departmentService.addDepartment(departmentDto);
		// msg is set only when the service returns a positive id; otherwise the response carries
		// no msg at all.
		if(id > 0) {
			model.addAttribute("msg", "success");
		}
	}

	@RequestMapping(value = URL.DEPARTMENT_MGMT, method = RequestMethod.GET)
	public String departmentNewIndex(ModelMap model, DepartmentDTO departmentDto) {
		return view(model, "departmentNewView", "system", "departmentMgmt");
	}
}
