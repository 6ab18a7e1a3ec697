/*
 * Activity for the RongQuanBiaoDi query, built on the shared stock-code search fragment. onCreate
 * calls initData, which reuses a fragment found by findFragment or makes a new one. It then gives
 * the fragment a RongQuanBiaoDiAdapter and RongQuanBiaoDiPresenter and a header chosen by counter
 * type. The fragment is finished through the builder chain ending in create(), and only then
 * passed to putFragment.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.biaodizhengquan.rongquanbiaodi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_credit.data.bean.KeRongQuanXinXiBean;
import com.jalvirex.android.trade_science_creation.credit.module.query.StockCodeSearchContract;
import com.jalvirex.android.trade_science_creation.credit.module.query.StockCodeSearchFragment;

public class RongQuanBiaoDiActivity extends TradeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        // Unchecked cast; an existing fragment is reconfigured rather than replaced, so it gets a
        // fresh adapter and presenter on every call.
        StockCodeSearchFragment<KeRongQuanXinXiBean,StockCodeSearchContract.IPresenter> fragment =
                (StockCodeSearchFragment<KeRongQuanXinXiBean,StockCodeSearchContract.IPresenter>) findFragment();
        if(fragment == null) fragment = StockCodeSearchFragment.newFragment();
        fragment.setAdapter(new RongQuanBiaoDiAdapter(this));
        fragment.setPresenter(new RongQuanBiaoDiPresenter());
        View header;
        // The header chosen here has to match the adapter's columns: counter type 1 gives four
        // columns, any other value gives five.
        if(TradeConfigManager.getInstance().getItemConfig().getCounterType() == 1){//顶点
            header = LayoutInflater.from(this).inflate(R.layout.kc_header_text_rong_quan_biao_di_dingdian,null,false);
        }else{
            header = LayoutInflater.from(this).inflate(R.layout.kc_header_text_rong_quan_biao_di,null,false);
        }

        // create() comes last so the title, empty-list hint and header are all set before it runs.
        fragment.setTitle("融券标的证券")
                .setEmptyHintText("暂无匹配数据")
                .addHeader(header)
                .create();
        // Puts the fragment only after it is fully configured.
        putFragment(fragment);
    }
}
