/*
 * Serves as the base for trade fragments: it keeps the hosting activity, cast to
 * TKFragmentActivity in onAttach, and routes listener registration, activity launches and dialogs
 * through it. Subclasses supply findViews, initData and setListeners and call them from their own
 * view creation, while initViews and setTheme are empty hooks they may override. When no name was
 * set, the display name falls back to a placeholder.
 */
package com.jalvirex.android.trade_bz.a_stock.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.android.thinkive.framework.compatible.ListenerController;
import com.android.thinkive.framework.compatible.TKFragmentActivity;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.utils.ChooseDialog;
import com.jalvirex.framework.support.dialog.TkNormalDialog;
import com.jalvirex.framework.support.dialog.TkScrollDialog;

public abstract class AbsBaseFragment extends Fragment {

    /**
     * Stays null until onAttach runs, so registerListener and the Intent overload of startActivity
     * need an attached fragment. The cast in onAttach throws ClassCastException for any other host
     * activity type.
     */
    private TKFragmentActivity mActivity = null;
    protected String mName;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (TKFragmentActivity) activity;
    }

    protected abstract void findViews(View v);

    protected abstract void initData();

    protected abstract void setListeners();

    protected void registerListener(int id, View v, ListenerController listenerController){
        mActivity.registerListener(id,v,listenerController);
    }

    public void startActivity(Class<?> clazz){
        // Does nothing unless the fragment is currently added to its activity.
        if (isAdded()){
            Intent intent = new Intent(mActivity,clazz);
            mActivity.startActivity(intent);
        }
    }

    public void startActivity(Intent intent){
            mActivity.startActivity(intent);
    }

    protected void initViews(){}

    protected void setTheme(){}

    public String getName() {
        // Fills in the placeholder lazily, so a missing name is replaced once and later reads
        // return that same string.
        if (mName == null){
            mName = "--";
        }
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public void showError(String message) {
        try {
            // A null message makes this call throw, and the catch below prints the exception, so
            // no dialog appears.
            String showInfo = message.replaceAll("<br/>", "\n");
            if(mActivity != null &&  !TextUtils.isEmpty(showInfo)) {
                TkScrollDialog.with()
                        .setTitleText("提示")
                        .setContentText(showInfo)
                        .setRightBtnTextOrColor("确定",getResources().getColor(R.color.trade_color_red))
                        .setButtonMode(TkNormalDialog.ButtonMode.SINGLE)
                        .show(getFragmentManager());
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void showMessage(String message) {
        try {
            if(mActivity != null &&  !TextUtils.isEmpty(message)) {
                // The message is appended to a fixed prefix, so callers pass only the value to
                // show after it.
                new ChooseDialog(mActivity)
                        .setNoCancel()
                        .setCustomContent("委托成功，委托编号：" + message)
                        .show();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }


}
