/*
 * Fetches detail fields for a single stock, either pushed to an ICallBack or returned as a
 * Flowable, using one socket request whose reply is parsed by a field-driven type adapter. Only
 * service type 9999999 does anything. The argument-taking entry points store code, market and the
 * field list in the inherited moduleParameter, and the argument-free getPanKouData and
 * getRefreshFlowAble replay the request from those stored values. A call with arguments must
 * therefore come first, or the replay yields an empty Flowable. Every success path hands over one
 * StockFieldBean, never null, falling back to an empty bean when the reply has no result.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module;

import android.support.annotation.NonNull;

import com.android.thinkive.framework.compatible.Parameter;
import com.android.thinkive.framework.network.socket.SocketType;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.jalvirex.android.aqf.base.module.BaseModuleImpl;
import com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.bean.reflection.HighEfficiencyAnalysisObjectBean;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.requests.RequestObservableHelper;
import com.jalvirex.android.aqf.requests.ResponseBean;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.aqf.utils.reflect.HighEfficiencyCustomizeTypeAdapter;

import java.lang.reflect.Type;

import io.reactivex.Flowable;

/**
 * <p>
 * 得到股票的相关数据
 */
public class StockNdoModuleImpl extends BaseModuleImpl implements NdoModule {
    /**
     * 股票类型
     */
    private int stockType = 9;
    /**
     * 类型，标注请求盘口的数据的服务类型
     */
    private int serviceType = 9999999;

    /**
     * Field ids for the detail request. The same array feeds both the request's field string and
     * the type adapter, so both must change together.
     */
    private int[] fields = new int[]{22, 23, 24, 21, 2, 3, 1};

    @Override
    public void reqPanKouData(ICallBack iCallBack, int panKouType, @NonNull Object... objs) {
        this.serviceType = panKouType;
        // Created lazily and then reused, so the code and market from this call stay available to
        // getPanKouData(int) and getRefreshFlowAble. moduleParameter must be a
        // PanKouModuleParameter, or the casts below throw ClassCastException.
        if (moduleParameter == null) {
            moduleParameter = new BasePanKouModuleImpl.PanKouModuleParameter();
        }
        switch (this.serviceType) {
            // Expects objs[0] as the code and objs[1] as the market. Fewer than two values throws
            // ArrayIndexOutOfBoundsException, and a null element becomes the string "null" through
            // String.valueOf. Any other panKouType falls to default, and the callback is not
            // called.
            case 9999999:// 获取股票详情，参数依次为代码、市场
                ((BasePanKouModuleImpl.PanKouModuleParameter) moduleParameter).setStockCode(String.valueOf(objs[0]));
                ((BasePanKouModuleImpl.PanKouModuleParameter) moduleParameter).setStockMarket(String.valueOf(objs[1]));
                ((BasePanKouModuleImpl.PanKouModuleParameter) moduleParameter).setFields(fields);
                reqStockDetail(iCallBack, ((BasePanKouModuleImpl.PanKouModuleParameter) moduleParameter).stockCode, ((BasePanKouModuleImpl.PanKouModuleParameter) moduleParameter).stockMarket, ((BasePanKouModuleImpl.PanKouModuleParameter) moduleParameter).fields);
                break;
            default:
                break;
        }
    }

    private void reqStockDetail(ICallBack iCallBack, String code, String market, int[] fields) {
        Parameter parameter = new Parameter();
        parameter.addParameter("field", ObjectUtil.FieldTypeArrayToString(fields));
        parameter.addParameter("funcno", "26000");
        // Market is prefixed to code with no separator, so market "XY" and code "123" give
        // stock_list "XY123".
        parameter.addParameter("stock_list", market + code);
        parameter.addParameter("urlName", "HQ_URL_SOCKET");
        Type type = new TypeToken<HighEfficiencyAnalysisObjectBean<StockFieldBean>>() {
        }.getType();
        // The adapter is built from the same fields array that the request sends, with
        // SocketType.A passed to it as is.
        TypeAdapter<StockFieldBean> fieldBeanTypeAdapter = new HighEfficiencyCustomizeTypeAdapter(StockFieldBean.class, fields, SocketType.A);
        RequestObservableHelper.requestGson(false, false, null, parameter, fieldBeanTypeAdapter, type, new ICallBack() {

            @Override
            public void successCallBack(Object obj) {
                // With no callback the reply is dropped, but the request is still sent.
                if (iCallBack != null) {
                    ResponseBean<HighEfficiencyAnalysisObjectBean<StockFieldBean>> responseBean = (ResponseBean<HighEfficiencyAnalysisObjectBean<StockFieldBean>>) obj;
                    HighEfficiencyAnalysisObjectBean<StockFieldBean> analysisObjectBean = responseBean.getT();
                    // Falls back to a new StockFieldBean when the payload is null, its result list
                    // is null, or the list is empty. Otherwise only the first result is used, so a
                    // reply listing several stocks yields just the first.
                    StockFieldBean stockFieldBean = analysisObjectBean == null ? new StockFieldBean() : analysisObjectBean.getResults() == null ? new StockFieldBean() : analysisObjectBean.getResults().size() > 0 ? analysisObjectBean.getResults().get(0) : new StockFieldBean();
                    iCallBack.successCallBack(stockFieldBean);
                }
            }

            @Override
            public void failCallBack(String result_code, String result_msg) {
                if (iCallBack != null) {
                    iCallBack.failCallBack(result_code, result_msg);
                }
            }
        });
    }

