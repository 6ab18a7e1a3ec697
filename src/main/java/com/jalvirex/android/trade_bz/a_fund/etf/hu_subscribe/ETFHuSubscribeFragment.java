/*
 * Runs the ETF subscription screen. Typing a full six-character code asks the presenter for the
 * fund's link data, and setLinkResult shows the name and nav, or "--" when there is none.
 * Submitting checks the code, the quantity and that a link result is held. It then runs a
 * trade-match step and shows a confirmation with the estimated amount; confirming sends the order
 * through the presenter. A successful order resets the page and reloads the available money. The
 * presenter must be given through create, is attached in onCreateView and detached in
 * onDestroyView.
 */
package com.jalvirex.android.trade_bz.a_fund.etf.hu_subscribe;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.jalvirex.framework.keyboard.KeyboardManager;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_fund.FundBuyDialog;
import com.jalvirex.android.trade_bz.a_fund.bean.ETFLinkBean;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.matchs.IMatchCallBack;
import com.jalvirex.android.trade_bz.matchs.MatchManager;
import com.jalvirex.android.trade_bz.others.tools.TradeTools;
import com.jalvirex.android.trade_bz.utils.ChooseDialog;
import com.jalvirex.android.trade_bz.utils.TradeUtils;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;

import java.util.List;

public class ETFHuSubscribeFragment extends AbsBaseFragment implements IETFHuSubscribeContract.IView{

	private IETFHuSubscribeContract.IPresenter mPresenter;

	/**
	 * Rejects a null presenter because onCreateView calls mPresenter.attachView right away; a
	 * fragment made with the bare constructor would have none.
	 */
	public static ETFHuSubscribeFragment create(IETFHuSubscribeContract.IPresenter presenter) {
		ETFHuSubscribeFragment fragment = new ETFHuSubscribeFragment();
		if(presenter==null){
			throw new IllegalArgumentException("ETF沪市认购Fragment的Presenter不能为空");
		}else {
			fragment.setPresenter(presenter);
		}
		return fragment;
	}

	private EditText etStockCode;
	private EditText etSubscribeCount;
	private TextView tvStockName;
	private TextView tvSubscribeMoney;
	private TextView tvCanUseMoney;
	private TextView tvSubmit;

