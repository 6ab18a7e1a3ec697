/*
 * A help page with a fixed layout: every setup hook is empty, the lifecycle overrides just defer
 * to the base fragment, and onBackPressed always returns true.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.debtreverse;

import android.app.Activity;
import android.view.View;

import com.jalvirex.android.aqf.interfaces.BackPressInterface;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.tk_hq_quotation.R;

public class DebtReverseHelpFragment extends BaseTkHqFragment implements BackPressInterface{
    private View view;

    @Override
    public int obtainLayoutId() {
        // All content comes from this layout; no views are looked up or bound.
        return R.layout.tk_hq_fragment_debt_help_layout;
    }

    @Override
    public void initObject() {

    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {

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
    public boolean onBackPressed(Activity context) {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
