/*
 * Presenter for the credit order screen: it loads stock linkage data and the contract list, and it
 * places the order. Each stock linkage request is tagged with its start time, so only the latest
 * reply updates the view. Contract state flows one way. queryCompact sets the status and hands the
 * list to the view, and setSelectedCompact turns the picked contracts into a debt-list string.
 * submitEntrust then refuses to proceed in assign mode until that string is non-empty.
 * orderEntrust sends the order; on failure, a shared error handler either resubmits, resends
 * directly or shows the error.
 */
package com.jalvirex.android.trade_credit.module.order;

import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_aps.EntrustException;
import com.jalvirex.android.trade_aps.Postcard;
import com.jalvirex.android.trade_aps.TradeApsCallback;
import com.jalvirex.android.trade_aps.TradeApsHelper;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_credit.data.bean.EntrustResultBean;
import com.jalvirex.android.trade_credit.data.bean.HeYueXinXiBean;
import com.jalvirex.android.trade_credit.data.source.OrderRepository;
import com.jalvirex.android.trade_credit.data.source.QueryRepository;
import com.jalvirex.android.trade_entrust.EntrustPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

/**
 * Describe: 融资融券/融资融券还款 P层实现类
 */

public class CreditEntrustPresenter extends EntrustPresenter<CreditEntrustContract.IView> implements CreditEntrustContract.IPresenter {

    //合约委托方式
    private int mCompactEntrustType = CreditEntrustContract.TYPE_COMPACT_ENTRUST_NORMAL;
    //已经选择的合约
    private ArrayList<Integer> mSelectedIndexes;
    //合约选择状态
    private int mCompactStatus;
    /**
     * Selected contracts as "open_date|compact_id;" pairs; null or empty means none has been
     * picked.
     */
    private String mDebtlist;
    /**
     * Start time of the most recent stock linkage request; a reply tagged with another time is
     * discarded.
     */
    private long mStockLinkTime;

    public CreditEntrustPresenter(int page_type){

    }

    @Override
    public void queryStockLink() {
        // The captured time acts as a request token. If request A starts at 100 and B at 150, A's
        // reply finds mStockLinkTime is 150, not 100, and is ignored.
        final long time = System.currentTimeMillis();
        mStockLinkTime = time;
        String entrustPriceTemp = getView().getEntrustPrice();
        // For any direction other than "0" or "1", the query is sent with a fixed price of "0.01"
        // instead of the typed one.
        if (!mEntrustBs.equals("0") && !mEntrustBs.equals("1")) {
            entrustPriceTemp = "0.01";
        }
        new QueryRepository().queryStockLinkageJson(getView().getStockCode(), "",
                getStockLinkExchangeType(), mEntrustBs, mEntrustType, entrustPriceTemp)
                .subscribe(new TradeBaseDisposableSubscriber<JSONArray>() {
                    @Override
                    public void onFailed(NetResultErrorException netResultErrorException) {
                        if (isViewAttached()) {
                            if (mStockLinkTime != time) {
                                Log.d("huangzq_>>>>请求被覆盖，不执行操作");
                            } else {
                                getView().showToast(netResultErrorException.getError_info());
                            }
                        }
                    }

                    @Override
                    public void onNext(JSONArray jsonArray) {
                        if (isViewAttached()) {
                            if (mStockLinkTime != time) {
                                Log.d("huangzq_>>>>请求被覆盖，不执行操作");
                            } else {
                                // A code that is not six characters long means the input changed
                                // after the request, so the reply is not applied.
                                if (getView().getStockCode().length() != 6) {
                                    Log.d("huangzq_>>>>输入框股票代码已删除，不执行操作");
                                } else {
                                    onStockLinkageSuccess(jsonArray);
                                }
                            }
                        }
                    }

                });
    }

    @Override
    public void submitEntrust() {
        // Assign mode needs a built debt list; without one the user is prompted and nothing is
        // submitted. Normal mode goes straight to the base submit.
        if(mCompactEntrustType == CreditEntrustContract.TYPE_COMPACT_ENTRUST_ASSIGN){
            if(mDebtlist == null || "".equals(mDebtlist)){
                getView().showToast("请选择合约");
            }
            else {
                super.submitEntrust();
            }
        }
        else {
            super.submitEntrust();
        }
    }

