/*
 * Lists the stocks offered for switching the smart-watch target and reports the user's pick back.
 * initData copies the configured list from SmartWatchConfigUtils into stockList and hands it to
 * the adapter. A tap posts a SmartWatchSearchEvent holding the chosen stock through
 * HqWidgetMsgSender, then closes the hosting Activity.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.smartwatch;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.event.SmartWatchSearchEvent;
import com.jalvirex.android.quotation.HqWidgetMsgSender;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.taskdetails.activitys.search.adapter.StockCodeSearchAdapter;
import com.jalvirex.android.quotation.utils.SmartWatchConfigUtils;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

public class SmartWatchIndexChangeFragment extends BaseTkHqFragment implements AdapterView.OnItemClickListener {

    private ListView mListView;
    private StockCodeSearchAdapter mAdapter;
    private ArrayList<OptionalBean> stockList;

    @Override
    public int obtainLayoutId() {
        return R.layout.hq_smart_watch_index_change_fragment_layout;
    }

    @Override
    public void initObject() {
        mAdapter = new StockCodeSearchAdapter(getContext(),true);
        stockList = new ArrayList<>();
    }


    @Override
    protected void findViews() {
        mListView = (ListView) findViewById(R.id.hq_smart_watch_index_chang_lv);
    }

    @Override
    protected void setListeners() {
        mListView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // A null config leaves stockList empty, so the list shows no rows. The config is read a
        // second time for the copy.
        if (SmartWatchConfigUtils.getSmartWatchIndexChangeBean() != null) {
            stockList.addAll(SmartWatchConfigUtils.getSmartWatchIndexChangeBean());
            // The adapter is created in initObject, so it is filled here and attached to the
            // ListView in initViews.
            if (mAdapter != null) {
                mAdapter.setDataList(stockList, "");
                mAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    protected void initViews() {
        mListView.setAdapter(mAdapter);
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


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Guards against taps on an empty list. position indexes stockList directly because the
        // adapter was given that same list. The host is finished even when nothing was sent, and
        // its context must be an Activity for the cast to succeed.
        if (stockList != null && stockList.size() > 0) {
            SmartWatchSearchEvent event = new SmartWatchSearchEvent();

            event.setType(2);
            event.setStockBean(stockList.get(position));
            HqWidgetMsgSender.send_w014(event);
        }
        ((Activity) getContext()).finish();
    }
}
