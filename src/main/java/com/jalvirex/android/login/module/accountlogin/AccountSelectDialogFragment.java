/*
 * Shows a bottom dialog listing AccountStatusBeans to select or remove. newInstance stores the
 * account type, acct type and list mode as arguments, and setAccountList must be called before the
 * view is built because initView hands that list to the adapter. Tapping a row reports the three
 * values to the listener and dismisses the dialog. A delete tap calls removeAccountBinding and, on
 * success, reloads the history and relation beans. Confirm closes the dialog and opens the account
 * manager through the message handler.
 */
package com.jalvirex.android.login.module.accountlogin;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalvirex.android.login.R;
import com.jalvirex.android.login.R2;
import com.jalvirex.android.login.TKLoginHelper;
import com.jalvirex.android.login.view.LoginProgressDialog;
import com.jalvirex.android.loginlib.TKLoginManager;
import com.jalvirex.android.loginlib.data.bean.AccountStatusBean;
import com.jalvirex.android.loginlib.data.net.SSODisposableSubscriber;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.framework.support.dialog.BaseNiceDialog;
import com.jalvirex.framework.support.dialog.ViewHolder;

import java.util.List;

public class AccountSelectDialogFragment extends BaseNiceDialog {
    /**
     * Argument keys, written by newInstance and read back in initView.
     */
    private static final String KEY_ACCOUNT_TYPE = "sso.account_type";
    private static final String KEY_ACCT_TYPE = "sso.acct_type";
    private static final String KEY_LISTMODE_TYPE = "sso.listmode_type";

    @BindView(R2.id.iv_cancel)
    ImageView mIvCancel;
    @BindView(R2.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R2.id.recy)
    RecyclerView mRecy;
    private AccountSelectDelAdapter mAccountSelectAdapter;
    /**
     * Set in convertView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Dismissed when each removal call returns.
     */
    private LoginProgressDialog mLoginProgressDialog;

    private OnSelectedAccountListener mSelectedAccountListener;
    /**
     * Shared by the adapter and the item-click handler; it must be the list the adapter shows, so
     * a click position maps to the right bean.
     */
    List<AccountStatusBean> accountStatusBeanList;

    public AccountSelectDialogFragment() {
        setOutCancel(true);
        setShowBottom(true);
        setAnimStyle(R.style.login_security_setting_anim);
    }

    @Override
    public int intLayoutId() {
        return R.layout.login_dialog_fragment_account_select;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        // Views are bound before initView, which needs mRecy.
        unbinder = ButterKnife.bind(this, holder.getConvertView());
        initView();
    }

    public static AccountSelectDialogFragment newInstance(String accountType, String acctType, String listModeType) {
        AccountSelectDialogFragment dialogFragment = new AccountSelectDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ACCOUNT_TYPE, accountType);
        args.putString(KEY_ACCT_TYPE, acctType);
        args.putString(KEY_LISTMODE_TYPE, listModeType);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    public void setAccountList(List<AccountStatusBean> accounts) {
        accountStatusBeanList = accounts;
    }

    private void initView() {
        Bundle args = getArguments();
        // Arguments exist only when the dialog is built through newInstance. listMode must be
        // non-null, since equals is called on it below.
        final String accountType = args.getString(KEY_ACCOUNT_TYPE);
        final String acctType = args.getString(KEY_ACCT_TYPE);
        final String listMode = args.getString(KEY_LISTMODE_TYPE);

        // Mode "2" picks the del1 row layout, and any other mode picks del. The same mode goes to
        // the adapter to choose formatting.
        if (listMode.equals("2")) {
            mAccountSelectAdapter = new AccountSelectDelAdapter(getContext(), R.layout.login_item_account_select_del1,listMode);
        } else {
            mAccountSelectAdapter = new AccountSelectDelAdapter(getContext(), R.layout.login_item_account_select_del,listMode);
        }
        mAccountSelectAdapter.setDataList(accountStatusBeanList);
        mRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecy.setAdapter(mAccountSelectAdapter);
        mLoginProgressDialog = new LoginProgressDialog();
        mAccountSelectAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (mSelectedAccountListener != null) {
                    AccountStatusBean accountStatusBean = accountStatusBeanList.get(position);
                    mSelectedAccountListener.click(accountType, acctType, accountStatusBean.getAcct_value());
                }
                // Dismisses even when no listener is set.
                dismiss();
            }
        });
        mAccountSelectAdapter.setOnDeleteClcikListener(new AccountSelectDelAdapter.OnDeleteClickListener() {
            @Override
            public void click(String acctValue) {
                deleteAccountAndHistory(accountType, acctType, acctValue);
            }
        });
    }

    private void deleteAccountAndHistory(final String accountType, final String acctType, String acctValue) {
        // The removal uses "1" as the first argument and passes the account type and acct type
        // through unchanged.
        TKLoginManager.getInstance()
                .removeAccountBinding("1", accountType, acctType, acctValue)
                .subscribe(new SSODisposableSubscriber<Boolean>() {
                    @Override
                    public void onFailed(NetResultErrorException exception) {
                        closeLoading();
                        showToast(exception.getError_info());
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // On success the list is reloaded from the manager rather than one row
                        // being removed locally.
                        closeLoading();
                        updateDataList(accountType, acctType);

                    }
                });
    }

    private void updateDataList(String accountType, String acctType) {
        // The lookup user type is "1" in front of accountType, e.g. "2" becomes "12".
        List<AccountStatusBean> mHistoryAccountList
                = TKLoginManager.getInstance()
                .getHistoryAndRelationAccountBeans("1" + accountType, acctType);

        // keep the list used for item clicks in step with the displayed rows
        accountStatusBeanList = mHistoryAccountList;
        mAccountSelectAdapter.setDataList(mHistoryAccountList);
        mAccountSelectAdapter.notifyDataSetChanged();

    }

    private void showToast(String errorInfo) {
        // The removal keeps running after the dialog is closed; a closed dialog has no context.
        if (getContext() != null) {
            Toast.makeText(getContext(), errorInfo, Toast.LENGTH_SHORT).show();
        }
    }

    private void closeLoading() {
        if (mLoginProgressDialog != null) {
            mLoginProgressDialog.dismiss();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in convertView.
        unbinder.unbind();
    }

    @OnClick(R2.id.iv_cancel)
    public void onMTvCancelClicked() {
        dismiss();
    }

    @OnClick(R2.id.tv_confirm)
    public void onMTvConfirmClicked() {
        // Closes the dialog first, then asks the message handler to open the account manager with
        // a null argument.
        dismiss();
        TKLoginHelper.getInstance().getMessageHandler().openAccountManager(null);
    }

    public void setOnSelectedAccountListener(OnSelectedAccountListener selectedAccountListener) {
        this.mSelectedAccountListener = selectedAccountListener;
    }

    public interface OnSelectedAccountListener {
        void click(String accountType, String acctType, String account);
    }
}
