/*
 * Translates list-screen requests and responses for this data source. transRequest and
 * transPlateRequest read paging and sort values from a Parameter and pack them into a
 * comma-separated parameter string. They then choose a SzyCallBackEnqueueHandler setup by list
 * type and return a Flowable that yields at most the first response. transResult converts a
 * response page into StockFieldBean rows through FieldTransFormUtils, casting the response to a
 * class fixed by type. If that type does not match the request that produced the response, the
 * cast throws ClassCastException. Unknown types give an empty Flowable or an empty list.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment.util;

import com.android.thinkive.framework.compatible.Parameter;
import com.drateto.core.AddValueModel;
import com.drateto.core.QuoteItem;
import com.drateto.core.SubNewStockRankingModel;
import com.drateto.core.bean.DRQuoteItem;
import com.drateto.core.response.Bankuaisorting;
import com.drateto.core.response.BankuaisortingResponse;
import com.drateto.core.response.CateSortingResponse;
import com.drateto.core.response.DRQuoteListResponse;
import com.drateto.core.response.Response;
import com.drateto.core.response.SubNewStockRankingResponse;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.requests.SzyCallBackEnqueueHandler;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.SzyTransUtil;
import com.jalvirex.android.aqf.utils.field.FieldTransFormUtils;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

//深圳源更多使用的Util
public class SzyListMoreUtil {

    /**
     * The parameter string is built before the type switch, so a null or non-numeric curPage makes
     * Integer.parseInt throw NumberFormatException even for types that end in the default branch.
     * Pages arrive 1-based and are sent 0-based.
     */
    public static Flowable transRequest(int listServiceType, Parameter parameter){
        String type = parameter.getString("type");
        String curPage = parameter.getString("curPage");
        String rowOfPage = parameter.getString("rowOfPage");
        String sort = parameter.getString("sort");
        String order = parameter.getString("order");

        int szySort;
        String szyParam = "";
        // There are three parameter layouts. 8010 maps sort with the Hlt mapper, 1008 ignores the
        // requested sort and always sends 8, and every other type uses the general mapper and
        // appends a fifth field "1". In all three the order flag is inverted: "1" becomes "0", and
        // anything else, null included, becomes "1". With curPage "3", rowOfPage "20" and order
        // "1", type 1008 gives "2,20,8,0".
        if(listServiceType == 8010){
            //存托凭证请求
            szySort = SzyTransUtil.transSdSortToSzyHltSort(sort);
            szyParam = (Integer.parseInt(curPage)-1) + "," + rowOfPage + "," + szySort + "," + ("1".equals(order) ? "0" : "1");
        }else if(listServiceType == 1008){
            //新股排名使用固定的排序字段
            szySort = 8;
            szyParam = (Integer.parseInt(curPage)-1) + "," + rowOfPage + "," + szySort + "," + ("1".equals(order) ? "0" : "1");
        }else{
            szySort = SzyTransUtil.transSdSortToSzySort(sort);
            // With the same inputs, the general case gives "2,20,<mapped sort>,0,1".
            szyParam = (Integer.parseInt(curPage)-1) + "," + rowOfPage + "," + szySort + "," + ("1".equals(order) ? "0" : "1") + "," + "1";
        }

        Flowable flowable;
        switch (listServiceType){
            case 1005:
            case 1007:
            case 1011:
            case 1012:
            case 1017:
                // Every branch ends in firstElement().toFlowable(), so subscribers get at most the
                // first response and then completion, or only completion if none arrives. Most
                // branches share service 1001 with the category in type and differ only in the
                // last two int-array arguments.
                flowable = new SzyCallBackEnqueueHandler(1001,type,szyParam, null,null).firstElement().toFlowable();
                break;
            case 1006:
            case 1018:
                flowable = new SzyCallBackEnqueueHandler(1001,type,szyParam, new int[]{-1}, new int[]{48}).firstElement().toFlowable();
                break;
            case 1008:
                flowable = new SzyCallBackEnqueueHandler(2044, szyParam).firstElement().toFlowable();
                break;
            case 1013:
                // 1013 queries by the bk_code parameter instead of type; 9001–9003 below do the
                // same with stockIndex.
                String bkCode = parameter.getString("bk_code");
                flowable = new SzyCallBackEnqueueHandler(1001,bkCode,szyParam, null, null).firstElement().toFlowable();
                break;
            case 1014:
                // 1014 is the only branch that rewrites type before sending it and passes a
                // six-entry array as the fourth argument.
                type = SzyTransUtil.transSdCateTypeToSzyGZNhgCateType(type);
                int[] subServiceType = new int[] {2, 7, 29, 29, 29, 29};
                flowable = new SzyCallBackEnqueueHandler(1001,type,szyParam, subServiceType, null).firstElement().toFlowable();
                break;
            case 1016:
                flowable = new SzyCallBackEnqueueHandler(1001,type,szyParam, new int[]{-1}, new int[]{47}).firstElement().toFlowable();
                break;
            case 4002:
            case 4003:
            case 7001:
            case 7002:
            case 7003:
            case 7004:
            case 7005:
            case 7006:
            case 7007:
            case 7008:
            case 7009:
            case 7010:
            case 7011:
            case 7012:
            case 8001:
            case 8002:
            case 8003:
            case 8004:
            case 8009:
            case 8011:
            case 8012:
                flowable = new SzyCallBackEnqueueHandler(1001,type,szyParam, null, new int[]{48, 47}).firstElement().toFlowable();
                break;
            case 8010:
                // 8010 uses service 1002 with the fixed key "cdr", so the type parameter is not
                // sent.
                flowable = new SzyCallBackEnqueueHandler(1002, "cdr", szyParam).firstElement().toFlowable();
                break;
            case 9001:
            case 9002:
            case 9003:
                String code = parameter.getString("stockIndex");
                flowable = new SzyCallBackEnqueueHandler(1001,code,szyParam, null, null).firstElement().toFlowable();
                break;
            default:
                // Unlisted types get a Flowable that completes at once without emitting anything.
                flowable = Flowable.empty();
                break;

        }
        return flowable;
    }

    /**
     * Plate-list variant of transRequest. The 1-based page is shifted to 0-based and clamped at 0,
     * so "0" and "1" both request page 0. Order is forwarded unchanged, not inverted. For example,
     * curPage "2", rowOfPage "30" and order "0" give "1,30,<mapped sort>,0".
     */
    public static Flowable transPlateRequest(int type, Parameter parameter){
        String bkType = parameter.getString("bkType");
        String curPage = parameter.getString("curPage");
        String rowOfPage = parameter.getString("rowOfPage");
        String sort = parameter.getString("sort");
        String order = parameter.getString("order");

        String szySort = SzyTransUtil.transSdSortToSzyPlateListSort(sort);
        int cur = NumberUtils.parseInt(curPage);
        cur -= 1;
        if(cur < 0){
            cur = 0;
        }
        String szyParam = cur + "," + rowOfPage + "," + szySort + "," + order;

        Flowable flowable;
        switch (type){
            case 1002:
            case 1003:
            case 1004:
                // Types 1002–1004 share one request; which plate list comes back depends only on
                // bkType.
                flowable = new SzyCallBackEnqueueHandler(1003, bkType, szyParam).firstElement().toFlowable();
                break;
            default:
                flowable = Flowable.empty();
                break;
        }

        return flowable;
    }

    /**
     * Builds one StockFieldBean per response entry, in server order, and passes itemID through to
     * each transform. A null or empty entry list gives an empty list, never null. sort and order
     * are used only by the 1008 branch.
     */
    public static ArrayList transResult(int type, int[] itemID,Response response, String sort, String order){
        ArrayList<StockFieldBean> list;
        switch (type){
            case 1002:
            case 1003:
            case 1004:
                // Types 1002–1004 pair with transPlateRequest and expect a BankuaisortingResponse;
                // any other response class makes this cast throw ClassCastException.
                List<Bankuaisorting> bankuaisortings = ((BankuaisortingResponse) response).list;
                if(bankuaisortings != null && bankuaisortings.size() > 0){
                    int length = bankuaisortings.size();
                    list = new ArrayList<>();
                    for (int i = 0 ; i < length ; i++){
                        Bankuaisorting bankuaisorting = bankuaisortings.get(i);
                        StockFieldBean stockDisplayFieldBean = FieldTransFormUtils.szyPlateTransForm(bankuaisorting, new StockFieldBean(), itemID);
                        list.add(stockDisplayFieldBean);
                    }
                }else{
                    list = new ArrayList<>();
                }
                break;
            case 1005:
            case 1006:
            case 1007:
            case 1011:
            case 1012:
            case 1013:
            case 1016:
            case 1017:
            case 1018:
            case 4002:
            case 4003:
            case 7001:
            case 7002:
            case 7003:
            case 7004:
            case 7005:
            case 7006:
            case 7007:
            case 7008:
            case 7009:
            case 7010:
            case 7011:
            case 7012:
            case 8001:
            case 8002:
            case 8003:
            case 8004:
            case 8009:
            case 8011:
            case 8012:
            case 9001:
            case 9002:
            case 9003:
                ArrayList<QuoteItem> quoteItems = ((CateSortingResponse) response).list;
                ArrayList<AddValueModel> addValueModels = ((CateSortingResponse) response).addValueModel;
                if(quoteItems != null && quoteItems.size() > 0){
                    int length = quoteItems.size();
                    list = new ArrayList<>();
                    for (int i = 0 ; i < length ; i++){
                        QuoteItem quoteItem = quoteItems.get(i);
                        // addValueModel is read as a list parallel to list, so entry i supplements
                        // quote i. When the addValueModel list is null, each item gets null. type
                        // is passed on so the transform can vary by list kind.
                        AddValueModel addValueModel = addValueModels == null ? null : addValueModels.get(i);
                        StockFieldBean stockDisplayFieldBean = FieldTransFormUtils.szyTransForm(type, quoteItem, addValueModel, new StockFieldBean(), itemID);
                        list.add(stockDisplayFieldBean);
                    }
                }else{
                    list = new ArrayList<>();
                }
                break;
            case 8010:
                List<DRQuoteItem> drQuoteItems = ((DRQuoteListResponse) response).mDRQuoteItems;
                if(drQuoteItems != null && drQuoteItems.size() > 0){
                    int length = drQuoteItems.size();
                    list = new ArrayList<>();
                    for (int i = 0 ; i < length ; i++){
                        DRQuoteItem drQuoteItem = drQuoteItems.get(i);
                        StockFieldBean stockDisplayFieldBean = FieldTransFormUtils.szyHltTransForm(drQuoteItem, new StockFieldBean(), itemID);
                        list.add(stockDisplayFieldBean);
                    }
                }else{
                    list = new ArrayList<>();
                }
                break;
            case 1008:
                // 1008 requests always use sort field 8, so the server order need not match the
                // user's choice. The page is therefore re-sorted locally by sort and order. Only
                // this page is sorted, not the whole ranking.
                ArrayList<SubNewStockRankingModel> items = ((SubNewStockRankingResponse) response).list;
                if(items != null && items.size() > 0){
                    int length = items.size();
                    list = new ArrayList<>();
                    for (int i = 0 ; i < length ; i++){
                        SubNewStockRankingModel rankingModel = items.get(i);
                        StockFieldBean stockDisplayFieldBean = FieldTransFormUtils.szySubNewStockTransForm(rankingModel, new StockFieldBean(), itemID);
                        list.add(stockDisplayFieldBean);
                    }

                    //进行一次排序
                    Collections.sort(list, new MyComparator(sort, order));
                }else{
                    list = new ArrayList<>();
                }
                break;
            default:
                list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Orders StockFieldBeans for the 1008 re-sort. Each field comparison takes o2 before o1, so
     * the base order is descending. For example, changePer 5.0 against 3.0 gives
     * Double.compare(3.0, 5.0) = -1, so 5.0 sorts first. sortOrder "1" negates the result to give
     * ascending order; "0", "2" and any other value keep it descending.
     */
    private static class MyComparator implements Comparator{
        private String sort;
        private String sortOrder;

        public MyComparator(String sort, String sortOrder) {
            this.sort = sort;
            this.sortOrder = sortOrder;
        }

        @Override
        public int compare(Object o1, Object o2) {
            int compare;
            // sort and sortOrder must be non-null, because a switch on a null String throws
            // NullPointerException. Unrecognised sort codes fall back to change percentage.
            switch (sort){
                case "1"://涨跌幅
                    compare = Double.compare(((StockFieldBean)o2).getChangePer(), ((StockFieldBean)o1).getChangePer());
                    break;
                case "2"://现价
                    compare = Double.compare(((StockFieldBean)o2).getCurPri(), ((StockFieldBean)o1).getCurPri());
                    break;
                case "3"://涨跌
                    compare = Double.compare(((StockFieldBean)o2).getChange(), ((StockFieldBean)o1).getChange());
                    break;
                case "12"://昨收
                    compare = Double.compare(((StockFieldBean)o2).getPrec(), ((StockFieldBean)o1).getPrec());
                    break;
                case "65"://连续涨跌天数
                    compare = Double.compare(((StockFieldBean)o2).getContinueLimitDays(), ((StockFieldBean)o1).getContinueLimitDays());
                    break;
                // These codes return 0, and Collections.sort is stable, so items keep the order
                // the server sent. Negating 0 still gives 0, so sortOrder has no effect for them.
                case "6":
                case "7":
                case "8":
                case "10":
                case "11":
                case "13":
                case "14":
                case "15":
                case "16":
                case "26":
                case "27":
                case "30":
                case "31":
                case "110":
                    //这些字段保持原有顺序
                    compare = 0;
                    break;
                default:
                    compare = Double.compare(((StockFieldBean)o2).getChangePer(), ((StockFieldBean)o1).getChangePer());
                    break;
            }

            switch (sortOrder){
                case "1"://升序
                    compare = -compare;
                    break;
                case "2":
                    break;
                case "0"://降序
                default:
                    break;
            }
            return compare;
        }
    }
}
