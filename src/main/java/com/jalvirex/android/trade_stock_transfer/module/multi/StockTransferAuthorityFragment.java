/*
 * Shows a tip screen whose title-bar text and tip message both come from the st_authority_type
 * argument. A contact line below is aligned according to how many lines it wraps to. newInstance
 * attaches the title and status bar wrappers, and initData looks the title wrapper up again to
 * change its text.
 */
package com.jalvirex.android.trade_stock_transfer.module.multi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.base.wrapper.TitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;
import com.jalvirex.invest_base.ui.fragments.wrappers.IInvestFragmentWrapper;

import java.util.ArrayList;

public class StockTransferAuthorityFragment extends TradeBaseFragment{

    private View mRootView;
    private TextView mTitle;
    private TextView mContact;
    /**
     * Found in initData among the wrappers added by newInstance. It stays null if none of them is
     * a TitleFragmentWrapper, and then the title text is left as it was.
     */
    private TitleFragmentWrapper titleFragmentWrapper;


    public static StockTransferAuthorityFragment newInstance(Bundle bundle) {
        StockTransferAuthorityFragment fragment = new StockTransferAuthorityFragment();
        fragment.setArguments(bundle);
        fragment.addWrapper(new TitleFragmentWrapper(fragment, "股转系统"));
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));
        return fragment;
    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.st_no_rights_fragment, container, false);
        }
        findViews(mRootView);
        initData();
        initViews();
        setListeners();
        return mRootView;
    }

    @Override
    protected void initData() {
        ArrayList<IInvestFragmentWrapper> wrappers = getWrappers();
        for (IInvestFragmentWrapper wrapper : wrappers) {
            if (wrapper instanceof TitleFragmentWrapper) {
                titleFragmentWrapper = (TitleFragmentWrapper) wrapper;
            }
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The type string is used as the title text. If it equals the literal used as the
            // default title, the first tip resource is shown. Any other value, including the empty
            // string returned for a missing key, shows the third tip.
            String t = bundle.getString("st_authority_type", "");
            if (titleFragmentWrapper != null) {
                titleFragmentWrapper.setTitleText(t);
            }
            mTitle.setText(_mActivity.getString("股转系统".equals(t) ? R.string.stock_trans_no_rights_tip : R.string.stock_trans_no_rights_tip3));
        }
        String share = _mActivity.getString(R.string.stock_trans_no_rights_tip2);
        mContact.setText(share);
        // Line count is known only after layout, so the gravity choice is posted to run once the
        // text has been measured. Wrapping to two or more lines aligns it left; a single line
        // aligns it right.
        mContact.post(() ->{
            if(mContact.getLineCount() > 1) {
                mContact.setGravity(Gravity.LEFT);
            } else {
                mContact.setGravity(Gravity.RIGHT);
            }
        });
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void findViews(View view) {
        mContact = (TextView)view.findViewById(R.id.tv_contact);
        mTitle = (TextView) view.findViewById(R.id.tv_tips);
    }

    @Override
    protected void initViews() {

    }
}
