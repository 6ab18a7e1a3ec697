/*
 * Runs the screen for repaying fees on credit contracts: it loads the contract list, records which
 * contracts the user picks, checks the input, opens a confirm dialog and sends the repayment
 * request. queryCompact fills mCurCompactDataList and mCompactStatus. The view then passes the
 * user's picks to setCurCompactDataList, which builds the pipe-joined contract fields and sums
 * their fees. submit checks the input and opens the dialog fed by EntrustOrderAdapter, and
 * orderEntrust sends the request; it uses the stored contract fields only when the view's compact
 * type is 1. queryLinkage clears all selection state and then fetches the balances for the current
 * type.
 */
package com.jalvirex.android.trade_credit.module.order.repayfee;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_credit.data.bean.HeYueXinXiBean;
import com.jalvirex.android.trade_credit.data.bean.ZhiJieHuanKuanLianDongBean;
import com.jalvirex.android.trade_credit.data.source.OrderRepository;
import com.jalvirex.android.trade_credit.data.source.QueryRepository;
import com.jalvirex.android.trade_entrust.dialog.EntrustConfirmDialog;
import com.jalvirex.android.trade_login.TradeLogin;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RepayFeePresenter extends TBPresenter<RepayFeeContract.IView>
        implements RepayFeeContract.IPresenter{
    /**
     * The user's current picks, stored by setCurCompactDataList; null when nothing is picked, and
     * checkLegal rejects a submit of type 1 while it is null or empty.
     */
    private ArrayList<HeYueXinXiBean> mSelectedCompactDataList;
    private List<HeYueXinXiBean> mCurCompactDataList;
    /**
     * Row indexes of the picks, returned through getSelectedIndex; null whenever no contract is
     * picked.
     */
    private ArrayList<Integer> mSelectedIndexes;
    /**
     * 0 while loading or after clearData, 1 when the query returned no contracts, 2 when it
     * failed, 3 when contracts are available.
     */
    private int mCompactStatus;
    private String mCompactId;// 合约ID，多个合约以“|”分隔

    /**
     * Open dates of the picked contracts joined by "|", in the same order as mCompactId.
     */
    private String mDebtdate;
    /**
     * Joined with "|" in the same order, but built from the contract ids.
     */
    private String mDebtsno;
    /**
     * One instance is reused for every submit; its getters read the view when the dialog calls
     * them, so it always shows the amount currently typed.
     */
    private EntrustConfirmDialog.EntrustConfirmData mOrderDataAdapter;

    public RepayFeePresenter(){
        mCompactStatus = 0;
        mCompactId = "";
        mDebtdate = "";
        mDebtsno = "";
        if (mOrderDataAdapter == null){
            mOrderDataAdapter = new EntrustOrderAdapter();
        }
    }

    @Override
    public void submit() {
        // checkLegal shows its own toast on a failed check, so this only returns silently when the
        // view is detached.
        if (!checkLegal() || !isViewAttached()) {
            return;
        }

        getView().showEntrustDialog(mOrderDataAdapter);
    }

    @Override
    public void orderEntrust() {
        // Defaults serve type 0 (payType "0", no contract id, date or number); only type 1 sends
        // the picked contracts' joined fields with payType "1".
        int compactType = 0;
        String entrustBalance = getView().getEntrustBalance();
        String payType = "0";
        String compactId = "";
        // A fixed value, sent unchanged for both types.
        String debtType = "cdefghijk";
        String debtDate = "";
        String debtSno = "";
        if (getView().getCompactType() == 1) {
            compactType = 1;
            compactId = mCompactId;
            payType = "1";
            debtDate = mDebtdate;
            debtSno = mDebtsno;
        }

        // The loading dialog is closed in both callbacks, but only while the view is still
        // attached.
        getView().showLoading("");
        new OrderRepository().orderRepayFee(compactType, "", payType, entrustBalance,
                compactId, debtType, debtDate, debtSno)
                .subscribe(new TradeBaseDisposableSubscriber<BaseJsonbean>() {
                    @Override
                    public void onFailed(NetResultErrorException netResultErrorException) {
                        if (isViewAttached()) {
                            getView().closeLoading();
                            getView().showToast(netResultErrorException.getError_info());
                        }
                    }

                    @Override
                    public void onNext(BaseJsonbean queryJsonBean) {
                        if (isViewAttached()) {
                            getView().closeLoading();
                            // Clearing before refreshCompact drops the old picks and amounts; the
                            // server's error_info text is then shown as the result message.
                            clearData();
                            getView().refreshCompact();
                            getView().showToast(queryJsonBean.getError_info());
                        }
                    }
                });
    }

    /**
     * Resets every selection field and the status to 0 and blanks the view's text fields; it calls
     * getView() directly, so the view must be attached.
     */
    private void clearData(){
        mSelectedCompactDataList = null;
        mSelectedIndexes = null;
        mCurCompactDataList = null;
        mCompactId = "";
        mDebtdate = "";
        mDebtsno = "";
        mCompactStatus = 0;
        getView().setCompactText("暂无合约信息");
        getView().setEntrustBalance("");
        getView().setRealCompactBalance("");
        getView().setEnableBalance("");
    }

    @Override
    public int getCompactStatus() {
        return mCompactStatus;
    }

    @Override
    public void queryCompact() {
        // Status stays 0 until one of the callbacks below sets 1, 2 or 3.
        mCompactStatus = 0;
        getView().setCompactText("正在加载合约");

        QueryRepository repository = new QueryRepository();
        repository.queryHeYueXinXi("", "", "", "", "", "", "0")
                .subscribe(new TradeBaseDisposableSubscriber<List<HeYueXinXiBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException netResultErrorException) {
                        if (isViewAttached()) {
                            mCompactStatus = 2;
                            getView().setCompactText("加载失败，点击重试");
                            getView().showToast(netResultErrorException.getError_info());
                        }
                    }

                    @Override
                    public void onNext(List<HeYueXinXiBean> dataList) {
                        if (isViewAttached()){
                            // Stored even when null or empty, so getCompactDataList can return
                            // null.
                            mCurCompactDataList = dataList;
                            if (dataList!=null && dataList.size()>0){
                                mCompactStatus = 3;
                                getView().setCompactText("请选择合约");
                            }else{
                                mCompactStatus = 1;
                                getView().setCompactText("暂无合约信息");
                            }
                        }
                    }
                });
    }

    @Override
    public ArrayList<Integer> getSelectedIndex() {
        return mSelectedIndexes;
    }

    @Override
    public List<HeYueXinXiBean> getCompactDataList() {
        return mCurCompactDataList;
    }

    @Override
    public void setCurCompactDataList(ArrayList<HeYueXinXiBean> checkedList,
                                      ArrayList<Integer> selectedIndexes) {
        // An empty pick list clears the picks and sets mCompactId to null, while mDebtdate and
        // mDebtsno keep their earlier values; a null list would throw here.
        if (checkedList.size() <= 0){
            getView().setCompactText("请选择合约");
            getView().setRealCompactBalance("");
            mSelectedCompactDataList = null;
            mSelectedIndexes = null;
            mCompactId = null;
            return;
        }

        getView().setCompactText(String.format("已选择%s项", checkedList.size()));

        mSelectedCompactDataList = checkedList;
        mSelectedIndexes = selectedIndexes;

        // Example: two contracts with ids A1 and A2, open dates d1 and d2 and fees "1.5" and "2"
        // give mCompactId "A1|A2", mDebtdate "d1|d2", mDebtsno "A1|A2" and a shown balance of
        // "3.50".
        StringBuilder sb = new StringBuilder();
        StringBuilder debtDateStr = new StringBuilder();
        StringBuilder debtNoStr = new StringBuilder();
        double result = 0.0;

        for (int i=0; i<checkedList.size(); i++){
            HeYueXinXiBean bean = checkedList.get(i);
            sb.append(bean.getCompact_id());
            debtDateStr.append(bean.getOpen_date());
            debtNoStr.append(bean.getCompact_id());
            // The separator goes only between items, never after the last one.
            if (i != (checkedList.size()-1)){
                sb.append("|");
                debtDateStr.append("|");
                debtNoStr.append("|");
            }

            String need_fees = bean.getNeed_fees();// 需还罚息(费)
            // A null fee adds nothing; text that cannot be parsed prints a stack trace and is left
            // out of the sum.
            if (need_fees != null){
                try {
                    double cur = Double.parseDouble(need_fees);
                    result += cur;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }

        // The pattern always gives two decimals and at least one integer digit, with no grouping:
        // 0.5 becomes "0.50" and 1234.567 becomes "1234.57".
        DecimalFormat decimalFormat = new DecimalFormat("##0.00");

        getView().setRealCompactBalance(decimalFormat.format(result));
        mCompactId = sb.toString();
        mDebtdate = debtDateStr.toString();
        mDebtsno = debtNoStr.toString();
    }

    @Override
    public void queryLinkage() {
        // Clearing first blanks the picks and the old balances before the new figures arrive.
        clearData();

        QueryRepository repository = new QueryRepository();
        // The compact type is sent as its decimal text, for example "0" or "1".
        repository.queryZhiJieHuanKuanLianDong("", getView().getCompactType() +"")
                .subscribe(new TradeBaseDisposableSubscriber<List<ZhiJieHuanKuanLianDongBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException netResultErrorException) {
                        if (isViewAttached()) {
                            getView().showToast(netResultErrorException.getError_info());
                        }
                    }

                    @Override
                    public void onNext(List<ZhiJieHuanKuanLianDongBean> dataList) {
                        // Only the first element is used; a null or empty result leaves the fields
                        // blank from clearData.
                        if (isViewAttached() && dataList!=null && dataList.size()>0) {
                            ZhiJieHuanKuanLianDongBean bean = dataList.get(0);
                            // For type 0 the payable total comes from the server; for type 1 it
                            // comes from the summed picks in setCurCompactDataList.
                            if (getView().getCompactType() == 0){
                                getView().setRealCompactBalance(bean.getTotal_fee());
                            }
                            getView().setEnableBalance(bean.getFin_enrepaid_balance());
                        }
                    }
                });
    }

    private boolean checkLegal(){
        // Picking contracts is required only for type 1; type 0 needs just an amount.
        if (getView().getCompactType() == 1) {
            if (mSelectedCompactDataList == null ||
                    mSelectedCompactDataList.size()<1) {
                getView().showToast("请选择合约");
                return false;
            }
        }

        // This checks only that the amount is not null or empty; its number format is not checked
        // here.
        if (getView().getEntrustBalance()==null ||
                "".equals(getView().getEntrustBalance())) {
            getView().showToast("请输入正确的还款金额");
            return false;
        }

        return true;
    }

    /**
     * Supplies the confirm dialog with a fixed title, the client name from the logged-in account,
     * no stock account and no tips, and one row with the repayment amount read from the view when
     * the dialog asks.
     */
    private class EntrustOrderAdapter implements EntrustConfirmDialog.EntrustConfirmData {
        @Override
        public CharSequence getTitle() {
            return "还息费确认";
        }

        @Override
        public CharSequence getClientName() {
            // optString returns an empty string when the key is absent.
            return TradeLogin.getTradeLoginAction().getAccountInfo("B").optString("client_name");
        }

        @Override
        public CharSequence getStockAccount() {
            return null;
        }

        @Override
        public List<EntrustConfirmDialog.EntrustAttribute> getAttributes() {
            ArrayList<EntrustConfirmDialog.EntrustAttribute> list = new ArrayList<>();
            list.add(new EntrustConfirmDialog.EntrustAttribute("还款金额", getView().getEntrustBalance()));
            return list;
        }

        @Override
        public CharSequence getTips() {
            return null;
        }
    }
}
