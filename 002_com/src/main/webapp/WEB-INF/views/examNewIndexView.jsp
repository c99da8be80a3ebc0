<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="header.jspf" %>
<h2>新增考试</h2>
<p>创建人：<c:out value="${loginer.loginName}" /></p>
<form onsubmit="return submitForm(this, 'exam/save.json')">
	<p>名称 <input name="name"></p>
	<p>试卷 <input id="paperId" name="paperId"> <a href="#" onclick="window.open(ctx + '/addPaperToExam.do'); return false;">选择试卷</a></p>
	<p>开始 <input name="begin" placeholder="yyyy-MM-dd HH:mm:ss"></p>
	<p>结束 <input name="end" placeholder="yyyy-MM-dd HH:mm:ss"></p>
	<p><button type="submit">保存</button> <span id="result"></span></p>
</form>
</body>
</html>
