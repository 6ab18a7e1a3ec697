/*
 * Keeps the selected account type and input type for the login screen, and sends a login request
 * with them plus the view's inputs. The account types are loaded once from LoginConfigManager and
 * indexed by value, so each type's input types can be found. Choosing a new type resets the input
 * type to that type's first one. Results of the request reach the view only while it is attached.
 */
package com.jalvirex.android.trade_login.login;

import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_login.config.InputTypeBean;
import com.jalvirex.android.trade_login.config.LoginConfigManager;
import com.jalvirex.android.trade_login.config.TradeCommonConfigBean;
import com.jalvirex.android.trade_login.data.been.TradeUserInfo;
import com.jalvirex.android.trade_login.data.source.TradeLoginRepository;
import com.jalvirex.invest_base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class TradeLoginPresenter extends BasePresenter<TradeLoginContract.IView> implements TradeLoginContract.IPresenter {

	private String mCurInputType;
	private String mCurAccountType;
	/**
	 * This is the same list the pickers show; the map below indexes it by value, and when a value
	 * repeats, the map keeps only the last entry.
	 */
	private final ArrayList<TradeCommonConfigBean> mAccountTypeList;
	private final HashMap<String,TradeCommonConfigBean> mSupportAccountInfo;

	TradeLoginPresenter(){
		mAccountTypeList = LoginConfigManager.getInstance().getAccountTypeList();
		mSupportAccountInfo = new HashMap<>();
		for (TradeCommonConfigBean tradeCommonConfigBean : mAccountTypeList) {
			mSupportAccountInfo.put(tradeCommonConfigBean.getValue(), tradeCommonConfigBean);
		}
	}

	@Override
	public void setCurAccountType(String accountType){
		// Choosing the current type again does nothing, so the input type the user picked is kept.
		// Otherwise the new type must be a configured value with at least one input type, because
		// the first one is selected.
		if (!accountType.equals(mCurAccountType)) {
			mCurAccountType = accountType;
			updateInputType(getSupportInputType().get(0));

			if (isViewAttached()) {
				getView().setCurAccountTypeText(mSupportAccountInfo.get(accountType).getName());
			}

		}
	}

	@Override
	public void submit(){
		if (checkLegal()) {
			getView().showLoading("");

			TradeLoginRepository mTradeLoginRepository = new TradeLoginRepository();
			// The inputs are read from the view at submission time; mCurInputType is the last
			// value set by updateInputType.
			mTradeLoginRepository.login(mCurAccountType, mCurInputType, getView().getAccount(), getView().getPassword(), getView().getVerify(), getView().isRememberAccount(), "")
					.subscribe(new TradeBaseDisposableSubscriber<TradeUserInfo>() {
						@Override
						public void onFailed(NetResultErrorException e) {
							Log.d("tester_login_" + "登录失败：" + e.getError_info());
							if (TradeLoginPresenter.this.isViewAttached()) {
								TradeLoginPresenter.this.getView().hideLoading();
								TradeLoginPresenter.this.getView().showToast(e.getError_info());
							}
						}

						@Override
						public void onNext(TradeUserInfo data) {
							Log.d("tester_login_" + "登录成功");
							if (TradeLoginPresenter.this.isViewAttached()) {
								TradeLoginPresenter.this.getView().hideLoading();
								TradeLoginPresenter.this.getView().finish();
							}
						}
					});
		}
	}

	private boolean checkLegal(){
		return true;
	}

	@Override
	public void updateInputType(InputTypeBean inputType){
		// Stored even when no view is attached, so the next submit uses it.
		mCurInputType = inputType.getInputType();
		if (isViewAttached()) {
			getView().setCurInputTypeText(inputType.getInputTypeDes());
			getView().setAccountHint(inputType.getInputTypeDes());
		}
	}

	@Override
	public List<InputTypeBean> getSupportInputType(){
		// Depends on mCurAccountType having already been set to a configured value.
		return mSupportAccountInfo.get(mCurAccountType).getInputTypes();
	}

	@Override
	public List<TradeCommonConfigBean> getSupportAccountType(){
		return mAccountTypeList;
	}
}
