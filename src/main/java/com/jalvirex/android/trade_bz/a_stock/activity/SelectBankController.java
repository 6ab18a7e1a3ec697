/*
 * Bridges list clicks on the bank-selection page back to SelectBankActivity, passing a data index
 * rather than a raw list position.
 */
package com.jalvirex.android.trade_bz.a_stock.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalvirex.invest_base.compatible.AbsBaseController;

/**
 * 选择银行页：点列表行把位置交给页面
 */
class SelectBankController extends AbsBaseController implements AdapterView.OnItemClickListener {

    private final SelectBankActivity mActivity;

    SelectBankController(SelectBankActivity activity) {
        mActivity = activity;
    }

    @Override
    public void register(int eventType, View view) {
        // Only this one event type attaches the listener, and the view passed with it must be a
        // ListView; other event types are ignored.
        if (eventType == 7974916) {
            ((ListView) view).setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header rows are counted in position, so they are subtracted: position 3 with one header
        // gives index 2.
        mActivity.onItemClick(position - ((ListView) parent).getHeaderViewsCount());
    }
}
