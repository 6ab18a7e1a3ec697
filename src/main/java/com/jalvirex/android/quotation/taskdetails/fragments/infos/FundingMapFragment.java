/*
 * Renders a stock's capital flow as a bar chart of each day's net flow and a pie chart that splits
 * the newest day into main and retail inflow and outflow. initObject creates and subscribes a
 * FundingMapPresenter, and initData then asks it for the date read by getQHDate and for the flow
 * list, both asynchronously. The list comes back through showListData into showData, which draws
 * the bars. The pie is shown only when the last record's date equals that date; otherwise the
 * no-pie text is shown. showNoData hides both charts, and the presenter is released and
 * unsubscribed on the fragment's release and destroy.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.FundsBean;
import com.jalvirex.android.quotation.views.info.PieChartView;
import com.jalvirex.android.quotation.views.info.RectChartView;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;
import java.util.List;

public class FundingMapFragment extends BaseStockInfoFragment implements
        FundingMapContract.FundingMapView {

    /**
     * Created and subscribed in initObject; the null checks elsewhere skip all work if initObject
     * has not run yet.
     */
    private FundingMapPresenter mapPresenter;
    private PieChartView pieChartView;

    private RectChartView rectChartView;

    private View moneyInPointView;//主力流入Point

    private View moneyOutPointView;//主力流出Point
    /**
     * Text shown in place of the pie chart when there is no pie to draw.
     */
    private View noPieChartDataView;

    /**
     * Sets the inherited basicStockBean field on a new instance.
     */
    public static  FundingMapFragment newInstance(BasicStockBean basicStockBean) {
        FundingMapFragment fragment = new FundingMapFragment();
        fragment.basicStockBean = basicStockBean;
        return fragment;
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_info_zijin;
    }

    @Override
    protected void findViews() {

        pieChartView = (PieChartView) findViewById(R.id.fragment_info_zijin_chart);
        rectChartView = (RectChartView) findViewById(R.id.fragment_info_zijin_rectchart);
        moneyInPointView = findViewById(R.id.info_zijin_zjlr_img);
        moneyOutPointView = findViewById(R.id.info_zijin_zjlc_img);
        noPieChartDataView = findViewById(R.id.fragment_info_no_zijin_tv);
    }

    @Override
    protected void initViews() {
        // The two legend dots swap colors by this flag: when it is true, inflow is green and
        // outflow red; otherwise inflow is red and outflow green.
        if (QuotationConfigUtils.sPriceChange) {
            moneyInPointView.setBackgroundResource(R.drawable.theme_circle_grad_green);
            moneyOutPointView.setBackgroundResource(R.drawable.theme_circle_grad_red);
        } else {
            moneyInPointView.setBackgroundResource(R.drawable.theme_circle_grad_red);
            moneyOutPointView.setBackgroundResource(R.drawable.theme_circle_grad_green);
        }
    }

    @Override
    public void initObject() {
        // super.initObject runs initBundle before the presenter is set up.
        super.initObject();
        // The presenter is built and subscribed only once, even if initObject runs again; init is
        // still called each time and only fills in services that are null, such as those that
        // release cleared.
        if (null == mapPresenter) {
            mapPresenter = new FundingMapPresenter();
            mapPresenter.subscriber(this);
        }
        mapPresenter.init();


    }

    @Override
    public void showData(final Object listData) {
        super.showData(listData);
        if(null!=mapPresenter){
            // The list is cast unchecked to an ArrayList of FundsBean; an empty list leaves both
            // charts as they are.
            final ArrayList<FundsBean> fundsList = (ArrayList) listData;
            if(fundsList.size()>0){
                // The pie uses only the newest record, which is taken as the last element of the
                // list.
                final FundsBean lastDataBean = fundsList.get(fundsList.size() - 1);
                final String lastData=lastDataBean.getDate();
                // There are three cases: the date already matches, so the pie is drawn now; the
                // date is not loaded yet (empty), so it is fetched and compared again in the
                // callback; or it is loaded but differs, so the no-pie text is shown.
                if(lastData.equalsIgnoreCase(mapPresenter.getQHDate())){
                    calculationShowPieData(lastDataBean);
                }else{
                    if(TextUtils.isEmpty(mapPresenter.getQHDate())){
                        mapPresenter.getFundingMapServerData(new ICallBack() {
                            @Override
                            public void successCallBack(Object obj) {
                                // Compares against the freshly stored date; a failed or empty
                                // fetch shows the no-pie text instead.
                                if(lastData.equalsIgnoreCase(mapPresenter.getQHDate()))
                                    calculationShowPieData(lastDataBean);
                                else
                                    showNoPieChartView();
                            }

                            @Override
                            public void failCallBack(String errorCode, String errorInfo) {
                                showNoPieChartView();
                            }
                        });
                    }else{
                        showNoPieChartView();
                    }
                }

                // The bar chart is built from the whole list, whatever the pie outcome was.
                List<RectChartView.RectChartData> rectChartDatas = new ArrayList<RectChartView.RectChartData>();
                // maxNum becomes the largest absolute net flow, which scales every bar; for flows
                // 50, -200 and 100 it is 200.
                float maxNum = 0;
                for (FundsBean fundsBean : fundsList) {
                    if (Math.abs(fundsBean.getNetCapitalFlows()) > maxNum)
                        maxNum = Math.abs(fundsBean.getNetCapitalFlows());
                }
                for (FundsBean fundsBean : fundsList) {
                    RectChartView.RectChartData rectChartData = new RectChartView.RectChartData();
                    String date = fundsBean.getDate();
                    // Only dates of exactly 8 characters are charted, labelled with characters 5-6
                    // and 7-8 joined by a hyphen, so yyyyMMdd becomes MM-dd; any other record is
                    // skipped entirely.
                    if (null != date && !"".equals(date) && date.length() == 8) {
                        rectChartData.setDate(date.substring(4, 6) + "-" + date.substring(6, 8));
                    } else
                        continue;
                    // The bar value is the absolute flow formatted by NumberUtils.format with 1 as
                    // its digit argument and parsed back to a float; the sign is carried by the
                    // direction instead.
                    rectChartData.setNum(Float.parseFloat(NumberUtils.format(Math.abs(fundsBean.getNetCapitalFlows()), 1, true)));
                    // Direction is 1 for net inflow, -1 for net outflow and 0 for no flow.
                    rectChartData.setDirection(fundsBean.getNetCapitalFlows() == 0 ? 0 : fundsBean.getNetCapitalFlows() > 0 ? 1 : -1);
                    // Bar length relative to the largest flow: with the flows above, 50 gives
                    // 0.25, -200 gives 1.0 and 100 gives 0.5.
                    rectChartData.setPercentage(Math.abs(fundsBean.getNetCapitalFlows()) / maxNum);
                    rectChartDatas.add(rectChartData);
                }
                if (null != rectChartView) {
                    rectChartView.setVisibility(View.VISIBLE);
                    rectChartView.setRectChartDatas(rectChartDatas);
                    // Starts the bar animation, passing 1400 for both axes and a decelerating
                    // interpolator.
                    rectChartView.AnimalXY(1400, 1400, new DecelerateInterpolator());
                }
            }

        }



    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initData() {
      // Both requests start in this order, but each answers asynchronously, so the list may arrive
      // before the date; showData covers that case by fetching the date again. The date request
      // passes no callback, so it only stores the date in the presenter.
      if(null!=mapPresenter){
          mapPresenter.getFundingMapServerData(null);
          mapPresenter.getFundingMapData();
      }
    }

    @Override
    public void calculationShowPieData(FundsBean lastDataBean) {
        showPieChartView();
        // mActivity supplies the strings and colors; without it the pie is made visible but not
        // refilled.
        if (null != pieChartView&&mActivity!=null) {
            pieChartView.midString = mActivity.getResources().getString(R.string.tk_hq_info_funds_today_fund);
            List<PieChartView.PieItemBean> pieItemBeanList = new ArrayList<>();
            // Each nonzero part becomes a slice sized in parts per thousand of the four-part sum:
            // inflow 30, retail inflow 10, outflow 40 and retail outflow 20 give 300, 100, 400 and
            // 200. Zero parts are left out, so no empty slice is drawn.
            float allCount = lastDataBean.getLargeInflow() + lastDataBean.getSmallFlow() + lastDataBean.getLargeOutFlow() + lastDataBean.getSmallOutflow();
            if (lastDataBean.getLargeInflow() != 0.0f)
                pieItemBeanList.add(new PieChartView.PieItemBean(mActivity.getResources().getString(R.string.tk_hq_info_funds_main_inflow),
                        lastDataBean.getLargeInflow() / allCount * 1000, mActivity.getResources().getColor(R.color.tk_hq_color_funds_main_inflow)));
            if (lastDataBean.getSmallFlow() != 0.0f)
                pieItemBeanList.add(new PieChartView.PieItemBean(mActivity.getResources().getString(R.string.tk_hq_info_funds_retail_inflows),
                        lastDataBean.getSmallFlow() / allCount * 1000, mActivity.getResources().getColor(R.color.tk_hq_color_funds_retail_inflows)));
            if (lastDataBean.getLargeOutFlow() != 0.0f)
                pieItemBeanList.add(new PieChartView.PieItemBean(mActivity.getResources().getString(R.string.tk_hq_info_funds_main_outflow),
                        lastDataBean.getLargeOutFlow() / allCount * 1000, mActivity.getResources().getColor(R.color.tk_hq_color_funds_main_outflow)));
            if (lastDataBean.getSmallOutflow() != 0.0f)
                pieItemBeanList.add(new PieChartView.PieItemBean(mActivity.getResources().getString(R.string.tk_hq_info_funds_outflow_individual),
                        lastDataBean.getSmallOutflow() / allCount * 1000, mActivity.getResources().getColor(R.color.tk_hq_color_funds_outflow_individual)));
            pieChartView.setPieItems(pieItemBeanList);
            pieChartView.AnimalXY(1400, 1400, new DecelerateInterpolator());
        }
    }

    @Override
    public void showListData(Object listData) {
        // The presenter's entry point for a loaded list; all drawing happens in showData.
        showData(listData);
    }

    @Override
    public void showNoPieChartView() {
        if(null!=noPieChartDataView){
            noPieChartDataView.setVisibility(View.VISIBLE);
        }
        if(null!=pieChartView){
            pieChartView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPieChartView() {
        if(null!=noPieChartDataView){
            noPieChartDataView.setVisibility(View.GONE);
        }
        if(null!=pieChartView){
            pieChartView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNoData() {
        if(noPieChartDataView!=null){
            noPieChartDataView.setVisibility(View.VISIBLE);
        }
        if(pieChartView!=null){
            pieChartView.setVisibility(View.GONE);
        }
        if(rectChartView!=null){
            rectChartView.setVisibility(View.GONE);
        }
    }

    @Override
    public void fragmentOnRelease() {
        super.fragmentOnRelease();
        if(null!=mapPresenter){
            mapPresenter.release();
        }
    }

    @Override
    public void onDestroy() {
        // Detaches the view from the presenter before the base class tears down.
        if(null!=mapPresenter){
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
