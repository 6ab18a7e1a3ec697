/*
 * RecyclerView adapter that lists contracts by contract id and stock name, one row per
 * HeYueXinXiBean, using a row layout chosen by the caller.
 */
package com.jalvirex.android.trade_credit.module.order.contractextension;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_credit.data.bean.HeYueXinXiBean;

import java.util.List;

/**
 * 合约续期合约号列表适配器
 */

public class CompactIdAdapter extends RecyclerView.Adapter<CompactIdAdapter.MyViewHolder> {

    private Context mContext;

    /**
     * Caller-supplied row layout; it must contain tv_compact_id and tv_stock_name, which
     * MyViewHolder looks up.
     */
    private int layoutId;

    /**
     * Kept by reference, so the caller's list is what gets shown; it must be non-null for
     * getItemCount.
     */
    private List<HeYueXinXiBean> mXinXiBeanList;

    public CompactIdAdapter(Context context, List<HeYueXinXiBean> list, int layoutId){
        mContext = context;
        mXinXiBeanList = list;
        this.layoutId = layoutId;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Rows are plain text bindings, with no click handling attached.
        holder.compact_id.setText(mXinXiBeanList.get(position).getCompact_id());
        holder.stock_name.setText(mXinXiBeanList.get(position).getStock_name());
    }

    @Override
    public int getItemCount() {
        return mXinXiBeanList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        TextView compact_id;
        TextView stock_name;

        public MyViewHolder(View itemView) {
            super(itemView);

            compact_id = (TextView) itemView.findViewById(R.id.tv_compact_id);
            stock_name = (TextView) itemView.findViewById(R.id.tv_stock_name);
        }
    }
}
