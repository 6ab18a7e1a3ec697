/*
 * Runs the pre-trade suitability check for one order and reports the result through
 * IMatchCallBack. reqTradeMatch shows a loading dialog and sends Request399801. The returned match
 * state decides the next step: finish at once, mark the result directly through reqMatchMark
 * (Request399803), or fetch an agreement text (Request902200) and open
 * MatchProductAgreementActivity. In the agreement path, the caller's callback is parked in the
 * static MatchProductAgreementFragment.sCallBack and fires when that page's view is destroyed.
 * Within this class, the caller gets matchError only when the first query fails or returns
 * nothing, or when the agreement response is empty.
 */
package com.jalvirex.android.trade_bz.matchs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.request.Request399801;
import com.jalvirex.android.trade_bz.request.Request399803;
import com.jalvirex.android.trade_bz.request.Request902200;
import com.jalvirex.invest_base.utils.ToastUtils;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;

public class MatchManager {

    /**
     * Host activity: the context for the loading dialog and the activity that starts the agreement
     * page.
     */
    private Activity mActivity;

    /**
     * Created once per manager and shared by every request it chains; whichever branch ends the
     * flow dismisses it.
     */
    private LoadingDialog mLoadingDialog;

    public MatchManager(Activity activity) {
        mActivity = activity;
        mLoadingDialog = new LoadingDialog(mActivity);
    }

