/*
 * Wraps an InvestBaseFragment in a title bar that holds a back button, a segmented RadioGroup
 * built from the title names and an optional right view, and places the fragment's own view in a
 * FrameLayout below it. The host first calls onAttach to supply the Context, then beforeCreateView
 * to inflate the frame and build the buttons, then afterCreateView to attach the content view and
 * return the combined root. Button ids equal their positions, and the check listener and
 * onViewPagerChanger convert between tab index and pager page. The remaining lifecycle callbacks
 * do nothing.
 */
package com.jalvirex.android.trade_base.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.jalvirex.android.R;
import com.jalvirex.invest_base.ui.fragments.InvestBaseFragment;
import com.jalvirex.invest_base.ui.fragments.wrappers.FragmentBaseWrapper;

/**
 * 带RadioGroup的Fragment
 */

public class RadioGroupFragmentWrapper<T extends View> extends FragmentBaseWrapper implements IRadioGroupWrapper<T>{

    private final InvestBaseFragment mFragment;
    /**
     * Optional; when it is null, no right view is added and no click listener is bound.
     */
    private T mRithtView;
    /**
     * Set in onAttach and used by addRadioButton to create the buttons, so it must be non-null
     * before beforeCreateView runs.
     */
    private Context mContext;
    private ImageView mIvBack;
    private RadioGroup mRadioGroup;
    private String[] mTitleName;
    private View mRootView;
    private RelativeLayout mRlTitleParent;

    public RadioGroupFragmentWrapper(InvestBaseFragment fragment, String... titleName) {
        // Delegates with no right view.
        this(fragment,null,titleName);
    }

    public RadioGroupFragmentWrapper(InvestBaseFragment fragment, T rightView, String... titleName) {
        mFragment = fragment;
        this.mTitleName = titleName;
        this.mRithtView = rightView;
    }

    @Override
    public void onAttach(Context context) {
        this.mContext = context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void beforeCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent so that afterCreateView can return it as the fragment's root.
        mRootView = inflater.inflate(R.layout.wrapper_fragment_radio_group,null);
        mIvBack = (ImageView) mRootView.findViewById(R.id.iv_back);
        mRadioGroup = (RadioGroup) mRootView.findViewById(R.id.radio_group);
        mRlTitleParent = (RelativeLayout) mRootView.findViewById(R.id.rl_title_parent);
        // The right view is added only when it has no parent yet, so a view that was already
        // placed is not added a second time, which would throw.
        if (mRithtView != null && mRithtView.getParent()==null) {
            mRlTitleParent.addView(mRithtView);
            // The params are read after addView because adding the view to the RelativeLayout
            // gives it params of that type; they are then pinned to the right edge and centred
            // vertically.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRithtView.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            mRithtView.setLayoutParams(layoutParams);
        }
        addRadioButton();
    }

    @Override
    public View afterCreateView(LayoutInflater inflater, View rootView, @Nullable Bundle savedInstanceState) {
        // The back button finishes the hosting activity; the check guards against a fragment that
        // is detached.
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFragment != null && mFragment.getActivity() != null){
                    mFragment.getActivity().finish();
                }
            }
        });
        // The combined root is returned to become the fragment's view, so it must not already have
        // a parent; otherwise an IllegalArgumentException is thrown.
        if (mRootView.getParent()!=null){
            throw new IllegalArgumentException("\u4f20\u5165RadioGroup\u88c5\u9970\u8005\u7684rootView\u5fc5\u987b\u6ca1\u6709\u7236\u63a7\u4ef6\uff01");
        }
        FrameLayout frameLayout= (FrameLayout) mRootView.findViewById(R.id.fl_content);
        // The wrapped fragment's view sits in the content frame under the title bar.
        frameLayout.addView(rootView);
        return mRootView;
    }

    private void addRadioButton() {
        // Fewer than two names throws, because the code below always builds a separate first and
        // last button; with a null or one-element array no button is added.
        if (mTitleName == null || mTitleName.length <= 1) {
            throw new RuntimeException("RadioGroup \u5fc5\u987b\u4f7f\u7528\u591a\u4e2atitle");
        }
        // One params instance is shared by every button: zero width with weight 1 splits the
        // group's width equally, so three titles each get a third.
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        RadioButton radioButton = new RadioButton(mContext);
        radioButton.setLayoutParams(params);
        radioButton.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        radioButton.setGravity(Gravity.CENTER);
        radioButton.setText(mTitleName[0]);
        // Ids equal array positions, starting at 0 for the first, so checkedId and child index
        // match.
        radioButton.setId(0);
        radioButton.setTextColor(mContext.getResources().getColorStateList(R.color.rb_checked_theme_color));
        radioButton.setBackgroundResource(R.drawable.selector_trade_radio_button_left);
        // The first tab starts checked.
        radioButton.setChecked(true);
        mRadioGroup.addView(radioButton);
        //中间
        for (int i = 1; i < mTitleName.length - 1; i++) {
            radioButton = new RadioButton(mContext);
            radioButton.setLayoutParams(params);
            radioButton.setChecked(false);
            radioButton.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setText(mTitleName[i]);
            radioButton.setId(i);
            radioButton.setTextColor(mContext.getResources().getColorStateList(R.color.rb_checked_theme_color));
            radioButton.setBackgroundResource(R.drawable.selector_trade_radio_button_mid);
            mRadioGroup.addView(radioButton);
        }
        //右边，以mTitleName.length-1为最后一个
        radioButton = new RadioButton(mContext);
        radioButton.setLayoutParams(params);
        radioButton.setChecked(false);
        radioButton.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        radioButton.setGravity(Gravity.CENTER);
        // The last button's id is length-1, so four titles give it id 3.
        radioButton.setId(mTitleName.length - 1);
        radioButton.setText(mTitleName[mTitleName.length - 1]);
        radioButton.setTextColor(mContext.getResources().getColorStateList(R.color.rb_checked_theme_color));
        radioButton.setBackgroundResource(R.drawable.selector_trade_radio_button_right);
        mRadioGroup.addView(radioButton);
    }


    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onDestroyView() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onDetach() {

    }

    @Override
    public void onStop() {
    }

    @Override
    public void startActivity(Intent intent) {
    }

    @Override
    public void setRadioGroupChangerListener(final IRadioGroupCheckListener listener) {
        // Replaces any earlier listener; this must be called after beforeCreateView, because
        // mRadioGroup is null until then.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (listener != null){
                    // The checked id is mapped back to its child position through findViewById and
                    // indexOfChild, so the listener receives the tab index; with a null listener,
                    // changes are ignored.
                    listener.onCheckedChanged(group.indexOfChild(group.findViewById(checkedId)));
                }
            }
        });
    }

    @Override
    public void setRightViewClickListener(final IRightViewClickListener listener) {
        // Without a right view, nothing is bound.
        if (mRithtView!=null){
            mRithtView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){
                        listener.onClickListener();
                    }
                }
            });
        }
    }

    @Override
    public void onViewPagerChanger(int pagerSelect) {
        // getChildAt returns null for an index outside the tab range, and the instanceof check
        // then skips it, so extra pages leave the selection as it is; checking a button makes the
        // RadioGroup uncheck the others and fire its change listener.
        View childAt = mRadioGroup.getChildAt(pagerSelect);
        if (childAt instanceof RadioButton){
            ((RadioButton) childAt).setChecked(true);
        }
    }

    @Override
    public T getRightView() {
        return mRithtView;
    }
}
