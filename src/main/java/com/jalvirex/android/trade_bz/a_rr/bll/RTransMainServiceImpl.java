/*
 * Sends a login request on behalf of an RCollaterFragment. requestNormalLogin builds a parameter
 * map around the given account and password and sends it through RequestLogin with the extra
 * argument "3". On success it sets the static TradeLoginManager.sIsNormalLogin_in_credit flag to
 * true, then calls the fragment's loginSuccess and onClickAfterLogin with the caller's clickId. On
 * failure it shows error_info and still calls loginSuccess. The lifecycle hooks are empty.
 */
package com.jalvirex.android.trade_bz.a_rr.bll;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.trade_bz.a_rr.fragment.RCollaterFragment;
import com.jalvirex.android.trade_bz.a_stock.bll.BasicServiceImpl;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.others.tools.TradeLoginManager;
import com.jalvirex.android.trade_bz.request.RequestLogin;
import com.jalvirex.android.trade_bz.utils.TradeUtils;

import java.util.HashMap;

public class RTransMainServiceImpl extends BasicServiceImpl
{
    private RCollaterFragment mFragment = null;

    public RTransMainServiceImpl(RCollaterFragment fragment)
    {
        mFragment = fragment;
    }

    @Override
    public void onResume()
    {
    }

    @Override
    public void onStop()
    {
    }

    /**
     * 正常登陆
     *
     * @param loginAccount      登陆账号
     * @param loginPassword     登陆密码
     * @param clickId           登陆之后的跳转事件的id
     */
    public void requestNormalLogin(String loginAccount, String loginPassword,
                                   @IdRes final int clickId)
    {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("input_content", loginAccount);
        param.put("entrust_way", "5");
        // The station value comes from the global JalvirexInitializer context, so the initializer
        // must be set up before any login is attempted.
        param.put("op_station", TradeUtils.setOpStation2(JalvirexInitializer.getInstance().getContext()));
        param.put("password", loginPassword);
        param.put("input_type", "5");
        param.put("funcNo", "300100");
        param.put("phone_no", "13000000000");
        // A HashMap keeps only the last value put for a key, so input_type is sent as "0" and the
        // "5" written above is replaced.
        param.put("input_type", "0");
        param.put("login_type", "0");
        new RequestLogin(param, new IRequestAction()
        {
            @Override
            public void onSuccess(Context mContext, Bundle data)
            {
                // The static flag is set before the fragment callbacks run, so code reached from
                // onClickAfterLogin already sees the logged-in state.
                TradeLoginManager.sIsNormalLogin_in_credit = true;
                mFragment.loginSuccess();
                // clickId is final so this anonymous callback can read it once the asynchronous
                // response arrives.
                mFragment.onClickAfterLogin(clickId);
            }

            @Override
            public void onFailed(Context mContext, Bundle data)
            {
                mFragment.showError(data.getString("error_info"));
                //恢复点击事件
                mFragment.loginSuccess();
            }
        }, "3").request();
    }

}
