/*
 * Implements TeacherService by forwarding each call unchanged to TeacherDao, adding no checks or
 * logic of its own.
 */
package com.school.service.impl;

import com.school.dao.TeacherDao;
import com.school.entity.Teacher;
import com.school.service.TeacherService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * The class has no component annotation, so the teacherDao field is only filled when it is
 * declared as a Spring bean with autowiring active.
 */
public class TeacherServiceImpl implements TeacherService {

    @Autowired
    private TeacherDao teacherDao;

    public void deleteTeacher(int id) {
        teacherDao.deleteTeacher(id);
    }

    public void insertTeacher(Teacher teacher) {
        teacherDao.insertTeacher(teacher);
    }

    public Teacher selectById(int id) {
        return teacherDao.selectById(id);
    }

    public List<Teacher> selectTeacher() {
        return teacherDao.selectTeacher();
    }

    public void updateTeacher(Teacher teacher) {
        teacherDao.updateTeacher(teacher);
    }

}
