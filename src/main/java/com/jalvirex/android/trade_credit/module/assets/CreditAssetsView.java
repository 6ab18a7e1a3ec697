/*
 * Custom LinearLayout that shows four credit asset figures from the first entry CreditAssetsImpl
 * returns, with the part from the decimal point on drawn at 14dp. Data loads on refresh, or
 * through start, which runs requestData on a java.util.Timer either once or repeatedly depending
 * on delay and interval. cancel stops the timer so that start can create a new one. start and
 * cancel are synchronized so the timer and task fields always change together.
 */
package com.jalvirex.android.trade_credit.module.assets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.R;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_base.view.IAssetsView;
import com.jalvirex.android.trade_credit.data.bean.ZiCangFuZhaiBean;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CreditAssetsView extends LinearLayout implements IAssetsView {

    /**
     * Milliseconds passed to Timer.schedule. Both are 0 when the view is built from XML, which
     * makes start run a single immediate request.
     */
    private long delay;
    private long interval;

    private TextView mTv1;
    private TextView mTv2;
    private TextView mTv3;
    private TextView mTv4;

    private boolean mIsPolling;
    private TimerTask mTask;
    private Timer mTimer;
    private CreditAssetsImpl mNormalAssets;


    public CreditAssetsView(Context context, int delay, int interval) {
        this(context, null, delay, interval);
    }

    public CreditAssetsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public CreditAssetsView(Context context, @Nullable AttributeSet attrs, int delay, int interval) {
        super(context, attrs);
        this.delay = delay;
        this.interval = interval;
        // Inflated without a parent and then added with a fixed 135dp height, so these params
        // replace the layout root's own height.
        View view = LayoutInflater.from(context).inflate(R.layout.tc_view_home_assets, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) ScreenUtil.dpToPx(context, 135));
        addView(view, layoutParams);
        findView();
        initView();
    }

    private void initView() {
        mNormalAssets = new CreditAssetsImpl();
    }

    private void findView() {
        mTv1 = findViewById(R.id.tv1);
        mTv2 = findViewById(R.id.tv2);
        mTv3 = findViewById(R.id.tv3);
        mTv4 = findViewById(R.id.tv4);
    }

    /**
     * Each call makes a new subscription. A failure is ignored, and so is a null or empty list, so
     * the figures already on screen stay unchanged.
     */
    public void requestData() {
        mNormalAssets.reqAssets()
                .subscribe(new TradeBaseDisposableSubscriber<List<ZiCangFuZhaiBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                    }

                    @Override
                    public void onNext(List<ZiCangFuZhaiBean> dataList) {
                        if (dataList != null && dataList.size() > 0) {
                            ZiCangFuZhaiBean assetsInfoBean = dataList.get(0);
                            String value1 = assetsInfoBean.getPer_assurescale_value();
                            String value2 = assetsInfoBean.getEnable_bail_balance();
                            String value3 = assetsInfoBean.getAssure_asset();
                            String value4 = assetsInfoBean.getTotal_debit();

                            if (mTv1 != null && mTv3 != null && mTv2 != null) {
                                // Only the first value skips formatSplitComma2, so it keeps the
                                // text exactly as received.
                                String formatValue1 = value1;
                                String formatValue2 = DataFormatUtil.formatSplitComma2(value2);
                                String formatValue3 = DataFormatUtil.formatSplitComma2(value3);
                                String formatValue4 = DataFormatUtil.formatSplitComma2(value4);

                                SpannableString spValue1 = new SpannableString(formatValue1);
                                SpannableString spValue2 = new SpannableString(formatValue2);
                                SpannableString spValue3 = new SpannableString(formatValue3);
                                SpannableString spValue4 = new SpannableString(formatValue4);

                                // Size span starts at the decimal point, or covers the whole text when there is none
                                int index1 = !formatValue1.contains(".") ? 0 : formatValue1.indexOf(".");
                                int index2 = !formatValue2.contains(".") ? 0 : formatValue2.indexOf(".");
                                int index3 = !formatValue3.contains(".") ? 0 : formatValue3.indexOf(".");
                                int index4 = !formatValue4.contains(".") ? 0 : formatValue4.indexOf(".");

                                // setSpan throws when the range is invalid for the text. Catching
                                // it here lets all four texts still be set, with any failed spans
                                // left unstyled.
                                try {
                                    // Example: in the formatted text "12,345.67" the point is at
                                    // index 6, so ".67" is drawn at 14dp; in "100" there is no
                                    // point, so all three digits are.
                                    spValue1.setSpan(new AbsoluteSizeSpan(14, true), index1, formatValue1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    spValue2.setSpan(new AbsoluteSizeSpan(14, true), index2, formatValue2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    spValue3.setSpan(new AbsoluteSizeSpan(14, true), index3, formatValue3.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    spValue4.setSpan(new AbsoluteSizeSpan(14, true), index4, formatValue4.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                mTv1.setText(spValue1);
                                mTv2.setText(spValue2);
                                mTv3.setText(spValue3);
                                mTv4.setText(spValue4);
                            }
                        }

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

    /**
     * Only the first call after construction or after cancel creates a timer; later calls do
     * nothing. With interval > 0 and delay >= 0 the task repeats: for example, delay 0 and
     * interval 5000 fetch now and then every 5 seconds. Otherwise it runs once, immediately. The
     * task runs on the timer's own background thread.
     */
    @Override
    public synchronized void start() {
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

    /**
     * A cancelled java.util.Timer cannot schedule again, so both fields are cleared to let the
     * next start build a fresh timer and task.
     */
    @Override
    public synchronized void cancel() {
        if (mTimer != null) {
            mIsPolling = false;
            mTimer.cancel();
            mTask.cancel();
            mTask = null;
            mTimer = null;
        }
    }

    /**
     * Colors are resolved against the context from the initializer, not against this view's own
     * context.
     */
    protected final int getColor(int id) {
        return ContextCompat.getColor(JalvirexInitializer.getInstance().getContext(), id);
    }
}
