/*
 * Shows a bottom dialog listing the saved accounts for one account type and channel, as returned
 * by TKLoginManager. From it the user can switch to an account, add one, log out, or open face
 * login. convertView binds the views, then initView reads the arguments, builds the title, adds
 * page_type to the param JSON, fills the adapter and wires row clicks. A row click goes through
 * switchOrGoLogin, which either starts face login or hands the account to
 * TKLoginManager.switchAccount. Each action then dismisses the dialog, and onDismiss notifies the
 * registered OnDismissListener; AccountSwitchActivity uses that to finish itself.
 */
package com.jalvirex.android.login.module.accountswitch;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.Log;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.login.R;
import com.jalvirex.android.login.R2;
import com.jalvirex.android.login.dialog.BaseDialogFragment;
import com.jalvirex.android.login.dialog.MessageDialogFragment;
import com.jalvirex.android.login.module.thirdparty.face.protocol.FaceProtocolActivity;
import com.jalvirex.android.loginlib.Constant;
import com.jalvirex.android.loginlib.FaceHelper;
import com.jalvirex.android.loginlib.LoginParam;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.TKLoginConfigHelper;
import com.jalvirex.android.loginlib.TKLoginManager;
import com.jalvirex.android.loginlib.config.TKLoginConfigManager;
import com.jalvirex.android.loginlib.data.bean.AccountLoginInfo;
import com.jalvirex.android.loginlib.data.bean.SwitchAccount;
import com.jalvirex.android.loginlib.option.PageOptions;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.framework.support.dialog.BaseNiceDialog;
import com.jalvirex.framework.support.dialog.TkNormalDialog;
import com.jalvirex.framework.support.dialog.ViewHolder;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账号切换
 *
 */
public class AccountSwitchDialogFragment extends BaseNiceDialog {

    /**
     * Argument bundle keys read by initView. A caller puts these into the arguments before the
     * dialog is shown.
     */
    public static final String SWITCH_ACCOUNT_ACCOUNT_TYPE = "switch_account_account_type";
    public static final String SWITCH_ACCOUNT_TYPE = "switch_account_type";
    public static final String SWITCH_ACCOUNT_CHANNEL = "switch_account_channel";
    public static final String SWITCH_ACCOUNT_MODULE_NAME = "switch_account_module_name";
    public static final String SWITCH_ACCOUNT_PARAM = "switch_account_param";
    public static final String SWITCH_ACCOUNT_DIALOG_TITLE = "switch_account_dialog_title";

    @BindView(R2.id.tv_title)
    TextView mTvTitle;

    @BindView(R2.id.recy_account_list)
    RecyclerView mRecyAccountList;

    @BindView(R2.id.tv_add)
    TextView mTvAdd;

    @BindView(R2.id.tv_cancel)
    TextView mTvCancel;

    @BindView(R2.id.tv_logout)
    TextView mTvLogout;

    /**
     * Set in convertView and released in onDestroyView.
     */
    Unbinder unbinder;
    private OnDismissListener mDismissListener;

    private String mTvTitleText;
    /**
     * These empty defaults are used when the fragment has no arguments. With arguments, a missing
     * channel becomes "global" instead.
     */
    private String mAccountType = "";
    private String mChannel = "";
    private String mModuleName = "";
    private String mParam = "";

    public AccountSwitchDialogFragment() {
        setOutCancel(true);
        setShowBottom(true);
        setAnimStyle(R.style.login_security_setting_anim);
    }

    public static AccountSwitchDialogFragment createDialogFragment() {
        return new AccountSwitchDialogFragment();
    }

    @Override
    public int intLayoutId() {
        return R.layout.login_dialog_fragment_account_switch;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        // Binding must happen before initView, because initView writes to the bound title, list
        // and button views.
        unbinder = ButterKnife.bind(this, holder.getConvertView());

        initView();
    }

    /**
     * These fields are filled by the same ButterKnife.bind call as the ones declared above.
     */
    @BindView(R2.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R2.id.view_line)
    View mViewLine;
    @BindView(R2.id.tv_open_face)
    TextView mTvOpenFace;
    @BindView(R2.id.view_line2)
    View mViewLine2;
    private int mPageType;

