/*
 * Connects the five-day chart's view events to quotation messages and screen changes. register
 * attaches this controller as a click, cross-line, double-click or expand listener, chosen by
 * action id. When the cross line is shown at a point, it builds a StockFieldBean from that point's
 * price, previous close and turnover, plus position and settlement data for derivatives, and sends
 * it with send_w010. Hiding the cross line sends a reset message, and isLongClick pairs each hide
 * with an earlier show. A double-click and the expand callback both open the horizontal detail
 * activity with the stock's identity and the host's StockList.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.controller;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.android.thinkive.framework.compatible.ListenerControllerAdapter;
import com.jalvirex.android.aqf.actions.GlobalActionBus;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.bean.message.TimeKInfoBean;
import com.jalvirex.android.quotation.HqWidgetMsgSender;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsHorizontalFragmentActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.FiveDayChartFragment;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.android.view.chart.interfaces.CrossLineCallBack;
import com.jalvirex.android.view.chart.viewbeans.Histogram;
import com.jalvirex.android.view.quotationchartviews.SimpleChartView;
import com.jalvirex.android.view.quotationchartviews.util.DoubleClickListener;

import java.util.List;

/**
 *  分时页面监听事件
 */
public class FiveDayFragmentController extends ListenerControllerAdapter
        implements View.OnClickListener, CrossLineCallBack, DoubleClickListener, SimpleChartView.SimpleExpandClick {

    /**
     * These action ids are passed to register, and each one selects which SimpleChartView listener
     * this controller is attached as.
     */
    public static final int ON_SHOW_CROSSLINE = 10066322;
    public static final int ON_CHART_DOUBLE_CLICK = 1574017;
    public static final int ON_SIMPLE_VIEW_EXPAND = 10066325;

    private FiveDayChartFragment mFragment = null;
    private Activity mActivity = null;
    /**
     * Set when the cross line is shown and cleared by crossLineHideCallBack, so the reset message
     * goes out at most once per show.
     */
    private boolean isLongClick = false;

    public FiveDayFragmentController(FiveDayChartFragment fragment, Activity activity) {
        mFragment = fragment;
        mActivity = activity;
    }

    @Override
    public void register(int actionId, View view) {
        // Ids that match no case leave the view untouched. The three chart cases cast view to
        // SimpleChartView, so the caller must pass one for them.
        switch (actionId) {
            // 点击事件
            case 7974913:
                view.setOnClickListener(this);
                break;
            case ON_SHOW_CROSSLINE:
                ((SimpleChartView)view).setShowCrossLineCallBack(this);
                break;
            case ON_CHART_DOUBLE_CLICK:
                ((SimpleChartView)view).setDoubleClickListener(this);
                break;
            case ON_SIMPLE_VIEW_EXPAND:
                ((SimpleChartView)view).setSimpleExpandClick(this);
                break;
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void crossLineShowCallBack(int pointIndex) {
        // 先发送十字光标消息，然后注册一次性全局监听器监听其他全局action，当其他全局action被触发的时候隐藏十字光标
        isLongClick = true;
        if(mFragment!=null){
            // pointIndex indexes the price and turnover arrays, and also the position and
            // settlement arrays for derivatives, so it must be in range for all of them.
            float price = mFragment.getTimeSharingBean().getPrices()[pointIndex];
            double prec = mFragment.getTimeSharingBean().getYesterday();
            double changePer = 0;
            // A previous close of 0 gives a change and change ratio of zero instead of dividing by
            // zero. For example, a price of 10.5 with a previous close of 10 gives a change of 0.5
            // and a changePer of 0.05, which is a fraction rather than a percentage.
            if(prec == 0){
                changePer = 0;
            }else{
                changePer = (price-prec)/prec;
            }
            double change = 0;
            if(prec == 0){
                change = 0;
            }else{
                change = price-prec;
            }
            List<Histogram.HistogramBean> histogramBeans = mFragment.getTimeSharingBean().getTurnovers();
            // The long cast truncates the turnover toward zero before it is stored as a double, so
            // 1234.7 becomes 1234.0.
            double volume = (long) histogramBeans.get(pointIndex).turnover;
            StockFieldBean beanInstace;
            if(mFragment.isNDO()){
                //如果是衍生证券，则根据条目下标，获取证券基本信息中的持仓和结算价数据
                double position = mFragment.getTimeSharingBean().getPositionList()[pointIndex];
                double preSettPri = mFragment.getTimeSharingBean().getPreSettPriList()[pointIndex];
                //如果是衍生证券，则返回包含证券基本数据和持仓、结算价的bean
                beanInstace = new StockFieldBean();
                beanInstace.setCurPri(price);
                beanInstace.setPrec(prec);
                beanInstace.setChangePer(changePer);
                beanInstace.setChange(change);
                beanInstace.setVolume(volume);
                // The position is also truncated to a long for the total long position field.
                beanInstace.setTotalLongPosition((long)position);
                beanInstace.setPreSettPri(preSettPri);
            }else{
                //如果不是衍生证券，则返回基本的证券基本数据bean
                beanInstace = new StockFieldBean();
                beanInstace.setCurPri(price);
                beanInstace.setPrec(prec);
                beanInstace.setChangePer(changePer);
                beanInstace.setChange(change);
                beanInstace.setVolume(volume);
            }
            // The amount is always set to -1 here, because no per-point amount is computed.
            beanInstace.setAmount(-1);
            // The message carries the fragment's tag number, the bean and true flags marking the
            // cross line as shown. crossLineHideCallBack sends the matching message with false
            // flags and no bean.
            HqWidgetMsgSender.send_w010(mFragment, new TimeKInfoBean(mFragment.getTagNumber(), true, beanInstace, 1, true));

            if(mFragment.getSimpleChartView()!=null){
                // The chart view shows the selected point's volume as well, and the hide path
                // writes -1 back.
                mFragment.getSimpleChartView().setCurrentVolume(volume);
            }

        }
        // A new listener is registered on every show under a fixed action name. When that global
        // action fires, the listener runs the hide path and then removes itself, so it fires at
        // most once.
        GlobalActionBus.getInstance().registerGlobalAction("GLOBAL_ACTION_HIDE_CHART_CROSSLINE", new GlobalActionBus.OnActionListener() {
            @Override
            public void onAction(String action, Object obj) {
                crossLineHideCallBack();
                GlobalActionBus.getInstance().unRegisterGlobalAction("GLOBAL_ACTION_HIDE_CHART_CROSSLINE");
                // The chart's own cross line is hidden last, after the reset message has been
                // sent.
                if(mFragment.getSimpleChartView() != null){
                    mFragment.getSimpleChartView().hideCrossLine();
                }
            }
        });
    }

    @Override
    public void crossLineHideCallBack() {
        // 隐藏十字光标后，发送w010消息恢复K线上方的信息
        if(isLongClick){
            // Clearing the flag first means that repeated hide calls, such as one from the global
            // listener and one from the chart, send the reset only once.
            isLongClick = false;
            if(mFragment!=null){
                HqWidgetMsgSender.send_w010(mFragment, new TimeKInfoBean(mFragment.getTagNumber(), false,null, 1, false));
                if(mFragment.getSimpleChartView() != null){
                    mFragment.getSimpleChartView().setCurrentVolume(-1);
                }
            }

        }
    }

    @Override
    public void onDoubleClick(View v) {
        // Only the five-day chart view triggers navigation, and other double-clicked views are
        // ignored.
        if (v.getId() == R.id.fragment_fiveday_chartview) {
            /////////////////////////////////////跳转到当前页的全屏页面中//////////////////////////////////
            Intent intent = new Intent(mActivity, StockDetailsHorizontalFragmentActivity.class);
            //股票数据
            intent.putExtra("stockName", mFragment.getName());
            intent.putExtra("stockMarket", mFragment.getMarket());
            intent.putExtra("stockCode", mFragment.getCode());
            intent.putExtra("stockType", mFragment.getType());
            intent.putExtra("subType", mFragment.getSubType());
            //当前界面的类型
            intent.putExtra("serviceType", 1);
            // The StockList extra is forwarded as-is from the intent that started the host
            // activity, and it is null if that intent had none.
            intent.putExtra("StockList",
                    mActivity.getIntent().getParcelableArrayListExtra("StockList"));

            // This starts the activity for a result with request code 0, whereas expandHorView
            // uses startActivity with FLAG_ACTIVITY_NEW_TASK.
            mActivity.startActivityForResult(intent,0);
        }
    }

    @Override
    public void expandView(boolean flag) {

    }

    @Override
    public void expandHorView(View view) {
        /////////////////////////////////////跳转到当前页的全屏页面中//////////////////////////////////
        Intent intent = new Intent(mActivity, StockDetailsHorizontalFragmentActivity.class);
        //股票数据
        intent.putExtra("stockName", mFragment.getName());
        intent.putExtra("stockMarket", mFragment.getMarket());
        intent.putExtra("stockCode", mFragment.getCode());
        intent.putExtra("stockType", mFragment.getType());
        intent.putExtra("subType", mFragment.getSubType());
        //当前界面的类型
        intent.putExtra("serviceType", 1);
        intent.putExtra("StockList",
                mActivity.getIntent().getParcelableArrayListExtra("StockList"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mActivity.startActivity(intent);
    }
}
