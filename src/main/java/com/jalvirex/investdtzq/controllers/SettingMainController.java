/*
 * Dispatches clicks on the main settings screen either to methods of SettingMainActivity or to
 * other activities. register attaches this controller as a listener only for type 7974913, and
 * onClick switches on the clicked view id once ClickCheckUtils.isSingleClick allows the click.
 * Logout and feedback both depend on the phone-account login state. The four station rows share
 * one activity method that takes a dialog title and a key string, and the quote display options
 * open through MutualHqUtils with a page code.
 */
package com.jalvirex.investdtzq.controllers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalvirex.android.trade_bz.utils.MutualHqUtils;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.base.BaseController;
import com.jalvirex.investdtzq.sso.SsoAcctType;
import com.jalvirex.investdtzq.sso.SsoLoginUtils;
import com.jalvirex.investdtzq.ui.activitys.SettingEscapeClauseActivity;
import com.jalvirex.investdtzq.ui.activitys.SettingMainActivity;
import com.jalvirex.investdtzq.ui.activitys.SettingOnlineDurationActivity;
import com.jalvirex.investdtzq.ui.activitys.SettingWelcomeActivity;
import com.jalvirex.investdtzq.ui.activitys.VersionNameActivity;
import com.jalvirex.investdtzq.ui.feedback.MineFeedbackActivity;
import com.jalvirex.investdtzq.utils.ClickCheckUtils;

public class SettingMainController extends BaseController implements View.OnClickListener{

    /** 上下文的对象 */
    private SettingMainActivity mContext;
    /**
     * The cast throws ClassCastException unless the context is a SettingMainActivity, and every
     * branch of onClick relies on that activity's methods.
     */
    public SettingMainController(Context context) {
        this.mContext = (SettingMainActivity)context;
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

        if (ClickCheckUtils.isSingleClick()) {

            if(id==R.id.back){//关离开

              mContext.onBackPressed();

            }else if(id == R.id.ll_activity_setting_main_hq_refresh){//自选股闪烁设置


            }else if(id == R.id.ll_activity_setting_main_clear_cache){/***清理缓存***/

                mContext.clearCache();

            }else if(id == R.id.ll_activity_setting_main_logout){

                // The logout dialog appears only when the phone account is logged in; otherwise
                // the click has no effect.
                if (SsoLoginUtils.getLoginState(SsoAcctType.PHONE)) {

                    mContext.logoutDialog();
                }

            }else if(id == R.id.ll_activity_setting_main_escape_clause){//免责条款

                mContext.startActivity(new Intent(mContext, SettingEscapeClauseActivity.class));

            }else if(id == R.id.ll_activity_setting_main_show_setting){//自选设置

                // Both option rows open the same MutualHqUtils page and differ only in the code
                // argument: "2" here and "0" for the row below.
                MutualHqUtils.getInstance().startHqWuDanPage("2");

            }else if(id == R.id.ll_activity_setting_wd_show_change_ll){//自选设置

                MutualHqUtils.getInstance().startHqWuDanPage("0");

            }else if(id == R.id.ll_line_setting){//在线时长

                mContext.startActivity(new Intent(mContext, SettingOnlineDurationActivity.class));

            }else if(id == R.id.ll_activity_setting_main_welcome){//欢迎页面

                mContext.startActivity(new Intent(mContext, SettingWelcomeActivity.class));
            }else if(id == R.id.ll_activity_setting_main_feed_back){//意见反馈

               // Feedback needs a logged-in phone account; without one, SSO login starts with the
               // feedbackPhoneActive tag instead of opening MineFeedbackActivity.
               if(SsoLoginUtils.getLoginState(SsoAcctType.PHONE)) {
                   mContext.startActivity(new Intent(mContext, MineFeedbackActivity.class));
               }else{
                   SsoLoginUtils.startLoginSso(SsoAcctType.PHONE, "feedbackPhoneActive");
               }


            }else if(id == R.id.ll_activity_setting_main_version_name){//版本信息

                mContext.startActivity(new Intent(mContext, VersionNameActivity.class));

            }else if(id == R.id.ll_activity_setting_main_hq_station){//行情站点选择

                // Apart from the title, the second argument is the only thing that distinguishes
                // the four station rows in their call to onClickIpChoose.
                mContext.onClickIpChoose("行情站点选择","HQ_URL_SOCKET");

            }else if(id == R.id.ll_activity_setting_main_trade_station){//交易站点选择

                mContext.onClickIpChoose("交易站点选择","TRADE_SOCKET_URL");

            }else if(id == R.id.ll_activity_setting_main_zh_station){//综合站点选择

                mContext.onClickIpChoose("综合站点选择","ZHYW_SOCKET_URL");

            }else if(id == R.id.ll_activity_setting_main_file_station){//文件服务器站点选择

                mContext.onClickIpChoose("文件服务器站点选择","FILE_SOCKET_URL");

            }else if(id == R.id.ll_appInfo){//版本介绍

                mContext.onClickAppInfo();

            }else if(id == R.id.ll_app_setting){//软件设置

                mContext.onClickAppSetting();

            }else if(id == R.id.ll_agreement){//开户协议

                mContext.onClickAgreeent();
            }

        }

    }
}
