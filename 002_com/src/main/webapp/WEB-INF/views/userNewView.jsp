<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="header.jspf" %>
<h2>新增用户</h2>
<form onsubmit="return submitForm(this, 'user/save.json')">
	<p>登录名 <input name="loginName" onblur="checkUnique(this.value)"> <span id="unique"></span></p>
	<p>密码 <input type="password" name="password" oninput="checkPassword(this.value)"> <span id="strength"></span></p>
	<p>角色
	<c:forEach items="${allRoles}" var="role">
		<label><input type="checkbox" name="selectedRoles" value="${role.code}"><c:out value="${role.name}" /></label>
	</c:forEach></p>
	<p><button type="submit">保存</button> <span id="result"></span></p>
</form>
<script>
function checkUnique(loginName) {
	request('POST', 'chcek/userUnique.json', { loginName: loginName }, function (data) {
		document.getElementById('unique').textContent = data.unique ? '可以使用' : '登录名已被使用';
	});
}
function checkPassword(password) {
	request('POST', 'check/password/repeat.json', { password: password }, function (data) {
		var missing = [];
		if (!data.lengthLess || !data.lengthMore) missing.push('8到20位');
		if (!data.lowCase) missing.push('小写字母');
		if (!data.upperCase) missing.push('大写字母');
		if (!data.speChar) missing.push('特殊字符');
		document.getElementById('strength').textContent = missing.length ? '密码太弱，需要' + missing.join('、') : '密码可用';
	});
}
</script>
</body>
</html>
