/*
 * Adds a selection mode to the list adapter for favorite items. setLists stores an unchecked flag
 * for each position in a position-keyed map. On each bind, setViewContent reads that map by holder
 * position to tick the CheckBox and pick the row background, then passes the row to the subclass's
 * initContent. setCheckBoxShow only changes a flag, so the visibility change shows up as rows are
 * next bound. Callers change selections through the map returned by getIsCheckedMap.
 */
package com.jalvirex.investdtzq.adapters;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.CheckBox;

import com.jalvirex.investdtzq.R;

import java.util.HashMap;
import java.util.List;

/**
 *收藏的BaseAdapter
 */
public abstract class CollectBaseAdapter<T> extends CommonBaseAdapter<T> {

    private boolean isShowCheckBox = false;//默认不显示checkBox
    /**
     * Keys are list positions, and entries are added only by setLists.
     */
    private HashMap<Integer,Boolean> isCheckedMap = new HashMap<>();//存储checkBox是否被选中
    private Context mContext;

    public CollectBaseAdapter(Context context, @LayoutRes int id) {
        super(context, id);
        mContext=context;
    }

    /**
     * 将集合复制给adapter
     *
     * @param mLists 集合
     * @return
     */
    @Override
    public CollectBaseAdapter setLists(List<T> mLists) {
        super.setLists(mLists);
        //给集合的元素设定多选
        for(int i=0;i<mLists.size();i++){
            // The map is not cleared, so keys at or beyond the new list size keep their old
            // values.
            isCheckedMap.put(i,false);
        }
        return this;
    }

    @Override
    protected void setViewContent(ViewHolder holder,T mBean) {
        CheckBox checkBox=(CheckBox)holder.getViewByViewId(setCheckBoxId());

        if (isShowCheckBox) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }

        //判断checkBox的选中状态
        Boolean isChecked=isCheckedMap.get(holder.getPosition());
        // The Boolean is unboxed here, so setLists must have put an entry for this position before
        // the row is bound.
        checkBox.setChecked(isChecked);

        // Both branches set a color because a recycled convert view keeps the background from the
        // row it showed before.
        if (isChecked){
            holder.getConvertView().setBackgroundColor(mContext.getResources().getColor(R.color.line_background_color));
        }else{
            holder.getConvertView().setBackgroundColor(mContext.getResources().getColor(R.color.title_text_color));
        }

        //设置内容
        initContent(holder,mBean);
    }

    public CollectBaseAdapter setCheckBoxShow(boolean isShowCheckBox) {
        this.isShowCheckBox = isShowCheckBox;
        return this;
    }

    public boolean getIsShow() {
        return isShowCheckBox;
    }

    public HashMap<Integer,Boolean> getIsCheckedMap() {
        return isCheckedMap;
    }

    /**
     * The id must point to a CheckBox in the subclass's item layout, because setViewContent casts
     * the view to CheckBox.
     */
    protected abstract @IdRes int setCheckBoxId();

    protected abstract void initContent(ViewHolder holder,T mBean);
}
