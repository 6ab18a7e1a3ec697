/*
 * Activity for the RongZiBiaoDi query on the shared stock-code search fragment. It follows the
 * same path as RongQuanBiaoDiActivity: onCreate calls initData, which reuses or creates the
 * fragment and sets its adapter and presenter. It then builds the fragment and puts it. Unlike the
 * RongQuanBiaoDi screen, it has a single header layout with no counter-type branch.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.biaodizhengquan.rongzibiaodi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_science_creation.credit.data.bean.BiaoDiZhengQuanBean;
import com.jalvirex.android.trade_science_creation.credit.module.query.StockCodeSearchContract;
import com.jalvirex.android.trade_science_creation.credit.module.query.StockCodeSearchFragment;

public class RongZiBiaoDiActivity extends TradeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        // Unchecked cast; a found fragment is reconfigured with a new adapter and presenter rather
        // than replaced.
        StockCodeSearchFragment<BiaoDiZhengQuanBean,StockCodeSearchContract.IPresenter> fragment =
                (StockCodeSearchFragment<BiaoDiZhengQuanBean, StockCodeSearchContract.IPresenter>) findFragment();
        if(fragment == null) fragment = StockCodeSearchFragment.newFragment();
        fragment.setAdapter(new RongZiBiaoDiAdapter(this));
        fragment.setPresenter(new RongZiBiaoDiPresenter());

        // This one header has to line up with the adapter's four fixed columns.
        View header = LayoutInflater.from(this).inflate(R.layout.kc_header_text_rong_zi_biao_di,null,false);
        // create() runs only after the title, hint and header are set.
        fragment.setTitle("融资标的证券")
                .setEmptyHintText("暂无匹配数据")
                .addHeader(header)
                .create();
        // Puts the fragment only after it is fully configured.
        putFragment(fragment);
    }
}
