/*
 * Builds the market-list requests and turns their replies into row beans for a quote list, with
 * both steps keyed by the same integer service type. transRequest takes a type and a Parameter
 * carrying rowOfPage and returns a one-shot Flowable from SzyCallBackEnqueueHandler. transResult
 * takes the Response that came back for that type and maps it into an ArrayList of
 * QuoteListItemBean, or of one GGTQuotaBean for type 4001. The caller must pass the same type to
 * both methods, because transResult casts the response to a class chosen by that type. The only
 * shared state is the two index-code arrays, which are filled once when the class loads.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment.util;

import com.android.thinkive.framework.compatible.Parameter;
import com.drateto.core.AddValueModel;
import com.drateto.core.QuoteItem;
import com.drateto.core.response.Bankuaisorting;
import com.drateto.core.response.BankuaisortingResponse;
import com.drateto.core.response.CateSortingResponse;
import com.drateto.core.response.HKMarInfoResponse;
import com.drateto.core.response.QuoteResponse;
import com.drateto.core.response.Response;
import com.jalvirex.android.aqf.requests.SzyCallBackEnqueueHandler;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.SzyTransUtil;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.bean.GGTQuotaBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListItemBean;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class SZYQuoteListUtil {

    /**
     * Codes in "code.market" form, sent as the whole request payload for type 1001. Each code
     * splits on the dot the same way transResult splits QuoteItem ids.
     */
    private static String[] mHSIndexStr;
    /**
     * Same "code.market" form, used as the request payload for type 2001.
     */
    private static String[] mHKIndexStr;

    static {
        // The static block runs once before any static method, so both arrays are set before
        // transRequest can read them.
        mHSIndexStr = new String[]{
                "000001.sh",//上证指数
                "399001.sz",//深证成指
                "399006.sz",//创业板指
                "000300.sh",//沪深300
                "399005.sz",//中小板点
                "000016.sh",//上证50
        };

        mHKIndexStr = new String[]{
                "0000100.hk",//恒生指数
                "0001400.hk",//国企指数
                "0001500.hk"//红筹指数
        };
    }

    /**
     * Picks the handler id, list code and parameter string for the type and wraps the handler as a
     * Flowable. firstElement().toFlowable() keeps at most the first emission and then completes,
     * so each returned stream yields one response or none. The raw Flowable type leaves the
     * element type to the caller, which must hand it to transResult with the same type.
     */
    public static Flowable transRequest(int listServiceType, Parameter srcParameter) {
        Flowable mainFlowable = null;
        //row_of_page@column_name,order@szFlag,market
        String paramHead = "0," + srcParameter.getString("rowOfPage") + ",";
        // The two suffixes differ only in their middle digit, which is how an Up and a Down
        // variant of the same list are told apart. For example, 1005 and 1017 send "0,20,12,1,1"
        // and "0,20,12,0,1".
        String paramEndUp = ",1,1";
        String paramEndDown = ",0,1";
        switch (listServiceType) {
            // The index request sends only the code array, wrapped as the single element of an
            // Object array, and uses no paging. Its reply is read by the 1001 branch of
            // transResult as a QuoteResponse.
            case 1001:
                //沪深大盘指数
                mainFlowable = new SzyCallBackEnqueueHandler(2015, new Object[]{mHSIndexStr})
                        .firstElement().toFlowable();
                break;
            // Both plate lists use a four-field tail instead of a column plus suffix. With
            // rowOfPage "20" the string is "0,20,jzf,0".
            case 1002:
                //沪深板块
                mainFlowable = new SzyCallBackEnqueueHandler(2016,
                        "Trade_sw1", paramHead + "jzf,0")
                        .firstElement().toFlowable();
                break;
            case 1003:
                //沪深概念
                mainFlowable = new SzyCallBackEnqueueHandler(2017,
                        "Notion", paramHead + "jzf,0")
                        .firstElement().toFlowable();
                break;
            case 1005:
                //沪深最新涨幅榜
                mainFlowable = new SzyCallBackEnqueueHandler(2018,
                        "SHSZ1001", paramHead + "12" + paramEndUp, null, null)
                        .firstElement().toFlowable();
                break;
            // The sort column "-48" and the final int array both carry 48. The matching
            // transResult branch reads the five-minute change rate from addValueModel.
            case 1006:
                //沪深涨速榜
                mainFlowable = new SzyCallBackEnqueueHandler(20,
                        "SHSZ1001", paramHead + "-48" + paramEndUp,
                        new int[]{-1}, new int[]{48})
                        .firstElement().toFlowable();
                break;
            case 1007:
                // Uses the same handler id as 1006, but with column "20" and no int arrays.
                // transResult fills cacheCol2 from the item amount for this type.
                mainFlowable = new SzyCallBackEnqueueHandler(20,
                        "SHSZ1001", paramHead + "20" + paramEndUp, null, null)
                        .firstElement().toFlowable();
                break;
            case 1011:
                mainFlowable = new SzyCallBackEnqueueHandler(2025,
                        "SHSZ1001", paramHead + "15" + paramEndUp, null, null)
                        .firstElement().toFlowable();
                break;
            case 1012:
                mainFlowable = new SzyCallBackEnqueueHandler(2026,
                        "SHSZ1001", paramHead + "21" + paramEndUp, null, null)
                        .firstElement().toFlowable();
                break;
            case 1016:
                // Follows the 1006 pattern with 47 instead of 48. transResult reads net capital
                // inflow into cacheCol2 for this type.
                mainFlowable = new SzyCallBackEnqueueHandler(2024,
                        "SHSZ1001", paramHead + "-47" + paramEndUp,
                        new int[]{-1}, new int[]{47})
                        .firstElement().toFlowable();
                break;
            case 1017:
                //沪深最新涨幅榜
                mainFlowable = new SzyCallBackEnqueueHandler(2018,
                        "SHSZ1001", paramHead + "12" + paramEndDown, null, null)
                        .firstElement().toFlowable();
                break;
            // Identical to 1006 except for the Down suffix.
            case 1018:
                //沪深涨速榜
                mainFlowable = new SzyCallBackEnqueueHandler(20,
                        "SHSZ1001", paramHead + "-48" + paramEndDown,
                        new int[]{-1}, new int[]{48})
                        .firstElement().toFlowable();
                break;
            // Hong Kong counterpart of 1001, sending the HK index array.
            case 2001:
                //港股大盘指数
                mainFlowable = new SzyCallBackEnqueueHandler(2027,
                        new Object[]{mHKIndexStr})
                        .firstElement().toFlowable();
                break;
            // The parameter string is fixed, so rowOfPage has no effect on this list.
            case 2002:
                //港股的综合行业
                mainFlowable = new SzyCallBackEnqueueHandler(2028,
                        "HKTrade", "0,6,jzf,0")
                        .firstElement().toFlowable();
                break;
            case 2003:
                //港股号最新涨幅榜
                mainFlowable = new SzyCallBackEnqueueHandler(2029,
                        "HK1000", paramHead + "12" + paramEndUp, null, null)
                        .firstElement().toFlowable();
                break;
            // Identical to 2003 except for the Down suffix.
            case 2004:
                //港股号最新涨幅榜
                mainFlowable = new SzyCallBackEnqueueHandler(2030,
                        "HK1000", paramHead + "12" + paramEndDown, null, null)
                        .firstElement().toFlowable();
                break;
            case 2005:
                mainFlowable = new SzyCallBackEnqueueHandler(2031,
                        "HK1000", paramHead + "20" + paramEndUp, null, null)
                        .firstElement().toFlowable();
                break;
            case 2006:
                //港股主板最新涨幅榜
                mainFlowable = new SzyCallBackEnqueueHandler(2032,
                        "HK1004", paramHead + "12" + paramEndUp, null, null)
                        .firstElement().toFlowable();
                break;
            case 2007:
                //港股主板最新涨幅榜
                mainFlowable = new SzyCallBackEnqueueHandler(2033,
                        "HK1004", paramHead + "12" + paramEndDown, null, null)
                        .firstElement().toFlowable();
                break;
            case 2008:
                mainFlowable = new SzyCallBackEnqueueHandler(2034,
                        "HK1004", paramHead + "20" + paramEndUp, null, null)
                        .firstElement().toFlowable();
                break;
            case 2009:
                mainFlowable = new SzyCallBackEnqueueHandler(2035,
                        "SHSZ1001", paramHead + "20" + paramEndUp, null, null)
                        .firstElement().toFlowable();
                break;
            case 2010:
                //港股概念板块
                mainFlowable = new SzyCallBackEnqueueHandler(2036,
                        "HK1500", paramHead + "20" + paramEndUp, null, null)
                        .firstElement().toFlowable();
                break;
            // Sends an empty string and no paging. transResult turns the reply into a single
            // GGTQuotaBean.
            case 4001:
                //港股通额度
                mainFlowable = new SzyCallBackEnqueueHandler(2040, "")
                        .firstElement().toFlowable();
                break;
            case 4002:
                //港股通：沪
                mainFlowable = new SzyCallBackEnqueueHandler(2038,
                        "HKUA2301", paramHead + "12" + paramEndUp, null, null)
                        .firstElement().toFlowable();
                break;
            case 4003:
                //港股通：深
                mainFlowable = new SzyCallBackEnqueueHandler(2037,
                        "SZHK", paramHead + "12" + paramEndUp, null, null)
                        .firstElement().toFlowable();
                break;
            // Any other type gets a stream that completes with no item, so transResult is never
            // reached for it.
            default:
                mainFlowable = Flowable.empty();
                break;
        }

        return mainFlowable;
    }

    /**
     * Converts one Response into display rows for the given type. Each branch casts response to a
     * fixed class, and a reply of a different class throws ClassCastException. Types that are not
     * 1001–1004 or 4001 all go through the CateSortingResponse branch. Each branch assigns a list,
     * so a normal return is never null.
     */
    public static ArrayList transResult(int listServerType, Response response) {
        ArrayList targetResultList = null;
        switch (listServerType) {
            case 1001:
                // Assumes the reply to the 1001 request is a QuoteResponse.
                QuoteResponse quoteResponse = (QuoteResponse) response;
                ArrayList<QuoteItem> quoteItemList = quoteResponse.quoteItems;
                int indexNum = quoteItemList.size();
                targetResultList = new ArrayList<QuoteListItemBean>();

                for (int i = 0; i < indexNum; i++) {
                    QuoteItem quoteItem = quoteItemList.get(i);
                    QuoteListItemBean itemBean = new QuoteListItemBean();

                    String id = quoteItem.id;
                    // Only the part before the first dot becomes the code, so "000001.sh" gives
                    // "000001". An id without a dot is kept whole.
                    String[] idSplit = id.split("\\.");

                    itemBean.setName(quoteItem.name);
                    itemBean.setCode(idSplit[0]);
                    String market = quoteItem.market;
                    itemBean.setMarket(SzyTransUtil.transSZMarket(market));
                    // Beijing items get a market but no type, so their type stays at the bean
                    // default.
                    if (!"bj".equals(market)) {
                        itemBean.setType(SzyTransUtil.transSZStockType(market, quoteItem.subtype));
                    }
                    String cacheCol1 = quoteItem.lastPrice;
                    // A blank last price is shown as "0" rather than left empty.
                    if (SzyTransUtil.isEmptyAsString(cacheCol1)) {
                        cacheCol1 = "0";
                    }
                    itemBean.setCacheCol1(cacheCol1);
                    String changeValue = quoteItem.change;
                    itemBean.setChangeValue(SzyTransUtil.isEmptyAsString(changeValue) ? 0 : NumberUtils.parseFloat(changeValue));
                    String priceIcon = quoteItem.upDownFlag;
                    String cacheCol2 = quoteItem.changeRate;
                    // The rate is divided by 100 and negated when the flag is "-" or "/". For
                    // example, "2.5" with flag "-" gives -0.025, with any other flag it gives
                    // 0.025, and a blank value gives 0.
                    if ("-".equals(priceIcon) || "/".equals(priceIcon)) {
                        itemBean.setChangeRate(SzyTransUtil.isEmptyAsString(cacheCol2) ? 0 : (-Float.parseFloat(cacheCol2) / 100));
                    } else {
                        itemBean.setChangeRate(SzyTransUtil.isEmptyAsString(cacheCol2) ? 0 : (Float.parseFloat(cacheCol2) / 100));
                    }
                    targetResultList.add(itemBean);
                }
                break;
            // The same branch serves 1004, although transRequest builds no request for that type.
            case 1002:
            case 1003:
            case 1004:
                //沪深板块
                BankuaisortingResponse bankuaiResponse = (BankuaisortingResponse) response;
                List<Bankuaisorting> stocks = bankuaiResponse.list;
                int stockNum = stocks.size();
                targetResultList = new ArrayList<>();
                for (int i = 0; i < stockNum; i++) {
                    Bankuaisorting bankuaisorting = stocks.get(i);
                    QuoteListItemBean itemBean = new QuoteListItemBean();
                    itemBean.setName(bankuaisorting.n);
                    itemBean.setCode(bankuaisorting.s);
                    String type = bankuaisorting.ssbk;
                    itemBean.setType(SzyTransUtil.transSzyPlateType(type));

                    String jzf = bankuaisorting.jzf;
                    // jzf is scaled down by 100 and stored as a string, so "150" becomes "1.5". A
                    // blank value becomes "0". ggzfb below is handled the same way for cacheCol4.
                    itemBean.setCacheCol1(SzyTransUtil.isEmptyAsString(jzf) ? "0" : ((Float.parseFloat(jzf) / 100) + ""));
                    // lzgn is copied as received, with no default for blank values.
                    itemBean.setCacheCol2(bankuaisorting.lzgn);
                    String cacheCol3 = bankuaisorting.lzgj;
                    if (SzyTransUtil.isEmptyAsString(cacheCol3)) {
                        cacheCol3 = "0";
                    }
                    itemBean.setCacheCol3(cacheCol3);
                    String ggzfb = bankuaisorting.ggzfb;
                    itemBean.setCacheCol4(SzyTransUtil.isEmptyAsString(ggzfb) ? "0" : ((Float.parseFloat(ggzfb) / 100) + ""));
                    targetResultList.add(itemBean);
                }
                break;
            // Four quota strings are parsed as doubles, with 0.0 for blanks. Both market status
            // fields are copied unchanged into one bean.
            case 4001:
                HKMarInfoResponse hkMarInfoResponse = (HKMarInfoResponse) response;
                GGTQuotaBean bean = new GGTQuotaBean();

                String initQuotaH = hkMarInfoResponse.shInitialQuota;

                String availableQuotaH = hkMarInfoResponse.shRemainQuota;

                String initQuotaS = hkMarInfoResponse.szInitialQuota;

                String availableQuotaS = hkMarInfoResponse.szRemainQuota;

                bean.setdHGTInitAmount(SzyTransUtil.isEmptyAsString(initQuotaH) ? 0.0 : Double.parseDouble(initQuotaH));
                bean.setdHGTRemainAmount(SzyTransUtil.isEmptyAsString(availableQuotaH) ? 0.0 : Double.parseDouble(availableQuotaH));
                bean.setdSGTInitAmount(SzyTransUtil.isEmptyAsString(initQuotaS) ? 0.0 : Double.parseDouble(initQuotaS));
                bean.setdSGTRemainAmount(SzyTransUtil.isEmptyAsString(availableQuotaS) ? 0.0 : Double.parseDouble(availableQuotaS));
                bean.setChaHGTMarketStatus(hkMarInfoResponse.shStatus);
                bean.setChaSGTMarketStatus(hkMarInfoResponse.szStatus);
                List<GGTQuotaBean> list = new ArrayList<GGTQuotaBean>();
                list.add(bean);
                // The raw cast works because list was created as an ArrayList.
                targetResultList = (ArrayList) list;
                break;
            default:
                // Sorted category lists. The reply carries the items plus a parallel addValueModel
                // list whose entries line up with them by index.
                CateSortingResponse cateSortingResponse = (CateSortingResponse) response;
                ArrayList<QuoteItem> stockList = cateSortingResponse.list;
                ArrayList<AddValueModel> addValueModels = cateSortingResponse.addValueModel;
                // A null or empty item list yields an empty result rather than null.
                if (stockList != null && stockList.size() > 0) {
                    int cateStockNum = stockList.size();
                    targetResultList = new ArrayList<>();
                    for (int i = 0; i < cateStockNum; i++) {
                        QuoteItem quoteItem = stockList.get(i);
                        QuoteListItemBean itemBean = new QuoteListItemBean();
                        String id = quoteItem.id;
                        String[] idSplit = id.split("\\.");
                        itemBean.setName(quoteItem.name);
                        itemBean.setCode(idSplit[0]);
                        String market = quoteItem.market;
                        itemBean.setMarket(SzyTransUtil.transSZMarket(market));
                        // Hong Kong items replace the market set just above. Type 4003 marks them
                        // "SK" with type 98, and all other types mark them "HK" with type 99.
                        if (!"bj".equals(market)) {
                            if ("hk".equals(market)) {
                                if (listServerType == 4003) {
                                    itemBean.setMarket("SK");
                                    itemBean.setType(98);
                                } else {
                                    itemBean.setMarket("HK");
                                    itemBean.setType(99);
                                }
                            } else {
                                itemBean.setType(SzyTransUtil.transSZStockType(market, quoteItem.subtype));
                            }
                        }

                        String cacheCol1 = quoteItem.lastPrice;
                        if (SzyTransUtil.isEmptyAsString(cacheCol1)) {
                            cacheCol1 = "0";
                        }
                        itemBean.setCacheCol1(cacheCol1);
                        String changeValue = quoteItem.change;
                        itemBean.setChangeValue(SzyTransUtil.isEmptyAsString(changeValue) ? 0 : NumberUtils.parseFloat(changeValue));
                        String priceIcon = quoteItem.upDownFlag;
                        String cacheCol2 = quoteItem.changeRate;
                        if ("-".equals(priceIcon) || "/".equals(priceIcon)) {
                            itemBean.setChangeRate(SzyTransUtil.isEmptyAsString(cacheCol2) ? 0 : (-Float.parseFloat(cacheCol2) / 100));
                        } else {
                            itemBean.setChangeRate(SzyTransUtil.isEmptyAsString(cacheCol2) ? 0 : (Float.parseFloat(cacheCol2) / 100));
                        }
                        // These types, and 1006/1018 below, read addValueModels at the same index
                        // i. That list must be non-null and at least as long as the item list, or
                        // get(i) throws.
                        if (listServerType == 1016 || listServerType == 1009
                                || listServerType == 1010) {
                            AddValueModel model = addValueModels.get(i);
                            cacheCol2 = model.getNetCapitalInflow();
                            // Net inflow is divided by 10000 before being stored as a string. For
                            // example, "250000" becomes "25.0", and a blank value becomes "0".
                            itemBean.setCacheCol2(SzyTransUtil.isEmptyAsString(cacheCol2) ? "0" : ((NumberUtils.parseDouble(cacheCol2) / 10000) + ""));
                        } else if (listServerType == 1006
                                || listServerType == 1018) {
                            //涨幅榜
                            AddValueModel model = addValueModels.get(i);
                            // The five-minute rate is divided by 100 like changeRate, but no sign
                            // flag is applied here, so "1.2" is stored as "0.012".
                            cacheCol2 = model.getFiveMinutesChangeRate();
                            itemBean.setCacheCol2(SzyTransUtil.isEmptyAsString(cacheCol2) ? "0" : ((NumberUtils.parseFloat(cacheCol2) / 100) + ""));
                        } else if (listServerType == 1011) {
                            cacheCol2 = quoteItem.turnoverRate;
                            // Turnover rate is scaled by 100 the same way, as a string.
                            itemBean.setCacheCol2(SzyTransUtil.isEmptyAsString(cacheCol2) ? "0" : ((NumberUtils.parseFloat(cacheCol2) / 100) + ""));
                        } else if (listServerType == 1007) {
                            // Amount and, below, volume ratio are stored unscaled. Types with no
                            // branch here leave cacheCol2 unset.
                            cacheCol2 = quoteItem.amount;
                            itemBean.setCacheCol2(SzyTransUtil.isEmptyAsString(cacheCol2) ? "0" : (cacheCol2 + ""));
                        } else if (listServerType == 1012) {
                            cacheCol2 = quoteItem.volumeRatio;
                            itemBean.setCacheCol2(SzyTransUtil.isEmptyAsString(cacheCol2) ? "0" : (cacheCol2 + ""));
                        }
                        targetResultList.add(itemBean);
                    }
                } else {
                    // Keeps the default result non-null when the reply has no items.
                    targetResultList = new ArrayList<>();
                }
                break;
        }
        return targetResultList;
    }

}