	private LoadingDialog mLoadingDialog;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is attached first because initData ends in queryCanUseMoney, which calls back
		// into this view straight away.
		mPresenter.attachView(this);
		View view = inflater.inflate(R.layout.fragment_etf_lof_subscibe,null);
		// Order matters: initData and setListeners both use the fields that findViews fills.
		findViews(view);
		initData();
		setListeners();
		return view;
	}

	@Override
	protected void findViews(View view) {
		tvStockName = view.findViewById(R.id.tv_stock_name);
		tvSubscribeMoney = view.findViewById(R.id.tv_subscribe_money);
		tvCanUseMoney = view.findViewById(R.id.tv_can_use_money);
		tvSubmit = view.findViewById(R.id.tv_submit);
		etStockCode = view.findViewById(R.id.et_stock_code);
		etSubscribeCount = view.findViewById(R.id.et_subscribe_count);
	}

	@Override
	protected void initData() {
		// The returned manager is kept in mCodeKeyBoardManager so dismissCodeKeyBoard can close
		// it.
		mCodeKeyBoardManager = TradeTools.initKeyBoard(mActivity,etStockCode,(short) 2);
		initPage();
	}

	@Override
	protected void setListeners() {
		etStockCode.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Only a six-character code starts a query, and the old link is dropped first so a
				// tap on submit before the answer arrives fails the link check. Any other length
				// wipes name, amount, quantity and link; deleting one digit from "510050" leaves
				// five characters and clears them all.
				if(!TextUtils.isEmpty(s) && s.length()==6){
					mLinkBean = null;
					mPresenter.queryLink(s.toString());
				}else {
					clearAllText();
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		tvSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submitBuy();
			}
		});
	}

	/**
	 * Clearing etStockCode fires onTextChanged with empty text, so clearAllText runs a second
	 * time; the balance is then fetched again.
	 */
	private void initPage() {
		clearAllText();
		etStockCode.setText("");
		tvCanUseMoney.setText("");
		mPresenter.queryCanUseMoney();
	}

	@Override
	public void setPresenter(IETFHuSubscribeContract.IPresenter presenter) {
		mPresenter = presenter;
	}

	@Override
	public void showToast(String info) {
		if(!TextUtils.isEmpty(info)){
			// Server text may use <br/> for line breaks, which a toast would show as-is.
			String showInfo = info.replaceAll("<br/>", "\n");
			Toast.makeText(mActivity,showInfo,Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void showDialog(String info) {
		if(!TextUtils.isEmpty(info)){
			String showInfo = info.replaceAll("<br/>", "\n");
			new ChooseDialog(mActivity).setCustomContent(showInfo).setNoCancel().show();
		}
	}

	@Override
	public void showLoadingDialog() {
		// Created once and reused. It is not shown again while visible, so overlapping requests
		// such as the link and balance queries share one dialog, and the first callback to finish
		// closes it.
		if(mLoadingDialog == null){
			mLoadingDialog = new LoadingDialog(mActivity);
		}
		if(!mLoadingDialog.isShowing()){
			mLoadingDialog.show("");
		}
	}

	@Override
	public void dismissLoadingDialog() {
		if(mLoadingDialog!=null && mLoadingDialog.isShowing()){
			mLoadingDialog.dismiss();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// After detach, presenter callbacks that arrive late see no attached view and skip all UI
		// work.
		if(mPresenter!=null){
			mPresenter.detachView();
		}
		dismissLoadingDialog();
	}

	/**
	 * Set in onAttach, which runs before onCreateView; used as the context for toasts, dialogs,
	 * the keyboard and MatchManager.
	 */
	private Activity mActivity;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mActivity = activity;
	}

	/**
	 * First entry of the latest link answer, or null when there is no answer yet, it was empty, or
	 * the code changed; submitBuy refuses to order without it.
	 */
	private ETFLinkBean mLinkBean;
	@Override
	public void setLinkResult(List<ETFLinkBean> list) {
		if(list!=null && list.size()>0){
			mLinkBean = list.get(0);
		}else {
			mLinkBean = null;
		}
		if(mLinkBean!=null){
			setTextValue(tvSubscribeMoney,mLinkBean.getNav());
			setTextValue(tvStockName,mLinkBean.getStock_name());
		}else {
			setTextValue(tvSubscribeMoney,"");
			setTextValue(tvStockName,"");
		}
	}

	@Override
	public void setCanUseMoney(String canUseMoney) {
		setTextValue(tvCanUseMoney,canUseMoney);
	}

	@Override
	public void orderSuccess(String info) {
		// With no message the page resets at once; otherwise the dialog cannot be cancelled and
		// the reset waits for the user to confirm.
		if(TextUtils.isEmpty(info)){
			initPage();
		}else {
			String showInfo = info.replaceAll("<br/>", "\n");
			new ChooseDialog(mActivity).setCustomContent(showInfo).setNoCancel().setEnsureListener(new ChooseDialog.OnEnsureListener() {
				@Override
				public void onEnsure() {
					initPage();
				}
			}).show();
		}
	}

	private void clearAllText() {
		tvSubscribeMoney.setText("");
		tvStockName.setText("");
		etSubscribeCount.setText("");
		mLinkBean = null;
	}

	/**
	 * Null or empty values show "--" so a missing field is visible rather than blank; a null view
	 * is ignored.
	 */
	private void setTextValue(TextView tv,String value){
		if(tv!=null){
			if(TextUtils.isEmpty(value)){
				tv.setText("--");
			}else {
				tv.setText(value);
			}
		}
	}

	private KeyboardManager mCodeKeyBoardManager;
	private void submitBuy() {
		String stockCode = etStockCode.getText().toString();
		final String entrustAmount = etSubscribeCount.getText().toString();
		// Checks run in order (code length, then quantity, then link), and the first failure shows
		// its error and stops.
		if(!TextUtils.isEmpty(stockCode) && stockCode.length()==6){
			if(TextUtils.isEmpty(entrustAmount)){
				showError("请输入认购数量");
			}else{
				if(mLinkBean!=null){
					final String stockCode2 = stockCode;
					// Final copies fix the code and link at click time, so the match and
					// confirmation callbacks use them even if the fields change meanwhile.
					final ETFLinkBean linkBean = mLinkBean;
					new MatchManager(mActivity).reqTradeMatch("N", "8", "0", stockCode2, mLinkBean.getExchange_type(), new IMatchCallBack() {
						@Override
						public void matchSuccess(final String instrBatchNo) {
							// Estimated amount is quantity times nav, for example 1000 units at
							// nav 1.5 gives 1500, then passed through formatDouble2 for display.
							String balance = String.valueOf(TradeUtils.formatString(entrustAmount) * TradeUtils.formatString(linkBean.getNav()));
							new FundBuyDialog(mActivity)
									.addList("基金名称",linkBean.getStock_name())
									.addList("基金代码",stockCode2)
									.addList("认购金额",TradeUtils.formatDouble2(balance))
									.setListener(new FundBuyDialog.OnEnsureListener() {
										@Override
										public void onEnsure() {
											if(mPresenter!=null){
												// The order carries the batch number from the match
												// step and uses the nav as its price.
												mPresenter.submitOrder(instrBatchNo,stockCode2,entrustAmount,linkBean.getStock_account(),linkBean.getExchange_type(),linkBean.getNav());
											}
										}
									})
									.show();
						}
						@Override
						public void matchError() {

						}
					});
				}else {
					showError("联动失败，请重新选择！");
				}
			}
		}else {
			showError("请输入正确的股票代码");
		}
	}

	private void dismissCodeKeyBoard() {
		if(null != mCodeKeyBoardManager)
		{
			try {
				mCodeKeyBoardManager.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
