/*
 * Binds each MatchListInfo to a row, putting match info and prompt into two text views.
 */
package com.jalvirex.android.login.module.prepage;

import android.content.Context;
import android.text.TextUtils;

import com.jalvirex.android.login.R;
import com.jalvirex.android.loginlib.data.bean.MatchListInfo;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;

public class PrePageAdapter extends BaseRvAdapter<MatchListInfo> {
	public PrePageAdapter(Context context) {
		super(context, R.layout.login_item_pre_page);
	}
	
	@Override
	protected void convert(ViewHolder holder, MatchListInfo pagerTableInfo, int position) {
		holder.setText(R.id.tv_content, pagerTableInfo.getMatch_info())
				.setText(R.id.tv_go, pagerTableInfo.getPrompt());
		// TextUtils.isEmpty treats null and "" the same, so the iv_go image appears only when a
		// prompt has text.
		if (!TextUtils.isEmpty(pagerTableInfo.getPrompt())) {
			holder.setVisible(R.id.iv_go, true);
		} else {
			holder.setVisible(R.id.iv_go, false);
		}
	}
}
