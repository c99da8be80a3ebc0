/*
 * Serves exam management: listing, creating, deleting and sitting exams. createExam builds one
 * exam for display. It loads the exam, then its paper, then the paper's questions, then each
 * question's options, using three services, and adds the logged-in user from the session. saveExam
 * parses the begin and end strings into dates before it inserts the exam. examQuery pages through
 * ExamService with the same start/end-to-count conversion as the other controllers.
 */
package com.exam.controller;

import com.exam.dto.DepartmentDTO;
import com.exam.dto.ExamDTO;
import com.exam.dto.LoginDTO;
import com.exam.dto.OptionDTO;
import com.exam.dto.PaperDTO;
import com.exam.dto.QuestionDTO;
import com.exam.service.DepartmentService;
import com.exam.service.ExamService;
import com.exam.service.PaperService;
import com.exam.service.QuestionService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
public class ExamController extends BaseController {
	@Autowired
	private ExamService examService;

	@Autowired
	private DepartmentService departmentService;

	@Autowired
	private PaperService paperService;
	
	@Autowired
	private QuestionService questionService;

	@RequestMapping(value = "/create/{id}/exam.do", method = RequestMethod.GET)
	public String createExam(ModelMap model, @PathVariable int id, HttpServletRequest request) {
		//获取考试信息
		ExamDTO examInfo = this.examService.selectExamById(id);
		model.addAttribute("examInfo", examInfo);
		//获取试卷信息
		int paperId = examInfo.getPaperId();
		// The paper id comes from the exam record, not from the request, so the questions shown
		// always belong to that exam's paper.
		PaperDTO paperInfo = paperService.selePaperById(paperId);
		model.addAttribute("paperInfo", paperInfo);
		//获取试卷的试题
		List<QuestionDTO> questionInfos = questionService.selectQuestionByPaperId(paperId);
		// Runs one option query per question and attaches the options to each DTO in place, so the
		// list put in the model already carries them.
		for (QuestionDTO questionDTO : questionInfos) {
			int questionId = questionDTO.getId();
			//获取选项
			ArrayList<OptionDTO> optionInfos = questionService.selectOptionById(questionId);
			//填装试题和选项
			questionDTO.setOptions(optionInfos);
		}
		model.put("questionInfos", questionInfos);
		HttpSession session = request.getSession();
		// This is the LoginDTO that LoginController stored under "user" at login. getAttribute
		// gives null when no one has logged in.
		LoginDTO user = (LoginDTO)session.getAttribute("user");
		model.addAttribute("user", user);
		return view(model, "createExam1View", "exam", "examManagement");
	}

	// 删除考试
	@RequestMapping(value = "/examDelete.json", method = RequestMethod.POST)
	public void deleteExam(ModelMap model, ExamDTO examDTO) {

		int id = examDTO.getId();
		this.examService.deleteById(id);
	}

	// 考试管理
	@RequestMapping(value = "/exam/save.json", method = RequestMethod.POST)
	public void saveExam(ModelMap model, ExamDTO examDTO, String begin, String end) throws ParseException {
		
		// begin and end must match the pattern yyyy-MM-dd HH:mm:ss. Otherwise parse throws
		// ParseException before insertExam runs, and nothing is saved.
		SimpleDateFormat sdf =   new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
		Date beginDate = sdf.parse(begin);
		Date endDate = sdf.parse(end);
		examDTO.setBeginDate(beginDate);
		examDTO.setEndDate(endDate);
		// New exams are always saved with status "1".
		examDTO.setStatus("1");
		this.examService.insertExam(examDTO);
		model.addAttribute("msg", "success");
	}
	
	@RequestMapping(value = "/addPaperToExam.do", method = RequestMethod.GET)
	public String addPaperToExam(ModelMap model, QuestionDTO questionDTO) {
		
		return view(model, "addPaperView", "exam", "examManagement");
	}

	@RequestMapping(value = "/exam/new.do", method = RequestMethod.GET)
	public String examNewIndex(ModelMap model, ExamDTO examDTO, HttpServletRequest request) {
		HttpSession session = request.getSession();
		// Puts the session's logged-in user into the model as loginer for the new-exam form.
		LoginDTO loginer = (LoginDTO) session.getAttribute("user");
		model.addAttribute("loginer", loginer);
		return view(model, "examNewIndexView", "exam", "examManagement");
	}

	@RequestMapping(value = "/examIndex.do", method = RequestMethod.GET)
	public String examIndex(ModelMap model, DepartmentDTO departmentDto) {
		
		return view(model, "examIndexView", "exam", "examManagement");
	}
	
	@RequestMapping(value = "examQuery.json", method = RequestMethod.POST)
	public void examQuery(ModelMap model, ExamDTO examDTO, int start, int end) {
		// Converts the inclusive start/end pair into a row count. For example, start=1 and end=10
		// pass 10 rows.
		end = end - start + 1;
		List<ExamDTO> examList = this.examService.examQuery(examDTO, start, end);

		int total = this.examService.count(examDTO);
		model.put("examList", examList);
		model.addAttribute("total", total);
	}

}
