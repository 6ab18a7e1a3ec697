/*
 * Holder whose row body is a caller-supplied layout placed inside the module_grid_list_2_item_lin2
 * container, which must be a ViewGroup since every method casts it. The setContentView overloads
 * install content only the first time, resetContentView always replaces it, and removeContentView
 * clears the container. Binding is delegated: convertView hands the holder and its
 * QuoteCustomItemBean to the callback from setConvertCallBack, and does nothing if none was set.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder;

import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteCustomItemBean;
import com.jalvirex.android.quotation.views.adapter.BaseViewHolder;
import com.jalvirex.android.tk_hq_quotation.R;

/**
 * 自定义列表项
 */
public class QuoteCustomItemHolder extends BaseQuoteListHolder {

    private View contentView;

    private QuoteCustomItemConvertCallBack quoteCustomItemConvertCallBack;

    public QuoteCustomItemHolder(View view) {
        super(view, view.findViewById(R.id.module_grid_list_2_item_lin2));
    }

    public QuoteCustomItemHolder setContentView(@LayoutRes int contentViewLayoutID) {
        if (contentView == null) {
            // Inflates against the container so the root's layout params come from it. Because
            // attachToRoot is false, the view is added by hand after old children are removed. A
            // later call with another layout is ignored once contentView is set.
            contentView = LayoutInflater.from(itemView.getContext()).inflate(contentViewLayoutID, (ViewGroup) itemView, false);
            ((ViewGroup) itemView).removeAllViews();
            ((ViewGroup) itemView).addView(contentView);
        }
        return this;
    }

    public QuoteCustomItemHolder setContentView(View contentView) {
        if (this.contentView == null) {
            this.contentView = contentView;
            ((ViewGroup) itemView).removeAllViews();
            ((ViewGroup) itemView).addView(contentView);
        }
        return this;
    }


    /**
     * Leaves the contentView field set. After this, a setContentView call does nothing, and only
     * resetContentView can show content again.
     */
    public QuoteCustomItemHolder removeContentView() {
         ((ViewGroup) itemView).removeAllViews();
        return this;
    }

    public QuoteCustomItemHolder resetContentView(@LayoutRes int contentViewLayoutID) {
        // Inflated with a null parent, so layout_ attributes on the layout's root view are not
        // applied before addView.
        contentView = LayoutInflater.from(itemView.getContext()).inflate(contentViewLayoutID, null, false);
        ((ViewGroup) itemView).removeAllViews();
        ((ViewGroup) itemView).addView(contentView);
        return this;
    }

    public QuoteCustomItemHolder convertView(BaseViewHolder holder, QuoteCustomItemBean entity) {
        if (quoteCustomItemConvertCallBack != null) {
            quoteCustomItemConvertCallBack.quoteCustomListConvert(holder, entity);
        }
        return this;
    }

    public QuoteCustomItemHolder setConvertCallBack(QuoteCustomItemConvertCallBack quoteCustomItemConvertCallBack) {
        this.quoteCustomItemConvertCallBack = quoteCustomItemConvertCallBack;
        return this;
    }

    public interface QuoteCustomItemConvertCallBack {
        void quoteCustomListConvert(BaseViewHolder holder, QuoteCustomItemBean entity);
    }
}
