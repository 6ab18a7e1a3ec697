/*
 * Opens the login screens and dialogs that the login library asks for. Each page method starts an
 * activity from the current foreground activity, while the dialog methods show fragments only when
 * that activity is a FragmentActivity. The one-key-register list shows one row per phone number,
 * masked for display, plus a special "nor" entry for using another number. Tapping a number closes
 * the list and shows the shared loading dialog, which closeLoading later dismisses. That loading
 * dialog is the single piece of state, created on first use and then reused.
 */
package com.jalvirex.android.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.login.module.accountlogin.AccountLoginActivity;
import com.jalvirex.android.login.module.accountlogin.HalfAccountLoginActivity;
import com.jalvirex.android.login.module.accountswitch.AccountSwitchDialogFragment;
import com.jalvirex.android.login.module.active.ActiveActivity;
import com.jalvirex.android.login.module.onekeyregister.OneKeyRegisterActivity;
import com.jalvirex.android.login.module.phonelogin.PhoneLoginActivity;
import com.jalvirex.android.login.module.setpassword.haslogin.SetPasswordActivity;
import com.jalvirex.android.loginlib.LoginParam;
import com.jalvirex.android.loginlib.action.IExhibitionPage;
import com.jalvirex.android.loginlib.listener.Click;
import com.jalvirex.framework.support.dialog.TkListDialog;
import com.jalvirex.framework.support.dialog.TkLoadProgressDialog;
import com.jalvirex.framework.support.dialog.TkNormalDialog;

import java.util.List;

/**
 * An instance is registered with TKLogin by RealMessageHandler's constructor.
 */
public class StandardLoginExhibitionPage implements IExhibitionPage {
    /**
     * Created on first showLoading and reused afterwards; closeLoading dismisses this same
     * instance.
     */
    private TkLoadProgressDialog mLoadingDialog;

    @Override
    public void goOneKeyRegPage(LoginParam loginParam) {
        // The intent starts from the foreground activity itself, so no new-task flag is added.
        Activity curActivity = JalvirexInitializer.getInstance().getCurActivity();
        Intent intent = new Intent(curActivity, OneKeyRegisterActivity.class);
        curActivity.startActivity(intent);
    }

    @Override
    public void goActivePage(LoginParam loginParam) {
        Activity curActivity = JalvirexInitializer.getInstance().getCurActivity();
        Intent intent = new Intent(curActivity, ActiveActivity.class);
        curActivity.startActivity(intent);
    }

    @Override
    public void goPhoneLoginPage(LoginParam loginParam) {
        Activity curActivity = JalvirexInitializer.getInstance().getCurActivity();
        Intent intent = new Intent(curActivity, PhoneLoginActivity.class);
        curActivity.startActivity(intent);
    }

    @Override
    public void goAccountLoginPage(LoginParam loginParam) {
        // Only login_page_mode "1" opens the half-screen page; null, empty or any other value
        // opens the full page.
        if (!TextUtils.isEmpty(loginParam.getLogin_page_mode()) && "1".equals(loginParam.getLogin_page_mode())) {
            Activity curActivity = JalvirexInitializer.getInstance().getCurActivity();
            Intent intent = new Intent(curActivity, HalfAccountLoginActivity.class);
            // The allow_empty_account setting is forwarded to whichever page is chosen.
            intent.putExtra("allow_empty_account", loginParam.getAllow_empty_account());
            curActivity.startActivity(intent);
        } else {
            Activity curActivity = JalvirexInitializer.getInstance().getCurActivity();
            Intent intent = new Intent(curActivity, AccountLoginActivity.class);
            intent.putExtra("allow_empty_account", loginParam.getAllow_empty_account());
            curActivity.startActivity(intent);
        }
    }

