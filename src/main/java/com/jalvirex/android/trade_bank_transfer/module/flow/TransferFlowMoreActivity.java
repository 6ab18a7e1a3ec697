/*
 * Standalone screen for historical bank-transfer flow. It builds a date-range list fragment titled
 * 历史流水查询 with a status-bar wrapper, wires it to TransferFlowSelectDataPresenter and a history-mode
 * TransferFlowAdapter that shows date and time, and puts it into the activity.
 */
package com.jalvirex.android.trade_bank_transfer.module.flow;

import android.os.Bundle;

import com.jalvirex.android.trade_bank_transfer.data.bean.TransferFlowBean;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TradeListDateSelectFragment;
import com.jalvirex.android.trade_base.base.wrapper.TitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;

public class TransferFlowMoreActivity extends TradeBaseActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A new fragment is created on every onCreate, including when the activity is recreated.
    TradeListDateSelectFragment<TransferFlowBean> todoyDealFragment = TradeListDateSelectFragment.getInstance(TransferFlowBean.class);
    todoyDealFragment.addWrapper(new TitleFragmentWrapper(todoyDealFragment, "历史流水查询"));
    todoyDealFragment.addWrapper(new TradeStatusBarWrapper(todoyDealFragment));
    todoyDealFragment.setPresenter(new TransferFlowSelectDataPresenter());
    todoyDealFragment.setAdapter(new TransferFlowAdapter(this, true));
    putFragment(todoyDealFragment);
  }
}
