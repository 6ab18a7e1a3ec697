/*
 * Shows the accounts related to the current user and lets the user add or remove relations.
 * Lifecycle order matters: onAttach builds the adapter and its empty wrapper, onCreateView
 * attaches the presenter set earlier by the activity, and onActivityCreated creates the dialogs
 * before wiring listeners that use them. Adding goes through an optional SMS check dialog and then
 * AccountCheckActivity, whose result triggers a list refresh. Removing goes through a confirm
 * dialog that sets the current account on the presenter. The presenter answers through
 * onGetRelationAccountList, showToast and the loading methods.
 */
package com.jalvirex.android.login.module.personal.accountmanager.relation;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalvirex.android.login.dialog.BaseDialogFragment;
import com.jalvirex.android.login.dialog.MessageDialogFragment;
import com.jalvirex.android.login.module.personal.accountmanager.SmsCheckDialogFragment;
import com.jalvirex.android.login.module.personal.accountmanager.accountcheck.AccountCheckActivity;
import com.jalvirex.android.login.module.personal.accountmanager.history.HistoryAccountActivity;
import com.jalvirex.android.login.mvp.SSOBaseFragment;
import com.jalvirex.android.loginlib.TKLoginManager;
import com.jalvirex.android.loginlib.config.TKLoginConfigManager;
import com.jalvirex.android.loginlib.data.bean.AccountStatusBean;
import com.jalvirex.android.loginlib.statistic.TKLoginStatisticParams;
import com.jalvirex.android.loginlib.statistic.TkLoginStatisticEvent;
import com.jalvirex.android.loginlib.statistic.TkLoginStatisticManager;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.recyclerviewlib.wrapper.EmptyWrapper;
import com.jalvirex.investdtzq.R;

import java.util.List;

/**
 * <p>
 * <p>
 * 账号管理
 */

public class RelationAccountFragment extends SSOBaseFragment implements RelationAccountContract.IView {

    /**
     * Request code that onActivityResult matches to recognise the return from
     * AccountCheckActivity.
     */
    private static final int REQUEST_CODE_ADD_ACCOUNT = 21;

    /**
     * Check types passed to the SMS dialog's show and handed back in smsCheckSuccess to choose the
     * follow-up action.
     */
    private static final int CHECK_TYPE_ADD_ACCOUNT = 1;
    private static final int CHECK_TYPE_REMOVE_ACCOUNT = 2;
    @BindView(R.layout.activity_message_list)
    ConstraintLayout mClTitle;
    @BindView(R.layout.dialog_account_select)
    ImageView mIvBack;
    @BindView(R.layout.fragment_info_list_item)
    TextView mTvHistory;
    @BindView(R.layout.fragment_level_fund_subscribe)
    TextView mTvTip;
    @BindView(com.jalvirex.android.R.layout.dialog_msg_ok_cancel)
    ImageView mIvTip;
    @BindView(R.layout.fragment_chart_horizontal_subview_t_target)
    RecyclerView mRecy;
    @BindView(R.layout.dialog_r_collater_revocation)
    View mLine1;
    @BindView(R.layout.fragment_hq_ndo_info_layout)
    TextView mTvAdd;

    private View mRootView;
    Unbinder unbinder;
    private RelationAccountContract.IPresenter mPresenter;
    private RelationAccountAdapter mAdapter;
    private ProgressDialog mProgressDialog;
    private EmptyWrapper<AccountStatusBean> mEmptyWrapper;
    /**
     * Overwritten from configuration in initData before any click handler can read it.
     */
    private boolean mIsRelationWithSmsCheck = true;
    private MessageDialogFragment mTipDialogFragment;
    private SmsCheckDialogFragment mSmsCheckDialogFragment;
    private MessageDialogFragment mRemoveDialogFragment;

    public static RelationAccountFragment newFragment() {
        return new RelationAccountFragment();
    }

