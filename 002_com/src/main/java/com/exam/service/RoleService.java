package com.exam.service;

import com.exam.dao.RoleDao;
import com.exam.dto.RoleDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * addRole inserts the role first because the roleCode it returns is needed to store that role's
 * authorities.
 */
@Service("roleService")
public class RoleService {

	@Autowired
	private RoleDao roleDao;

	/**
	 * 根据roleId更新信息roleDTO
	 * 
	 * @param roleDTO
	 */
	public void updateRole(RoleDTO roleDTO) {
		roleDao.updateRole(roleDTO);
	}

	/**
	 * 根据id删除信息
	 * 
	 * @param roleDtoId
	 */
	public void deleteById(int roleDtoId) {
		roleDao.deleteRole(roleDtoId);
	}

	/**
	 * 添加角色信息及权限信息
	 * 
	 * @param roleDTO
	 * @param authoritys
	 */
	public void addRole(RoleDTO roleDTO, String[] authoritys) {
		// 添加角色信息,并返回该角色信息的roleCode
		Integer roleCode = roleDao.insertRole(roleDTO);

		// 根据该角色信息的roleCode添加该角色对应的权限信息
		roleDao.insertAuthorities(roleCode, authoritys);
	}

	/**
	 * 查询所有角色信息
	 * 
	 * @return
	 */
	public List<RoleDTO> selectAllRoles() {
		return roleDao.selectAllRoles();
	}

	/**
	 * 分页多条件查询
	 * @param roleDTO
	 * @param start
	 * @param limit
	 * @return
	 */
	public List<RoleDTO> roleQuery(RoleDTO roleDTO, int start, int limit) {
		// start and limit go to the DAO unchanged, with no range check here.
		return roleDao.roleQuery(roleDTO, start, limit);
	}

	/**
	 * 查询总数量
	 * @param roleDTO
	 * @return
	 */
	public int count(RoleDTO roleDTO){
		// Uses the same filter as roleQuery to give the total count.
		return roleDao.count(roleDTO);
	}

}
