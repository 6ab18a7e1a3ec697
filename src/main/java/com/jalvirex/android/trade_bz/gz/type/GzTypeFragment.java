/*
 * Hosts two GzTypeChildFragment pages in a ViewPager, "hu" at index 0 and "shen" at index 1, with
 * a RadioGroup acting as tabs. onCreateView runs findViews, initData and setListeners in order,
 * since the later steps use the views found first. GzTypeController turns both radio changes and
 * swipes into onPageSelect. That method moves the pager and checks and colours the matching
 * button, so the two widgets stay in step.
 */
package com.jalvirex.android.trade_bz.gz.type;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.add.FragmentAdapter;

public class GzTypeFragment extends AbsBaseFragment implements IGzTypeView {

    private GzTypeController mController;
    private RadioGroup mRgType;
    private RadioButton mRbTypeHu;
    private RadioButton mRbTypeShen;
    private ViewPager mViewPageType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gz_choose_type, null);
        findViews(view);
        initData();
        setListeners();
        return view;
    }

    @Override
    protected void findViews(View view) {
        mRgType = (RadioGroup) view.findViewById(R.id.rg_type);
        mRbTypeHu = (RadioButton) view.findViewById(R.id.rb_hu_type);
        mRbTypeShen = (RadioButton) view.findViewById(R.id.rb_shen_type);
        mViewPageType = (ViewPager) view.findViewById(R.id.vp_type);
    }

    @Override
    protected void initData() {
        mController = new GzTypeController(this);
        // Uses the child fragment manager because the pages are nested in this fragment. The order
        // of addFragment sets the indices that onPageSelect and GzTypeController's button mapping
        // rely on.
        FragmentAdapter mAdapter = new FragmentAdapter(getChildFragmentManager());
        mAdapter.addFragment(GzTypeChildFragment.getInstance("hu"));
        mAdapter.addFragment(GzTypeChildFragment.getInstance("shen"));
        mViewPageType.setAdapter(mAdapter);
    }

    @Override
    protected void setListeners() {
        // Ids must match the checks in GzTypeController.register.
        registerListener(7974914, mRgType, mController);
        registerListener(3, mViewPageType, mController);
    }

    @Override
    public void onPageSelect(int position) {
        // Only positions 0 and 1 restyle the buttons: the selected one turns white and the other
        // trade_color1. Any other position only moves the pager.
        mViewPageType.setCurrentItem(position);
        if (position == 0) {
            mRbTypeHu.setChecked(true);
            mRbTypeShen.setTextColor(getResources().getColor(R.color.trade_color1));
            mRbTypeHu.setTextColor(getResources().getColor(R.color.white));
        } else if (position == 1) {
            mRbTypeShen.setChecked(true);
            mRbTypeHu.setTextColor(getResources().getColor(R.color.trade_color1));
            mRbTypeShen.setTextColor(getResources().getColor(R.color.white));
        }
    }
}
