// Small working replacement of the NewbieGuide library (com.app.hubert.guide): a dimmed overlay over the
// activity with holes over highlighted views and a guide layout on top.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

/** 引导层上挖空、露出下面视图的区域 */
public class HighLight {

    public enum Shape {
        RECTANGLE
    }

    private final View mView;
    private final int mRound;

    HighLight(View view, Shape shape, int round) {
        mView = view;
        mRound = round;
    }

    /** 矩形的圆角半径，单位 px */
    public int getRound() {
        return mRound;
    }

    /** 视图在 target 中的位置 */
    public RectF getRectF(View target) {
        int[] a = new int[2];
        int[] b = new int[2];
        mView.getLocationInWindow(a);
        target.getLocationInWindow(b);
        float left = a[0] - b[0];
        float top = a[1] - b[1];
        return new RectF(left, top, left + mView.getWidth(), top + mView.getHeight());
    }
}