    /**
     * 获取盘口数据
     *
     * @param serviceType 服务类型
     * @param objs        请求参数
     */
    @Override
    public Flowable getPanKouData(int serviceType, @NonNull Object... objs) {
        this.serviceType = serviceType;
        if (moduleParameter == null) {
            moduleParameter = new BasePanKouModuleImpl.PanKouModuleParameter();
        }
        // The default for unhandled service types is Flowable.empty(), which completes at once
        // without emitting, so subscribers see no item and no error.
        Flowable flowable = Flowable.empty();
        switch (this.serviceType) {
            case 9999999:// 获取股票详情，参数依次为代码、市场
                ((BasePanKouModuleImpl.PanKouModuleParameter) moduleParameter).setStockCode(String.valueOf(objs[0]));
                ((BasePanKouModuleImpl.PanKouModuleParameter) moduleParameter).setStockMarket(String.valueOf(objs[1]));
                ((BasePanKouModuleImpl.PanKouModuleParameter) moduleParameter).setFields(fields);
                flowable = getStockDetail(((BasePanKouModuleImpl.PanKouModuleParameter) moduleParameter).stockCode, ((BasePanKouModuleImpl.PanKouModuleParameter) moduleParameter).stockMarket, ((BasePanKouModuleImpl.PanKouModuleParameter) moduleParameter).fields);
                break;
            default:
                break;
        }
        return flowable;
    }

    @Override
    public Flowable getPanKouData(int serviceType) {
        this.serviceType = serviceType;
        Flowable flowable = Flowable.empty();
        // Without an earlier call that supplied arguments there is nothing to replay, so the empty
        // Flowable is returned.
        if (moduleParameter != null) {
            switch (this.serviceType) {
                case 9999999:// 获取股票详情
                    flowable = getStockDetail(((BasePanKouModuleImpl.PanKouModuleParameter) moduleParameter).stockCode, ((BasePanKouModuleImpl.PanKouModuleParameter) moduleParameter).stockMarket, ((BasePanKouModuleImpl.PanKouModuleParameter) moduleParameter).fields);
                    break;
                default:
                    break;
            }
        }
        return flowable;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Flowable<BaseFieldBean> getStockDetail(String stockCode, String stockMarket, int[] fields) {
        Flowable flowable;
        Parameter parameter = new Parameter();
        parameter.addParameter("field", ObjectUtil.FieldTypeArrayToString(fields));
        parameter.addParameter("funcno", "26000");
        parameter.addParameter("stock_list", stockMarket + stockCode);
        parameter.addParameter("urlName", "HQ_URL_SOCKET");
        Type type = new TypeToken<HighEfficiencyAnalysisObjectBean<StockFieldBean>>() {
        }.getType();
        TypeAdapter<StockFieldBean> fieldBeanTypeAdapter = new HighEfficiencyCustomizeTypeAdapter(StockFieldBean.class, fields, SocketType.A);
        // Each emitted response is mapped to one StockFieldBean with the same fallbacks as the
        // callback path. firstElement then keeps only the first, so the returned Flowable emits at
        // most one bean and completes, or completes empty if the request emits nothing.
        flowable = RequestObservableHelper.requestGson(false, false, null, parameter, fieldBeanTypeAdapter, type)
                .map(obj -> {
                    ResponseBean<HighEfficiencyAnalysisObjectBean<StockFieldBean>> responseBean = (ResponseBean<HighEfficiencyAnalysisObjectBean<StockFieldBean>>) obj;
                    HighEfficiencyAnalysisObjectBean<StockFieldBean> objectBean = responseBean.getT();
                    StockFieldBean stockFieldBean = objectBean == null ? new StockFieldBean() : objectBean.getResults() == null ? new StockFieldBean() : objectBean.getResults().size() > 0 ? objectBean.getResults().get(0) : new StockFieldBean();
                    return stockFieldBean;
                })
                .firstElement()
                .toFlowable();
        return flowable;
    }

    @Override
    public void setStockType(int stockType) {
        this.stockType = stockType;
    }

    @Override
    public Flowable getRefreshFlowAble(int serviceType) {
        // A refresh replays the stored code, market and fields through getPanKouData(int), so it
        // re-requests the stock from the last argument-taking call.
        Flowable flowable = getPanKouData(serviceType);
        return flowable;
    }

    @Override
    public boolean isForceRefresh() {
        return false;
    }

    @Override
    public boolean isRefresh(long stamp) {
        return DateUtils.isRefreshTime(stamp, refreshType, false);
    }
}
