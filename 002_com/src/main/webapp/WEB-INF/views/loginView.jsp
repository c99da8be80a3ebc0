<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>登录 - 考试系统</title></head>
<body>
<h2>考试系统登录</h2>
<form method="post" action="${pageContext.request.contextPath}/loginAction.do">
	<p>用户名 <input name="loginName"></p>
	<p>密码 <input type="password" name="password"></p>
	<p><button type="submit">登录</button> <c:out value="${loginError}" /></p>
</form>
</body>
</html>
