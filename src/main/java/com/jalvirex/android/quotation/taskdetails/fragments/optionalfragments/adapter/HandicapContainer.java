/*
 * Fills a two-way list with order-book rows: the upper half is labelled 卖 with a level counting
 * down, the lower half 买 with a level counting up, each showing a price coloured against the
 * previous close and a volume. The owner sets count, the price and amount lists, yesterdayPrice,
 * type and height, and bindView reads that shared state per position. Rows beyond a list's size
 * leave their price or volume view untouched, and a positive height sizes every row to an equal
 * share of it.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.util.PanKouUtil;
import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.jalvirex.android.quotation.views.twowaylistview.RecyclerListAdapter;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;
import java.util.List;

public class HandicapContainer extends RecyclerListAdapter.RecyclerGeneralContainer{

    private int type;
    /**
     * Total rows, split between the two halves by integer division; paramHeight also divides by
     * it.
     */
    private int count = 0;
    private double yesterdayPrice;
    private float height = 0f;
    /**
     * Per-row height derived in setHeight; stays 0 until setHeight runs with a positive height and
     * count.
     */
    private int paramHeight = 0;
    private List<Double> priceList = new ArrayList<>();
    private List<Double> amountList = new ArrayList<>();
    private AdapterView.OnItemClickListener itemClickListener;

    public HandicapContainer(Context context) {

    }

    @Override
    public void bindView(final RecyclerListAdapter.RecyclerGeneralHolder holder, int position) {
        // Times the bind in milliseconds and logs it with the thread name under the tag @@@, like
        // the matching lines in newHolder.
        long begin = System.currentTimeMillis();
        final ViewHolder mItemView = (ViewHolder) holder;
        if(height > 0){
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mItemView.getRootView().getLayoutParams();
            // Only touches the layout params when they differ, so a row already at paramHeight is
            // not laid out again.
            if(layoutParams.height != paramHeight){
                layoutParams.height = paramHeight;
                mItemView.getRootView().setLayoutParams(layoutParams);
            }
        }
        showTitle(position,mItemView);
        showPriceValueColor(position,mItemView);
        showVolume(position,mItemView);
        long end = System.currentTimeMillis();
        Log.i("@@@", "----bindView--所在线程 " + Thread.currentThread().getName() + "----耗时-----" + (end - begin));
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public RecyclerListAdapter.RecyclerGeneralHolder newHolder(ViewGroup parent, int viewType) {
        long begin = System.currentTimeMillis();
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.handicap_item, parent,false));
        long end = System.currentTimeMillis();
        Log.i("@@@", "----newHolder--所在线程 " + Thread.currentThread().getName() + "----耗时-----" + (end - begin));
        return viewHolder;
    }

    @Override
    public void onItemClickListener(View v, int position) {
        if(null != itemClickListener){
            // There is no AdapterView here, so the parent argument is null and the current time is
            // passed as the id.
            itemClickListener.onItemClick(null,v,position,System.currentTimeMillis());
        }
    }

    @SuppressLint("SetTextI18n")
    private void showTitle(int position,ViewHolder mItemView){
        // With count 10, halfCount is 5: positions 0 to 4 read 卖5 to 卖1, positions 5 to 9 read 买1
        // to 买5, and the divider is visible only on position 5. With count 11 the extra row falls
        // into the 买 half as 买6.
        int halfCount = count / 2 ;
        if(position < halfCount){
            mItemView.mNameTv.setText("卖" + (halfCount - position));
        }else if(position >= halfCount){
            mItemView.mNameTv.setText("买" + (position + 1 - halfCount));
        }
        if(position == halfCount){
            mItemView.mLineImg.setVisibility(View.VISIBLE);
        }else{
            mItemView.mLineImg.setVisibility(View.GONE);
        }
    }

    private void showPriceValueColor(int position,ViewHolder mItemView){
        if(priceList.size() > position){
            double price = priceList.get(position);
            // A price of exactly 0 is shown as -- in the neutral colour instead of a number.
            if(price == 0){
                mItemView.mNowTv.setTextColor(QuotationConfigUtils.sPriceNorColorInt);
                mItemView.mNowTv.setText("--");
            }else{
                int colorUp = QuotationConfigUtils.sPriceUpColorInt;
                int colorDown = QuotationConfigUtils.sPriceDownColorInt;
                int blackColor = QuotationConfigUtils.sPriceNorColorInt;
                // Above the previous close takes the up colour, below takes the down colour, equal
                // stays neutral; with yesterdayPrice 10.0, 10.5 is up and 9.8 is down.
                mItemView.mNowTv.setTextColor(price > yesterdayPrice ? colorUp : (price < yesterdayPrice ? colorDown : blackColor));
                mItemView.mNowTv.setText(NumberUtils.format(String.valueOf(price), type));
            }
        }
    }

    private void showVolume(int position,ViewHolder mItemView){
        if(amountList.size() > position){
            mItemView.mVolumeTv.setText(PanKouUtil.getVolume(amountList.get(position),"--"));
        }
    }

    public List<Double> getPriceList() {
        return priceList;
    }

    public List<Double> getAmountList() {
        return amountList;
    }

    public void setYesterdayPrice(double yesterdayPrice) {
        this.yesterdayPrice = yesterdayPrice;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAmountList(List<Double> amountList) {
        if(null != amountList){
            // Copies into the held list instead of keeping the caller's list; a null argument
            // leaves the current amounts in place.
            this.amountList.clear();
            this.amountList.addAll(amountList);
        }
    }

    public void setPriceList(List<Double> priceList) {
        if(null != priceList){
            this.priceList.clear();
            this.priceList.addAll(priceList);
        }
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setHeight(float height) {
        this.height = height;
        if(height > 0 && count > 0){
            // Needs count set first; height 505 and count 10 give ceil(50.5) = 51, so the rows can
            // total slightly more than height. With count 0, paramHeight keeps its previous value.
            paramHeight = (int) Math.ceil(height / count);
        }
    }

    public AdapterView.OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private class ViewHolder extends RecyclerListAdapter.RecyclerGeneralHolder {
        private TextView mNameTv;
        private TkAutoTextView mNowTv;
        private TkAutoTextView mVolumeTv;

        private View mLineImg;

        public ViewHolder(View itemView) {
            super(itemView);
            mNameTv = itemView.findViewById(R.id.tv_name);
            mNowTv = itemView.findViewById(R.id.tv_price);
            mVolumeTv = itemView.findViewById(R.id.tv_volume);

            mLineImg = itemView.findViewById(R.id.divider);
        }
    }
}
