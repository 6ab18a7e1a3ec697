package com.jalvirex.android.trade_stock_transfer.data.api;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Param;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.ParamMap;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.SERVICE;
import com.jalvirex.android.trade_stock_transfer.data.bean.Appropriateness;
import com.jalvirex.android.trade_stock_transfer.data.bean.DeliveryBean;
import com.jalvirex.android.trade_stock_transfer.data.bean.InquiryBean;
import com.jalvirex.android.trade_stock_transfer.data.bean.LimitDetailBean;
import com.jalvirex.android.trade_stock_transfer.data.bean.STAssetsInfoBean;
import com.jalvirex.android.trade_stock_transfer.data.bean.STPositionBean;
import com.jalvirex.android.trade_stock_transfer.data.bean.STRevocationBean;

import io.reactivex.Flowable;

import java.util.HashMap;

import org.json.JSONObject;

public interface QueryApi {

    /**
     * 获取持仓列表信息
     * @return
     */
    @SERVICE(funcNo = "301702")
    Flowable<BaseResultBean<STPositionBean>> queryPositionList();

    /**
     * 获取可转债查可撤单列表
     * @return
     */
    @SERVICE(funcNo = "301704")
    Flowable<BaseResultBean<STRevocationBean>> reqRevocationList();

    /**
     * 可转债撤单
     * @param entrust_no    委托号
     * @param exchange_type 交易市场
     * @return
     */
    @SERVICE(funcNo = "301705")
    Flowable<BaseJsonbean> submitRevocation(@Param("entrust_no") String entrust_no,
                                            @Param("exchange_type") String exchange_type);

    /**
     * 普通委托
     * @param parmaMap
     * @return
     */
    @SERVICE(funcNo = "310701")
    Flowable<BaseJsonbean> reqEntrust(@ParamMap HashMap<String, String> parmaMap);

    /**
     * 获取最大可转债可买信息
     * @param stock_code        证券代码
     * @param entrust_bs        委托方向
     * @param entrust_price     委托价格
     * @param exchange_type     交易市场
     * @param stock_type        证券类别
     * @param stock_account     股东账号
     * @param sysnode_id        营业部代码
     * @return
     */
    @SERVICE(funcNo = "310732", type = SERVICE.NETTYPE.SOCKET)
    Flowable<JSONObject> reqStockMaxBuy(@Param("stock_code") String stock_code,
                                        @Param("entrust_bs") String entrust_bs,
                                        @Param("entrust_price") String entrust_price,
                                        @Param("exchange_type") String exchange_type,
                                        @Param("stock_type") String stock_type,
                                        @Param("stock_account") String stock_account,
                                        @Param("sysnode_id") String sysnode_id);

    /**
     * 获取最大可转债可卖信息
     * @param stock_code        证券代码
     * @param entrust_bs        委托方向
     * @param entrust_price     委托价格
     * @param exchange_type     交易市场
     * @param stock_type        证券类别
     * @param stock_account     股东账号
     * @param sysnode_id        营业部代码
     * @return
     */
    @SERVICE(funcNo = "310733", type = SERVICE.NETTYPE.SOCKET)
    Flowable<JSONObject> reqStockMaxSell(@Param("stock_code") String stock_code,
                                         @Param("entrust_bs") String entrust_bs,
                                         @Param("entrust_price") String entrust_price,
                                         @Param("exchange_type") String exchange_type,
                                         @Param("stock_type") String stock_type,
                                         @Param("stock_account") String stock_account,
                                         @Param("sysnode_id") String sysnode_id);

    /**
     * 获取可转转债真权信息
     * @param stock_code           证券代码
     * @param entrust_bs           委托方向 1买入/2卖出
     * @param entrust_price        委托转股价
     * @param exchange_type        交易市场 1沪 2深
     * @param sysnode_id           营业部代码
     * @return
     */
    @SERVICE(funcNo = "310700", timeout = 2000, type = SERVICE.NETTYPE.SOCKET)
    Flowable<JSONObject> reqZhenQuanInfo(@Param("stock_code") String stock_code,
                                         @Param("entrust_bs") String entrust_bs,
                                         @Param("entrust_price") String entrust_price,
                                         @Param("exchange_type") String exchange_type,
                                         @Param("sysnode_id") String sysnode_id);

