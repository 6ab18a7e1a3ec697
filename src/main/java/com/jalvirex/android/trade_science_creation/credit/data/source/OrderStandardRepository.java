/*
 * Wraps each credit order endpoint of OrderApi in an RxJava Flowable that runs its network call on
 * the IO scheduler and delivers results on the Android main thread. Several methods add a map
 * step, still on the IO thread, that reads error_no and error_info from the raw JSON and turns any
 * nonzero code into a NetResultErrorException, so those failures reach subscribers as onError
 * rather than as data. The two repayment methods pick between two endpoints by flag. The remaining
 * methods pass the server reply on as a JSONObject, a bean or its error_info text. Instances come
 * from the package-private constructor, which OrderRepository calls to back its own delegating
 * methods.
 */
package com.jalvirex.android.trade_science_creation.credit.data.source;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetWorkBuilder;
import com.jalvirex.android.trade_science_creation.credit.data.api.OrderApi;
import com.jalvirex.android.trade_science_creation.credit.data.bean.EntrustResultBean;
import com.jalvirex.android.trade_science_creation.credit.data.net.CreditNetworkFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 交易标准版数据仓库
 */
public class OrderStandardRepository implements OrderSource {

    /**
     * trade_api
     */
    private final OrderApi mApi;

    /**
     * 构造
     */
    OrderStandardRepository() {
        // Creates the OrderApi proxy once per instance through NetWorkBuilder; plugging in
        // CreditNetworkFactory makes its requests use the public parameters that factory supplies.
        mApi = new NetWorkBuilder()
                .setNetFactory(new CreditNetworkFactory())
                .create(OrderApi.class);
    }

