<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="header.jspf" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<h2><c:out value="${examInfo.name}" /></h2>
<p>试卷：<c:out value="${paperInfo.name}" />　考生：<c:out value="${user.loginName}" />
	时间：<fmt:formatDate value="${examInfo.beginDate}" pattern="yyyy-MM-dd HH:mm" /> 至 <fmt:formatDate value="${examInfo.endDate}" pattern="yyyy-MM-dd HH:mm" /></p>
<form>
<c:forEach items="${questionInfos}" var="question" varStatus="status">
	<p>${status.count}. <c:out value="${question.content}" /></p>
	<c:forEach items="${question.options}" var="option">
		<label><input type="radio" name="q${question.id}" value="${option.tag}"> ${option.tag}. <c:out value="${option.content}" /></label><br>
	</c:forEach>
</c:forEach>
</form>
</body>
</html>
