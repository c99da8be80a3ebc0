<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>老师管理</title></head>
<body>
<h2>添加老师</h2>
<form method="post" action="doAddTeacher.htm">
	<p>姓名 <input name="teacherName"></p>
	<p>年龄 <input name="age"></p>
	<p><button type="submit">添加</button></p>
</form>
</body>
</html>
