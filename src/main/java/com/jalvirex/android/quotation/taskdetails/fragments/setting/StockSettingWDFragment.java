/*
 * Sets where the five-level panel is placed: on the right or at the bottom. initViews shows the
 * current choice from QuotationConfigUtils.lowerPart. Clicking a row checks its radio button,
 * swaps the preview image, updates the static flag, stores it in preferences under
 * TK_HQ_TIME_SHARE_LOWER_PART and calls HqWidgetMsgSender.send_w003. onStop always calls
 * send_w008(1).
 */
package com.jalvirex.android.quotation.taskdetails.fragments.setting;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.aqf.interfaces.BackPressInterface;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.quotation.HqWidgetMsgSender;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

/**
 * @description 五档设置
 */

public class StockSettingWDFragment extends BaseTkHqFragment implements BackPressInterface {

    /**
     * Each row layout is the click target. Its handler sets both radio buttons explicitly, so
     * exactly one stays checked.
     */
    private LinearLayout mRightLl;
    private RadioButton mRightRb;
    private LinearLayout mBottomLl;
    private RadioButton mBottomRb;
    private ImageView mWdImageView;

    @Override
    public int obtainLayoutId() {
        return R.layout.tk_hq_fragment_setting_wd_layout;
    }

    @Override
    public void initObject() {

    }

    @Override
    protected void findViews() {

        mRightLl = (LinearLayout) findViewById(R.id.tk_hq_fragment_setting_wd_right_ll);
        mRightRb = (RadioButton) findViewById(R.id.tk_hq_fragment_setting_wd_right_rb);
        mBottomLl = (LinearLayout) findViewById(R.id.tk_hq_fragment_setting_wd_down_ll);
        mBottomRb = (RadioButton) findViewById(R.id.tk_hq_fragment_setting_wd_down_rb);

        mWdImageView = (ImageView) findViewById(R.id.tk_hq_fragment_setting_wd_image);

    }

    @Override
    protected void setListeners() {
        // Views missing from the layout are skipped, so a missing row simply gets no listener.
        if (mRightLl != null) {
            mRightLl.setOnClickListener(v -> {
                //切换为右侧
                if (mRightRb != null) {
                    mRightRb.setChecked(true);
                }
                if (mBottomRb != null) {
                    mBottomRb.setChecked(false);
                }
                if (mWdImageView != null) {
                    mWdImageView.setImageDrawable(SkinCompatResources.getInstance().getDrawable(R.drawable.tk_hq_setting_right_wd_icon));
                }
                // The static flag updates in-memory readers at once, and the preference keeps the
                // choice beyond the static field. send_w003 is sent only after both are written.
                QuotationConfigUtils.lowerPart = false;
                PreferencesUtil.putBoolean(JalvirexInitializer.getInstance().getContext(), "TK_HQ_TIME_SHARE_LOWER_PART", false);
                HqWidgetMsgSender.send_w003();
            });
        }

        if (mBottomLl != null) {
            mBottomLl.setOnClickListener(v -> {
                //切换为下分时
                if (mRightRb != null) {
                    mRightRb.setChecked(false);
                }
                if (mBottomRb != null) {
                    mBottomRb.setChecked(true);
                }
                if (mWdImageView != null) {
                    mWdImageView.setImageDrawable(SkinCompatResources.getInstance().getDrawable(R.drawable.tk_hq_setting_down_wd_icon));
                }
                // Same three steps as the right-side handler, with true.
                QuotationConfigUtils.lowerPart = true;
                PreferencesUtil.putBoolean(JalvirexInitializer.getInstance().getContext(), "TK_HQ_TIME_SHARE_LOWER_PART", true);
                HqWidgetMsgSender.send_w003();
            });
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // Mirrors the click handlers' visual state for the stored flag without writing anything
        // back.
        if (QuotationConfigUtils.lowerPart) {
            if (mRightRb != null) {
                mRightRb.setChecked(false);
            }
            if (mBottomRb != null) {
                mBottomRb.setChecked(true);
            }
            if (mWdImageView != null) {
                mWdImageView.setImageDrawable(SkinCompatResources.getInstance().getDrawable(R.drawable.tk_hq_setting_down_wd_icon));
            }
        } else {
            if (mRightRb != null) {
                mRightRb.setChecked(true);
            }
            if (mBottomRb != null) {
                mBottomRb.setChecked(false);
            }
            if (mWdImageView != null) {
                mWdImageView.setImageDrawable(SkinCompatResources.getInstance().getDrawable(R.drawable.tk_hq_setting_right_wd_icon));
            }
        }

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void fragmentOnResume() {

    }

    @Override
    public void fragmentOnPause() {

    }

    @Override
    public boolean onBackPressed(Activity activity) {
        // Always returns true, so this fragment never holds back a back press.
        return true;
    }

    @Override
    public void onStop() {
        // send_w008(1) is sent on every stop, whether or not the position was changed.
        super.onStop();
        HqWidgetMsgSender.send_w008(1);
    }
}
