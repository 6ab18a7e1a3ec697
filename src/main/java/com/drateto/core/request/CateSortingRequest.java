/*
 * Builds and sends sorting requests for a code, routing each code down one of three paths. Codes
 * that ExchangeUtil.exchangeCode accepts (BJ/GB codes excepted) go to CatesortingExchangeRequest.
 * "all", "if" and "tf" go through sendSorting to "/list/exchange" on the "cff" market with
 * begin/end bounds and an order clause. Every other code goes to "/catesorting" with a Param
 * string and a "permis" permission, using version "v4" when the index ends with "#" (as sendV4
 * adds) and "v3" otherwise. Replies become CateSortingResponse, with the total page count either
 * computed from the page size or read from response headers.
 */
package com.drateto.core.request;

import android.text.TextUtils;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.keys.KeysQuoteCff;
import com.drateto.core.model.IntArrayUtils;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.AddValueParser;
import com.drateto.core.parser.CffQuoteParser;
import com.drateto.core.permission.MarketPermission;
import com.drateto.core.response.CateSortingResponse;
import com.drateto.core.response.IResponseCallback;
import com.drateto.core.util.ExchangeUtil;
import com.drateto.core.util.FormatUtility;

public class CateSortingRequest extends Request {

    private final String logTag3 = CateSortingRequest.class.getSimpleName();

    /**
     * start_end is "begin,end" and the page size is end minus begin, so "40,60" gives 20. If
     * start_end is empty or does not split into exactly two parts, no bounds are sent and the page
     * size stays 0, which later leaves totalPage null. An exception while converting the bounds
     * reports -4 and sends nothing.
     */
    private void sendSorting(String cate, String start_end, String index, String order, final IResponseCallback callback){

        HttpParameterUtil httpParameterUtil = new HttpParameterUtil();
        // cate is sent as the code of the "/list/exchange" query.
        httpParameterUtil.setApi("/list/exchange").setCode(cate);

        int pageSize = 0;
        if(!TextUtils.isEmpty(start_end)){
            String[] list = start_end.split(",");

            if(list != null && list.length == 2){
                try{
                    int iStart = FormatUtility.formatStringToInt(list[0]);
                    int iEnd = FormatUtility.formatStringToInt(list[1]);
                    pageSize = iEnd - iStart;

                    httpParameterUtil.setBegin(list[0]);
                    httpParameterUtil.setEnd(list[1]);
                }catch(Exception e){
                    L.printStackTrace(e);
                    deliverError(callback, -4, "参数有误");
                    return;
                }
            }
        }

        // Copied into a final local so the anonymous callback can read it.
        final int finalPageSize = pageSize;
        IRequestInfoCallback _callback = new IRequestInfoCallback(){
            @Override
            public void callback(HttpData httpData){

                CffQuoteParser parser = new CffQuoteParser();
                try{
                    CateSortingResponse response = parser.parseCateSorting(httpData.data);

                    int n = 0;
                    // total pages: total count divided by page size, rounded up
                    if(finalPageSize != 0){
                         // For example, totalNumber "45" with a page size of 20 leaves remainder
                         // 5, so 45 / 20 + 1 = 3 pages, while "40" gives exactly 2.
                         if((FormatUtility.formatStringToInt(response.totalNumber) % finalPageSize) == 0){
                             n = FormatUtility.formatStringToInt(response.totalNumber) / finalPageSize;
                         }else{
                             n = FormatUtility.formatStringToInt(response.totalNumber) / finalPageSize + 1;
                         }
                    }
                    // A count of zero, from a page size of 0 or a zero total, sets totalPage to
                    // null rather than "0".
                    response.totalPage = n != 0 ? String.valueOf(n) : null;
                    callback.callback(response);

                }catch(Exception e){
                    L.printStackTrace(e);
                }
            }

            @Override
            public void exception(ErrorInfo errorInfo){
                deliverError(callback, errorInfo);
            }
        };

        // Joins every KeysQuoteCff key with commas for the select clause. The substring below
        // removes the trailing comma, so keysQuote must not be empty or that substring throws.
        StringBuilder builder = new StringBuilder();
        String[] keysQuote = KeysQuoteCff.keysQuote;
        for(String key : keysQuote){
            builder.append(key).append(",");
        }
        String params = builder.toString();
        params = params.substring(0, params.length() - 1);

        // With an order the clause is "index,order", for example "3,ASE". A null or empty order
        // sends the index alone.
        if(order != null && !order.equalsIgnoreCase("")){
            httpParameterUtil.setOrder(index + "," + order).setSelect(params);
        }else{
            httpParameterUtil.setOrder(index).setSelect(params);
        }
        get(MarketPermission.getInstance().getMarket("cff"), httpParameterUtil.getApi(), httpParameterUtil.getCommand(), _callback, "v1");
    }

