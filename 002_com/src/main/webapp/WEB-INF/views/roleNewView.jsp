<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="header.jspf" %>
<h2>新增角色</h2>
<form onsubmit="return submitForm(this, 'row/new.json')">
	<p>名称 <input name="name"></p>
	<p id="authorities">权限 </p>
	<p><button type="submit">保存</button> <span id="result"></span></p>
</form>
<script>
request('GET', 'getAuthorityList.json', {}, function (data) {
	(data.authorityList || []).forEach(function (code) {
		var label = document.createElement('label');
		label.innerHTML = '<input type="checkbox" name="nodeIds" value="' + code + '">' + (MENU_NAMES[code] || code) + ' ';
		document.getElementById('authorities').appendChild(label);
	});
});
</script>
</body>
</html>
