// Small working replacement of the Android-PickerView library (com.bigkoo.pickerview): a bottom dialog
// with a one-column wheel (the platform NumberPicker) under a title bar.
package com.bigkoo.pickerview.model;

/** 选项在滚轮上显示的文字 */
public interface IPickerViewData {
    String getPickerViewText();
}
