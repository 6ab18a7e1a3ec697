/*
 * Handles new-share subscription for the fragment that creates it. requestWinnigNum sends one of
 * two queries, for subscribable records or allotment results, and passes the returned parcelable
 * list to the fragment. execWiningSet submits a give-up quantity through a request chosen by user
 * type and, on success, asks requestWinnigNum for the subscribable list again. requestWinnigNum
 * only acts for user type "0".
 */
package com.jalvirex.android.trade_bz.a_stock.bll;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.android.trade_bz.a_stock.bean.NumberWinningBean;
import com.jalvirex.android.trade_bz.a_stock.bean.UserInfo;
import com.jalvirex.android.trade_bz.a_stock.fragment.NumberWinningFragment;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.others.tools.TradeLoginManager;
import com.jalvirex.android.trade_bz.request.Request301522;
import com.jalvirex.android.trade_bz.request.Request301541;
import com.jalvirex.android.trade_bz.request.Request301543;
import com.jalvirex.android.trade_bz.request.Request303070;
import com.jalvirex.invest_base.utils.ToastUtils;
import com.jalvirex.android.trade_bz.utils.TradeUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 打新股业务逻辑
 */
public class WinngNumServicesImpl extends BasicServiceImpl {
    /**
     * 页面上的信息引用
     */
    private NumberWinningFragment mFragment = null;
    /**
     * Chosen in the constructor by user type; it stays null for any type other than "0" or "1".
     */
    private UserInfo mUserInfo;
    private String mUserType;

    /**
     * Type "0" uses the default account lookup and type "1" passes "1" explicitly; the type also
     * selects the branches in both request methods.
     */
    public WinngNumServicesImpl(NumberWinningFragment numberWinningFragment,String userType) {
        mFragment = numberWinningFragment;
        mUserType = userType;
        if("0".equals(mUserType)){
            mUserInfo = TradeLoginManager.getInstance().getUserInfoByAcctType();
        }else if("1".equals(mUserType)){
            mUserInfo = TradeLoginManager.getInstance().getUserInfoByAcctType( "1" );
        }
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop()
    {

    }

    /**
     * testType 1 sends zq_bs=ALL and ignores both dates. testType 2 strips dashes from the dates,
     * so "yyyy-MM-dd" becomes "yyyyMMdd". Any other testType, or a user type other than "0", sends
     * nothing and leaves the fragment unchanged.
     */
    public void requestWinnigNum(String startTime, String stopTime, final int testType) {

        HashMap<String, String> params = new HashMap<String, String>();

        if(mUserType!=null &&  mUserType.equals("0") ){
            if(testType == 1){
                //可打新记录查询

                params.put("zq_bs",    "ALL" );      //查询类型
                new Request301541(params, new IRequestAction() {

                    @Override
                    public void onSuccess(Context context,
                                          Bundle message) {
                        // The result key is named after the request class; the list may be null if
                        // the key is absent.
                        ArrayList<NumberWinningBean> mList = message.getParcelableArrayList("Request301541_result");
                        mFragment.getWiningNumData(mList);
                    }

                    @Override
                    public void onFailed(Context context, Bundle message) {
                        // A failure only shows the server's error_info; the fragment keeps its
                        // current list.
                        ToastUtils.toast( context , message.getString( "error_info" ));
                    }
                }).request();
            }else if(testType == 2){
                //中签结果查询
                params.put("start_date",  startTime.replaceAll("-",""));
                params.put("end_date",  stopTime.replaceAll("-",""));
                new Request301543(params, new IRequestAction() {

                    @Override
                    public void onSuccess(Context context,
                                          Bundle message) {
                        ArrayList<NumberWinningBean> mList = message.getParcelableArrayList("Request301543_result");
                        mFragment.getWiningNumData(mList);
                    }

                    @Override
                    public void onFailed(Context context, Bundle message) {
                        ToastUtils.toast( context , message.getString( "error_info" ));
                    }
                }).request();
            }
        }
    }

    /**
     * Both branches send the same four parameters: type "0" posts Request301522 and type "1" posts
     * Request303070. Any other type, including null, sends nothing.
     */
    public void execWiningSet(String exchangType, String stockAccount, String sort, String stockCode) {
        HashMap<String, String> params = new HashMap<String, String>();
        if(mUserType!=null &&  mUserType.equals("0") ) {
            params.put("exchange_type", exchangType);//交易市场
            params.put("stock_account", stockAccount);//股东账号
            params.put("giveupqty", sort);//放弃数量
            params.put("stock_code", stockCode);//证券代码
            new Request301522(params, new IRequestAction() {

                @Override
                public void onSuccess(Context context,
                                      Bundle message) {
                    // The success text is read from a key named after the request. The refresh
                    // uses testType 1, which ignores the date arguments passed to it.
                    ToastUtils.toast(context, message.getString("Request301522"));
                    requestWinnigNum( TradeUtils.getLastWeek().replaceAll("-",""), TradeUtils.getCurrentDate().replaceAll("-",""), 1);
                }

                @Override
                public void onFailed(Context context, Bundle message) {
                    ToastUtils.toast( context , message.getString( "error_info" ));
                }
            }).request();
        }else  if(mUserType!=null &&  mUserType.equals("1") ) {
            params.put("exchange_type", exchangType);//交易市场
            params.put("stock_account", stockAccount);//股东账号
            params.put("giveupqty", sort);//放弃数量
            params.put("stock_code", stockCode);//证券代码
            new Request303070(params, new IRequestAction() {

                @Override
                public void onSuccess(Context context,
                                      Bundle message) {
                    ToastUtils.toast(context, message.getString("Request303070"));
                    // requestWinnigNum handles only user type "0", so for this type the refresh
                    // sends no request.
                    requestWinnigNum( TradeUtils.getLastWeek().replaceAll("-",""), TradeUtils.getCurrentDate().replaceAll("-",""), 1);
                }

                @Override
                public void onFailed(Context context, Bundle message) {
                    ToastUtils.toast( context , message.getString( "error_info" ));
                }
            }).request();
        }

    }

}
