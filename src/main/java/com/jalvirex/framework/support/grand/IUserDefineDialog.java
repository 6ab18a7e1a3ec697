package com.jalvirex.framework.support.grand;

import java.util.List;

/**
 * 自定义的权限申请提示框。
 */
public interface IUserDefineDialog {

    /**
     * 显示提示框。
     *
     * @param deniedPermissions 待申请的权限
     * @param content           提示内容
     * @param builder           用户同意后调用 builder.startRequest() 发起申请
     * @return false 表示已由自定义提示框接管；true 交给下一个（最后是默认）提示框
     */
    boolean showMyTipDialog(List<String> deniedPermissions, String content, TKPermission.IBuilder builder);
}
