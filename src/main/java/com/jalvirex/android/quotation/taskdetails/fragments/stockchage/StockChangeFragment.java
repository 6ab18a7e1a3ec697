/*
 * Hosts a two-page swipeable screen of StockChangeChildFragment pages, created with types 1 and 2
 * under the tabs 我的自选 and 沪深市场, and all pages share one selected date. initObject builds the page
 * list and adapter and seeds the date from DateFormantUtil.getStringDateShort, and initViews later
 * binds that adapter and date to the views, so initObject must run before initViews. The filter
 * control opens a reusable wheel date picker. Confirming it sends the new date through
 * setSelectTime to the label and to every page. The setting control opens
 * StockChangeSettingFragment inside OthersListShowInfoActivity.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.stockchage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.aqf.interfaces.BackPressInterface;
import com.jalvirex.android.aqf.utils.DateFormantUtil;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.taskdetails.activitys.other.OthersListShowInfoActivity;
import com.jalvirex.android.quotation.views.NavigaterView;
import com.jalvirex.android.quotation.views.utilView.WheelDataPickerDialog;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

import java.util.ArrayList;

/**
 * <p>Title：异动 </p>
 */
public class StockChangeFragment extends BaseTkHqFragment  implements BackPressInterface, View.OnClickListener {

    /**
     * Pages in tab order: index 0 was created with type 1 and index 1 with type 2. PagerAdapter
     * holds this same list and overwrites entries with the instances the fragment manager actually
     * shows, so setSelectTime reaches the pages on screen.
     */
    private ArrayList<StockChangeChildTaskContract.IStockChangeChildView> fragmentList;

    private View backImg;

    private TextView timeTv;

    private ImageView filterImg;

    private ImageView settingImg;

    private NavigaterView navigaterView;

    private ViewPager viewPager;

    private PagerAdapter pagerAdapter;

    /**
     * Date currently applied to the label and pages. The picker reads it by fixed positions (year
     * 0-4, month 5-7, day 8-10), so any value stored here must be at least 10 characters in that
     * layout.
     */
    private String selectTime;
    private String tempSelectTime;
    /**
     * Built on the first filter click and then kept, so later clicks show the same dialog again
     * instead of creating a new one.
     */
    private Dialog dataPickerDialog;

    @Override
    public int obtainLayoutId() {
        return R.layout.tk_hq_stock_change_fragment_layout;
    }

    @Override
    public void initObject() {
        fragmentList = new ArrayList<>();
        pagerAdapter = new  PagerAdapter(getChildFragmentManager());
        selectTime = DateFormantUtil.getStringDateShort();
        fragmentList.add(StockChangeChildFragment.newInstance(1, selectTime));
        fragmentList.add(StockChangeChildFragment.newInstance(2, selectTime));
        pagerAdapter.setDates(fragmentList);
    }


    @Override
    protected void findViews() {
        backImg = findViewById(R.id.tk_hq_stockChange_back_img);
        timeTv = findViewById(R.id.tk_hq_stockChange_timeTv);
        filterImg = findViewById(R.id.tk_hq_stockChange_filter_img);
        settingImg = findViewById(R.id.tk_hq_stockChange_setting_img);
        navigaterView = findViewById(R.id.tk_hq_stockChange_nav);
        viewPager = findViewById(R.id.tk_hq_stockChange_vp);
    }

