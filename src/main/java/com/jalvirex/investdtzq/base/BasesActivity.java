/*
 * Fixes the order in which a screen starts up. onCreate sets the subclass's layout, then finds
 * views, initializes views, loads data and attaches listeners, so each step can rely on the ones
 * before it. It also keeps one reusable loading dialog, shown and closed by message, and offers a
 * short toast helper.
 */
package com.jalvirex.investdtzq.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.Toast;

import com.android.thinkive.framework.compatible.TKFragmentActivity;

/**
 * Activity基类
 * <p/>
 * 子类给出布局，onCreate 按 initViews、initData、setListeners 的顺序调用
 */
public abstract class BasesActivity extends TKFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before findViews, or findViewById would find nothing.
        setContentView(setContentViewLayoutRes());
        findViews();
        initViews();
        initData();
        setListeners();
    }

    /**
     * 返回界面的布局
     */
    @LayoutRes
    protected abstract int setContentViewLayoutRes();

    /**
     * This is empty by default, so subclasses that have no views to look up need not override it.
     */
    @Override
    protected void findViews() {
    }

    /**
     * 快速获取控件对象
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T getViewById(@IdRes int viewId) {
        // The cast is unchecked. Assigning the result to the wrong view type throws
        // ClassCastException at the caller.
        return (T) findViewById(viewId);
    }

    /**
     * The dialog is created on first use and then reused, so showing it again only changes its
     * message.
     */
    private ProgressDialog mLoadingDialog;

    /**
     * 显示加载对话框
     */
    protected void showDialog(String msg) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            // Not cancelable, so the back key cannot dismiss the dialog while it is loading.
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.setMessage(msg);
        // Showing a dialog for an activity that is finishing can fail with a bad window token, so
        // the dialog is not shown in that case.
        if (!isFinishing()) {
            mLoadingDialog.show();
        }
    }

    protected void closeDialog() {
        // Safe to call before any dialog exists or when the dialog is already hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
