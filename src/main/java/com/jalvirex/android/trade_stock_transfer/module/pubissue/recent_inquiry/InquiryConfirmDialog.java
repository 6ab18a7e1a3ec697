/*
 * Shows a read-only summary of a filled-in InquiryBean as label/value rows in a RecyclerView, with
 * the labels switching between inquiry and subscription wording by type. setInquiryData must run
 * before the user confirms, so that the rows and mData exist. On confirm, the same bean is handed
 * to the listener and then the base dialog's confirm handling runs.
 */
package com.jalvirex.android.trade_stock_transfer.module.pubissue.recent_inquiry;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.dialog.TradeAttributeAdapter;
import com.jalvirex.android.trade_base.dialog.TradeAttributeBean;
import com.jalvirex.android.trade_base.dialog.TradeBaseDialog;
import com.jalvirex.android.trade_stock_transfer.data.bean.InquiryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 询价（type 0）或申购（type 1）的确认弹框：逐项列出将要提交的内容，确认后交给 OnConfirmClickListener 提交。
 */
public class InquiryConfirmDialog extends TradeBaseDialog {

    private final TradeAttributeAdapter mAdapter;
    /**
     * 0 selects inquiry wording; any other value selects subscription wording.
     */
    private final int mType;
    private InquiryBean mData;
    private OnConfirmClickListener mOnConfirmClickListener;

    public InquiryConfirmDialog(Context context, int type) {
        super(context);
        mType = type;
        setTitleVisibility(true);
        setTitleText(type == 0 ? "询价确认" : "申购确认");
        setCancelVisibility(true);
        setContentLayout(R.layout.tb_dialog_attribute);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recy_attribute_dialog);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new TradeAttributeAdapter(context);
        // Nested scrolling is turned off so the list does not scroll on its own inside the dialog
        // content.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mAdapter);
    }

    public void setInquiryData(InquiryBean data) {
        mData = data;
        List<TradeAttributeBean> list = new ArrayList<>();
        list.add(new TradeAttributeBean("证券名称", data.getIssue_name()));
        list.add(new TradeAttributeBean("证券代码", data.getIssue_code()));
        list.add(new TradeAttributeBean("股东账号", data.getStock_account()));
        // Price and amount come from inquiry_price and inquiry_amount, which RecentInquiryDialog
        // writes before this dialog is built.
        list.add(new TradeAttributeBean(mType == 0 ? "询价价格" : "申购价格", data.getInquiry_price()));
        list.add(new TradeAttributeBean(mType == 0 ? "询价数量" : "申购数量", data.getInquiry_amount()));
        mAdapter.setDataList(list);
        mAdapter.notifyDataSetChanged();
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        mOnConfirmClickListener = listener;
    }

    @Override
    protected void clickConfirm() {
        // The listener runs before super.clickConfirm; with no listener set, only the base confirm
        // handling runs.
        if (mOnConfirmClickListener != null) {
            mOnConfirmClickListener.onConfirm(mData);
        }
        super.clickConfirm();
    }

    public interface OnConfirmClickListener {
        void onConfirm(InquiryBean data);
    }
}