    /**
     * 请求匹配
     *
     * @param entrust_prop
     * @param businessType
     * @param stockCode
     * @param exchangeType
     * @param callBack
     */
    public void reqTradeMatch(String entrust_prop,final @BusinessType String businessType,
                              final @EntrustBs String entrustBs,final String stockCode,
                              final String exchangeType,final IMatchCallBack callBack){

        // The dialog stays up across the chained requests. Each final branch below dismisses it,
        // and the agreement path dismisses it before the page opens.
        showLoading();

        // The response record arrives in the bundle, keyed by the request class's simple name.
        Request399801 request = new Request399801(entrust_prop,businessType, entrustBs,
                stockCode,exchangeType,new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                MatchBean bean =
                        (MatchBean) bundle.getSerializable(Request399801.class.getSimpleName());
                // A missing record is treated as a query error.
                if (bean != null){
                    String matchState = bean.getMatch_state();

                    // 满足此条件则弹窗
                    if ("1".equalsIgnoreCase(matchState)) {

                        // State "1" loads agreement type "97" and state "2" loads "98". Both pass
                        // instrType "0" on to the later mark request.
                        queryProductAgreement("97",businessType,entrustBs,matchState,stockCode,exchangeType,"0",bean,callBack);

                    } else if("2".equalsIgnoreCase(matchState)){

                        queryProductAgreement("98",businessType,entrustBs,matchState,stockCode,exchangeType,"0",bean,callBack);

                    } else if("7".equalsIgnoreCase(matchState)){ // 无需匹配
                        // State "7" needs no mark request, so the batch number from the first
                        // query is reported straight away.
                        dismissLoading();
                        if (callBack != null){
                            callBack.matchSuccess(bean.getInstr_batch_no());
                        }
                    }else {

                        // Final copy so the anonymous callback below can read the first query's
                        // record.
                        final MatchBean finalBean = bean;
                        // Any other state is marked directly, with no agreement shown. The caller
                        // sees matchSuccess either way: for state "0", a failed mark still returns
                        // the batch number from the first query.
                        reqMatchMark(businessType,entrustBs,matchState,stockCode,exchangeType
                                ,bean.getInstr_batch_no(),"0",bean.getSigned_flag(),new IMatchCallBack() {
                                    @Override
                                    public void matchSuccess(String invstBatchNo) { // 成功则返回

                                        dismissLoading();
                                        if (callBack != null){
                                            callBack.matchSuccess(invstBatchNo);
                                        }
                                    }

                                    @Override
                                    public void matchError() { // 失败则也返回

                                        dismissLoading();
                                        if (callBack != null){
                                            callBack.matchSuccess(finalBean.getInstr_batch_no());
                                        }
                                    }
                                });
                    }
                }else {
                    dismissLoading();
                    if (callBack != null){
                        callBack.matchError();
                    }
                }
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                // Shows the server's error_info text before reporting the error.
                ToastUtils.toast(context,bundle.getString("error_info"));
                dismissLoading();
                if (callBack != null){
                    callBack.matchError();
                }
            }
        });
        // Sends the query; every result arrives through the callback above.
        request.request();

    }

    /**
     * 查询产品适当性匹配产品协议
     *
     * @param agreement_type
     * @param matchBean
     * @param callBack
     */
    private void queryProductAgreement(String agreement_type, final @BusinessType String businessType,
                                       final @EntrustBs String entrustBs, final String matchState,
                                       final String stockCode, final String exchangeType,
                                       final String instrType, final MatchBean matchBean,
                                       final IMatchCallBack callBack){
        // Fetches the agreement template for the given type while the dialog from reqTradeMatch is
        // still showing.
        Request902200 request = new Request902200(agreement_type, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {

                ProductAgreementBean agreementBean =
                        (ProductAgreementBean) bundle.getSerializable(Request902200.class.getSimpleName());

                // Dismissed before the page opens, because the agreement page manages its own
                // dialog.
                dismissLoading();
                if (agreementBean != null){

                    // The result comes back later through this static slot, which the fragment
                    // reads and clears in onDestroyView; only one pending flow is held at a time.
                    MatchProductAgreementFragment.sCallBack = callBack;

                    String agreementContent = agreementBean.getAgreement_content();

                    // Passes the record and the template to MatchUtils.getProductAgreement; its
                    // return value is the HTML the page loads.
                    agreementContent = MatchUtils.getProductAgreement(matchBean, agreementContent);

                    // The extras use the same key strings as MatchProductAgreementFragment's
                    // constants, and MatchProductAgreementActivity reads them back one by one.
                    Intent intent = new Intent(mActivity, MatchProductAgreementActivity.class);

                    intent.putExtra("stockCode", stockCode);
                    intent.putExtra("exchangeType", exchangeType);
                    intent.putExtra("instrBatchNo", matchBean.getInstr_batch_no());
                    intent.putExtra("instrType", instrType);
                    intent.putExtra("signedFlag", matchBean.getSigned_flag());
                    intent.putExtra("agreementContent", agreementContent);
                    intent.putExtra("matchState", matchState);
                    intent.putExtra("businessType", businessType);
                    intent.putExtra("entrustBs", entrustBs);

                    mActivity.startActivity(intent);

                }else if (callBack != null){
                    // An empty agreement response ends the flow with matchError; the dialog was
                    // already dismissed above.
                    callBack.matchError();
                }
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                // Without an agreement, the record is marked directly. Both outcomes reach the
                // caller as matchSuccess, as in reqTradeMatch's default branch.
                reqMatchMark(businessType,entrustBs,matchState
                        ,stockCode,exchangeType,matchBean.getInstr_batch_no(),"0",matchBean.getSigned_flag(),new IMatchCallBack() {
                            @Override
                            public void matchSuccess(String invstBatchNo) { // 成功则返回

                                dismissLoading();
                                if (callBack != null){
                                    callBack.matchSuccess(invstBatchNo);
                                }
                            }

                            @Override
                            public void matchError() { // 失败则也返回

                                dismissLoading();
                                if (callBack != null){
                                    callBack.matchSuccess(matchBean.getInstr_batch_no());
                                }
                            }
                        });
            }
        });

        request.request();

    }

    /**
     * 匹配结果标记
     *
     * @param businessType
     * @param entrustBs
     * @param matchState
     * @param stockCode
     * @param exchangeType
     * @param callBack
     */
     static void reqMatchMark(@BusinessType String businessType, @EntrustBs String entrustBs,
                                      final String matchState, String stockCode, String exchangeType, final String instrBatchNo,
                                      String instrType, String signedFlag, final IMatchCallBack callBack){

        // Static and package-visible so the agreement fragment can send the same mark request. It
        // shows no dialog, so callers manage their own.
        Request399803 request = new Request399803(businessType, entrustBs, matchState,
                stockCode, exchangeType, instrBatchNo, instrType, signedFlag, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {

                MatchBean matchBean =
                        (MatchBean) bundle.getSerializable(Request399803.class.getSimpleName());

                if (callBack != null){
                    // Keeps the caller's batch number unless the response carries a record; in
                    // that case the record's batch number is reported instead.
                    String newInstrBatchNo = instrBatchNo;
                    if (matchBean != null){
                        newInstrBatchNo = matchBean.getInstr_batch_no();
                    }
                    callBack.matchSuccess(newInstrBatchNo);
                }

            }

            @Override
            public void onFailed(Context context, Bundle bundle) {

                if (callBack != null){
                    // Passed on as matchError; each caller decides whether that becomes
                    // matchSuccess with a fallback batch number.
                    callBack.matchError();
                }
            }
        });
        request.request();
    }

    private void showLoading(){
        // The isShowing check stops repeated calls from showing the dialog a second time.
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()){
            mLoadingDialog.show();
        }
    }

    private void dismissLoading(){
        // Only a showing dialog is dismissed, so extra dismiss calls have no effect.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()){
            mLoadingDialog.dismiss();
        }
    }
}
