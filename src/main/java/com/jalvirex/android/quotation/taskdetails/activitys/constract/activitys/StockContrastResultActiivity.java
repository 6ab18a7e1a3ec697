/*
 * Shows the comparison result for the stocks passed in the "bundle" extra: a two-way scrolling
 * table of price changes over several periods, plus a chart fragment given the same bundle.
 * onCreate runs initIntent, which reads the list and sets isHaveHK. Then initHeaData builds the
 * column headers, dropping the same-day column when Hong Kong stocks are present. initObj converts
 * the beans into rows with a matching column count, and initViews attaches the adapter and
 * fragment. getAllSuccessCall and getTodaySuccessCall merge chart data into the rows and refresh
 * on the UI thread. hideLine and showLine filter rows by their hide flag.
 */
package com.jalvirex.android.quotation.taskdetails.activitys.constract.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.quotation.bases.BaseQuotationActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.constract.contrastchartfragment.ContrastChartFragment;
import com.jalvirex.android.quotation.taskdetails.activitys.constract.module.StockContrastListImpl;
import com.jalvirex.android.quotation.utils.ToastUtils;
import com.android.thinkive.views.pulltorefreshs.InScrollListView;
import com.jalvirex.android.quotation.views.twowaylistview.TwoWayHeadView;
import com.jalvirex.android.quotation.views.twowaylistview.TwoWayListAdapter;
import com.jalvirex.android.quotation.views.twowaylistview.TwoWayListTouchListener;
import com.jalvirex.android.quotation.views.twowaylistview.twowaylist.TwoWayHeadBean;
import com.jalvirex.android.quotation.views.twowaylistview.twowaylist.TwoWayItemBean;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.android.view.quotationchartviews.bean.ContrastChartBean;

import java.util.ArrayList;

/**
 * 个股对比市场最终对比结果 第一级列表
 */

