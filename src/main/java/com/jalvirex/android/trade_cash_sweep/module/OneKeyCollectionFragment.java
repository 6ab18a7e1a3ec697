/*
 * Shows the cash-sweep accounts loaded with query type "2" and submits a one-key collection for
 * the selected account's money type. Each list load gathers the main_flag "1" accounts and
 * auto-selects the first one, which replaces any earlier pick. The full list goes to the shared
 * row adapter. Tapping the account field opens SelectAccpuntActivity with the main accounts, and
 * its result under request code 273 replaces the selection. A successful submit reloads the list,
 * so the selection returns to the first main account.
 */
package com.jalvirex.android.trade_cash_sweep.module;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * 类名：  OneKeyCollectionFragment
 * 描述：  一键归集页面
 */

public class OneKeyCollectionFragment extends TradeBaseFragment implements CashSweepConstract.IView, View.OnClickListener {
	

	private View mView;
    private TextView mTvTnAccount;
	private EmptyWrapper<AccountBean> mEmptyWrapper;
	private LoadingWrapper<AccountBean> mLoadingWrapper;
    private RecyclerView mRlOnekey;
	private Button mBtOnekeycollection;
	/**
	 * Set through setPresenter; it must be present before view creation or a visibility change,
	 * because neither checks for null.
	 */
	private CashSweepConstract.IPresenter mPresenter;
	private AnimationDrawable mLoadingDrawable;
	private OneKeyCollectionAdapter mOneKeyCollectionAdapter;
	/**
	 * Holds only main_flag "1" accounts from the latest load; it feeds the auto-selection and the
	 * picker.
	 */
	private ArrayList<AccountBean> mMainAccountBeanList= new ArrayList<>();
	/**
	 * Current selection; it stays null until a load yields a main account or the picker returns a
	 * bean.
	 */
	private AccountBean mAccountBean;
	
	@Nullable
    @Override
    public View createRabbetFragmentView(LayoutInflater inflater,
                                         @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Attach runs on every view creation; the inflate-and-setup steps run only the first time,
        // since mView is cached.
        mPresenter.attachView(this);
        if (null == mView) {
            mView = inflater.inflate(R.layout.fragment_onekeycollection, null);
            findViews(mView);
            initData();
            initViews();
            setListeners();
        }
        return mView;
    }

    @Override
    protected void initData() {
		// Same chain as the transfer screen: the row adapter sits inside an EmptyWrapper inside a
		// LoadingWrapper, and only the outer one goes to the recycler.
		mOneKeyCollectionAdapter = new OneKeyCollectionAdapter(_mActivity);
		mRlOnekey.setLayoutManager(new LinearLayoutManager(_mActivity));
		mEmptyWrapper = new EmptyWrapper<>(_mActivity, mOneKeyCollectionAdapter);
		mEmptyWrapper.setEmptyView(R.layout.item_empty_view);
		mLoadingWrapper = new LoadingWrapper<>(_mActivity, mEmptyWrapper);
		initLoading(mLoadingWrapper);
		mRlOnekey.setAdapter(mLoadingWrapper);
    }

