/*
 * Supplies a Flowable that fetches month and day entries for a set of market codes, used both for
 * loading and for refresh. A caller first stores a NDOTargetContractTimeListServiceParam through
 * setNDOTargetContractTimeListParam. getDataList and getRefreshFlowAble then build function 6202
 * from its market codes and emit only the first parsed list. isRefresh bases its answer on the
 * current clock.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.module;

import com.android.thinkive.framework.compatible.Parameter;
import com.android.thinkive.framework.network.CacheType;
import com.jalvirex.android.aqf.base.module.BaseModuleImpl;
import com.jalvirex.android.aqf.bean.parameter.BasicServiceParameter;
import com.jalvirex.android.aqf.bean.parameter.NDOTargetContractTimeListServiceParam;
import com.jalvirex.android.aqf.requests.RequestObservableHelper;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.bean.NDOTargetContractTimeBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class NDOTargetContractTimeListModuleImpl extends BaseModuleImpl {

    public static final int NDO_TARGET_CONTRACT_TIME_LIST_TYPE = 1;
    private BasicServiceParameter param = null;

    @Override
    public boolean isForceRefresh() {
        return false;
    }

    @Override
    public boolean isRefresh(long timeNow) {
        // The timeNow argument is ignored; the check reads System.currentTimeMillis together with
        // the "SH" market key.
        return DateUtils.isRefreshTime(System.currentTimeMillis(), "SH");
    }

    /**
     * Same dispatch as getDataList: type 1 builds the request, and any other value returns
     * Flowable.empty, which completes without items.
     */
    @Override
    public Flowable getRefreshFlowAble(int serviceType) {
        Flowable flowable;
        switch (serviceType) {
            case NDO_TARGET_CONTRACT_TIME_LIST_TYPE:
                flowable = newNdoTargetContractTimeList();
                break;
            default:
                flowable = Flowable.empty();
                break;
        }
        return flowable;

    }

    public Flowable getDataList(int serviceType) {
        Flowable flowable;
        switch (serviceType) {
            case NDO_TARGET_CONTRACT_TIME_LIST_TYPE:
                flowable = newNdoTargetContractTimeList();
                break;
            default:
                flowable = Flowable.empty();
                break;

        }
        return flowable;
    }

    /**
     * Throws NullPointerException if no param was set and ClassCastException if it is another
     * BasicServiceParameter subtype.
     */
    private Flowable newNdoTargetContractTimeList() {
        NDOTargetContractTimeListServiceParam ndoTargetContractTimeListServiceParam =
                (NDOTargetContractTimeListServiceParam) getNDOTargetContractTimeListParam();

        // Passed to requestList with NDOTargetContractTimeBean, pairing the property month with
        // index 0 and day with index 1.
        Map<String, Integer> relation = new HashMap<>(2);
        relation.put("month", 0);
        relation.put("day", 1);

        Parameter param = new Parameter();

        param.addParameter("stock_list", ndoTargetContractTimeListServiceParam.getMarketCodes());
        param.addParameter("funcno", "6202");
        param.addParameter("urlName", "HQ_OP_URL_SOCKET");

        // firstElement keeps only the first emission and drops any later one; toFlowable turns the
        // Maybe back into a Flowable that completes empty if nothing was emitted.
        return RequestObservableHelper.requestList(false, CacheType.DISK_W, false, false, null, param, relation,
                NDOTargetContractTimeBean.class).firstElement().toFlowable();
    }

    /**
     * Must be called before getDataList or getRefreshFlowAble, because the param is read when the
     * Flowable is built, not when it is subscribed.
     */
    public void setNDOTargetContractTimeListParam(BasicServiceParameter param) {
        this.param = param;
    }

    public BasicServiceParameter getNDOTargetContractTimeListParam() {
        return param;
    }
}
