/*
 * Reads the statusColor, statusStyle and titleColor extras into protected fields, then colours the
 * status bar and sets its light mode before calling super.onCreate. Subclasses therefore find the
 * fields ready once their own super.onCreate returns.
 */
package com.android.thinkive.viewlibrary.imageselector;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.android.jalvirex.framework.util.RomUtils;
import com.android.jalvirex.framework.util.StatusBarUtil;

public class VlbBaseFragmentActivity extends FragmentActivity {
    /**
     * Defaults apply when an extra is missing or empty, and statusColor's also when Color.parseColor
     * cannot read it. Colours must be strings Color.parseColor accepts, e.g. "#ff333333".
     */
    protected String statusColor = "#ffffffff";
    protected String statusStyle = "0";
    protected String titleColor = "#ff333333";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        String statusColor = getIntent().getStringExtra("statusColor");
        if (!TextUtils.isEmpty(statusColor)) {
            try {
                Color.parseColor(statusColor);
                this.statusColor = statusColor;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        String statusStyle = getIntent().getStringExtra("statusStyle");
        if (!TextUtils.isEmpty(statusStyle)) {
            this.statusStyle = statusStyle;
        }
        String titleColor = getIntent().getStringExtra("titleColor");
        if (!TextUtils.isEmpty(titleColor)) {
            // Unlike statusColor, titleColor is stored without checking that it parses.
            this.titleColor = titleColor;
        }
        StatusBarUtil.setSystemBarColor(this, Color.parseColor(this.statusColor));
        // 1: MIUI, 2: Flyme, otherwise native Android light status bar
        if (RomUtils.getLightStatusBarAvailableRomType() == 1) {
            StatusBarUtil.MIUISetStatusBarLightMode(this, "0".equals(this.statusStyle));
        } else if (RomUtils.getLightStatusBarAvailableRomType() == 2) {
            StatusBarUtil.setFlymeLightStatusBar(this, "0".equals(this.statusStyle));
        } else {
            StatusBarUtil.setAndroidNativeLightStatusBar(this, "0".equals(this.statusStyle));
        }
        // Called after the status bar setup, so the bar colour is applied before the superclass
        // onCreate runs.
        super.onCreate(savedInstanceState);
    }
}
