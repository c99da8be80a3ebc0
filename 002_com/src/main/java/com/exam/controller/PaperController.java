/*
 * Handles paper pages and JSON calls under the exam/paperManagement menu. paperNew inserts the
 * paper first. It then links each question id from the semicolon-separated singleQuestion string
 * to that paper with the single-question point value, making one savePaperQuestion call per id.
 * The other handlers delete and page papers through PaperService.
 */
package com.exam.controller;

import com.exam.dto.DepartmentDTO;
import com.exam.dto.PaperDTO;
import com.exam.dto.PaperQuestionDTO;
import com.exam.service.PaperService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
public class PaperController extends BaseController {
	@Autowired
	private PaperService paperService;

	// 试卷删除操作
	@RequestMapping(value = "/paperDelete.json", method = RequestMethod.POST)
	public void detelePaper(ModelMap model, PaperDTO paperDTO) {

		int id = paperDTO.getId();
		this.paperService.deleteById(id);
	}

	// 试卷管理
	@RequestMapping(value = "/paper/new.do", method = RequestMethod.GET)
	public String paperNewIndex(ModelMap model, DepartmentDTO departmentDto) {
		return view(model, "paperNewIndexView", "exam", "paperManagement");
	}

	@RequestMapping(value = "/paper/save.json", method = RequestMethod.POST)
	public void paperNew(ModelMap model, PaperDTO paperDTO) {
		String singleQuestionStr = paperDTO.getSingleQuestion();
		// Splits on ";", so "3;7;9" gives three ids. split drops trailing empty strings, so "3;7;"
		// gives two ids, but "3;;9" yields an empty id in the middle.
		String[] singleQuestion = singleQuestionStr.split(";");
		// The paper must be inserted before the links, because its returned id becomes the paperId
		// of every link row.
		int id = this.paperService.insertPaper(paperDTO);
		PaperQuestionDTO paperQuestionDTO = new PaperQuestionDTO();
		paperQuestionDTO.setPaperId(String.valueOf(id));
		paperQuestionDTO.setPoint(paperDTO.getSinglePoint());
		// One PaperQuestionDTO is reused on every pass; only questionId changes between
		// savePaperQuestion calls.
		for (int i = 0; i < singleQuestion.length; i++) {
			paperQuestionDTO.setQuestionId(singleQuestion[i]);
			this.paperService.savePaperQuestion(paperQuestionDTO);
		}
		model.addAttribute("msg", "success");
	}

	@RequestMapping(value = "/paperIndex.do", method = RequestMethod.GET)
	public String paperIndex(ModelMap model, DepartmentDTO departmentDto) {
		
		return view(model, "paperIndexView", "exam", "paperManagement");
	}

	@RequestMapping(value = "paperQuery.json", method = RequestMethod.POST)
	public void paperQuery(ModelMap model, PaperDTO paperDTO, int start, int end) {
		// Converts the inclusive range to a row count. For example, start=21 and end=30 pass 10
		// rows.
		end = end - start + 1;
		List<PaperDTO> paperList = this.paperService.paperQuery(paperDTO, start, end);

		int total = this.paperService.count(paperDTO);
		model.put("paperList", paperList);
		model.addAttribute("total", total);
	}
}
