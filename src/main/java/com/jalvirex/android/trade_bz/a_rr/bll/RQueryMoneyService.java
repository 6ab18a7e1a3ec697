/*
 * Fetches a list of MyStoreStockBean records for an RQueryUserMoneyDetailFragment. getHoldList
 * sends an RR303003 request with no parameters. On success it passes market value, cost price,
 * last price and float_yk of every record through TradeUtils.formatDouble3, then hands the list to
 * the fragment's getStoreData. On failure the response's error_info string goes to the fragment's
 * showError. The lifecycle hooks do nothing.
 */
package com.jalvirex.android.trade_bz.a_rr.bll;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.android.trade_bz.a_rr.fragment.RQueryUserMoneyDetailFragment;
import com.jalvirex.android.trade_bz.a_stock.bean.MyStoreStockBean;
import com.jalvirex.android.trade_bz.a_stock.bll.BasicServiceImpl;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.request.RR303003;
import com.jalvirex.android.trade_bz.utils.TradeUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class RQueryMoneyService extends BasicServiceImpl
{
    /**
     * Set once in the constructor and used as the only receiver of both callbacks, so it must be
     * non-null whenever a response arrives.
     */
    private RQueryUserMoneyDetailFragment mFragment = null;
    public int mCount = 2 ;

    public RQueryMoneyService(RQueryUserMoneyDetailFragment fragment)
    {
        mFragment = fragment;
    }

    @Override
    public void onResume()
    {
    }

    @Override
    public void onStop()
    {
    }

    public void getHoldList(){
        // Left empty: this request sends no fields of its own.
        HashMap<String, String> param = new HashMap<String, String>();
        new RR303003(param, new IRequestAction()
        {
            @Override
            public void onSuccess(Context mContext, Bundle data)
            {
                ArrayList<MyStoreStockBean> tStoreStockList = data.getParcelableArrayList(
                        "Request303003_result");
                // A missing result list skips formatting but is still passed to getStoreData
                // below, so the fragment must cope with null.
                if ( null != tStoreStockList )
                {
                    MyStoreStockBean tMyStoreStockBean = null;
                    for ( int i = 0 , dataSize = tStoreStockList.size() ; i < dataSize ; i++ )
                    {
                        tMyStoreStockBean = tStoreStockList.get(i);
                        // Each bean is changed in place, so the list handed to the fragment
                        // already holds the reformatted values.
                        tMyStoreStockBean.setMarket_value(TradeUtils.formatDouble3(tMyStoreStockBean.getMarket_value()));
                        tMyStoreStockBean.setCost_price(TradeUtils.formatDouble3(tMyStoreStockBean.getCost_price()));
                        tMyStoreStockBean.setLast_price(TradeUtils.formatDouble3(tMyStoreStockBean.getLast_price()));
                        tMyStoreStockBean.setFloat_yk(TradeUtils.formatDouble3(tMyStoreStockBean.getFloat_yk()));
                    }
                }
                mFragment.getStoreData(tStoreStockList );
            }

            @Override
            public void onFailed(Context mContext, Bundle data)
            {
                mFragment.showError(data.getString("error_info"));
            }
        }).request();
    }
}
