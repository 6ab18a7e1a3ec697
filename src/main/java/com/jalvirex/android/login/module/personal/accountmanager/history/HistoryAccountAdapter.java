/*
 * Lists cached history accounts with the number masked and, in edit mode, a selection icon on each
 * row. Selection is held as row positions rather than items. The fragment changes it through
 * addSelect, removeSelect, selectAll and selectNull, and reads the chosen beans back with
 * getSelectedList. Turning edit mode on or off clears the selection.
 */
package com.jalvirex.android.login.module.personal.accountmanager.history;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.jalvirex.android.login.R;
import com.jalvirex.android.loginlib.data.database.AccountCacheBean;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HistoryAccountAdapter extends BaseRvAdapter<AccountCacheBean> {

    /**
     * Positions go stale when the data list is replaced, so callers clear them after each reload.
     */
    List<Integer> mSelectedIndexes = new ArrayList<>();
    private boolean mEditEnable;
    private OnAllSelectedListener mOnAllSelectedListener;

    public HistoryAccountAdapter(Context context) {
        super(context, R.layout.login_item_history_account);
    }

    @Override
    protected boolean isEnable(int viewType) {
        return true;
    }

    @Override
    protected void convert(ViewHolder holder, AccountCacheBean item, int position) {
        String account = item.getAcctValue();
        try {
            // Shows the first four and last three characters, so "12345678901" becomes
            // "1234***901". A null account or one shorter than four characters throws here; the
            // exception is printed and no text is set.
            holder.setText(R.id.tv_account, String.format("%s***%s", account.substring(0, 4),
                    account.substring(account.length() - 3, account.length())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageView ivSelect = holder.getView(R.id.iv_select);
        if (mEditEnable) {
            ivSelect.setVisibility(View.VISIBLE);
        } else {
            ivSelect.setVisibility(View.GONE);
        }

        // Selection is shown only through the icon's enabled flag; a selected row has it disabled.
        if (isSelected(position)) {
            ivSelect.setEnabled(false);
        } else {
            ivSelect.setEnabled(true);
        }
    }

    public void setEditEnable(boolean enable) {
        mEditEnable = enable;
        mSelectedIndexes.clear();
        notifyDataSetChanged();
    }

    public void selectAll() {
        mSelectedIndexes.clear();
        int dataSize = getItemCount();
        for (int i = 0; i < dataSize; i++) {
            mSelectedIndexes.add(i);
        }
        notifyDataSetChanged();
    }

    public void selectNull() {
        mSelectedIndexes.clear();
        notifyDataSetChanged();
    }

    protected boolean isSelected(int position) {
        for (int i = 0; i < mSelectedIndexes.size(); i++) {
            Integer index = mSelectedIndexes.get(i);
            if (index != null && index == position) {
                return true;
            }
        }
        return false;
    }

    public List<AccountCacheBean> getSelectedList() {
        ArrayList<AccountCacheBean> list = new ArrayList<>();
        // A position that no longer indexes into the data list throws and is skipped, so the
        // result can be shorter than the selection.
        for (Integer index:mSelectedIndexes) {
            try {
                list.add(getDataList().get(index));
            } catch (Exception e) {
            }
        }
        return list;
    }

    public void removeSelect(int position) {
        // Boxing matters: remove(Integer) removes the matching value, whereas remove(int) would
        // remove by list index.
        mSelectedIndexes.remove(Integer.valueOf(position));
    }

    public void addSelect(int position) {
        mSelectedIndexes.add(position);
    }

    public boolean isAllSelected() {
        // Compares counts only, so it depends on each position being added once; the fragment
        // keeps this by checking isSelected before addSelect.
        return mSelectedIndexes.size() == getDataList().size();
    }

    public void setOnAllSelectedListener(OnAllSelectedListener onAllSelectedListener) {
        mOnAllSelectedListener = onAllSelectedListener;
    }

    public interface OnAllSelectedListener {
        void allSelected(boolean allSelected);
    }
}