    private void initView() {
        Bundle arguments = getArguments();
        if(arguments != null) {
            mModuleName = arguments.getString(SWITCH_ACCOUNT_MODULE_NAME,"");
            mParam = arguments.getString(SWITCH_ACCOUNT_PARAM,"");
            mAccountType = arguments.getString(SWITCH_ACCOUNT_ACCOUNT_TYPE,"");
            mChannel = arguments.getString(SWITCH_ACCOUNT_CHANNEL, "global");
            mTvTitleText = arguments.getString(SWITCH_ACCOUNT_DIALOG_TITLE, "");
            // A title is derived only when none was passed. For types "A", "B" and "C", it takes
            // the first entry of the fund, credit or option list. It maps that entry's type
            // through SSO_LOGIN_TYPE_TRANSFER and uses "选择" plus the entry's description only if
            // the mapped value equals mAccountType. Otherwise the title stays empty.
            if (TextUtils.isEmpty(mTvTitleText)) {
                PageOptions.AcctTypeOption acctTypeOption =
                        TKLogin.getInstance().getPageOptions().getAcctTypeOption();
                if ("A".equals(mAccountType)) {
                    List<PageOptions.AcctTypeOption.AcctTypeInfo> fundAcctTypes =
                            acctTypeOption.getFundAcctTypes();
                    if (fundAcctTypes != null && fundAcctTypes.size() > 0) {
                        PageOptions.AcctTypeOption.AcctTypeInfo acctTypeInfo = fundAcctTypes.get(0);
                        String acctType = Constant.SSO_LOGIN_TYPE_TRANSFER
                                .get(acctTypeInfo.getAcctType());
                        if (mAccountType.equals(acctType)) {
                            mTvTitleText = "选择" + acctTypeInfo.getDescription();
                        }
                    }
                } else if ("B".equals(mAccountType)) {
                    List<PageOptions.AcctTypeOption.AcctTypeInfo> creditAcctTypes =
                            acctTypeOption.getCreditAcctTypes();
                    if (creditAcctTypes != null && creditAcctTypes.size() > 0) {
                        PageOptions.AcctTypeOption.AcctTypeInfo acctTypeInfo =
                                creditAcctTypes.get(0);
                        String acctType = Constant.SSO_LOGIN_TYPE_TRANSFER
                                .get(acctTypeInfo.getAcctType());
                        if (mAccountType.equals(acctType)) {
                            mTvTitleText = "选择" + acctTypeInfo.getDescription();
                        }
                    }
                } else if ("C".equals(mAccountType)) {
                    List<PageOptions.AcctTypeOption.AcctTypeInfo> optionAcctTypes =
                            acctTypeOption.getOptionAcctTypes();
                    if (optionAcctTypes != null && optionAcctTypes.size() > 0) {
                        PageOptions.AcctTypeOption.AcctTypeInfo acctTypeInfo =
                                optionAcctTypes.get(0);
                        String acctType = Constant.SSO_LOGIN_TYPE_TRANSFER
                                .get(acctTypeInfo.getAcctType());
                        if (mAccountType.equals(acctType)) {
                            mTvTitleText = "选择" + acctTypeInfo.getDescription();
                        }
                    }
                }
            }
            // With no explicit or derived title, the text from the layout is left in place.
            if (!TextUtils.isEmpty(mTvTitleText)) {
                mTvTitle.setText(mTvTitleText);
            }
            // The param is parsed as a JSON object and gains "page_type":"1". For example, {"a":1}
            // becomes an object holding both a and page_type. If parsing fails, mParam stays
            // exactly as passed.
            if (mParam != null) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(mParam);
                    jsonObject.put("page_type", "1");
                    mParam = jsonObject.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            //参数错误
            Log.d("调用切换账户页面错误",new RuntimeException("请检查切换账号跳转参数是否正确"));
        }

        // Runs even without arguments, using the default empty type and channel.
        List<SwitchAccount> data = TKLoginManager.getInstance().getSwitchAccountList(mAccountType, mChannel);

        final AccountSwitchAdapter accountSwitchAdapter = new AccountSwitchAdapter(getContext(),mAccountType);
        accountSwitchAdapter.setDataList(data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyAccountList.setLayoutManager(layoutManager);
        mRecyAccountList.setAdapter(accountSwitchAdapter);

        ViewGroup.LayoutParams layoutParams = mRecyAccountList.getLayoutParams();
        // More than four accounts caps the list at 200dp, so 5 rows scroll inside 200dp while 4
        // keep the layout's own height. Missing layout params are created first so the height can
        // be set.
        if (data != null && data.size() > 4) {
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ScreenUtil.dpToPx(getContext(), 200));
            }
            layoutParams.height = (int) ScreenUtil.dpToPx(getContext(), 200);
            mRecyAccountList.setLayoutParams(layoutParams);
        }

        accountSwitchAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes the adapter's own list, which is the same data set above.
                SwitchAccount switchAccount = accountSwitchAdapter.getDataList().get(position);

                String channel = "";
                LoginParam loginParam = TKLogin.getInstance().getLoginParam();
                // This channel is "trade" only when auto_allow_branch is "true" and is otherwise
                // empty. It is separate from mChannel, which the list, the logout entry and
                // switchAccount use.
                if (loginParam != null && "true".equals(loginParam.getAuto_allow_branch())) {
                    channel = "trade";
                }
                // The key is "1" followed by the account type, e.g. "1A". Tapping the account that
                // is already logged in only closes the dialog.
                AccountLoginInfo currentAccountLoginInfo = TKLogin.getInstance().getCurrentAccountLoginInfo("1" + mAccountType, channel);
                if (currentAccountLoginInfo != null && (switchAccount.getAcct_type().equals(currentAccountLoginInfo.getAcct_type())) && switchAccount.getAcct_value().equals(currentAccountLoginInfo.getAcct_value())) {
                    dismiss();
                    return;
                }

                // When accountSwitchType is "1" and an account of this type is logged in, the user
                // must confirm first. The current account is then logged out before switching.
                // Every other case switches directly.
                String accountSwitchType = TKLoginConfigManager.getInstance().getItemConfigValue("accountSwitchType");
                if ("1".equals(accountSwitchType)) {
                    //切换账号先退出当前登陆的账号再跳转登录页面
                    if (!TKLogin.getInstance().isLogin("1", mAccountType,channel)) {
                        switchOrGoLogin(holder, switchAccount, channel);
                    } else {
                        MessageDialogFragment messageDialogFragment = new MessageDialogFragment();
                        messageDialogFragment.setContentText("切换账号将先退出当前登录的资金账号");
                        messageDialogFragment.setCancelVisiable(true);
                        // The anonymous listener needs a final copy because channel is reassigned
                        // above.
                        final String finalChannel = channel;
                        messageDialogFragment.setOnConfirmClickListener(new BaseDialogFragment.OnConfirmClickListener() {
                            @Override
                            public void onClickConfirm() {
                                // Logout here always passes an empty channel, whichever channel
                                // was used for the login check.
                                TKLogin.getInstance().logout("1",mAccountType, "");
                                switchOrGoLogin(holder, switchAccount, finalChannel);

                            }
                        });
                        messageDialogFragment.show(getActivity().getSupportFragmentManager().beginTransaction(), "logoutTip");

                    }
                } else {
                    switchOrGoLogin(holder, switchAccount, channel);
                }

            }

        });

        // Uses mChannel from the arguments, unlike the row click, which uses the trade or empty
        // channel.
        if(TKLogin.getInstance().isLogin("1",mAccountType,mChannel)) {
            mTvLogout.setVisibility(View.VISIBLE);
            mViewLine2.setVisibility(View.VISIBLE);
        } else {
            mTvLogout.setVisibility(View.GONE);
            mViewLine2.setVisibility(View.GONE);
        }

        // 若当前账号类型和当前业务均支持刷脸登录且尚未开通刷脸登录，显示开通刷脸入口
        if (TKLoginConfigHelper.isFacceSupportAccountType(mAccountType)
                && TKLoginConfigHelper.isFaceSupportModule(TKLogin.getInstance().getLoginParam().getModuleName())
                && !FaceHelper.getInstance().hasOpenFaceLogin()) {
            mTvOpenFace.setVisibility(View.VISIBLE);
        } else {
            mTvOpenFace.setVisibility(View.GONE);
        }
    }

    /**
     * Face login is chosen only for rows bound by the adapter's ViewHolder whose account is not in
     * the login account list, and only when the adapter made the tv_face badge visible. Every
     * other case falls through to a normal switch.
     */
    private void switchOrGoLogin(RecyclerView.ViewHolder holder, SwitchAccount switchAccount, String channel) {
        if (holder instanceof com.jalvirex.android.recyclerviewlib.base.ViewHolder && !TKLoginManager.getInstance().isInLoginAccountList(mAccountType, channel, switchAccount.getAcct_value())) {
            boolean hasFace = ((com.jalvirex.android.recyclerviewlib.base.ViewHolder) holder).getView(R.id.tv_face).getVisibility() == View.VISIBLE;
            if (hasFace) {
                // Unparseable feature info leaves id_num empty and the mode at 0, and so does a
                // mode that is not a number.
                JSONArray featureListArray = null;
                try {
                    featureListArray = new JSONArray(switchAccount.getFeature_info());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String id_num = "";
                int feature_pwd_mode = 0;
                // Only the first feature entry is read. For example,
                // [{"id_code":"x","feature_pwd_mode":"2"}] gives id_num "x" and mode 2.
                if ((featureListArray != null) && (featureListArray.length() > 0)) {
                    JSONObject jsObject = featureListArray.optJSONObject(0);
                    if (jsObject != null) {
                        id_num = jsObject.optString("id_code");
                        try {
                            feature_pwd_mode = Integer.parseInt(jsObject.getString("feature_pwd_mode"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                    }

                }

                // The return skips the normal switch below, so a face login started here is the
                // only action taken for this tap.
                FaceHelper.getInstance().startFaceLogin(1, mAccountType, switchAccount.getAcct_type(), switchAccount.getAcct_value(), id_num, switchAccount.getClient_name(), feature_pwd_mode, null);
                dismiss();
                return;
            }
        }

        // The switch uses mChannel and the param that now carries page_type, not the channel
        // computed for the tap.
        TKLoginManager.getInstance().switchAccount(mAccountType, mChannel, mModuleName, mParam, switchAccount);
        dismiss();

    }

    /**
     * The listener is read at dismiss time, so setting it after show, as AccountSwitchActivity
     * does, still takes effect.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mDismissListener != null) {
            mDismissListener.onDismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if convertView never ran, for example when the view was destroyed
        // before binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 取消
     */
    @OnClick(R2.id.tv_cancel)
    public void onMTvCancelClicked() {
        dismiss();
    }

    /**
     * 注销所有账号
     */
    @OnClick(R2.id.tv_logout)
    public void onMTvLogoutClicked() {
        // Asks for confirmation first. Only the right button logs out all accounts of this type
        // and closes this dialog.
        TkNormalDialog.with().setTitleTextVisibility(View.GONE)
                .setContentText("确认退出当前所有账户?")
                .setRightBtnTextOrColor("确定",getResources().getColor(R.color.login_text_theme))
                .setLeftBtnTextOrColor("取消",getResources().getColor(R.color.login_select_dialog_cancel_text_color))
                .setOnRightBtnClickListener(new TkNormalDialog.OnRightBtnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TKLogin.getInstance().logout("1",mAccountType, "");
                        dismiss();
                    }
                }).setOnLeftBtnClickListener(new TkNormalDialog.OnLeftBtnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }).show(getFragmentManager(),"logoutAllAcc");
    }

    /**
     * 添加账号
     */
    @OnClick(R2.id.tv_add)
    public void onMTvAddClicked() {
        // Login starts from the context held by JalvirexInitializer rather than this fragment's
        // context.
        TKLogin.getInstance().startLogin(JalvirexInitializer.getInstance().getContext(),mModuleName, mParam);
        // The dialog closes right after login is requested, without waiting for its result.
        dismiss();
    }

    @OnClick(R2.id.tv_open_face)
    public void onMTvOpenFaceClicked() {
        Intent intent = new Intent(getContext(), FaceProtocolActivity.class);
        // The face protocol page gets the account type, empty account fields and face_login_type
        // 0.
        intent.putExtra("accountType", mAccountType);
        intent.putExtra("acct_type", "");
        intent.putExtra("acct_value", "");
        intent.putExtra("face_login_type", 0);
        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(getContext() instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        getContext().startActivity(intent);
        dismiss();
    }

    /**
     * Only one listener is kept, and a later call replaces an earlier one.
     */
    public void setOnDismissListener(OnDismissListener listener) {
        mDismissListener = listener;
    }

    public interface OnDismissListener {

        void onDismiss();
    }
}
