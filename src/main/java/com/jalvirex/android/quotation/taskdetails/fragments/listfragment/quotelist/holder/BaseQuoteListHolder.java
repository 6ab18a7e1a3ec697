/*
 * Base holder for quote list rows that wraps a separate click-target view. A view tag records
 * whether a click listener has been attached. The constructor sets the tag to false and either
 * setItemViewOnClickListener overload sets it to true, so callers can check
 * itemViewHadClickListener before binding again.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder;

import android.view.View;

import com.jalvirex.android.quotation.views.adapter.BaseViewHolder;
import com.jalvirex.android.quotation.views.utils.UnDoubleClickListener;
import com.jalvirex.android.tk_hq_quotation.R;

/**
 * 行情列表子项目Holder
 * 通过tag记录itemView是否已设置点击监听
 */

public abstract class BaseQuoteListHolder extends BaseViewHolder{

    protected View itemView;

    /**
     * The tag must be set here, because itemViewHadClickListener unboxes it and would throw a
     * NullPointerException on a missing tag.
     */
    BaseQuoteListHolder(View view, View itemView) {
        super(view);
        this.itemView = itemView;
        this.itemView.setTag(R.id.quote_list_itemView_tag_id, false);
    }

    public void setItemViewOnClickListener(final View.OnClickListener onClickListener) {
        // The given listener runs from UnDoubleClickListener's onDoubleClick callback. A null
        // listener leaves clicks doing nothing.
        itemView.setOnClickListener(new UnDoubleClickListener() {
            @Override
            public void onDoubleClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });

        this.itemView.setTag(R.id.quote_list_itemView_tag_id,true);
    }
    public void setItemViewOnClickListener(final VaseQuoteListClickListener onClickListener) {
        // Passes this holder along with the clicked view, so one shared listener can tell which
        // row was tapped.
        itemView.setOnClickListener((v)->{
            if (onClickListener != null) {
                onClickListener.onClick(v,this);
            }
        });

        this.itemView.setTag(R.id.quote_list_itemView_tag_id,true);
    }

    public boolean itemViewHadClickListener() {
        return (boolean)itemView.getTag(R.id.quote_list_itemView_tag_id);
    }


    public interface VaseQuoteListClickListener{
        void onClick(View v,BaseViewHolder baseViewHolder);
    }
}
