<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="header.jspf" %>
<h2>试卷管理</h2>
<a href="${ctx}/paper/new.do">新增试卷</a>
<table id="list" border="1"></table>
<div id="pager"></div>
<script>listPage('paperQuery.json', 'paperList', { id: 'ID', name: '名称' }, [remove('paperDelete.json', 'id')]);</script>
</body>
</html>
