<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="header.jspf" %>
<h2>试题管理</h2>
<a href="${ctx}/question/new.do">新增试题</a>
<table id="list" border="1"></table>
<div id="pager"></div>
<script>listPage('questionQuery.json', 'questionList', { id: 'ID', content: '题目' }, [remove('questionDelete.json', 'id')]);</script>
</body>
</html>
