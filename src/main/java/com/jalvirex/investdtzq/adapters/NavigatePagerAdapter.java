/*
 * Links a fragment pager to a NavigateView tab strip. The constructor styles the tabs with colors
 * from resources and adds one tab per name. Fragments are added later through addFragment and
 * served by position. Tabs and pages are kept in separate lists, so fragments must be added in the
 * same order and number as the names for tab i to match page i.
 */
package com.jalvirex.investdtzq.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.android.thinkive.views.pulltorefreshs.NavigateView;
import com.jalvirex.investdtzq.R;

import java.util.ArrayList;
import java.util.List;

public class NavigatePagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragmentLists = new ArrayList<>();
    private NavigateView mNavigateView;

    private List<String> mNavigateNameList;
    private Context mContext;

    public NavigatePagerAdapter(Context context, FragmentManager fm,
                                NavigateView navigateView, List<String> navigateNameList) {
        super(fm);
        mNavigateView = navigateView;
        mNavigateNameList = navigateNameList;
        mContext = context;
        // Runs during construction, so the tabs exist before any fragment is added.
        initNavigateView();
    }

    public void addFragment(Fragment fragment) {
        // The order of these calls sets the page order that getItem and getCount read.
        mFragmentLists.add(fragment);
    }

    public List<Fragment> getFragmentLists() {
        // Returns the list itself rather than a copy, so changes made through it alter the pages.
        return mFragmentLists;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentLists.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentLists.size();
    }

    private void initNavigateView() {

        mNavigateView.setTabNormalTextColor(mContext.getResources()
                .getColor(R.color.navigate_view_text_color));

        mNavigateView.setTabLightTextColor(mContext.getResources()
                .getColor(R.color.navigate_view_light_text_color));

        mNavigateView.setTabLightBackGroundColor(mContext.getResources()
                .getColor(R.color.navigate_view_light_background_color));

        // The names are read only here, so adding to the name list later adds no tabs.
        for (String navigateName : mNavigateNameList) {
            mNavigateView.addTab(navigateName);
        }
        mNavigateView.setAutoFixSpace(true);
    }
}
