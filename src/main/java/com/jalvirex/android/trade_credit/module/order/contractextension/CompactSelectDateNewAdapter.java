/*
 * RecyclerView adapter for choosing contracts to extend. Each row shows the stock, contract id,
 * open date and return end date with a checkbox, and tapping the row toggles the selection. The
 * check state is stored on each HeYueXinXiBean, so it survives row recycling, and every toggle is
 * reported through OnCompactItemClickListener.
 */
package com.jalvirex.android.trade_credit.module.order.contractextension;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_credit.data.bean.HeYueXinXiBean;

import java.util.List;

/**
 * 选择到期日期列表适配器
 */

public class CompactSelectDateNewAdapter extends RecyclerView.Adapter<CompactSelectDateNewAdapter.MyViewHolder> {

    private Context mContext;

    /**
     * Shared with the caller by reference; toggles write setChecked into these same beans.
     */
    private List<HeYueXinXiBean> mSelectItems;

    private int layoutId;

    public CompactSelectDateNewAdapter(Context context, List<HeYueXinXiBean> list, int layoutId){
        this.mContext = context;
        this.mSelectItems = list;
        this.layoutId = layoutId;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final MyViewHolder myViewHolder = new MyViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.stock_name.setText(mSelectItems.get(position).getStock_name());
        holder.stock_code.setText(mSelectItems.get(position).getStock_code());
        holder.compact_id.setText(mSelectItems.get(position).getCompact_id());
        holder.open_date.setText(mSelectItems.get(position).getOpen_date());
        holder.end_date.setText(mSelectItems.get(position).getRet_end_date());
        // The checkbox is restored from the bean on every bind, so a recycled holder never shows
        // another row's state.
        holder.cb_select.setChecked(mSelectItems.get(position).isChecked());

        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle order: the listener receives the new state first, then the checkbox and
                // the bean are updated. Tapping an unchecked row reports (position, true) and
                // leaves both the checkbox and the bean checked. A listener must be set before any
                // tap, because it is called without a null check.
                boolean isChecked = holder.cb_select.isChecked();
                mListener.onItemClick(position, !isChecked);

                holder.cb_select.setChecked(!isChecked);
                mSelectItems.get(position).setChecked(!isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return mSelectItems != null ? mSelectItems.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        TextView stock_name;
        TextView stock_code;
        TextView compact_id;
        TextView open_date;
        TextView end_date;
        CheckBox cb_select;
        View item_layout;

        public MyViewHolder(View itemView) {
            super(itemView);

            stock_name = (TextView) itemView.findViewById(R.id.tv_stock_name);
            stock_code = (TextView) itemView.findViewById(R.id.tv_stock_code);
            compact_id = (TextView) itemView.findViewById(R.id.tv_compact_id);
            open_date = (TextView) itemView.findViewById(R.id.tv_open_date);
            end_date = (TextView) itemView.findViewById(R.id.tv_ret_end_date);
            cb_select = (CheckBox) itemView.findViewById(R.id.cb_select);
            item_layout = itemView.findViewById(R.id.item_layout);
        }
    }

    //点击监听
    private OnCompactItemClickListener mListener;

    /**
     * Receives the row position and the state the row is switching to.
     */
    public interface OnCompactItemClickListener{

        void onItemClick(int position, boolean isChecked);
    }

    public void setOnCompactItemClickListener(OnCompactItemClickListener listener){

        mListener = listener;
    }
}
