// Small working replacement of the NewbieGuide library (com.app.hubert.guide): a dimmed overlay over the
// activity with holes over highlighted views and a guide layout on top.
package com.app.hubert.guide.model;

import android.view.View;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;

import java.util.ArrayList;
import java.util.List;

/** 一页引导：挖空的区域、盖在上面的布局、可点击关闭的控件 */
public class GuidePage {
    private final List<HighLight> mHighLights = new ArrayList<>();
    private boolean mEverywhereCancelable = true;
    private int mLayoutResId;
    private int[] mClickToDismissIds = new int[0];
    private OnLayoutInflatedListener mOnLayoutInflatedListener;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape, int round) {
        mHighLights.add(new HighLight(view, shape, round));
        return this;
    }

    /** 点击引导层任意处是否进入下一页（或关闭） */
    public GuidePage setEverywhereCancelable(boolean cancelable) {
        mEverywhereCancelable = cancelable;
        return this;
    }

    /** 引导层上的布局，点击其中 id 为 clickToDismissIds 的控件进入下一页（或关闭） */
    public GuidePage setLayoutRes(int resId, int... clickToDismissIds) {
        mLayoutResId = resId;
        mClickToDismissIds = clickToDismissIds;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        mOnLayoutInflatedListener = listener;
        return this;
    }

    public List<HighLight> getHighLights() {
        return mHighLights;
    }

    public boolean isEverywhereCancelable() {
        return mEverywhereCancelable;
    }

    public int getLayoutResId() {
        return mLayoutResId;
    }

    public int[] getClickToDismissIds() {
        return mClickToDismissIds;
    }

    public OnLayoutInflatedListener getOnLayoutInflatedListener() {
        return mOnLayoutInflatedListener;
    }
}
