/*
 * Builds a side-by-side chart of several stocks. It turns the OptionalBean list into indexed
 * "market:type:code:name" keys and requests one contrast line per stock through
 * StockContrastChartImpl. Each result is passed on to six child period fragments and to the host
 * StockContrastResultActiivity. showFragment switches the children in one shared container, with
 * currentIndex and showingFragment tracking the visible one. Cross-line callbacks swap the summary
 * legend grid for a per-point grid, and hideLine/showLine pass line visibility to every holder.
 * initData needs mHisBeans from newInstance or findViews, and initViews needs the adapters from
 * initObject and instruBeens from initData.
 */
package com.jalvirex.android.quotation.taskdetails.activitys.constract.contrastchartfragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.thinkive.framework.compatible.TKFragment;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.quotation.taskdetails.activitys.constract.activitys.StockContrastResultActiivity;
import com.jalvirex.android.quotation.taskdetails.activitys.constract.adapters.ContrastInstructionAdapter;
import com.jalvirex.android.quotation.taskdetails.activitys.constract.adapters.ContrastInstructionRealAdapter;
import com.jalvirex.android.quotation.taskdetails.activitys.constract.controller.ContrastChartFragmentController;
import com.jalvirex.android.quotation.taskdetails.activitys.constract.module.StockContrastChartImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.BaseStockDetailFragment;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.android.view.quotationchartviews.bean.ContrastChartBean;
import com.jalvirex.android.view.quotationchartviews.bean.ContrastInstrBean;
import com.jalvirex.android.view.quotationchartviews.bean.ContrastLineBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Turns off Android lint's ValidFragment check for this class, whose list is handed over by
 * newInstance through a field as well as through the arguments.
 */
@SuppressLint("ValidFragment")
public class ContrastChartFragment extends BaseStockDetailFragment {

    /**
     * Stocks being compared. Their positions are the indexes used everywhere else: mContrastMap
     * keys, legend color slots, the finalIndex passed to children, and the postion argument of
     * hideLine/showLine.
     */
    private ArrayList<OptionalBean> mHisBeans;

    /**
     * Loads the contrast lines. It is set to the year data type once in initObject and dropped in
     * onDestroy.
     */
    private StockContrastChartImpl mChartImpl;

    private ContrastChartFragmentController mController;

    /**
     * The six child fragments in fixed order: today, five-day, month, quarter, half-year, year.
     * initViews pairs drRb with index 0 and wrRb with index 1.
     */
    private ArrayList<BasContrastFragment> fragments;
    /**
     * 当前显示的fragment的索引值 默认为-1
     */
    private int currentIndex = -1;

    private RadioGroup mRadioGroup;
    private GridView mGridView;
    private GridView mRealGridView;
    private ContrastInstructionAdapter mInstructionAdapter;
    private ContrastInstructionRealAdapter mRealInstructionAdapter;

    /**
     * Legend entries, one per stock, with position colors. setInstructionData replaces the list
     * with one from the showing child.
     */
    private ArrayList<ContrastInstrBean> instruBeens;

    /**
     * Bean from the latest success callback. Once every request has answered, it holds the
     * reordered combined lines.
     */
    private ContrastChartBean chartBean;

    private StockContrastResultActiivity resultActiivity;

    /**
     * The child last shown by showFragment. setInstructionData accepts data only from this child.
     */
    private BasContrastFragment showingFragment;

    /**
     * Legend item views keyed by "market:code" and filled in findViews. hideLine/showLine toggle
     * their visibility.
     */
    private HashMap<String, View> itemViewMap = new HashMap<>();

    /**
     * 是否需要刷新fragment
     */
    private boolean isNeedRefreshFragment = false;

    /**
     * Maps position to "market:type:code:name". getAllChartData splits each value on ':', so a
     * name that itself contains ':' reaches the loader cut at its first colon.
     */
    private LinkedHashMap<Integer, String> mContrastMap;

    /**
     * Caches the color for each market+code key (joined with no separator), so a color is fixed at
     * its first lookup even if instruBeens is replaced later.
     */
    HashMap<String, Integer> colorMap = new HashMap<>();

    private TextView lineCallBackTimeTV;

