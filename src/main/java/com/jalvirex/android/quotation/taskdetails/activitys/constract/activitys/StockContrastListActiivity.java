/*
 * Lets the user choose which stocks to compare with the stock named in the launching intent, then
 * opens the result screen with the ticked ones. onCreate reads the intent extras, builds the
 * adapter with that stock as its first item, and stores it via addPresentData before loading the
 * stored list asynchronously into the adapter. A bean left in the static CallBackCacheMap is
 * consumed in onResume: it is added to the store, ticked and shown. Each change in the tick count
 * re-evaluates the submit button, which is enabled only for two to five ticked stocks.
 */
package com.jalvirex.android.quotation.taskdetails.activitys.constract.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.utils.event.EventHelper;
import com.jalvirex.android.quotation.bases.BaseQuotationActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.constract.adapters.StockContrastListAdapter;
import com.jalvirex.android.quotation.taskdetails.activitys.constract.module.StockContrastListImpl;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.HashMap;
import java.util.List;

/**
 * 个股对比选择列表Activity
 */

public class StockContrastListActiivity extends BaseQuotationActivity implements View.OnClickListener,
        StockContrastListAdapter.CheckListener, View.OnLongClickListener {


    private static final String TAG = "zk_StockContrastListActiivity_";

    private ListView mListView;
    private View backImg;
    private View searchImg;

    private StockContrastListAdapter listAdapter;
    private StockContrastListImpl contrastListimpl;

    /**
     * Current stock taken from the intent extras; market followed by code forms the key the
     * adapter uses to identify a row.
     */
    String nowStockMartet;
    String nowStockType;
    String nowStockCode;
    String nowStockName;

    private TextView mSubMitTv;

    private View mTestLL;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stockcontrast_list);
        // initIntent must run before initObj, because setFirstItemStock concatenates the market
        // and code fields read here; initObj must run before initViews, which attaches the adapter
        // created there.
        initIntent();
        findViews();
        initObj();
        initViews();
        initData();
        setListeners();
    }


    private void initObj() {
        contrastListimpl = new StockContrastListImpl();
        listAdapter = new StockContrastListAdapter(this);
        listAdapter.setCheckListener(this);
        // Key example: market "SH" and code "600000" give "SH600000"; the same market + code form
        // is used again in addDataToList.
        listAdapter.setFirstItemStock(nowStockMartet + nowStockCode);
    }

    private void initIntent() {
        Intent intent = getIntent();
        nowStockName = intent.getStringExtra("stock_name");
        nowStockCode = intent.getStringExtra("stock_code");
        nowStockType = intent.getStringExtra("stock_type");
        nowStockMartet = intent.getStringExtra("stock_market");
    }


    @Override
    protected void findViews() {
        backImg = findViewById(R.id.activity_stockconstrast_back);
        searchImg = findViewById(R.id.activity_stockconstrast_search);
        mListView = findViewById(R.id.activity_stockconstrast_listview);
        mSubMitTv = findViewById(R.id.activity_stockconstrast_submit_tv);
        mTestLL = findViewById(R.id.activity_stockconstrast_testll);

        // The button gets the disabled colour before any count is known; changeSubMitTextState
        // sets the real state once the user ticks rows or a stock is added.
        mSubMitTv.setBackgroundColor(getResources().getColor(R.color.dissable_text_bg_color));
    }

    @Override
    protected void setListeners() {
        backImg.setOnClickListener(this);
        searchImg.setOnClickListener(this);
        mSubMitTv.setOnClickListener(this);

        // A long press on this layout empties the stored comparison list through cleanDBlist.
        mTestLL.setOnLongClickListener(this);
    }

    @Override
    protected void initData() {

        // The current stock is added to the store before the list is read.
        contrastListimpl.addPresentData(nowStockCode, nowStockName, nowStockMartet, nowStockType);
        contrastListimpl.getDBList(new ICallBack() {
            @Override
            public void successCallBack(Object object) {
                // The result is cast unchecked to List<OptionalBean>, so any other type throws
                // ClassCastException here; on failure nothing is done and the adapter keeps its
                // previous data.
                listAdapter.setData((List<OptionalBean>) object);
            }

            @Override
            public void failCallBack(String errorId, String errorMsg) {

            }
        });
    }

    @Override
    protected void initViews() {
        mListView.setDividerHeight(0);
        mListView.setAdapter(listAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_stockconstrast_back) {
            finish();
        } else if (v.getId() == R.id.activity_stockconstrast_search) {
            Intent intent = new Intent(this, StockConstrastSearchActivity.class);
            // The chosen stock is not read in onActivityResult, which only calls super;
            // addDataToList picks it up from CallBackCacheMap when this screen resumes.
            startActivityForResult(intent, 291);
        } else if (v.getId() == R.id.activity_stockconstrast_submit_tv) {
            Intent intent = new Intent(StockContrastListActiivity.this, StockContrastResultActiivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("name", nowStockName);
            bundle.putString("code", nowStockCode);
            bundle.putString("type", nowStockType);
            bundle.putString("market", nowStockMartet);
            // The result screen reads these entries from the "bundle" extra, and the ticked stocks
            // are passed as a parcelable list under "lists".
            bundle.putParcelableArrayList("lists", listAdapter.getCheckedList());
            intent.putExtra("bundle", bundle);
            startActivity(intent);
            EventHelper.getInstance().setObjID("tk.hq.app.4.103070").setActionID("tk.hq.app.4.13001").addEventParamValue("i_obj_id", "tk.hq.app.4.103070").putEvent(1);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.activity_stockconstrast_testll) {
            contrastListimpl.cleanDBlist();
        }
        // Returning false leaves the long click unconsumed.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on first display, so a bean already waiting in the cache is added
        // even before any search.
        addDataToList();
    }

    /**
     * 给对比列表添加数据
     */
    public void addDataToList() {
        // getCallBackData returns null when nothing is pending, and this method then does nothing.
        OptionalBean bean = CallBackCacheMap.getCallBackData();
        if (null != bean) {
            String code = bean.getCode();
            String name = bean.getName();
            String market = bean.getMarket();
            String type = String.valueOf(bean.getType());

            // The cache is cleared before the bean is used, so the next resume does not add the
            // same stock again.
            CallBackCacheMap.cleanCache();
            contrastListimpl.addPresentData(code, name, market, type);

            // The row is ticked by its market + code key before the refreshed list is set, so it
            // shows as checked; this uses the synchronous getDBList overload rather than the
            // callback one.
            listAdapter.checkOneItem(market + code);
            listAdapter.setData(contrastListimpl.getDBList());

            changeSubMitTextState(listAdapter.getCheckedStockSize());

        }
    }


    /**
     * 勾上某条的回调
     */
    @Override
    public void checked(int postion, OptionalBean bean, HashMap<String, Boolean> checkStateMap) {
        // The size of the adapter's check-state map is taken as the ticked count.
        changeSubMitTextState(checkStateMap.size());
    }

    /**
     * 取消勾选某条的回调
     */
    @Override
    public void unCheck(int postion, OptionalBean bean, HashMap<String, Boolean> checkStateMap) {
        changeSubMitTextState(checkStateMap.size());
    }

    /**
     * 选中的数量判断 进行对比按钮的状态
     *
     * @param checkSize
     */
    private void changeSubMitTextState(int checkSize) {

        // Worked range: 1 ticked leaves the button disabled, 2 to 5 enable it, and 6 disables it
        // again; the label still shows the count, e.g. "进行对比(3)".
        if (checkSize > 1 && checkSize < 6) {
            mSubMitTv.setEnabled(true);
            mSubMitTv.setBackgroundColor(getResources().getColor(R.color.tk_hq_theme_color));

        } else {
            mSubMitTv.setEnabled(false);
            mSubMitTv.setBackgroundColor(getResources().getColor(R.color.dissable_text_bg_color));
        }

        mSubMitTv.setText("进行对比" + "(" + checkSize + ")");
    }

    /**
     * 帮助CallBack之间传递体的类
     */
    public static class CallBackCacheMap {

        /**
         * One static slot shared by every caller: a second setCallBackData before the screen
         * resumes overwrites the first, and the value lives until cleanCache or the process ends.
         */
        private static OptionalBean optionalBean;

        /**
         * 给静态变量添加数值
         */
        public static void setCallBackData(String code, String market, String name, int type) {
            // The existing bean is reused and its fields overwritten instead of a new one being
            // created each time.
            if (optionalBean == null) {
                optionalBean = new OptionalBean();
            }
            optionalBean.setType(type);
            optionalBean.setCode(code);
            optionalBean.setMarket(market);
            optionalBean.setName(name);
        }


        public static OptionalBean getCallBackData() {
            return optionalBean;
        }

        public static void cleanCache() {
            optionalBean = null;
        }

    }


}
