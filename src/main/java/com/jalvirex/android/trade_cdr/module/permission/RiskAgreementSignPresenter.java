/*
 * Loads the agreement text and submits the signature, both through CDRRepository. Its only state
 * is the launch arguments stored by initArgument, which must run first so the other calls use the
 * caller's values. Each reply reaches the view only while it is attached, so a response that
 * arrives after detachView is dropped.
 */
package com.jalvirex.android.trade_cdr.module.permission;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_cdr.data.bean.AgreementContent;
import com.jalvirex.android.trade_cdr.data.bean.CdrAndInnovateResult;
import com.jalvirex.android.trade_cdr.data.source.CDRRepository;

import java.util.List;

public class RiskAgreementSignPresenter extends TBPresenter<RiskAgreementSignContract.IView> implements
	RiskAgreementSignContract.IPresenter {

	private int mType;
	private String mAccountType;
	private String mStockAccount;
	private String mExchangeType;
	private String mAccountList;

	@Override
	public void queryAgreementContent() {
		// Maps type 0, 1 or 2 to the same digit as a string, and any other type sends an empty
		// string. For example, type 2 sends "2" and type 5 sends "".
		String agreementType = "";
		if (mType == 0) {
			agreementType = "0";
		} else if (1 == mType) {
			agreementType = "1";
		} else if (2 == mType) {
			agreementType = "2";
		}

		// On success the title and text go to the view; on failure the server's error info is
		// shown as a toast.
		CDRRepository.getInstance().queryAgreementContent(mAccountType, agreementType).subscribe(
			new TradeBaseDisposableSubscriber<AgreementContent>() {
				@Override
				public void onFailed(NetResultErrorException error) {
					if (isViewAttached()) {
						getView().showToast(error.getError_info());
					}
				}

				@Override
				public void onNext(AgreementContent agreementContent) {
					if (isViewAttached()) {
						getView().setTitle(agreementContent.getTitle());
						getView().setContent(agreementContent.getText_content());
					}
				}
			});
	}

	@Override
	public void initArgument(int type, String accountType, String stockAccount, String exchangeType,
		String accountsList) {
		mType = type;
		// Nulls become empty strings, so the repository never gets null for these values; type is
		// kept as given.
		mAccountType = (accountType == null ? "" : accountType);
		mStockAccount = (stockAccount == null ? "" : stockAccount);
		mExchangeType = (exchangeType == null ? "" : exchangeType);
		mAccountList = accountsList == null ? "" : accountsList;
	}

	@Override
	public void signAgreement() {
		// Shown before the request starts. Both callbacks close it, but only while the view is
		// still attached.
		getView().showLoading("");
		CDRRepository.getInstance()
			.signAgreement(mType, mAccountType, mStockAccount, mExchangeType, mAccountList)
			.subscribe(new TradeBaseDisposableSubscriber<List<CdrAndInnovateResult>>() {
				@Override
				public void onFailed(NetResultErrorException error) {
					if (isViewAttached()) {
						getView().closeLoading();
						getView().showToast(error.getError_info());
					}
				}

				@Override
				public void onNext(List<CdrAndInnovateResult> innovateResult) {
					if (isViewAttached()) {
						getView().closeLoading();
						getView().signSuccess(innovateResult);
					}
				}
			});
	}
}
