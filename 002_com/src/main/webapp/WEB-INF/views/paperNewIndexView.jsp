<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="header.jspf" %>
<h2>新增试卷</h2>
<form onsubmit="return submitForm(this, 'paper/save.json')">
	<p>名称 <input name="name"></p>
	<p>每题分值 <input name="singlePoint" value="5"></p>
	<p>试题 <input id="singleQuestion" name="singleQuestion"> <a href="#" onclick="window.open(ctx + '/addQuestionToPaper.do'); return false;">选择试题</a></p>
	<p><button type="submit">保存</button> <span id="result"></span></p>
</form>
</body>
</html>
