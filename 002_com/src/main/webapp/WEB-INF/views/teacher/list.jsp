<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>老师管理</title></head>
<body>
<h2>老师列表</h2>
<a href="toAddTeacher.htm">添加老师</a>
<table border="1">
	<tr><th>ID</th><th>姓名</th><th>年龄</th><th>操作</th></tr>
	<c:forEach items="${teachers}" var="teacher">
	<tr><td>${teacher.id}</td><td><c:out value="${teacher.teacherName}" /></td><td>${teacher.age}</td>
		<td><a href="toEditTeacher.do?id=${teacher.id}">修改</a> <a href="deleteTeacher.htm?id=${teacher.id}">删除</a></td></tr>
	</c:forEach>
</table>
</body>
</html>
