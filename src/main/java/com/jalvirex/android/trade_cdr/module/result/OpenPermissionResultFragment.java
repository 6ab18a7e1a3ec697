/*
 * Shows the opening results passed in its arguments as a grouped list and closes the screen when
 * confirm is pressed. initData splits the list by right_type into a "0" group and a "1" group,
 * puts a made-up title item before each group that is not empty, and hands the merged list to
 * OpenPermissionResultAdapter. setPresenter must run before the view is created, because the
 * presenter is attached there and detached in onDestroyView with no null check.
 */
package com.jalvirex.android.trade_cdr.module.result;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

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

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class OpenPermissionResultFragment extends TradeBaseFragment implements OpenPermissionResultContract.IView {

	@BindView(R2.id.recy_result)
	RecyclerView mRecyResult;
	@BindView(R2.id.confirm)
	Button mConfirm;

	Unbinder unbinder;

	private OpenPermissionResultContract.IPresenter mPresenter;

	/**
	 * Wraps the list in a new Bundle under "results", the key initData reads back.
	 */
	public static OpenPermissionResultFragment newInstance(ArrayList<CdrAndInnovateResult> openResult) {
		OpenPermissionResultFragment fragment = new OpenPermissionResultFragment();
		fragment.addWrapper(new RichTitleFragmentWrapper(fragment, "权限开通结果"));
		fragment.addWrapper(new TradeStatusBarWrapper(fragment));
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("results", openResult);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container,
		@Nullable Bundle savedInstanceState) {
		// The activity calls setPresenter before putFragment, so the presenter is already set when
		// this runs.
		mPresenter.attachView(this);
		View view = inflater.inflate(R.layout.trade_cdr_fragment_open_permission_result, container, false);
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initData();
		initViews();
		setListeners();
	}

	@Override
	protected void initData() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			// If the arguments or the list are null, the RecyclerView gets no adapter and shows
			// nothing.
			ArrayList<CdrAndInnovateResult> openResult = bundle.getParcelableArrayList("results");
			if (openResult != null) {
				ArrayList<CdrAndInnovateResult> cdrResult = new ArrayList<>();
				for (int i = 0; i < openResult.size(); i++) {
					CdrAndInnovateResult result = openResult.get(i);
					// An item whose right_type is neither "0" nor "1", null included, lands in no
					// group and is not shown.
					if ("0".equals(result.getRight_type())) {
						cdrResult.add(result);
					}
				}
				if (cdrResult.size() > 0) {
					// This item exists only for display; isTitle makes the adapter render it with
					// the title layout.
					CdrAndInnovateResult groupInfo = new CdrAndInnovateResult();
					groupInfo.setTitle(true);
					groupInfo.setTitle_text("存托凭证交易权限:");
					// Inserted after filtering, so it heads its group, and an empty group gets no
					// header. For example, right_types [1, 0, 1] give [header "0", the 0 item,
					// header "1", both 1 items in their order].
					cdrResult.add(0, groupInfo);
				}

				ArrayList<CdrAndInnovateResult> innovateResult = new ArrayList<>();
				for (int i = 0; i < openResult.size(); i++) {
					CdrAndInnovateResult result = openResult.get(i);
					if ("1".equals(result.getRight_type())) {
						innovateResult.add(result);
					}
				}
				if (innovateResult.size() > 0) {
					CdrAndInnovateResult groupInfo = new CdrAndInnovateResult();
					groupInfo.setTitle(true);
					groupInfo.setTitle_text("创新企业股票权限:");
					innovateResult.add(0, groupInfo);
				}

				// Appending after the "0" group keeps the "1" rows second whenever both groups
				// exist.
				if (innovateResult.size() > 0) {
					cdrResult.addAll(innovateResult);
				}

				OpenPermissionResultAdapter resultAdapter = new OpenPermissionResultAdapter(_mActivity);
				resultAdapter.setDataList(cdrResult);
				mRecyResult.setLayoutManager(new LinearLayoutManager(_mActivity));
				mRecyResult.setAdapter(resultAdapter);
			}
		}
	}

	@Override
	protected void initViews() {

	}

	@Override
	protected void findViews(View parentView) {

	}

	@Override
	protected void setListeners() {

	}

	@Override
	public void setPresenter(OpenPermissionResultContract.IPresenter presenter) {
		mPresenter = presenter;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		mPresenter.detachView();
		unbinder.unbind();
	}

	@OnClick(R2.id.confirm)
	public void onViewClicked() {
		// Goes through OpenPermissionResultActivity's finish override, which posts
		// OpenPermissionSuccess.
		_mActivity.finish();
	}
}
