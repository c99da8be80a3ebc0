/*
 * Implements TeacherDao by passing each call to Spring's iBATIS SqlMapClientTemplate, naming a
 * mapped statement in the "teacher" namespace. The SQL comes from the statements registered under
 * those ids, and an SqlMapClient must be set on the support base before any call.
 */
package com.school.dao.impl;

import com.school.dao.TeacherDao;
import com.school.entity.Teacher;

import java.util.List;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class TeacherDaoImpl extends SqlMapClientDaoSupport implements
        TeacherDao {
    @SuppressWarnings("unchecked")
    public List<Teacher> selectTeacher() {
        // queryForList returns a raw List, so the cast is unchecked.
        List<Teacher> teacher = (List<Teacher>) this.getSqlMapClientTemplate().queryForList("teacher.selectTeachers");
        return teacher;
    }

    public void insertTeacher(Teacher teacher) {
        this.getSqlMapClientTemplate().insert("teacher.insertTeacher",teacher);
    }

    public Teacher selectById(int id) {
        // queryForObject returns null when no row matches the id.
        return (Teacher) this.getSqlMapClientTemplate().queryForObject("teacher.teacherById",id);
    }

    public void deleteTeacher(int id) {
        this.getSqlMapClientTemplate().delete("teacher.deleteTeacher",id);
    }

    public void updateTeacher(Teacher teacher) {
        this.getSqlMapClientTemplate().update("teacher.updateTeacher",teacher);
    }
}
