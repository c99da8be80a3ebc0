/*
 * Defines the teacher operations the controller calls, which mirror TeacherDao one for one.
 */
package com.school.service;

import com.school.entity.Teacher;

import java.util.List;

public interface TeacherService {
    //添加老师
    public void insertTeacher(Teacher teacher);
    //删除老师
    public void deleteTeacher(int id);
    //修改老师
    public void updateTeacher(Teacher teacher);
    //查询所有老师
    public List<Teacher> selectTeacher();
    //根据id查找该老师
    public Teacher selectById(int id);
}
