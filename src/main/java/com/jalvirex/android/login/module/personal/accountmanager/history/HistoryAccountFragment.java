/*
 * Shows the locally stored history accounts and lets the user enter an edit mode to select and
 * delete them. The adapter and its empty-view wrapper are built in onAttach. The RecyclerView
 * holds the wrapper, so every refresh is notified on it. The select-all box, row clicks and the
 * edit and delete buttons all change the adapter's position-based selection and keep
 * mIsCurSelectAll and the checkbox in step. Deleting removes each selected account through
 * TKLoginManager and then reloads the list from the presenter, which must be set through
 * setPresenter before the view is created.
 */
package com.jalvirex.android.login.module.personal.accountmanager.history;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalvirex.android.login.R;
import com.jalvirex.android.login.R2;
import com.jalvirex.android.login.dialog.BaseDialogFragment;
import com.jalvirex.android.login.dialog.MessageDialogFragment;
import com.jalvirex.android.login.mvp.SSOBaseFragment;
import com.jalvirex.android.loginlib.TKLoginManager;
import com.jalvirex.android.loginlib.data.database.AccountCacheBean;
import com.jalvirex.android.loginlib.statistic.TKLoginStatisticParams;
import com.jalvirex.android.loginlib.statistic.TkLoginStatisticEvent;
import com.jalvirex.android.loginlib.statistic.TkLoginStatisticManager;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.recyclerviewlib.wrapper.EmptyWrapper;

import java.util.List;

