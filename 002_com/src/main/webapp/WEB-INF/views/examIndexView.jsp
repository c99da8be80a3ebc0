<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="header.jspf" %>
<h2>考试管理</h2>
<a href="${ctx}/exam/new.do">新增考试</a>
<table id="list" border="1"></table>
<div id="pager"></div>
<script>listPage('examQuery.json', 'examList', { id: 'ID', name: '名称', paperId: '试卷', beginDate: '开始', endDate: '结束' }, [
	{ label: '进入考试', run: function (row) { location.href = ctx + '/create/' + row.id + '/exam.do'; } },
	remove('examDelete.json', 'id')]);</script>
</body>
</html>
