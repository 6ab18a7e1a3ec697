/*
 * Shows an agreement's text and lets the user sign it once a checkbox is ticked. Launch arguments
 * go to the presenter in initData, which then asks for the agreement content. The presenter calls
 * back setTitle and setContent, and on submit drives showLoading, closeLoading and then either
 * showToast or signSuccess. setPresenter must run before the view is created, because
 * createRabbetFragmentView attaches the presenter and initData calls it directly; onDestroyView
 * detaches it and unbinds the views.
 */
package com.jalvirex.android.trade_cdr.module.permission;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalvirex.android.R;
import com.jalvirex.android.R2;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.base.wrapper.RichTitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;
import com.jalvirex.android.trade_cdr.data.bean.CdrAndInnovateResult;
import com.jalvirex.android.trade_cdr.module.result.OpenPermissionResultActivity;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class RiskAgreementSignFragment extends TradeBaseFragment implements RiskAgreementSignContract.IView {

	@BindView(R2.id.tv_agreement_content)
	TextView mTvAgreementContent;
	@BindView(R2.id.btn_submit)
	Button mBtnSubmit;
	@BindView(R2.id.cb_agreement)
	CheckBox mCbAgreement;

	/**
	 * Holds the ButterKnife binding made in createRabbetFragmentView; onDestroyView releases it.
	 */
	Unbinder unbinder;

	/**
	 * Created in initData; until then showLoading and closeLoading do nothing.
	 */
	private LoadingDialog mLoadingDialog;
	private RiskAgreementSignContract.IPresenter mPresenter;

	/**
	 * Adds a title bar wrapper with its starting title and a status bar wrapper, and passes the
	 * activity's extras through unchanged as arguments.
	 */
	public static RiskAgreementSignFragment newInstance(Bundle arguments) {
		RiskAgreementSignFragment fragment = new RiskAgreementSignFragment();
		fragment.addWrapper(new RichTitleFragmentWrapper(fragment, "协议签署"));
		fragment.addWrapper(new TradeStatusBarWrapper(fragment));
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container,
		@Nullable Bundle savedInstanceState) {
		// Attaching here lets the presenter's isViewAttached checks pass for its later callbacks.
		if (mPresenter != null) {
			mPresenter.attachView(this);
		}
		View view = inflater.inflate(R.layout.trade_cdr_fragment_risk_agreement_sign, container, false);
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initData must run first so the presenter holds its arguments before the content query
		// and any click on submit.
		initData();
		initViews();
		setListeners();
	}

	@Override
	protected void initData() {
		// These keys must match the launcher's extras. A missing string comes back null and
		// initArgument turns it into an empty string; a missing "type" reads as 0.
		Bundle bundle = getArguments();
		if (bundle != null) {
			int type = bundle.getInt("type");
			String accountType = bundle.getString("accountType");
			String stockAccount = bundle.getString("stock_account");
			String exchangeType = bundle.getString("exchange_type");
			String accountsList = bundle.getString("accounts_list");
			mPresenter.initArgument(type, accountType, stockAccount, exchangeType, accountsList);
		}
		// Runs even without arguments, and then the presenter keeps its defaults: type 0 and a
		// null account type.
		mPresenter.queryAgreementContent();

		// Created after the query is sent, so a showLoading call made before this line would be
		// ignored.
		mLoadingDialog = new LoadingDialog(_mActivity);
	}

	@Override
	protected void initViews() {
	}

	@Override
	protected void findViews(View parentView) {
	}

	@Override
	protected void setListeners() {
		// Submit is enabled only while the box is ticked; nothing here sets the button's starting
		// state.
		mCbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				setSubmitButtonEnable(isChecked);
			}
		});
	}

	@Override
	public void setPresenter(RiskAgreementSignContract.IPresenter presenter) {
		mPresenter = presenter;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dismisses any open dialog so it does not outlive the view. Detaching afterwards makes
		// pending request callbacks skip this view.
		if (mLoadingDialog != null) {
			mLoadingDialog.dismiss();
		}
		if (mPresenter != null) {
			mPresenter.detachView();
		}
		unbinder.unbind();
	}

	@OnClick(R2.id.btn_submit)
	public void onViewClicked() {
		// The presenter shows the loading dialog, then either toasts the error or calls
		// signSuccess.
		mPresenter.signAgreement();
	}

	@Override
	public void showToast(String errorInfo) {
		Toast.makeText(_mActivity, errorInfo, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void setTitle(String title) {
		// Finds the RichTitleFragmentWrapper added in newInstance by its class and replaces its
		// title.
		RichTitleFragmentWrapper wrapper = getWrapper(RichTitleFragmentWrapper.class);
		wrapper.setTitleText(title);
	}

	@Override
	public void setContent(String textContent) {
		Spanned span;
		// The two-argument fromHtml exists from API 24; older devices use the one-argument form,
		// so the text is parsed as HTML either way.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			span = Html.fromHtml(textContent, Html.FROM_HTML_MODE_LEGACY);
		} else {
			span = Html.fromHtml(textContent);
		}

		mTvAgreementContent.setText(span);
	}

	@Override
	public void signSuccess(List<CdrAndInnovateResult> innovativeResult) {
		// Uses the "results" key that OpenPermissionResultActivity reads; the cast needs the list
		// to be an ArrayList of Parcelable items.
		Intent intent = new Intent(_mActivity, OpenPermissionResultActivity.class);
		intent.putParcelableArrayListExtra("results", (ArrayList<? extends Parcelable>) innovativeResult);
		_mActivity.startActivity(intent);
		// Finishing removes the signing screen, so going back from the result screen does not
		// return here.
		_mActivity.finish();
	}

	@Override
	public void showLoading(String msg) {
		if (mLoadingDialog != null) {
			mLoadingDialog.show(msg);
		}
	}

	@Override
	public void closeLoading() {
		if (mLoadingDialog != null) {
			mLoadingDialog.dismiss();
		}
	}

	/**
	 * 设置提交按钮是否可用
	 *
	 * @param enable
	 */
	private void setSubmitButtonEnable(boolean enable) {
		mBtnSubmit.setEnabled(enable);
	}
}
