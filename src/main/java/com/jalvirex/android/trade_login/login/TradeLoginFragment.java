/*
 * Shows the trade login form, forwards each user action to the presenter, and receives labels,
 * hints and results back through the IView methods. The host sets the presenter before the view
 * exists. View creation attaches to the presenter and binds the widgets. onActivityCreated then
 * creates the loading dialog and applies the starting account type and account, and onDestroyView
 * unbinds the widgets and detaches. Both type pickers list the presenter's options in order, so
 * the tapped index selects the matching option.
 */
package com.jalvirex.android.trade_login.login;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.thinkive.framework.storage.StorageManager;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.base.wrapper.TitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_login.config.InputTypeBean;
import com.jalvirex.android.trade_login.config.TradeCommonConfigBean;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;
import com.jalvirex.investdtzq.R;

import java.util.List;

public class TradeLoginFragment extends TradeBaseFragment implements  TradeLoginContract.IView  {
	@BindView(R.id.tv_input_type)
	TextView mTvInputType;
	@BindView(R.id.iv_acct_type_more)
	ImageView mIvAcctTypeMore;
	@BindView(R.id.ll_input_type)
	LinearLayout mLlInputType;
	@BindView(R.id.tv_current_account_type)
	TextView mTvCurrentAccountType;
	@BindView(R.id.ll_account_type)
	LinearLayout mLlAccountType;
	@BindView(R.id.edt_account)
	EditText mEdtAccount;
	@BindView(R.id.iv_account_clear)
	ImageView mIvAccountClear;
	@BindView(R.id.iv_account_more)
	ImageView mIvAccountMore;
	@BindView(R.id.edt_password)
	EditText mEdtPassword;
	@BindView(R.id.iv_password_eye)
	ImageView mIvPasswordEye;
	@BindView(R.id.edt_verify)
	EditText mEdtVerify;
	@BindView(R.id.iv_verify)
	ImageView mIvVerify;
	@BindView(R.id.cb_remember_account)
	CheckBox mCbRememberAccount;
	@BindView(R.id.tv_login)
	TextView mTvLogin;
	/**
	 * Starts false, and each tap on the eye icon flips it; true means the password is shown as
	 * plain text.
	 */
	private boolean    mPasswordShowStatus;
	private View             mView;
	/**
	 * Created in initData, so it stays null until onActivityCreated runs; both loading methods
	 * check for that.
	 */
	private LoadingDialog    mLoading;
	/**
	 * Returned by the binding in createRabbetFragmentView and used in onDestroyView to clear the
	 * widget fields and click listeners.
	 */
	Unbinder unbinder;
    //presenter
	private TradeLoginContract.IPresenter mPresenter;

	/**
	 * The arguments must carry "account_type", which initViews reads to choose the starting
	 * account type; the wrappers add the title bar and status bar handling.
	 */
	public static TradeLoginFragment newInstance(Bundle argument) {
		TradeLoginFragment fragment = new TradeLoginFragment();
		fragment.setArguments(argument);
		fragment.addWrapper(new TitleFragmentWrapper(fragment, "交易登录"));
		fragment.addWrapper(new TradeStatusBarWrapper(fragment));
		return fragment;
	}