public class StockContrastResultActiivity extends BaseQuotationActivity implements View.OnClickListener,
        View.OnLongClickListener {


    private ListView mListview;
    private View backImg;

    private StockContrastListImpl contrastListimpl;
    private ArrayList<TwoWayItemBean> twoWayBeans;
    private ArrayList<OptionalBean> hisBeans;

    private TwoWayListAdapter listAdapter;
    private ListViewTouchLinstener touchLinstener;

    private static final String TAG = "zk_StockContrastListActiivity_";
    private TwoWayHeadView itemHeadView;
    private ArrayList<TwoWayHeadBean> headBeans;

    private ContrastChartFragment chartFragment;

    /**
     * Set only in initIntent, which runs before initHeaData and initObj; both read it to decide
     * between five and six columns.
     */
    private boolean isHaveHK = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stockcontrast_result);
        initIntent();
        findViews();
        // Needs itemHeadView from findViews and isHaveHK from initIntent, so it cannot move
        // earlier.
        initHeaData();
        initObj();
        initViews();
        initData();
        setListeners();
    }

    /**
     * Columns in order: same-day (only without HK), five-day, month, quarter, half-year, one-year,
     * giving 6 or 5 headers; none of them can be sorted.
     */
    private void initHeaData() {
        headBeans = new ArrayList<>();

        //含港股或港股通时不显示当日涨跌幅
        if (!isHaveHK) {


            TwoWayHeadBean todayHead = new TwoWayHeadBean();
            todayHead.setNeedShow(true);
            todayHead.setCanSort(false);
            todayHead.setHeadName("当日涨跌幅");
            headBeans.add(todayHead);
        }

        TwoWayHeadBean fiveHead = new TwoWayHeadBean();
        fiveHead.setNeedShow(true);
        fiveHead.setCanSort(false);
        fiveHead.setHeadName("五日涨跌幅");
        headBeans.add(fiveHead);


        TwoWayHeadBean monthHead = new TwoWayHeadBean();
        monthHead.setNeedShow(true);
        monthHead.setCanSort(false);
        monthHead.setHeadName("月度涨跌幅");
        headBeans.add(monthHead);


        TwoWayHeadBean leagueHead = new TwoWayHeadBean();
        leagueHead.setNeedShow(true);
        leagueHead.setCanSort(false);
        leagueHead.setHeadName("季度涨跌幅");
        headBeans.add(leagueHead);

        TwoWayHeadBean halfYaerHead = new TwoWayHeadBean();
        halfYaerHead.setNeedShow(true);
        halfYaerHead.setCanSort(false);
        halfYaerHead.setHeadName("半年涨跌幅");
        headBeans.add(halfYaerHead);


        TwoWayHeadBean yearHead = new TwoWayHeadBean();
        yearHead.setNeedShow(true);
        yearHead.setCanSort(false);
        yearHead.setHeadName("一年涨跌幅");
        headBeans.add(yearHead);

        itemHeadView.setTextViews(headBeans);
    }


    private void initObj() {
        contrastListimpl = new StockContrastListImpl();
        touchLinstener = new ListViewTouchLinstener();
        listAdapter = new TwoWayListAdapter(this, itemHeadView);
        listAdapter.setTouchListener(touchLinstener);

        //将Bean类进行转换
        twoWayBeans = contrastListimpl.TransData(hisBeans, isHaveHK ? 5 : 6);

        chartFragment = ContrastChartFragment.newInstance(hisBeans);

        // Gives the fragment the same bundle this activity received, including the "lists" entry.
        chartFragment.setArguments(this.getIntent().getBundleExtra("bundle"));
    }

    private void initIntent() {
        Intent intent = getIntent();
        try {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                hisBeans = bundle.getParcelableArrayList("lists");
                // One Hong Kong or Stock Connect type among the stocks is enough to set the flag;
                // the int type is turned into a string for the StockTypeUtils checks.
                for (OptionalBean b : hisBeans) {
                    if (StockTypeUtils.isGGT(b.getType() + "") || StockTypeUtils.isHK(b.getType() + "")) {
                        isHaveHK = true;

                    }
                }
            }

        } catch (Exception e) {
            // Any exception while reading the bundle shows a toast and calls finish().
            e.printStackTrace();
            ToastUtils.Toast(this, "参数错误");
            finish();
        }
    }


    @Override
    protected void findViews() {
        backImg = findViewById(R.id.activity_stockconstrast_back);
        itemHeadView = (TwoWayHeadView) findViewById(R.id.alllist_activity_itemhead);
        // The view is cast to InScrollListView, so the layout must provide that class under this
        // id.
        mListview = (InScrollListView) findViewById(R.id.activity_stockconstrast_result_listview);
    }

    @Override
    protected void setListeners() {
        backImg.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Both callbacks are empty, so this call causes no table update in this method.
        contrastListimpl.getListData(twoWayBeans, new ICallBack() {
            @Override
            public void successCallBack(Object object) {
            }

            @Override
            public void failCallBack(String errorId, String errorMsg) {

            }
        });
    }

    @Override
    protected void initViews() {
        mListview.setDividerHeight(0);
        mListview.setAdapter(listAdapter);
        // The rows built by TransData are shown at once, before any change figures are merged in.
        listAdapter.setDataList(twoWayBeans);
        getSupportFragmentManager().beginTransaction().replace(R.id.stockcontrast_chartfl, chartFragment).show(chartFragment).commit();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_stockconstrast_back) {
            finish();
        } else if (v.getId() == R.id.activity_stockconstrast_search) {
            Intent intent = new Intent(this, StockConstrastSearchActivity.class);
            startActivityForResult(intent, 291);
        } else if (v.getId() == R.id.activity_stockconstrast_submit_tv) {
            ToastUtils.Toast(this, "提交");
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.activity_stockconstrast_testll) {
            contrastListimpl.cleanDBlist();
        }
        return false;
    }


    //------------------------------------上面是界面元素 ，下面进行数据填充-----------------------------------------------------------------------------------


    /**
     * 获取到一个数据的回调
     */
    public void getOneSuccess() {
    }

    public void getOneFaild() {
    }

    /**
     * 获取全部数据的回调
     *
     * @param chartBean
     */
    public void getAllSuccessCall(ContrastChartBean chartBean) {

        // The false flag chooses the periodic columns; getTodaySuccessCall passes true for the
        // same-day column. The refresh is posted with runOnUiThread so a caller on another thread
        // can use this method.
        twoWayBeans = contrastListimpl.TransData(twoWayBeans, chartBean, false);
       runOnUiThread(() -> listAdapter.setDataList(twoWayBeans));

    }


    /**
     * 给第一条当日数据
     */
    public void getTodaySuccessCall(ContrastChartBean chartBean) {
        //含港股或港股通时不显示当日涨跌幅
        if (!isHaveHK) {
            twoWayBeans = contrastListimpl.TransData(twoWayBeans, chartBean, true);
            runOnUiThread(() -> listAdapter.setDataList(twoWayBeans));
        }


    }

    //------------------------------------上面是数据填充 ，下面进行点击事件的定义-----------------------------------------------------------------------------------


    /**
     * 隐藏某一条线
     *
     * @param index
     */
    public void hideLine(int index) {
        try {

            if (twoWayBeans == null) {
                return;
            }
            if (listAdapter == null) {
                return;
            }

            // index refers to the full twoWayBeans list, not to the visible rows: with 4 rows,
            // hiding index 1 leaves rows 0, 2 and 3 shown. An out-of-range index throws and lands
            // in the catch.
            twoWayBeans.get(index).setHide(true);
            ArrayList<TwoWayItemBean> tempBeans = new ArrayList<>();
            for (TwoWayItemBean b : twoWayBeans) {
                if (!b.isHide()) {
                    tempBeans.add(b);
                }
            }
            listAdapter.setDataList(tempBeans, true);
        } catch (Exception e) {
            // On any exception the adapter is given the whole row list.
            listAdapter.setDataList(twoWayBeans);

        }
    }

    public void showLine(int index) {
        try {
            if (twoWayBeans == null) {
                return;
            }
            if (listAdapter == null) {
                return;
            }

            // Same filtering as hideLine, clearing the flag instead; the rebuilt list again holds
            // only rows whose hide flag is false.
            twoWayBeans.get(index).setHide(false);
            ArrayList<TwoWayItemBean> tempBeans = new ArrayList<>();
            for (TwoWayItemBean b : twoWayBeans) {
                if (!b.isHide()) {
                    tempBeans.add(b);
                }
            }
            listAdapter.setDataList(tempBeans);
        } catch (Exception e) {
            listAdapter.setDataList(twoWayBeans);

        }
    }


    /**
     * 给信号传递的类
     */
    private class ListViewTouchLinstener implements TwoWayListTouchListener {

        @Override
        public boolean onTouch(View arg0, MotionEvent arg1) {
            // Each touch on a row is passed to the header view so the header receives the same
            // gestures; returning false leaves the event for the list itself.
            itemHeadView.onTouchEvent(arg1);
            return false;
        }

        @Override
        public void onClick(View view, int position) {


        }

        @Override
        public void onLongClick(View v, int position) {

        }

        @Override
        public void onItemTouch(View itemView, int position, MotionEvent event) {

        }
    }


    //------------------------------------上面是初始化及点击事件的定义，下面是外界数据-----------------------------------------------------------------------------------

    public boolean isHaveHK() {
        // Lets other code see whether HK or Stock Connect stocks were found in the passed list.
        return isHaveHK;
    }
}
