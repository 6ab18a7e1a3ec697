/*
 * Binds Appropriateness beans to item_appropriateness rows with title and description. A selected
 * item gets a base_black title and a visible check image; an unselected one gets a trade_text_999
 * title and the image gone. Row taps go to an optional OnItemClickListener along with the bound
 * bean.
 */
package com.jalvirex.android.trade_stock_transfer.module.query.appropriateness;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_stock_transfer.data.bean.Appropriateness;

public class AppropriatenessAdapter extends BaseRvAdapter<Appropriateness> {


    /**
     * Used only to resolve colour resources in convert.
     */
    private Context mContext;

    public AppropriatenessAdapter(Context context) {
        super(context, R.layout.item_appropriateness);
        mContext = context;

    }

    @Override
    protected void convert(ViewHolder holder, Appropriateness appropriateness, int position) {
        holder.setText(R.id.tv_title, appropriateness.getTitle())
                .setText(R.id.tv_desc, appropriateness.getDesc());
        ImageView select = (ImageView) holder.getView(R.id.iv_select);
        TextView title = (TextView) holder.getView(R.id.tv_title);
        // Both colour and visibility are set for both states, since a recycled holder still shows
        // whatever the previous item left on it.
        title.setTextColor(mContext.getResources().getColor(appropriateness.isSelected() ? R.color.base_black : R.color.trade_text_999));
        select.setVisibility(appropriateness.isSelected() ? View.VISIBLE : View.GONE);

        // A new listener on every bind makes a tap report the bean now shown, not one that a
        // recycled row showed before; with no listener set, taps are ignored.
        holder.getConvertView().setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(appropriateness);
            }
        });
    }

    public interface OnItemClickListener{
        void onItemClick(Appropriateness appropriateness);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
