/*
 * Binds trade-by-trade rows for a BaseQuickAdapter list. convert fills in the time, the price with
 * its colour and up/down arrow, and the volume coloured by buy or sell. Price colour is judged
 * against the previous close set through setYesterdayPrice, with -1 meaning none, and a separate
 * comparison is used when the DataSource source type is 2. setType sets the precision of the
 * displayed price text.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvirex.android.aqf.bean.TransactionDetailsBean;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.datasource.DataSource;
import com.jalvirex.android.quotation.views.adapter.BaseQuickAdapter;
import com.jalvirex.android.quotation.views.adapter.BaseViewHolder;
import com.jalvirex.android.tk_hq_quotation.R;

public class FenShiDetailsAdapter extends BaseQuickAdapter<TransactionDetailsBean,FenShiDetailsAdapter.DetailsViewHolder> {


    /**
     * Values of the bean's up/down flag: 0 shows the up icon, 1 the down icon, and any other value
     * hides it.
     */
    private static final int UP = 0;
    private static final int DOWN = 1;
    /**
     * Values of the bean's buy/sell flag, used to colour the volume.
     */
    private static final int BUY = 0;
    private static final int SELL = 1;

    /**
     * Previous close; -1 means not set, and no price colour is applied while it stays -1.
     */
    private double yesterdayPrice = -1;//昨收价格
    private int type;

    public FenShiDetailsAdapter(int layoutResId, @Nullable Context mContext) {
        super(layoutResId, mContext);
    }

    @Override
    protected void convert(DetailsViewHolder helper, TransactionDetailsBean item) {

        // A null item leaves the recycled row as it was.
        if (item == null) {
            return;
        }
        showTime(helper,item);
        showPrice(helper,item);
        showVolume(helper,item);

    }

    private void showTime(DetailsViewHolder helper,TransactionDetailsBean item) {

        helper.mTimeTv.setText(DateUtils.getTimeByMinute(item.getMinute()));
    }

    /**
     * 显示价格和以及设置颜色
     * @param item
     */
    private void showPrice(DetailsViewHolder helper, TransactionDetailsBean item){

        double price = item.getPrice();

        // For source type 2, both prices are passed through format with 4 as the precision
        // argument and parsed back before comparing, while the text itself uses the type
        // precision. For example, two prices that differ only past that precision get the neutral
        // colour.
        if (DataSource.getInstance().getSourceType() == 2) {

            double price1 = NumberUtils.parseDouble(NumberUtils.format(price,4,true));
            double yesterdayPrice1 = NumberUtils.parseDouble(NumberUtils.format(yesterdayPrice,4,true));
            // A price that is not above 0 sets neither text nor colour, so the row keeps its
            // earlier content.
            if (price1 > 0) {

                helper.mPriceTv.setText(NumberUtils.format(String.valueOf(price),type));

                // In this branch the -1 sentinel is tested on the reformatted previous close.
                if (yesterdayPrice1 !=  -1) {

                    if (price1 > yesterdayPrice1) {
                        helper.mPriceTv.setTextColor(
                                QuotationConfigUtils.sPriceUpColorInt);
                    } else if (price1 < yesterdayPrice1) {
                        helper.mPriceTv.setTextColor(
                                QuotationConfigUtils.sPriceDownColorInt);
                    } else {
                        helper.mPriceTv.setTextColor(
                                QuotationConfigUtils.sPriceNorColorInt);
                    }	}
            }
        }else {


            // Other source types compare the raw doubles, so any difference, however small, picks
            // the up or down colour.
            if (price > 0) {

                helper.mPriceTv.setText(NumberUtils.format(String.valueOf(price), type));

                if (yesterdayPrice != -1) {
                    if (price > yesterdayPrice) {
                        helper.mPriceTv.setTextColor(
                                QuotationConfigUtils.sPriceUpColorInt);
                    } else if (price < yesterdayPrice) {
                        helper.mPriceTv.setTextColor(
                                QuotationConfigUtils.sPriceDownColorInt);
                    } else {
                        helper.mPriceTv.setTextColor(
                                QuotationConfigUtils.sPriceNorColorInt);
                    }
                }
            }
        }

        // The arrow is set or hidden on every bind, so a recycled row never keeps an earlier icon.
        int UPDWFLAG = item.getUpDownFlag();
        if (UPDWFLAG == UP){
            helper.mUpDownFlag.setVisibility(View.VISIBLE);
            helper.mUpDownFlag.setBackgroundResource(R.drawable.tk_hq_detailed_five_up);
        }else if (UPDWFLAG == DOWN){
            helper.mUpDownFlag.setVisibility(View.VISIBLE);
            helper.mUpDownFlag.setBackgroundResource(R.drawable.tk_hq_detailed_five_down);
        }else{
            helper.mUpDownFlag.setVisibility(View.GONE);
        }

    }

    /**
     * 显示量和设置颜色
     * @param helper
     */
    private void showVolume(DetailsViewHolder helper,TransactionDetailsBean item){

        long handAmount 		= item.getNum();
        int mark                = item.getFlag();

        String spanStr 			= NumberUtils.formatToChineseCountNoStr(handAmount,"--");

        // Zero volume is neutral whatever the flag. Otherwise flag 0 uses the up colour, 1 the
        // down colour, and any other value the neutral colour.
        if(handAmount == 0) {
            helper.mVolumeTv.setTextColor(QuotationConfigUtils.sPriceNorColorInt);
        }else if(mark == BUY) {
            helper.mVolumeTv.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
        }else if(mark == SELL){
            helper.mVolumeTv.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
        }else{
            helper.mVolumeTv.setTextColor(QuotationConfigUtils.sPriceNorColorInt);
        }

        helper.mVolumeTv.setText(spanStr);
    }


    /**
     * 设置昨收
     * @param yesterdayPrice
     */
    public void setYesterdayPrice(double yesterdayPrice){
        this.yesterdayPrice = yesterdayPrice;
    }

    /**
     * 设置精度
     * @param type
     */
    public void setType(int type){
        this.type = type;
    }

    static final class  DetailsViewHolder extends BaseViewHolder{

        TextView mTimeTv;
        TextView mPriceTv;
        TextView mVolumeTv;
        ImageView mUpDownFlag;

        /**
         * Looks up the four child views once per holder, so convert only has to set values.
         */
        DetailsViewHolder(View view) {
            super(view);

            mTimeTv        = (TextView)view.findViewById(R.id.fragment_fenshi_details_list_item_time);
            mPriceTv       = (TextView)view.findViewById(R.id.fragment_fenshi_details_list_item_price);
            mUpDownFlag    = (ImageView)view.findViewById(R.id.fragment_fenshi_details_list_item_price_icon);
            mVolumeTv      = (TextView)view.findViewById(R.id.fragment_fenshi_details_list_item_volume);
        }
    }

}
