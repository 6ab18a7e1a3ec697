/*
 * Shows a fixed notice screen under a title bar, with a tip text and a contact text taken from
 * string resources. newInstance attaches a title wrapper and a status bar wrapper to the fragment,
 * and initData later finds the title wrapper among them to set the title text. The root view is
 * inflated once and reused. The contact text is aligned after layout, depending on how many lines
 * it wraps to.
 */
package com.jalvirex.android.trade_bz.a_stock.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.base.wrapper.TitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.invest_base.ui.fragments.wrappers.IInvestFragmentWrapper;

import java.util.ArrayList;

public class StockTransferAuthorityFragment extends TradeBaseFragment {
    private TextView mContact;
    private View mRootView;
    private TitleFragmentWrapper titleFragmentWrapper;

    private TextView mTitle;

    /**
     * The wrappers are added here, before the fragment is shown, so getWrappers in initData can
     * find them.
     */
    public static StockTransferAuthorityFragment newInstance(Bundle param) {
        StockTransferAuthorityFragment fragment = new StockTransferAuthorityFragment();
        fragment.setArguments(param);
        fragment.addWrapper(new TitleFragmentWrapper(fragment, "股转系统"));
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));
        return fragment;
    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Cached root: later calls return the same view instead of inflating again, but the views
        // are still looked up and filled on each call.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.st_no_rights_fragment, container, false);
        }
        // findViews must come first because initData writes into mTitle and mContact.
        findViews(mRootView);
        initData();
        initViews();
        setListeners();
        return mRootView;
    }

    @Override
    protected void initData() {
        final ArrayList<IInvestFragmentWrapper> wrappers = getWrappers();
        // If more than one title wrapper was added, the loop keeps the last one.
        for (IInvestFragmentWrapper wrapper : wrappers) {
            if (wrapper instanceof TitleFragmentWrapper) {
                titleFragmentWrapper = (TitleFragmentWrapper) wrapper;
            }
        }
        if (titleFragmentWrapper != null) {
            titleFragmentWrapper.setTitleText("股转系统");
        }


        String title = _mActivity.getString(R.string.stock_trans_no_rights_tip);
        mTitle.setText(title);
        mContact.setText(_mActivity.getString(R.string.stock_trans_no_rights_tip2));
        // Posted so it runs after the text view has been laid out; before layout, getLineCount
        // returns 0. Text that wraps onto several lines is aligned left, and single-line text is
        // aligned right.
        mContact.post(new Runnable() {
            @Override
            public void run() {
                if (mContact.getLineCount() > 1) {
                    mContact.setGravity(Gravity.LEFT);
                }else{
                    mContact.setGravity(Gravity.RIGHT);
                }
            }
        });

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void findViews(View view) {
        mContact = (TextView) view.findViewById(R.id.tv_contact);
        mTitle = (TextView) view.findViewById(R.id.tv_tips);

    }
}
