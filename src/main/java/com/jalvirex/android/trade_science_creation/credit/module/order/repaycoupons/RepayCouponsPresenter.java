/*
 * Runs the order screen that repays with held securities. queryPosition loads the holdings,
 * setCurStockData records the stock the user picks, and queryCompact loads the contracts for that
 * stock. setCurCompactDataList turns the chosen contracts into a comma-joined id and a summed
 * amount, then calls queryLinkage to fill the available and maximum amounts. submit validates the
 * input and shows a confirmation dialog built by the inner adapter, and orderEntrust sends the
 * order. All state lives in presenter fields that clearData resets, and async callbacks act only
 * while the view is attached.
 */
package com.jalvirex.android.trade_science_creation.credit.module.order.repaycoupons;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_login.TradeLogin;
import com.jalvirex.android.trade_science_creation.credit.data.bean.HeYueXinXiBean;
import com.jalvirex.android.trade_credit.data.bean.ZhengQuanChiCangBean;
import com.jalvirex.android.trade_credit.data.bean.ZhiJieHuanQuanLianDongBean;
import com.jalvirex.android.trade_science_creation.credit.data.source.OrderRepository;
import com.jalvirex.android.trade_science_creation.credit.data.source.QueryRepository;
import com.jalvirex.android.trade_science_creation.module.dialog.EntrustConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RepayCouponsPresenter extends TBPresenter<RepayCouponsContract.IView>
        implements RepayCouponsContract.IPresenter {

    private List<HeYueXinXiBean> mCurCompactDataList;
    private ZhengQuanChiCangBean mCurStockData;
    private List<ZhengQuanChiCangBean> mCurStockDataList;
    private ArrayList<HeYueXinXiBean> mSelectedCompactDataList;
    private ArrayList<Integer> mSelectedIndexes;
    private ZhiJieHuanQuanLianDongBean mCurLinkageData;

    /**
     * Starts at 0, the same value clearData restores.
     */
    private int mStockStatus = 0;        // 0.正在加载 1.未找到代码 2.加载失败   3.已加载完成
    /**
     * Starts at 1, the value clearData also restores, and stays there until queryCompact changes
     * it.
     */
    private int mCompactStatus = 1;      // 0.正在加载 1.未找到合约 2.加载失败   3.加载完成
    /**
     * Comma-joined ids of the selected contracts, empty when none are selected; orderEntrust sends
     * it only when the compact type is 1.
     */
    private String mCompactId = "";

    /**
     * Reads live presenter state each time the dialog asks for a value, so it reflects the
     * selection at display time rather than at construction.
     */
    private EntrustConfirmDialog.EntrustConfirmData mOrderDataAdapter;


    /**
     * The null check always passes here because the field has no initializer.
     */
    public RepayCouponsPresenter() {
        if (mOrderDataAdapter == null) {
            mOrderDataAdapter = new EntrustOrderAdapter();
        }
    }


    @Override
    public void submit() {
        // checkLegal shows its own toast on failure, so the dialog opens only for valid input with
        // an attached view.
        if (checkLegal() && isViewAttached()) {
            getView().showEntrustDialog(mOrderDataAdapter);
        }
    }

    @Override
    public void queryPosition() {
        // clearData also drops every earlier selection, so a reload starts from an empty form; the
        // compact type is sent as a string.
        mStockStatus = 0;
        getView().setStockCode("正在加载中");
        clearData();

        new QueryRepository().queryZhengQuanChiCang(getView().getCompactType() + "")
                .subscribe(new TradeBaseDisposableSubscriber<List<ZhengQuanChiCangBean>>() {

                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (isViewAttached()) {
                            mStockStatus = 2;
                            getView().setStockCode("请求失败，点击重试");
                            getView().showToast(e.getError_info());
                        }
                    }

                    @Override
                    public void onNext(List<ZhengQuanChiCangBean> dataList) {
                        if (isViewAttached()) {
                            // Stored even when null or empty, so getStockDataList always returns
                            // the latest result.
                            mCurStockDataList = dataList;
                            if (dataList != null && dataList.size() > 0) {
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
        // An empty code is sent when no stock is selected yet.
        String stockCode = "";
        if (mCurStockData != null) {
            stockCode = mCurStockData.getStock_code();
        }

        mCompactStatus = 0;
        getView().setCompactId("正在加载合约");

        // Captured so the callback can tell whether the selection changed while the request was
        // running.
        final String finalStockCode = stockCode;

        new QueryRepository().queryHeYueXinXi(stockCode, "", "", "", "", "1", "0")
                .subscribe(new TradeBaseDisposableSubscriber<List<HeYueXinXiBean>>() {

                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (isViewAttached()) {
                            mCompactStatus = 2;
                            getView().setCompactId("请求合约失败，点击重试");
                            getView().showToast(e.getError_info());
                        }
                    }

                    @Override
                    public void onNext(List<HeYueXinXiBean> dataList) {
                        // Ignores stale responses: if stock A is requested and the user then
                        // switches to B, A's result is dropped and the status stays 0. The failure
                        // path has no such check.
                        if (isViewAttached() && mCurStockData != null && finalStockCode.equals(mCurStockData.getStock_code())) {

                            if (dataList != null && dataList.size() > 0) {
                                mCompactStatus = 3;
                                getView().setCompactId("请选择");
                            } else {
                                mCompactStatus = 1;
                                getView().setCompactId("暂无对应融券合约");
                            }
                            mCurCompactDataList = dataList;
                        }
                    }
                });
    }

    @Override
    public void orderEntrust() {
        String entrustAmount = getView().getEntrustAmount();
        String compactId = "";

        // For any other compact type the contract id is sent as an empty string.
        if (getView().getCompactType() == 1) {
            compactId = mCompactId;
        }
        getView().showLoading("");

        // Code, account and exchange type come from the linkage data, not from mCurStockData; each
        // is empty if no linkage has arrived.
        String stockCode = "";
        if (mCurLinkageData != null) {
            stockCode = mCurLinkageData.getStock_code();
        }
        String stockAccount = "";
        if (mCurLinkageData != null) {
            stockAccount = mCurLinkageData.getStock_account();
        }
        String s = "";
        if (mCurLinkageData != null) {
            s = mCurLinkageData.getExchange_type();
        }
        new OrderRepository().orderRepayCoupons(stockCode, stockAccount, s, entrustAmount, compactId)
                .subscribe(new TradeBaseDisposableSubscriber<JSONObject>() {

                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (isViewAttached()) {
                            getView().closeLoading();
                            getView().showToast(e.getError_info());
                        }
                    }

                    @Override
                    public void onNext(JSONObject jsonObject) {
                        if (isViewAttached()) {
                            getView().closeLoading();
                            // On success the form and stored state are reset before the view
                            // refreshes, and the response's error_info text is shown as the
                            // message.
                            clearData();
                            getView().refreshPage();
                            getView().showToast(jsonObject.optString("error_info"));
                        }

                    }
                });
    }

    /**
     * Restores every field to its declared initial value and blanks the view's stock, contract and
     * amount fields to match.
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

    /**
     * Returns the field itself, null after clearData or before the first load.
     */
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

    /**
     * Does nothing when no stock is selected; otherwise it keeps only the first row of the
     * response.
     */
    @Override
    public void queryLinkage() {
        if (mCurStockData != null) {
            final String linkageStockCode = mCurStockData.getStock_code();
            new QueryRepository().queryZhiJieHuanQuanLianDong(linkageStockCode)
                    .subscribe(new TradeBaseDisposableSubscriber<List<ZhiJieHuanQuanLianDongBean>>() {
                        @Override
                        public void onFailed(NetResultErrorException e) {
                            if (isViewAttached()) {
                                getView().showToast(e.getError_info());
                            }
                        }

                        @Override
                        public void onNext(List<ZhiJieHuanQuanLianDongBean> dataList) {
                            // Like queryCompact, this drops responses for a stock that is no
                            // longer selected.
                            if (isViewAttached() && dataList != null && dataList.size() > 0
                                    && mCurStockData != null && linkageStockCode.equals(mCurStockData.getStock_code())) {
                                mCurLinkageData = dataList.get(0);
                                // Only compact type 0 takes its real amount from here; for other
                                // types setCurCompactDataList sets it from the summed contracts.
                                if(getView().getCompactType()==0){
                                    getView().setRealAmount(mCurLinkageData.getEnable_return_amount());
                                }
                                getView().setMaxAmount(mCurLinkageData.getEnable_amount());
                            }
                        }
                    });
        }
    }

    @Override
    public void setCurStockData(ZhengQuanChiCangBean bean) {
        // Shows name and code separated by two spaces; earlier contract and linkage selections are
        // not cleared here.
        getView().setStockCode(bean.getStock_name() + "  " + bean.getStock_code());
        mCurStockData = bean;
    }

    @Override
    public void setCurCompactDataList(ArrayList<HeYueXinXiBean> dataList, ArrayList<Integer> indexes) {
        // An empty selection resets the contract fields and the real amount, and skips the linkage
        // query.
        if (dataList.size() <= 0) {
            getView().setCompactId("请选择");
            getView().setRealAmount("");

            mSelectedCompactDataList = null;
            mSelectedIndexes = null;
            mCompactId = "";
        } else {
            getView().setCompactId(String.format("已选择%s项", dataList.size()));
            mSelectedCompactDataList = dataList;
            mSelectedIndexes = indexes;
            // Example: contracts with ids A1 and B2 and amounts "100" and "50.5" give mCompactId
            // "A1,B2" and result 150.5 before formatting.
            StringBuilder sb = new StringBuilder();
            double result = 0;
            for (int i = 0; i < dataList.size(); i++) {
                HeYueXinXiBean bean = dataList.get(i);
                sb.append(bean.getCompact_id());
                if (i != dataList.size() - 1) {
                    sb.append(",");
                }
                String realCompactAmount = bean.getReal_compact_amount();
                // A null or unparsable amount is skipped, so it adds nothing to the sum.
                if (realCompactAmount != null) {
                    try {
                        double amount = Double.parseDouble(realCompactAmount);
                        result += amount;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }

            getView().setRealAmount("" + DataFormatUtil.formatDouble0(result));

            mCompactId = sb.toString();

            // Linkage is re-queried after every non-empty selection to refresh the maximum amount.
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

    private class EntrustOrderAdapter implements EntrustConfirmDialog.EntrustConfirmData {

        @Override
        public CharSequence getTitle() {
            return "现券还券确认";
        }

        @Override
        public CharSequence getClientName() {
            // Client name comes from the login module's account info under key "B"; it is not
            // taken from the linkage data.
            JSONObject jsonObject = TradeLogin.getTradeLoginAction().getAccountInfo("B");
            return jsonObject.optString("client_name");
        }

        @Override
        public CharSequence getStockAccount() {
            // Null until queryLinkage has stored a row.
            return mCurLinkageData != null ? mCurLinkageData.getStock_account() : null;
        }

        @Override
        public List<EntrustConfirmDialog.EntrustAttribute> getAttributes() {
            ArrayList<EntrustConfirmDialog.EntrustAttribute> attributes = new ArrayList<>();
            ZhiJieHuanQuanLianDongBean linkageData = getCurLinkageData();
            // Blank name and code are shown if linkage data is missing, while the quantity is read
            // from the view's current input.
            attributes.add(new EntrustConfirmDialog.EntrustAttribute("证券简称", linkageData != null ? linkageData.getStock_name() : ""));
            attributes.add(new EntrustConfirmDialog.EntrustAttribute("证券代码", linkageData != null ? linkageData.getStock_code() : ""));
            attributes.add(new EntrustConfirmDialog.EntrustAttribute("还券数量", getView().getEntrustAmount()));
            return attributes;
        }

        @Override
        public CharSequence getTips() {
            return null;
        }

    }

    //校验界面校验
    private boolean checkLegal() {
        // The checks run in order and only the first failure gets a toast; for example, with no
        // stock chosen only the stock message appears. The contract check applies only to compact
        // type 1.
        boolean b = true;
        if (mCurStockData == null) {
            b = false;
            getView().showToast("请选择证券代码");
        } else if (getView().getCompactType() == 1 && (mSelectedCompactDataList == null || mSelectedCompactDataList.size() < 1)) {
            b = false;
            getView().showToast("请选择合约");

        } else if (getView().getEntrustAmount() == null || "".equals(getView().getEntrustAmount())) {
            b = false;
            getView().showToast("请输入委托数量");
        }
        return b;
    }

}