    /**
     * 十字线回调时用于显示日期的线的key
     */
    private String firstHaveDatesCode;

    /**
     * The list is held by reference in a field. An instance the system rebuilds starts with
     * mHisBeans null, and findViews takes it back from the "lists" of the arguments.
     */
    public static ContrastChartFragment newInstance(ArrayList<OptionalBean> hisBeans) {
        ContrastChartFragment instance = new ContrastChartFragment();
        instance.mHisBeans = hisBeans;
        return instance;
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_chartcontrast_layout;
    }

    /**
     * 解析数据转化成数据
     */
    private void analysisData() {
        // Keys are list positions, so a repeated call overwrites entries in place. Entries at
        // positions beyond the current list size are kept.
        if (mHisBeans != null) {
            if (mContrastMap == null) {
                mContrastMap = new LinkedHashMap<>();
            }
            for (int i = 0; i < mHisBeans.size(); i++) {
                OptionalBean bean = mHisBeans.get(i);
                mContrastMap.put(i, bean.getMarket() + ":" + bean.getType() + ":" + bean.getCode() + ":" + bean.getName());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the adapters, the loader and the child list when the fragment is destroyed.
        mInstructionAdapter = null;
        mRealInstructionAdapter = null;
        mChartImpl = null;
        fragments = null;
    }

    @Override
    public void initObject() {
        super.initObject();
        // Assumes the host activity is a StockContrastResultActiivity. The later null checks on
        // resultActiivity cover only the case where it is null.
        resultActiivity = (StockContrastResultActiivity) getActivity();
        mInstructionAdapter = new ContrastInstructionAdapter(resultActiivity);
        mRealInstructionAdapter = new ContrastInstructionRealAdapter(resultActiivity);
        mChartImpl = new StockContrastChartImpl();
        mChartImpl.setChartDataType(StockContrastChartImpl.CHART_DATA_YEAR_TYPE);
        mController = new ContrastChartFragmentController(this);
        fragments = new ArrayList<>();
        // Every child gets this fragment as its parent, plus mHisBeans as it stands right now and
        // the same arguments.
        TodayContrastChartFragment mTodayFragment = TodayContrastChartFragment.newInstance(this, mHisBeans, getArguments());
        fragments.add(mTodayFragment);
        FiveContrastChartFragment mFiveFragment = FiveContrastChartFragment.newInstance(this, mHisBeans, getArguments());
        fragments.add(mFiveFragment);
        MonthContrastChartFragment mMonthFragment = MonthContrastChartFragment.newInstance(this, mHisBeans, getArguments());
        fragments.add(mMonthFragment);
        QuarterContrastChartFragment mQuarterFragment = QuarterContrastChartFragment.newInstance(this, mHisBeans, getArguments());
        fragments.add(mQuarterFragment);
        HalfYearContrastChartFragment mHalfYearFragment = HalfYearContrastChartFragment.newInstance(this, mHisBeans, getArguments());
        fragments.add(mHalfYearFragment);
        YearContrastChartFragment mYearFragment = YearContrastChartFragment.newInstance(this, mHisBeans, getArguments());
        fragments.add(mYearFragment);

        //将之前的参数设置给所有的fragment
        for (BaseStockDetailFragment f : fragments) {
            // The children's arguments are set again here, after each newInstance was already
            // given getArguments().
            f.setArguments(getArguments());
        }

    }

    @Override
    public String getFragmentName() {
        return null;
    }

    @Override
    public void findViews() {
        mRadioGroup = (RadioGroup) findViewById(R.id.fragment_chart_contrast_rg);
        mGridView = (GridView) findViewById(R.id.chart_container_fragment_gridView);
        mRealGridView = (GridView) findViewById(R.id.chart_container_fragment_gridView1);
        lineCallBackTimeTV = (TextView) findViewById(R.id.contrast_line_callback_timetv);
        // A rebuilt instance has no list in its field, so the list is read back from the "lists"
        // entry of the arguments.
        if (mHisBeans == null) {
            mHisBeans = getArguments().getParcelableArrayList("lists");
        }
        if (mHisBeans != null) {
            for (int i = 0; i < mHisBeans.size(); i++) {
                OptionalBean bean = mHisBeans.get(i);
                // Inflates one instruction item per stock. Two stocks with the same market and
                // code share one key, so the later view replaces the earlier.
                View childItem = LayoutInflater.from(getActivity()).inflate(R.layout.item_contrast_instruction, null);
                itemViewMap.put(bean.getMarket() + ":" + bean.getCode(), childItem);
            }
        }
    }

    @Override
    protected void setListeners() {
        // All six period buttons are registered under one code and the legend grid under another.
        // ContrastChartFragmentController handles the events.
        mController.register(7974913, (RadioButton) mRadioGroup.findViewById(R.id.fragment_chart_contrast_drRb));
        mController.register(7974913, (RadioButton) mRadioGroup.findViewById(R.id.fragment_chart_contrast_wrRb));
        mController.register(7974913, (RadioButton) mRadioGroup.findViewById(R.id.fragment_chart_contrast_ydRb));
        mController.register(7974913, (RadioButton) mRadioGroup.findViewById(R.id.fragment_chart_contrast_jdRb));
        mController.register(7974913, (RadioButton) mRadioGroup.findViewById(R.id.fragment_chart_contrast_bnRb));
        mController.register(7974913, (RadioButton) mRadioGroup.findViewById(R.id.fragment_chart_contrast_ynRb));
        mController.register(7974916, mGridView);

    }

    /**
     * 隐藏当前显示的fragment的页面
     * 显示指定的角标的fragment的页面
     * 显示的fragment集合
     *
     * @param showIndex
     */
    public void showFragment(int showIndex) {
        // When the index changes, the old child is hidden and marked unchosen, the target is added
        // if needed, shown and marked chosen, and its fragmentOnResume is called. On the first
        // call currentIndex is -1, so the target itself is hidden and then shown again in the same
        // transaction.
        FragmentTransaction trx = mActivity.getSupportFragmentManager()
                .beginTransaction();
        // 如果获取到的currentIndex中的小标和当前选中的不同时
        // 不管是不是第一次显示都需要隐藏
        if (currentIndex != showIndex) {
            if (!isNeedRefreshFragment) {
                // 隐藏当前的fragment
                trx.hide(fragments.get(currentIndex != -1 ? currentIndex : showIndex));
                fragments.get(currentIndex != -1 ? currentIndex : showIndex).setChoose(false);
                // 如果需要显示的fragment页面没有被添加过的话
                if (!fragments.get(showIndex).isAdded()) {
                    // All children share this container view, so switching only hides and shows
                    // them; a child is added just once.
                    trx.add(R.id.chart_container_fragment_chartViewRoot,
                            fragments.get(showIndex));
                    // 显示当前点击的fragment
                    trx.show(fragments.get(showIndex));
                    trx.commit();
                } else {
                    // 如果已经被fragment添加过的话
                    // 直接显示当前点击的fragment即可
                    trx.show(fragments.get(showIndex));
                    trx.commit();
                }
                showingFragment = fragments.get(showIndex);
                showingFragment.setChoose(true);
                // Called directly after commit(), which only schedules the transaction; the resume
                // hook does not wait for the child to become visible.
                fragments.get(showIndex).fragmentOnResume();
            }
        } else {
            //如果当前要显示的fragment已经显示过了，且fragment有数据则不需要刷新。否则需要刷新
            if (fragments.get(showIndex).isHaveShow() && !fragments.get(showIndex).isHaveData()) {
                // Selecting the current period again reloads it only when the child has been shown
                // before and still has no data.
                fragments.get(showIndex).onRefresh();
            }
        }
        // 当前的index赋值为显示的index
        currentIndex = showIndex;
    }

    /**
     * 1.获取列表的数据
     * 2.设置数据到每个fragment上面
     */
    private void getAllChartData() {
        // Each request index starts false and becomes true when its callback returns, whether it
        // succeeded or failed. Everything has answered once no false is left. The all-done branch
        // lives only in successCallBack, so it runs when the last callback to arrive is a success.
        final Map<Integer, Boolean> isOked = new ArrayMap<>();
        for (int i = 0; i < mContrastMap.size(); i++) {
            isOked.put(i, false);
            final int finalIndex = i;
            // Parts are market, type, code, name. The loader takes them as market, code, type,
            // name, hence the order 0, 2, 1, 3.
            String[] infos = mContrastMap.get(i).split(":");
            mChartImpl.addOneContrastLine(infos[0], infos[2], infos[1], infos[3], new ICallBack() {
                @Override
                public void successCallBack(Object obj) {
                    // Every success replaces chartBean. The lines are read below by "market:code"
                    // keys, and each line's color comes from its position in the legend.
                    chartBean = (ContrastChartBean) obj;
                    setDataColor(chartBean);
                    isOked.put(finalIndex, true);
                    if (!isOked.containsValue(false)) {
                        //表示全部请求完毕
                        LinkedHashMap<String, ContrastLineBean> lineMap = chartBean.getLines();
                        // Answers can arrive in any order, so the lines are rebuilt in mHisBeans
                        // order. For example, with stocks A then B, if B answers first the lines
                        // are {B, A}; after this step they are {A, B}. A stock with no line gets a
                        // null value under its key.
                        LinkedHashMap<String, ContrastLineBean> tempMap = new LinkedHashMap<>(); //用来重新排序
                        for (OptionalBean bean : mHisBeans) {
                            String mk = bean.getMarket() + ":" + bean.getCode();
                            tempMap.put(mk, lineMap.get(mk));
                        }
                        // The same map instance is cleared and refilled instead of being replaced,
                        // so anyone holding chartBean.getLines() sees the new order.
                        lineMap.clear();
                        lineMap.putAll(tempMap);//将新的数据集合放入进去
                        // The combined date axis is replaced by the datas of the first stock in
                        // mHisBeans.
                        OptionalBean firstHistoryBean = mHisBeans.get(0);
                        ContrastLineBean firstChartLineBean = lineMap.get(firstHistoryBean.getMarket() + ":" + firstHistoryBean.getCode());
                        chartBean.getDates().clear();
                        chartBean.getDates().addAll(firstChartLineBean.getDatas());
                        for (BasContrastFragment f : fragments) {
                            f.getAllSuccess(chartBean);
                        }
                        if (resultActiivity != null) {
                            resultActiivity.getAllSuccessCall(chartBean);
                        }
                    } else {
                        // Partial progress: children get the request index together with the bean
                        // built so far.
                        for (BasContrastFragment f : fragments) {
                            f.getOneSuccess(finalIndex, chartBean);
                        }
                        if (resultActiivity != null) {
                            resultActiivity.getOneSuccess();
                        }
                    }
                }

                @Override
                public void failCallBack(String errorCode, String errorInfo) {
                    // A failure also marks its index done, so it never holds up the all-done
                    // check. Children are told which index failed and why.
                    isOked.put(finalIndex, true);
                    for (BasContrastFragment f : fragments) {
                        f.getOneFaild(finalIndex, errorCode, errorInfo);
                    }
                    if (resultActiivity != null) {
                        resultActiivity.getOneFaild();
                    }
                }
            });
        }
    }

    @Override
    protected void initData() {
        // 初始化请求数据
        initInstructionData();
        analysisData();
        getAllChartData();
    }

    /**
     * 初始化指示数据
     */
    private void initInstructionData() {
        // Colors go by position: indexes 0 to 4 take the five configured line colors, and any
        // later stock stays black. Each entry starts with the value "0.00%".
        instruBeens = new ArrayList<>();
        for (int i = 0; i < mHisBeans.size(); i++) {
            ContrastInstrBean bean = new ContrastInstrBean();
            bean.setName(mHisBeans.get(i).getName());
            bean.setCode(mHisBeans.get(i).getCode());
            bean.setType(mHisBeans.get(i).getType());
            bean.setMarket(mHisBeans.get(i).getMarket());
            int color = Color.BLACK;
            switch (i) {
                case 0:
                    color = getResources().getColor(R.color.contrast_line1_color);
                    break;
                case 1:
                    color = getResources().getColor(R.color.contrast_line2_color);
                    break;
                case 2:
                    color = getResources().getColor(R.color.contrast_line3_color);
                    break;
                case 3:
                    color = getResources().getColor(R.color.contrast_line4_color);
                    break;
                case 4:
                    color = getResources().getColor(R.color.contrast_line5_color);
                    break;
                default:
                    break;
            }
            bean.setColor(color);
            bean.setValue("0.00%");
            instruBeens.add(bean);
        }
    }

    public ContrastChartBean getChartBean() {
        return chartBean;
    }

    @Override
    protected void initViews() {
        // The legend adapter gets the colored entries. The per-point adapter stays empty until a
        // cross-line callback calls showData.
        mGridView.setAdapter(mInstructionAdapter);
        mRealGridView.setAdapter(mRealInstructionAdapter);
        mInstructionAdapter.setData(instruBeens);
        // When the host reports isHaveHK, the today button is hidden and the five-day child (index
        // 1) is shown first. Otherwise the fragment starts on today (index 0).
        if (resultActiivity != null && resultActiivity.isHaveHK()) {
            mRadioGroup.findViewById(R.id.fragment_chart_contrast_drRb).setVisibility(View.GONE);
            mRadioGroup.check(R.id.fragment_chart_contrast_wrRb);
            showFragment(1);
        } else {
            mRadioGroup.check(R.id.fragment_chart_contrast_drRb);
            showFragment(0);
        }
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
    public void onRefresh() {
    }

    /**
     * For today's data, the text shows the raw value at index from the first visible line. For
     * other periods, the line in firstHaveDatesCode keeps supplying the date while it stays
     * visible. When it is hidden, the first visible line whose value at index is not "00000000"
     * takes over. If no line qualifies, the key is cleared, the text is hidden and set to "--",
     * and the grids are not swapped.
     */
    public void showCrossLineCallBack(ContrastChartBean bean, int index, boolean isToday) {
        if (mGridView != null && mRealGridView != null && lineCallBackTimeTV != null) {
            try {
                if (isToday) {
                    //表示是当天的数据
                    Set<String> keySet = bean.getLines().keySet();
                    for (String s : keySet) {
                        ContrastLineBean tempLineBean = bean.getLines().get(s);
                        if (tempLineBean.isNeedShow()) {
                            if (lineCallBackTimeTV.getVisibility() == View.GONE) {
                                lineCallBackTimeTV.setVisibility(View.VISIBLE);
                            }
                            lineCallBackTimeTV.setText(bean.getLines().get(s).getDatas().get(index));
                            if (mGridView.getVisibility() == View.VISIBLE) {
                                mGridView.setVisibility(View.GONE);
                            }
                            if (mRealGridView.getVisibility() == View.GONE) {
                                mRealGridView.setVisibility(View.VISIBLE);
                            }
                            break;
                        }
                    }
                } else {
                    //不是当天分时数据，首先需要判断第一个股票是否需要显示
                    //首先判断第一个股票是否需要显示
                    String tempDateCode = null;
                    if (firstHaveDatesCode == null || !bean.getLines().get(firstHaveDatesCode).isNeedShow()) {
                        Set<String> keySet = bean.getLines().keySet();
                        for (String s : keySet) {
                            ContrastLineBean tempLineBean = bean.getLines().get(s);
                            if (tempLineBean.isNeedShow()) {
                                String date = bean.getLines().get(s).getDatas().get(index);
                                if (!"00000000".equals(date)) {
                                    tempDateCode = s;
                                    firstHaveDatesCode = s;
                                    break;
                                }
                            }
                        }
                        if (VerifyUtils.isEmptyStr(tempDateCode)) {
                            firstHaveDatesCode = null;
                            lineCallBackTimeTV.setVisibility(View.GONE);
                        }
                    }
                    if (VerifyUtils.isEmptyStr(firstHaveDatesCode)) {
                        lineCallBackTimeTV.setText("--");
                    } else {
                        ContrastLineBean resultDateBean = bean.getLines().get(firstHaveDatesCode);
                        String date = resultDateBean.getDatas().get(index);
                        if (lineCallBackTimeTV.getVisibility() == View.GONE) {
                            lineCallBackTimeTV.setVisibility(View.VISIBLE);
                        }
                        if (mGridView.getVisibility() == View.VISIBLE) {
                            mGridView.setVisibility(View.GONE);
                        }
                        if (mRealGridView.getVisibility() == View.GONE) {
                            mRealGridView.setVisibility(View.VISIBLE);
                        }
                        // Shows characters 4-5, then "-", then the rest. An eight-character value
                        // "AAAABBCC" becomes "BB-CC".
                        lineCallBackTimeTV.setText(date.substring(4, 6) + "-" + date.substring(6, date.length()));
                    }
                }

                HashMap<String, ContrastLineBean> map = bean.getLines();
                // Runs in both branches: the per-point grid gets every line's value at this index.
                mRealInstructionAdapter.showData(map, index);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Lookup order is the cache, then a case-insensitive match on market+code in instruBeens,
     * which is then cached. An unknown key, or a null instruBeens, returns gray and caches
     * nothing.
     */
    private int getLineColor(String marketCode) {
        if (colorMap.containsKey(marketCode)) {
            return colorMap.get(marketCode);
        } else if (null != instruBeens) {
            for (ContrastInstrBean b : instruBeens) {
                if ((b.getMarket() + b.getCode()).equalsIgnoreCase(marketCode)) {
                    colorMap.put(marketCode, b.getColor());
                    return b.getColor();
                }
            }
        }
        return Color.GRAY;
    }

    /**
     * Colors every line of the bean by its market+code. Lines with no matching legend entry get
     * gray.
     */
    public void setDataColor(ContrastChartBean bean) {
        if (bean != null) {
            Set<String> keys = bean.getLines().keySet();
            for (String k : keys) {
                ContrastLineBean lineBean = bean.getLines().get(k);
                String market = lineBean.getMarket();
                String code = lineBean.getCode();
                lineBean.setLineColor(getLineColor(market + code));
            }
        }
    }

    /**
     * Reverses showCrossLineCallBack: the summary legend comes back, and the per-point grid and
     * date text are hidden.
     */
    public void hideCrossLineCallBack() {
        if (mGridView != null && mRealGridView != null) {
            mGridView.setVisibility(View.VISIBLE);
            mRealGridView.setVisibility(View.GONE);
            lineCallBackTimeTV.setVisibility(View.GONE);
        }
    }

    public void setInstructionData(ArrayList<ContrastInstrBean> beans, TKFragment tkFragment) {
        // Data from a child that is not showing is ignored. The list is stored at once, but the
        // adapter is updated on the UI thread, because children may call this from asynchronous
        // loads.
        if (showingFragment == tkFragment && beans != null && mInstructionAdapter != null) {//避免异步添加数据时出错
            instruBeens = beans;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mInstructionAdapter.setData(instruBeens);
                }
            });
        }
    }

    /**
     * Returns the current list itself, not a copy.
     */
    public ArrayList<ContrastInstrBean> getInstructionData() {
        return instruBeens;
    }

    /**
     * postion is the stock's index in mHisBeans order, used by the children, the activity and the
     * adapter. marketCode is the "market:code" key used for itemViewMap and passed on to the
     * children.
     */
    public void hideLine(int postion, String marketCode) {
        //隐藏所有的fragment中的
        for (BasContrastFragment f : fragments) {
            f.hideLine(postion, marketCode);
        }
        //如果activity不为空，那么隐藏activity中的数据
        if (resultActiivity != null) {
            resultActiivity.hideLine(postion);
        }
        if (mInstructionAdapter != null) {
            mInstructionAdapter.hideLine(postion);
        }
        //设置不显示,直接将View隐藏掉
        if (itemViewMap != null && itemViewMap.containsKey(marketCode)) {
            itemViewMap.get(marketCode).setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors hideLine, making the line visible in every child, in the activity, in the adapter
     * and in its item view.
     */
    public void showLine(int postion, String marketCode) {
        for (BasContrastFragment f : fragments) {
            f.showLine(postion, marketCode);
        }
        //如果activity不为空，那么显示activity中的数据
        if (resultActiivity != null) {
            resultActiivity.showLine(postion);
        }
        if (mInstructionAdapter != null) {
            mInstructionAdapter.showLine(postion);
        }
        //设置显示,直接将View显示出来
        if (itemViewMap != null && itemViewMap.containsKey(marketCode)) {
            itemViewMap.get(marketCode).setVisibility(View.VISIBLE);
        }
    }
}
