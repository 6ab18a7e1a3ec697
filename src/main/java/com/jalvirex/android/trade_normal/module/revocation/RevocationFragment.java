/*
 * Fragment listing RevocationBean records, driven by RevocationPresenter through the
 * RevocationConstract callbacks. The adapter is created in onAttach, the presenter is attached in
 * beforeCreateView, and onActivityCreated builds the dialog, starts the first query and wires the
 * listeners. A row's cancel tap opens RevocationDialog, and confirming calls submitRevocation. A
 * successful cancel makes the presenter call refreshList, which queries the list again.
 * mAfterCreateView stops visibility changes from querying before setup has finished or after the
 * view is destroyed.
 */
package com.jalvirex.android.trade_normal.module.revocation;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.trade_base.base.TradeListFragment;
import com.jalvirex.android.trade_normal.data.bean.RevocationBean;

import java.util.List;

public class RevocationFragment extends TradeListFragment<RevocationBean>  implements RevocationConstract.IView
{
    private RevocationConstract.IPresenter mPresenter;
    private RevocationDialog mRevocationDialog;
    private View mView;
    private View mListView;

    /**
     * Set at the end of onActivityCreated and cleared in onDestroyView; onFragmentVisible
     * refreshes only while it is true.
     */
    private boolean mAfterCreateView;

    public static RevocationFragment newInstance(Bundle argument)
    {
        RevocationFragment fragment = new RevocationFragment();
        fragment.setArguments(argument);
        // The presenter is created here. A fragment recreated by the system through the
        // no-argument constructor gets its presenter in beforeCreateView instead.
        RevocationPresenter presenter = new RevocationPresenter();
        fragment.setPresenter(presenter);
        return fragment;
    }

    @Override
    public void onAttach( Activity activity )
    {
        super.onAttach(activity);
        RevocationAdapter adapter = new RevocationAdapter(activity);
        setListAdapter(adapter);
        setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    protected void beforeCreateView() {
        if (mPresenter == null)
        {
            setPresenter(new RevocationPresenter());
        }
        mPresenter.attachView(this);
    }

    @Override
    protected void onCreateListView( LayoutInflater inflater, View view, Bundle savedInstanceState )
    {
        mListView = view;
    }

    @Override
    public void onActivityCreated( @Nullable Bundle savedInstanceState )
    {
        super.onActivityCreated(savedInstanceState);

        // initData must run before setListeners, which registers the confirm listener on the
        // dialog that initData creates. initViews starts the first query.
        initData();
        findViews(mListView);
        initViews();
        setListeners();
        mAfterCreateView = true;
        Log.d("devlog_撤单页面初始化完成");
    }

    @Override
    public void onResume()
    {
        super.onResume();
        Log.d("devlog_撤单页面可见");
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        if (mAfterCreateView)
        {
            refreshList();
        }
    }

    @Override
    protected void doRefresh() {
        // The result comes back through onGetRevocationList on success or queryError on failure.
        mPresenter.queryRevocationList();
    }


    @Override
    protected void initData()
    {
        mRevocationDialog = new RevocationDialog(_mActivity);
    }

    @Override
    protected void findViews( View view  )
    {

    }

    @Override
    protected void initViews()
    {
        refreshList();
    }

    @Override
    protected void setListeners()
    {
        // This is the adapter set in onAttach; the null check skips the row listener if no adapter
        // was set.
        RevocationAdapter adapter =  (RevocationAdapter) getAdapter();
        if(adapter != null)
        {
            adapter.setOnRevocationClickListener(new RevocationAdapter.OnRevocationClickListener() {
                @Override
                public void onClick(RevocationBean revocationBean, int position) {
                    showRevocationDialog(revocationBean);
                }
            });
        }

        mRevocationDialog.setOnConfirmClickListener(new RevocationDialog.OnConfirmClickListener() {
            @Override
            public void onClickConfirm(RevocationBean data) {
                mPresenter.submitRevocation(data);
            }
        });
    }


    private void showRevocationDialog(RevocationBean revocationBean)
    {
        mRevocationDialog.setRevocationData(revocationBean);
        mRevocationDialog.show();
    }


    @Override
    public void setPresenter( RevocationConstract.IPresenter presenter )
    {
        mPresenter = presenter;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // After detachView the presenter's callbacks find no attached view and do nothing. An open
        // dialog is dismissed so it does not outlive the view.
        mPresenter.detachView();

        if (mRevocationDialog != null && mRevocationDialog.isShowing()){
            mRevocationDialog.dismiss();
        }

        mAfterCreateView = false;
    }

    @Override
    public void onGetRevocationList(List<RevocationBean> dataList) {
        // Replaces the whole list with the query result and then ends the refresh state.
        setDataList(dataList);
        notifyDataSetChanged();
        stopRefreshing();
    }

    @Override
    public void refreshList()
    {
        doRefresh();
    }


    @Override
    public void showToast( String toast )
    {
        Toast.makeText(_mActivity, toast, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void queryError()
    {
        // Both this method and onGetRevocationList stop refreshing, so each query ends the refresh
        // state whichever way it finishes.
        error();
        stopRefreshing();
    }
}
