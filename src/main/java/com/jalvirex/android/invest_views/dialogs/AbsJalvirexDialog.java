/*
 * Base dialog that supplies a shared frame of title, OK and Cancel buttons and a content
 * container. A subclass calls initDialogLayout, which inflates the frame, sizes the dialog to 70%
 * of the screen width and routes button clicks to the onClickOk and onClickCancel hooks, then
 * passes its own view to setSubViewToParent. The visibility and title setters use the views found
 * in initDialogLayout, so they work only after it has run.
 */
package com.jalvirex.android.invest_views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvirex.android.invest_views.R;

/**
 * 自定义的Dialog基类
 * AbsJalvirexDialog
 * 1.标题栏的控制
 * 2.按钮栏的控制
 * 3.自定义子view的添加
 */

public abstract class AbsJalvirexDialog extends Dialog {

    protected TextView mTvOk;
    protected TextView mTvCancel;
    private TextView mTvTitle;
    private View mViewLine;
    Context mContext;

    public AbsJalvirexDialog(Context context) {
        // Every subclass dialog uses the dialog style resource as its theme.
        super(context, R.style.dialog);
        mContext = context;
    }


    /**
     * 初始化弹窗布局
     */
    protected void initDialogLayout() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_base_layout, null);
        mTvTitle = view.findViewById(R.id.tv_dialog_title);
        mTvOk = view.findViewById(R.id.tv_pop_ok);
        mTvCancel = view.findViewById(R.id.tv_pop_cancel);
        mViewLine = view.findViewById(R.id.view_line_dialog);

        //弹窗宽度为屏幕宽度的70%
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // For a screen 1080 px wide this gives 756 px; the height wraps the content.
        int width = (int) (outMetrics.widthPixels * 0.7);

        // After this, the dialog's findViewById searches this inflated frame, which
        // setSubViewToParent and setButtonBarVisible depend on.
        setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));

        //取消按钮点击事件
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickCancel();
            }
        });

        //确定按钮点击事件
        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickOk();
            }
        });
    }

    /**
     * 设置子view到parent
     *
     * @param childView 子view
     */
    protected void setSubViewToParent(View childView) {
        // Subclass content goes into this FrameLayout, which exists only after initDialogLayout
        // has set the content view.
        FrameLayout flContainer = (FrameLayout) findViewById(R.id.fl_dialog_container);
        flContainer.addView(childView);
    }

    /**
     * 设置标题栏显示
     *
     * @param visible true显示，false不显示
     */
    public void setTitleBarVisible(boolean visible) {
        if(visible){
            mTvTitle.setVisibility(View.VISIBLE);
        }else {
            mTvTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Cancel and OK share one divider, so hiding either button hides the divider and showing
     * either shows it; the last call decides its state.
     */
    public void setCancelBtnVisible(boolean isVisible){
        if(isVisible){
            mTvCancel.setVisibility(View.VISIBLE);
            mViewLine.setVisibility(View.VISIBLE);
        }else {
            mTvCancel.setVisibility(View.GONE);
            mViewLine.setVisibility(View.GONE);
        }
    }

    public void setOKBtnVisible(boolean isVisible){
        if(isVisible){
            mTvOk.setVisibility(View.VISIBLE);
            mViewLine.setVisibility(View.VISIBLE);
        }else {
            mTvOk.setVisibility(View.GONE);
            mViewLine.setVisibility(View.GONE);
        }
    }

    /**
     * Hides or shows the whole button row together with the separator line above it, both looked
     * up on each call.
     */
    public void setButtonBarVisible(boolean visible){
        if(visible){
            findViewById(R.id.ll_dialog_button_bar).setVisibility(View.VISIBLE);
            findViewById(R.id.dialog_line1).setVisibility(View.VISIBLE);
        }else {
            findViewById(R.id.ll_dialog_button_bar).setVisibility(View.GONE);
            findViewById(R.id.dialog_line1).setVisibility(View.GONE);
        }


    }

    public void setTitleText(String title){
        mTvTitle.setText(title);
    }

    public void setTitleText(int textId){
        setTitleText(mContext.getResources().getString(textId));
    }

    /**
     * Does nothing by default, so the OK button does not close the dialog unless a subclass
     * overrides this.
     */
    protected void onClickOk(){

    }

    /**
     * Cancel closes the dialog unless a subclass overrides this.
     */
    protected void onClickCancel(){
        dismiss();
    }

}
