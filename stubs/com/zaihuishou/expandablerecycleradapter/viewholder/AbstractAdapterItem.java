// Small working replacement of the expandablerecycleradapter library (com.zaihuishou.expandablerecycleradapter):
// a RecyclerView adapter whose group rows open and close their child rows.
package com.zaihuishou.expandablerecycleradapter.viewholder;

import android.view.View;

/** 一种行的视图：布局、找控件、设置一次、每次绑定数据 */
public abstract class AbstractAdapterItem<T> {

    public abstract int getLayoutResId();

    public abstract void onBindViews(View root);

    public abstract void onSetViews();

    public abstract void onUpdateViews(T model, int position);
}
