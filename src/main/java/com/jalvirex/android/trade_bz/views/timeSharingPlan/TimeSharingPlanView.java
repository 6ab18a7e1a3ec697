/*
 * Holds a market, code and display name for a LinearLayout. The four-argument constructor runs
 * initObject, initView and initDate in that order, and setMarketCode replaces the three values and
 * then runs initDate again.
 */
package com.jalvirex.android.trade_bz.views.timeSharingPlan;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TimeSharingPlanView extends LinearLayout {
    public TimeSharingPlanView(Context context, String market, String code) {
        super(context);
        this.market = market;
        this.code = code;
        initObject();
        initView();
        initDate();
    }

    private TextView ratioTv;
    private TextView nameTv;
    private TextView upDownTv;
    private TextView priceTv;
    private float yesterdayClose;
    private String market = "";
    private String code = "";
    private String name = "";

    /**
     * Calls only super, so market, code and name keep their empty-string defaults and no init step
     * runs.
     */
    @Deprecated
    public TimeSharingPlanView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private void initObject() {
    }

    /**
     * The type argument is accepted but not stored.
     */
    public void setMarketCode(String market, String code, String name, String type) {
        this.market = market;
        this.code = code;
        this.name = name;
        initDate();
    }

    private void initView() {
    }

    public void initDate() {
    }

    public void onStop() {
    }

    public void onResume() {
    }

    public void onRelease() {

    }

    public void clearData() {

    }
}
