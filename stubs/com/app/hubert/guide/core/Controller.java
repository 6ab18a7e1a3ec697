// Small working replacement of the NewbieGuide library (com.app.hubert.guide): a dimmed overlay over the
// activity with holes over highlighted views and a guide layout on top.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

/** 依次显示各页引导，最后一页关闭后移除引导层 */
public class Controller {
    private static final String PREFS = "NewbieGuide";
    private static final int BACKGROUND = 0xb2000000;

    private final Builder mBuilder;
    private GuideLayout mLayout;
    private int mIndex;

    Controller(Builder builder) {
        mBuilder = builder;
    }

    /** 该名字的引导未显示过时显示第一页 */
    public void show() {
        if (mBuilder.mActivity == null || mBuilder.mPages.isEmpty() || mLayout != null) {
            return;
        }
        SharedPreferences sp = mBuilder.mActivity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (mBuilder.mLabel != null) {
            if (sp.getBoolean(mBuilder.mLabel, false)) {
                return;
            }
            sp.edit().putBoolean(mBuilder.mLabel, true).apply();
        }
        mIndex = 0;
        showPage(mBuilder.mPages.get(0));
    }

    private void showPage(GuidePage page) {
        ViewGroup decor = (ViewGroup) mBuilder.mActivity.getWindow().getDecorView();
        if (mLayout != null) {
            decor.removeView(mLayout);
        }
        mLayout = new GuideLayout(mBuilder.mActivity, page);
        if (page.getLayoutResId() != 0) {
            View view = LayoutInflater.from(mBuilder.mActivity).inflate(page.getLayoutResId(), mLayout, false);
            mLayout.addView(view);
            for (int id : page.getClickToDismissIds()) {
                View target = view.findViewById(id);
                if (target != null) {
                    target.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            next();
                        }
                    });
                }
            }
            if (page.getOnLayoutInflatedListener() != null) {
                page.getOnLayoutInflatedListener().onLayoutInflated(view, this);
            }
        }
        if (page.isEverywhereCancelable()) {
            mLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    next();
                }
            });
        } else {
            // 吃掉点击，引导层下面的界面不可操作
            mLayout.setClickable(true);
        }
        decor.addView(mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void next() {
        mIndex++;
        if (mIndex < mBuilder.mPages.size()) {
            showPage(mBuilder.mPages.get(mIndex));
        } else {
            remove();
        }
    }

    /** 移除引导层 */
    public void remove() {
        if (mLayout != null && mLayout.getParent() instanceof ViewGroup) {
            ((ViewGroup) mLayout.getParent()).removeView(mLayout);
        }
        mLayout = null;
    }

    /** 半透明背景，高亮区域挖空 */
    private static class GuideLayout extends FrameLayout {
        private final GuidePage mPage;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();

        GuideLayout(Context context, GuidePage page) {
            super(context);
            mPage = page;
            setWillNotDraw(false);
            mPaint.setColor(BACKGROUND);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            mPath.reset();
            mPath.setFillType(Path.FillType.EVEN_ODD);
            mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            for (HighLight highLight : mPage.getHighLights()) {
                RectF rect = highLight.getRectF(this);
                mPath.addRoundRect(rect, highLight.getRound(), highLight.getRound(), Path.Direction.CW);
            }
            canvas.drawPath(mPath, mPaint);
        }
    }
}
