package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.interfaces;

/**
 * Description :控制自选股编辑删除按钮的显示
 */
public interface OptionalEditorConfirmInterface {

    /**
     * 删除选中数据
     */
    void optionalDeleteConfirm();

}
