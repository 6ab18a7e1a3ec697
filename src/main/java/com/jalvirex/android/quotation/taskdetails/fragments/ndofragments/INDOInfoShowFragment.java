/*
 * Lets a holder switch its shown child fragment by role or by position.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.ndofragments;

public interface INDOInfoShowFragment {
    public void showInfoFragment();
    public void showProfitLossFragment();
    public void showFragment(int position);
}
