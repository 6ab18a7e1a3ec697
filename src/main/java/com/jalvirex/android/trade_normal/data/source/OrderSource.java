/*
 * Contract for order requests. Both methods return no value, so the caller learns the outcome only
 * through the callback it supplies.
 */
package com.jalvirex.android.trade_normal.data.source;

import com.jalvirex.android.trade_base.interfaces.TKCallback;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_normal.data.bean.EntrustResultBean;

import java.util.HashMap;
import java.util.List;

public interface OrderSource {

    void submitRevocation(String entrustNo, String exchangeType, TKCallback callback);

    void submitEntrust(HashMap<String, String> params, TKValueCallback<List<EntrustResultBean>> callback);

}
