/*
 * Sends four kinds of order-side requests (entrust, revocation, voting declaration and
 * company-behavior declaration) through one HKSCOrderApi proxy and turns each reply into a single
 * String. Every method passes its arguments unchanged to the matching API call, runs the request
 * on the RxJava IO scheduler and moves to the Android main thread, so the map step that follows
 * observeOn also runs there. Each map step first checks the reply envelope's results list: a null
 * or empty list becomes a NetResultErrorException with code -1024, which reaches the subscriber
 * through onError instead of a value. The methods share only the proxy field and can be called in
 * any order.
 */
package com.jalvirex.android.hksc.data.source;

import com.jalvirex.android.hksc.data.api.HKSCOrderApi;
import com.jalvirex.android.hksc.data.bean.HKSCCompanyBehaviorResultBean;
import com.jalvirex.android.hksc.data.bean.HKSCEntrustResultBean;
import com.jalvirex.android.hksc.data.bean.HKSCRevocationResultBean;
import com.jalvirex.android.hksc.data.bean.HKSCVotingDeclarationResultBean;
import com.jalvirex.android.hksc.data.net.TradeHKSCNetWorkFactory;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetWorkBuilder;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HKSCOrderRepository implements HKSCOrderSource {

    /**
     * Built once per repository by NetWorkBuilder with a TradeHKSCNetWorkFactory, whose
     * getPublicParams override supplies the public parameters; every submit method goes through
     * this one proxy.
     */
    private final HKSCOrderApi mOrderApi = new NetWorkBuilder().setNetFactory(new TradeHKSCNetWorkFactory()).create(HKSCOrderApi.class);

    /**
     * Package-private, so instances can only be created from within this package; it does no work
     * beyond the field initializer.
     */
    HKSCOrderRepository() {


    }


    //港股委托
    @Override
    public Flowable<String> submitEntrust(String entrust_bs, String  exchange_type,
                                          String stock_account, String stock_code ,
                                          String entrust_price, String entrust_amount,
                                          String single_flag, String max_price_levels){
        // Emits the entrust number of the first result record: a reply whose results hold one
        // record with entrust_no "123" yields "123", and any further records are ignored.
        return mOrderApi.reqEntrust(entrust_bs,exchange_type,stock_account,stock_code,entrust_price,entrust_amount,single_flag,max_price_levels)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseResultBean<HKSCEntrustResultBean>, String>() {
                    @Override
                    public String apply(BaseResultBean<HKSCEntrustResultBean> data) throws Exception{
                        List<HKSCEntrustResultBean> results = data.getResults();
                        // The null check comes before size() so that a reply without a results
                        // list fails with the -1024 exception rather than a NullPointerException.
                        if(results!=null&&results.size()>0) {
                            HKSCEntrustResultBean resultBean = results.get(0);
                            String entrustNo = resultBean.getEntrust_no();
                            return entrustNo;
                        } else {
                            // Throwing inside map ends the stream through onError, so the
                            // subscriber gets this exception with code -1024 and no entrust
                            // number.
                            throw new NetResultErrorException("数据集为空",-1024);
                        }
                    }
                });
    }




    //港股撤单
    @Override
    public Flowable<String> submitRevocation(String entrust_no, String batch_flag) {


        // Unlike submitEntrust, the emitted String is the envelope's error_info text, not a field
        // of the record; the record list only has to be non-empty for that text to be passed on.
        return mOrderApi.reqRevocation(entrust_no,batch_flag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseResultBean<HKSCRevocationResultBean>, String>() {
                    @Override
                    public String apply(BaseResultBean<HKSCRevocationResultBean> data) throws Exception {
                        List<HKSCRevocationResultBean> results=data.getResults();
                        if (results!=null&&results.size()>0){
                            HKSCRevocationResultBean resultBean = results.get(0);
                            resultBean.getEntrust_no();
                            return data.getError_info();
                        } else {
                            throw new NetResultErrorException("数据集为空",-1024);
                        }
                    }
                });
    }




    //投票登记
    @Override
    public Flowable<String> submitVotingDeclaration(String stock_account, String stock_code, String ISIN_code, String placard_id,
                                                    String motion_id, String approve_amount, String oppose_amount, String waive_amount, String exchange_type) {

        // Forwards all nine voting fields in their declared order; only the presence of result
        // records is checked, and on success the envelope's error_info is emitted.
        return mOrderApi.reqVotingDeclaration(stock_account,stock_code,ISIN_code,placard_id,motion_id,approve_amount,oppose_amount,waive_amount,exchange_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseResultBean<HKSCVotingDeclarationResultBean>, String>() {
                    @Override
                    public String apply(BaseResultBean<HKSCVotingDeclarationResultBean> data) throws Exception {
                        List<HKSCVotingDeclarationResultBean> results=data.getResults();
                        if (results!=null&&results.size()>0){
                            return  data.getError_info();
                        } else {
                            throw new NetResultErrorException("数据集为空",-1024);
                        }
                    }
                });
    }



    //公司行动申报
    @Override
    public Flowable<String> submitCompanyBehavior(String corpbehavior_code, String business_type, String stock_account,
                                                  String stock_code, String report_amount, String report_type, String exchange_type) {

        // Same shape as submitVotingDeclaration: seven declaration fields go out unchanged, a
        // non-empty results list is required, and error_info from the envelope is the emitted
        // value.
        return mOrderApi.reqCompanyBehavior(corpbehavior_code,business_type,stock_account,stock_code,report_amount,report_type,exchange_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseResultBean<HKSCCompanyBehaviorResultBean>, String>() {
                    @Override
                    public String apply(BaseResultBean<HKSCCompanyBehaviorResultBean> data) throws Exception {
                        List<HKSCCompanyBehaviorResultBean> results=data.getResults();
                        if (results!=null&&results.size()>0){
                            return  data.getError_info();
                        } else {
                            throw new NetResultErrorException("数据集为空",-1024);
                        }
                    }
                });

    }
}
