// Small working replacement of the Android-PickerView library (com.bigkoo.pickerview): a bottom dialog
// with a one-column wheel (the platform NumberPicker) under a title bar.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** 自定义标题栏布局加载后调用，用来找控件、设点击 */
public interface CustomListener {
    void customLayout(View v);
}
