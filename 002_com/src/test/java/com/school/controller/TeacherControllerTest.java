/*
 * Drives the teacher pages end to end through MockMvc, with no login step: it adds two teachers,
 * edits the second and deletes the first. After each change it re-reads the list page's model to
 * check what was stored.
 */
package com.school.controller;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;

import com.exam.WebTestSupport;
import com.school.entity.Teacher;

import java.util.List;

import org.junit.Test;

/**
 * 老师的列表、添加、修改、删除，不需要登录
 */
public class TeacherControllerTest extends WebTestSupport {

    @SuppressWarnings("unchecked")
    private List<Teacher> list() throws Exception {
        // Returns the "teachers" model attribute of the list page after checking that it forwards
        // to list.jsp; the cast is unchecked because the model map holds plain objects.
        return (List<Teacher>) this.mockMvc.perform(get("/teacherList.htm"))
                .andExpect(forwardedUrl("/WEB-INF/views/teacher/list.jsp"))
                .andReturn().getModelAndView().getModel().get("teachers");
    }

    @Test
    public void teachersAreAddedEditedAndDeleted() throws Exception {
        this.mockMvc.perform(get("/index.html")).andExpect(redirectedUrl("./teacherList.htm"));
        this.mockMvc.perform(post("/doAddTeacher.htm").param("teacherName", "王老师").param("age", "35"))
                .andExpect(redirectedUrl("teacherList.htm"));
        this.mockMvc.perform(post("/doAddTeacher.htm").param("teacherName", "Smith").param("age", "40"));
        List<Teacher> teachers = list();
        // Expecting exactly two means the list must be empty before this test, and checking index
        // 0 against the first add relies on the list keeping insertion order.
        assertEquals(2, teachers.size());
        assertEquals("王老师", teachers.get(0).getTeacherName());

        // The id is read back from the listed entity because neither add request posts an id.
        String id = String.valueOf(teachers.get(1).getId());
        this.mockMvc.perform(get("/toEditTeacher.do").param("id", id))
                .andExpect(forwardedUrl("/WEB-INF/views/teacher/edit.jsp"));
        // The edit posts the whole form, so the unchanged name is sent again with the new age of
        // 41.
        this.mockMvc.perform(post("/doEditTeacher.htm").param("id", id).param("teacherName", "Smith")
                .param("age", "41")).andExpect(redirectedUrl("teacherList.htm"));
        assertEquals(41, list().get(1).getAge());

        // Deletes the first teacher, using the id read before the edit; only Smith should then
        // remain, at index 0.
        this.mockMvc.perform(get("/deleteTeacher.htm").param("id", String.valueOf(teachers.get(0).getId())))
                .andExpect(redirectedUrl("teacherList.htm"));
        teachers = list();
        assertEquals(1, teachers.size());
        assertEquals("Smith", teachers.get(0).getTeacherName());
    }
}
