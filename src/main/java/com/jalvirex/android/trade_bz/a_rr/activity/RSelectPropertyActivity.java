/*
 * Picks the total-assets or total-liability fragment once in onCreate by reading the checkId extra
 * through readCheckId. On every resume it requests RR303026 and passes the resulting
 * RSelectPropertBean to whichever fragment exists. Only one of the two fragment fields is ever
 * set, and the callback's null checks rely on that.
 */
package com.jalvirex.android.trade_bz.a_rr.activity;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_rr.bean.RSelectPropertBean;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;
import com.jalvirex.android.trade_bz.add.RTotalAssetsFragment;
import com.jalvirex.android.trade_bz.add.RTotalLiabilityFragment;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.request.RR303026;

import java.util.HashMap;

/**
 * 信用账户资产负债页：附加参数 checkId 为 0 显示总资产，为 1 显示总负债。
 * checkId 有的调用方放 int，有的放 String（"1"），两种都认。数据来自 303026。
 */
public class RSelectPropertyActivity extends AbsNavBarActivity {

    /**
     * The extra key callers use; readCheckId accepts it as either an Integer or a numeric String.
     */
    public static final String CHECK_ID = "checkId";

    /**
     * Exactly one of these two is assigned in onCreate and the other stays null; onResume's
     * callback uses that null to skip the fragment that was never shown.
     */
    private RTotalAssetsFragment mAssetsFragment;
    private RTotalLiabilityFragment mLiabilityFragment;

    /** 取 checkId：int 或数字字符串；缺省或无法识别时为 0（总资产） */
    public static int readCheckId(Bundle extras) {
        if (extras == null) {
            return 0;
        }
        // Bundle.get returns the raw object, so the type decides the branch: Integer 1 gives 1,
        // and any other type, such as a Long 1, falls through to 0 and the assets screen.
        Object value = extras.get(CHECK_ID);
        if (value instanceof Integer) {
            return (Integer) value;
        }
        if (value instanceof String) {
            // The String is trimmed before parsing, so " 1 " gives 1. An empty string or "abc"
            // throws NumberFormatException, which maps to 0.
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the value 1 selects liabilities; 0, 2, -1 or any unrecognised value all show total
        // assets.
        if (readCheckId(getIntent().getExtras()) == 1) {
            setTitleText(R.string.tbz_title_r_total_liability);
            mLiabilityFragment = new RTotalLiabilityFragment();
            addFragment(R.id.fl_container, mLiabilityFragment);
        } else {
            setTitleText(R.string.tbz_title_r_total_assets);
            mAssetsFragment = new RTotalAssetsFragment();
            addFragment(R.id.fl_container, mAssetsFragment);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so the data reloads each time the user returns
        // to this screen; the request is sent with an empty parameter map.
        new RR303026(new HashMap<String, String>(), new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                // The result is read from the request's own BUNDLE_KEY_RESULT entry and cast to
                // RSelectPropertBean, the type the fragments' setData takes.
                RSelectPropertBean bean = (RSelectPropertBean) bundle.getSerializable(RR303026.BUNDLE_KEY_RESULT);
                // Both checks are needed because only the fragment created in onCreate is
                // non-null; the other field stays null for the activity's whole life.
                if (mAssetsFragment != null) {
                    mAssetsFragment.setData(bean);
                }
                if (mLiabilityFragment != null) {
                    mLiabilityFragment.setData(bean);
                }
            }

            // A failed request is ignored: the fragment keeps whatever data an earlier successful
            // resume gave it, or none on the first load.
            @Override
            public void onFailed(Context context, Bundle bundle) {
            }
        }).request();
    }
}
