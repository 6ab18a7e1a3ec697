/*
 * Offering query screen on the MVP contract. newInstance hands it a presenter and a name before it
 * is shown, and createRabbetFragmentView inflates fragment_offering_query and then runs the init
 * hooks.
 */
package com.jalvirex.android.trade_offering.module.query;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;

public class OfferingQueryFragment extends TradeBaseFragment implements IOfferingQueryContract.IView{

	private IOfferingQueryContract.IPresenter mPresenter;

	@Nullable
	@Override
	public View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container,
	                                        @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_offering_query,null);
		// Here initData runs before findViews, so it cannot touch any views.
		initData();
		findViews(view);
		initViews();
		setListeners();
		return view;
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void setListeners() {

	}

	@Override
	protected void findViews(View view) {

	}

	@Override
	protected void initViews() {

	}

	@Override
	public void setPresenter(IOfferingQueryContract.IPresenter presenter) {
		// Only stores the reference; the fragment does not register itself with the presenter
		// here.
		this.mPresenter = presenter;
	}

	public static OfferingQueryFragment newInstance(IOfferingQueryContract.IPresenter presenter,String className){
		OfferingQueryFragment fragment = new OfferingQueryFragment();
		fragment.setPresenter(presenter);
		// The class name is passed to the inherited setName.
		fragment.setName(className);
		return fragment;
	}
}
