/*
 * Decides, from stock type, market and code, whether constituent stocks are shown for an index,
 * and serves the view it is subscribed to.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos;

import com.jalvirex.framework.support.mvp.TkMvpPresenter;

public class StockInfosFragmentPresenter extends
        TkMvpPresenter<IStockInfoContract.IStockInfoView> implements
        IStockInfoContract.IStockInfoAction {

    /**
     * 显示指数成份股的指数code列表
     */
    private final String[] INDEX = {"SZ:399905", "SH:000002", "SH:000003",
            "SH:000010", "SH:000016", "SH:000009", "SH:000001", "SH:000011",
            "SH:000012", "SH:000013", "SZ:399001", "SZ:399006", "SZ:399005",
            "SZ:399106", "SZ:399300", "SH:000300", "SH:000905"};

    /**
     * 显示港股指数成份股的指数code列表
     */
    private final String[] hkIndexs = {"0000100", "0001400", "0001500", "SPHKG"};

    @Override
    public boolean isNeedShowZDH(String market, String code, int stockType) {
        // Type 42 and market "BK" give true. For "HKIX", the code alone is matched against
        // hkIndexs. Any other market is joined as "market:code", for example "SH:000300", and must
        // match an entry in INDEX. Each miss sets false and a match stops the loop, so a null
        // market or code gives false.
        boolean result = true;
        if (stockType == 42 || "BK".equals(market)) {
            result = true;
        } else if ("HKIX".equals(market)) {
            for (String index : hkIndexs) {
                if (index.equals(code)) {
                    result = true;
                    break;
                } else {
                    result = false;
                }
            }
        } else {
            String marketCode = market + ":" + code;
            for (String index : INDEX) {
                if (marketCode.equals(index)) {
                    result = true;
                    break;
                } else {
                    result = false;
                }
            }
        }
        return result;
    }
}
