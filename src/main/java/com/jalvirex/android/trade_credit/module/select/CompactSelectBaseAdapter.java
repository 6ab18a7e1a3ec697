package com.jalvirex.android.trade_credit.module.select;

import android.content.Context;

import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.trade_credit.data.bean.HeYueXinXiBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared base for the four contract list adapters: it keeps the selected row positions in one
 * list, which the fragment reads back and edits through these methods.
 */
public abstract class CompactSelectBaseAdapter extends BaseRvAdapter<HeYueXinXiBean> {
    private final ArrayList<Integer> mSelectIndexs;

    public CompactSelectBaseAdapter(Context context, int itemLayoutId, List<HeYueXinXiBean> dataList,
                                    ArrayList<Integer> selectIndex) {
        super(context, itemLayoutId, dataList);
        // A non-null list is used as is, so each add or remove here also shows in the caller's
        // reference to it.
        mSelectIndexs = selectIndex == null ? new ArrayList<Integer>() : selectIndex;
    }

    public ArrayList<Integer> getSelectedIndex() {
        return mSelectIndexs;
    }

    protected boolean inSelectedIndex(int index) {
        for (int i = 0; i < mSelectIndexs.size(); i++) {
            Integer value = mSelectIndexs.get(i);
            if (index == value) {
                return true;
            }
        }
        return false;
    }

    public void addIndex(int index) {
        mSelectIndexs.add(index);
    }

    /**
     * The Integer parameter makes this List.remove(Object), so it drops the first entry equal to
     * the value rather than the entry at that position; for [2, 5], removeIndex(5) leaves [2].
     */
    public void removeIndex(Integer index) {
        mSelectIndexs.remove(index);
    }
}
