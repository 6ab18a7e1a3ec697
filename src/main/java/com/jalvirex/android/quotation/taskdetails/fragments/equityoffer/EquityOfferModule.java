/*
 * Fetches a stock's tender-offer rows and turns each one into a TwoWayItemBean with five display
 * strings and five colors for EquityOfferListFragment. getDataList sends the request, switches to
 * the computation scheduler to run transData, then delivers on the UI scheduler. transData refills
 * the single mResultList field, so every emission is that same list object with new contents.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.equityoffer;

import com.android.thinkive.framework.compatible.Parameter;
import com.android.thinkive.framework.network.CacheType;
import com.jalvirex.android.aqf.base.module.BaseModuleImpl;
import com.jalvirex.android.aqf.bean.EquityOfferBean;
import com.jalvirex.android.aqf.requests.RequestObservableHelper;
import com.jalvirex.android.aqf.requests.ResponseBean;
import com.jalvirex.android.aqf.utils.DateFormantUtil;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.views.twowaylistview.twowaylist.TwoWayItemBean;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EquityOfferModule extends BaseModuleImpl {
    /**
     * Reused across requests: transData clears and refills it and it is emitted itself, so a
     * subscriber holding an earlier emission sees its contents replaced.
     */
    private ArrayList<TwoWayItemBean> mResultList = new ArrayList<>();
    /**
     * Read once when the module is built, so every cell of every later request uses this one color
     * value.
     */
    private int itemColor = SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color);

    @Override
    public boolean isForceRefresh() {
        return false;
    }

    @Override
    public boolean isRefresh(long lastFreshTime) {
        return false;
    }

    //要约收购数据
    public Flowable getDataList(String mMarket, String mCode) {
        //属性key
        Map<String, Integer> mapper = new HashMap<>();
        // Column indices 0 to 9 of the returned rows are mapped to EquityOfferBean properties.
        mapper.put("market", 0);
        mapper.put("code", 1);
        mapper.put("name", 2);
        mapper.put("sgCode", 3);
        mapper.put("sgName", 4);
        mapper.put("state", 5);
        mapper.put("price", 6);
        mapper.put("beginTime", 7);
        mapper.put("endTime", 8);
        mapper.put("sgNum", 9);
        //参数获取
        Parameter param = new Parameter();
        param.addParameter("dataType", "1");
        param.addParameter("stock_list", mMarket + ":" + mCode);
        param.addParameter("funcno", "20140");
        param.addParameter("urlName", "HQ_URL_SOCKET");
        // The response is buffered into a Flowable, converted off the main thread, and then
        // observed on the UI thread, so subscribers can update views directly.
        return RequestObservableHelper.requestList(false, CacheType.DISK_W, false, false, param,
                mapper, EquityOfferBean.class)
                .toFlowable(BackpressureStrategy.BUFFER)
                .observeOn(SchedulerProvider.getInstance().computation())
                .flatMap((Function<ResponseBean<ArrayList<EquityOfferBean>>, Flowable<ArrayList<TwoWayItemBean>>>) arrayListResponseBean -> {
                    ArrayList<EquityOfferBean> mQuoteListItemBeans = arrayListResponseBean.getT();
                    transData(mQuoteListItemBeans);
                    return Flowable.just(mResultList);
                })
                .observeOn(SchedulerProvider.getInstance().ui());
    }

    //转换最开始的数据，转换成概要包要需的数据
    private void transData(ArrayList<EquityOfferBean> quoteListItemBeans) {
        mResultList.clear();
        TwoWayItemBean twoWayItemBean;
        EquityOfferBean hsBean;
        if (quoteListItemBeans != null && quoteListItemBeans.size() > 0) {
            for (int i = 0; i < quoteListItemBeans.size(); i++) {
                hsBean = quoteListItemBeans.get(i);
                twoWayItemBean = new TwoWayItemBean();
                twoWayItemBean.setName(hsBean.getSgName());
                twoWayItemBean.setMarket(hsBean.getMarket());
                twoWayItemBean.setCode(hsBean.getSgCode());
                twoWayItemBean.setType(hsBean.getType());
                ArrayList<String> beans = new ArrayList<>(5);
                ArrayList<Integer> colors = new ArrayList<>(5);
                //要约状态 T 表示要约截止期,F 表示处于要约期
                beans.add("T".equalsIgnoreCase(hsBean.getState()) ? "要约截止期" : "F".equalsIgnoreCase(hsBean.getState()) ? "处于要约期" : "--");
                colors.add(itemColor);
                // The price is formatted to two decimal places.
                beans.add(NumberUtils.format(hsBean.getPrice(), 2, true));
                colors.add(itemColor);
                // The quantity string is parsed to a double and then formatted by
                // formatToChineseCountNoStr, with "--" as its fallback text.
                beans.add(NumberUtils.formatToChineseCountNoStr(NumberUtils.parseDouble(hsBean.getSgNum()), "--"));
                colors.add(itemColor);
                // The start and end times are formatted as yyyy-MM-dd.
                beans.add(DateFormantUtil.formantDate(hsBean.getBeginTime(), "yyyy-MM-dd"));
                colors.add(itemColor);
                beans.add(DateFormantUtil.formantDate(hsBean.getEndTime(), "yyyy-MM-dd"));
                colors.add(itemColor);
                // Each row gets exactly five strings and five colors, one pair per header column
                // in the fragment.
                twoWayItemBean.setColorsInt(colors);
                twoWayItemBean.setItemDatas(beans);
                mResultList.add(twoWayItemBean);
            }
        }
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {

    }
}
