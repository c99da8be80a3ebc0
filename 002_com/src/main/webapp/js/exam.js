/* 考试系统页面共用的脚本：请求 .json、菜单、分页列表、表单提交、选择回填 (ctx 由 header.jspf 给出) */
var MENU_NAMES = { home: '首页', exam: '考试', train: '培训', resource: '资源', achievement: '成绩', system: '系统',
	userManagement: '用户管理', roleManagement: '角色管理', departmentMgmt: '部门管理',
	examManagement: '考试管理', paperManagement: '试卷管理', questionManagement: '试题管理' };
var MENU_PAGES = { welcome: 'welcome.do', userManagement: 'userIndex.do', roleManagement: 'roleIndex.do',
	departmentMgmt: 'departmentIndex.do', examManagement: 'examIndex.do', paperManagement: 'paperIndex.do',
	questionManagement: 'questionIndex.do' };

function request(method, url, params, callback) {
	var body = [];
	for (var name in params) {
		body.push(encodeURIComponent(name) + '=' + encodeURIComponent(params[name]));
	}
	var xhr = new XMLHttpRequest();
	xhr.open(method, ctx + '/' + url);
	xhr.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
	xhr.onload = function () {
		try {
			callback(xhr.status == 200 ? JSON.parse(xhr.responseText) : {});
		} catch (e) {
			callback({});
		}
	};
	xhr.send(body.join('&'));
}

function link(parent, text, href, onclick) {
	var a = document.createElement('a');
	a.textContent = text;
	a.href = href || '#';
	if (onclick) {
		a.onclick = function () { onclick(); return false; };
	}
	parent.appendChild(a);
	parent.appendChild(document.createTextNode(' '));
}

function loadMenus(topMenu, sideMenu) {
	request('GET', 'topMenu.json', {}, function (data) {
		(data.topMenu || []).forEach(function (code) {
			var name = MENU_NAMES[code] || code;
			link(document.getElementById('topMenu'), code == topMenu ? '[' + name + ']' : name, null,
				function () { loadSideMenu(code, sideMenu); });
		});
	});
	if (topMenu) {
		loadSideMenu(topMenu, sideMenu);
	}
}

function loadSideMenu(topId, current) {
	request('GET', 'sideMenu.json?topId=' + encodeURIComponent(topId), {}, function (data) {
		var side = document.getElementById('sideMenu');
		side.innerHTML = '';
		(data.sideMenu || []).forEach(function (code) {
			var name = MENU_NAMES[code] || code;
			link(side, code == current ? '[' + name + ']' : name, ctx + '/' + (MENU_PAGES[code] || 'welcome.do'));
		});
	});
}

/* 分页列表：columns 为 {字段: 列名}，actions 为每行的 [{label, run(row, reload)}] */
function listPage(url, listKey, columns, actions) {
	var page = 0, size = 10;
	function load() {
		request('POST', url, { start: page * size, end: page * size + size - 1 }, function (data) {
			var table = document.getElementById('list');
			table.innerHTML = '';
			var tr = table.insertRow();
			for (var key in columns) {
				tr.insertCell().textContent = columns[key];
			}
			(data[listKey] || []).forEach(function (row) {
				tr = table.insertRow();
				for (var key in columns) {
					var value = row[key];
					tr.insertCell().textContent = value == null ? '' : /Date$/.test(key) ? new Date(value).toLocaleString() : value;
				}
				var cell = tr.insertCell();
				actions.forEach(function (action) {
					link(cell, action.label, null, function () { action.run(row, load); });
				});
			});
			var pager = document.getElementById('pager');
			pager.innerHTML = '共 ' + (data.total || 0) + ' 条，第 ' + (page + 1) + ' 页 ';
			if (page > 0) {
				link(pager, '上一页', null, function () { page--; load(); });
			}
			if ((page + 1) * size < data.total) {
				link(pager, '下一页', null, function () { page++; load(); });
			}
		});
	}
	load();
}

function remove(url, idKey) {
	return { label: '删除', run: function (row, reload) {
		var params = {};
		params[idKey] = row[idKey];
		request('POST', url, params, reload);
	} };
}

/* 表单字段；同名的复选框以逗号连接 */
function formData(form) {
	var params = {};
	for (var i = 0; i < form.elements.length; i++) {
		var e = form.elements[i];
		if (!e.name) {
			continue;
		}
		if (e.type == 'checkbox') {
			params[e.name] = params[e.name] || '';
			if (e.checked) {
				params[e.name] += (params[e.name] ? ',' : '') + e.value;
			}
		} else {
			params[e.name] = e.value;
		}
	}
	return params;
}

function submitForm(form, url) {
	request('POST', url, formData(form), function (data) {
		document.getElementById('result').textContent = data.msg == 'success' || data.status === true ? '保存成功'
			: data.status === false ? '保存失败：请选择角色' : '保存失败';
	});
	return false;
}

/* 选择页把选中的值填回打开它的新增页 */
function pick(fieldId, value, multiple) {
	var field = window.opener.document.getElementById(fieldId);
	field.value = multiple && field.value ? field.value + ';' + value : value;
	if (!multiple) {
		window.close();
	}
}
