<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>老师管理</title></head>
<body>
<h2>修改老师</h2>
<form method="post" action="doEditTeacher.htm">
	<input type="hidden" name="id" value="${teacher.id}">
	<p>姓名 <input name="teacherName" value="<c:out value="${teacher.teacherName}" />"></p>
	<p>年龄 <input name="age" value="${teacher.age}"></p>
	<p><button type="submit">保存</button></p>
</form>
</body>
</html>