    /**
     * The adapter and wrapper are created here, before any view exists, so setListeners and
     * initViews can use them. The wrapper shows login_empty_view while the adapter has no items.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mAdapter = new RelationAccountAdapter(activity);
        mEmptyWrapper = new EmptyWrapper<>(activity, mAdapter);
        mEmptyWrapper.setEmptyView(com.jalvirex.android.login.R.layout.login_empty_view);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requires setPresenter to have been called first, otherwise mPresenter is null here.
        mPresenter.attachView(this);
        mRootView = inflater.inflate(com.jalvirex.android.login.R.layout.login_fragment_relation_account, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData must run before setListeners, because setListeners registers on the SMS dialog
        // that initData creates; initViews starts the first list query.
        initData();
        findViews();
        initViews();
        setListeners();
    }

    @Override
    protected void findViews() {


    }

    @Override
    protected void setListeners() {
        // Type 1 opens the add account flow and type 2 removes the relation; any other type does
        // nothing.
        mSmsCheckDialogFragment.setOnSmsCheckListener(new SmsCheckDialogFragment.OnSmsCheckListener() {
            @Override
            public void smsCheckSuccess(int checkType) {
                switch (checkType){
                    case CHECK_TYPE_ADD_ACCOUNT:
                        startAddAccount();
                        break;

                    case CHECK_TYPE_REMOVE_ACCOUNT:
                        mPresenter.removeRelation();
                        break;
                }
            }
        });

        mAdapter.setOnClickRemoveRelationListener(
                new RelationAccountAdapter.OnClickRemoveRelationListener() {
                    @Override
                    public void clickRemoveRelation(final AccountStatusBean item) {
                        showRemoveDialog(item);
                    }
                });


        // Tapping the list's enabled add row follows the same path as the add button: the SMS
        // check when enabled, otherwise the direct start.
        mAdapter.setOnItemClickListener(
                new MultiItemTypeAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                        if (mIsRelationWithSmsCheck) {
                            //跳短信验证
                            if (mSmsCheckDialogFragment != null) {
                                mSmsCheckDialogFragment.show(getChildFragmentManager(), CHECK_TYPE_ADD_ACCOUNT);
                            }
                        }else {
                            startAddAccount();
                        }
                    }
                });
    }

    /**
     * The result returns to onActivityResult under REQUEST_CODE_ADD_ACCOUNT.
     */
    private void startAddAccount() {
        Intent intent = new Intent(mActivity, AccountCheckActivity.class);
        startActivityForResult(intent, REQUEST_CODE_ADD_ACCOUNT);
    }

    private void showRemoveDialog(final AccountStatusBean item) {
        String acctTypeName = getAcctTypeName(item.getAcct_type());
        String acctValue = item.getAcct_value();

        // The dialog is built once and reused. Content, confirm listener and title are reset on
        // every call, so the listener captures the item just tapped.
        if (mRemoveDialogFragment == null) {
            mRemoveDialogFragment = new MessageDialogFragment();
            mRemoveDialogFragment.setTitleVisiable(true);
            mRemoveDialogFragment.setConfirmText("解除关联");
        }

        mRemoveDialogFragment.setContentText(String.format("您是否要解除%s关联？解除关联后，其他终端将不会再显示此账号", acctTypeName));

        mRemoveDialogFragment.setOnConfirmClickListener(new BaseDialogFragment.OnConfirmClickListener() {
            @Override
            public void onClickConfirm() {
                // removeRelation takes no argument, so the target account must be stored first.
                mPresenter.setCurAccountInfo(item);
                mPresenter.removeRelation();
            }
        });

        // Needs a non-null value of at least four characters. For type "201" and value "123456789"
        // the title becomes "资金账号：1234***789".
        mRemoveDialogFragment.setTitle(String.format("%s：%s***%s",
                acctTypeName, acctValue.substring(0, 4), acctValue.substring(acctValue.length() - 3, acctValue.length())));

        mRemoveDialogFragment.show("removeRelation", getChildFragmentManager().beginTransaction());

    }

    /**
     * Maps an account type code to its display name; "216" gives 客户号, and null or an unlisted code
     * gives an empty string.
     */
    private String getAcctTypeName(String acctType) {

        String name = "";

        if(acctType == null){

        }else {
            switch (acctType){
                case "206":
                case "216":
                case "218":
                    name = "客户号";
                    break;

                case "202":
                    name = "信用账号";
                    break;

                case "207":
                case "208":
                case "209":
                case "210":
                    name = "股东号";
                    break;

                case "201":
                case "217":
                    name = "资金账号";
                    break;
            }
        }


        return name;
    }

