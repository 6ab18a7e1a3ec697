/*
 * Lets the user pick one of two k-line styles, shown as two clickable rows, each with a radio
 * button, plus a preview image. The choice is a single boolean preference, TK_HQ_K_LINE_KXSX_PART:
 * the Kx row stores true and the Sx row stores false. initViews reads it back with false as the
 * default, so the Sx style is selected until the user chooses otherwise. The click handlers and
 * initViews set the same three things (both radio buttons and the preview drawable), so a change
 * in one place has to be mirrored in the other.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.setting;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.aqf.interfaces.BackPressInterface;
import com.jalvirex.android.quotation.HqWidgetMsgSender;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

/**
 * k线风格设置fragment
 */
public class StockSettingKlineStyleFragment extends BaseTkHqFragment implements BackPressInterface {
    private LinearLayout mKLineSxLl;
    private LinearLayout mkLineKxLl;
    private RadioButton mKLineSxRb;
    private RadioButton mKLineKxRb;
    private ImageView mKLineImageView;

    @Override
    public int obtainLayoutId() {
        return R.layout.tk_hq_fragment_setting_k_line_layout;
    }

    @Override
    public void initObject() {
    }

    @Override
    protected void findViews() {
        mkLineKxLl = (LinearLayout) findViewById(R.id.tk_hq_fragment_setting_k_line_kx_ll);
        mKLineKxRb = (RadioButton) findViewById(R.id.tk_hq_fragment_setting_k_line_kx_rb);

        mKLineSxLl = (LinearLayout) findViewById(R.id.tk_hq_fragment_setting_k_line_sx_ll);
        mKLineSxRb = (RadioButton) findViewById(R.id.tk_hq_fragment_setting_k_line_sx_rb);

        mKLineImageView = (ImageView) findViewById(R.id.tk_hq_fragment_setting_k_line_img);
    }

    @Override
    protected void setListeners() {
        if (mkLineKxLl != null) {
            // Checks and unchecks both buttons explicitly, so exactly one button shows as selected
            // after each click. The preview is fetched through SkinCompatResources so that the
            // current skin's drawable is used.
            mkLineKxLl.setOnClickListener(v -> {
                if (mKLineKxRb != null) {
                    mKLineKxRb.setChecked(true);
                }
                if (mKLineSxRb != null) {
                    mKLineSxRb.setChecked(false);
                }
                if (mKLineImageView != null) {
                    mKLineImageView.setImageDrawable(SkinCompatResources.getInstance().getDrawable(R.drawable.tk_hq_setting_k_line_kxyx));
                }
                // Saved at once on click, with no separate confirm step; true selects the Kx
                // style.
                PreferencesUtil.putBoolean(getContext(), "TK_HQ_K_LINE_KXSX_PART", true);
            });
        }

        if (mKLineSxLl != null) {
            mKLineSxLl.setOnClickListener(v -> {
                if (mKLineKxRb != null) {
                    mKLineKxRb.setChecked(false);
                }
                if (mKLineSxRb != null) {
                    mKLineSxRb.setChecked(true);
                }
                if (mKLineImageView != null) {
                    mKLineImageView.setImageDrawable(SkinCompatResources.getInstance().getDrawable(R.drawable.tk_hq_setting_k_line_sxyx));
                }
                // false marks the Sx style, the same value initViews treats as the default.
                PreferencesUtil.putBoolean(getContext(), "TK_HQ_K_LINE_KXSX_PART", false);
            });
        }
    }


    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        // A missing key reads as false, so a first run lands in the else branch with the Sx button
        // checked.
        if (PreferencesUtil.getBoolean(getContext(), "TK_HQ_K_LINE_KXSX_PART", false)) {
            if (mKLineKxRb != null) {
                mKLineKxRb.setChecked(true);
            }
            if (mKLineSxRb != null) {
                mKLineSxRb.setChecked(false);
            }
            if (mKLineImageView != null) {
                mKLineImageView.setImageDrawable(SkinCompatResources.getInstance().getDrawable(R.drawable.tk_hq_setting_k_line_kxyx));
            }
        } else {
            if (mKLineKxRb != null) {
                mKLineKxRb.setChecked(false);
            }
            if (mKLineSxRb != null) {
                mKLineSxRb.setChecked(true);
            }
            if (mKLineImageView != null) {
                mKLineImageView.setImageDrawable(SkinCompatResources.getInstance().getDrawable(R.drawable.tk_hq_setting_k_line_sxyx));
            }
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
    }

    @Override
    public boolean onBackPressed(Activity activity) {
        // Returns true for every back press without looking at the activity or the current
        // selection, since the choice is already saved on click.
        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs after super.onStop() each time the fragment stops, always passing the fixed value
        // 2.
        HqWidgetMsgSender.send_w008(2);
    }

}
