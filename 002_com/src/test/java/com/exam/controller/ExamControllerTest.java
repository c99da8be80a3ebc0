/*
 * Drives the question, paper and exam endpoints as the admin user against a freshly reset
 * database. The helpers build on each other: addTwoQuestions posts a three-option and a
 * four-option question and lists them, and addPaper makes a paper from the first two question ids
 * and returns its id. The tests then create exams on that paper. They check list totals after
 * adding and deleting, and that the exam page model combines the exam, the paper, the logged-in
 * user, the questions and their tagged options.
 */
package com.exam.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import com.exam.WebTestSupport;
import com.exam.dto.ExamDTO;
import com.exam.dto.LoginDTO;
import com.exam.dto.OptionDTO;
import com.exam.dto.PaperDTO;
import com.exam.dto.QuestionDTO;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

/**
 * 试题、试卷、考试
 */
@SuppressWarnings("unchecked")
public class ExamControllerTest extends WebTestSupport {

	private MockHttpSession admin;

	@Before
	public void login() throws Exception {
		// Runs after WebTestSupport's reset, so the admin account created by schema.sql exists at
		// login time.
		this.admin = login("admin", "admin123");
	}

	private List<QuestionDTO> addTwoQuestions() throws Exception {
		// Options are sent as option1 to optionN beside num, the option count: 3 for the first
		// question and 4 for the second.
		submit(this.admin, "/question/new.json", "content", "1+1=?", "num", "3", "option1", "1", "option2", "2",
				"option3", "3");
		submit(this.admin, "/question/new.json", "content", "中国的首都", "num", "4", "option1", "北京", "option2",
				"上海", "option3", "广州", "option4", "深圳");
		// The tests expect the list in insertion order, so index 1 is the second question posted.
		return (List<QuestionDTO>) submit(this.admin, "/questionQuery.json", "start", "0", "end", "9")
				.get("questionList");
	}

	private int addPaper(List<QuestionDTO> questions) throws Exception {
		// singleQuestion is built as firstId;secondId, for example 3;4 for ids 3 and 4, with a
		// score of 5.
		submit(this.admin, "/paper/save.json", "name", "期末试卷", "singlePoint", "5", "singleQuestion",
				questions.get(0).getId() + ";" + questions.get(1).getId());
		// Takes the first listed paper, which is the only one because the database was reset
		// before the test.
		return ((List<PaperDTO>) submit(this.admin, "/paperQuery.json", "start", "0", "end", "9").get("paperList"))
				.get(0).getId();
	}

	@Test
	public void questionsAreAddedListedAndDeleted() throws Exception {
		List<QuestionDTO> questions = addTwoQuestions();
		assertEquals(2, questions.size());
		assertEquals("中国的首都", questions.get(1).getContent());

		submit(this.admin, "/questionDelete.json", "id", String.valueOf(questions.get(0).getId()));
		Map<String, Object> model = submit(this.admin, "/questionQuery.json", "start", "0", "end", "9");
		// total counts the rows left after the delete, not the size of the page.
		assertEquals(1, model.get("total"));
	}

	@Test
	public void papersAreSavedListedAndDeleted() throws Exception {
		int paperId = addPaper(addTwoQuestions());
		Map<String, Object> model = submit(this.admin, "/paperQuery.json", "start", "0", "end", "9");
		assertEquals(1, model.get("total"));
		assertEquals("期末试卷", ((List<PaperDTO>) model.get("paperList")).get(0).getName());

		submit(this.admin, "/paperDelete.json", "id", String.valueOf(paperId));
		assertEquals(0, submit(this.admin, "/paperQuery.json", "start", "0", "end", "9").get("total"));
	}

	@Test
	public void anExamOpensWithItsPaperQuestionsAndOptions() throws Exception {
		int paperId = addPaper(addTwoQuestions());
		// Begin and end are sent as yyyy-MM-dd HH:mm:ss text, and a successful save reports msg
		// success.
		assertEquals("success", submit(this.admin, "/exam/save.json", "name", "期末考试", "paperId",
				String.valueOf(paperId), "begin", "2026-12-20 09:00:00", "end", "2026-12-20 11:00:00").get("msg"));
		List<ExamDTO> exams = (List<ExamDTO>) submit(this.admin, "/examQuery.json", "start", "0", "end", "9")
				.get("examList");
		assertEquals("1", exams.get(0).getStatus());

		// The exam page is a GET on /create/{examId}/exam.do and is read through its model rather
		// than a JSON body.
		Map<String, Object> model = this.mockMvc.perform(get("/create/" + exams.get(0).getId() + "/exam.do")
				.session(this.admin)).andReturn().getModelAndView().getModel();
		assertEquals("期末考试", ((ExamDTO) model.get("examInfo")).getName());
		assertEquals("期末试卷", ((PaperDTO) model.get("paperInfo")).getName());
		assertEquals("admin", ((LoginDTO) model.get("user")).getLoginName());
		List<QuestionDTO> questions = (List<QuestionDTO>) model.get("questionInfos");
		assertEquals(2, questions.size());
		List<OptionDTO> options = questions.get(1).getOptions();
		assertEquals(4, options.size());
		// Tags follow the order the options were submitted, so tag and content pair up as entered:
		// A with the first option, D with the fourth.
		assertEquals("A", options.get(0).getTag());
		assertEquals("北京", options.get(0).getContent());
		assertEquals("D", options.get(3).getTag());
		assertEquals(3, questions.get(0).getOptions().size());

		submit(this.admin, "/examDelete.json", "id", String.valueOf(exams.get(0).getId()));
		assertEquals(0, submit(this.admin, "/examQuery.json", "start", "0", "end", "9").get("total"));
	}

	@Test
	public void anExamWithABadBeginIsNotStored() throws Exception {
		// An unparseable begin time makes the save throw out of MockMvc. The query that follows
		// shows no exam row was left behind.
		try {
			submit(this.admin, "/exam/save.json", "name", "期末考试", "paperId", "1", "begin", "tomorrow", "end",
					"2026-12-20 11:00:00");
			fail();
		} catch (Exception expected) {
		}
		assertEquals(0, submit(this.admin, "/examQuery.json", "start", "0", "end", "9").get("total"));
	}
}
