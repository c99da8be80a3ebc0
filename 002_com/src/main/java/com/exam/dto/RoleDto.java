package com.exam.dto;

/**
 * Public fields with no accessors; code and name stay null until assigned.
 */
public class RoleDto {
    public String code;
    public String name;
}
