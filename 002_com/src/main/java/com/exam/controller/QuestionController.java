/*
 * Handles question pages and JSON calls. addQuestion inserts the question, then reads num request
 * parameters named option1, option2 and so on. It stores each one as an option tagged with the
 * letter at the same index in Tags.OPTION_LETTERS. The other handlers delete and page questions
 * through QuestionService or return view names.
 */
package com.exam.controller;

import com.exam.constant.Tags;
import com.exam.dto.DepartmentDTO;
import com.exam.dto.OptionDTO;
import com.exam.dto.QuestionDTO;
import com.exam.service.QuestionService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
public class QuestionController extends BaseController {
	@Autowired
	private QuestionService questionService;

	// 试题删除操作
	@RequestMapping(value = "/questionDelete.json", method = RequestMethod.POST)
	public void deleteQuestion(ModelMap model, QuestionDTO questionDTO) {

		int id = questionDTO.getId();
		this.questionService.deleteById(id);
	}

	@RequestMapping(value = "question/new.json", method = RequestMethod.POST)
	public void addQuestion(ModelMap model, QuestionDTO questionDTO, HttpServletRequest request) {
		// The question is inserted first because its returned id ties each option to it.
		int questionId = this.questionService.insertQuestion(questionDTO);
		// num is the option count sent with the form. Integer.parseInt throws
		// NumberFormatException when it is not a whole number.
		int j = Integer.parseInt(questionDTO.getNum());
		OptionDTO optionDTO = new OptionDTO();
		for (int i = 1; i <= j; i++) {
			String param = "option" + i;
			// getParameter gives null for a missing optionN, and that null becomes the option's
			// content.
			String option = request.getParameter(param);
			optionDTO.setContent(option);
			optionDTO.setQuestionId(questionId);
			// i starts at 1, so entry 0 of OPTION_LETTERS is never used. With num=4 the tags come
			// from indexes 1 to 4, so the array needs at least num+1 entries.
			optionDTO.setTag(Tags.OPTION_LETTERS[i]);
			this.questionService.insertOption(optionDTO);
		}
		model.addAttribute("msg", "success");
	}

	@RequestMapping(value = "/question/new.do", method = RequestMethod.GET)
	public String questionNewIndex(ModelMap model) {
		return view(model, "questionNewIndexView", "exam", "questionManagement");
	}

	@RequestMapping(value = "/questionIndex.do", method = RequestMethod.GET)
	public String questionIndex(ModelMap model, DepartmentDTO departmentDto) {
		
		return view(model, "questionIndexView", "exam", "questionManagement");
	}

	@RequestMapping(value = "/addQuestionToPaper.do", method = RequestMethod.GET)
	public String addQuestionToPaper(ModelMap model, QuestionDTO questionDTO) {
		return view(model, "addQuestionView", "exam", "paperManagement");
	}

	@RequestMapping(value = "questionQuery.json", method = RequestMethod.POST)
	public void questionQuery(ModelMap model, QuestionDTO questionDTO, int start, int end) {
		// Same inclusive-range conversion as the other query handlers. For example, start=1 and
		// end=10 pass 10 rows.
		end = end - start + 1;
		List<QuestionDTO> questionList = this.questionService.questionQuery(questionDTO, start, end);

		int total = this.questionService.count(questionDTO);
		model.put("questionList", questionList);
		model.addAttribute("total", total);
	}
}
