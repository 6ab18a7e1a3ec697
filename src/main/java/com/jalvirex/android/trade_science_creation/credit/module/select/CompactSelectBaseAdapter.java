/*
 * Base for the contract row adapters. It keeps the list of selected row positions that subclasses
 * check when binding a checkbox and that the fragment edits on each tap.
 */
package com.jalvirex.android.trade_science_creation.credit.module.select;

import android.content.Context;

import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.trade_science_creation.credit.data.bean.HeYueXinXiBean;

import java.util.ArrayList;
import java.util.List;

public abstract class CompactSelectBaseAdapter extends BaseRvAdapter<HeYueXinXiBean> {

	/**
	 * This is the same list object the constructor received, so changes here are visible to any
	 * holder of that list. A new empty list is used only when null was passed.
	 */
	private final ArrayList<Integer> mSelectIndexs;


	public CompactSelectBaseAdapter(Context context, int layoutId, List<HeYueXinXiBean> datas, ArrayList<Integer> selectIndexs) {
		super(context, layoutId, datas);
		this.mSelectIndexs = selectIndexs == null ? new ArrayList<Integer>() : selectIndexs;
	}

	public ArrayList<Integer> getSelectedIndex() {
		return mSelectIndexs;
	}

	/**
	 * Compares by unboxed value and returns true on the first match. An empty list always gives
	 * false.
	 */
	protected boolean inSelectedIndex (int position) {
		for(int i = 0 ; i < mSelectIndexs.size() ; i++){
			Integer index = mSelectIndexs.get(i);
			if (position == index) {
				return true;
			}
		}
		return false;
	}

	public void addIndex(int index){
		mSelectIndexs.add(index);
	}

	/**
	 * The parameter is typed Integer so that List.remove(Object) runs, removing the first entry
	 * equal to the value. For example, [5,2] with removeIndex(2) gives [5].
	 */
	public void removeIndex(Integer index){
		mSelectIndexs.remove(index);
	}
}
