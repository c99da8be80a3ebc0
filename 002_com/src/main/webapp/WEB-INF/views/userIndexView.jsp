<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="header.jspf" %>
<h2>用户管理</h2>
<a href="${ctx}/userNew.do">新增用户</a>
<table id="list" border="1"></table>
<div id="pager"></div>
<script>listPage('userQuery.json', 'userList', { id: 'ID', loginName: '登录名', roles: '角色' }, [remove('userDelete.json', 'id')]);</script>
</body>
</html>
