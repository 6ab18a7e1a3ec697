/*
 * Displays the list of agreements in a pull-to-refresh RecyclerView and opens the details screen
 * for a tapped row. On first view creation it builds the adapter, requests every agreement from
 * AgreementRepository and fills the adapter when the reply's error_no is "0". A pull refresh
 * repeats that request. Tapping a row starts AgreementDetailsActivity with the row's agreement
 * number under the "agreementNo" extra, the key the details fragment reads. The back icon finishes
 * the host activity.
 */
package com.jalvirex.investdtzq.ui.agreement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.thinkive.framework.compatible.TKFragment;
import com.android.jalvirex.framework.util.JsonParseUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.invest_base.tools.network.TKRequest;
import com.jalvirex.investdtzq.R;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * @Description: 协议栏目界面
 */
public class AgreementColumnFragment extends TKFragment implements View.OnClickListener, OnRefreshListener {

	private View rootView;
	private ImageView mIvAgreementDetailsBack;
	private RecyclerView rlAgreementColumn;
	private SmartRefreshLayout mSmartRefreshLayout;
	private AgreementColumnAdapter agreementColumnAdapter;

	public static AgreementColumnFragment newInstance(Bundle bundle) {
		AgreementColumnFragment fragment = new AgreementColumnFragment();
		// A null bundle becomes an empty one, so fragments built here always have arguments.
		fragment.setArguments(bundle == null ? new Bundle() : bundle);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The root view is kept, so setup and the first data request run only once even if the
		// view is created again.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_agreement_column, container, false);
			this.findViews();
			this.initViews();
			this.initData();
			// setListeners must stay after initData, because it attaches the item click listener
			// to the adapter that initData creates.
			this.setListeners();
		}
		return rootView;
	}

	@Override
	protected void findViews() {
		mSmartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.sv_fragment_agreement_column);
		mIvAgreementDetailsBack = (ImageView) rootView.findViewById(R.id.iv_agreement_column_back);
		rlAgreementColumn = (RecyclerView) rootView.findViewById(R.id.rl_agreement_column);
	}

	@Override
	protected void setListeners() {
		mIvAgreementDetailsBack.setOnClickListener(this);
		mSmartRefreshLayout.setOnRefreshListener(this);
		/* RecyclerView的点击事件 */
		agreementColumnAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
				AgreementDetailsBean agreementDetailsBean = agreementColumnAdapter.getDataList().get(position);
				Intent intent = new Intent(getActivity(), AgreementDetailsActivity.class);
				intent.putExtra("agreementNo", agreementDetailsBean.getAgreement_no());
				startActivity(intent);
			}
		});
	}

	@Override
	protected void initData() {
		rlAgreementColumn.setNestedScrollingEnabled(false);
		rlAgreementColumn.setLayoutManager(new LinearLayoutManager(getActivity()));
		agreementColumnAdapter = new AgreementColumnAdapter(getActivity());
		rlAgreementColumn.setAdapter(agreementColumnAdapter);
		requestAllData();
	}


	private void refreshComplete(boolean result) {
		// The refresh indicator closes after a 2000 ms delay, showing success or failure by the
		// flag.
		mSmartRefreshLayout.finishRefresh(2000, result);
	}


	@Override
	protected void initViews() {
		mSmartRefreshLayout.setEnableLoadMore(false);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_agreement_column_back) {
			getActivity().finish();
		}
	}

	private void requestAllData() {
		// This is the list request; the details screen calls the same method with a number and
		// null instead.
		AgreementRepository.getInstance().requestAgreemetDetails(null, "0", new TKRequest.RequestCallback<JSONObject>() {
			@Override
			public void onSuccess(Context context, JSONObject data) {
				// The refresh is marked successful for any reply that arrives. If error_no is not
				// "0", or the reply is null, the list keeps its previous rows.
				refreshComplete(true);
				if (data != null) {
					String errorNo = data.optString("error_no");
					if ("0".equals(errorNo)) {
						String result = data.optString("results");
						ArrayList<AgreementDetailsBean> exchanges = (ArrayList<AgreementDetailsBean>) JsonParseUtil.paseJsonToList(result, AgreementDetailsBean.class);
						agreementColumnAdapter.setDataList(exchanges);
					}
				}
			}

			@Override
			public void onFailed(Context context, Bundle error) {
				refreshComplete(false);
			}
		});
	}

	@Override
	public void onRefresh(RefreshLayout refreshlayout) {
		requestAllData();
	}
}
