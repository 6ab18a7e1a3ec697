/*
 * RecyclerView adapter for the results of a contract extension submission. Each row shows a
 * contract id and a status line built from the bean's error code and message, and failures are
 * colored with trade_cdr_open_failed.
 */
package com.jalvirex.android.trade_credit.module.order.contractextension;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_credit.data.bean.ContractResult;

import java.util.List;

/**
 * 合约续期结果列表适配器
 */

public class CompactResultAdapter extends RecyclerView.Adapter<CompactResultAdapter.MyViewHolder> {

    private Context mContext;

    private List<ContractResult> mResultList;

    private int layoutId;

    public CompactResultAdapter(Context context, List<ContractResult> list, int layoutId){
        mContext = context;
        mResultList = list;
        this.layoutId = layoutId;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(layoutId,parent,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.compact_id.setText(mResultList.get(position).getCompact_id());
        // An error_no of "0" means success; any other value, null included because the literal is
        // the receiver, is shown as a failure. For example, error_no "-1" with info "x" shows
        // "委托失败: x" in the failure color.
        if("0".equals(mResultList.get(position).getError_no())){
            holder.tv_status.setText("委托成功: " + mResultList.get(position).getError_info());
        }else {
            holder.tv_status.setText("委托失败: " + mResultList.get(position).getError_info());
            holder.tv_status.setTextColor(getColor(mContext, R.color.trade_cdr_open_failed));
        }
    }

    @Override
    public int getItemCount() {
        return mResultList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        TextView compact_id;
        TextView tv_status;

        public MyViewHolder(View itemView) {
            super(itemView);

            compact_id = (TextView) itemView.findViewById(R.id.tv_compact_id);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
        }
    }

    /**
     * Resolves a color resource through ContextCompat, which also works on platform versions
     * without Context.getColor(int); it is protected, so a subclass may call or override it.
     */
    protected int getColor(Context context, @ColorRes int id){

        return ContextCompat.getColor(context, id);
    }
}
