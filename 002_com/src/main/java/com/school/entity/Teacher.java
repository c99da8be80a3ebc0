/*
 * Mutable entity for a teacher with an id, name and age. It offers an empty constructor and one
 * that sets all three fields. It lives under com.school, outside the package prefix the login
 * interceptor checks.
 */
package com.school.entity;

/**
 * 老师
 */
public class Teacher {
    private int id;
    private String teacherName;
    private int age;

    /**
     * The empty constructor allows building the object blank and filling it through the setters.
     */
    public Teacher() {
    }

    public Teacher(int id, String teacherName, int age) {
        this.id = id;
        this.teacherName = teacherName;
        this.age = age;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }
}