public class HistoryAccountFragment extends SSOBaseFragment implements HistoryAccountContract.IView, IBackPressed {

    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.tv_edit)
    TextView mTvEdit;
    @BindView(R2.id.cl_title)
    ConstraintLayout mClTitle;
    @BindView(R2.id.tv_tip)
    TextView mTvTip;
    @BindView(R2.id.recy)
    RecyclerView mRecy;
    @BindView(R2.id.cb_all)
    CheckBox mCbAll;
    @BindView(R2.id.tv_delete)
    TextView mTvDelete;
    @BindView(R2.id.cl_edit)
    ConstraintLayout mClEdit;
    /**
     * Created in onCreateView and released in onDestroyView, which clears the bound view fields.
     */
    Unbinder unbinder;

    private HistoryAccountContract.IPresenter mPresenter;
    private HistoryAccountAdapter mAdapter;
    private MessageDialogFragment mDeleteDialogFragment;
    /**
     * Mirrors the select-all checkbox; it is reset to false whenever edit mode is toggled.
     */
    private boolean mIsCurSelectAll;
    /**
     * True while the selection icons and delete bar are shown; backPressed uses it to decide
     * whether to consume the key.
     */
    private boolean mIsEditMode;
    private EmptyWrapper<AccountCacheBean> mEmptyWrapper;

    public HistoryAccountFragment() {

    }

    public static HistoryAccountFragment newFragment() {
        return new HistoryAccountFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mAdapter = new HistoryAccountAdapter(activity);
        mEmptyWrapper = new EmptyWrapper<>(activity, mAdapter);
        mEmptyWrapper.setEmptyView(R.layout.login_empty_view);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setPresenter must already have run, otherwise mPresenter is null here.
        mPresenter.attachView(this);
        View rootView = inflater.inflate(R.layout.login_fragment_history_account, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views exist when initViews and setListeners use
        // them.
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
        mCbAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click flips the flag and then forces the checkbox to match it, so the two
                // stay in step after each tap.
                mIsCurSelectAll = !mIsCurSelectAll;
                mCbAll.setChecked(mIsCurSelectAll);
                if(mIsCurSelectAll){
                    TkLoginStatisticManager.getTkLoginStatisticAgent().onEvent(TkLoginStatisticEvent.O_LOGIN_1071()
                            , "2", TkLoginStatisticEvent.A_LOGIN_103(), TKLoginStatisticParams.addAttrs_103("全选按钮点击"));
                    mAdapter.selectAll();
                    mEmptyWrapper.notifyDataSetChanged();
                }
                else{
                    mAdapter.selectNull();
                    mEmptyWrapper.notifyDataSetChanged();
                }
            }
        });
        // Toggling a row then recomputes the select-all flag. With three rows, selecting the third
        // one checks the box, and deselecting any one unchecks it.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if(mAdapter.isSelected(position)){
                    mAdapter.removeSelect(position);
                }else {
                    mAdapter.addSelect(position);
                }
                mIsCurSelectAll = mAdapter.isAllSelected();
                mCbAll.setChecked(mIsCurSelectAll);
                mEmptyWrapper.notifyItemChanged(position);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        List<AccountCacheBean> allHistoryList = mPresenter.getAllHistoryList();
        // With no history there is nothing to edit, so the edit button is hidden.
        if(allHistoryList==null || allHistoryList.size()<=0){
            mTvEdit.setVisibility(View.GONE);
        }
        mAdapter.setDataList(allHistoryList);
        mRecy.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecy.setAdapter(mEmptyWrapper);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mPresenter.detachView();
    }

    @Override
    public void setPresenter(HistoryAccountContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @OnClick(R2.id.iv_back)
    public void onMIvBackClicked() {
        mActivity.finish();
    }

    @OnClick(R2.id.tv_edit)
    public void onMTvEditClicked() {
        mIsEditMode = !mIsEditMode;
        if(mIsEditMode){//编辑
            TkLoginStatisticManager.getTkLoginStatisticAgent().onEvent(TkLoginStatisticEvent.O_LOGIN_1070()
                    , "2", TkLoginStatisticEvent.A_LOGIN_103(), TKLoginStatisticParams.addAttrs_103("编辑按钮点击"));
            setEditText("完成");
            mClEdit.setVisibility(View.VISIBLE);
            mAdapter.setEditEnable(true);
        }
        else{//完成
            TkLoginStatisticManager.getTkLoginStatisticAgent().onEvent(TkLoginStatisticEvent.O_LOGIN_1073()
                    , "2", TkLoginStatisticEvent.A_LOGIN_103(), TKLoginStatisticParams.addAttrs_103("完成按钮点击"));
            setEditText("编辑");
            mClEdit.setVisibility(View.GONE);
            mAdapter.setEditEnable(false);
        }
        // Both branches clear the selection through setEditEnable, so the select-all state is
        // reset to match.
        mIsCurSelectAll = false;
        mCbAll.setChecked(false);
        mEmptyWrapper.notifyDataSetChanged();
    }

    @OnClick(R2.id.tv_delete)
    public void onMTvDeleteClicked() {
        // getSelectedList builds a new list on each call; an empty selection only shows a toast
        // and opens no dialog.
        if(mAdapter.getSelectedList().size()<=0){
            Toast.makeText(mActivity, "您还未选择需要删除的历史记录", Toast.LENGTH_SHORT).show();
        }else{
            // The dialog and its confirm listener are created once and reused for later deletes.
            if(mDeleteDialogFragment==null){
                mDeleteDialogFragment = new MessageDialogFragment();
                mDeleteDialogFragment.setTitleVisiable(true);
                mDeleteDialogFragment.setTitle("删除资金账号历史记录");
                mDeleteDialogFragment.setContentText("删除后，本地记录将消失，若此账号已与手机号关联，关联关系不会删除");
                mDeleteDialogFragment.setOnConfirmClickListener(new BaseDialogFragment.OnConfirmClickListener() {
                    @Override
                    public void onClickConfirm() {
                        TkLoginStatisticManager.getTkLoginStatisticAgent().onEvent(TkLoginStatisticEvent.O_LOGIN_1072()
                                , "2", TkLoginStatisticEvent.A_LOGIN_103(), TKLoginStatisticParams.addAttrs_103("删除按钮点击"));
                        deleteHistoryAccount();
                        // If everything was deleted, leave edit mode and hide the edit button.
                        // mIsEditMode is true here, so onMTvEditClicked switches it off.
                        if(mAdapter.getDataList()==null || mAdapter.getDataList().size()<=0){
                            onMTvEditClicked();
                            mTvEdit.setVisibility(View.GONE);
                        }
                    }
                });
            }
            mDeleteDialogFragment.show("deleteHistory",getChildFragmentManager().beginTransaction());
        }
    }

    private void deleteHistoryAccount() {
        List<AccountCacheBean> selectedList = mAdapter.getSelectedList();
        for(AccountCacheBean bean : selectedList){
            TKLoginManager.getInstance().deleteHistoryAccount(bean.getUserType(),bean.getAcctType(),bean.getAcctValue());
        }
        // The stored list is reloaded rather than edited in place. The old positions would now
        // point at different rows, so the selection is cleared right after.
        mAdapter.setDataList(mPresenter.getAllHistoryList());
        mAdapter.selectNull();
        mCbAll.setChecked(false);
        mEmptyWrapper.notifyDataSetChanged();
    }

    private void setEditText(String text) {
        mTvEdit.setText(text);
    }

    @Override
    public boolean backPressed() {
        // Returns true only when it closed edit mode, which tells the activity not to finish.
        boolean isConsume = false;
        if(mIsEditMode){
            onMTvEditClicked();
            isConsume = true;
        }
        return isConsume ;
    }

}
