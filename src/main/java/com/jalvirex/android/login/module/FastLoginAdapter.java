/*
 * Shows FastLoginBean items as rows of the login_item_fast_login layout, each with a description
 * text and an icon.
 */
package com.jalvirex.android.login.module;

import android.content.Context;

import com.jalvirex.android.login.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;

public class FastLoginAdapter extends BaseRvAdapter<FastLoginBean> {

    public FastLoginAdapter(Context context) {
        super(context, R.layout.login_item_fast_login);
    }

    @Override
    protected void convert(ViewHolder holder, FastLoginBean t, int position) {
        holder.setText(R.id.description, t.getDescription())
                .setImageResource(R.id.iv_icon, t.getIcon());
    }
}
