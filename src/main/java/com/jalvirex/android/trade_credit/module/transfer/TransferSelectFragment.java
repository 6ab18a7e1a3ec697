/*
 * A three-page pager for transfer in, transfer out and revocation, kept in step with a radio group
 * and a title wrapper. Index 0, 1 and 2 has the same meaning in the adapter order, the radio
 * buttons and getTitleId. The start page comes from the "fragmentIndex" argument. Checking a radio
 * button jumps the pager and updates the title. Swiping a page updates the title and checks the
 * matching button, which fires onCheckedChanged once more with the page already current.
 */
package com.jalvirex.android.trade_credit.module.transfer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.adapter.FragmentAdapter;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;
import com.jalvirex.android.trade_base.base.wrapper.TitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;
import com.jalvirex.android.trade_base.view.MyViewPager;
import com.jalvirex.android.trade_credit.module.transfer.in.TransferInFragment;
import com.jalvirex.android.trade_credit.module.transfer.out.TransferOutFragment;
import com.jalvirex.android.trade_credit.module.transfer.revocation.TransferRevocationFragment;
import com.jalvirex.invest_base.ui.fragments.wrappers.IInvestFragmentWrapper;

public class TransferSelectFragment extends TradeBaseFragment implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    private RadioButton rbIn;
    private RadioButton rbOut;
    private RadioButton rbRevocation;
    private RadioGroup  radioGroup;
    private MyViewPager viewPager;

    public static TransferSelectFragment newFragment(int index) {
        TransferSelectFragment fragment = new TransferSelectFragment();
        Bundle                 bundle   = new Bundle();
        bundle.putInt("fragmentIndex", index);

        // Wrappers are added when the fragment is built, and the title wrapper starts with the
        // title for the requested index. For example, index 2 gives transfer_revocation, and an
        // out-of-range index falls back to transfer_in.
        fragment.addWrapper(new TitleFragmentWrapper(fragment, getTitleId(index)));
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.tc_fragment_transfer_select, container, false);
        // The adapter must be set in initData before initViews calls setCurrentItem. Listeners are
        // registered first, so a nonzero start index fires onPageSelected, which checks the
        // matching radio button and sets the title.
        findViews(contentView);
        initData();
        setListeners();
        initViews();
        return contentView;
    }

    @Override
    protected void findViews(View contentView) {
        radioGroup = contentView.findViewById(R.id.radio_group);
        rbIn = contentView.findViewById(R.id.rb_in);
        rbOut = contentView.findViewById(R.id.rb_out);
        rbRevocation = contentView.findViewById(R.id.rb_revocation);
        viewPager = contentView.findViewById(R.id.view_pager);
    }

    @Override
    protected void initData() {
        // The order of the addFragment calls defines the page indices the rest of the class relies
        // on: 0 in, 1 out, 2 revocation.
        FragmentAdapter<TradeQueryFragment> adapter = new FragmentAdapter<>(getChildFragmentManager());
        adapter.addFragment(TransferInFragment.newFragment());
        adapter.addFragment(TransferOutFragment.newFragment());
        // The revocation page receives the host activity from the inherited _mActivity field.
        adapter.addFragment(TransferRevocationFragment.newFragment(_mActivity));

        // A limit of 2 on each side of the current page covers all three pages from any position,
        // so no page is destroyed when switching.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void setListeners() {
        radioGroup.setOnCheckedChangeListener(this);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null && viewPager != null) {
            // A missing argument falls back to page 0.
            int index = bundle.getInt("fragmentIndex", 0);
            viewPager.setCurrentItem(index);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_in) {
            // The false flag jumps to the page without a smooth scroll. The resulting
            // onPageSelected re-checks the button that is already checked, and setChecked on an
            // already checked RadioButton changes nothing, so the exchange stops there.
            viewPager.setCurrentItem(0, false);
            changeTitle(0);
        } else if (checkedId == R.id.rb_out) {
            viewPager.setCurrentItem(1, false);
            changeTitle(1);
        }else if (checkedId == R.id.rb_revocation) {
            viewPager.setCurrentItem(2, false);
            changeTitle(2);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Reached both from swipes and from the jumps in onCheckedChanged, so the title and the
        // radio group follow the page either way.
        changeTitle(position);
        switch (position) {
            case 0:
                rbIn.setChecked(true);
                break;
            case 1:
                rbOut.setChecked(true);
                break;
            case 2:
                rbRevocation.setChecked(true);
                break;
            // Positions outside 0 to 2 leave the radio group unchanged.
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void changeTitle(int index) {
        // Only TitleFragmentWrapper instances are updated, and a fragment without one keeps its
        // title unchanged.
        for (IInvestFragmentWrapper wrapper : getWrappers()) {
            if (wrapper instanceof TitleFragmentWrapper) {
                ((TitleFragmentWrapper) wrapper).setTitleText(getTitleId(index));
            }
        }
    }

    private static int getTitleId(int index) {
        // Maps a page index to a string resource, so getTitleId(1) returns transfer_out and
        // getTitleId(7) returns transfer_in.
        int titleId = 0;
        switch (index) {
            case 0:
                titleId = R.string.transfer_in;
                break;
            case 1:
                titleId = R.string.transfer_out;
                break;
            case 2:
                titleId = R.string.transfer_revocation;
                break;
            default:
                titleId = R.string.transfer_in;
                break;
        }
        return titleId;
    }
}