    /**
     * 获取A股账户信息
     * @param money_type    币种
     * @return
     */
    @SERVICE(funcNo = "301504")
    Flowable<BaseResultBean<STAssetsInfoBean>> queryAssetByMoneyType(@Param("money_type") String money_type);

    /**
     * 新股申购提交申请
     * @param stock_code            申购代码
     * @param exchange_type         交易类型
     * @param entrust_price         申购价格
     * @param entrust_amount        申购数量
     * @param stock_account         股东账号
     * @return
     */
    @SERVICE(funcNo = "310728")
    Flowable<JSONObject> submitInquiryEntrust(@Param("stock_code") String stock_code,
                                              @Param("exchange_type") String exchange_type,
                                              @Param("entrust_price") String entrust_price,
                                              @Param("entrust_amount") String entrust_amount,
                                              @Param("stock_account") String stock_account);

    /**
     * 可转债正式申购
     * @param stock_code            申购代码
     * @param exchange_type         交易类型
     * @param entrust_price         申购价格
     * @param entrust_amount        申购数量
     * @param stock_account         股东账号
     * @return
     */
    @SERVICE(funcNo = "310734")
    Flowable<JSONObject> submitPurchaseEntrust(@Param("stock_code") String stock_code,
                                               @Param("exchange_type") String exchange_type,
                                               @Param("entrust_price") String entrust_price,
                                               @Param("entrust_amount") String entrust_amount,
                                               @Param("stock_account") String stock_account);

    /**
     * 获取最近询价列表和可询售列表  最近询价
     * @return
     */
    @SERVICE(funcNo = "310720")
    Flowable<BaseResultBean<InquiryBean>> queryRecentInquireList();

    /**
     * 获取最近询价列表和可询售列表  询价确认信息
     * @param request_num   请求次数
     * @return
     */
    @SERVICE(funcNo = "310723")
    Flowable<BaseResultBean<InquiryBean>> queryInquireConfirmList(@Param("request_num") String request_num);

    /**
     * 获取我的申购列表信息  最近申购
     * @param request_num   请求次数
     * @return
     */
    @SERVICE(funcNo = "310722")
    Flowable<BaseResultBean<InquiryBean>> queryMyPurchaseList(@Param("request_num") String request_num);

    /**
     * 获取我的申购列表信息  今日申购
     * @param request_num   请求次数
     * @return
     */
    @SERVICE(funcNo = "310721")
    Flowable<BaseResultBean<InquiryBean>> queryTodayPurchaseList(@Param("request_num") String request_num);

    /**
     * 获取可转债交割信息  剩余额度明细
     * @return
     */
    @SERVICE(funcNo = "310727")
    Flowable<BaseResultBean<LimitDetailBean>> queryLimitDetailList();

    /**
     * 可转债申购历史查询
     * @param request_num   请求次数
     * @param begin_date    开始时间
     * @param end_date      结束时间
     * @return
     */
    @SERVICE(funcNo = "310724")
    Flowable<BaseResultBean<InquiryBean>> queryPurchaseHistory(@Param("request_num") String request_num,
                                                               @Param("begin_date") String begin_date,
                                                               @Param("end_date") String end_date);

    /**
     * 查询历史询价
     * @param request_num   请求次数
     * @param start_date    开始时间
     * @param end_date      结束时间
     * @return
     */
    @SERVICE(funcNo = "310725")
    Flowable<BaseResultBean<InquiryBean>> queryHistoryConfirm(@Param("request_num") String request_num,
                                                         @Param("begin_date") String start_date,
                                                         @Param("end_date") String end_date);

    /**
     * 获取可转债交割信息
     * @param request_num       请求次数
     * @param begin_date        初始日期
     * @param end_date          结束日期
     * @return
     */
    @SERVICE(funcNo = "310735")
    Flowable<BaseResultBean<DeliveryBean>> queryDelivery(@Param("request_num") String request_num,
                                                         @Param("begin_date") String begin_date,
                                                         @Param("end_date") String end_date);

    /**
     * 可转债客户风险类型维护信息
     * @return
     */
    @SERVICE(funcNo = "310726")
    Flowable<BaseResultBean<Appropriateness>> queryAppropriatenessTypeList();
}
