/*
 * Shows a stock's money-flow panel: a chart and four labels of big and small in and out
 * percentages, a bar chart of net volume per order class, and a line of daily main net inflow with
 * its running total. The fragment implements MoneyMapView. initObject creates and subscribes a
 * MoneyMapPresenter, and initData and onRefresh ask it to fetch. The presenter then calls
 * showMoneyFlowData and showLargeData back with the results. initViews computes the chart geometry
 * from the screen width and resets every view to placeholders, while the lifecycle hooks forward
 * resume, pause, release and unsubscribe to the presenter. HK and GGT stocks use three order
 * classes and all others use four.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.money;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.quotation.bases.HQWebFragmentActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.BaseStockInfoFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.money.MoneyMapContract.MoneyMapView;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.money.bean.LargeOrderBean;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.money.bean.MoneyBean;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.money.views.HoldBrokenLineView;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.money.views.HoldBrokenLineView.HoldPointData;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.money.views.MoneyFlowChartView;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.money.views.RectDirectionView;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.money.views.RectDirectionView.RectChartData;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;
import com.jalvirex.skin.utils.SkinPreferencesUtils;

import java.util.ArrayList;

public class MoneyMapFragment extends BaseStockInfoFragment implements MoneyMapView {

    private MoneyMapPresenter mapPresenter;

    //资金地图
    private MoneyFlowChartView mMapView;
    private TextView mBigInTv, mSmallInTv, mBigOutTv, mSmallOutTv;

    //大单净量
    private RectDirectionView mLargeRectView;
    /**
     * Zero-valued bars built by makeLargeDefaultData inside initViews; cleanLargeViewData shows
     * them, so they must exist before cleanAllViewData runs.
     */
    private ArrayList<RectChartData> mRectNoDataList;

    //五日主力净量
    private HoldBrokenLineView mHoldLineView;

    private TextView mFiveMoneyIn;

    //资金流向描述
    private View mMoneyFlowDes;

    /**
     * Read from skin resources in initViews and zero before that; they colour the five-day total
     * by its sign.
     */
    private int mUpColor, mDownColor, mDefaultColor;

    /**
     * Only stores the bean in the inherited basicStockBean field; layout and data work start later
     * through the base class's lifecycle calls.
     */
    public static MoneyMapFragment newInstance(BasicStockBean bean){
        MoneyMapFragment moneyMapFragment = new MoneyMapFragment();
        moneyMapFragment.basicStockBean = bean;
        return moneyMapFragment;
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_info_money_map;
    }

    @Override
    protected void findViews() {
        mMapView = (MoneyFlowChartView) findViewById(R.id.fragment_info_money_map_chart);
        mBigInTv = (TextView) findViewById(R.id.fragment_info_money_map_big_in_tv);
        mSmallInTv = (TextView) findViewById(R.id.fragment_info_money_map_small_in_tv);
        mBigOutTv = (TextView) findViewById(R.id.fragment_info_money_map_big_out_tv);
        mSmallOutTv = (TextView) findViewById(R.id.fragment_info_money_map_small_out_tv);

        mLargeRectView = (RectDirectionView) findViewById(R.id.fragment_info_money_map_rect);

        mHoldLineView = (HoldBrokenLineView) findViewById(R.id.fragment_info_money_map_hold_line);
        mFiveMoneyIn = (TextView) findViewById(R.id.fragment_info_money_map_hold_in_tv);

        mMoneyFlowDes = findViewById(R.id.fragment_info_money_flow_ll);

    }

    @Override
    protected void setListeners() {

        // The description area opens a help web page whose theme matches the current skin and
        // whose text matches the market group.
        if(mMoneyFlowDes != null){
            mMoneyFlowDes.setOnClickListener(v -> {
                if(mActivity != null){

                    String currentTheme = SkinPreferencesUtils.getSkinKayName(mActivity);
                    String appName ;
                    // "night".equals tolerates a null skin key, and any key other than "night"
                    // falls back to "red_theme".
                    if("night".equals(currentTheme)){
                        appName = "black_theme";
                    }else{
                        appName = "red_theme";
                    }

                    String urlKey ;
                    if(isHK || isGGT){
                        urlKey = "MONEY_CHART_MAP_HK_DESCRIPTION";
                    }else {
                        urlKey = "MONEY_CHART_MAP_SH_SZ_DESCRIPTION";
                    }

                    String hkJumpUrl = QuotationConfigUtils.getConfigValue(urlKey);
                    // The theme parameter is appended by plain concatenation, so the configured
                    // URL must already end with a query separator for the result to be a valid
                    // query.
                    String moneyDes = hkJumpUrl+"themeType="+appName;
                    Intent intent = new Intent(mActivity, HQWebFragmentActivity.class);
                    intent.putExtra("url", moneyDes);
                    intent.putExtra("title", "资金流向功能说明");
                    // NEW_TASK is set so the start also works when mActivity is not an Activity
                    // task context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mActivity.startActivity(intent);
                }
            });
        }

    }

    @Override
    public void initObject() {
        super.initObject();
        // The presenter is created and subscribed only once, but init runs on every call; init
        // only fills missing members, so repeating it adds no second timer observer.
        if(mapPresenter == null){
            mapPresenter = new MoneyMapPresenter();
            mapPresenter.subscriber(this);
        }
        mapPresenter.init();
    }

    @Override
    protected void initData() {
        if(mapPresenter != null){
            mapPresenter.getMoneyMapData();
        }
    }

    @Override
    public void onRefresh() {
        // Fetches only once the view has been created, so a refresh that arrives earlier does
        // nothing instead of rendering into missing views.
        if(isOnCreateView()){
            initData();
        }
    }

    @Override
    protected void initViews() {
        if(mActivity != null){
            //颜色值初始化
            mUpColor = SkinCompatResources.getInstance().getColor(R.color.tk_hq_money_map_theme_main_red);
            mDownColor = SkinCompatResources.getInstance().getColor(R.color.tk_hq_money_map_theme_main_green);
            mDefaultColor = SkinCompatResources.getInstance().getColor(R.color.tk_hq_common_1_color);


            //尺寸初始化  占额间距 || 5日主力净量曲线指示点生成
            float realScreenW = ScreenUtils.getPortraitScreenWidth(mActivity);
            // Usable width is the screen width minus a 15dp margin on each side; for example, a
            // 1080px screen at density 3 gives 1080 - 2*45 = 990px, and each bar is 30dp = 90px.
            float chartTotalWith = realScreenW - ScreenUtils.dp2px(mActivity, 15) * 2;
            float rectChartW = ScreenUtils.dp2px(mActivity, 30);

            if(mLargeRectView != null){
                float sideSpaceW ;
                float rectSpaceW;
                if(isGGT || isHK){
                    //3个矩形
                    sideSpaceW = chartTotalWith * 0.12f;
                    rectSpaceW = (chartTotalWith - 2 * sideSpaceW - 3 * rectChartW) / 2.0f;
                    mLargeRectView.initRectLocationData(3, sideSpaceW, rectSpaceW, rectChartW);
                    makeLargeDefaultData(true);

                }else{
                    //4个矩形
                    sideSpaceW = chartTotalWith * 0.08f;
                    rectSpaceW = (chartTotalWith - 2 * sideSpaceW - 4 * rectChartW) / 3.0f;
                    mLargeRectView.initRectLocationData(4, sideSpaceW, rectSpaceW, rectChartW);
                    makeLargeDefaultData(false);
                }
            }

            if(mHoldLineView != null){
                //5日主力净量点曲线生成规则
                float sideSapceW = chartTotalWith * 0.08f + rectChartW / 2.0f;
                float middleSpaceW = (chartTotalWith - 2 * sideSapceW) / 4.0f;
                mHoldLineView.initPointLocationData(sideSapceW, middleSpaceW);
            }


            //初始化view显示
            cleanAllViewData();

        }
    }

    //大单净量无值时，矩形图默认数据
    private void makeLargeDefaultData(boolean isHKOrGGT){
        mRectNoDataList = new ArrayList<>();
        if(isHKOrGGT){
            makeData("净大单", 0, 0, mRectNoDataList, 0);
            makeData("净中单", 0, 0, mRectNoDataList, 0);
            makeData("净小单", 0, 0, mRectNoDataList, 0);
        }else{
            makeData("净超大单", 0, 0, mRectNoDataList, 0);
            makeData("净大单", 0, 0, mRectNoDataList, 0);
            makeData("净中单", 0, 0, mRectNoDataList, 0);
            makeData("净小单", 0, 0, mRectNoDataList, 0);
        }
    }

    @Override
    public void showMoneyFlowData(Object data) {
        // The data is cast unchecked to a MoneyBean list; the last element is taken as the current
        // day, and an empty list leaves the views as they were.
        if(data != null){
            ArrayList<MoneyBean> oldDataList = (ArrayList<MoneyBean>) data;
            int dataSize = oldDataList.size();

            if(dataSize > 0){
                //当日数据
                MoneyBean currentBean = oldDataList.get(dataSize - 1);
                showFlowData(currentBean);

                //5日数据
                ArrayList<HoldPointData> holdPointList = new ArrayList<>();

                //找最大值
                double tempMaxValue = 0;
                for (int i = 0; i < dataSize; i++) {
                    MoneyBean bean = oldDataList.get(i);
                    double jlr = bean.getBigIn() - bean.getBigOut();
                    if(Math.abs(jlr) > tempMaxValue){
                        tempMaxValue = Math.abs(jlr);
                    }
                }
                //最大值解析
                String maxStr = NumberUtils.format(tempMaxValue, 2, true);
                float maxValue = NumberUtils.parseFloat(maxStr);
                //5日累计净流入
                double fiveMoneyIn = 0;

                for (int i = 0; i < dataSize; i++) {
                    HoldPointData holdPoint = new HoldPointData();
                    MoneyBean bean = oldDataList.get(i);

                    String dateStr = bean.getDate();
                    // Only 8-character dates are used, shown as characters 4–6 and 6–8 joined by
                    // "-"; any other entry adds neither a point nor anything to the total.
                    if(dateStr != null && !"".equals(dateStr) && dateStr.length() == 8){
                        holdPoint.setDate(dateStr.substring(4, 6) + "-" + dateStr.substring(6, 8));

                        double jlr = bean.getBigIn() - bean.getBigOut();
                        fiveMoneyIn = fiveMoneyIn + jlr;

                        String jlrStr = NumberUtils.format(jlr, 2, true);
                        float jlrValue = NumberUtils.parseFloat(jlrStr);

                        holdPoint.setValue(NumberUtils.formatMoneyFlowStr(jlr));
                        // A zero maximum means every net is zero, so the percentage is forced to 0
                        // rather than dividing by zero.
                        holdPoint.setPercentage(maxValue == 0f ? 0f : Math.abs(jlrValue) / maxValue);
                        holdPoint.setDirection(jlrValue == 0f ? 0 : (jlrValue > 0f) ? 1 : -1);

                        holdPointList.add(holdPoint);
                    }
                }

                if(mHoldLineView != null){
                    mHoldLineView.setPointDataList(holdPointList);
                }
                if(mFiveMoneyIn != null){
                    // The sign of the summed net picks red, green or the default colour; the
                    // displayed amount is the sum times 10000 passed through formatMoneyFlowStr,
                    // and an exact zero shows "0.00元".
                    mFiveMoneyIn.setTextColor(fiveMoneyIn > 0 ? mUpColor : (fiveMoneyIn < 0 ? mDownColor : mDefaultColor));
                    mFiveMoneyIn.setText(fiveMoneyIn == 0 ? "0.00元" : NumberUtils.formatMoneyFlowStr(fiveMoneyIn * 10000)+"元");
                }
            }
        }
    }

    /**
     * Each label shows its percentage formatted to two decimals, and an exact zero shows "0.00%";
     * the chart receives the parsed formatted values, so it matches the labels.
     */
    private void showFlowData(MoneyBean moneyBean){
        if(moneyBean != null){

            String bigInStr = NumberUtils.format(moneyBean.getBigInPercent(), 2, true);
            String midInStr = NumberUtils.format(moneyBean.getSmallInPercent(), 2, true);
            String bigOutStr = NumberUtils.format(moneyBean.getBigOutPercent(), 2, true);
            String midOutStr = NumberUtils.format(moneyBean.getSmallOutPercent(), 2, true);

            if(mBigInTv != null){
                mBigInTv.setText((moneyBean.getBigInPercent() == 0) ? "0.00%" : bigInStr+"%");
            }

            if(mSmallInTv != null){
                mSmallInTv.setText((moneyBean.getSmallInPercent() == 0) ? "0.00%" : midInStr+"%");
            }

            if(mBigOutTv != null){
                mBigOutTv.setText((moneyBean.getBigOutPercent() == 0) ? "0.00%" : bigOutStr+"%");
            }

            if(mSmallOutTv != null){
                mSmallOutTv.setText((moneyBean.getSmallOutPercent() == 0) ? "0.00%" : midOutStr+"%");
            }

            if(mMapView != null){
                mMapView.setChartMapData(NumberUtils.parseFloat(bigInStr), NumberUtils.parseFloat(midInStr),
                        NumberUtils.parseFloat(bigOutStr), NumberUtils.parseFloat(midOutStr));
            }
        }
    }

    @Override
    public void showLargeData(Object data) {
        // Anything that is not a LargeOrderBean, including null, is ignored and the bars keep
        // their previous contents.
        if(data instanceof LargeOrderBean){
            LargeOrderBean dataBean = (LargeOrderBean) data;
            ArrayList<RectChartData> tempRectDataList = new ArrayList<>();

            int superDealNum = 0 ;
            int maxDealNum = 0;
            int middleDealNum = 0;
            int smallDealNum = 0;

            int maxValue = 0;
            if(!isHK && !isGGT){
                //非港股
                superDealNum = Math.abs(dataBean.getSuperDeal());
                maxDealNum = Math.abs(dataBean.getMaxDeal());
                middleDealNum = Math.abs(dataBean.getMiddleDeal());
                smallDealNum = Math.abs(dataBean.getSmallDeal());

                //比出来的值用来以此计算矩形间的比例长短展示
                maxValue = calMaxData(superDealNum, maxDealNum);
                maxValue = calMaxData(maxValue, middleDealNum);
                maxValue = calMaxData(maxValue, smallDealNum);

                makeData("净超大单", dataBean.getSuperDeal(), maxValue, tempRectDataList, superDealNum);
                makeData("净大单", dataBean.getMaxDeal(), maxValue, tempRectDataList, maxDealNum);
                makeData("净中单", dataBean.getMiddleDeal(), maxValue, tempRectDataList, middleDealNum);
                makeData("净小单", dataBean.getSmallDeal(), maxValue, tempRectDataList, smallDealNum);
            }else{
                //港股
                maxDealNum = Math.abs(dataBean.getMaxDeal());
                middleDealNum = Math.abs(dataBean.getMiddleDeal());
                smallDealNum = Math.abs(dataBean.getSmallDeal());

                maxValue = calMaxData(maxDealNum, middleDealNum);
                maxValue = calMaxData(maxValue, smallDealNum);

                makeData("净大单", dataBean.getMaxDeal(), maxValue, tempRectDataList, maxDealNum);
                makeData("净中单", dataBean.getMiddleDeal(), maxValue, tempRectDataList, middleDealNum);
                makeData("净小单", dataBean.getSmallDeal(), maxValue, tempRectDataList, smallDealNum);
            }

            if(mLargeRectView != null){
                mLargeRectView.setRectChartDatas(tempRectDataList);
            }
        }
    }

    @Override
    public void showNoLargeData() {
        //目前数据无异常处理机制，不处理
    }

    //大单净量数据转换
    private void makeData(String bottomValue, int realValue, int maxValue, ArrayList<RectChartData> rectDataList, int value){
        RectChartData rectChartData = new RectChartData();
        rectChartData.setBottomValue(bottomValue);
        rectChartData.setValue(NumberUtils.formatToChineseTurnover(realValue));
        rectChartData.setDirection(Integer.compare(realValue, 0));
        rectChartData.setPercentage(maxValue == 0 ? 0f : (value * 1.0f / maxValue));

        rectDataList.add(rectChartData);
    }

    // 比出最大数值
    private int calMaxData(int num1, int num2){
        return num1 > num2 ? num1 : num2;
    }

    //如无数据时，清除相关view数据
    private void cleanAllViewData(){
        cleanMapViewData();
        cleanHoldViewData();
        cleanLargeViewData();
    }

    private void cleanLargeViewData(){
        if(mLargeRectView != null){
            mLargeRectView.setRectChartDatas(mRectNoDataList);
        }
    }

    private void cleanHoldViewData(){
        if(mHoldLineView != null){
            mHoldLineView.setPointDataList(null);
        }

        if( mFiveMoneyIn != null){
            mFiveMoneyIn.setTextColor(mDefaultColor);
            mFiveMoneyIn.setText("0.00元");
        }
    }

    private void cleanMapViewData(){
        if(mMapView != null){
            mMapView.resetChartMapData();
        }

        if(mBigInTv != null){
            mBigInTv.setText("--");
        }

        if(mSmallInTv != null){
            mSmallInTv.setText("--");
        }

        if(mBigOutTv != null){
            mBigOutTv.setText("--");
        }

        if(mSmallOutTv != null){
            mSmallOutTv.setText("--");
        }
    }

    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
        if(mapPresenter != null){
            mapPresenter.onResume();
        }
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
        if(mapPresenter != null){
            mapPresenter.onPause();
        }
    }

    @Override
    public void fragmentOnRelease() {
        // Destroys the presenter's timer; a later resume starts nothing until init builds a new
        // one.
        super.fragmentOnRelease();
        if(mapPresenter != null){
            mapPresenter.release();
        }
    }

    @Override
    public void onDestroy() {
        // The view is detached from the presenter before the base teardown runs.
        if(mapPresenter != null){
            mapPresenter.unSubscribe();
        }
        super.onDestroy();
    }

    @Override
    public String getStockMarket() {
        return mMarket;
    }

    @Override
    public String getStockCode() {
        return mCode;
    }

    @Override
    public String getStockType() {
        return mType;
    }
}
