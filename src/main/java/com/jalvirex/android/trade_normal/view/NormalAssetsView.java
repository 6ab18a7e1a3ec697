/*
 * A LinearLayout that shows three asset figures and can poll for them on a Timer. start creates
 * the Timer and sets mIsPolling, and each tick calls requestData. requestData asks
 * NormalAssetsImpl for the data, and its callback builds styled SpannableStrings and passes them
 * to notifyAssets for display. cancel clears the flag and stops the Timer. The eye icon switches
 * between real values and "***", and the choice is saved under TRADE_ASSETS_VISIBLE_STATUS so
 * initView can restore it.
 */
package com.jalvirex.android.trade_normal.view;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.ThreadManager;
import com.android.thinkive.framework.storage.StorageManager;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_base.view.IAssetsView;
import com.jalvirex.android.trade_normal.data.bean.AssetsInfoBean;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 普通交易账户资产查询
 */

public class NormalAssetsView extends LinearLayout implements IAssetsView {
    /**
     * Initial delay and repeat period handed to Timer.schedule in start; the AttributeSet
     * constructor passes 0 for both, which gives one immediate request instead of polling.
     */
    private long delay;
    private long interval;

    //查询结果轮询：当开始轮询时，值为true；调用cancel方法后，值为false。在子线程中用来判断本次轮询返回的结果是否需要刷新
    private boolean mIsPolling;

