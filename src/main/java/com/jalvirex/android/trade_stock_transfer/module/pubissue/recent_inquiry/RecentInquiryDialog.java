/*
 * Lets the user enter a price and amount for one issue, showing the issue's allowed ranges, and
 * checks the input with checkInput on confirm. If the input fails, a toast shows and the dialog
 * stays open. If it passes, the two trimmed strings are written into the same InquiryBean given to
 * setInquiryData, and that bean goes to the listener. setInquiryData must be called before the
 * user can confirm.
 */
package com.jalvirex.android.trade_stock_transfer.module.pubissue.recent_inquiry;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.dialog.TradeBaseDialog;
import com.jalvirex.android.trade_stock_transfer.data.bean.InquiryBean;
import com.jalvirex.invest_base.utils.ToastUtils;

/**
 * 询价（type 0）或申购（type 1）填写弹框：显示发行的价格区间与申报数量区间，填写价格与数量，
 * 校验通过后把两者写入 InquiryBean 的 inquiry_price、inquiry_amount 并交给 OnConfirmClickListener。
 */
public class RecentInquiryDialog extends TradeBaseDialog {

    private final TextView mTvName;
    private final TextView mTvPriceRange;
    private final TextView mTvAmountRange;
    private final EditText mEdtPrice;
    private final EditText mEdtAmount;
    /**
     * Bean given to setInquiryData; confirm writes the entered price and amount into this very
     * object, so the caller's instance changes too.
     */
    private InquiryBean mData;
    private OnConfirmClickListener mOnConfirmClickListener;

    public RecentInquiryDialog(Context context, int type) {
        super(context);
        setTitleVisibility(true);
        setTitleText(type == 0 ? "询价" : "申购");
        setCancelVisibility(true);
        setContentLayout(R.layout.st_dialog_recent_inquiry);
        mTvName = (TextView) findViewById(R.id.tv_stock_name);
        mTvPriceRange = (TextView) findViewById(R.id.tv_price_range);
        mTvAmountRange = (TextView) findViewById(R.id.tv_amount_range);
        mEdtPrice = (EditText) findViewById(R.id.edt_price);
        mEdtAmount = (EditText) findViewById(R.id.edt_amount);
    }

    public void setInquiryData(InquiryBean data) {
        mData = data;
        mTvName.setText(String.format("%s  %s", data.getIssue_name(), data.getIssue_code()));
        mTvPriceRange.setText(String.format("价格区间：%s - %s", data.getDown_price(), data.getUp_price()));
        mTvAmountRange.setText(String.format("数量区间：%s - %s", data.getLow_amount(), data.getHigh_amount()));
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        mOnConfirmClickListener = listener;
    }

    @Override
    protected void clickConfirm() {
        // Both inputs are trimmed, so stray spaces do not fail parsing; the trimmed text is also
        // what gets stored.
        String price = mEdtPrice.getText().toString().trim();
        String amount = mEdtAmount.getText().toString().trim();
        String error = checkInput(mData, price, amount);
        if (error != null) {
            // 输入不合法时提示并保持弹框
            ToastUtils.toast(mContext, error);
            return;
        }
        // The bean is changed only after validation passes, so a rejected entry leaves its earlier
        // values untouched.
        mData.setInquiry_price(price);
        mData.setInquiry_amount(amount);
        if (mOnConfirmClickListener != null) {
            mOnConfirmClickListener.onConfirm(mData);
        }
        super.clickConfirm();
    }

    /**
     * 校验填写的价格与数量：都须为数字，价格在 down_price 至 up_price 之间，数量大于 0 且在 low_amount 至 high_amount 之间；
     * 发行未给出的边界不校验。
     *
     * @return 不合法时的提示，合法时为 null
     */
    static String checkInput(InquiryBean data, String price, String amount) {
        // The order of checks decides the message: unparsable price, unparsable amount,
        // non-positive price, non-positive amount, then the ranges. For example, price "5" with
        // down_price "3.5" and up_price "4.2" passes the first four checks and returns
        // "价格须在3.5至4.2之间".
        double priceValue;
        double amountValue;
        try {
            priceValue = Double.parseDouble(price);
        } catch (NumberFormatException e) {
            return "请输入正确的价格";
        }
        try {
            amountValue = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            return "请输入正确的数量";
        }
        // Zero and negative values are rejected even when the issue gives no bounds.
        if (priceValue <= 0) {
            return "请输入正确的价格";
        }
        if (amountValue <= 0) {
            return "请输入正确的数量";
        }
        // Bounds are inclusive: a price equal to down_price or up_price passes.
        if (below(priceValue, data.getDown_price()) || above(priceValue, data.getUp_price())) {
            return String.format("价格须在%s至%s之间", data.getDown_price(), data.getUp_price());
        }
        if (below(amountValue, data.getLow_amount()) || above(amountValue, data.getHigh_amount())) {
            return String.format("数量须在%s至%s之间", data.getLow_amount(), data.getHigh_amount());
        }
        return null;
    }

    /**
     * An empty or null bound means no limit on that side, so the check returns false.
     */
    private static boolean below(double value, String bound) {
        return !TextUtils.isEmpty(bound) && value < Double.parseDouble(bound);
    }

    private static boolean above(double value, String bound) {
        return !TextUtils.isEmpty(bound) && value > Double.parseDouble(bound);
    }

    public interface OnConfirmClickListener {
        void onConfirm(InquiryBean data);
    }
}
