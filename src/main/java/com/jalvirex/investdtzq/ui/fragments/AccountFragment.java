/*
 * Shows the cached accounts of one single-sign-on account type in a list, marks the one currently
 * logged in for trading, and lets the user switch to another account or log out. initData reads
 * the "accountType" argument, falls back to NORMAL when it maps to no type, fills the list through
 * setDataList and registers the fragment as a module named after that argument. Tapping a row
 * compares it with the current login. The same account only gets a notice; a different one goes
 * through changeAccount, which asks before ending a live session and then sends a login message to
 * the "sso" module. Every login check derives its key pair the same way: account type "C" pairs
 * with login type "2", and any other account type pairs with "1".
 */
package com.jalvirex.investdtzq.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.thinkive.framework.module.IModule;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.data.bean.AccountLoginInfo;
import com.jalvirex.android.loginlib.data.bean.SwitchAccount;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.adapters.CommonBaseAdapter;
import com.jalvirex.investdtzq.adapters.ViewHolder;
import com.jalvirex.investdtzq.base.BasesFragment;
import com.jalvirex.investdtzq.sso.SsoAcctType;
import com.jalvirex.investdtzq.sso.SsoLoginUtils;
import com.jalvirex.investdtzq.utils.DialogUtil;
import com.jalvirex.investdtzq.views.ChoseDialog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountFragment extends BasesFragment implements View.OnClickListener, AdapterView.OnItemClickListener, IModule {
    private TextView mTvLogoutAccount;
    private ListView mLvAccount;
    private TextView tvNoAcct;
    /**
     * Created in initData before setDataList runs, because setDataList pushes the cached list into
     * it.
     */
    private CommonBaseAdapter<SwitchAccount> mAdapter;
    /**
     * Resolved in initData from the fragment arguments and not null after that. Every login
     * lookup, logout and login request keys off this value.
     */
    private SsoAcctType mSsoAcctType;
    /**
     * Captured in onAttach and used as the dialog context and as the host finished on logout.
     */
    private Activity mActivity;

    /**
     * Sender name this fragment passes on logout calls and outgoing module messages.
     */
    private static final String ModuleName = "accountChoose";

    @Override
    protected View setRootView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_account_type, null);
        return view;
    }

    @Override
    protected void initViews() {
        mTvLogoutAccount = (TextView) getViewById(R.id.tv_logout_account);
        mLvAccount = (ListView) getViewById(R.id.lv_account);
        tvNoAcct = (TextView) getViewById(R.id.tv_no_acct);
    }

    @Override
    protected void initData() {
        mLvAccount.setDividerHeight(0);
        // Each bind queries the current trade login again, so row colours follow login changes
        // after notifyDataSetChanged. The logged-in account is drawn black and every other account
        // in divide_color. Rows are first bound at the setDataList call below, once mSsoAcctType
        // is set.
        mLvAccount.setAdapter(mAdapter = new CommonBaseAdapter<SwitchAccount>(getActivity(), R.layout.item_account) {
            @Override
            protected void setViewContent(ViewHolder viewHolder, SwitchAccount bean) {
                TextView tv = (TextView) viewHolder.getViewByViewId(R.id.tv_account);
                tv.setText(bean.getAcct_value());
                String acctValue = "";
                String accountType = SsoLoginUtils.getLoginTyep(mSsoAcctType);
                String loginType;
                if ("C".equals(accountType)) {
                    loginType = "2";
                } else {
                    loginType = "1";
                }
                AccountLoginInfo normalAcctInfo = TKLogin.getInstance().getCurrentAccountLoginInfo(loginType + accountType, "trade");
                if (normalAcctInfo != null) {
                    acctValue = normalAcctInfo.getAcct_value();
                }
                // The match ignores case, and an empty current value (nobody logged in) leaves
                // every row in the dimmed colour.
                if (!TextUtils.isEmpty(acctValue) && acctValue.equalsIgnoreCase(bean.getAcct_value())) {
                    tv.setTextColor(getResources().getColor(R.color.black));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.divide_color));
                }
            }
        });
        Bundle bundle = getArguments();
        // The fragment must be created with an arguments bundle; a missing bundle throws here.
        String type = bundle.getString("accountType");
        mSsoAcctType = SsoAcctType.getTKSsoType(type);
        if (mSsoAcctType == null) {
            mSsoAcctType = SsoAcctType.NORMAL;
        }
        setDataList();
        // The module is registered under the raw argument and not the resolved type, so a value
        // that fell back to NORMAL keeps its own module name.
        ModuleManager.getInstance().registerModule(this, "account_manage_" + type);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void setListener() {
        mTvLogoutAccount.setOnClickListener(this);
        mLvAccount.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_logout_account:
                SsoLoginUtils.startLogoutSso(ModuleName, mSsoAcctType);
                mActivity.finish();
                setDataList();
                break;
        }
    }

    /**
     * Builds the login request for the selected account. CREDIT sends login_type "1" with
     * account_type "B", NORMAL sends "1" with "A", and PHONE sends "2" with "C"; any other type
     * sends neither key. A JSONException is only printed, and the message is still sent with
     * whatever keys were already put. It goes to module "sso" as action 4 with message number
     * "901".
     */
    private void startLogin(String value, String acct_type) {
        JSONObject param = new JSONObject();
        try {
            if (mSsoAcctType == SsoAcctType.CREDIT) {
                param.put("login_type", "1");
                param.put("account_type", "B");
            } else if (mSsoAcctType == SsoAcctType.NORMAL) {
                param.put("login_type", "1");
                param.put("account_type", "A");
            } else if (mSsoAcctType == SsoAcctType.PHONE) {
                param.put("login_type", "2");
                param.put("account_type", "C");
            }
            param.put("exclude_phone_login", "true");
            param.put("account", value);
            param.put("acct_type", acct_type);
            param.put("param", new JSONObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleMessage moduleMessage = new ModuleMessage();
        moduleMessage.setAction(4);
        moduleMessage.setFromModule(ModuleName);
        moduleMessage.setToModule("sso");
        moduleMessage.setMsgNo("901");
        moduleMessage.setParam(param.toString());
        ModuleManager.getInstance().sendModuleMessage(moduleMessage);
    }

    /**
     * Shows either the list or the empty-state text, depending on whether the cache holds any
     * accounts; null and empty both count as no accounts. The logout button is visible only while
     * a trade session exists for the derived login pair.
     */
    private void setDataList() {
        List<SwitchAccount> list = SsoLoginUtils.getCacheAcctList(mSsoAcctType);
        if (list != null && list.size() != 0) {
            tvNoAcct.setVisibility(View.GONE);
            mLvAccount.setVisibility(View.VISIBLE);
            // setLists returns the adapter, so the refresh is chained onto it.
            mAdapter.setLists(list).notifyDataSetChanged();
        } else {
            mLvAccount.setVisibility(View.GONE);
            tvNoAcct.setVisibility(View.VISIBLE);
        }
        String accountType = SsoLoginUtils.getLoginTyep(mSsoAcctType);
        String loginType;
        if ("C".equals(accountType)) {
            loginType = "2";
        } else {
            loginType = "1";
        }
        boolean isLogin = TKLogin.getInstance().isLogin(loginType, accountType, "trade");
        if (isLogin) {
            mTvLogoutAccount.setVisibility(View.VISIBLE);
        } else {
            mTvLogoutAccount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Does nothing until the adapter holds a list.
        if (mAdapter != null && mAdapter.getmLists() != null) {
            String acctValue = "";
            String accountType = SsoLoginUtils.getLoginTyep(mSsoAcctType);
            String loginType;
            if ("C".equals(accountType)) {
                loginType = "2";
            } else {
                loginType = "1";
            }
            AccountLoginInfo normalAcctInfo = TKLogin.getInstance().getCurrentAccountLoginInfo(loginType + accountType, "trade");
            if (normalAcctInfo != null) {
                acctValue = normalAcctInfo.getAcct_value();
            }
            // Example: the current login is "123" and the tapped row is "123" (in any case). The
            // user gets only a notice dialog whose callback does nothing. Any other row is handed
            // to changeAccount.
            if (!TextUtils.isEmpty(acctValue) && acctValue.equalsIgnoreCase(mAdapter.getmLists().get(position).getAcct_value())) {
                DialogUtil.showNoCancelChoseDialog(mActivity, "该账号当前已登录", () -> {});
            } else {
                SwitchAccount switchAccount = mAdapter.getmLists().get(position);
                changeAccount("切换账号将先退出当前登录的", switchAccount.getAcct_value(), switchAccount.getAcct_type());
            }
        }
    }

    /**
     * When a trade session is live, asks for confirmation with msg followed by the account label.
     * On confirm it logs out, refreshes the list and only then sends the login request; cancel
     * leaves everything as it is. Without a live session it sends the login request straight away.
     */
    private void changeAccount(String msg, final String accountValue, final String acct_type) {
        String accountType = SsoLoginUtils.getLoginTyep(mSsoAcctType);
        String loginType;
        if ("C".equals(accountType)) {
            loginType = "2";
        } else {
            loginType = "1";
        }
        boolean isLogin = TKLogin.getInstance().isLogin(loginType, accountType, "trade");
        if (isLogin) {
            DialogUtil.showChoseDialog(mActivity, msg + getAcctName(mSsoAcctType), new ChoseDialog.OnClickListener() {
                @Override
                public void ensure() {
                    SsoLoginUtils.startLogoutSso(ModuleName, mSsoAcctType);
                    setDataList();
                    startLogin(accountValue, acct_type);
                }

                @Override
                public void cancel() {

                }
            });
        } else {
            startLogin(accountValue, acct_type);
        }
    }

    /**
     * App messages are not handled here, and null is returned for every message.
     */
    @Override
    public String onMessageReceive(AppMessage appMessage) {
        return null;
    }

    @Override
    public void onModuleMessage(ModuleMessage moduleMessage) {
        String msgNo = moduleMessage.getMsgNo();
        if ("909".endsWith(msgNo)) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    /**
     * Only NORMAL and CREDIT have a label. PHONE and any other type get an empty string, so the
     * confirmation shows the message with no account label after it.
     */
    private static String getAcctName(SsoAcctType ssoAcctType) {
        String acctName = "";
        if (ssoAcctType == SsoAcctType.NORMAL) {
            acctName = "资金账号";
        } else if (ssoAcctType == SsoAcctType.CREDIT) {
            acctName = "信用账号";
        }
        return acctName;
    }
}
