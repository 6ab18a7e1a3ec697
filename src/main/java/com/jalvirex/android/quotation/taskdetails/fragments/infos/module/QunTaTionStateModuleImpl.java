/*
 * Requests a quote state record from one of two quote socket services and hands the parsed
 * QuntationStateBean result to the caller's callback. The stock type picks both the service and
 * the column layout, and the class keeps no other state.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.module;

import com.android.thinkive.framework.compatible.Parameter;
import com.android.thinkive.framework.network.CacheType;
import com.jalvirex.android.aqf.base.module.BaseModuleImpl;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.requests.RequestHelper;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.QuntationStateBean;

import java.util.HashMap;
import java.util.Map;

public class QunTaTionStateModuleImpl extends BaseModuleImpl
{

    @Override
    public boolean isRefresh(long timeNow)
    {
        // Never triggers a timed or forced refresh; data arrives only when getQutationTime is
        // called.
        return false;
    }

    @Override
    public boolean isForceRefresh()
    {
        return false;
    }

    public final void getQutationTime(String mType,final ICallBack callBack)
    {
        // Maps each result name to its column position; the HK layout has four columns and the
        // other has six, so for example llDBFTime is 2 for HK but 3 otherwise.
        Map map = new HashMap<>();
        Parameter parameter = new Parameter();
        if (StockTypeUtils.isHK(mType))
        {
            map.put("stockAmount", 0);
            map.put("quntationTime", 1);
            map.put("llDBFTime", 2);
            map.put("llHQServerTime", 3);
            parameter.addParameter("funcno","9019");
            parameter.addParameter("urlName","HQ_HK_URL_SOCKET");
        }
        else
            {
                map.put("stockAmount", 0);
                map.put("quntationTime", 1);
                map.put("trancMachineTime", 2);
                map.put("llDBFTime", 3);
                map.put("llHQServerTime", 4);
                map.put("llGGTTime", 5);
                parameter.addParameter("funcno","29999");
                parameter.addParameter("urlName","HQ_URL_SOCKET");
            }

        // Success and failure are forwarded unchanged to the caller's callback.
        RequestHelper.requestList(true, CacheType.DISK_W, parameter, map, QuntationStateBean.class, new ICallBack() {
            @Override
            public void successCallBack(Object obj) {
                callBack.successCallBack(obj);
            }

            @Override
            public void failCallBack(String errorCode, String errorInfo) {
                callBack.failCallBack(errorCode,errorInfo);
            }
        });

    }

}
