/*
 * Shows the account's profit-and-loss trend: a bar chart of daily ratios, a line chart comparing
 * the asset return with the Shanghai index, and the total and today income figures. onCreateView
 * runs findViews, initData, initViews and setListeners in that order; initData must come before
 * setListeners because mController is handed to registerListener. A tab choice or pull-down calls
 * requestIndex, and mService answers through onGetSHIndexFromHq. That callback stores the index
 * series in mIndexes and asks for the asset series, whose answer onGetAssetsIndexSuccess draws
 * with mIndexes. Only the one-week range also requests the bar data, delivered to onGetPLTrendData
 * and drawn by setData.
 */
package com.jalvirex.android.trade_bz.a_ac.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.thinkive.views.pulltorefreshs.PullToRefreshScrollView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_ac.bll.ACNormalPLTrendServiceImpl;
import com.jalvirex.android.trade_bz.a_stock.bean.MoneySelectBean;
import com.jalvirex.android.trade_bz.a_stock.bean.NormalPLTrendChildBean;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.others.tools.TradeTools;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.trade_bz.utils.TradeUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 盈亏走势
 */

public class AccountChartPLTrendFragment extends AbsBaseFragment {
    /**
     * Second layout inflated separately and placed inside the pull-to-refresh scroll view; every
     * chart and text view is looked up in it.
     */
    private View mChildView;
    //下拉刷新
    private PullToRefreshScrollView mRefreshPlTrend;
    //盈亏走势
    private BarChart mBarChart;
    //时间切换
    private TabLayout mTabIndex;
    //上证指数
    private LineChart mLineChart;
    /**
     * Index of the selected range tab; onPullDownRefresh re-requests the same range with it.
     */
    private int mPosition;
    /**
     * Index series from the latest onGetSHIndexFromHq, read later when the line chart is built.
     */
    private List<Float> mIndexes;
    /**
     * Trading-day flag read once in initData; requestIndex compares it with "1".
     */
    private String mIs_trade_date;
    private ACPLTrendController mController;
    private ACNormalPLTrendServiceImpl mService;
    //总收益
    private TextView mTvTotalIncome;
    //今日收益
    private TextView mTvTodayIncome;
    //加载中
    private LinearLayout mLinLoading;
    /**
     * Kept so server callbacks can post work with runOnUiThread.
     */
    private FragmentActivity mActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both layouts are inflated without a parent, so their root layout parameters come only
        // from the views they are added to.
        View view = inflater.inflate(R.layout.fragment_account_chart_pl_trend, null);
        mChildView = inflater.inflate(R.layout.fragment_account_chart_pl_trend_child, null);

        findViews(view);
        initData();
        initViews();
        setListeners();

