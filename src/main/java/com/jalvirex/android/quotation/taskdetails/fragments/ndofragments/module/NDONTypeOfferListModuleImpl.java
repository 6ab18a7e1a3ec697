/*
 * Builds and sends paged option-list quotation requests and hands the decoded result back through
 * the caller's callback. getDataList checks a NDONTypeListParam and uses its service type to route
 * to getNDONTypeList or getTDONTypeList. Each of those builds a LinkedHashMap from numeric field
 * keys to NDOTTypeBean property names and serializes it into the "field" parameter. It then picks
 * a function number by whether market and stock code are both empty, and gives the same map to the
 * adapter that fills the beans. The adapter's interceptor sets type 62 on each decoded bean, and
 * the wrapping callback forwards success and failure unchanged.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.module;

import android.text.TextUtils;

import com.android.thinkive.framework.compatible.Parameter;
import com.android.thinkive.framework.network.CacheType;
import com.google.gson.reflect.TypeToken;
import com.jalvirex.android.aqf.base.module.BaseModuleImpl;
import com.jalvirex.android.aqf.bean.parameter.BasicServiceParameter;
import com.jalvirex.android.aqf.bean.parameter.NDONTypeListParam;
import com.jalvirex.android.aqf.bean.reflection.HighEfficiencyAnalysisListObjectBean;
import com.jalvirex.android.aqf.bean.reflection.HighEfficiencyAnalysisObjectBean;
import com.jalvirex.android.aqf.exceptions.ParamterWrongException;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.requests.RequestHelper;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.aqf.utils.reflect.HighEfficiencyAnalysisTypeAdapter;
import com.jalvirex.android.aqf.utils.reflect.HighEfficiencyAnalysisTypeListAdapter;
import com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.bean.NDOTTypeBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class NDONTypeOfferListModuleImpl extends BaseModuleImpl {

   /**
    * Service-type values read from NDONTypeListParam.getServiceType; getDataList sends 1 to
    * getNDONTypeList and 2 to getTDONTypeList, and any other value sends nothing.
    */
   public static final int NDO_N_TYPE_OFFER_LIST_TYPE = 1;
   public static final int NDO_T_TYPE_OFFER_LIST_TYPE = 2;
   /**
    * Values for the order parameter, following the note in getDataList that 0 means descending and
    * 1 ascending.
    */
   public static final int ORDER_DOWN = 0;
   public static final int ORDER_UP = 1;
   private       boolean      isFirst        = true;
   private       String       mFragmentName  = "期权合约列表";
   private       List<String> mModules       = null;
   private BasicServiceParameter param        = null;
   public static final int     SORT_BY_UP_PERCENT= 1;

   public NDONTypeOfferListModuleImpl() {

      mModules = new ArrayList<>();
   }

   /**
    * Copies the given names into the list made by the no-arg constructor, so later changes to the
    * caller's list do not reach this instance; a null argument throws from addAll.
    */
   public NDONTypeOfferListModuleImpl(List<String> mModules) {

      this();

      if (null != this.mModules) {
         this.mModules.clear();
         this.mModules.addAll(mModules);
      }
   }

   /**
    * Throws ParamterWrongException for a null param and ClassCastException if it is not a
    * NDONTypeListParam. In several cases no request is sent and callBack is never called, so
    * callers should not wait on it: a service type of -999, a negative shRGFLag, sortBy or order,
    * a curPage or rowOfPage below 1, an empty month, or a type other than 1 or 2.
    */
   public void getDataList(BasicServiceParameter param, ICallBack callBack) {
      if (param == null) {
         throw new ParamterWrongException();
      }
      NDONTypeListParam bondParam = (NDONTypeListParam) param;
      //期权类型
      int serviceType = bondParam.getServiceType();
      //哪一列排序
      int sortBy = bondParam.getSortBy();
      //升序还是降序  0 降序 1 升序
      int order = bondParam.getOrder();
      //当前的页面
      int curPage = bondParam.getCurPage();
      //当前页面容量
      int rowOfPage = bondParam.getRowOfPage();

      String month = bondParam.getMonth();

      String chaGGRate = bondParam.getChaGGRate();

      String market = bondParam.getMarket();

      String stockCode = bondParam.getStockCode();

      int shRGFLag = bondParam.getShRGFLag();

      String isLive =bondParam .getIsLive();

      //参数不合法时不发起请求
      if (serviceType != -999) {

         // For example, curPage 0 or rowOfPage 0 drops the request silently, while sortBy 0 with
         // order 0 is still accepted.
         if (shRGFLag >= 0 && sortBy >= 0 && order >= 0 && curPage > 0 && rowOfPage > 0 && !TextUtils.isEmpty(
                 month)) {

            switch (serviceType) {
               case NDO_N_TYPE_OFFER_LIST_TYPE:
                  getNDONTypeList(sortBy, order, curPage, rowOfPage, shRGFLag, month, chaGGRate, market,
                          stockCode, isLive,callBack);
                  break;
               case NDO_T_TYPE_OFFER_LIST_TYPE:
                  getTDONTypeList(sortBy, order, curPage, rowOfPage, shRGFLag, month, market, stockCode
                          ,callBack);
                  break;
               default:
                  break;
            }
         }
      }
   }

   /**
    * Sends one page of the wider list request. Beyond the shared keys it also asks for quote
    * depth, open, high, low, status, settlement and expiry fields, and it sends GGRate and IsLive.
    * callBack receives the decoded HighEfficiencyAnalysisObjectBean.
    */
   public void getNDONTypeList(int sortBy, int order, int curPage, int rowOfPage, int shRGFLag, String month,
                               String chaGGRate, String market, String stockCode,String isLive,ICallBack callBack) {
      // Insertion order matters: the map is serialized into the field parameter in this order and
      // the same map goes to the adapter, so each key stays paired with the NDOTTypeBean property
      // it fills.
      LinkedHashMap<Integer, String> fieldHashMap = new LinkedHashMap<>();

      //业务字段转化
      fieldHashMap.put(39, "name");
      fieldHashMap.put(23, "market");
      fieldHashMap.put(34, "code");
      fieldHashMap.put(2, "latestPrice");
      fieldHashMap.put(3, "upDownAmount");
      fieldHashMap.put(1, "upDownPercentage");
      fieldHashMap.put(51, "buy1");
      fieldHashMap.put(56, "sell1");
      fieldHashMap.put(61, "buyVolume1");
      fieldHashMap.put(66, "sellVolume1");
      fieldHashMap.put(6, "tradeVolume");
      fieldHashMap.put(43, "status");
      fieldHashMap.put(9, "openPri");
      fieldHashMap.put(21, "yesPri");
      fieldHashMap.put(12, "settleAccounts");
      fieldHashMap.put(37, "expireDate");
      fieldHashMap.put(10, "highPri");
      fieldHashMap.put(11, "lowPri");
      fieldHashMap.put(44, "position");
      fieldHashMap.put(25, "presentQuantity");
      fieldHashMap.put(45, "gap");
      fieldHashMap.put(26, "leverage");
      fieldHashMap.put(27, "realLeverage");
      fieldHashMap.put(28, "innerValue");
      fieldHashMap.put(29, "timeValue");
      fieldHashMap.put(30, "realVirtualValue");
      fieldHashMap.put(31, "premiumRate");
      fieldHashMap.put(35, "exercisePrice");
      fieldHashMap.put(32, "exerciseDay");

      String fieldTypeListToString = ObjectUtil.FieldTypeMapToString(fieldHashMap);

      Parameter request = new Parameter();

      request.addParameter("field", fieldTypeListToString);
      //按哪一列排序
      request.addParameter("sort", sortBy + "");
      //升序或降序
      request.addParameter("order", order + "");
      //第几页
      request.addParameter("curPage", curPage + "");

      request.addParameter("RGFlag", shRGFLag + "");
      request.addParameter("Month", month);

      request.addParameter("GGRate", chaGGRate);

      request.addParameter("IsLive", isLive);


      // With no market and no stock code the request uses function 6214 and sends empty market and
      // stock_code values; otherwise it uses 6209 with the given values. TextUtils.isEmpty treats
      // null and "" alike. The two branches send the page size under differently cased keys,
      // rowOfPage and RowOfPage.
      if (TextUtils.isEmpty(market) && TextUtils.isEmpty(stockCode)) {
         //每页的最大容量
         request.addParameter("rowOfPage", rowOfPage + "");
         request.addParameter("market", "");
         request.addParameter("stock_code", "");
         request.addParameter("funcno", "6214");
      } else {
         request.addParameter("RowOfPage", rowOfPage + "");

         request.addParameter("market", market);
         request.addParameter("stock_code", stockCode);
         request.addParameter("funcno", "6209");
      }

      request.addParameter("urlName", "HQ_OP_URL_SOCKET");

      //TypeToken 里的类型为对象的最外面一层包含的类型
      TypeToken<HighEfficiencyAnalysisObjectBean<NDOTTypeBean>> tToken =
              new TypeToken<HighEfficiencyAnalysisObjectBean<NDOTTypeBean>>() {
              };
      // The adapter decodes the response with the same fieldHashMap, and tToken gives Gson the
      // single-object wrapper type; the interceptor runs on each decoded bean and returns it after
      // setting type 62.
      RequestHelper.requestObjectDeserializationByGson(false,
              CacheType.DISK_W,
              false,
              false,
              request,
              new HighEfficiencyAnalysisTypeAdapter<NDOTTypeBean>(NDOTTypeBean.class,
                      fieldHashMap).addInterceptor((type, bean) -> {
                 bean.setType(62);
                 return bean;
              }),
              tToken.getType(),
              new ICallBack() {
                 // callBack is only used here, so a null callBack throws when the response
                 // arrives, not when the request is made.
                 @Override
                 public void successCallBack(Object result) {

                    callBack.successCallBack(result);
                 }

                 @Override
                 public void failCallBack(String errorId, String errorInfo) {

                    callBack.failCallBack(errorId,errorInfo);
                 }
              });
   }

   /**
    * Sends one page of the narrower list request. It asks for total (key 14) and fictitiousness
    * (key 71) in place of the quote-depth and price fields, does not send GGRate or IsLive, and
    * decodes into the list wrapper HighEfficiencyAnalysisListObjectBean.
    */
   public void getTDONTypeList(int sortBy, int order, int curPage, int rowOfPage, int shRGFLag,
                               String month, String market, String stockCode,ICallBack callBack) {

      // The 19 entries put below fit without a resize: capacity 19 rounds up to a table of 32 with
      // threshold 24.
      LinkedHashMap<Integer, String> fieldHashMap = new LinkedHashMap<>(19);
      //name latestPrice  riseAndFall ;riseAndFall percentage
      fieldHashMap.put(39, "name");
      fieldHashMap.put(23, "market");
      fieldHashMap.put(34, "code");
      fieldHashMap.put(2, "latestPrice");
      fieldHashMap.put(3, "upDownAmount");
      fieldHashMap.put(1, "upDownPercentage");
      fieldHashMap.put(14, "total");
      fieldHashMap.put(6, "tradeVolume");
      fieldHashMap.put(44, "position");
      fieldHashMap.put(45, "gap");

      //virtualValue premiumRate  leverage  effectiveLeverage
      fieldHashMap.put(71, "fictitiousness");
      fieldHashMap.put(31, "premiumRate");
      fieldHashMap.put(26, "leverage");
      fieldHashMap.put(27, "realLeverage");

      //valueDetail  realVirtualValue timeValue innerValue
      fieldHashMap.put(30, "realVirtualValue");
      fieldHashMap.put(29, "timeValue");
      fieldHashMap.put(28, "innerValue");

      //otherInfo exercisePrice exerciseDay
      fieldHashMap.put(35, "exercisePrice");
      fieldHashMap.put(32, "exerciseDay");

      String fieldTypeListToString = ObjectUtil.FieldTypeMapToString(fieldHashMap);
      Parameter request = new Parameter();

      request.addParameter("field", fieldTypeListToString);
      //按哪一列排序
      request.addParameter("sort", sortBy + "");
      //升序或降序
      request.addParameter("order", order + "");
      //第几页
      request.addParameter("curPage", curPage + "");
      //每页的最大容量
      request.addParameter("rowOfPage", rowOfPage + "");

      request.addParameter("RGFlag", shRGFLag + "");

      // With no market and no stock code the request uses function 6215, otherwise 6213 with the
      // given market and stock code; the branches send the month under differently cased keys,
      // Month and month.
      if (TextUtils.isEmpty(market) && TextUtils.isEmpty(stockCode)) {
         request.addParameter("Month", month);
         request.addParameter("market", market);
         request.addParameter("stock_ode", stockCode);
         request.addParameter("funcno", "6215");
      } else {
         request.addParameter("month", month);
         request.addParameter("market", market);
         request.addParameter("stock_code", stockCode);
         request.addParameter("funcno", "6213");
      }

      request.addParameter("urlName", "HQ_OP_URL_SOCKET");

      TypeToken<HighEfficiencyAnalysisListObjectBean<NDOTTypeBean>> tToken =
              new TypeToken<HighEfficiencyAnalysisListObjectBean<NDOTTypeBean>>() {
              };
      // Uses the list adapter, which takes an extra argument 2, and the list wrapper type rather
      // than the single-object pair used in getNDONTypeList; the interceptor again sets type 62 on
      // each bean.
      RequestHelper.requestObjectDeserializationByGson(false,
              CacheType.DISK_W,
              false,
              false,
              request,
              new HighEfficiencyAnalysisTypeListAdapter<NDOTTypeBean>(NDOTTypeBean.class,
                      fieldHashMap,
                      2).addInterceptor((type, bean) -> {
                 bean.setType(62);
                 return bean;
              }),
              tToken.getType(),
              new ICallBack() {
                 @Override
                 public void successCallBack(Object result) {
                    callBack.successCallBack(result);
                 }

                 @Override
                 public void failCallBack(String errorId, String errorInfo) {
                      callBack.failCallBack(errorId,errorInfo);

                 }
              });
   }

   /**
    * Always false here, while the time-list module in this package checks the trading clock
    * instead.
    */
   @Override
   public boolean isForceRefresh() {

      return false;
   }

   @Override
   public boolean isRefresh(long timeNow) {

      return false;
   }
}
