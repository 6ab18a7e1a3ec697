/*
 * Shows Target rows (name, price, amount) split by a one-dp divider line at adapter position 5.
 * setDataList inserts a null placeholder at index 5 when the list has five or more entries.
 * getItemViewType turns position 5 into the divider, and convert skips null entries. Clicks on
 * data rows report the position in the caller's list, with the placeholder left out.
 */
package com.jalvirex.android.trade_base.view;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.R;
import com.jalvirex.invest_base.ui.recyclerview.base.ViewHolder;

import java.util.List;

public class WudangAdapter extends RecyclerView.Adapter<ViewHolder> {

    private static final int ITEM_VIEW_TYPE_DATA = 0; //数据

    private static final int ITEM_VIEW_TYPE_LINE = 1;  //分割线

    private List<Target> mDataList;

    private OnItemClickListener mListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One dp in pixels, used as the divider's height.
        int oneDp = (int) ScreenUtil.dpToPx(parent.getContext(), 1);
        ViewHolder viewHolder = null;
        if (viewType == ITEM_VIEW_TYPE_DATA) {
            viewHolder = ViewHolder.createViewHolder(parent, R.layout.item_tb_wudang_data);
        } else if (viewType == ITEM_VIEW_TYPE_LINE) {
            View view = new View(parent.getContext());
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, oneDp);
            view.setLayoutParams(lp);
            view.setBackgroundColor(getColor(R.color.trade_divide_line));
            viewHolder = ViewHolder.createViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Position 5 is the divider row, so it gets no binding and no click listener.
        if (position != 5){
        convert(holder, position);

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The position is read at click time; rows below the divider shift back by
                    // one, e.g. a tap on adapter position 8 reports 7.
                    int sourcePosition = holder.getAdapterPosition();
                    if (holder.getAdapterPosition() > 5){
                        sourcePosition -= 1;
                    }
                    mListener.onClick(holder, sourcePosition);
                }
            }
        });}
    }

    private void convert(ViewHolder holder, int position) {
        Target data = mDataList.get(position);
        // Skips the null placeholder and any null entry from the caller.
        if (data!=null){
        holder.setText(R.id.tv_name, data.getName());
        holder.setText(R.id.tv_price, data.getPrice());
        holder.setText(R.id.tv_amount, data.getAmount());}
    }

    @Override
    public int getItemViewType(int position) {
        return position == 5 ? ITEM_VIEW_TYPE_LINE : ITEM_VIEW_TYPE_DATA;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setDataList(List<Target> dataList) {
        // Inserts into the caller's list in place, so the list must be non-null and support add.
        // Nothing is notified here, so the caller must call notifyDataSetChanged. Example: 10
        // entries become 11 with index 5 null, while exactly 5 entries get the divider as the last
        // row.
        if (dataList.size()>=5){
            dataList.add(5, null);
        }
        mDataList = dataList;
    }

    public interface OnItemClickListener {
        void onClick(ViewHolder viewHolder, int pos);
    }

    protected final int getColor(int resId){
        // The color is resolved through the initializer's context, because the adapter holds no
        // Context of its own.
        return ContextCompat.getColor(JalvirexInitializer.getInstance().getContext(), resId);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface Target{
        String getName();
        String getPrice();
        String getAmount();
    }
}
