/*
 * Drives the early-warning setup screen. It wires its own listeners onto views by flag and turns
 * toggles, clicks and swipes into actions on the passed-in activity and warn service. On submit it
 * fills the service's detail param from the activity's state: user ID, a "market:code" stock
 * string and the warn text. It writes the param back to the service and calls registerWarn, and a
 * successful reply opens the manager screen. Each toggle change records the switch state in the
 * activity's boolean array and asks the activity to recheck whether submitting is allowed.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.earlywarn.controller;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.thinkive.framework.compatible.ListenerControllerAdapter;
import com.jalvirex.android.aqf.bean.parameter.EarlyWarnParam;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.quotation.taskdetails.fragments.earlywarn.activity.EarlyManagerActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.earlywarn.activity.EarlyWarnActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.earlywarn.impl.EarlyWarnServiceImpl;
import com.jalvirex.android.quotation.utils.ToastUtils;
import com.jalvirex.android.quotation.utils.TransactionJumpHelper;
import com.jalvirex.android.quotation.views.SwitchView;
import com.jalvirex.android.quotation.views.swipeback.SwipeBackLinearLayout;
import com.jalvirex.android.tk_hq_quotation.R;

public class EarlyWarnActivityController extends
        ListenerControllerAdapter implements View.OnClickListener, SwitchView.OnSwitchCheckedChangeListener
        , SwipeBackLinearLayout.OnSwipeListener {

    /**
     * Flags for register: views passed with ON_TOGGLE must be SwitchView and with ON_SWIPE_BACK
     * must be SwipeBackLinearLayout, or the cast throws ClassCastException.
     */
    public static final int ON_TOGGLE = 1000;
    public static final int ON_SWIPE_BACK = 1001;

    private EarlyWarnActivity mEarlyWarnActivity;
    private EarlyWarnServiceImpl mWarnService;

    public EarlyWarnActivityController(EarlyWarnActivity earlyWarnActivity, EarlyWarnServiceImpl warnService) {
        mEarlyWarnActivity = earlyWarnActivity;
        mWarnService = warnService;
    }

    @Override
    public void register(int flag, View v) {
        // Any flag not matched here falls to default and attaches no listener.
        switch (flag) {
            case ON_TOGGLE:
                SwitchView switchView = (SwitchView) v;
                switchView.setSwitchOnCheckedChangeListener(this);
                break;
            case ON_SWIPE_BACK:
                SwipeBackLinearLayout swipeBackLinearLayout = (SwipeBackLinearLayout) v;
                swipeBackLinearLayout.setOnSwipeListener(this);
                break;
            // click listener registration flag
            case 7974913:
                v.setOnClickListener(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (mEarlyWarnActivity != null) {
            int viewId = v.getId();
            if (viewId == R.id.btn_back) {
                mEarlyWarnActivity.finish();
            } else if (viewId == R.id.tv_submit) {
                // An empty push user ID stops the submit with a toast before the service param is
                // read or changed.
                String userId = TransactionJumpHelper.getInstance().getExternalCall().getPushSUID();
                if (VerifyUtils.isEmptyStr(userId)) {
                    Toast.makeText(mEarlyWarnActivity, "用户userID为空，设置预警失败", Toast.LENGTH_SHORT).show();
                } else {
                    //获取detail param
                    EarlyWarnParam earlyWarnParam = (EarlyWarnParam)
                            mWarnService.getDetailParam();

                    if (earlyWarnParam != null) {
                        // The stored user ID is kept when present; only an empty one is filled, by
                        // reading the push ID again.
                        if (VerifyUtils.isEmptyStr(earlyWarnParam.getUserID())) {
                            earlyWarnParam.setUserID(
                                    TransactionJumpHelper.getInstance().getExternalCall().getPushSUID()
                            );
                        }

                        // The stock string joins market and code with a colon, so market "SH" and
                        // code "600000" give "SH:600000".
                        earlyWarnParam.setStockCodeList(
                                mEarlyWarnActivity.getStockMarketStr() + ":" + mEarlyWarnActivity
                                        .getStockCodeStr());

                        // Cancelling submits an empty warn text; otherwise the activity's check
                        // must pass, and a failed check returns without calling the service.
                        if (mEarlyWarnActivity.isCancel()) {
                            earlyWarnParam.setWarnInfo("");
                        } else {
                            if (mEarlyWarnActivity.ifCheckPass()) {
                                earlyWarnParam.setWarnInfo(mEarlyWarnActivity.getWarnBuffer()
                                        .toString());
                            } else {
                                return;
                            }
                        }

                        // The edited param is written back before registerWarn so the request
                        // carries these values.
                        mWarnService.setDetailParam(earlyWarnParam);
                        mWarnService.registerWarn(new ICallBack() {
                            @Override
                            public void successCallBack(Object obj) {
                                // Only success moves on to the manager screen; failure just shows
                                // a toast and stays here.
                                ToastUtils.Toast(mEarlyWarnActivity, "提交成功");
                                jumpEarlyManager();
                            }

                            @Override
                            public void failCallBack(String errorCode, String
                                    errorInfo) {
                                ToastUtils.Toast(mEarlyWarnActivity, "提交失败，稍后再试");
                            }
                        });
                    }
                }
            } else if (viewId == R.id.activity_early_warn_setting) {
                jumpEarlyManager();
            }
        }
    }

    /**
     * Opens the manager screen on top of this one without finishing the current activity.
     */
    private void jumpEarlyManager() {
        mEarlyWarnActivity.startActivity(new Intent(mEarlyWarnActivity, EarlyManagerActivity
                .class));
    }

    @Override
    public void onSwip() {
        mEarlyWarnActivity.finish();
    }

    @Override
    public void onSwitchCheckedChanged(SwitchView switchView, boolean status) {
        int viewId = switchView.getId();
        // The activity's array is changed in place: index 0 is the rise toggle, 1 the fall toggle
        // and 2 the rise-fall toggle. Other switch IDs change nothing here but still trigger the
        // recheck below.
        boolean[] ifToggleOpen = mEarlyWarnActivity.getIfToggleOpen();
        if (viewId == R.id.tog_rose) { // 上涨到
            ifToggleOpen[0] = status;
        } else if (viewId == R.id.tog_fall) { // 下跌到
            ifToggleOpen[1] = status;
        } else if (viewId == R.id.tog_rise_fall) { // 涨跌幅到
            ifToggleOpen[2] = status;
        }

        mEarlyWarnActivity.preCheckSubmitState();
    }
}
