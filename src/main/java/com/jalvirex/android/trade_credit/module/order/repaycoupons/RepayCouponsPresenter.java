/*
 * Drives the screen for repaying borrowed securities with held stock. It loads holdings, then the
 * contracts for the chosen stock, then linkage data for that stock, and finally places the repay
 * order. The selected stock, selected contracts, joined contract ids, linkage record and two
 * status codes live in fields that the view reads back through the getters. The async callbacks
 * update these fields only while a view is attached. Contract and linkage replies for a stock that
 * is no longer selected are dropped. submit only shows the confirm dialog after checkLegal passes;
 * orderEntrust then sends the order from the linkage data.
 */
package com.jalvirex.android.trade_credit.module.order.repaycoupons;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_credit.data.bean.HeYueXinXiBean;
import com.jalvirex.android.trade_credit.data.bean.ZhengQuanChiCangBean;
import com.jalvirex.android.trade_credit.data.bean.ZhiJieHuanQuanLianDongBean;
import com.jalvirex.android.trade_credit.data.source.OrderRepository;
import com.jalvirex.android.trade_credit.data.source.QueryRepository;
import com.jalvirex.android.trade_entrust.dialog.EntrustConfirmDialog;
import com.jalvirex.android.trade_login.TradeLogin;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RepayCouponsPresenter extends TBPresenter<RepayCouponsContract.IView> implements RepayCouponsContract.IPresenter {

    /**
     * Contracts picked by the user, stored by setCurCompactDataList; null when nothing is selected
     * or when another stock is chosen.
     */
    private ArrayList<HeYueXinXiBean> mSelectedCompactDataList;
    /**
     * Indexes passed in with the contract selection and handed back unchanged by getSelectedIndex.
     */
    private ArrayList<Integer> mSelectedIndexes;
    /**
     * Stock chosen through setCurStockData; null until then and after clearData, and checkLegal
     * rejects submission while it is null.
     */
    private ZhengQuanChiCangBean mCurStockData;
    private List<HeYueXinXiBean> mCurCompactDataList;
    private List<ZhengQuanChiCangBean> mCurStockDataList;
    /**
     * First record of the last accepted linkage reply; it supplies the stock code, account and
     * exchange type for the order and the confirm dialog.
     */
    private ZhiJieHuanQuanLianDongBean mCurLinkageData;

    // 状态：0 加载中，1 无数据，2 请求失败，3 有数据
    private int mStockStatus = 0;
    /**
     * Contract status starts at, and clearData resets it to, 1 (no data) rather than 0, because no
     * contract query has run yet.
     */
    private int mCompactStatus = 1;
    /**
     * Comma-joined ids of the selected contracts; for example, ids A and B become "A,B". It is
     * sent with the order only when the compact type is 1.
     */
    private String mCompactId = "";

    /**
     * The adapter reads the presenter's fields each time the dialog asks, so it always shows the
     * current linkage data and amount.
     */
    private EntrustConfirmDialog.EntrustConfirmData mOrderDataAdapter;

    public RepayCouponsPresenter() {

        if (mOrderDataAdapter == null) {
            mOrderDataAdapter = new EntrustOrderAdapter();
        }
    }

    @Override
    public void submit() {
        // checkLegal shows its own toast on failure, so a rejected submit shows nothing else.
        if (checkLegal()) {
            if (isViewAttached()) {
                getView().showEntrustDialog(mOrderDataAdapter);
            }
        }
    }

    @Override
    public void queryPosition() {
        // The stock status is set to loading before the request and read back through
        // getStockStatus.
        mStockStatus = 0;
        getView().setStockCode("正在加载中");
        // Drops any earlier stock, contract and linkage selection so stale data is never mixed
        // with the new holdings.
        clearData();
        // The compact type is sent as text; for example, 1 becomes "1".
        new QueryRepository().queryZhengQuanChiCang("" + getView().getCompactType())
                .subscribe(new TradeBaseDisposableSubscriber<List<ZhengQuanChiCangBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException exception) {
                        if (isViewAttached()) {
                            mStockStatus = 2;
                            getView().setStockCode("请求失败，点击重试");
                            getView().showToast(exception.getError_info());
                        }
                    }

                    @Override
                    public void onNext(List<ZhengQuanChiCangBean> dataList) {
                        if (isViewAttached()) {
                            mCurStockDataList = dataList;
                            // A null list and an empty list both give status 1. The list is stored
                            // either way, so getStockDataList may return null.
                            if (null != dataList && dataList.size() > 0) {
                                mStockStatus = 3;
                                getView().setStockCode("请选择");
                            } else {
                                mStockStatus = 1;
                                getView().setStockCode("暂无现券可还");
                            }
                        }
                    }
                });
    }

    @Override
    public void queryCompact() {

        // With no stock chosen, the contract query still runs, using an empty stock code.
        String stockCode = "";
        if (null != mCurStockData) {
            stockCode = mCurStockData.getStock_code();
        }
        mCompactStatus = 0;
        getView().setCompactId("正在加载合约");
        // The code is captured now so the reply can be matched against whichever stock is selected
        // when it arrives.
        final String finalStockCode = stockCode;
        new QueryRepository().queryHeYueXinXi(stockCode, "", "", "", "", "1", "0")
                .subscribe(new TradeBaseDisposableSubscriber<List<HeYueXinXiBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException exception) {
                        if (isViewAttached()) {
                            mCompactStatus = 2;
                            getView().setCompactId("请求合约失败，点击重试");
                            getView().showToast(exception.getError_info());
                        }
                    }

                    @Override
                    public void onNext(List<HeYueXinXiBean> dataList) {
                        if (isViewAttached()) {
                            //请求合约列表时的股票代码与当前的股票代码不同，数据不予显示
                            if (null == mCurStockData || !finalStockCode.equals(mCurStockData.getStock_code())) {
                                // When the reply is dropped here, the contract status stays at 0
                                // and the loading label stays on screen.
                                return;
                            }

                            if (dataList != null && dataList.size() > 0) {
                                mCompactStatus = 3;
                                getView().setCompactId("请选择");
                            } else {
                                mCompactStatus = 1;
                                getView().setCompactId("暂无对应融券合约");
                            }

                            // Stored even when null or empty, replacing any earlier list.
                            mCurCompactDataList = dataList;
                        }
                    }
                });
    }

    @Override
    public void orderEntrust() {
        String entrustAmount = getView().getEntrustAmount();
        String compactId = "";
        // Contract ids are sent only for compact type 1; every other type sends an empty id.
        if (getView().getCompactType() == 1) {
            compactId = mCompactId;
        }

        getView().showLoading("");
        // Without linkage data, empty strings are sent for the code, the account and the exchange
        // type.
        String stockCode = mCurLinkageData != null ? mCurLinkageData.getStock_code() : "";
        String stockAccount = mCurLinkageData != null ? mCurLinkageData.getStock_account() : "";
        String exchangeType = mCurLinkageData != null ? mCurLinkageData.getExchange_type() : "";
        new OrderRepository().orderRepayCoupons(stockCode, stockAccount, exchangeType, entrustAmount, compactId)
                .subscribe(new TradeBaseDisposableSubscriber<JSONObject>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (isViewAttached()) {
                            getView().closeLoading();
                            getView().showToast(e.getError_info());
                        }
                    }

                    @Override
                    public void onNext(JSONObject response) {
                        if (isViewAttached()) {
                            getView().closeLoading();
                            // 委托成功后清空数据并刷新页面
                            clearData();
                            getView().refreshPage();
                            // The message comes from the reply's error_info field and is shown on
                            // success too.
                            getView().showToast(response.optString("error_info"));
                        }
                    }
                });
    }

    /**
     * Resets every selection field, sets the stock status to 0 and the contract status to 1, and
     * blanks the view's labels and amounts. It is called before a holdings query and after a
     * successful order.
     */
    private void clearData() {
        mCurStockData = null;
        mSelectedCompactDataList = null;
        mSelectedIndexes = null;
        mCurLinkageData = null;
        mCurCompactDataList = null;
        mCurStockDataList = null;

        mCompactId = "";
        mStockStatus = 0;
        mCompactStatus = 1;

        getView().setStockCode("正在加载中");
        getView().setCompactId("暂无对应融券合约");
        getView().setEntrustAmount("");
        getView().setMaxAmount("");
        getView().setRealAmount("");
    }

    @Override
    public List<ZhengQuanChiCangBean> getStockDataList() {
        return mCurStockDataList;
    }

    @Override
    public List<HeYueXinXiBean> getCompactDataList() {
        return mCurCompactDataList;
    }

    @Override
    public int getStockStatus() {
        return mStockStatus;
    }

    @Override
    public int getCompactStatus() {
        return mCompactStatus;
    }

    @Override
    public void queryLinkage() {

        // No request is made while no stock is chosen, so the linkage data stays as it was.
        if (mCurStockData != null) {
            final String linkageStockCode = mCurStockData.getStock_code();
            new QueryRepository().queryZhiJieHuanQuanLianDong(linkageStockCode)
                    .subscribe(new TradeBaseDisposableSubscriber<List<ZhiJieHuanQuanLianDongBean>>() {
                        @Override
                        public void onFailed(NetResultErrorException exception) {
                            if (isViewAttached()) {
                                getView().showToast(exception.getError_info());
                            }
                        }

                        @Override
                        public void onNext(List<ZhiJieHuanQuanLianDongBean> dataList) {
                            // A null or empty reply leaves the earlier linkage data unchanged.
                            if (isViewAttached() && dataList != null && dataList.size() > 0) {
                                //请求联动时的股票代码与当前的股票代码不同，数据不予使用
                                if (null == mCurStockData || null == linkageStockCode
                                        || !linkageStockCode.equals(mCurStockData.getStock_code())) {
                                    return;
                                }
                                // Only the first record is used; any others are ignored.
                                mCurLinkageData = dataList.get(0);
                                // For type 0 the repayable amount comes from the linkage data. For
                                // type 1, setCurCompactDataList has already set it from the
                                // selected contracts.
                                if (getView().getCompactType() == 0) {
                                    getView().setRealAmount(mCurLinkageData.getEnable_return_amount());
                                }
                                getView().setMaxAmount(mCurLinkageData.getEnable_amount());
                            }
                        }
                    });
        }

    }

    @Override
    public void setCurStockData(ZhengQuanChiCangBean data) {
        // The label is rebuilt even when the same stock is picked again; for example, name ABC and
        // code 123 give "ABC  123" with two spaces.
        getView().setStockCode(data.getStock_name() + "  " + data.getStock_code());
        // Earlier contract and linkage choices are kept only when the same non-null stock code is
        // chosen again; otherwise they are cleared.
        if (null == mCurStockData || null == data.getStock_code()
                || !data.getStock_code().equals(mCurStockData.getStock_code())) {
            mSelectedCompactDataList = null;
            mSelectedIndexes = null;
            mCompactId = "";
            mCurLinkageData = null;
        }
        mCurStockData = data;
    }

    @Override
    public void setCurCompactDataList(ArrayList<HeYueXinXiBean> dataList, ArrayList<Integer> intArrayListExtra) {
        // dataList must not be null. An empty list clears the selection, but the linkage data and
        // the maximum amount are kept.
        if (dataList.size() <= 0) {
            getView().setCompactId("请选择");
            getView().setRealAmount("");
            mSelectedCompactDataList = null;
            mSelectedIndexes = null;
            mCompactId = "";
        } else {
            getView().setCompactId(String.format("已选择%s项", dataList.size()));
            mSelectedCompactDataList = dataList;
            mSelectedIndexes = intArrayListExtra;

            StringBuilder sb = new StringBuilder();
            // Sums real_compact_amount over the selected contracts, skipping null or unparseable
            // values; for example, "100", "50.5" and "x" total 150.5 before formatting.
            double totalAmount = 0;
            for (int i = 0; i < dataList.size(); i++) {
                HeYueXinXiBean bean = dataList.get(i);
                sb.append(bean.getCompact_id());
                if (i != dataList.size() - 1) {
                    sb.append(",");
                }
                String originAmount = bean.getReal_compact_amount();
                if (null != originAmount) {
                    try {
                        totalAmount = totalAmount + Double.parseDouble(originAmount);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

            }
            getView().setRealAmount("" + DataFormatUtil.formatDouble0(totalAmount));
            mCompactId = sb.toString();
            // Refreshes the linkage data for the current stock after each non-empty selection,
            // which updates the maximum amount.
            queryLinkage();
        }
    }

    @Override
    public ArrayList<Integer> getSelectedIndex() {
        return mSelectedIndexes;
    }

    @Override
    public ZhiJieHuanQuanLianDongBean getCurLinkageData() {
        return mCurLinkageData;
    }

    /**
     * Checks in order that a stock is chosen, that contracts are selected when the type is 1, and
     * that the amount is non-empty. The first failure shows a toast and returns false. The amount
     * is not checked as a number.
     */
    private boolean checkLegal() {
        if (null == mCurStockData) {
            getView().showToast("请选择证券代码");
            return false;
        }

        if (getView().getCompactType() == 1) {
            if (null == mSelectedCompactDataList || mSelectedCompactDataList.size() < 1) {
                getView().showToast("请选择合约");
                return false;
            }
        }

        if (null == getView().getEntrustAmount() || "".equals(getView().getEntrustAmount())) {
            getView().showToast("请输入委托数量");
            return false;
        }
        return true;
    }


    private class EntrustOrderAdapter implements EntrustConfirmDialog.EntrustConfirmData {
        @Override
        public CharSequence getTitle() {
            return "现券还券确认";
        }

        @Override
        public CharSequence getClientName() {
            // The client name is read from the account info returned for key "B".
            return TradeLogin.getTradeLoginAction().getAccountInfo("B").optString("client_name");
        }

        @Override
        public CharSequence getStockAccount() {
            // Null until linkage data has been accepted.
            return mCurLinkageData != null ? mCurLinkageData.getStock_account() : null;
        }

        @Override
        public List<EntrustConfirmDialog.EntrustAttribute> getAttributes() {
            List<EntrustConfirmDialog.EntrustAttribute> list = new ArrayList<>();
            ZhiJieHuanQuanLianDongBean linkage = getCurLinkageData();
            list.add(new EntrustConfirmDialog.EntrustAttribute("证券简称", linkage != null ? linkage.getStock_name() : ""));
            list.add(new EntrustConfirmDialog.EntrustAttribute("证券代码", linkage != null ? linkage.getStock_code() : ""));
            // The amount is read from the view when the dialog asks, so it matches the value the
            // order will send.
            list.add(new EntrustConfirmDialog.EntrustAttribute("还券数量", getView().getEntrustAmount()));
            return list;
        }

        @Override
        public CharSequence getTips() {
            return null;
        }
    }
}
