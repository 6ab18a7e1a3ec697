/*
 * Binds account strings to rows of the login_item_account_select layout. Taps on a row's clear
 * icon go to one optional listener together with that row's position.
 */
package com.jalvirex.android.login.module.accountlogin;

import android.content.Context;
import android.view.View;

import com.jalvirex.android.login.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;

public class AccountSelectAdapter extends BaseRvAdapter<String> {

    /**
     * Gets the adapter position captured when the row was bound.
     */
    interface OnClearClickListener {
        void onClick(int position);
    }

    private OnClearClickListener mClearClickListener;

    public AccountSelectAdapter(Context context) {
        super(context, R.layout.login_item_account_select);
    }

    @Override
    protected void convert(ViewHolder holder, String account, final int position) {
        holder.setText(R.id.tv_account, account);
        holder.getView(R.id.iv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a clear tap does nothing.
                if (mClearClickListener != null) {
                    mClearClickListener.onClick(position);
                }
            }
        });
    }

    public void setOnClearClickListener(OnClearClickListener mClearClickListener) {
        this.mClearClickListener = mClearClickListener;
    }
}
