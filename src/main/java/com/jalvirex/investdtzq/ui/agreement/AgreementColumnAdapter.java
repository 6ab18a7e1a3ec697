/*
 * Binds each AgreementDetailsBean in the agreement list to a row, showing only its name.
 */
package com.jalvirex.investdtzq.ui.agreement;

import android.content.Context;

import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.investdtzq.R;

import java.util.List;

/**
 * @Description: 协议Adapter
 */
public class AgreementColumnAdapter extends BaseRvAdapter<AgreementDetailsBean> {

	public AgreementColumnAdapter(Context context) {
		super(context, R.layout.item_agreement_column);
	}

	@Override
	protected void convert(ViewHolder holder, AgreementDetailsBean data, int position) {
		holder.setText(R.id.tv_column_name, data.getAgreement_name());
	}

	@Override
	public void setDataList(List<AgreementDetailsBean> dataList) {
		// After the new list is stored the whole RecyclerView is redrawn, so callers pass a
		// complete replacement list.
		super.setDataList(dataList);
		notifyDataSetChanged();
	}
}
