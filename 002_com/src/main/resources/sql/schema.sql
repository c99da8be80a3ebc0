-- 考试系统数据库：重新执行会删除并重建 exam 库
DROP DATABASE IF EXISTS exam;
CREATE DATABASE exam DEFAULT CHARACTER SET utf8mb4;
USE exam;

CREATE TABLE user (
	id INT AUTO_INCREMENT PRIMARY KEY,
	login_name VARCHAR(50) NOT NULL UNIQUE,
	password CHAR(32) NOT NULL,
	admin CHAR(1) NOT NULL DEFAULT '0'
);

CREATE TABLE role (
	code INT AUTO_INCREMENT PRIMARY KEY,
	name VARCHAR(50) NOT NULL
);

CREATE TABLE user_role (
	user_id INT NOT NULL,
	role_code INT NOT NULL,
	PRIMARY KEY (user_id, role_code),
	FOREIGN KEY (user_id) REFERENCES user (id) ON DELETE CASCADE,
	FOREIGN KEY (role_code) REFERENCES role (code) ON DELETE CASCADE
);

-- 顶级菜单的 top_code 为空；侧边菜单的代码即权限代码
CREATE TABLE menu (
	code VARCHAR(50) PRIMARY KEY,
	top_code VARCHAR(50),
	sort INT NOT NULL
);

CREATE TABLE role_authority (
	role_code INT NOT NULL,
	authority_code VARCHAR(50) NOT NULL,
	FOREIGN KEY (role_code) REFERENCES role (code) ON DELETE CASCADE
);

CREATE TABLE department (
	id INT AUTO_INCREMENT PRIMARY KEY,
	name VARCHAR(100) NOT NULL
);

CREATE TABLE question (
	id INT AUTO_INCREMENT PRIMARY KEY,
	content VARCHAR(1000) NOT NULL
);

CREATE TABLE question_option (
	question_id INT NOT NULL,
	tag CHAR(1) NOT NULL,
	content VARCHAR(500),
	FOREIGN KEY (question_id) REFERENCES question (id) ON DELETE CASCADE
);

CREATE TABLE paper (
	id INT AUTO_INCREMENT PRIMARY KEY,
	name VARCHAR(100) NOT NULL
);

CREATE TABLE paper_question (
	paper_id INT NOT NULL,
	question_id INT NOT NULL,
	point VARCHAR(10),
	FOREIGN KEY (paper_id) REFERENCES paper (id) ON DELETE CASCADE,
	FOREIGN KEY (question_id) REFERENCES question (id) ON DELETE CASCADE
);

CREATE TABLE exam (
	id INT AUTO_INCREMENT PRIMARY KEY,
	name VARCHAR(100) NOT NULL,
	paper_id INT NOT NULL,
	begin_date DATETIME NOT NULL,
	end_date DATETIME NOT NULL,
	status CHAR(1) NOT NULL
);

CREATE TABLE teacher (
	id INT AUTO_INCREMENT PRIMARY KEY,
	teacher_name VARCHAR(50) NOT NULL,
	age INT NOT NULL
);

-- 超级管理员 admin，密码 admin123 (MD5)
INSERT INTO user (login_name, password, admin) VALUES ('admin', MD5('admin123'), '1');

INSERT INTO menu (code, top_code, sort) VALUES
	('home', NULL, 1), ('exam', NULL, 2), ('train', NULL, 3),
	('resource', NULL, 4), ('achievement', NULL, 5), ('system', NULL, 6),
	('examManagement', 'exam', 1), ('paperManagement', 'exam', 2), ('questionManagement', 'exam', 3),
	('userManagement', 'system', 1), ('roleManagement', 'system', 2), ('departmentMgmt', 'system', 3);
