/*
 * Handles the teacher web pages: listing, the add and edit forms with their submits, and delete.
 * The list handler loads every teacher through TeacherService into the model as "teachers" for the
 * teacher/list view. The add, edit and delete handlers call the service and then redirect to
 * teacherList.htm, so the browser reloads a fresh list rather than resubmitting the form. The edit
 * flow takes two requests: toEditTeacher.do puts one teacher into the model as "teacher", then
 * doEditTeacher.htm reads id, teacherName and age from the request.
 */
package com.school.controller;

import com.school.entity.Teacher;
import com.school.service.TeacherService;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
public class TeacherController {
    private static final long serialVersionUID = 1L;

    @Autowired
    private TeacherService teacherService;
    @RequestMapping("install")
    public String install(){
        return "redirect:/install/index.jsp";
    }
    /*
     * 默认查询
     */
    @RequestMapping("index.html")
    public String index(){
        // The leading "./" makes the redirect relative to the current request path.
        return "redirect:./teacherList.htm";
    }
    /*
     * 查询所有老师
     */
    @RequestMapping("teacherList.htm")
    public String findTeacherList(ModelMap modelMap){
        List<Teacher> lists =teacherService.selectTeacher();//把查询的数据放在list集合里
        modelMap.put("teachers", lists);
        return "teacher/list";
    }
    /*
     * 添加老师信息的页面跳转
     */
    @RequestMapping("toAddTeacher.htm")
    public String toSaveTeacher(){
        return "teacher/add";
    }
    /*
     * 添加老师
     */
    @RequestMapping("doAddTeacher.htm")
    public String saveTeacher(HttpServletRequest request) throws IOException{
        // This must run before the first getParameter call; after that the body is already decoded
        // with the default charset, and non-ASCII names would be garbled.
        request.setCharacterEncoding("UTF-8");
        String name = request.getParameter("teacherName");//接受你填写的老师姓名
        // If age is missing or not a number, for example "abc", parseInt throws
        // NumberFormatException and no teacher is inserted.
        int age = Integer.parseInt(request.getParameter("age"));//接受你填写的老师年龄
        Teacher teacher = new Teacher();
        teacher.setTeacherName(name);
        teacher.setAge(age);
        teacherService.insertTeacher(teacher);
        return "redirect:teacherList.htm";
    }
    /*
     * 编辑老师信息的页面跳转
     */
    @RequestMapping("toEditTeacher.do")
    public String toEdit(ModelMap modelMap,int id){
        Teacher teacher = teacherService.selectById(id);//根据id查出该老师信息
        modelMap.put("teacher", teacher);//把数据放进去
        return "teacher/edit";
    }
    /*
     * 编辑老师
     */
    @RequestMapping("doEditTeacher.htm")
    public String editTeacher(HttpServletRequest request) throws IOException{
        request.setCharacterEncoding("UTF-8");
        // A missing or non-numeric id throws NumberFormatException before any update runs.
        int id = Integer.parseInt(request.getParameter("id"));//接受修改后的老师的id
        String name = request.getParameter("teacherName");//接受修改后的老师的姓名
        int age = Integer.parseInt(request.getParameter("age"));//接受修改后的老师的年龄
        // The constructor takes its arguments in the order id, name, age.
        Teacher teacher = new Teacher(id, name, age);
        teacherService.updateTeacher(teacher);
        return "redirect:teacherList.htm";
    }
    @RequestMapping("delete2")
    public String delete1(){
        return "teacher/dd";
    }
    /*
     * 删除老师
     */
    @RequestMapping("deleteTeacher.htm")
    public String delete(int id){
        teacherService.deleteTeacher(id);
        return "redirect:teacherList.htm";
    }


}
