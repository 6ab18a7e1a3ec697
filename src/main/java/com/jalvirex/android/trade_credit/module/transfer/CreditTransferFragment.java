/*
 * A hub screen with four text buttons, each of which opens a transfer screen. The in, out and
 * revocation buttons open TransferSelectActivity with a "fragmentIndex" extra of 0, 1 or 2, and
 * query opens TransferQueryActivity with no extra. Every click must first pass
 * ClickUtil.isRightClick for its view id. The activity captured in onAttach is the Context for the
 * intents, the loading dialog and the toast. A private login routine shows a loading dialog while
 * the repository request runs, then either starts a given intent or toasts the server's error
 * message.
 */
package com.jalvirex.android.trade_credit.module.transfer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvirex.android.R;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_bz.add.ClickUtil;
import com.jalvirex.android.trade_credit.data.bean.TransferLoginUserInfoBean;
import com.jalvirex.android.trade_credit.data.source.TransferRepository;
import com.jalvirex.android.trade_credit.module.transfer.dialog.NormalLoginDialog;
import com.jalvirex.android.trade_credit.module.transfer.query.TransferQueryActivity;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;

/**
 * 划转主页面
 *
 */
public class CreditTransferFragment extends TradeBaseFragment implements View.OnClickListener {

    /**
     * Assigned in onAttach and used as the Context for intents, the loading dialog and toasts, so
     * it is null until the fragment is attached.
     */
    private Activity mActivity;
    private NormalLoginDialog mLoginDialog;
    /**
     * Created lazily by showLoadingDialog on first use and then reused for later requests.
     */
    private LoadingDialog mLoadingDialog;
    private TextView      tvIn;
    private TextView      tvOut;
    private TextView      tvQuery;
    private TextView      tvRevocation;

    /**
     * Stores the title in the arguments bundle under the key "title".
     */
    public static CreditTransferFragment newFragment(String title) {
        CreditTransferFragment fragment = new CreditTransferFragment();
        Bundle                 bundle   = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // findViews must run before setListeners, because setListeners dereferences the four
        // TextViews that findViews assigns.
        View view = inflater.inflate(R.layout.tc_fragment_transfer, container, false);
        findViews(view);
        initData();
        initViews();
        setListeners();
        return view;
    }

    @Override
    protected void findViews(View contentView) {
        tvIn = contentView.findViewById(R.id.tv_in);
        tvOut = contentView.findViewById(R.id.tv_out);
        tvQuery = contentView.findViewById(R.id.tv_query);
        tvRevocation = contentView.findViewById(R.id.tv_revocation);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void setListeners() {
        tvIn.setOnClickListener(this);
        tvOut.setOnClickListener(this);
        tvQuery.setOnClickListener(this);
        tvRevocation.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // When isRightClick returns false for this id, the click is ignored and no activity is
        // opened.
        if (ClickUtil.isRightClick(viewId)) {
            // The intent stays null for any id other than the four handled ones, and openActivity
            // then does nothing.
            Intent intent = null;
            if (viewId == R.id.tv_in) {    //转入
                intent = new Intent(mActivity, TransferSelectActivity.class);
                // These indices 0, 1 and 2 match TransferSelectFragment's page order: in, out,
                // revocation.
                intent.putExtra("fragmentIndex", 0);
            } else if (viewId == R.id.tv_out) {   //转出
                intent = new Intent(mActivity, TransferSelectActivity.class);
                intent.putExtra("fragmentIndex", 1);
            } else if (viewId == R.id.tv_query) {     //查询
                intent = new Intent(mActivity, TransferQueryActivity.class);
            } else if (viewId == R.id.tv_revocation) {    //撤销
                intent = new Intent(mActivity, TransferSelectActivity.class);
                intent.putExtra("fragmentIndex", 2);
            }

            openActivity(intent);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }

    private void openActivity(Intent intent) {
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * 登录普通账户
     * @param intent
     * @param customSource
     * @param custCode
     * @param passward
     * @param fundAccount
     */
    private void loginNormal(final Intent intent, String customSource, String custCode, String passward, String fundAccount) {
        // The dialog is shown before the request starts, and both onNext and onFailed dismiss it,
        // so it does not stay on screen after either outcome.
        showLoadingDialog();
        TransferRepository.getInstance()
                .loginNormal(customSource, custCode, "5", passward, fundAccount)
                .subscribe(new TradeBaseDisposableSubscriber<TransferLoginUserInfoBean>() {
            @Override
            public void onNext(TransferLoginUserInfoBean tradeUserInfo) {
                dismissLoadingDialog();
                // With a null intent, a successful login only hides the dialog.
                if (intent != null) {
                    startActivity(intent);
                }
            }

            @Override
            public void onFailed(NetResultErrorException error) {
                dismissLoadingDialog();
                // Shows the error_info text carried by the NetResultErrorException.
                Toast.makeText(mActivity, error.getError_info(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mActivity);
        }

        // The isShowing check keeps repeated calls from showing the same dialog again.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show("请等待");
        }
    }

    private void dismissLoadingDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
