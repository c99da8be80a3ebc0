<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="header.jspf" %>
<h2>角色管理</h2>
<a href="${ctx}/roleNew.do">新增角色</a>
<table id="list" border="1"></table>
<div id="pager"></div>
<script>listPage('roleQuery.json', 'roleList', { code: '代码', name: '名称', nodeIds: '权限' }, [remove('roleDelete.json', 'code')]);</script>
</body>
</html>