    @Override
    public void orderEntrust() {
        String stockCode = getView().getStockCode();
        String entrustPrice = getView().getEntrustPrice();
        String entrustAmount = getView().getEntrustAmount();
        String stockAccount = "";
        // Without linkage data, the account and exchange type are sent as empty strings.
        if (mCurStockLinkageData != null) {
            stockAccount = mCurStockLinkageData.optString("stock_account");
        }
        String exchangeType = "";
        if (mCurStockLinkageData != null) {
            exchangeType = mCurStockLinkageData.optString("exchange_type");
        }
        String entrustBs = mEntrustBs;

        String debtlist = "";
        // The debt list goes out only in assign mode, even if contracts were picked earlier and
        // the user then switched back to normal.
        if(mCompactEntrustType == CreditEntrustContract.TYPE_COMPACT_ENTRUST_ASSIGN){
            debtlist = mDebtlist==null?"":mDebtlist;
        }
        String refCompactId = "";
        // An empty map is created so the repository always gets a non-null extras map; the
        // error-handler callbacks replace it with the postcard's extras.
        if (mApsExtrasParams == null) {
            mApsExtrasParams = new HashMap<>();
        }
        // Both callbacks close this dialog when the view is still attached, and the fragment also
        // closes it when its view is destroyed.
        getView().showLoading("");
        new OrderRepository().orderEntrust(stockCode, stockAccount, exchangeType, entrustBs, mEntrustType
                , entrustPrice, entrustAmount, debtlist, refCompactId, mApsExtrasParams)
                .subscribe(new TradeBaseDisposableSubscriber<EntrustResultBean>() {
                    @Override
                    public void onFailed(final NetResultErrorException netResultErrorException) {
                        if(isViewAttached()) {
                            getView().closeLoading();
                            final Postcard postcard = new Postcard();
                            postcard.setParams(getApsParams());
                            postcard.setType(getApsType());
                            TradeApsHelper.getInstance().getTradeApsHandler().entrustError(postcard, new TradeApsCallback() {
                                @Override
                                public void next(Postcard postcard) {
                                    // next goes through submitEntrust, so the assign-mode check
                                    // runs again; submit below calls orderEntrust directly and
                                    // skips that check.
                                    mApsExtrasParams = postcard.getExtras();
                                    submitEntrust();
                                }

                                @Override
                                public void cancel() {
                                    getView().showToast(netResultErrorException.getError_info());
                                }

                                @Override
                                public void submit(Postcard postcard) {
                                    mApsExtrasParams = postcard.getExtras();
                                    orderEntrust();
                                }
                            }, new EntrustException(netResultErrorException.getError_no(), netResultErrorException.getError_info()));
                        }
                    }

                    @Override
                    public void onNext(EntrustResultBean entrustResultBean) {
                        if(isViewAttached()) {
                            getView().closeLoading();
                            onOrderSuccess();
                            // On success, the message shown is the result bean's error_info text.
                            getView().showToast(entrustResultBean.getError_info());
                        }
                    }
                });

    }

    @Override
    public void setCompactEntrustType(int compactEntrustType) {
        mCompactEntrustType = compactEntrustType;
    }

    @Override
    public void queryCompact() {
        String compactQueryType = "";
        // Entrust type "6" queries with type "0" and "7" with "1"; any other value sends an empty
        // query type.
        if("6".equals(mEntrustType)){
            compactQueryType = "0";
        }
        else if("7".equals(mEntrustType)){
            compactQueryType = "1";
        }
        // Status is reset to REQUEST before the call, so clicks on the header row are ignored
        // until a reply arrives.
        mCompactStatus = CreditEntrustContract.COMPACT_STATUS_REQUEST;
        getView().setCompactText("正在加载合约");

        new QueryRepository().queryHeYueXinXi("", "", "", "", "", compactQueryType, "0", "0")
                .subscribe(new TradeBaseDisposableSubscriber<List<HeYueXinXiBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException netResultErrorException) {
                        if(isViewAttached()) {
                            mCompactStatus = CreditEntrustContract.COMPACT_STATUS_ERROR;
                            getView().setCompactText("请求合约失败，点击重试");
                            getView().showToast(netResultErrorException.getError_info());
                        }
                    }

                    @Override
                    public void onNext(List<HeYueXinXiBean> heYueXinXiBeanList) {
                        if(isViewAttached()) {
                            // A null or empty list gives NO_DATA. Either way the list is passed to
                            // the view, so a later list replaces an earlier one.
                            if (heYueXinXiBeanList != null && heYueXinXiBeanList.size() > 0) {
                                mCompactStatus = CreditEntrustContract.COMPACT_STATUS_SELECTED;
                                getView().setCompactText("请选择合约");
                            } else {
                                mCompactStatus = CreditEntrustContract.COMPACT_STATUS_NO_DATA;
                                getView().setCompactText("暂无合约信息");
                            }
                            getView().onGetCompact(heYueXinXiBeanList);
                        }
                    }
                });
    }

    @Override
    public void setSelectedCompact(List<HeYueXinXiBean> heYueXinXiBeanList, ArrayList<Integer> selectedIndexs) {
        // For example, two contracts with open dates D1 and D2 and ids C1 and C2 give
        // "D1|C1;D2|C2;", trailing separator included. The indices are kept as given, for
        // reopening the picker.
        if (heYueXinXiBeanList != null && heYueXinXiBeanList.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < heYueXinXiBeanList.size(); i++) {
                HeYueXinXiBean bean = heYueXinXiBeanList.get(i);
                builder.append(bean.getOpen_date())
                        .append("|")
                        .append(bean.getCompact_id())
                        .append(";");
            }
            mSelectedIndexes = selectedIndexs;
            mDebtlist = builder.toString();
        } else {
            // An empty selection clears both fields, so assign-mode submits are blocked again and
            // the picker opens with no indices.
            mDebtlist = "";
            mSelectedIndexes = null;
        }
    }

    @Override
    public ArrayList<Integer> getSelectedIndex() {
        return mSelectedIndexes;
    }

    @Override
    public int getCompactSelectStatus() {
        // Starts at 0, which equals COMPACT_STATUS_REQUEST, until a queryCompact reply arrives.
        return mCompactStatus;
    }
}
