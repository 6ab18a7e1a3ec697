/*
 * Presenter for the contract-extension order screen, built around the currently chosen contract in
 * mCurData. queryCompact loads the contracts and records a status the view reads through
 * getCompactSelectStatus, and setSelectedCompact stores the user's choice. submit either shows a
 * fee-repayment dialog when the contract has unpaid fees, repaid through orderFeesEntrust, or
 * passes the contract through the TradeApsHelper handler. Its callbacks store extras and then show
 * a confirmation or call orderEntrust directly. On failure orderEntrust goes through the same
 * handler's entrustError, which may retry. mCurData must be set before submit, orderEntrust or
 * orderFeesEntrust.
 */
package com.jalvirex.android.trade_credit.module.order.contractextension;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_aps.EntrustException;
import com.jalvirex.android.trade_aps.Postcard;
import com.jalvirex.android.trade_aps.TradeApsCallback;
import com.jalvirex.android.trade_aps.TradeApsHelper;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_credit.data.bean.HeYueXinXiBean;
import com.jalvirex.android.trade_credit.data.bean.ZiCangFuZhaiBean;
import com.jalvirex.android.trade_credit.data.source.OrderRepository;
import com.jalvirex.android.trade_credit.data.source.QueryRepository;
import com.jalvirex.android.trade_entrust.dialog.EntrustConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ContractExtensionPresenter
        extends TBPresenter<ContractExtensionContract.IView>
        implements ContractExtensionContract.IPresenter {

    /**
     * Data for the fees confirmation dialog. It reads mCurData and fin_enrepaid_balance when the
     * dialog asks for them, not when it is created.
     */
    private EntrustConfirmDialog.EntrustConfirmData mOrderDataAdapter;
    /**
     * Positions in the last loaded contract list that match mCurData. queryCompact(true) rebuilds
     * it, and setSelectedCompact (with anything but one item) and clearDate clear it.
     */
    private ArrayList<Integer> mSelectedIndexes;
    private HeYueXinXiBean mCurData;
    /**
     * Values set here: 0 while loading, 1 for an empty or null list, 2 for a failed request, 3
     * when contracts exist but none is chosen.
     */
    private int mCompactStatus;

    /**
     * Extras from the last TradeAps callback, sent with orderEntrust. An empty map is sent when
     * none have been received.
     */
    private HashMap<String, String> mExtras;

    /**
     * Set by query from the first ZiCangFuZhaiBean. It stays null until query succeeds and is
     * shown as it is in the fees dialog.
     */
    private String fin_enrepaid_balance;

    public ContractExtensionPresenter() {
        if (mOrderDataAdapter == null) {
            mOrderDataAdapter = new EntrustOrderAdapter();
        }
    }

    /**
     * Fills the fees dialog with a title, a message that unpaid fees block the extension, and two
     * rows: the contract's unpaid fees and the available balance. The stock account and tips are
     * left null.
     */
    private class EntrustOrderAdapter implements EntrustConfirmDialog.EntrustConfirmData {

        @Override
        public CharSequence getTitle() {
            return "还息费确认";
        }

        @Override
        public CharSequence getClientName() {
            return "当前合约存在未还息费，无法 进行展期操作，请先偿还息费。";
        }

        @Override
        public CharSequence getStockAccount() {
            return null;
        }

        @Override
        public List<EntrustConfirmDialog.EntrustAttribute> getAttributes() {
            ArrayList<EntrustConfirmDialog.EntrustAttribute> attributes = new ArrayList<>();
            // mCurData is set here, because submit only shows this dialog after checking it is
            // non-null.
            attributes.add(new EntrustConfirmDialog.EntrustAttribute("未还息费 ", mCurData.getNeed_fees()));
            attributes.add(new EntrustConfirmDialog.EntrustAttribute("可用金额 ", fin_enrepaid_balance));
            return attributes;
        }

        @Override
        public CharSequence getTips() {
            return null;
        }
    }

    @Override
    public ArrayList<Integer> getSelectedIndex() {
        return mSelectedIndexes;
    }

    @Override
    public void queryCompact(final boolean hasLoadCompact) {
        mCompactStatus = 0;
        if (!hasLoadCompact) {
            getView().setCompactText("正在加载合约");
        }
        new QueryRepository().queryHeYueXinXi("", "", "", "", "", "", "0")
                .subscribe(new TradeBaseDisposableSubscriber<List<HeYueXinXiBean>>() {
                    @Override
                    public void onNext(List<HeYueXinXiBean> dataList) {
                        if (isViewAttached()) {
                            if (dataList != null && dataList.size() > 0) {
                                mCompactStatus = 3;
                                if (!hasLoadCompact) {
                                    getView().setCompactText("请选择合约");
                                } else {
                                    // Example: if list positions 2 and 5 both match mCurData's
                                    // stock code and compact id, index becomes [2, 5]. If nothing
                                    // matches, it becomes an empty list, not null.
                                    ArrayList<Integer> index = new ArrayList<>();
                                    for (int i = 0; i < dataList.size(); i++) {
                                        HeYueXinXiBean heYueXinXiBean = dataList.get(i);
                                        if (heYueXinXiBean.getStock_code() != null
                                                && heYueXinXiBean.getStock_code()
                                                .equals(mCurData.getStock_code())
                                                && heYueXinXiBean.getCompact_id() != null
                                                && heYueXinXiBean.getCompact_id()
                                                .equals(mCurData.getCompact_id())) {
                                            index.add(i);
                                        }
                                    }
                                    mSelectedIndexes = index;
                                }
                            } else {
                                mCompactStatus = 1;
                                if (!hasLoadCompact) {
                                    getView().setCompactText("暂无合约信息");
                                }
                            }
                            // The view gets the list for both the non-empty and the empty or null
                            // case.
                            getView().onGetCompact(dataList);
                        }
                    }

                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (isViewAttached()) {
                            // A failure changes only the status and label. mCurData and
                            // mSelectedIndexes keep their values.
                            mCompactStatus = 2;
                            if (!hasLoadCompact) {
                                getView().setCompactText("请求合约失败，点击重试");
                            }
                            getView().showToast(e.getError_info());

                        }
                    }
                });
    }

    @Override
    public int getCompactSelectStatus() {
        return mCompactStatus;
    }

    @Override
    public void setSelectedCompact(ArrayList<HeYueXinXiBean> dataList, ArrayList<Integer> indexes) {
        if (dataList != null && dataList.size() == 1) {
            mCurData = dataList.get(0);
            mSelectedIndexes = indexes;
            getView().setCompactText(mCurData.getStock_name() + "  " + mCurData.getStock_code());
            getView().setCompactId(mCurData.getCompact_id());
            getView().setOpenDate(mCurData.getOpen_date());
            getView().setEndDate(mCurData.getRet_end_date());
        } else {
            mCurData = null;
            mSelectedIndexes = null;
            mCompactStatus = 3;
            getView().setCompactText("请选择合约");
        }
    }

    @Override
    public void submit() {
        if (mCurData != null) {
            // Any positive need_fees value, such as "0.01", shows the fees dialog. "0" goes on to
            // the extension flow.
            if (Double.parseDouble(mCurData.getNeed_fees()) > 0) {
                if (isViewAttached()) {
                    getView().showEntrustFeesDialog(mOrderDataAdapter);
                }
            } else {
                // The postcard carries the six contract fields from getParams. The handler decides
                // through the callbacks whether to cancel, ask for confirmation (next) or submit
                // straight away.
                Postcard postcard = new Postcard();
                postcard.setType(12);
                postcard.setParams(getParams());
                TradeApsHelper.getInstance().getTradeApsHandler().doTradeAps(postcard, new TradeApsCallback() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void next(Postcard postcard) {
                        // The extras are saved before the confirmation is shown, so the
                        // orderEntrust that follows sends them.
                        mExtras = postcard.getExtras();
                        getView().showEntrustDialog(mCurData);
                    }

                    @Override
                    public void submit(Postcard postcard) {
                        mExtras = postcard.getExtras();
                        orderEntrust();
                    }
                });
            }
        } else {
            getView().showToast("请选择合约");
        }
    }

    /**
     * Builds the contract fields for both the submit postcard and the entrustError postcard. It
     * reads mCurData, so that must be non-null.
     */
    private HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("stock_code", mCurData.getStock_code());
        params.put("stock_name", mCurData.getStock_name());
        params.put("exchange_type", mCurData.getExchange_type());
        params.put("open_date", mCurData.getOpen_date());
        params.put("ret_end_date", mCurData.getRet_end_date());
        params.put("compact_id", mCurData.getCompact_id());
        return params;
    }

    @Override
    public void orderEntrust() {
        if (mCurData == null) {
            getView().showToast("请选择合约");
            return;
        }
        getView().showLoading();
        new OrderRepository().orderContractExtension(
                mCurData.getStock_code(),
                mCurData.getExchange_type(),
                mCurData.getOpen_date(),
                mCurData.getRet_end_date(),
                mCurData.getCompact_id(),
                mExtras != null ? mExtras : new HashMap<String, String>())
                .subscribe(new TradeBaseDisposableSubscriber<JSONObject>() {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        if (isViewAttached()) {
                            getView().closeLoading();
                            // On success the response's error_info text is shown as the message.
                            // optString gives an empty string when the key is missing.
                            getView().showToast(jsonObject.optString("error_info"));
                        }
                    }

                    @Override
                    public void onFailed(final NetResultErrorException e) {
                        if (isViewAttached()) {

                            // The failure goes to entrustError together with its error number and
                            // text. cancel shows the original error. next stores new extras and
                            // asks for confirmation again. submit calls orderEntrust again with
                            // the new extras, and that call shows loading again.
                            Postcard postcard = new Postcard();
                            postcard.setType(12);
                            postcard.setParams(getParams());
                            TradeApsHelper.getInstance().getTradeApsHandler()
                                    .entrustError(postcard, new TradeApsCallback() {
                                        @Override
                                        public void cancel() {
                                            getView().closeLoading();
                                            getView().showToast(e.getError_info());
                                        }

                                        @Override
                                        public void next(Postcard postcard) {
                                            getView().closeLoading();
                                            mExtras = postcard.getExtras();
                                            getView().showEntrustDialog(mCurData);
                                        }

                                        @Override
                                        public void submit(Postcard postcard) {
                                            mExtras = postcard.getExtras();
                                            orderEntrust();
                                        }
                                    }, new EntrustException(e.getError_no(), e.getError_info()));
                        }
                    }
                });
    }

    @Override
    public void query() {
        // Only the first returned bean is used. An empty list leaves fin_enrepaid_balance
        // unchanged.
        new QueryRepository().queryZiCangFuZhai("").subscribe(
                new TradeBaseDisposableSubscriber<List<ZiCangFuZhaiBean>>() {
                    @Override
                    public void onNext(List<ZiCangFuZhaiBean> dataList) {
                        if (isViewAttached()) {
                            if (dataList != null && dataList.size() > 0) {
                                ZiCangFuZhaiBean bean = dataList.get(0);
                                fin_enrepaid_balance = bean.getFin_enrepaid_balance();
                            }
                        }
                    }

                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (isViewAttached()) {
                            getView().showToast(e.getError_info());
                        }
                    }
                });
    }

    @Override
    public void orderFeesEntrust() {
        // Repays the contract's full unpaid fees, passing the compact id twice along with literal
        // flag and type values as they are. mCurData must be non-null.
        String entrustBalance = mCurData.getNeed_fees();
        String compactId = mCurData.getCompact_id();
        String payType = "1";
        int flag = 1;
        getView().showLoading();

        new OrderRepository().orderCashRepay(flag, "", payType, entrustBalance, compactId, "1", compactId).subscribe(new TradeBaseDisposableSubscriber<BaseJsonbean>() {
            @Override
            public void onNext(BaseJsonbean baseJsonbean) {
                if (isViewAttached()) {
                    getView().closeLoading();
                    // After repayment the balance and contract list are refreshed, with the label
                    // reset, and the selection is cleared so the user chooses again. clearDate
                    // runs at once, not after the two queries finish.
                    query();
                    queryCompact(false);
                    clearDate();
                    getView().showToast(baseJsonbean.getError_info());
                }
            }

            @Override
            public void onFailed(NetResultErrorException e) {
                if (isViewAttached()) {
                    getView().closeLoading();
                    getView().showToast(e.getError_info());
                }
            }
        });
    }


    /**
     * Drops the chosen contract and its index list and shows "--" in the id and date fields. The
     * compact label is left to queryCompact.
     */
    private void clearDate() {
        mSelectedIndexes = null;
        mCurData = null;
        getView().setCompactId("--");
        getView().setOpenDate("--");
        getView().setEndDate("--");
    }
}
