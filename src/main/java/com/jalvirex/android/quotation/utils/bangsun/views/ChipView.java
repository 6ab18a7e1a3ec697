/*
 * Compound view that inflates hq_bs_chip_view through a skin-aware inflater and binds the summary
 * text fields, a ChipChart and a horizontal pillar bar. setBSChipBean fills the texts, sets the
 * bar's background colour resource and its loss-percent value, and hands the chip map and average
 * price to the chart before invalidating it. setNowPrice and setMaxMinPrice only pass values to
 * the chart without redrawing, so they appear on the chart's next invalidate.
 */
package com.jalvirex.android.quotation.utils.bangsun.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.android.aqf.bean.bs.BSChipBean;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.quotation.views.HorPillarView;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.SkinLayoutInflaterHelper;
import com.jalvirex.skin.widget.SkinningInterface;

/**
 * 帮先：筹码分布的View
 */

public class ChipView extends LinearLayout implements SkinningInterface{

    private TextView mAvgPrice;
    private TextView mNinetyFocus;
    private TextView mSeventyFocus;
    private TextView mHoldRate;
    private TextView mProfitRate;
    private ChipChart mChipChart;
    private HorPillarView mHorPillarView;
    private Paint paint;
    private SkinLayoutInflaterHelper skinLayoutInflaterHelper;

    public ChipView(Context context) {
        this(context, null);
    }

    public ChipView(Context context, @Nullable AttributeSet attrs){
        this(context, attrs, 0);
    }

    public ChipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        if (null == skinLayoutInflaterHelper) {
            skinLayoutInflaterHelper = new SkinLayoutInflaterHelper(context);
        }
        // The inflater and its factory are set up before init, so that the inflate there goes
        // through the skin inflater.
        skinLayoutInflaterHelper.createLayoutInflater().setFactory().register();
        init(context);
    }

    private void init(Context context){
        // Inflates without attaching and then adds the view explicitly as this layout's child.
        View contentView = skinLayoutInflaterHelper.getLayoutInflater().inflate(R.layout.hq_bs_chip_view, this, false);
        addView(contentView);

        mChipChart = contentView.findViewById(R.id.hq_bs_chip_chipChart);
        mAvgPrice = contentView.findViewById(R.id.hq_bs_chip_avgPriceTv);
        mNinetyFocus = contentView.findViewById(R.id.hq_bs_chip_NinetyFocusTv);
        mSeventyFocus = contentView.findViewById(R.id.hq_bs_chip_SeventyFocusTv);
        mHoldRate = contentView.findViewById(R.id.hq_bs_chip_HoldRateTv);
        mProfitRate = contentView.findViewById(R.id.hq_bs_chip_ProfitRateTv);
        mHorPillarView = contentView.findViewById(R.id.hq_bs_chip_horPillarView);

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2);
        paint.setColor(0xff666666);
        // Adds 2px of padding above and below the inflated content.
        setPadding(0, 2, 0, 2);
    }


    @SuppressLint("SetTextI18n")
    public void setBSChipBean(BSChipBean mBSChipBean){
        mAvgPrice.setText(mBSChipBean.getAvg_all());
        mNinetyFocus.setText(mBSChipBean.getAvg_90());
        mSeventyFocus.setText(mBSChipBean.getAvg_70());
        // The loss percent fills mHoldRate and the win percent fills mProfitRate, each with two
        // decimals and a percent sign.
        mHoldRate.setText(NumberUtils.format(mBSChipBean.getLoss_percent(), 2, true) + "%");
        mProfitRate.setText(NumberUtils.format(mBSChipBean.getWin_percent(),2, true)+ "%");
        // When both percentages are zero, a neutral background resource is chosen; otherwise the
        // red theme colour is used.
        if(0 == NumberUtils.parseFloat(mBSChipBean.getLoss_percent()) && 0 == NumberUtils.parseFloat(mBSChipBean.getWin_percent())){
            mHorPillarView.setDefBgColorResID(R.color.tk_hq_list_item_second_bg);
        } else {
            mHorPillarView.setDefBgColorResID(R.color.optional_top_theme_red);
        }
        mChipChart.setChipMap(mBSChipBean.getChipMap());
        mChipChart.setAveragePrice(mBSChipBean.getAvg_all());
        // Percentages are passed against a maximum of 100.
        mHorPillarView.setDataValue(100, NumberUtils.parseDouble(mBSChipBean.getLoss_percent()));
        // Only the chart is invalidated here, because setChipMap and setAveragePrice do not redraw
        // on their own.
        mChipChart.invalidate();
    }

    public void setNowPrice(String nowPrice) {
        mChipChart.setNowPrice(""+nowPrice);
    }

    public void setMaxMinPrice(String maxPrice, String minPrice) {
        mChipChart.setMaxMinPrice(maxPrice, minPrice);
    }

    @Override
    public void updateSkin() {

    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public void setSkinning(Resources.Theme theme) {

    }
}