    public NormalAssetsView(Context context, @Nullable AttributeSet attrs, long delay, long interval) {
        super(context, attrs);
        this.delay = delay;
        this.interval = interval;
        // Inflated with no parent, so the layout root's own layout params are not applied and
        // explicit ones set full width and a 152dp height converted to pixels.
        View view = LayoutInflater.from(context).inflate(R.layout.view_tn_home_assets, null);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, (int) ScreenUtil.dpToPx(context, 152f));
        addView(view, params);
        findView();
        initView();
    }


    public NormalAssetsView(Context context, long delay, long interval) {
        this(context, null, delay, interval);
    }

    public NormalAssetsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    private NormalAssetsImpl mNormalAssets;
    private TextView mTvAllMoney;

    /**
     * Last formatted values, null until the first successful response; they are kept while hidden
     * so toggling back shows them without a new request.
     */
    private SpannableString mSpAssertVal;
    private SpannableString mSpMarketVal;
    private SpannableString mSpTotalIncome;
    private TimerTask mTask;
    private Timer mTimer;

    private ImageView mIvEye;

    /**
     * True unless the stored status is exactly "0"; flipped by the eye icon.
     */
    private boolean mAssetsVisable = true;
    /**
     * Storage key for the visibility choice, written as "1" or "0".
     */
    public static final String TRADE_ASSETS_VISIBLE_STATUS = "trade.assets_visible_status";
    private TextView mTvMarketValue;
    private TextView mTvProfit;

    private void initView() {
        mNormalAssets = new NormalAssetsImpl();
        // A missing entry counts as visible, since only "0" hides the values.
        String status = StorageManager.getInstance().getDiskEncryData(TRADE_ASSETS_VISIBLE_STATUS);
        mAssetsVisable = !"0".equals(status);
    }

    private void findView() {
        mTvAllMoney = (TextView) findViewById(R.id.tv_all_money);
        mTvProfit = (TextView) findViewById(R.id.tv_profit);
        mTvMarketValue = (TextView) findViewById(R.id.tv_market_value);
        mIvEye = (ImageView) findViewById(R.id.iv_eye);

        mIvEye.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipped first so both the background save and the immediate redraw see the new
                // value; the save runs through ThreadManager while notifyAssets updates the views
                // straight away.
                mAssetsVisable = !mAssetsVisable;
                ThreadManager.getInstance().submit(new Runnable() {
                    @Override
                    public void run() {
                        StorageManager.getInstance()
                                .encrySaveToDisk(TRADE_ASSETS_VISIBLE_STATUS, mAssetsVisable ? "1" : "0");
                    }
                });
                notifyAssets();
            }
        });
    }

    private void notifyAssets() {
        // Hidden mode only masks the text; the stored spannables stay untouched.
        if (mAssetsVisable) {
            mIvEye.setImageResource(R.drawable.th_eye_open);
            mTvAllMoney.setText(mSpAssertVal);
            mTvMarketValue.setText(mSpMarketVal);
            mTvProfit.setText(mSpTotalIncome);
        } else {
            mIvEye.setImageResource(R.drawable.th_eye_close);
            mTvAllMoney.setText("***");
            mTvMarketValue.setText("***");
            mTvProfit.setText("***");
        }
    }

    public void requestData() {
        mNormalAssets.reqAssets(new TKValueCallback<List<AssetsInfoBean>>() {
            @Override
            public void onSuccess(List<AssetsInfoBean> data) {
                // Drops any response that arrives while not polling: after cancel, and also for
                // refresh calls made before start, because only start sets mIsPolling.
                if (!mIsPolling) {
                    return;
                }
                if (data != null && data.size() > 0) {
                    // Only the first record in the list is displayed.
                    AssetsInfoBean assetsInfoBean = data.get(0);
                    String assert_val = assetsInfoBean.getAssert_val();
                    String market_val = assetsInfoBean.getMarket_val();
                    String total_income_balance = assetsInfoBean.getTotal_income_balance();

                    // If any view is missing, the response is discarded and the stored values are
                    // not updated.
                    if (mTvAllMoney == null || mTvMarketValue == null || mTvProfit == null) {
                        return;
                    }
                    String tempAssetsVal = DataFormatUtil.formatSplitComma2(assert_val);
                    String tempMarketVal = DataFormatUtil.formatSplitComma2(market_val);
                    String tempTotalIncomeBalance = DataFormatUtil.formatSplitComma2(total_income_balance);
                    mSpAssertVal = new SpannableString(tempAssetsVal);
                    mSpMarketVal = new SpannableString(tempMarketVal);
                    mSpTotalIncome = new SpannableString(tempTotalIncomeBalance);

                    // Size spans run from the decimal point to the end, so only the fraction is
                    // resized; with no point the index stays 0 and the whole string is resized.
                    // For a string such as "1,234.56" the point is at index 5 and ".56" gets the
                    // span.
                    int indexAsserts = 0;
                    if (tempAssetsVal.contains(".")) {
                        indexAsserts = tempAssetsVal.indexOf(".");
                    }
                    int indexMarket = 0;
                    if (tempMarketVal.contains(".")) {
                        indexMarket = tempMarketVal.indexOf(".");
                    }
                    int indexIncome = 0;
                    if (tempTotalIncomeBalance.contains(".")) {
                        indexIncome = tempTotalIncomeBalance.indexOf(".");
                    }
                    // The true argument makes each size dip: 18 for total assets, 14 for market
                    // value and income.
                    try {
                        // 设置字号
                        mSpAssertVal.setSpan(new AbsoluteSizeSpan(18, true), indexAsserts,
                                tempAssetsVal.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        mSpMarketVal.setSpan(new AbsoluteSizeSpan(14, true), indexMarket,
                                tempMarketVal.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        mSpTotalIncome.setSpan(new AbsoluteSizeSpan(14, true), indexIncome,
                                tempTotalIncomeBalance.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                        // 设置颜色
                        double dTotalIncomeBalance = Double.parseDouble(total_income_balance);
                        // The sign is read from the raw unformatted value: positive is red,
                        // negative green, and exactly zero keeps the default colour. A null or
                        // non-numeric value throws after the size spans are set, so the text still
                        // shows without colour.
                        if (dTotalIncomeBalance > 0.0) {
                            mSpTotalIncome.setSpan(new ForegroundColorSpan(getColor(R.color.trade_up_red)), 0,
                                    tempTotalIncomeBalance.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        } else if (dTotalIncomeBalance < 0.0) {
                            mSpTotalIncome.setSpan(new ForegroundColorSpan(getColor(R.color.trade_down_green)), 0,
                                    tempTotalIncomeBalance.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs even when styling threw, so the new text always replaces the old.
                    notifyAssets();
                } else {
                    // A null or empty list shows "0.00" in all three fields, styled the same way;
                    // the point is at index 1, so ".00" gets the span.
                    try {
                        // 如果查询资产的数据为空，需要将资产的数据设置为0
                        String tempAssetsVal = "0.00";
                        String tempMarketVal = "0.00";
                        String tempTotalIncomeBalance = "0.00";
                        mSpAssertVal = new SpannableString(tempAssetsVal);
                        mSpMarketVal = new SpannableString(tempMarketVal);
                        mSpTotalIncome = new SpannableString(tempTotalIncomeBalance);

                        int indexAsserts = 0;
                        if (tempAssetsVal.contains(".")) {
                            indexAsserts = tempAssetsVal.indexOf(".");
                        }
                        int indexMarket = 0;
                        if (tempMarketVal.contains(".")) {
                            indexMarket = tempMarketVal.indexOf(".");
                        }
                        int indexIncome = 0;
                        if (tempTotalIncomeBalance.contains(".")) {
                            indexIncome = tempTotalIncomeBalance.indexOf(".");
                        }
                        // 设置字号
                        mSpAssertVal.setSpan(new AbsoluteSizeSpan(18, true), indexAsserts,
                                tempAssetsVal.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        mSpMarketVal.setSpan(new AbsoluteSizeSpan(14, true), indexMarket,
                                tempMarketVal.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        mSpTotalIncome.setSpan(new AbsoluteSizeSpan(14, true), indexIncome,
                                tempTotalIncomeBalance.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    notifyAssets();
                }
            }

            // Errors are ignored, so the last displayed values remain.
            @Override
            public void onError(Throwable error) {

            }
        });

    }

    @Override
    public void refresh() {
        requestData();
    }

    @Override
    public View getAssetsView() {
        return this;
    }

    @Override
    public void start() {
        // The mTimer check stops repeated calls from creating a second Timer. mIsPolling is set
        // before scheduling so the first response is kept. A repeating schedule needs a positive
        // interval and a non-negative delay; otherwise a single request runs at once.
        if (mTimer == null) {
            mTimer = new Timer();
            mTask = new TimerTask() {
                @Override
                public void run() {
                    requestData();
                }
            };

            mIsPolling = true;
            if (interval > 0 && delay >= 0) {
                mTimer.schedule(mTask, delay, interval);
            } else {
                mTimer.schedule(mTask, 0);
            }
        }
    }

    @Override
    public void cancel() {
        // The flag is cleared first so responses already in flight are dropped. A cancelled Timer
        // cannot be scheduled again, so both references are nulled and start can build a new one.
        if (mTimer != null) {
            mIsPolling = false;
            mTimer.cancel();
            mTask.cancel();
            mTask = null;
            mTimer = null;
        }
    }

    /**
     * Resolves the colour against the context held by JalvirexInitializer, not this view's own
     * context.
     */
    protected final int getColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(JalvirexInitializer.getInstance().getContext(), colorRes);
    }


}