	@Override
	protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// mPresenter is assigned only in setPresenter, so this throws if the host has not called
		// that first.
		mPresenter.attachView(this);
		mView = inflater.inflate(com.jalvirex.android.R.layout.fragment_trade_login, container, false);
		unbinder = ButterKnife.bind(this, mView);
		return mView;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Order matters: initData creates the loading dialog before initViews, and the presenter
		// call inside initViews refreshes labels and the hint through this view.
		findViews(mView);
		initData();
		initViews();
		setListeners();
	}

	@Override
	public void setPresenter(TradeLoginContract.IPresenter iPresenter) {
		this.mPresenter = iPresenter;
	}

	@Override
	protected void initData() {
		mLoading = new LoadingDialog(_mActivity);
	}

	@Override
	protected void setListeners() {
	}

	@Override
	protected void findViews(View rootView) {
	}

	@Override
	protected void initViews() {
		// Passed to the presenter first so that it selects that type's first input type and sets
		// the label; the presenter looks this value up among its configured types.
		String defaultAccountType = getArguments().getString("account_type");
		mPresenter.setCurAccountType(defaultAccountType);
		// The remembered account is shown and the remember box is checked by default; for types
		// "A" and "B", a configured test account, if one is present, replaces it.
		String lastAccount = StorageManager.getInstance().getDiskEncryData("trade_remember_account");
		setAccount(lastAccount);
		setRememberAccount(true);
		if ("A".equals(defaultAccountType)) {
			String testAccount_normal = TradeConfigManager.getInstance().getItemConfig().getTestNormalAccount();
			if (!TextUtils.isEmpty(testAccount_normal)) {
				// Removes every "account:" occurrence, so "account:12345" becomes "12345".
				setAccount(testAccount_normal.replace("account:", ""));
			}
		} else if ("B".equals(defaultAccountType)) {
			String testAccountCredit = TradeConfigManager.getInstance().getItemConfig().getTestCreditAccount();
			if (!TextUtils.isEmpty(testAccountCredit)) {
				setAccount(testAccountCredit.replace("account:", ""));
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding clears the widget fields; detaching afterwards makes the presenter's
		// isViewAttached checks skip any late callbacks that would touch them.
		unbinder.unbind();
		mPresenter.detachView();
	}

	@OnClick(R.id.ll_input_type)
	public void onMLlInputTypeClicked() {
		// Dialog rows are the input type descriptions in list order, so which is also the index
		// into supportInputType.
		List<InputTypeBean> supportInputType = mPresenter.getSupportInputType();
		String[] items = new String[supportInputType.size()];
		for(int i = 0;i<supportInputType.size();i++){
			items[i] = supportInputType.get(i).getInputTypeDes();
		}
		AlertDialog.Builder dialog = new AlertDialog.Builder(_mActivity);
		dialog.setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Drops a choice that arrives once the presenter no longer has this view attached.
				if (mPresenter.isViewAttached()) {
					mPresenter.updateInputType(supportInputType.get(which));
				}
			}
		});
		dialog.show();
	}

	@OnClick(R.id.tv_current_account_type)
	public void onMTvCurrentAccountTypeClicked() {
		/**
		 * 切换类型，弹框提示
		 */
		List<TradeCommonConfigBean> supportAccountType = mPresenter.getSupportAccountType();
		// Rows show each type's name, but the presenter receives the type's value, which keys its
		// lookup of input types.
		String[] items = new String[supportAccountType.size()];
		for(int i = 0; i< supportAccountType.size(); i++){
			items[i] = supportAccountType.get(i).getName();
		}
		AlertDialog.Builder dialog = new AlertDialog.Builder(_mActivity);
		dialog.setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (mPresenter.isViewAttached()) {
					mPresenter.setCurAccountType(supportAccountType.get(which).getValue());
				}
			}
		});
		dialog.show();
	}

	@OnClick(R.id.iv_account_clear)
	public void onMIvAccountClearClicked() {
		mEdtAccount.setText("");
	}

	@OnClick(R.id.iv_account_more)
	public void onMIvAccountMoreClicked() {

	}

	@OnClick(R.id.iv_password_eye)
	public void onMIvPasswordEyeClicked() {
		// When true the text is shown in plain form, otherwise it is masked; the icon is swapped
		// to match.
		mPasswordShowStatus = !mPasswordShowStatus;
		if (mPasswordShowStatus) {
			mIvPasswordEye.setImageResource(com.jalvirex.android.R.mipmap.input_pwd_show);
			mEdtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		} else {
			mIvPasswordEye.setImageResource(com.jalvirex.android.R.mipmap.input_pwd_hide);
			mEdtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
		// Moves the cursor to the trimmed password's length. That is the end of the text when
		// there are no surrounding spaces, and it can never exceed the field's length.
		mEdtPassword.setSelection(getPassword().length());
	}

	@OnClick(R.id.iv_verify)
	public void onMIvVerifyClicked() {
	}

	@OnClick(R.id.tv_login)
	public void onMTvLoginClicked() {
		mPresenter.submit();
	}

	@Override
	public String getAccount() {
		// All three text inputs are trimmed, so surrounding spaces never reach the presenter.
		return mEdtAccount.getText().toString().trim();
	}

	@Override
	public String getPassword() {
		return mEdtPassword.getText().toString().trim();
	}

	@Override
	public String getVerify() {
		return mEdtVerify.getText().toString().trim();
	}

	@Override
	public boolean isRememberAccount() {
		return mCbRememberAccount.isChecked();
	}

	@Override
	public void setAccount(String account) {
		mEdtAccount.setText(account);
		// Null or empty input leaves the cursor where setText put it; otherwise the cursor moves
		// to the end.
		if (!TextUtils.isEmpty(account)) {
			mEdtAccount.setSelection(account.length());
		}
	}

	@Override
	public void setCurInputTypeText(String inputTypeText) {
		mTvInputType.setText(inputTypeText);
	}

	@Override
	public void setCurAccountTypeText(String accountTypeText) {
		// The prefix and suffix are two characters each, so a span from 2 to length-2 colors only
		// the type name. For example, "XY" gives a six-character string, and the span covers
		// indices 2 to 4.
		String accountTypeNmae = String.format("当前%s登录", accountTypeText);
		SpannableString spannableString = new SpannableString(accountTypeNmae);
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(getColor(com.jalvirex.android.R.color.trade_theme_color));
		spannableString.setSpan(colorSpan, 2, accountTypeNmae.length() - 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		mTvCurrentAccountType.setText(spannableString);
	}

	@Override
	public void setRememberAccount(boolean rememberAccount) {
		mCbRememberAccount.setChecked(rememberAccount);
	}

	@Override
	public void finish() {
		// Closes the host activity, which ends the whole login screen rather than only this
		// fragment.
		_mActivity.finish();
	}

	@Override
	public void setAccountHint(String inputTypeDes) {
		// The string resource is a format pattern that receives the input type description.
		mEdtAccount.setHint(String.format(getString(com.jalvirex.android.R.string.tl_login_hint_input_pri), inputTypeDes));
	}

	@Override
	public void showToast(String text) {
		Toast.makeText(_mActivity, text, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void hideLoading() {
		// Dismisses only a dialog that exists and is showing, so early or repeated calls do
		// nothing.
		if (mLoading != null && mLoading.isShowing()) {
			mLoading.dismiss();
		}
	}

	@Override
	public void showLoading(String string) {
		if (mLoading != null) {
			mLoading.show(string);
		}
	}
}
