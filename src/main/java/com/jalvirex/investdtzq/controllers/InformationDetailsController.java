/*
 * Routes clicks on an information-details screen to its hosting InfoDetailsActivity. register
 * makes this object the click listener only for views registered with type 7974913. onClick acts
 * only when ClickCheckUtils.isSingleClick allows it, then dispatches by view id to either back
 * navigation or the favorite toggle. The favorite toggle needs an active SSO state; otherwise
 * phone-account SSO login starts instead.
 */
package com.jalvirex.investdtzq.controllers;

import android.content.Context;
import android.view.View;

import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.base.BaseController;
import com.jalvirex.investdtzq.sso.SsoAcctType;
import com.jalvirex.investdtzq.sso.SsoLoginUtils;
import com.jalvirex.investdtzq.ui.activitys.InfoDetailsActivity;
import com.jalvirex.investdtzq.utils.ClickCheckUtils;

/**
 * describe:  说明  ： 资讯详情controller
 */
public class InformationDetailsController extends BaseController implements View.OnClickListener{

    /** 上下文的对象 */
    private Context mContext;
    /**
     * The context must be an InfoDetailsActivity, because both click branches cast it to that
     * type.
     */
    public InformationDetailsController(Context context) {
        this.mContext = context;
    }

    @Override
    public void register(int i, View view) {

        switch (i){

            // 点击事件类型
            case 7974913:
                view.setOnClickListener(this);
                break;
            default: break;

        }
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        // When isSingleClick returns false, the click does nothing at all.
        if (ClickCheckUtils.isSingleClick()) {

            if(id == R.id.back){
                //关闭activity
               ((InfoDetailsActivity) mContext).onBackPressed();

            }else if(id == R.id.ll_collect){//收藏或取消收藏

                if (SsoLoginUtils.getActiveState()){

                    ((InfoDetailsActivity) mContext).changeCollect();

                }else {

                    // Only the login flow starts here, with the infoDetailCollect tag, and
                    // changeCollect is not called on this click.
                    SsoLoginUtils.startLoginSso(SsoAcctType.PHONE, "infoDetailCollect");
                }

            }

        }


    }
}
