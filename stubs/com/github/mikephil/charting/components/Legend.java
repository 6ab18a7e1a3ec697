// Small working replacement of the MPAndroidChart library (com.github.mikephil.charting): only what the app calls.
package com.github.mikephil.charting.components;

/** 图例：每组数据的颜色与名称，画在图表底部 */
public class Legend extends ComponentBase {
}