    /**
     * Uses no field prefix or postfix, and start_end becomes the index argument of the
     * five-argument send.
     */
    public void send( String cate, String start_end, final IResponseCallback callback){
        send(cate,start_end,null, null,callback);
    }

    /**
     * index is a comma-separated field list. On the "all"/"if"/"tf" path it holds page, per-page
     * count, sort field and order flag. A trailing "#" marks the form in which the second field is
     * an end index.
     */
    public void send(String cate, String index, int[] prefix, int[] postfix, final IResponseCallback callback){

        L.i("CateSortingRequest", "send= "+ cate + " "+ index);

        // A null callback stops silently, and an empty code reports -1.
        if(TextUtils.isEmpty(cate) || callback == null){
            if(callback != null){
                deliverError(callback, -1, "分类代码不能为空");
            }
            return;
        }

        // Codes starting with "BJ" or "GB", or ending with "bj", drop prefix and postfix and skip
        // the exchange-rate check.
        if(cate.startsWith("bj".toUpperCase()) || cate.endsWith("bj") || cate.startsWith("GB")){
            prefix = null;
            postfix = null;
        }else{
            boolean is_exchange_rate = ExchangeUtil.exchangeCode(cate);
            // Exchange-rate codes are served entirely by CatesortingExchangeRequest, so prefix and
            // postfix are not used.
            if(is_exchange_rate){
                new CatesortingExchangeRequest().send(cate,index,callback);
                return;
            }
        }

        // Only these three codes use the cff list endpoint. An empty index reports -4.
        if("all".equals(cate) || "if".equals(cate) || "tf".equals(cate)){
            if(TextUtils.isEmpty(index)){
                if(callback != null) deliverError(callback, -4, "参数有误");
            }else{
                String[] v4_list = index.split(",");

                // Needs at least four fields with the first two non-empty, otherwise -4.
                if(v4_list.length >= 4 && !TextUtils.isEmpty(v4_list[0]) && !TextUtils.isEmpty(v4_list[1])){
                    int start;
                    String v4_end;
                    int v4_select;
                    int page;
                    String newParam;
                    String ascOrder;
                    try{
                        start = FormatUtility.formatStringToInt(v4_list[0]);
                        v4_end = v4_list[v4_list.length - 1];
                        String[] orders = {"ASE", ""};

                        if(v4_end.endsWith("#")){

                            // Stripping "#" matters because, with exactly four fields, this last
                            // field is the order flag parsed below.
                            v4_list[(v4_list.length - 1)] = v4_end.replace("#", "");
                            // The second field is an end index made exclusive, so "0,19,..."
                            // becomes bounds "0,20".
                            int pageSize = Integer.parseInt(v4_list[1]) + 1;
                            newParam = v4_list[0] + "," + String.valueOf(pageSize);
                        }else{

                            // Page 2 with 20 per page gives start 40 and end 60, so "40,60" is
                            // sent.
                            v4_select = FormatUtility.formatStringToInt(v4_list[1]);
                            start = v4_select * start;
                            page = start + v4_select;
                            //第几页*每页条数,第几页*每页条数+每页条数
                            newParam = start + "," + page;
                        }
                        // The fourth field picks the order: 0 sends "ASE", and 1 sends an empty
                        // order so only the sort field is used. Any other value lands in the catch
                        // below and reports -4.
                        ascOrder = orders[FormatUtility.formatStringToInt(v4_list[3])];

                        sendSorting(cate, newParam, v4_list[2], ascOrder, callback);

                    }catch(Exception e){
                        L.printStackTrace(e);
                        if( callback != null ){ deliverError( callback, -4, "参数有误");}
                    }
                }else{
                    // 返回错误.
                    if( callback != null){ deliverError( callback, -4, "参数有误");}
                }
            }
        }else{

            String api;
            String[] p2;
            // index must not be null here, since endsWith is called on it.
            if(index.endsWith("#")){

                p2 = index.replace("#", "").split(",");

                if(p2.length >= 4 && !TextUtils.isEmpty(p2[0]) && !TextUtils.isEmpty(p2[1])){
                    // second value becomes the item count from the first to the second index
                    p2[1] = (Integer.parseInt(p2[1]) - Integer.parseInt(p2[0]) + 1) + "";
                    // Rejoins every field with commas, so "0,19,5,1#" is sent as "0,20,5,1".
                    StringBuilder pBuilder = new StringBuilder();
                    int pLength = p2.length;

                    for(int index2 = 0; index2 < p2.length; ++index2){
                        String s = p2[index2];
                        if(index2 < (pLength - 1)){
                            pBuilder.append(s).append(",");
                        }else{
                            pBuilder.append(s);
                        }
                    }
                    index = pBuilder.toString();
                }else{
                    if(callback != null){ deliverError( callback, -4, "参数有误");}
                    return;
                }
                // The endpoint version depends only on the "#" marker.
                api = "v4";
            }else{
                p2 = index.split(",");
                api = "v3";
            }

            // For non-BJ codes with at least four fields, sort field "40" is sent as "53". A fifth
            // field is kept, and any fields beyond five are dropped.
            if(!cate.startsWith("BJ") && !cate.endsWith("bj") && p2.length >= 4 && p2[2].equals("40")){
                // For example, "0,20,40,1" becomes "0,20,53,1".
                index = p2[0] + "," + p2[1] + ",53," + p2[3] + (p2.length > 4 ? "," + p2[4] : "");
            }
            // The key is appended to Param below for all but GB codes. The parser receives the
            // same prefix and postfix arrays.
            String fieldKey = IntArrayUtils.toKey(prefix, postfix);
            // Copied into finals because prefix and postfix may be reassigned above, and the
            // anonymous callback can capture only effectively final locals.
            final int[] finalPrefix = prefix;
            final int[] finalPostfix = postfix;

            IRequestInfoCallback _callback = new IRequestInfoCallback(){
                @Override
                public void callback(HttpData httpData){

                    // An empty body still calls back, with a null list.
                    if(httpData.data != null && httpData.data.length() > 0){
                        CateSortingResponse response = AddValueParser.parseCateSortingResponse(httpData.data, finalPrefix, finalPostfix);
                        response.totalPage = httpData.headers.get("pages"); // 总页面
                        response.totalNumber = httpData.headers.get("totalcount");
                        callback.callback(response);
                    }else{
                        CateSortingResponse response = new CateSortingResponse();
                        response.list = null;
                        callback.callback(response);
                    }
                }

                @Override
                public void exception(ErrorInfo errorInfo){
                    deliverError(callback, errorInfo);
                }
            };

            // Lower-cased before the "_" stripping below, so the hk and gb checks see the full
            // code.
            String lowerCate = cate.toLowerCase();
            String permission;
            // Codes containing hk in any case, or HSI, need an HK permission for that code, and
            // without one the caller gets -8 and nothing is sent. All other codes use the default
            // permission.
            if(!lowerCate.contains("hk") && !cate.contains("HSI")){
                permission = MarketPermission.getInstance().getDefaultPermission();
            }else{
                permission = MarketPermission.getInstance().getHkPermission(cate);
                if(TextUtils.isEmpty(permission)){
                    if(callback != null) deliverError(callback, -8, "抱歉,您无该股票类型权限");
                    return;
                }
            }
            // keep only the part after the first '_'
            if(cate.contains("_")){
                // For example, "x_y_z" becomes "y_z".
                cate = cate.substring(cate.indexOf("_") + 1, cate.length());
            }
            L.i("CateSortingRequest", "send222= " + fieldKey);

            if(!TextUtils.isEmpty(fieldKey) && !lowerCate.startsWith("gb")){
                index = index + "," + fieldKey;
            }
            // An empty index sends no Param.
            String[][] params = index.equalsIgnoreCase("") ? new String[][]{{"Token", AppInfo.token}, {"Symbol", cate}, {"permis", permission}} : new String[][]{{"Token", AppInfo.token}, {"Symbol", cate}, {"Param", index}, {"permis", permission}};

            L.i(logTag3, "CateSortingRequest:send: [11111]= "+ permission);
            get( MarketPermission.getInstance().getMarket(permission), "/catesorting", params, _callback,api);
        }
    }


    @Deprecated
    public void sendCff(String cate, String start_end, String index, String order, final IResponseCallback callback){
        // Goes straight to sendSorting and skips the code checks, exchange-rate routing and index
        // translation that send performs.
        sendSorting(cate,start_end,index,order,callback);
    }

    public void sendV4(String cate, String index, int[] prefix, int[] postfix, IResponseCallback callback){
        // Appends "#" so send takes the v4 path, where the second field is read as an inclusive
        // end index.
        String param = index + "#";
        send(cate, param,prefix, postfix, callback);
    }
}
