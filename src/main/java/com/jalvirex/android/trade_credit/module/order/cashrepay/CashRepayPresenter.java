/*
 * Drives the cash repayment form: it loads the user's compacts, tracks which ones are selected and
 * fetches the linked repayable amounts. It also validates input, shows a confirmation dialog and
 * sends the repayment order. Server calls go through OrderRepository and QueryRepository, and each
 * callback touches the view only if it is still attached. Selection state set in
 * setCurCompactDataList reaches orderEntrust through mCompactId, and clearData resets that state
 * after a successful order and before each linkage query. The view's compact type decides the
 * path: type 1 needs a selection and sends the joined compact ids, while any other type sends
 * none.
 */
package com.jalvirex.android.trade_credit.module.order.cashrepay;

import android.text.TextUtils;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_credit.data.bean.HeYueXinXiBean;
import com.jalvirex.android.trade_credit.data.bean.ZhiJieHuanKuanLianDongBean;
import com.jalvirex.android.trade_credit.data.source.OrderRepository;
import com.jalvirex.android.trade_credit.data.source.QueryRepository;
import com.jalvirex.android.trade_entrust.dialog.EntrustConfirmDialog;
import com.jalvirex.android.trade_login.TradeLogin;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CashRepayPresenter extends TBPresenter<CashRepayContract.IView> implements CashRepayContract
    .IPresenter {

  // 0: default, 1: no compact, 2: load failed, 3: loaded
  private int                                     mCompactStatus;
  /**
   * Last list returned by queryCompact, null before any result and after clearData; the view reads
   * it through getCompactDataList.
   */
  private List<HeYueXinXiBean>                    mCurCompactDataList;
  /**
   * Data source for the confirmation dialog, created once in the constructor and shown by submit.
   */
  private EntrustConfirmDialog.EntrustConfirmData mOrderDataAdapter;

  private ArrayList<HeYueXinXiBean> mSelectedCompactDataList;
  /**
   * Positions of the selected compacts, returned unchanged by getSelectedIndex and null when
   * nothing is selected.
   */
  private ArrayList<Integer>        mSelectedIndexes;

  /**
   * Selected compact ids joined with |, empty after clearData and null after an empty selection.
   */
  private String mCompactId = "";

  public CashRepayPresenter() {
    mCompactStatus = 0;
    if (mOrderDataAdapter == null) {
      mOrderDataAdapter = new EntrustOrderAdapter();
    }
  }

  @Override
  public void submit() {
    if (checkLegal() && isViewAttached()) {
      // 委托对话框
      getView().showEntrustDialog(mOrderDataAdapter);
    }
  }

  @Override
  public void orderEntrust(String entrustPassword) {
    // Compact type 1 sends the joined ids with type 1 and class "1"; any other type sends no ids
    // with type 0 and class "0". mCompactId is also passed as the last argument in both cases.
    String entrustBalance = getView().getEntrustBalance();

    String compactIds = "";
    int compactType = 0;
    String compactClass = "0";
    if (getView().getCompactType() == 1) {
      compactIds = mCompactId;
      compactType = 1;
      compactClass = "1";
    }

    getView().showLoading("");
    new OrderRepository().orderCashRepay(compactType, "", compactClass, entrustBalance, compactIds,
        entrustPassword, mCompactId)
        .subscribe(new TradeBaseDisposableSubscriber<BaseJsonbean>() {
          @Override
          public void onFailed(NetResultErrorException e) {
            if (isViewAttached()) {
              getView().closeLoading();
              getView().showToast(e.getError_info());
            }
          }

          @Override
          public void onNext(BaseJsonbean baseJsonbean) {
            if (isViewAttached()) {
              getView().closeLoading();
              // On success the selection and amounts are reset before the view reloads its
              // compacts, then the server's message is shown.
              clearData();
              getView().refreshCompact();
              getView().showToast(baseJsonbean.getError_info());
            }

          }
        });
  }

  /**
   * Uses getView() without checking attachment, so callers must have a view attached.
   */
  private void clearData() {
    mSelectedCompactDataList = null;
    mSelectedIndexes = null;
    mCurCompactDataList = null;
    mCompactId = "";
    mCompactStatus = 0;
    getView().setCompactText("暂无对应融资合约");
    getView().setEntrustBalance("");
    getView().setRealCompactBalance("");
    getView().setRealCompactAccrual("");
    getView().setEnableBalance("");
  }

  @Override
  public int getCompactStatus() {
    return mCompactStatus;
  }

  @Override
  public void queryCompact() {
    // Status stays 0 while the request runs; it becomes 2 on failure, 3 for a non-empty list and 1
    // for a null or empty list.
    mCompactStatus = 0;
    getView().setCompactText("正在加载合约");

    if (TradeConfigManager.getInstance().getItemConfig().getCounterType() == 0) {
    }

    new QueryRepository().queryHeYueXinXi("", "", "", "", "", "0", "0").subscribe
        (new TradeBaseDisposableSubscriber<List<HeYueXinXiBean>>() {
          @Override
          public void onFailed(NetResultErrorException e) {
            if (isViewAttached()) {
              mCompactStatus = 2;
              getView().setCompactText("加载失败，点击重试");
              getView().showToast(e.getError_info());
            }
          }

          @Override
          public void onNext(List<HeYueXinXiBean> list) {
            if (isViewAttached()) {
              mCurCompactDataList = list;
              if (list != null && list.size() > 0) {
                mCompactStatus = 3;
                getView().setCompactText("请选择合约");
              } else {
                mCompactStatus = 1;
                getView().setCompactText("暂无对应融资合约");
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
  public void setCurCompactDataList(ArrayList<HeYueXinXiBean> list, ArrayList<Integer> indexList) {
    // An empty selection clears the compact amounts and sets mCompactId to null rather than empty.
    // The list must not be null.
    if (list.size() <= 0) {
      getView().setCompactText("请选择合约");
      getView().setRealCompactBalance("");
      getView().setRealCompactAccrual("");

      mSelectedCompactDataList = null;
      mSelectedIndexes = null;
      mCompactId = null;
      return;
    }
    getView().setCompactText(String.format("已选择%s项", list.size()));
    mSelectedCompactDataList = list;
    mSelectedIndexes = indexList;
    StringBuilder stringBuilder = new StringBuilder();
    double realCompactBalance = 0;
    double realCompactAccrual = 0;
    // Example: compact A with balance "100.5" and fees "", and compact B with "20" and "1.25",
    // give mCompactId "A|B", balance 120.50 and accrual 1.25.
    for (int i = 0; i < list.size(); i++) {
      HeYueXinXiBean heYueXinXiBean = list.get(i);
      stringBuilder.append(heYueXinXiBean.getCompact_id());
      if (i != list.size() - 1) {
        stringBuilder.append("|");
      }
      String totalRealCompactBalance = heYueXinXiBean.getTotal_real_compact_balance();
      String needFees = heYueXinXiBean.getNeed_fees();
      if (TextUtils.isEmpty(totalRealCompactBalance)) {
        totalRealCompactBalance = "0";
      }
      if (TextUtils.isEmpty(needFees)) {
        needFees = "0";
      }
      // Both values are parsed before either is added, so an entry with any unparseable value
      // contributes to neither total, but its id is still included.
      try {
        double amount = Double.parseDouble(totalRealCompactBalance);
        double need = Double.parseDouble(needFees);
        realCompactBalance += amount;
        realCompactAccrual += need;
      } catch (NumberFormatException e) {
        e.printStackTrace();
      }

    }
    // At least one integer digit and exactly two decimals, with no grouping: 0 becomes 0.00 and
    // 1234.5 becomes 1234.50.
    DecimalFormat df = new DecimalFormat("##0.00");

    getView().setRealCompactBalance(df.format(realCompactBalance));
    getView().setRealCompactAccrual(df.format(realCompactAccrual));
    mCompactId = stringBuilder.toString();
  }

  @Override
  public void queryLinkage() {

    // Clears the form first, so a failed query leaves the amount fields blank.
    clearData();
    new QueryRepository().queryZhiJieHuanKuanLianDong("",getView().getCompactType()+"")
        .subscribe(new TradeBaseDisposableSubscriber<List<ZhiJieHuanKuanLianDongBean>>() {
          @Override
          public void onFailed(NetResultErrorException e) {
            if (isViewAttached()){
              getView().showToast(e.getError_info());
            }
          }

          @Override
          public void onNext(List<ZhiJieHuanKuanLianDongBean> list) {
            if (isViewAttached()){
              if (list != null && list.size() > 0) {
                ZhiJieHuanKuanLianDongBean zhiJieHuanKuanLianDongBean = list.get(0);
                // Only the first entry is used. Compact type 0 takes the balance and fee totals
                // from this response; for other types they come from the selected compacts in
                // setCurCompactDataList.
                if (getView().getCompactType() == 0) {

                    getView().setRealCompactBalance(zhiJieHuanKuanLianDongBean.getReal_compact_balance());

                    getView().setRealCompactAccrual(zhiJieHuanKuanLianDongBean.getTotal_fee());

                }
                getView().setEnableBalance(zhiJieHuanKuanLianDongBean.getFin_enrepaid_balance());

              }
            }
          }
        });
  }

  /**
   * Supplies the confirmation dialog's title, the client name from the "B" account info and one
   * attribute holding the amount, read from the view when the dialog asks for it; stock account
   * and tips are null.
   */
  private class EntrustOrderAdapter implements EntrustConfirmDialog.EntrustConfirmData {

    @Override
    public CharSequence getTitle() {
      return "现金还款确认";
    }

    @Override
    public CharSequence getClientName() {
      return TradeLogin.getTradeLoginAction().getAccountInfo("B").optString("client_name");
    }

    @Override
    public CharSequence getStockAccount() {
      return null;
    }

    @Override
    public List<EntrustConfirmDialog.EntrustAttribute> getAttributes() {
      List<EntrustConfirmDialog.EntrustAttribute> data = new ArrayList<>();

      data.add(new EntrustConfirmDialog.EntrustAttribute("还款金额", getView().getEntrustBalance()));

      return data;
    }

    @Override
    public CharSequence getTips() {
      return null;
    }
  }

  private boolean checkLegal() {
    boolean isLegal = true;

    // A missing selection for type 1 returns at once, so at most one toast is shown.
    if (getView().getCompactType() == 1) {
      if (mSelectedCompactDataList == null || mSelectedCompactDataList.size() < 1) {
        getView().showToast("请选择合约");
        return false;
      }
    }

    if (getView().getEntrustBalance() == null || "".equals(getView().getEntrustBalance())) {
      getView().showToast("请输入还款金额");
      isLegal = false;
    }

    return isLegal;
  }
}
