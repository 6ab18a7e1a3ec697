/*
 * Performs trade login over the socket protocol. The constructor builds a LoginTradeApi through
 * NetWorkBuilder with LoginTradeNetworkFactory, and tradeLogin picks one API call from the account
 * type and the trade options. A login reply must carry error_no 0 to reach subscribers as a value.
 * Both calls subscribe on the io scheduler and deliver results on the Android main thread.
 */
package com.jalvirex.android.loginlib.extra.trade.data.source;

import com.jalvirex.android.loginlib.Constant;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.extra.trade.data.api.LoginTradeApi;
import com.jalvirex.android.loginlib.extra.trade.data.factory.LoginTradeNetworkFactory;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetWorkBuilder;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

/**
 * 描述	      交易登录
 */

public class LoginTradeSocketRepository implements LoginTradeSource {

    private final LoginTradeApi mApi;


    /**
     * Package-private, so only classes in this package, such as LoginTradeRepository, can create
     * it.
     */
    LoginTradeSocketRepository() {
        NetWorkBuilder builder = new NetWorkBuilder();
        mApi = builder.setNetFactory(new LoginTradeNetworkFactory())
                .create(LoginTradeApi.class);
    }

    /**
     * 交易登录
     *
     * @param username 输入内容
     * @param pwd      密码
     * @param acctType 账户类型
     * @return 网络返回
     */
    @Override
    public Flowable<JSONObject> tradeLogin(String username, String pwd, String acctType) {
        int compatible = TKLogin.getInstance().getOptions().getTradeOption().getCompatible();
        String multipleTradeLoginFlag = TKLogin.getInstance().getOptions().getTradeOption().getMultipleTradeLoginFlag();
        // acctType is translated through two Constant maps: one gives the input_type parameter,
        // and the other gives the letter that selects the call.
        String inputTypeStr = Constant.SSO_INPUT_TYPE_TRANSFER.get(acctType);
        final String loginTypeStr = Constant.SSO_LOGIN_TYPE_TRANSFER.get(acctType);
        final String userType = "1" + loginTypeStr;

        Flowable<JSONObject> tradeLoginFlowable = null;

        // A multiple-login flag of exactly "true" overrides the account type. Every call sends
        // loginFlag "0".
        if ("true".equals(multipleTradeLoginFlag)) {
            tradeLoginFlowable = mApi.reqMultipleTradeLogin("0", username, inputTypeStr, pwd);
        } else {
            // A null letter, which happens when acctType is missing from the map, throws from this
            // switch.
            switch (loginTypeStr) {
                case "A":
                    tradeLoginFlowable = mApi.reqNormalTradeLogin("0", username, inputTypeStr, pwd);
                    break;
                case "B":
                    //  兼容模式下使用另一融资融券登录接口
                    if (1 == compatible) {
                        tradeLoginFlowable = mApi._reqCreditTradeLogin("0", username, inputTypeStr, pwd, "1");
                    } else {
                        tradeLoginFlowable = mApi.reqCreditTradeLogin("0", username, inputTypeStr, pwd);
                    }
                    break;
                case "C":
                    tradeLoginFlowable = mApi.reqOptionTradeLogin("0", username, inputTypeStr, pwd);
                    break;
            }
        }

        // Still null when the letter is not A, B or C. The exception is thrown straight from
        // tradeLogin rather than through the Flowable.
        if (tradeLoginFlowable == null) {
            throw new RuntimeException("tradeLogin参数acctType类型：" + acctType + "异常！");
        }

        return tradeLoginFlowable
                .map(new Function<JSONObject, JSONObject>() {
                    @Override
                    public JSONObject apply(JSONObject jsonObject) throws Exception {
                        // Throwing inside map turns a business error into onError, so subscribers
                        // receive a NetResultErrorException instead of the reply.
                        checkRequestStatus(jsonObject);
                        return jsonObject;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike tradeLogin, this call applies no error_no check.
     */
    @Override
    public Flowable<BaseJsonbean> openEntrustRights(String userCode, String moneyAccount, String branchNo) {
        Flowable<BaseJsonbean> jsonObjectFlowable = mApi.openEntrustRights(userCode, moneyAccount, branchNo);
        return jsonObjectFlowable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A missing error_no defaults to -1024001, so a reply without one counts as a failure. For
     * example, {"error_no":0} passes, while {"error_no":5,"error_info":"x"} throws with code 5 and
     * message "x".
     */
    private void checkRequestStatus(JSONObject jsonObject) throws NetResultErrorException {
        //    网络返回值中正确返回关键字段校验
        int error_no = jsonObject.optInt("error_no", -1024001);
        String error_info = jsonObject.optString("error_info");

        if (error_no != 0) {
            throw new NetResultErrorException(error_info, error_no);
        }
    }
}
