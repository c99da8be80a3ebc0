<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="header.jspf" %>
<h2>选择试卷</h2>
<a href="${ctx}/paperIndex.do">试卷管理</a>
<table id="list" border="1"></table>
<div id="pager"></div>
<script>listPage('paperQuery.json', 'paperList', { id: 'ID', name: '名称' }, [
	{ label: '选择', run: function (row) { pick('paperId', row.id, false); } }]);</script>
</body>
</html>
