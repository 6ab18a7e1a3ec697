/*
 * Lets the user pick one company-behavior registration record from a searchable, pageable list and
 * returns it to the calling screen. A shared stock search fragment is set up with this package's
 * adapter and presenter. A row tap puts the tapped bean in the result intent and finishes.
 */
package com.jalvirex.android.hksc.module.order.company_behavior;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalvirex.android.hksc.data.bean.CompanyRegistrationBean;
import com.jalvirex.android.hksc.module.order.select.HKSCStockSearchContract;
import com.jalvirex.android.hksc.module.order.select.HKSCStockSearchFragment;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;

public class HKSCCompanyBehaviorSelectActivity extends TradeBaseActivity {

    public final static String HKSV_COMPANY_SELECTED_KEY = "hksv_company_selected_key";
    public final static int HKSC_COMPANY_RESULT_CODE = 22;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses a fragment already returned by findFragment and creates a new one only when none
        // is found.
        HKSCStockSearchFragment<CompanyRegistrationBean,HKSCStockSearchContract.IPrenseter> fragment = (HKSCStockSearchFragment) findFragment();
        if (fragment == null){
            fragment = HKSCStockSearchFragment.newFragment();
        }
        final HKSCCompanyBehaviorSelectAdapter adapter = new HKSCCompanyBehaviorSelectAdapter(this);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                CompanyRegistrationBean selectedData = adapter.getDataList().get(position);
                Intent intent = new Intent();
                intent.putExtra(HKSV_COMPANY_SELECTED_KEY,selectedData);
                // 22 equals HKSC_COMPANY_RESULT_CODE. The tapped bean travels under
                // HKSV_COMPANY_SELECTED_KEY.
                setResult(22,intent);
                finish();
            }
        });
        // Adapter and presenter are attached before create(). Refresh and load-more are both
        // enabled, matching the presenter's query and queryMore paging.
        fragment.setAdapter(adapter);
        fragment.setPresenter(new HKSCCompanyBehaviorSelectPresenter());
        fragment.setTitle("公司行为信息查询").setRefreshEnable(true).setLoadMoreEnable(true).create();
        putFragment(fragment);
    }
}
