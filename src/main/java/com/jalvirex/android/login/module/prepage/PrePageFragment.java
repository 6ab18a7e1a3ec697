/*
 * Shows the match list held by TKLoginManager. A tap on a row sends AppMessage 75001 carrying that
 * row's fields as JSON through MessageManager. Each resume refreshes the precondition for the
 * account type given in the arguments; it reloads the list if entries come back and finishes the
 * activity if the list is empty. The back arrow, the confirm button and the system back press all
 * finish the activity. The presenter and the ButterKnife bindings are attached in onCreateView and
 * released in onDestroyView.
 */
package com.jalvirex.android.login.module.prepage;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.MessageManager;
import com.jalvirex.android.login.R;
import com.jalvirex.android.login.R2;
import com.jalvirex.android.login.mvp.SSOBaseFragment;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.TKLoginManager;
import com.jalvirex.android.loginlib.data.bean.MatchListInfo;
import com.jalvirex.android.loginlib.data.net.SSODisposableSubscriber;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PrePageFragment extends SSOBaseFragment implements PrePageContract.IView, BackPressedAction {
	@BindView(R2.id.recy_list)
	RecyclerView mRecyList;
	@BindView(R2.id.btn_comfirm)
	Button mBtnComfirm;
	private PrePageAdapter mAdapter;
	@BindView(R2.id.tv_tip)
	TextView mTvTip;
	private PrePageContract.IPresenter mPresenter;
	Unbinder unbinder;
	private String mAccountType;
	
	/**
	 * The bundle must not be null, because onAttach reads ACCOUNT_TYPE from getArguments().
	 */
	static PrePageFragment newFragment(Bundle bundle) {
		PrePageFragment fragment = new PrePageFragment();
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mAccountType = getArguments().getString(PrePageActivity.ACCOUNT_TYPE);
	}
	
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// setPresenter has to be called before this; PrePageActivity does so in initData.
		mPresenter.attachView(this);
		View view = inflater.inflate(R.layout.login_fragment_pre_page, container, false);
		// Binding has to happen before initData, which uses mRecyList, and initData has to run
		// before setListeners, which uses mAdapter.
		unbinder = ButterKnife.bind(this, view);
		findViews();
		initData();
		initViews();
		setListeners();
		return view;
	}
	
	@Override
	protected void findViews() {
	}
	
	// 设置监听
	@Override
	protected void setListeners() {
		mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
				JSONObject jsonObject = new JSONObject();
				MatchListInfo bean = mAdapter.getDataList().get(position);
				// A JSONException is only logged, and the message is still sent with whatever
				// fields were put.
				try {
					jsonObject.put("jump_type", bean.getJump_type());
					jsonObject.put("go_url", bean.getGo_url());
					jsonObject.put("prompt", bean.getPrompt());
					jsonObject.put("match_info", bean.getMatch_info());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				MessageManager.getInstance(mActivity).sendMessage(new AppMessage(75001, jsonObject));
			}
		});
	}
	
	// 初始化数据
	@Override
	protected void initData() {
		mAdapter = new PrePageAdapter(mActivity);
		mRecyList.setLayoutManager(new LinearLayoutManager(mActivity));
		mRecyList.setAdapter(mAdapter);
		// The list may be null, and then the adapter stays empty until the refresh in onResume
		// fills it.
		List<MatchListInfo> matchInfoList = TKLoginManager.getInstance().getMatchInfoList();
		if (matchInfoList != null) {
			mAdapter.setDataList(matchInfoList);
		}
	}
	
	// 设置UI
	@Override
	protected void initViews() {
	}
	
	@Override
	public void setPresenter(PrePageContract.IPresenter presenter) {
		mPresenter = presenter;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The presenter is detached before the views are unbound; after this the bound fields are
		// null.
		mPresenter.detachView();
		unbinder.unbind();
	}
	
	@OnClick(R2.id.iv_back)
	public void onBackClicked() {
		checkIntercept();
		mActivity.finish();
	}
	
	private void checkIntercept() {
	
	}
	
	@OnClick(R2.id.btn_comfirm)
	public void onMBtnComfirmClicked() {
		checkIntercept();
		mActivity.finish();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume. A failure only shows a toast and leaves the list as it is. On
		// success the returned string is ignored and the list is read again from TKLoginManager:
		// null changes nothing, entries replace the data, and an empty list closes the page.
		TKLogin.getInstance().refreshPreCondition(mAccountType).subscribe(new SSODisposableSubscriber<String>() {
			@Override
			public void onFailed(NetResultErrorException exception) {
				Toast.makeText(mActivity, exception.getError_info(), Toast.LENGTH_SHORT).show();
			}
			
			@Override
			public void onNext(String s) {
				List<MatchListInfo> matchInfoList = TKLoginManager.getInstance().getMatchInfoList();
				if (matchInfoList != null) {
					if (matchInfoList.size() > 0) {
						mAdapter.setDataList(matchInfoList);
						mAdapter.notifyDataSetChanged();
					} else {
						// The isFinishing check stops finish being called again on an activity
						// that is already finishing.
						if (!mActivity.isFinishing()) {
							mActivity.finish();
						}
					}
				}
			}
		});
	}
	
	@Override
	public boolean onBackPressed() {
		checkIntercept();
		mActivity.finish();
		// Returning true makes PrePageActivity skip its own super.onBackPressed, so the activity
		// is finished only once.
		return true;
	}
	
}
