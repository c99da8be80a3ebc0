/*
 * Maps role operations to the role namespace. Authorities are granted by a batched write that runs
 * inside a SqlMapClientCallback, so all of a role's links go to the database together.
 */
package com.exam.dao.impl;

import com.exam.dao.RoleDao;
import com.exam.dto.RoleDTO;
import com.ibatis.sqlmap.client.SqlMapExecutor;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

import org.springframework.orm.ibatis.SqlMapClientCallback;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;
import org.springframework.stereotype.Repository;

@Repository("roleDao")
public class RoleDaoImpl extends SqlMapClientDaoSupport implements RoleDao {

	@Override
	public void updateRole(RoleDTO roleDTO) {
		getSqlMapClientTemplate().update("role.updateById", roleDTO);
	}

	@Override
	public void deleteRole(int id) {
		getSqlMapClientTemplate().delete("role.deleteById", id);
	}

	/**
	 * Returns the generated key cast to Integer. A null key fails on unboxing.
	 */
	@Override
	public int insertRole(RoleDTO roleDTO) {
		return (Integer) getSqlMapClientTemplate().insert("role.insert", roleDTO);
	}


	/**
	 * Reads every row of role.selectAll, with no filter or paging.
	 */
	@Override
	public List<RoleDTO> selectAllRoles() {
		List<RoleDTO> roleList = (List<RoleDTO>) getSqlMapClientTemplate().queryForList("role.selectAll");
		return roleList;
	}

	/**
	 * Queues one role.insertAuthorities update per authority code in a single iBATIS batch, then
	 * runs the queue with executeBatch. roleCode and authoritys are final so the anonymous
	 * callback can capture them.
	 */
	@Override
	public void insertAuthorities(final Integer roleCode, final String[] authoritys) {
		//batch write
		getSqlMapClientTemplate().execute(
				new SqlMapClientCallback(){
					@Override
					public Object doInSqlMapClient(SqlMapExecutor executor)
							throws SQLException {
						executor.startBatch();
						// One map of capacity 2 is refilled on each pass: roleCode stays the same
						// and only authorityCode changes. An empty array queues nothing.
						HashMap<String,Object> map = new HashMap<String,Object>(2);
						for(int i=0; i<authoritys.length; i++){
							map.put("authorityCode", authoritys[i]);
							map.put("roleCode", roleCode);
							executor.update("role.insertAuthorities", map);
						}
						// The row count from executeBatch goes back through execute, and this void
						// method discards it.
						return executor.executeBatch();
					}				
				}
			);		
	}

	/**
	 * start rows are skipped, and at most limit rows are returned.
	 */
	@Override
	public List<RoleDTO> roleQuery(RoleDTO roleDTO, int start, int limit) {
		List<RoleDTO> roleList = (List<RoleDTO>) this.getSqlMapClientTemplate().queryForList("role.roleQuery", roleDTO, start, limit);
		return roleList;
	}

	/**
	 * The count statement must return an integer, because its result is cast to Integer and then
	 * unboxed.
	 */
	@Override
	public int count(RoleDTO roleDTO) {
		return (Integer) this.getSqlMapClientTemplate().queryForObject("role.countRole",roleDTO);
	}

}
