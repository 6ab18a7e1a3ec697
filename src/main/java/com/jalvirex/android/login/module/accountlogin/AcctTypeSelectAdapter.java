/*
 * Shows a list of account type choices, one row per AcctTypeInfo. Each row uses the
 * login_item_acct_type_select layout, and its tv_type text is filled from the item's description;
 * the adapter keeps no selection state and handles no clicks.
 */
package com.jalvirex.android.login.module.accountlogin;

import android.content.Context;

import com.jalvirex.android.login.R;
import com.jalvirex.android.loginlib.option.PageOptions;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;

public class AcctTypeSelectAdapter extends BaseRvAdapter<PageOptions.AcctTypeOption.AcctTypeInfo> {

    public AcctTypeSelectAdapter(Context context) {
        super(context, R.layout.login_item_acct_type_select);
    }

    @Override
    protected void convert(ViewHolder holder, PageOptions.AcctTypeOption.AcctTypeInfo item, int position) {
        holder.setText(R.id.tv_type, item.getDescription());
    }
}
