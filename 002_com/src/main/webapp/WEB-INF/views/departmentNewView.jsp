<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="header.jspf" %>
<h2>新增部门</h2>
<form onsubmit="return submitForm(this, 'department/new.json')">
	<p>名称 <input name="name"></p>
	<p><button type="submit">保存</button> <span id="result"></span></p>
</form>
</body>
</html>
