<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="header.jspf" %>
<h2>选择试题</h2>
<a href="${ctx}/questionIndex.do">试题管理</a>
<table id="list" border="1"></table>
<div id="pager"></div>
<script>listPage('questionQuery.json', 'questionList', { id: 'ID', content: '题目' }, [
	{ label: '选择', run: function (row) { pick('singleQuestion', row.id, true); } }]);</script>
</body>
</html>
