/*
 * Shared Intent and Bundle keys, plus the result code, that tie a caller to the simple selection
 * activity and fragment when picking one HKSCSimpleData item.
 */
package com.jalvirex.android.hksc.module.order.select;

public interface HKSCSimpleSelectContract {

    /**
     * The fragment passes this code to setResult when a row is tapped.
     */
    int SIMPLE_RESULT_CODE = 0x21;
    //传入HKSCSimpleData数组
    String KEY_SIMPLE_SELECT_DATA_LIST = "key_simple_select_data_list";
    //选中的index
    String KEY_SIMPLE_SELECT_INDEX = "key_simple_select_index";
    //标题
    String KEY_SIMPLE_SELECT_TITLE = "key_simple_select_title";
    //选中的data bean
    String KEY_SIMPLE_SELECTED_DATA = "key_simple_selected_data";
    //选中的index
    String KEY_SIMPLE_SELECTED_INDEX = "key_simple_selected_index";

}