    @Override
    protected void initData() {
        // The current user's mobile number is passed to the SMS check dialog.
        String mobile = TKLoginManager.getInstance().getCornerstoneInfo().getMobile();

        mSmsCheckDialogFragment = SmsCheckDialogFragment.newInstance(mobile);

        // The progress dialog is reused by showLoading and closeLoading. Then SMS checking is
        // enabled unless the configured value is exactly "false"; null or any other value keeps it
        // on.
        mProgressDialog = new ProgressDialog(mActivity);

        //默认走短信校验
        mIsRelationWithSmsCheck = !"false".equals(TKLoginConfigManager.getInstance().getItemConfigValue("isRelationWithSmsCheck"));
    }


    @Override
    protected void initViews() {
        // The query is issued before the adapter is attached; its result arrives later through
        // onGetRelationAccountList.
        mPresenter.queryRelationAccountList();

        mRecy.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecy.setAdapter(mEmptyWrapper);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields and listeners; the presenter is detached
        // afterwards so it stops calling this view.
        unbinder.unbind();
        mPresenter.detachView();
    }


    @OnClick(R.id.iv_back)
    public void onMIvBackClicked() {
        mActivity.finish();
    }

    @OnClick(R.id.tv_history)
    public void onMTvHistoryClicked() {
        Intent intent = new Intent(mActivity, HistoryAccountActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.iv_tip)
    public void onMIvTipClicked() {
        // The tip dialog is created once and shown again on later taps.
        if(mTipDialogFragment == null){
            mTipDialogFragment = new MessageDialogFragment();
            mTipDialogFragment.setContentText("资金账号和手机号关联后，在其他终端登录即可查看当前关联的资金账号");
        }

        mTipDialogFragment.show("tip", getChildFragmentManager().beginTransaction());

        TkLoginStatisticManager.getTkLoginStatisticAgent().onEvent(TkLoginStatisticEvent.O_LOGIN_1069(),"2",
                TkLoginStatisticEvent.A_LOGIN_103(),
                TKLoginStatisticParams.addAttrs_103("问号点击"));
    }

    @OnClick(R.id.tv_add)
    public void onMTvAddClicked() {
        // Same choice as the list's add row, but this button is visible only when the list is
        // empty.
        if (mIsRelationWithSmsCheck) {
            //跳短信验证
            if (mSmsCheckDialogFragment != null) {
                mSmsCheckDialogFragment.show(getChildFragmentManager(), CHECK_TYPE_ADD_ACCOUNT);
            }
        }else {
            startAddAccount();
        }

        TkLoginStatisticManager.getTkLoginStatisticAgent().onEvent(TkLoginStatisticEvent.O_LOGIN_1068(),"2",
                TkLoginStatisticEvent.A_LOGIN_103(),
                TKLoginStatisticParams.addAttrs_103("新增按钮点击"));
    }

    @Override
    public void setPresenter(RelationAccountContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showToast(String string) {
        Toast.makeText(mActivity, string, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetRelationAccountList(List<AccountStatusBean> allHistoryList) {
        // The size is read before setDataList appends its placeholder. With 0 accounts the button
        // shows and the wrapper shows its empty view; with 2 accounts the button hides and the
        // list shows 2 rows plus the add row.
        if(allHistoryList.size() == 0){
            mTvAdd.setVisibility(View.VISIBLE);
        }else {
            mTvAdd.setVisibility(View.GONE);
        }
        mAdapter.setDataList(allHistoryList);
        // Notifies the wrapper because it, not the inner adapter, is attached to the RecyclerView.
        mEmptyWrapper.notifyDataSetChanged();
    }

    @Override
    public void showLoading(String message) {
        // The message argument is not displayed; only the shared progress dialog is shown.
        mProgressDialog.show();
    }

    @Override
    public void closeLoading() {
        mProgressDialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A refresh needs result code 1, a non-null intent and add_account_status equal to 1; a
        // missing extra reads as -1 and nothing is refreshed.
        if (requestCode == REQUEST_CODE_ADD_ACCOUNT &&
                resultCode == 1 &&
                data != null) {

            //当成功关联了一个账号后，AccountCheckActivity返回后，重新刷新账户列表
            int addAccountStatus = data.getIntExtra("add_account_status", -1);
            if (addAccountStatus == 1) {
                mPresenter.queryRelationAccountList();
            }
        }
    }

}