        return view;
    }

    @Override
    protected void findViews(View view) {
        mRefreshPlTrend = (PullToRefreshScrollView) view.findViewById(R.id.prs_pl_trend);

        ScrollView refreshableView = mRefreshPlTrend.getRefreshableView();
        // The child layout has to be inside the scroll view before pulling can scroll it.
        refreshableView.addView(mChildView);

        ViewStub vsBarChart = (ViewStub) mChildView.findViewById(R.id.vs_a_week_chart);
        // The stub is inflated before the lookups below so that views from its layout can be
        // found.
        vsBarChart.inflate();
        mBarChart = (BarChart) mChildView.findViewById(R.id.bar_chart);
        mTabIndex = (TabLayout) mChildView.findViewById(R.id.tab_index);
        mLineChart = (LineChart) mChildView.findViewById(R.id.line_chart);
        mTvTotalIncome = (TextView) mChildView.findViewById(R.id.tv_total_yield);
        mTvTodayIncome = (TextView) mChildView.findViewById(R.id.tv_today_yield);
        mLinLoading = (LinearLayout) mChildView.findViewById(R.id.lin_loading_set);
    }

    @Override
    protected void setListeners() {
        registerListener(1,
                mRefreshPlTrend, mController);

        mTabIndex.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Remembering the position lets a later pull-down refresh repeat this range
                // instead of the default week.
                mPosition = tab.getPosition();
                requestIndex(mPosition);
                // The loading view replaces the line chart until onGetAssetsIndexSuccess hides it
                // again.
                setProgressVisible(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 指数数据请求
     *
     * @param position
     */
    private void requestIndex(int position) {
        // Tab positions outside 0 to 3 keep the empty type, zero count and empty timestamp.
        String type = "";
        int count = 0;
        int lastCount = 0;
        String timeStamp = "";
        switch (position) {
            case 0:
                type = "day";
                count = 5;
                timeStamp = "7";
                break;
            case 1:
                type = "day";
                count = 30;
                timeStamp = "30";
                break;
            case 2:
                type = "day";
                count = 90;
                timeStamp = "90";
                break;
            case 3:
                type = "day";
                count = 180;
                timeStamp = "180";
                break;
            default:
                break;
        }
        /** 是否是交易日，1为交易日*/
        if ("1".equals(mIs_trade_date)) {
            // On a trading day one extra point is asked for in both counts, so tab 1 sends ("day",
            // 31, 1, "30") instead of ("day", 30, 0, "30").
            count = count + 1;
            lastCount = lastCount + 1;
        }
        mService.requestSHIndexHQ(type, count, lastCount, timeStamp);
    }


    @Override
    protected void setTheme() {

    }

    @Override
    protected void initData() {
        mActivity = getActivity();
        // The service gets this fragment and reports back through its public on... methods.
        mService = new ACNormalPLTrendServiceImpl(this);
        mController = new ACPLTrendController(this);
        // Fetched once per view creation, so requestIndex keeps using this value for the
        // fragment's lifetime.
        mIs_trade_date = TradeTools.getDataToMemoryByMsg("is_trade_date");
    }

    @Override
    protected void initViews() {
        // Charts and tabs are configured before any request goes out, so results always land on
        // prepared views.
        initBarChart();
        initTab();
        initLineChart();
        //初始化指数
        requestIndex(0);
        //初始化个人资产
        mService.requestMyHoldPager();
        //关闭上拉
        mRefreshPlTrend.setPullLoadEnabled(false);
    }

    /**
     * fragment隐藏显示回调方法
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before initData has run, hence the null check on mService.
        if (isVisibleToUser) {
            if (mService != null) {
                mService.requestMyHoldPager();
            }
        }
    }

    private void initTab() {
        // The tab order must match the switch in requestIndex: 0 week, 1 month, 2 three months, 3
        // half year.
        mTabIndex.addTab(mTabIndex.newTab().setText("一周"), 0);
        mTabIndex.addTab(mTabIndex.newTab().setText("一月"), 1);
        mTabIndex.addTab(mTabIndex.newTab().setText("三月"), 2);
        mTabIndex.addTab(mTabIndex.newTab().setText("半年"), 3);
    }

    /**
     * 获取上证指数
     *
     * @param dates
     * @param prices
     * @param timestamp
     */
    public void onGetSHIndexFromHq(final ArrayList<String> dates, final ArrayList<Integer> prices, final String timestamp) {
        // Joins the dates with commas and no trailing separator, so ["a","b","c"] becomes "a,b,c".
        StringBuilder date = new StringBuilder();
        for (int i = 0; i < dates.size(); i++) {
            date.append(dates.get(i));
            if (i != dates.size() - 1) {
                date.append(",");
            }
        }
        final String dateList = date.toString();

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the week range, timestamp "7", refreshes the bar chart; other ranges leave
                // it as it is.
                if (timestamp.equals("7")) {
                    mService.requestPLTrend(dateList);
                }
                // mIndexes must be set before requestAssetsIndex, because its success callback
                // draws the line chart with this list.
                mIndexes = mService.transferSHIndex(prices);
                mService.requestAssetsIndex(timestamp, dateList, dates);
            }
        });
    }

    /**
     * 请求盈亏走势进行柱状图数据展示
     *
     * @param dataList
     */
    public void onGetPLTrendData(ArrayList<NormalPLTrendChildBean> dataList) {
        // Skips results that arrive after the fragment is detached, and an empty list leaves the
        // bar chart unchanged.
        if (isAdded() && dataList != null) {
            if (dataList.size() > 0) {
                //柱状图数据进行组装
                List<Data> barData = new ArrayList<>();

                for (int i = 0; i < dataList.size(); i++) {
                    //日期
                    String rq = dataList.get(i).getRq();
                    // An eight-character day value keeps only characters 4-5 and 6-7 joined by a
                    // hyphen; any other length is shown unchanged.
                    if (rq.length() == 8) {
                        rq = rq.substring(4, 6) + "-" + rq.substring(6);
                    }
                    //柱状图数据
                    barData.add(new Data(i, TextUtils.isEmpty(dataList.get(i).getRatio()) ? 0 :
                            Float.parseFloat(dataList.get(i).getRatio()), rq));
                }

                // Pads with zero bars and blank labels to at least five slots, so three results
                // gain bars at indices 3 and 4.
                while (barData.size() < 5) {
                    barData.add(new Data(barData.size(), 0, ""));
                }
                setData(barData);
            }
        }
    }

    /**
     * 获取盈亏走势跟上证指数数据
     *
     * @param dataList
     * @param dates
     */
    public void onGetAssetsIndexSuccess(ArrayList<NormalPLTrendChildBean> dataList, ArrayList<String> dates) {
        // Hides the loading view and shows the line chart before filling it.
        setProgressVisible(false);
        setLineChartData(dataList, mIndexes, dates);
    }

    /**
     * 折线图加载
     *
     * @param Visible
     */
    private void setProgressVisible(boolean Visible) {
        if (Visible) {
            mLinLoading.setVisibility(View.VISIBLE);
            mLineChart.setVisibility(View.GONE);
        } else {
            mLinLoading.setVisibility(View.GONE);
            mLineChart.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Reloads the income figures and the index for the currently selected range.
     */
    public void onPullDownRefresh() {
        mService.requestMyHoldPager();
        requestIndex(mPosition);
    }

    private void initLineChart() {
        mLineChart.setDescription("");
        mLineChart.setNoDataTextDescription("You need to provide data for the chart.");
        // 是否绘制格子背景。
        mLineChart.setDrawGridBackground(false);
        //设置左边y轴中间的横线不画
        mLineChart.getAxisLeft().setDrawGridLines(false);
        //设置x轴中间的竖线不画
        mLineChart.getXAxis().setDrawGridLines(false);

        // 禁用双击缩放
        mLineChart.setDoubleTapToZoomEnabled(false);
        // 是否允许拖曳
        mLineChart.setDragEnabled(false);
        mLineChart.setHighlightPerDragEnabled(false);
        // 是否允许缩放
        mLineChart.setScaleEnabled(false);
        //设置四周偏移量
        mLineChart.setExtraOffsets(0, 10, 20, 0);
        //y轴属性
        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.removeAllLimitLines();
        leftAxis.setTextSize(10);
        leftAxis.setTextColor(Color.DKGRAY);
        leftAxis.setValueFormatter(new PercentFormatter());
        // Forces exactly six evenly spaced labels on the percent axis.
        leftAxis.setLabelCount(6, true);
        //x轴属性
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(8);
        xAxis.setTextColor(Color.DKGRAY);

        // 设置右侧隐藏y轴
        mLineChart.getAxisRight().setEnabled(false);
    }

    private void initBarChart() {
        //set background color
        mBarChart.setBackgroundColor(Color.WHITE);
        //偏移量
        mBarChart.setExtraTopOffset(-10);
        // The negative top offset pulls the plot up while the bottom offset leaves room for the
        // date labels.
        mBarChart.setExtraBottomOffset(10);
        mBarChart.setExtraLeftOffset(10);
        mBarChart.setExtraRightOffset(10);
        // 禁用图表交互式事件
        mBarChart.setTouchEnabled(false);
        //是否可以拖拽
        mBarChart.setDragEnabled(false);
        //是否可以缩放
        mBarChart.setScaleEnabled(false);
        //设置柱子背景
        mBarChart.setDrawBarShadow(false);
        //是否在柱形图上面显示数值
        mBarChart.setDrawValueAboveBar(true);
        //左下角的描述
        mBarChart.setDescription("");
        //x和y轴同时放大缩小
        mBarChart.setPinchZoom(false);
        //是否在背景绘制灰色的网格
        mBarChart.setDrawGridBackground(false);

        //x轴
        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        //设置标签间隔
        xAxis.setSpaceBetweenLabels(0);
        xAxis.setTextColor(Color.GRAY);
        xAxis.setTextSize(13f);
        //y轴
        YAxis left = mBarChart.getAxisLeft();
        left.setDrawLabels(true);
        // Not starting at zero and padding 25% above and below keeps both positive and negative
        // bars inside the chart; the grey zero line marks the base.
        left.setStartAtZero(false);
        left.setSpaceTop(25f);//上下间距
        left.setSpaceBottom(25f);
        left.setDrawAxisLine(false);
        left.setDrawGridLines(true);
        left.setDrawZeroLine(true);
        left.setZeroLineColor(Color.GRAY);
        left.setZeroLineWidth(0.7f);
        //隐藏右边y轴
        mBarChart.getAxisRight().setEnabled(false);
        //隐藏图例
        mBarChart.getLegend().setEnabled(false);

    }

    private void setData(List<Data> dataList) {
        ArrayList<BarEntry> values = new ArrayList<>();
        String[] dates = new String[dataList.size()];
        List<Integer> colors = new ArrayList<>();
        // Bars with a ratio of zero or above are red and negative ones green, matching the up_red
        // and down_green income colours below.
        int green = Color.rgb(110, 190, 102);
        int red = Color.rgb(211, 74, 88);
        for (int i = 0; i < dataList.size(); i++) {
            Data d = dataList.get(i);
            // The entry takes the value first and the x index second.
            BarEntry entry = new BarEntry(d.yValue, d.xIndex);
            values.add(entry);
            dates[i] = dataList.get(i).xAxisValue;
            if (d.yValue >= 0) {
                colors.add(red);
            } else {
                colors.add(green);
            }
        }
        // If the chart already holds a data set, its values, colours and date labels are replaced
        // in place and the chart is told to redraw.
        if (mBarChart.getData() != null &&
                mBarChart.getData().getDataSetCount() > 0) {//判断是否含有数据集
            BarDataSet set1 = mBarChart.getData().getDataSetByIndex(0);
            set1.setYVals(values);
            set1.setColors(colors);
            set1.setValueTextColors(colors);
            mBarChart.getData().setXVals(Arrays.asList(dates));
            //通知数据已变化
            mBarChart.getData().notifyDataChanged();
            //刷新
            mBarChart.notifyDataSetChanged();
            mBarChart.invalidate();
        } else {
            // create a dataset and give it a type
            BarDataSet set1 = new BarDataSet(values, "Values");
            //设置柱子间距百分比
            set1.setBarSpacePercent(40f);

            //设置多种颜色
            set1.setColors(colors);
            set1.setValueTextColors(colors);
            BarData data = new BarData(dates, set1);
            //设置数字字体大小
            data.setValueTextSize(13f);
            //设置显示数字小数点格式
            data.setValueFormatter(new ValueFormatter());
            // Bar spacing, text size, formatter and the animation are applied only when the chart first gets data.
            mBarChart.setData(data);
            mBarChart.invalidate();
            //设置动画效果
            mBarChart.animateXY(1400, 1400);
        }
    }

    /**
     * Formats bar values with exactly two decimals and no forced leading zero, so 12.3 shows as
     * "12.30" and 0.5 as ".50".
     */
    private class ValueFormatter implements com.github.mikephil.charting.formatter.ValueFormatter {
        private DecimalFormat mFormat;

        public ValueFormatter() {
            mFormat = new DecimalFormat("######.00");
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            return mFormat.format(value);
        }
    }

    /**
     * 将数据放在一个类里
     */
    private class Data {
        /**
         * Bar height; setData colours it by sign.
         */
        public float yValue;
        /**
         * Position of the bar on the x axis, equal to its list index.
         */
        public int xIndex;
        /**
         * Date label under the bar; padding bars use an empty string.
         */
        public String xAxisValue;

        public Data(int xIndex, float yValue, String xAxisValue) {
            this.xAxisValue = xAxisValue;
            this.yValue = yValue;
            this.xIndex = xIndex;
        }
    }

    /**
     * 获取资产信息
     *
     * @param bean
     */
    public void getMoneyAccountData(MoneySelectBean bean) {
        // Results after the fragment is detached are dropped, and the pull-to-refresh indicator is
        // then not stopped.
        if (isAdded()) {
            try {
                // A null bean leaves the texts unchanged but still ends the refresh.
                if (bean != null) {
                    //设置总收益
                    String total_income = bean.getTotal_income_balance();
                    mTvTotalIncome.setText(TradeUtils.formatDouble2(total_income));
                    //设置今天的盈亏
                    String today_income = bean.getDaily_income_balance();
                    mTvTodayIncome.setText(TradeUtils.formatDouble2(today_income));
                    //根据是否为负，设置相应的颜色
                    if (total_income.contains("-")) {
                        mTvTotalIncome.setTextColor(getResources().getColor(R.color.down_green));
                    } else {
                        mTvTotalIncome.setTextColor(getResources().getColor(R.color.up_red));
                    }
                    if (today_income.contains("-")) {
                        mTvTodayIncome.setTextColor(getResources().getColor(R.color.down_green));
                    } else {
                        mTvTodayIncome.setTextColor(getResources().getColor(R.color.up_red));
                    }
                }
                // A NullPointerException thrown above, such as contains on a null balance string,
                // skips this call and goes to the catch below.
                refreshComplete();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 下拉刷新停止
     */
    public void refreshComplete() {
        // Both pull directions are ended, then the label shows the current time as HH:mm:ss.
        mRefreshPlTrend.onPullDownRefreshComplete();
        mRefreshPlTrend.onPullUpRefreshComplete();
        mRefreshPlTrend.setLastUpdatedLabel(DateUtils.getDateString("HH:mm:ss"));
    }

    /**
     * 封装折线图数据
     *
     * @param dataList
     * @param indexes
     * @param dates
     */
    private void setLineChartData(ArrayList<NormalPLTrendChildBean> dataList, List<Float> indexes, ArrayList<String> dates) {
        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<Entry> yVals1 = new ArrayList<>();
        ArrayList<Entry> yVals2 = new ArrayList<>();

        // Dates define the x axis; with 5 dates, 3 asset rows and 4 index values, the asset line
        // has 5 points with the last two at 0 and the index line stops after 4.
        for (int i = 0; i < dates.size(); i++) {
            // x轴显示日期
            String date = dates.get(i);
            xVals.add(date);

            // Rows beyond the asset list are drawn as zero so the asset line covers every date.
            if (dataList.size() > i) {
                yVals1.add(new Entry(
                        TextUtils.isEmpty(dataList.get(i).getRatio()) ? 0 :
                                Float.parseFloat(dataList.get(i).getRatio())
                        , i));
            } else {
                yVals1.add(new Entry(0, i));
            }
            // Missing index values are simply left out, so the index line can end before the last
            // date.
            if (indexes.size() > i) {
                yVals2.add(new Entry(indexes.get(i), i));
            }
        }
        // create a dataset and give it a type
        LineDataSet set1 = new LineDataSet(yVals1, "资产盈亏涨幅");
        // The asset line is blue and the index line orange; both use the same width and small
        // solid circles.
        LineDataSet set2 = new LineDataSet(yVals2, "上证指数涨幅");
        // 设置资产盈亏线条颜色
        set1.setColor(ColorTemplate.rgb("#1b9dee"));

        //设置折点圆圈颜色
        set1.setCircleColor(ColorTemplate.rgb("#1b9dee"));
        //不绘制圆圈中心的空洞
        set1.setDrawCircleHole(false);
        //设置线条宽度
        set1.setLineWidth(1.8f);
        //设置折点圆圈大小
        set1.setCircleRadius(1f);
        //设置折点上面的文字大小
        set1.setValueTextSize(0);

        // 设置上证指数线条颜色
        set2.setColor(ColorTemplate.rgb("#fd9831"));
        //设置折点圆圈颜色
        set2.setCircleColor(ColorTemplate.rgb("#fd9831"));
        //不绘制圆圈中心的空洞
        set2.setDrawCircleHole(false);
        //设置线条宽度
        set2.setLineWidth(1.8f);
        //设置折点圆圈大小
        set2.setCircleRadius(1f);
        //设置折点上面的文字大小
        set2.setValueTextSize(0);

        //添加两条线
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        dataSets.add(set2);

        // create a data object with the datasets
        LineData data = new LineData(xVals, dataSets);
        //设置数据
        mLineChart.setData(data);
        //添加动画
        mLineChart.animateXY(1400, 1400);
    }

}