    /**
     * 下单
     *
     * @param stockCode     证券代码
     * @param stockAccount  股东代码
     * @param exchangeType  交易类型
     * @param entrustBs     买卖方向
     * @param entrustType   委托类型
     * @param entrustPrice  委托价格
     * @param entrustAmount 委托数量
     * @param debtlist      未归还负债
     * @param batchNo       批量确认标志
     * @param extras        拓展字段
     * @return Flowable<EntrustResultBean>
     */
    @Override
    public Flowable<EntrustResultBean> orderEntrust(String stockCode, String stockAccount, String exchangeType, String entrustBs, String entrustType, String entrustPrice,
                                                   String entrustAmount, String debtlist, String batchNo, HashMap<String, String> extras) {
        // subscribeOn moves the request and the map below onto the IO scheduler, and the final
        // observeOn hands the bean or the error to the main thread; moving observeOn above map
        // would run the JSON parsing on the UI thread.
        return mApi.reqOrderEntrust(stockCode, stockAccount, exchangeType, entrustBs, entrustType, entrustPrice, entrustAmount, debtlist, batchNo, extras)
                .subscribeOn(Schedulers.io())
                .map(new Function<JSONObject, EntrustResultBean>() {
                    @Override
                    public EntrustResultBean apply(JSONObject jsonObject) throws Exception {
                        EntrustResultBean entrustResultBean = new EntrustResultBean();

                        // A missing or non-numeric error_no falls back to a nonzero default, so a
                        // reply without a code is treated as a failure rather than as success.
                        int errorNo = jsonObject.optInt("error_no", -102401);
                        // The fallback message is used only when error_info is absent, and it
                        // becomes the exception text on failure.
                        String errorInfo = jsonObject.optString("error_info", "未知错误");
                        JSONArray resultsArray = jsonObject.optJSONArray("results");

                        // 判断是否错误，如果错误抛出异常
                        if (errorNo != 0) {
                            // Thrown inside map, the exception ends the stream with onError; for
                            // example {"error_no":-1,"error_info":"x"} reaches the subscriber as
                            // NetResultErrorException("x", -1).
                            throw new NetResultErrorException(errorInfo, errorNo);
                        }

                        // Success also needs a non-empty results array; only its first row is
                        // read, and any further rows are ignored.
                        if (resultsArray != null && resultsArray.length() > 0) {
                            JSONObject obj = resultsArray.getJSONObject(0);
                            // optString yields an empty string when compact_id or entrust_no is
                            // missing, so the bean can carry blank ids without raising an error.
                            entrustResultBean.setCompact_id(obj.optString("compact_id"));
                            entrustResultBean.setEntrust_no(obj.optString("entrust_no"));
                            // On success error_info still holds the server's message text, which
                            // the bean keeps alongside the ids.
                            entrustResultBean.setError_info(errorInfo);

                        } else {
                            // A reply such as {"error_no":0,"results":[]} lands here and fails
                            // with code 0, so a subscriber can get an error whose code reads as
                            // success.
                            throw new NetResultErrorException("数据集为空", errorNo);
                        }

                        return entrustResultBean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 提交交易数据
     *
     * @param params 参数map
     * @return Flowable<String>
     */
    @Override
    public Flowable<String> submitEntrust(HashMap<String, String> params) {
        // Maps the response to its error_info text; unlike the JSON-based methods, this map step
        // emits that text without testing error_no.
        return mApi.reqEntrust(params)
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseJsonbean, String>() {
                    @Override
                    public String apply(BaseJsonbean baseJsonbean) throws Exception {
                        return baseJsonbean.getError_info();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 普通合约延期
     *
     * @param stockCode    证券代码
     * @param exchangeType 交易所代码
     * @param openDate     开仓日期
     * @param endDate      到期日期
     * @param compactId    合约编号
     * @param extra        合约延期信息
     * @return Flowable<JSONObject>
     */
    @Override
    public Flowable<JSONObject> orderContractExtension(String stockCode, String exchangeType, String openDate, String endDate, String compactId, HashMap<String, String> extra) {
        // Uses the same error gate as orderEntrust, but on success returns the whole JSONObject so
        // callers can read whatever fields they need.
        return mApi.reqOrderContractExtension(stockCode, exchangeType, openDate, endDate, compactId, extra)
                .subscribeOn(Schedulers.io())
                .map(new Function<JSONObject, JSONObject>() {
                    @Override
                    public JSONObject apply(JSONObject jsonObject) throws Exception {
                        // Same fallbacks as orderEntrust: an absent error_no counts as a failure.
                        int errorNo = jsonObject.optInt("error_no", -102401);
                        String errorInfo = jsonObject.optString("error_info", "未知错误");
                        jsonObject.optJSONArray("results");
                        // 判断是否错误，如果错误抛出异常
                        if (errorNo != 0) {
                            throw new NetResultErrorException(errorInfo, errorNo);
                        }
                        return jsonObject;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 归还券
     *
     * @param stockCode     证券代码
     * @param stockAccount  股东代码
     * @param exchangeType  交易所代码
     * @param entrustAmount 委托数量
     * @param compactId     合约编号
     * @return Flowable<JSONObject>
     */
    @Override
    public Flowable<JSONObject> orderRepayCoupons(String stockCode, String stockAccount, String exchangeType, String entrustAmount, String compactId) {
        // Checks error_no like the other JSON methods and passes the full reply through unchanged
        // when it is zero.
        return mApi.reqRepayCoupons(stockCode, stockAccount, exchangeType, entrustAmount, compactId)
                .subscribeOn(Schedulers.io())
                .map(new Function<JSONObject, JSONObject>() {
                    @Override
                    public JSONObject apply(JSONObject jsonObject) throws Exception {
                        int errorNo = jsonObject.optInt("error_no", -102401);
                        String errorInfo = jsonObject.optString("error_info", "未知错误");
                        jsonObject.optJSONArray("results");

                        // 判断是否错误，如果错误抛出异常
                        if (errorNo != 0) {
                            throw new NetResultErrorException(errorInfo, errorNo);
                        }
                        return jsonObject;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 交易委托归还资金
     *
     * @param flag         归还方式
     * @param moneyType    资金账号类型
     * @param payType      归还类型
     * @param occurBalance 归还金额
     * @param compactId    合约编号
     * @return Flowable<BaseJsonbean>
     */
    @Override
    public Flowable<BaseJsonbean> orderCashRepay(int flag, String moneyType, String payType, String occurBalance, String compactId) {
        Flowable<BaseJsonbean> flowable;
        // Only flag 1 selects the direct-repay assign endpoint; any other value, including 0 or a
        // negative number, goes to the plain cash repay endpoint with moneyType and payType.
        if (flag == 1) {
            // 调用委托直接还款接口
            flowable = mApi.reqCashRepayAssign(occurBalance, compactId,"", compactId,"");

        } else {
            // 调用归还资金接口
            flowable = mApi.reqCashRepay(moneyType, payType, occurBalance, compactId, "");
        }
        // This method adds no map step, so subscribers receive the BaseJsonbean with its error
        // code and must inspect it themselves.
        return flowable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 其他费用 归还
     *
     * @param flag         归还方式
     * @param moneyType    资金账号类型
     * @param payType      归还类型
     * @param occurBalance 归还金额
     * @param compactId    合约编号
     * @param debttype     费用编号
     * @param debtdate     费用日期
     * @param debtsno      费用流水号
     * @return Flowable<BaseJsonbean>
     */
    @Override
    public Flowable<BaseJsonbean> orderRepayFee(int flag, String moneyType, String payType, String occurBalance, String compactId, String debttype, String debtdate, String debtsno) {
        Flowable<BaseJsonbean> flowable;
        // Uses the same flag switch as orderCashRepay but forwards the fee fields: the assign
        // endpoint gets debtdate, debtsno and debttype, while the plain endpoint gets debttype in
        // the slot that orderCashRepay fills with an empty string.
        if (flag == 1) {
            // 调用委托直接还款接口
            flowable = mApi.reqCashRepayAssign(occurBalance, compactId, debtdate,debtsno, debttype);

        } else {
            // 调用归还资金接口
            flowable = mApi.reqCashRepay(moneyType, payType, occurBalance, compactId, debttype);
        }
        // As in orderCashRepay, no error check is added here, so a nonzero error_no reaches
        // subscribers inside the emitted bean.
        return flowable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 撤单
     *
     * @param entrustNo    委托编号
     * @param batchFlag    批量标志
     * @param exchangeType 交易类型
     * @return Flowable<JSONObject>
     */
    @Override
    public Flowable<JSONObject> orderRevocation(String entrustNo, String batchFlag, String exchangeType) {
        // Follows the same pattern as orderContractExtension: a nonzero error_no becomes onError,
        // otherwise the full reply is emitted on the main thread.
        return mApi.reqRevocation(entrustNo, batchFlag, exchangeType)
                .subscribeOn(Schedulers.io())
                .map(new Function<JSONObject, JSONObject>() {
                    @Override
                    public JSONObject apply(JSONObject jsonObject) throws Exception {
                        int errorNo = jsonObject.optInt("error_no", -102401);
                        String errorInfo = jsonObject.optString("error_info", "未知错误");
                        jsonObject.optJSONArray("results");
                        // 判断是否错误，如果错误抛出异常
                        if (errorNo != 0) {
                            throw new NetResultErrorException(errorInfo, errorNo);
                        }
                        return jsonObject;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 信用账户申请额度
     *
     * @param totalApplyQuota 总申请额度
     * @param finApplyQuota   融资申请额度
     * @param sloApplyQuota   融券申请额度
     * @return Flowable<String>
     */
    @Override
    public Flowable<String> applyQuota(String totalApplyQuota, String finApplyQuota, String sloApplyQuota) {
        // On success this emits only the server's error_info text, not the reply body; on failure
        // the same text arrives inside the exception instead.
        return mApi.reqQuotaApply(totalApplyQuota, finApplyQuota, sloApplyQuota)
                .subscribeOn(Schedulers.io())
                .map(new Function<JSONObject, String>() {
                    @Override
                    public String apply(JSONObject jsonObject) throws Exception {
                        int errorNo = jsonObject.optInt("error_no", -102401);
                        String errorInfo = jsonObject.optString("error_info", "未知错误");
                        jsonObject.optJSONArray("results");
                        // 判断是否错误，如果错误抛出异常
                        if (errorNo != 0) {
                            throw new NetResultErrorException(errorInfo, errorNo);
                        }
                        // With error_no 0 and no error_info key, the emitted string is the
                        // fallback message.
                        return errorInfo;
                    }
                })

                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 信用账户申请额度撤销
     *
     * @param entrustNo 委托编号
     * @return Flowable<BaseJsonbean>
     */
    @Override
    public Flowable<BaseJsonbean> cancelQuota(String entrustNo) {
        // doOnNext checks the code without changing the item, so a successful bean passes through
        // untouched while a nonzero code becomes onError.
        return mApi.reqCancelQuota(entrustNo)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseJsonbean>() {
                    @Override
                    public void accept(BaseJsonbean baseJsonbean) throws Exception {
                        if (baseJsonbean.getError_no() != 0) {
                            // Throwing from accept ends the stream; for example, a bean with
                            // error_no 5 reaches subscribers only as a NetResultErrorException
                            // carrying code 5 and its message.
                            throw new NetResultErrorException(baseJsonbean.getError_info(), baseJsonbean.getError_no());
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

}