    @Override
    public void showAccountLoginDialog(LoginParam loginParam) {
        String accountType = loginParam.getAccount_type();
        final AccountSwitchDialogFragment accountSwitchDialogFragment = AccountSwitchDialogFragment.createDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("switch_account_module_name",loginParam.getModuleName());
        bundle.putString("switch_account_param",loginParam.toJSON());
        bundle.putString("switch_account_account_type",accountType);
        // The channel is "trade" only when the module name is exactly "tradeDispatcher"; every
        // other name, including null, gives "global".
        bundle.putString("switch_account_channel","tradeDispatcher".equals(loginParam.getModuleName()) ? "trade" : "global");
        accountSwitchDialogFragment.setArguments(bundle);
        Activity activity = JalvirexInitializer.getInstance().getCurActivity();
        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
            // If the foreground activity is not a FragmentActivity, nothing is shown.
            accountSwitchDialogFragment.show(fragmentManager,"accountLogin");
        }
    }

    @Override
    public void goSetPasswordPage(LoginParam loginParam) {
        Activity curActivity = JalvirexInitializer.getInstance().getCurActivity();
        Intent intent = new Intent(curActivity, SetPasswordActivity.class);
        curActivity.startActivity(intent);
    }

    @Override
    public void showOneKeyRegListDialog(List<String> phones, Click.OnOneKeyRegDialogListener onOneKeyRegDialogListener) {
        // A null or empty phone list shows no dialog and never calls the listener.
        if (phones == null || phones.size() <= 0) {
            return;
        }
        Activity context = JalvirexInitializer.getInstance().getCurActivity();
        if (context instanceof FragmentActivity) {

            FragmentActivity fragmentActivity = (FragmentActivity) context;

            // The dialog has one cancel button; show returns the dialog, which is cast so rows can
            // be added to it.
            TkListDialog listDialog = (TkListDialog)
                    TkListDialog.with().setTitleText("登录社区").setSingleBtnTextOrColor("取消", Color.BLACK).setButtonMode(TkNormalDialog.ButtonMode.SINGLE).setOnSingleBtnClickListener(new TkNormalDialog.OnSingleBtnClickListener() {
                @Override
                public void onClick(View v) {
                    // 取消什么也不做
                }
            }).show(fragmentActivity.getSupportFragmentManager());
            // Rows are added only when show returned a dialog.
            if (listDialog != null) {
                listDialog.setListDialogMessage("是否通过以下手机号登录社区");
                listDialog.creatListItem(phones, new TkListDialog.ICreatItem() {
                    @Override
                    public void onCreatListItem(List datas, final ViewGroup listItemParent) {
                        for (int i = 0; i < datas.size(); i++) {
                            final String data = (String) datas.get(i);
                            // Empty entries produce no row, so the row count can be lower than the
                            // list size.
                            if (!TextUtils.isEmpty(data)) {
                                View itemView = LayoutInflater.from(JalvirexInitializer.getInstance().getContext()).inflate(R.layout.login_dialog_list_text_item, null);
                                listItemParent.addView(itemView);
                                TextView titleTextView = (TextView) itemView.findViewById(com.jalvirex.android.loginlib.R.id.title);
                                // The entry "nor" is a marker for using another number. Its row
                                // dismisses the list without showing the loading dialog.
                                if (data.equals("nor")) {
                                    titleTextView.setText("使用其他手机号登录");
                                    itemView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            listDialog.dismiss();
                                            if (onOneKeyRegDialogListener != null) {
                                                onOneKeyRegDialogListener.onClick(v,data);
                                            }
                                        }
                                    });
                                } else {
                                    // Phone rows display the masked number, but the listener
                                    // receives the full, unmasked value.
                                    titleTextView.setText("使用" + formatAccount(data) + "登录");
                                    itemView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            listDialog.dismiss();
                                            // An empty message makes showLoading display its
                                            // default text, with the progress bar visible.
                                            showLoading("",true);
                                            if (onOneKeyRegDialogListener != null) {
                                                onOneKeyRegDialogListener.onClick(v,data);
                                            }

                                        }
                                    });
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Masks a number by keeping its first three and last three characters with four asterisks
     * between. For example, "13812345678" becomes "138****678". Strings shorter than six
     * characters are returned unchanged, so "12345" stays "12345".
     */
    private String formatAccount(String account) {
        String res = account;
        if (!TextUtils.isEmpty(account) && account.length() >= 6) {
            res = account.substring(0,3) + "****" + account.substring(account.length() - 3,account.length());
        }
        return res;
    }

    @Override
    public void showLoading(String message, boolean showProgressBar) {
        Activity context = JalvirexInitializer.getInstance().getCurActivity();
        if (context instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) context;
            // Created once and reused, so later calls change the text of the same dialog before
            // showing it again.
            if (mLoadingDialog == null) {
                mLoadingDialog = new TkLoadProgressDialog();
            }
            if (mLoadingDialog != null) {
                mLoadingDialog.setProgressBarVisibility(showProgressBar ? View.VISIBLE : View.GONE);
                // An empty or null message falls back to "加载中...".
                if (!TextUtils.isEmpty(message)) {
                    mLoadingDialog.setLoadingText(message);
                } else {
                    mLoadingDialog.setLoadingText("加载中...");
                }
                // The same dialog instance is shown under a fixed tag in the foreground activity's
                // fragment manager.
                mLoadingDialog.show(fragmentActivity.getSupportFragmentManager(),"StandardLoginExhibitionPage");
            }
        }
    }

    @Override
    public void closeLoading() {
        // If showLoading never created the dialog, this does nothing.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }
}
