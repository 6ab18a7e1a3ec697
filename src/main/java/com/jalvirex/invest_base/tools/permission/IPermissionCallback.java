package com.jalvirex.invest_base.tools.permission;

import java.util.List;

/**
 * 权限请求回调接口
 */
public interface IPermissionCallback {
	
	/**
	 * 同意授权回调
	 */
	void onGrant();
	
	/**
	 * 拒绝授权回调
	 * @param permissionDenied 拒绝授权的权限名称集合
	 */
    void onDenied(List<String> permissionDenied);
    
    /**
     * 拒绝授权及"不再提示"后，根据回调再次请求弹框
     * @param permissionDenied 拒绝授权并勾选"不再提示"的权限名称集合 
     */
    void needShowRationale(List<String> permissionDenied);
    
}
