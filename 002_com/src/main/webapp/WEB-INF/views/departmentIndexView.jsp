<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="header.jspf" %>
<h2>部门管理</h2>
<a href="${ctx}/departmentMgmt.do">新增部门</a>
<table id="list" border="1"></table>
<div id="pager"></div>
<script>listPage('departmentQuery.json', 'departmentList', { id: 'ID', name: '名称' }, [remove('departmentDelete.json', 'id')]);</script>
</body>
</html>