	private void initLoading(LoadingWrapper<AccountBean> loadingWrapper) {
        View loadingView = LayoutInflater.from(_mActivity).inflate(R.layout.item_tb_loading_view, null);
        loadingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingWrapper.setLoadingView(loadingView);
        ImageView ivLoading = (ImageView) loadingView.findViewById(R.id.iv_loading);
        mLoadingDrawable = (AnimationDrawable) ivLoading.getDrawable();
        // The loading image's drawable must be an AnimationDrawable, or the cast above throws.
        mLoadingDrawable.start();
	}

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        mPresenter.detachView();
    }

    @Override
    protected void setListeners() {
		mBtOnekeycollection.setOnClickListener(this);
        mTvTnAccount.setOnClickListener(this);
    }

    @Override
    protected void findViews(View view) {
        // The generic findViewById infers each view type, so no casts are needed.
        mTvTnAccount = view.findViewById(R.id.tv_tn_account);
        mRlOnekey = view.findViewById(R.id.rl_onekey);
        mBtOnekeycollection = view.findViewById(R.id.bt_onekeycollection);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every time the page becomes visible it reloads, which also resets the selection to the
        // first main account.
        if (isVisibleToUser) {
			mPresenter.queryCashSweepList("2");
        }
    }

    @Override
    protected void initViews() {
		mPresenter.queryCashSweepList("2");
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
		for (int i = 0; i < dataList.size(); i++) {
			AccountBean accountBean = dataList.get(i);
			if ("1".equals(accountBean.getMain_flag())) {
				mMainAccountBeanList.add(accountBean);
			}
		}
		// With no main account the earlier selection and its label stay as they were.
		if (mMainAccountBeanList != null && mMainAccountBeanList.size() > 0) {
			selectAccountPostion(mMainAccountBeanList.get(0));
		}
		// Null before initData, so an early result is kept only in mMainAccountBeanList and the
		// selection.
		if (mOneKeyCollectionAdapter != null) {
            mOneKeyCollectionAdapter.setDataList(dataList);
			mLoadingWrapper.finishLoading();
			mLoadingWrapper.notifyDataSetChanged();
		}
	}

	/**
	 * 获取账号位置，给对应账号添加归依
	 */
	private void selectAccountPostion(AccountBean accountBean) {
		// Uses the same four-value format as the transfer screen: card type, bank name, formatted
		// fund account and currency name.
		String bankInfo = String.format(getResString(R.string.tcs_transfer_bank_info), DataFormatUtil.transMainCardType(accountBean.getMain_flag()), accountBean.getBank_name(), DataFormatUtil.formatBankFundAccount(accountBean.getFund_account()), accountBean.getMoney_type_name());
		mAccountBean = accountBean;
		setAccount(bankInfo);
	}

	@Override
	public void onGetSubmitOneKeyCollectionList(List<SubmitOneKeyCollectionBean> dataList) {
		Toast.makeText(_mActivity, _mActivity.getResources().getString(R.string.tn_submitted_name_text), Toast.LENGTH_SHORT).show();
		mPresenter.queryCashSweepList("2");
	}

	private void setAccount(String account) {
		// The guard allows a selection to be stored before findViews has run.
		if (mTvTnAccount != null) {
			mTvTnAccount.setText(account);
		}
	}

	@Override
	public void setPresenter(CashSweepConstract.IPresenter iPresenter) {
		mPresenter = iPresenter;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.bt_onekeycollection) {
			// The only check before submit; the request carries just the selected account's money
			// type.
			if (mAccountBean == null) {
				ToastUtils.toast(getActivity(),"请选择账号!");
			} else {
				mPresenter.requestSubmitOneKeyCollection(mAccountBean.getMoney_type());
			}
		} else if (id == R.id.tv_tn_account) {
			// The picker opens only when at least one main account has loaded, and no page_type is
			// put in its bundle.
			if (mMainAccountBeanList.size() > 0) {
				Intent intent = new Intent(_mActivity, SelectAccpuntActivity.class);
				Bundle bundle = new Bundle();
				bundle.putParcelableArrayList("select_account_data", mMainAccountBeanList);
				if (mAccountBean != null) {
					bundle.putString("page_account", mAccountBean.getFund_account());
				}
				intent.putExtras(bundle);
				startActivityForResult(intent, 273);
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 273 with non-null data is handled here.
		if (273 == requestCode) {
			if (data != null) {
				AccountBean accountBean = (AccountBean) data.getSerializableExtra("select_bean");
				String page_type = data.getStringExtra("page_type");
				String account_type = data.getStringExtra("account_type");
				// The returned bean replaces the selection, whatever page_type or account_type
				// came back.
				selectAccountPostion(accountBean);

			}
		}
	}
}
