/*
 * Bottom popup listing stock accounts for the user to choose from. The constructor sizes the popup
 * and inflates and binds its layout, then fills the adapter, then hooks up item clicks. That order
 * matters, because each step uses the views or adapter created by the one before. Picking a row
 * passes its position and account to the caller's listener and closes the popup, and the cancel
 * text just closes it. cleanPopState releases the view bindings.
 */
package com.jalvirex.android.trade_base.popwindow;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.trade_login.data.been.StockAccountInfo;
import com.jalvirex.investdtzq.R;

import java.util.List;

public class AccountSelectPop extends PopupWindow {
    private Activity mActivity;
    @BindView(R.id.rcv_account_select)
    RecyclerView mRcvAccountSelect;
    @BindView(R.id.tv_account_cancel)
    TextView mTvAccountCancel;
    private AccountSelectPopAdapter mAccountSelectPopAdapter;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Returned by ButterKnife.bind and released in cleanPopState.
     */
    private Unbinder unbinder;

    public interface OnItemClickListener {
        void onItemClick(int position, StockAccountInfo userStockAccountInfo);
    }

    public AccountSelectPop(Activity activity, List<StockAccountInfo> accountInfoList, OnItemClickListener onItemClickListener) {
        super(activity);
        this.mActivity = activity;
        this.mOnItemClickListener = onItemClickListener;
        // Must run first, because it binds mRcvAccountSelect, which initPopData uses.
        initPopView();
        initPopData(accountInfoList);
        initPopSliner();
    }

    private void initPopSliner() {
        mAccountSelectPopAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The account comes from the adapter's current list, so it reflects lists set
                // later by setmAccountInfoList; the listener is called without a null check, so
                // callers must supply one.
                mOnItemClickListener.onItemClick(position,mAccountSelectPopAdapter.getDataList().get(position));
                dismiss();
            }
        });
    }

    private void initPopData(List<StockAccountInfo> accountInfoList) {
        mRcvAccountSelect.setLayoutManager(new LinearLayoutManager(mActivity));
        mAccountSelectPopAdapter = new AccountSelectPopAdapter(mActivity);
        mAccountSelectPopAdapter.setDataList(accountInfoList);
        mRcvAccountSelect.setAdapter(mAccountSelectPopAdapter);
    }

    public void  show(){
        // Anchored at the bottom of the activity's decor view with no offset, spanning the full
        // width.
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void initPopView() {
        // Not focusable, so key events keep going to the activity window while the popup shows.
        setFocusable(false);
        setBackgroundDrawable(null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is fixed, computed from 195 through ScreenUtil.dpToPx and cast to int.
        setHeight((int) ScreenUtil.dpToPx(mActivity,195.0F));
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        View view = inflater.inflate(com.jalvirex.android.R.layout.trade_account_selectpop, null, false);
        // Binding needs the inflated view to contain both bound ids, or the binding constructor
        // throws.
        unbinder = ButterKnife.bind(this, view);
        setContentView(view);

    }

    public void setmAccountInfoList(List<StockAccountInfo> mAccountInfoList) {
        // A null list is ignored and the current rows stay; otherwise the adapter is refreshed in
        // full.
        if (mAccountInfoList != null) {
            mAccountSelectPopAdapter.setDataList(mAccountInfoList);
            mAccountSelectPopAdapter.notifyDataSetChanged();
        }
    }


    @OnClick(R.id.tv_account_cancel)
    public void onAccountCancel() {
        dismiss();
    }

    public void cleanPopState() {
        // Call once: a second call reaches unbind again, which throws IllegalStateException.
        if (unbinder != null)
            unbinder.unbind();
    }
}
