/*
 * Lists today's inquiry and new-share subscription reminders. A button tap becomes a callback code
 * and a per-account record that the reminder was handled. The caller sets the items and the
 * listener before showing the dialog. convertView sorts the items into two groups and picks a
 * one-button or two-button layout. The title it sets is read back in onClick to choose the
 * callback code.
 */
package com.jalvirex.android.trade_bz.dialog;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.InquiryRemind;
import com.jalvirex.android.trade_bz.dialog.adapter.NewStockRemindAdapter;
import com.jalvirex.android.trade_bz.utils.DialogManager;
import com.jalvirex.android.trade_bz.views.MaxHeightRecyclerView;
import com.jalvirex.android.trade_login.TradeLogin;
import com.jalvirex.framework.support.dialog.BaseNiceDialog;
import com.jalvirex.framework.support.dialog.ViewHolder;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Description    股转新股询价/打新提醒弹框
 */
public class NewStockRemindDialog extends BaseNiceDialog implements View.OnClickListener {

    private MaxHeightRecyclerView mRecyclerView;
    private List<InquiryRemind> mData;
    private NewStockRemindAdapter mAdapter;
    private OnConfirmClickListener mListener;
    private TextView mTitle;


    public NewStockRemindDialog() {
        setOutCancel(true);
        setMargin(25);
    }

    /**
     * Every close path in onClick goes through this override, so each one uses the
     * state-loss-tolerant dismissal.
     */
    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The record is keyed by the fund account of account "A", so the reminder is suppressed
        // per fund account.
        JSONObject aJsonObject = TradeLogin.getTradeLoginAction().getAccountInfo("A");
        String accountInfo = aJsonObject.optString("fund_account");
        if (id == R.id.tv_ok) {
            //不再提示，并且被关闭，下次进来不再弹框
            DialogManager.getInstance().recordDialogInfo(getContext(), accountInfo, true);
            dismiss();
        } else if (id == R.id.tv_one_key_hit) {
            if (mListener != null) {
                // The title is the only trace of which single-button layout convertView chose. The
                // inquiry-only title yields 0 and any other title yields 1.
                if ("今日股转询价".equals(mTitle.getText())) {
                    mListener.onClickConfirm(0);
                } else {
                    mListener.onClickConfirm(1);
                }

            }
            //正常打新进来
            DialogManager.getInstance().recordDialogInfo(getContext(), accountInfo, true);
            dismiss();
        } else if (id == R.id.tv_hit) {
            //打新
            mListener.onClickConfirm(1);
            DialogManager.getInstance().recordDialogInfo(getContext(), accountInfo, true);
            dismiss();
        } else if (id == R.id.tv_inquiry) {
            //询价
            dismiss();
            mListener.onClickConfirm(0);
            DialogManager.getInstance().recordDialogInfo(getContext(), accountInfo, true);
        } else if (id == R.id.iv_remind_close) {
            DialogManager.getInstance().recordDialogInfo(getContext(), accountInfo, true);
            dismiss();
        }
    }

    @Override
    public int intLayoutId() {
        return R.layout.st_dialog_remind;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        mRecyclerView = (MaxHeightRecyclerView) holder.getView(R.id.recycler_view);
        mTitle = (TextView) holder.getView(R.id.tv_title);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new NewStockRemindAdapter(getContext());
        // The adapter gets the whole list, including type "1" items that have a sub-title, which
        // neither group below counts.
        mAdapter.setDataList(mData);
        mRecyclerView.setAdapter(mAdapter);
        List<InquiryRemind> subScribeList = new ArrayList<>();
        List<InquiryRemind> inquiryList = new ArrayList<>();
        // setDateList must already have supplied a non-null list. Example: items of type "0", "1"
        // with no sub-title and "1" with a sub-title give one inquiry and one subscription.
        for (InquiryRemind bean : mData) {
            if ("0".equals(bean.getIpoask_type())) {
                inquiryList.add(bean);
            } else {
                if (TextUtils.isEmpty(bean.getSub_title()) && "1".equals(bean.getIpoask_type())) {
                    subScribeList.add(bean);
                }
            }
        }
        if (inquiryList.size() > 0 && subScribeList.size() > 0) {
            mTitle.setText("今日股转新股");
            holder.getView(R.id.tv_one_key_hit).setVisibility(View.GONE);
            holder.getView(R.id.ll_inquiry_and_hit).setVisibility(View.VISIBLE);
        } else {
            // If both groups are empty, no title is set here but the one-key button is still
            // shown; onClick then maps it to code 1.
            if (inquiryList.size() > 0 && subScribeList.size() == 0) {
                mTitle.setText("今日股转询价");
                holder.setText(R.id.tv_one_key_hit, "一键询价");
            } else if (subScribeList.size() > 0 && inquiryList.size() == 0) {
                mTitle.setText("今日股转新股");
                holder.setText(R.id.tv_one_key_hit, "一键打新");
            }
            holder.getView(R.id.tv_one_key_hit).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_inquiry_and_hit).setVisibility(View.GONE);
        }

        holder.getView(R.id.tv_one_key_hit).setOnClickListener(this);
        holder.getView(R.id.tv_inquiry).setOnClickListener(this);
        holder.getView(R.id.tv_hit).setOnClickListener(this);
        holder.getView(R.id.tv_ok).setOnClickListener(this);
        holder.getView(R.id.iv_remind_close).setOnClickListener(this);
    }


    /**
     * 外部点击确定的接口
     */
    public interface OnConfirmClickListener {
        /**
         * Receives 0 for inquiry and 1 for subscription.
         */
        void onClickConfirm(int i);
    }

    /**
     * 设置事件监听
     */
    public NewStockRemindDialog setOnConfirmClickListener(OnConfirmClickListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * 设置集合
     */
    public NewStockRemindDialog setDateList(List<InquiryRemind> dateList) {
        mData = dateList;
        return this;
    }
}
