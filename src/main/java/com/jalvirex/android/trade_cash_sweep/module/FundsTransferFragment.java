/*
 * Lets the user pick an outgoing and an incoming account from the cash-sweep account list, enter
 * an amount and submit a transfer between them. The presenter loads the list with query type "1"
 * when the view is first built, each time the fragment becomes visible and after a successful
 * submit. onGetCashSweepList sorts the accounts into main, son and full lists and hands the full
 * list to the recycler adapter. Both account fields open SelectAccpuntActivity with request code
 * 273, and onActivityResult stores the returned bean. Picking a new outgoing account clears the
 * incoming one.
 */
package com.jalvirex.android.trade_cash_sweep.module;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.wrapper.EmptyWrapper;
import com.jalvirex.android.recyclerviewlib.wrapper.LoadingWrapper;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.tool.LoadDialogManager;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_cash_sweep.bean.AccountBean;
import com.jalvirex.android.trade_cash_sweep.bean.SubmitOneKeyCollectionBean;
import com.jalvirex.android.trade_cash_sweep.module.selectpage.SelectAccpuntActivity;
import com.jalvirex.invest_base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 资金划转
 * 
 */

public class FundsTransferFragment extends TradeBaseFragment
		implements CashSweepConstract.IView, View.OnClickListener {

	private TextView mTvTnOutaccount;
	private TextView mTvTnInaccount;
	private EditText mEtAmountMoney;
	private Button mBtSubmittransfer;
	private View mView;
	/**
	 * Injected through setPresenter; it must be set before createRabbetFragmentView or
	 * setUserVisibleHint runs, since both call it without a null check.
	 */
	private CashSweepConstract.IPresenter mPresenter;
	private AnimationDrawable mLoadingDrawable;
	private EmptyWrapper<AccountBean> mEmptyWrapper;
	private LoadingWrapper<AccountBean> mLoadingWrapper;
	private OneKeyCollectionAdapter mOneKeyCollectionAdapter;
	private RecyclerView mRlOnekey;
	/**
	 * Outgoing account; null until picked, and it gates both submit and the incoming-account
	 * picker.
	 */
	private AccountBean mMainAccountBean;
	/**
	 * Incoming account; reset to null whenever a new outgoing account is picked.
	 */
	private AccountBean sonAccountBean;
	/**
	 * The three lists are rebuilt on every load: main_flag "1" entries, main_flag "0" entries, and
	 * every entry as received.
	 */
	private ArrayList<AccountBean> mMainAccountBeanList = new ArrayList<>();
	private ArrayList<AccountBean> mSonAccountBeanList = new ArrayList<>();
	private ArrayList<AccountBean> mAccountBeanListList = new ArrayList<>();

	@Nullable
    @Override
    public View createRabbetFragmentView(LayoutInflater inflater,
                                         @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Attach runs on every call, even when the cached view is reused and the setup steps below
        // are skipped.
        mPresenter.attachView(this);
        // The view is built once and cached, so coming back to this fragment keeps its selections
        // and typed amount.
        if (null == mView) {
            mView = inflater.inflate(R.layout.fragment_fundstransfer, null);
            // findViews must come first because initData uses mRlOnekey, and initViews starts the
            // query only once the adapter chain exists.
            findViews(mView);
            initData();
            initViews();
            setListeners();
        }
        return mView;
    }

    @Override
    protected void initData() {
		mOneKeyCollectionAdapter = new OneKeyCollectionAdapter(_mActivity);
		// Adapter chain: LoadingWrapper wraps EmptyWrapper, which wraps the row adapter; the
		// recycler gets the outermost wrapper.
		mEmptyWrapper = new EmptyWrapper<>(_mActivity, mOneKeyCollectionAdapter);
		mEmptyWrapper.setEmptyView(R.layout.item_empty_view);
		mLoadingWrapper = new LoadingWrapper<>(_mActivity, mEmptyWrapper);
		initLoading(mLoadingWrapper);
		mRlOnekey.setLayoutManager(new LinearLayoutManager(_mActivity));
		mRlOnekey.setAdapter(mLoadingWrapper);
    }

	private void initLoading(LoadingWrapper<AccountBean> loadingWrapper) {
        View loadingView = LayoutInflater.from(_mActivity).inflate(R.layout.item_tb_loading_view, null);
        loadingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingWrapper.setLoadingView(loadingView);
        ImageView ivLoading = (ImageView) loadingView.findViewById(R.id.iv_loading);
        // The cast requires the loading image's drawable to be an AnimationDrawable.
        mLoadingDrawable = (AnimationDrawable) ivLoading.getDrawable();
        mLoadingDrawable.start();
	}

	@Override
    public void onDestroyView() {
        super.onDestroyView();

        mPresenter.detachView();
    }

    @Override
    protected void setListeners() {
        mBtSubmittransfer.setOnClickListener(this);
        mTvTnOutaccount.setOnClickListener(this);
        mTvTnInaccount.setOnClickListener(this);
    }

    @Override
    protected void findViews(View view) {
        mTvTnOutaccount = (TextView) view.findViewById(R.id.tv_tn_outaccount);
        mTvTnInaccount = (TextView) view.findViewById(R.id.tv_tn_inaccount);
        mEtAmountMoney = (EditText) view.findViewById(R.id.et_amount_money);
		mBtSubmittransfer = (Button) view.findViewById(R.id.bt_submittransfer);
		mRlOnekey = (RecyclerView) view.findViewById(R.id.rl_onekey);
    }

    @Override
    protected void initViews() {
		mPresenter.queryCashSweepList("1");
    }

	@Override
	public void showLoading() {
		LoadDialogManager.getInstance().showDialog(getActivity(), _mActivity.getResources().getString(R.string.tn_submission_name_text));
	}

	@Override
	public void hideLoading() {
		LoadDialogManager.getInstance().cancel();
	}

	@Override
	public void onGetCashSweepList(List<AccountBean> dataList) {
		mMainAccountBeanList.clear();
		mSonAccountBeanList.clear();
		mAccountBeanListList.clear();
		for (int i = 0; i < dataList.size(); i++) {
			AccountBean accountBean = dataList.get(i);
			if ("1".equals(accountBean.getMain_flag())) {
				mMainAccountBeanList.add(accountBean);
			} else if ("0".equals(accountBean.getMain_flag())) {
				mSonAccountBeanList.add(accountBean);
			}
		}
		mAccountBeanListList.addAll(dataList);
		// The adapter is null before initData, so an early result updates the lists but not the
		// screen; finishLoading replaces the loading view with the rows or the empty view.
		if (mOneKeyCollectionAdapter != null) {
			mOneKeyCollectionAdapter.setDataList(dataList);
			mLoadingWrapper.finishLoading();
			mLoadingWrapper.notifyDataSetChanged();
		}
	}

	@Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
			mPresenter.queryCashSweepList("1");
        }
    }

	@Override
	public void onGetSubmitOneKeyCollectionList(List<SubmitOneKeyCollectionBean> dataList) {
		Toast.makeText(_mActivity, "提交成功", Toast.LENGTH_SHORT).show();
		mPresenter.queryCashSweepList("1");
		if (mEtAmountMoney != null) {
			mEtAmountMoney.setText("");
		}
	}

	/**
	 * 获取账号位置，给对应账号添加归依
	 */
	private void selectAccountPostion(String page_type, String account_tyep, AccountBean accountBean) {
		// page_type "0" fills the outgoing field and "1" the incoming field; any other value
		// leaves both unchanged.
		if ("0".equals(page_type)) {
			mMainAccountBean = accountBean;
			// The format string receives four values: card type text from main_flag, bank name,
			// formatted fund account and currency name.
			String bankInfo = String.format(getResString(R.string.tcs_transfer_bank_info), DataFormatUtil.transMainCardType(mMainAccountBean.getMain_flag()), mMainAccountBean.getBank_name(), DataFormatUtil.formatBankFundAccount(mMainAccountBean.getFund_account()), mMainAccountBean.getMoney_type_name());
			mTvTnOutaccount.setText(bankInfo);
		} else if ("1".equals(page_type)) {
			sonAccountBean = accountBean;
			String bankInfo = String.format(getResString(R.string.tcs_transfer_bank_info), DataFormatUtil.transMainCardType(sonAccountBean.getMain_flag()), sonAccountBean.getBank_name(), DataFormatUtil.formatBankFundAccount(sonAccountBean.getFund_account()), sonAccountBean.getMoney_type_name());
			mTvTnInaccount.setText(bankInfo);
		}
	}

	@Override
	public void setPresenter(CashSweepConstract.IPresenter iPresenter) {
		mPresenter = iPresenter;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 273 is the request code that onClick uses for both pickers.
		if (273 == requestCode) {
			if (data != null) {
				AccountBean accountBean = (AccountBean) data.getSerializableExtra("select_bean");
				String page_type = data.getStringExtra("page_type");
				String account_type = data.getStringExtra("account_type");
				selectAccountPostion(page_type, account_type, accountBean);
				// After a new outgoing pick, the incoming field shows a gray no-other-account text
				// when only one account exists, and a black prompt otherwise.
				if ("0".equals(page_type)) {
					if (mAccountBeanListList.size() == 1) {
						mTvTnInaccount.setText(getResources().getString(R.string.tn_no_other_data_name_text));
						mTvTnInaccount.setTextColor(getResources().getColor(R.color.gray_999));
					} else {
						mTvTnInaccount.setTextColor(getResources().getColor(R.color.trade_black));
						mTvTnInaccount.setText("请选择...");
					}
					// Cleared so that a submit can never pair the new outgoing account with an
					// incoming account chosen for the old one.
					sonAccountBean = null;
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.bt_submittransfer) {
			// Checks run in order (outgoing, incoming, amount, currency), and the first failure
			// shows its toast and stops. Example: both accounts picked and "100" typed, but the
			// money types differ, so the currency toast shows and nothing is sent.
			if (mMainAccountBean == null) {
				ToastUtils.toast(_mActivity,"请选择转出账号");
			} else if (sonAccountBean == null) {
				if (mAccountBeanListList.size() == 1) {
					ToastUtils.toast(_mActivity,"暂无可用账号");
				} else {
					ToastUtils.toast(_mActivity, "请选择转入账号");
				}
			} else if (TextUtils.isEmpty(getAmountMoney())) {
				ToastUtils.toast(_mActivity,"请输入转账金额");
			} else if (!mMainAccountBean.getMoney_type().equals(sonAccountBean.getMoney_type())) {
				ToastUtils.toast(_mActivity,"币种不一致");
			} else {
				// The outgoing account's money type is sent, which the check above proves equal to
				// the incoming one's.
				mPresenter.requestSubmitTransfer(mMainAccountBean.getFund_account(), sonAccountBean.getFund_account(), mMainAccountBean.getMoney_type(), getAmountMoney());
			}
		} else if (id == R.id.tv_tn_outaccount) {
			// The outgoing picker opens only once a list has loaded, and it offers the full list
			// with the current pick passed as page_account.
			if (mAccountBeanListList.size() > 0) {
				Intent intent = new Intent(_mActivity, SelectAccpuntActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("page_type", "0");
				bundle.putString("account_type", "2");
				if (mMainAccountBean != null) {
					bundle.putString("page_account", mMainAccountBean.getFund_account());
				}
				bundle.putParcelableArrayList("select_account_data", mAccountBeanListList);
				intent.putExtras(bundle);
				startActivityForResult(intent, 273);
			}
		} else if (id == R.id.tv_tn_inaccount) {
			// The incoming picker needs an outgoing account first.
			if (mMainAccountBean != null) {
				Intent intent = new Intent(_mActivity, SelectAccpuntActivity.class);
				Bundle bundle = new Bundle();
				if (sonAccountBean != null) {
					bundle.putString("page_account", sonAccountBean.getFund_account());
				}
				ArrayList<AccountBean> beanArrayList = new ArrayList<>();
				String main_flag = mMainAccountBean.getMain_flag();
				// Example: with main A (flag "1") and sons B and C, picking A as outgoing offers B
				// and C, matched by fund account; picking B offers the main list [A].
				if ("1".equals(main_flag)) {
					bundle.putString("page_type", "1");
					for (int i = 0; i < mAccountBeanListList.size(); i++) {
						AccountBean accountBean = mAccountBeanListList.get(i);
						if (!mMainAccountBean.getFund_account().equals(accountBean.getFund_account())) {
							beanArrayList.add(accountBean);
						}
					}
					bundle.putParcelableArrayList("select_account_data", beanArrayList);
				} else {
					bundle.putString("page_type", "1");
					beanArrayList.addAll(mMainAccountBeanList);
					bundle.putParcelableArrayList("select_account_data", mMainAccountBeanList);
				}
				// With no candidates the tap does nothing.
				if (beanArrayList.size() > 0) {
					intent.putExtras(bundle);
					startActivityForResult(intent, 273);
				}

			}
		}
	}

	/**
	 * 获取转账金额
	 */
    private String getAmountMoney() {
        // Trimmed, so input of only spaces counts as empty in onClick.
        return mEtAmountMoney.getText().toString().trim();
    }
}
