<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="header.jspf" %>
<h2>新增试题</h2>
<form onsubmit="return submitForm(this, 'question/new.json')">
	<p>题目 <input name="content" size="60"></p>
	<p>选项个数 <input name="num" type="number" min="1" max="8" value="4" oninput="showOptions(this.value)"></p>
	<div id="options"></div>
	<p><button type="submit">保存</button> <span id="result"></span></p>
</form>
<script>
function showOptions(num) {
	var html = '';
	for (var i = 1; i <= num && i <= 8; i++) {
		html += '<p>' + 'ABCDEFGH'.charAt(i - 1) + ' <input name="option' + i + '"></p>';
	}
	document.getElementById('options').innerHTML = html;
}
showOptions(4);
</script>
</body>
</html>