    @Override
    protected void setListeners() {
        backImg.setOnClickListener(this);
        filterImg.setOnClickListener(this);
        settingImg.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * Shows the skin version of iconId right away, then replaces it with a tinted copy so the icon
     * appears in the given colour.
     */
    public void changeSVGColor(ImageView icon, int iconId, int color) {
        Drawable.ConstantState state;
        Drawable tempDrawable;
        Drawable   drawable = SkinCompatResources.getInstance().getDrawable(iconId);
        icon.setImageDrawable(drawable);
        // The tint goes onto a separate instance made from the constant state when one exists, so
        // other users of the same resource are not tinted. Without a constant state, the loaded
        // drawable itself is tinted.
        state = drawable.getConstantState();
        if (state == null) {
            tempDrawable = drawable;
        } else {
            tempDrawable = state.newDrawable();
        }
        tempDrawable = DrawableCompat.wrap(tempDrawable).mutate();
        // Bounds come from the original drawable's intrinsic size, so the tinted copy keeps the
        // icon's dimensions.
        tempDrawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        DrawableCompat.setTint(tempDrawable, color);
        icon.setImageDrawable(tempDrawable);
    }

    @Override
    protected void initViews() {
        changeSVGColor(settingImg,R.drawable.ic_tk_hq_add_options_setting_icon_svg,Color.parseColor("#FFFFFFFF"));
        timeTv.setText(selectTime);
        navigaterView.addTab("我的自选");
        navigaterView.addTab("沪深市场");
        navigaterView.setAutoFixSpace(true);
        viewPager.setAdapter(pagerAdapter);
        navigaterView.setupWithViewPager(viewPager);
        pagerAdapter.notifyDataSetChanged();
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

    /**
     * Reports true for every activity and does no other work.
     */
    @Override
    public boolean onBackPressed(Activity activity) {
        return true;
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tk_hq_stockChange_back_img) {
            // getActivity() is null once the fragment is detached, so finish is only called while
            // an activity is attached.
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (vId == R.id.tk_hq_stockChange_filter_img) {
            if (dataPickerDialog == null) {
                // A one-element array lets the lambdas below write the pending choice. It starts
                // from the date current when the dialog is first built. Because the dialog and
                // this array are reused, it afterwards holds the last date scrolled to, even after
                // a cancel.
                final String[] tempSelectTime = {selectTime};
                // Besides the three callbacks, the call passes -14, 0, and the year, month and day
                // parsed from selectTime.
                dataPickerDialog = WheelDataPickerDialog.showDatePicker(v.getContext(),
                        (picker, date) -> {
                    // Each wheel change only records the formatted date; nothing is applied until
                    // confirm.
                    tempSelectTime[0] = DateFormantUtil.dateToStr(date);
                }, (cancel) -> {
                    dataPickerDialog.cancel();
                }, (confirm) -> {
                    // Confirm closes the dialog, applies the pending date to the label and every
                    // page, and then dismisses it.
                    dataPickerDialog.cancel();
                    setSelectTime(tempSelectTime[0]);
                    if (dataPickerDialog != null) {
                        dataPickerDialog.dismiss();
                    }
                }, -14, 0, NumberUtils.parseInt(selectTime.substring(0, 4)),
                        NumberUtils.parseInt(selectTime.substring(5, 7)),
                        NumberUtils.parseInt(selectTime.substring(8, 10)));
            }
            // The guard keeps a repeated click from calling show on a dialog that is already
            // visible.
            if (!dataPickerDialog.isShowing()) {
                dataPickerDialog.show();
            }
        } else if (vId == R.id.tk_hq_stockChange_setting_img) {
            // The host activity loads the fragment class named in "fragmentPath", and
            // "isShowTitle" false is passed along with it.
            Intent intent = new Intent(getActivity(), OthersListShowInfoActivity.class);
            intent.putExtra("fragmentPath", StockChangeSettingFragment.class.getName());
            intent.putExtra("isShowTitle",false);
            // The activity is started from JalvirexInitializer's context instead of this
            // fragment's activity. Android requires FLAG_ACTIVITY_NEW_TASK when that context is
            // not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            JalvirexInitializer.getInstance().getContext().startActivity(intent);
        }

    }

    /**
     * Single place where a new date is applied: the field, the visible label and each page in
     * fragmentList are updated together.
     */
    private void setSelectTime(String selectTime) {
        this.selectTime = selectTime;
        timeTv.setText(selectTime);
        for (StockChangeChildTaskContract.IStockChangeChildView fragment : fragmentList) {
            fragment.setSelectTime(selectTime);
        }
    }

    private class PagerAdapter extends FragmentPagerAdapter {


        /**
         * Same list object as the outer fragmentList, not a copy, so writes made in
         * instantiateItem are seen by setSelectTime.
         */
        private ArrayList<StockChangeChildTaskContract.IStockChangeChildView> fragments;

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setDates(ArrayList<StockChangeChildTaskContract.IStockChangeChildView> fragments) {
            this.fragments = fragments;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The returned item is cast to the page interface, so every fragment at these
            // positions must implement it.
            Object item = super.instantiateItem(container, position);
            // Keep the list pointing at the page actually shown, which may be a restored instance.
            fragments.set(position, (StockChangeChildTaskContract.IStockChangeChildView) item);
            return item;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the fragment manager holds no fragment for
            // the position. List elements must therefore also be Fragments.
            return (Fragment) fragments.get(position);
        }

        @Override
        public int getCount() {
            // Yields 0 until setDates has been called.
            return fragments == null ? 0 : fragments.size();
        }
    }
}
