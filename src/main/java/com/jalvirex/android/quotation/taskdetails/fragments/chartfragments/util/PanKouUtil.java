/*
 * Formats quote numbers and builds the rows that FifthGearView lists draw from a DealDetailsBean.
 * The small formatters for price color, volume, price and time feed the two builders:
 * showHandicapDetailsData fills one view or passes the trades to a DealDetailsAdapter, while
 * showVerHandicapDetailsData spreads the same data over an upper and a lower view. Both switch on
 * sourceId: 0 and 5 lay out rows from the bean's price and amount lists, and the trade cases take
 * rows from getRowItemData, padded in the vertical layout by getEmptyRowItemData. There are no
 * fields, but getRowItemData writes an up/down flag back into the transaction beans it reads.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalvirex.android.aqf.bean.DealDetailsBean;
import com.jalvirex.android.aqf.bean.TransactionDetailsBean;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.adapter.DealDetailsAdapter;
import com.jalvirex.android.quotation.views.FifthGear.FifthGearView;
import com.jalvirex.android.quotation.views.FifthGear.ItemData;
import com.jalvirex.android.quotation.views.FifthGear.RowItemData;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Has no fields and only static members, so callers never create an instance. Results depend on
 * the arguments plus the skin color resources and the QuotationConfigUtils price colors, all read
 * at call time.
 */
public class PanKouUtil{
    /**
     * Picks a text color by comparing a price d with the reference price dyc, which the builders
     * pass as the bean's yesterday price. Example: d = 10.5 and dyc = 10.0 give the up color, d =
     * 9.8 gives the down color, and d = 10.0 gives the normal skin color.
     */
    public static int getPriceColor( double d, double dyc )
    {
        // Zero is tested before the comparison. An absent price, which the builders pass as 0 for
        // missing levels, then stays neutral instead of looking lower than any positive reference
        // price.
        if( d == 0 )
        {
            return SkinCompatResources.getInstance().getColor(R.color.tk_hq_price_nor_color);
        }
        else if( d > dyc )
        {
            return QuotationConfigUtils.sPriceUpColorInt;
        }
        else if( d < dyc )
        {
            return QuotationConfigUtils.sPriceDownColorInt;
        }

        // Reached when d equals dyc. It is also reached when either value is NaN, because every
        // comparison above is then false.
        return SkinCompatResources.getInstance().getColor(R.color.tk_hq_price_nor_color);
    }

    /**
     * Formats a volume in one of three ways. A negative value gives "--", exactly zero returns the
     * caller's none text unchanged, and any other value goes to NumberUtils.formatToChineseCount.
     */
    public static String getVolume( double d, String none )
    {
        String result = none;
        if( d < 0 )
        {
            result = "--";
        }
        else if( d != 0 )
        {
            result = NumberUtils.formatToChineseCount( d );
        }
        return result;
    }


    /**
     * 成交量带有万位采用缩写字节
     */
    public static String getVolume1( double d, String none )
    {
        // Uses the same three-way split as getVolume, but non-zero values go to
        // formatToChineseCountNoStr, which also receives none. The builders pass "--" as none, so
        // zero, negative and missing amounts all display as "--".
        String result = none;
        if( d < 0 )
        {
            result = "--";
        }
        else if( d != 0 )
        {
            result = NumberUtils.formatToChineseCountNoStr( d, none );
        }
        return result;
    }

    /**
     * Formats a trade price. A negative value becomes "--" and zero becomes the literal "0"; only
     * a positive price reaches NumberUtils.format, together with the digit count type.
     */
    public static String getPrice( double price, int type )
    {
        String result = "";
        if( price < 0 )
        {
            result = "--";
        }
        else if( price == 0 )
        {
            result = "0";
        }
        else
        {
            // The double is turned into text by string concatenation before formatting, so the
            // formatter receives Java's default Double.toString form of the value.
            result = NumberUtils.format( price + "", type );
        }
        return result;
    }

    /**
     * Converts a trade time string for display. Text that parses as an int must be positive and is
     * then handed to DateUtils.getTimeByMinute. Text that does not parse is accepted only when it
     * is 8 characters long, and its first 5 characters are returned, e.g. "09:30:15" becomes
     * "09:30".
     */
    public static String getTime( String timeStr )
    {
        try
        {
            int time = Integer.parseInt( timeStr );
            // Zero and negative parsed values mean there is no time, so they show "--" without
            // calling DateUtils.
            if( time <= 0 )
            {
                return "--";
            }
        }
        catch( NumberFormatException e )
        {
            // Only the 8-character form is handled here; any other text that fails to parse, such
            // as "9:30", falls back to "--".
            if( timeStr.length() == 8 )
            {
                return timeStr.substring( 0, 5 );
            }
            return "--";
        }
        // The string is parsed a second time here. This cannot fail, because the same text already
        // passed Integer.parseInt above.
        return DateUtils.getTimeByMinute( Integer.valueOf( timeStr ) );
    }

    /**
     * Passes the minute value straight to DateUtils.getTimeByMinute without the checks of the
     * String overload. Zero or negative values are therefore not turned into "--" here.
     */
    public static String getTime( int time )
    {
        return DateUtils.getTimeByMinute( time );
    }

    /**
     * Returns the given bitmap d unless both price and volume are negative, the value this class
     * treats as missing. Example: price = -1 with volume = 200 still returns d; only price = -1
     * with volume = -1 returns null.
     */
    public static Bitmap getBitmapByPriceAndVolue( double price, double volume, Bitmap d )
    {
        Bitmap result;
        if( volume < 0 && price < 0 )
        {
            result =  null;
        }
        else
        {
            result =  d;
        }
        return result;
    }

    /**
     * 显示分笔详情五档数据
     *
     * @param sourceId 数据来源id
     * @param type     小数点位数
     * @param mActivity
     * @param detailsBean 分笔详情数据实体
     * @param mDealDetailsAdapter 分笔详情列表
     * @param mHandicapLv 五档列表
     * @return detailsBean 为空时返回 false
     */
    public static  boolean showHandicapDetailsData(final int sourceId, int type, @NonNull Activity mActivity, @Nullable DealDetailsBean detailsBean, @Nullable DealDetailsAdapter mDealDetailsAdapter, @NonNull FifthGearView mHandicapLv){
        // Stays true for every non-null bean, including sourceId values that match no case and
        // rows built from empty lists. Only a bean that ObjectUtil.isNUll reports as null gives
        // false, and then no view or adapter is touched.
        boolean hasData = true;
        if( ObjectUtil.isNUll( detailsBean ) )
        {
            hasData = false;
        }
        else
        {
            // sourceId chooses the layout. 0 builds a 10-row list in mHandicapLv, 4 forwards the
            // trades to the adapter, and 5 builds a 22-row list with two total rows; any other
            // value changes nothing.
            switch( sourceId )
            {
                case 0:
                    //标识五档数据是否为空串数据
                    boolean isFiveError = false;
                    // An empty price list marks this update as blank. The rows below are still
                    // built, all from zeros, and the flag only decides later whether they may
                    // replace what is on screen.
                    if (detailsBean.getDealPriceList().size() == 0)
                    {
                        isFiveError = true;
                    }
                    // Yesterday's price is the reference that every price cell in this case is
                    // colored against through getPriceColor.
                    double dyc = detailsBean.getYesterdayPrice();
                    List<RowItemData> rowItemDatas = new ArrayList<>();
                    // The first five rows read list indices 0 to 4, and their label number is 5 -
                    // i, counting down from 5 to 1. Index 0 is therefore the row labeled 5.
                    for ( int i = 0; i < 5; i++)
                    {
                        double price = 0;
                        double amount = 0;
                        // An index past the end of a short list throws here, and the exception is
                        // swallowed, leaving price or amount at 0. getPriceColor(0, dyc) then
                        // gives the normal color and getVolume1(0, "--") gives "--".
                        try
                        {
                            price = detailsBean.getDealPriceList().get( i );
                        }
                        catch ( Exception e)
                        {
                        }
                        try
                        {
                            amount = detailsBean.getDealAmountList().get( i );
                        }
                        catch ( Exception e)
                        {
                        }

                        // Each row has three cells in a fixed order (label, price, volume) and no
                        // bitmap. Both loops build the same shape, so the view gets uniform
                        // columns.
                        RowItemData rowItemData = new RowItemData();
                        rowItemData.setBitmap(null);
                        List<ItemData> itemDataList = new ArrayList<>();
                        {
                            ItemData itemData = new ItemData();
                            itemData.setContent("\u5356" + (5 - i));
                            itemData.setTextColor(SkinCompatResources.getInstance().getColor( R.color.tk_hq_main_tv_color ));
                            itemDataList.add(itemData);
                        }
                        {
                            ItemData itemData = new ItemData();
                            // NumberUtils.format receives the raw double, the digit count type and
                            // "--" as its fallback text. The cell is colored up or down against
                            // dyc.
                            itemData.setContent(NumberUtils.format(price, type, "--"));
                            int textColor = PanKouUtil.getPriceColor(price, dyc);
                            itemData.setTextColor(textColor);
                            itemDataList.add(itemData);
                        }
                        {
                            ItemData itemData = new ItemData();
                            itemData.setContent( PanKouUtil.getVolume1(amount, "--"));
                            itemData.setTextColor(SkinCompatResources.getInstance().getColor( R.color.tk_hq_main_tv_color ));
                            itemDataList.add(itemData);
                        }

                        rowItemData.setItemDataList(itemDataList);
                        rowItemDatas.add(rowItemData);
                    }

                    // The last five rows read indices 5 to 9 with label number i - 4, so index 5
                    // is labeled 1 and index 9 is labeled 5.
                    for ( int i = 5; i < 10; i++)
                    {
                        double price = 0;
                        double amount = 0;
                        try
                        {
                            price = detailsBean.getDealPriceList().get( i );
                        }
                        catch ( Exception e)
                        {
                        }
                        try
                        {
                            amount = detailsBean.getDealAmountList().get( i );
                        }
                        catch ( Exception e)
                        {
                        }

                        RowItemData rowItemData = new RowItemData();
                        rowItemData.setBitmap(null);
                        List<ItemData> itemDataList = new ArrayList<>();
                        {
                            ItemData itemData = new ItemData();
                            itemData.setContent("\u4e70" + (i - 4));
                            itemData.setTextColor( SkinCompatResources.getInstance().getColor( R.color.tk_hq_main_tv_color ));
                            itemDataList.add(itemData);
                        }
                        {
                            ItemData itemData = new ItemData();
                            itemData.setContent(NumberUtils.format(price, type, "--"));
                            int textColor = PanKouUtil.getPriceColor(price, dyc);
                            itemData.setTextColor(textColor);
                            itemDataList.add(itemData);
                        }
                        {
                            ItemData itemData = new ItemData();
                            itemData.setContent( PanKouUtil.getVolume1(amount, "--"));
                            itemData.setTextColor(SkinCompatResources.getInstance().getColor( R.color.tk_hq_main_tv_color ));
                            itemDataList.add(itemData);
                        }

                        rowItemData.setItemDataList(itemDataList);
                        rowItemDatas.add(rowItemData);
                    }

                    //若五档数据为空数据，则不覆盖原来的数据显示
                    if( !( isFiveError && mHandicapLv.getDataSize() > 0 ) ){
                        // Runs unless the update is blank and the view already holds rows. A blank
                        // first update, with the view still empty, still installs the ten rows so
                        // the view has its layout.
                        mHandicapLv.setRowData( rowItemDatas );
                        // Passes 5, the number of rows in the first half built above.
                        mHandicapLv.showDivLineIndex( 5 );
                    }
                    break;

                case 4:
                    // The adapter is optional. When it is null this case does nothing and the
                    // method still returns true.
                    if (mDealDetailsAdapter != null) {
                        // The adapter receives the transaction list, then type and yesterday's
                        // price, the same values the rows in the other cases use.
                        mDealDetailsAdapter.setDateUpdate(detailsBean.getTransactionDetailsBeans());
                        mDealDetailsAdapter.setType(type);
                        mDealDetailsAdapter.setYesterdayPrice(detailsBean.getYesterdayPrice());
                    }
                    break;

                case 5:
                    //标识五档数据是否为空串数据
                    boolean isFifteneError = false;

                    // Applies the same blank-update rule as case 0; here the flag guards a 22-row
                    // layout.
                    if (detailsBean.getDealPriceList().size() == 0)
                    {
                        isFifteneError = true;
                    }
                    final double dyc1 = detailsBean.getYesterdayPrice();
                    // Rows are appended in display order: a total row, ten rows from indices 0 to
                    // 9, ten rows from indices 10 to 19, and a second total row, 22 in all.
                    List<RowItemData> rowItemDatas1 = new ArrayList<>();
                    //总卖
                    {
                        // The top total row shows the bean's average sell price, colored against
                        // yesterday's price, and its total sell volume instead of a list entry.
                        RowItemData rowItemData = new RowItemData();
                        rowItemData.setBitmap(null);
                        List<ItemData> itemDataList = new ArrayList<>();
                        {
                            ItemData itemData = new ItemData();
                            itemData.setContent("\u603b\u5356");
                            itemData.setTextColor(SkinCompatResources.getInstance().getColor( R.color.tk_hq_main_tv_color ));
                            itemDataList.add(itemData);
                        }
                        {
                            ItemData itemData = new ItemData();
                            itemData.setContent(NumberUtils.format(String.valueOf(detailsBean.getAvgSellPrice()), type, "--"));
                            int textColor = PanKouUtil.getPriceColor(detailsBean.getAvgSellPrice(), dyc1);
                            itemData.setTextColor(textColor);
                            itemDataList.add(itemData);
                        }
                        {
                            ItemData itemData = new ItemData();
                            itemData.setContent( PanKouUtil.getVolume1(detailsBean.getTotalSellVol(),  "--"));
                            itemData.setTextColor(SkinCompatResources.getInstance().getColor( R.color.tk_hq_main_tv_color ));
                            itemDataList.add(itemData);
                        }

                        rowItemData.setItemDataList(itemDataList);
                        // Only the two total rows ask the view for a background color, which sets
                        // them apart from the 20 level rows.
                        rowItemData.setNeedBgColor(true);
                        rowItemDatas1.add(rowItemData);
                    }

                    //卖10-卖1数据
                    for ( int i = 0; i < 10; i++)
                    {
                        // Indices 0 to 9 get label number 10 - i, so index 0 is labeled 10 and
                        // index 9 is labeled 1. Missing entries stay 0, as in case 0.
                        double price = 0;
                        double amount = 0;
                        try
                        {
                            price = detailsBean.getDealPriceList().get( i );
                        }
                        catch ( Exception e)
                        {
                        }
                        try
                        {
                            amount = detailsBean.getDealAmountList().get( i );
                        }
                        catch ( Exception e)
                        {
                        }

                        RowItemData rowItemData = new RowItemData();
                        rowItemData.setBitmap(null);
                        List<ItemData> itemDataList = new ArrayList<>();
                        {
                            ItemData itemData = new ItemData();
                            itemData.setContent("\u5356" + (10-i));
                            itemData.setTextColor(SkinCompatResources.getInstance().getColor( R.color.tk_hq_main_tv_color ));
                            itemDataList.add(itemData);
                        }
                        {
                            ItemData itemData = new ItemData();
                            // Unlike case 0, this case turns the price into a String with
                            // String.valueOf before handing it to NumberUtils.format.
                            itemData.setContent(NumberUtils.format(String.valueOf(price), type, "--"));
                            int textColor = PanKouUtil.getPriceColor(price, dyc1);
                            itemData.setTextColor(textColor);
                            itemDataList.add(itemData);
                        }
                        {
                            ItemData itemData = new ItemData();
                            itemData.setContent( PanKouUtil.getVolume1(amount,  "--"));
                            itemData.setTextColor(SkinCompatResources.getInstance().getColor( R.color.tk_hq_main_tv_color ));
                            itemDataList.add(itemData);
                        }

                        rowItemData.setItemDataList(itemDataList);
                        rowItemDatas1.add(rowItemData);
                    }

                    //买1-买10数据
                    for ( int i = 10; i < 20; i++)
                    {
                        // Indices 10 to 19 get label number i - 9, from 1 at index 10 to 10 at
                        // index 19.
                        double price = 0;
                        double amount = 0;
                        try
                        {
                            price = detailsBean.getDealPriceList().get( i );
                        }
                        catch ( Exception e)
                        {
                        }
                        try
                        {
                            amount = detailsBean.getDealAmountList().get( i );
                        }
                        catch ( Exception e)
                        {
                        }

                        RowItemData rowItemData = new RowItemData();
                        rowItemData.setBitmap(null);
                        List<ItemData> itemDataList = new ArrayList<>();
                        {
                            ItemData itemData = new ItemData();
                            itemData.setContent("\u4e70" + (i - 9));
                            itemData.setTextColor( SkinCompatResources.getInstance().getColor( R.color.tk_hq_main_tv_color ));
                            itemDataList.add(itemData);
                        }
                        {
                            ItemData itemData = new ItemData();
                            itemData.setContent(NumberUtils.format(String.valueOf(price), type, "--"));
                            int textColor = PanKouUtil.getPriceColor(price, dyc1);
                            itemData.setTextColor(textColor);
                            itemDataList.add(itemData);
                        }
                        {
                            ItemData itemData = new ItemData();
                            itemData.setContent( PanKouUtil.getVolume1(amount,  "--"));
                            itemData.setTextColor(SkinCompatResources.getInstance().getColor( R.color.tk_hq_main_tv_color ));
                            itemDataList.add(itemData);
                        }

                        rowItemData.setItemDataList(itemDataList);
                        rowItemDatas1.add(rowItemData);
                    }

                    //总买
                    {
                        // The closing total row mirrors the top one, using the average buy price
                        // and the total buy volume.
                        RowItemData rowItemData = new RowItemData();
                        rowItemData.setBitmap(null);
                        List<ItemData> itemDataList = new ArrayList<>();
                        {
                            ItemData itemData = new ItemData();
                            itemData.setContent("\u603b\u4e70");
                            itemData.setTextColor( SkinCompatResources.getInstance().getColor( R.color.tk_hq_main_tv_color ));
                            itemDataList.add(itemData);
                        }
                        {
                            ItemData itemData = new ItemData();
                            itemData.setContent(NumberUtils.format(String.valueOf(detailsBean.getAvgBuyPrice()), type, "--"));
                            int textColor = PanKouUtil.getPriceColor(detailsBean.getAvgBuyPrice(), dyc1);
                            itemData.setTextColor(textColor);
                            itemDataList.add(itemData);
                        }
                        {
                            ItemData itemData = new ItemData();
                            itemData.setContent( PanKouUtil.getVolume1(detailsBean.getTotalBuyVol(),  "--"));
                            itemData.setTextColor(SkinCompatResources.getInstance().getColor( R.color.tk_hq_main_tv_color ));
                            itemDataList.add(itemData);
                        }

                        rowItemData.setItemDataList(itemDataList);
                        rowItemData.setNeedBgColor(true);
                        rowItemDatas1.add(rowItemData);
                    }

                    //若五档数据为空数据，则不覆盖原来的数据显示
                    if( !( isFifteneError && mHandicapLv.getDataSize() > 0 ) ) {
                        // Replaces the whole row set in one call, so all 22 rows must be complete
                        // before it.
                        mHandicapLv.setRowData( rowItemDatas1 );
                        // 11 is one total row plus ten level rows, the size of the first half of
                        // the list.
                        mHandicapLv.showDivLineIndex( 11 );
                    }
                    break;

                default:
                    break;
            }

        }
        return hasData;
    }

    /**
     * 竖屏显示分笔详情五档数据
     * @param sourceId 数据类型
     * @param type     小数点保留位数
     * @param detailsBean 分笔详情数据实体
     * @param mHandicapLv  上层五档数据
     * @param mWithLv 下层五档数据
     * @param dealNums 显示成交条数
     * @return detailsBean 为空时返回 false
     */
    public static boolean showVerHandicapDetailsData(final int sourceId, int type, DealDetailsBean detailsBean, FifthGearView mHandicapLv, FifthGearView mWithLv, int dealNums){
        // Keeps the same contract as showHandicapDetailsData: it returns false only for a bean
        // that ObjectUtil.isNUll reports as null, and true otherwise, even when sourceId matches
        // no case. Output is split over two views, mHandicapLv on top and mWithLv below.
        boolean hasData = true;
        if( ObjectUtil.isNUll( detailsBean ) )
        {
            hasData = false;
        }
        else
        {
            switch( sourceId )
            {
                case 0:
                    // Case 0 puts five rows in each view. Each row gets a bar cell whose length is
                    // its amount divided by the largest amount in the list.
                    final double dyc = detailsBean.getYesterdayPrice();
                    List<RowItemData> rowItemDatas = new ArrayList<>();

                    //求取一个静态最大值
                    Double[] dealAmounts =
                            new Double[detailsBean.getDealAmountList()==null?0:detailsBean.getDealAmountList().size()];
                    // The amount list is copied into an array, which is sorted ascending so its
                    // last element is the maximum. The bean's own list keeps its order.
                    if (detailsBean.getDealAmountList() != null) {
                        detailsBean.getDealAmountList().toArray( dealAmounts );
                        Arrays.sort(dealAmounts);
                    }
                    double topAmount = 0;
                    if (dealAmounts.length >0)
                    {
                        // With an empty or null list, topAmount stays 0. Example: amounts 300,
                        // 1200 and 600 give topAmount 1200, so a row holding 600 gets a percentage
                        // of 0.5.
                        topAmount = dealAmounts[dealAmounts.length-1];
                    }

                    {
                        // Upper rows read indices 4 down to 0, so the first row shows list index 4
                        // and the last row shows index 0. The label number is i + 1.
                        for ( int i = 0; i < 5; i++)
                        {
                            RowItemData rowItemData = new RowItemData();
                            rowItemData.setBitmap(null);
                            List<ItemData> itemDataList = new ArrayList<>();
                            int textColor;
                            {
                                ItemData itemData = new ItemData();
                                itemData.setContent("\u5356" + (i+1));
                                itemData.setTextColor(SkinCompatResources.getInstance().getColor( R.color.tk_hq_main_tv_color ));
                                itemDataList.add(itemData);
                            }
                            {
                                ItemData itemData = new ItemData();
                                // The guard size < 5 - i is true exactly when index 4 - i is past
                                // the end. Example: with 3 prices, i = 0 and i = 1 (indices 4 and
                                // 3) show "--", while i = 2 reads index 2.
                                itemData.setContent( detailsBean.getDealPriceList().size() < (5-i) ? "--" :
                                        NumberUtils.format( detailsBean.getDealPriceList().get( 4 - i ), type,
                                                "--"));
                                // A missing price is colored as 0, which getPriceColor maps to the
                                // normal color. The color is kept in textColor so the bar cell
                                // below matches its price.
                                textColor = PanKouUtil.getPriceColor( detailsBean.getDealPriceList().size() <
                                                ( 5 - i ) ? 0 : detailsBean.getDealPriceList().get( 4 - i ),
                                        dyc );
                                itemData.setTextColor(textColor);
                                itemDataList.add(itemData);
                            }

                            {
                                // The bar cell has no text, only the price color and a percentage;
                                // a missing amount contributes 0.
                                ItemData itemData = new ItemData();
                                itemData.setTextColor(textColor);
                                //百分比
                                itemData.setPercentage( ( detailsBean.getDealAmountList().size() < (5-i) ?
                                        0 : detailsBean.getDealAmountList().get(4-i) ) / topAmount);
                                itemDataList.add(itemData);
                            }

                            {
                                ItemData itemData = new ItemData();
                                // A missing amount is passed as -1, which getVolume1 turns into
                                // "--".
                                itemData.setContent( PanKouUtil.getVolume1(detailsBean.getDealAmountList().size() < (5-i) ? -1 :
                                        detailsBean.getDealAmountList().get(4-i), "--"));
                                itemData.setTextColor(SkinCompatResources.getInstance().getColor( R.color.tk_hq_main_tv_color ));
                                itemDataList.add(itemData);
                            }

                            rowItemData.setItemDataList(itemDataList);
                            rowItemDatas.add(rowItemData);
                        }

                        //百分比绘制类型
                        mHandicapLv.setDrawType(1);
                        //上层五档数据
                        mHandicapLv.setRowData( rowItemDatas );
                    }

                    {
                        // The lower view gets a new list, and the list already handed to
                        // mHandicapLv is not touched again.
                        rowItemDatas = new ArrayList<>();

                        // Lower rows read indices 5 to 9 in list order, with label number i - 4
                        // running from 1 to 5. The guard size < i + 1 marks index i as missing.
                        for ( int i = 5; i < 10; i++)
                        {
                            RowItemData rowItemData = new RowItemData();
                            rowItemData.setBitmap(null);
                            List<ItemData> itemDataList = new ArrayList<>();
                            int textColor;
                            {
                                ItemData itemData = new ItemData();
                                itemData.setContent("\u4e70" + (i - 4));
                                itemData.setTextColor(SkinCompatResources.getInstance().getColor( R.color.tk_hq_main_tv_color ));
                                itemDataList.add(itemData);
                            }
                            {
                                ItemData itemData = new ItemData();
                                itemData.setContent(detailsBean.getDealPriceList().size() < ( i + 1 ) ? "--" :
                                        NumberUtils.format( detailsBean.getDealPriceList().get( i ), type, "--"));
                                textColor = PanKouUtil.getPriceColor(detailsBean.getDealPriceList().size() < ( i + 1 ) ? 0 : detailsBean.getDealPriceList().get( i ), dyc);
                                itemData.setTextColor(textColor);
                                itemDataList.add(itemData);
                            }

                            {
                                ItemData itemData = new ItemData();
                                itemData.setTextColor(textColor);
                                //百分比
                                itemData.setPercentage( ( detailsBean.getDealAmountList().size() < ( i + 1 ) ? 0:
                                        detailsBean.getDealAmountList().get(i) ) / topAmount );
                                itemDataList.add(itemData);
                            }

                            {
                                ItemData itemData = new ItemData();
                                // The missing case writes "--" directly here instead of passing -1
                                // through getVolume1; both give the same text.
                                itemData.setContent( detailsBean.getDealAmountList().size() < ( i + 1 ) ? "--" :
                                        PanKouUtil.getVolume1( detailsBean.getDealAmountList().get( i ), "--"));
                                itemData.setTextColor(SkinCompatResources.getInstance().getColor( R.color.tk_hq_main_tv_color ));
                                itemDataList.add(itemData);
                            }

                            rowItemData.setItemDataList(itemDataList);
                            rowItemDatas.add(rowItemData);
                        }

                        //百分比绘制类型
                        mWithLv.setDrawType(1);
                        //下层五档数据
                        mWithLv.setRowData( rowItemDatas );
                    }
                    break;


                case 1:
                case 4:
                    // Cases 1 and 4 show the latest dealNums trades, half in each view. onelistPer
                    // is dealNums / 2 rounded down, so 11 gives 5.
                    int listSize = detailsBean.getTransactionDetailsBeans().size();
                    //每个ListView显示多少条成交
                    int onelistPer = dealNums / 2;
                    // Yesterday's price is passed to getRowItemData to color each trade price.
                    final double dyc1 = detailsBean.getYesterdayPrice();
                    // Both views are emptied first because rows are then added one at a time.
                    // Without this, the new trades would be appended after those of the previous
                    // update.
                    mHandicapLv.cleanData();
                    mWithLv.cleanData();

                    //取最后 dealNums 条成交，先填满上层再填下层
                    for( int i = listSize - dealNums; i < listSize; i++ )
                    {

                        // Sizes are re-read on each pass, so the upper view fills to onelistPer
                        // and every later trade goes to the lower view. Example: dealNums 10 and
                        // 25 trades take indices 15 to 24; indices 15 to 19 go up and 20 to 24 go
                        // down.
                        int size = mHandicapLv.getDataSize();
                        int mWithLvSize = mWithLv.getDataSize();

                        // With fewer trades than dealNums, the start index is negative and those
                        // indices are skipped. With 3 trades and dealNums 10, indices 0 to 2 all
                        // go to the upper view.
                        if (i < 0){continue;}
                        // The lower view has no cap, so an odd dealNums gives it one more row than
                        // the upper view: 11 gives 5 above and 6 below.
                        if (size >= onelistPer){
                            //向下显示数据
                            mWithLv.addRowData(getRowItemData(detailsBean, i, type, dyc1));
                        }else {
                            //向上展示数据
                            mHandicapLv.addRowData(getRowItemData(detailsBean, i, type, dyc1));
                        }
                    }

                    // Draw type 0 replaces the percentage type 1 that the book cases set; trade
                    // rows carry no percentage.
                    mHandicapLv.setDrawType(0);
                    mWithLv.setDrawType(0);

                    //设置为填充空串展示
                    for( int i = 0; i < onelistPer; i++ ) {
                        // Padding adds empty rows from getEmptyRowItemData until a view reaches
                        // onelistPer. Sizes are re-read after each pass, and the loop ends once
                        // both views are full.
                        int size = mHandicapLv.getDataSize();
                        int mWithLvSize = mWithLv.getDataSize();
                        if (size >= onelistPer && mWithLvSize >= onelistPer){
                            //退出填充空串操作
                            break;
                        }

                        // A view is padded only while i < size - 1 and it is still short. Example:
                        // onelistPer 5 and 3 rows pad at i = 0 and i = 1 to reach 5. A view with 0
                        // or 1 rows never meets i < size - 1 and stays as it is.
                        if (i < (size -1) && size < onelistPer) {
                            //填充空串数据
                            mHandicapLv.addRowData( getEmptyRowItemData() );
                        }

                        // The lower view follows the same rule on its own, so one view can be
                        // padded while the other is already full.
                        if (i < (mWithLvSize -1) && mWithLvSize < onelistPer) {
                            //填充空串数据
                            mWithLv.addRowData( getEmptyRowItemData() );
                        }
                    }

                    break;


                case 5:
                    // Case 5 shows indices 0 to 9 plus the average-sell total row in the upper
                    // view, and indices 10 to 19 plus the average-buy total row in the lower view.
                    // Every row has a bar cell.
                    final double dyc2 = detailsBean.getYesterdayPrice();

                    {
                        //求取一个静态最大值
                        Double[] sellDealAmounts =
                                new Double[detailsBean.getDealAmountList()==null?0:detailsBean.getDealAmountList().size()];
                        // The maximum is taken over the whole amount list, all 20 levels, so the
                        // bars in both views share one scale.
                        if (detailsBean.getDealAmountList() != null)
                        {
                            detailsBean.getDealAmountList().toArray( sellDealAmounts );
                            Arrays.sort(sellDealAmounts);
                        }
                        double sellTopAmount = 0;
                        if (sellDealAmounts.length >0)
                        {
                            sellTopAmount = sellDealAmounts[sellDealAmounts.length-1];
                        }

                        List<RowItemData> rowItemData2s = new ArrayList<>();
                        // Counting i down from 9 to 0 makes the first row show index 9 and the
                        // last row index 0. The label number 10 - i rises from 1 to 10.
                        for ( int i = 9; i >= 0; i--)
                        {
                            RowItemData rowItemData = new RowItemData();
                            rowItemData.setBitmap(null);
                            List<ItemData> itemDataList = new ArrayList<>();
                            int textColor;
                            {
                                ItemData itemData = new ItemData();
                                itemData.setContent("\u5356" + (10-i));
                                itemData.setTextColor(SkinCompatResources.getInstance().getColor( R.color.tk_hq_main_tv_color ));
                                itemDataList.add(itemData);
                            }
                            {
                                ItemData itemData = new ItemData();
                                // size < i + 1 means index i is missing. With 4 prices, the rows
                                // for indices 9 down to 4 show "--".
                                itemData.setContent( detailsBean.getDealPriceList().size() < ( i + 1 ) ?
                                        "--" :
                                        NumberUtils.format( detailsBean.getDealPriceList().get( i ),
                                                type,
                                                "--"));
                                textColor = PanKouUtil.getPriceColor( detailsBean.getDealPriceList().size() < ( i + 1 ) ? 0 : detailsBean.getDealPriceList().get( i ), dyc2 );
                                itemData.setTextColor(textColor);
                                itemDataList.add(itemData);
                            }
                            {
                                // Bar length is the amount divided by sellTopAmount; a missing
                                // amount gives an empty bar.
                                ItemData itemData = new ItemData();
                                itemData.setTextColor(textColor);
                                //百分比
                                itemData.setPercentage( ( detailsBean.getDealAmountList().size() < ( i + 1 ) ?
                                        0 : detailsBean.getDealAmountList().get(i) ) / sellTopAmount );
                                itemDataList.add(itemData);
                            }
                            {
                                ItemData itemData = new ItemData();
                                itemData.setContent( detailsBean.getDealAmountList().size() < ( i + 1 ) ?
                                        "--" :
                                        PanKouUtil.getVolume1( detailsBean.getDealAmountList().get( i ), "--"));
                                itemData.setTextColor( SkinCompatResources.getInstance().getColor( R.color.tk_hq_main_tv_color ));
                                itemDataList.add(itemData);
                            }

                            rowItemData.setItemDataList(itemDataList);
                            rowItemData2s.add(rowItemData);
                        }

                        //总卖
                        {
                            // The total row is appended after the ten level rows, so it ends up at
                            // the bottom of the upper view, next to the lower view.
                            RowItemData rowItemData = new RowItemData();
                            rowItemData.setBitmap(null);
                            List<ItemData> itemDataList = new ArrayList<>();
                            int textColor;
                            {
                                ItemData itemData = new ItemData();
                                itemData.setContent("\u603b\u5356");
                                itemData.setTextColor(SkinCompatResources.getInstance().getColor( R.color.tk_hq_main_tv_color ));
                                itemDataList.add(itemData);
                            }
                            {
                                ItemData itemData = new ItemData();
                                itemData.setContent(NumberUtils.format(detailsBean.getAvgSellPrice(), type, "--"));
                                textColor = PanKouUtil.getPriceColor(detailsBean.getAvgSellPrice(), dyc2);
                                itemData.setTextColor(textColor);
                                itemDataList.add(itemData);
                            }
                            {
                                // This third cell has no percentage and no text. It keeps the
                                // total row at the same four-cell layout as the level rows.
                                ItemData itemData = new ItemData();
                                itemData.setTextColor(textColor);
                                itemDataList.add( itemData );
                            }
                            {
                                ItemData itemData = new ItemData();
                                //成交量
                                itemData.setContent( PanKouUtil.getVolume1( detailsBean.getTotalSellVol(), "--" ));
                                itemData.setTextColor( SkinCompatResources.getInstance().getColor( R.color.tk_hq_main_tv_color ) );
                                itemDataList.add( itemData );
                            }

                            rowItemData.setItemDataList( itemDataList );
                            //需要背景色
                            rowItemData.setNeedBgColor( true );
                            rowItemData2s.add(rowItemData);
                        }

                        //百分比绘制类型
                        mHandicapLv.setDrawType(1);
                        //上层五档数据
                        mHandicapLv.setRowData( rowItemData2s );
                    }


                    {
                        //求取一个静态最大值
                        Double[] buyDealAmounts =
                                new Double[detailsBean.getDealAmountList()==null?0:detailsBean.getDealAmountList().size()];
                        // Computed again from the same list, so buyTopAmount always equals
                        // sellTopAmount.
                        if (detailsBean.getDealAmountList() != null)
                        {
                            detailsBean.getDealAmountList().toArray( buyDealAmounts );
                            Arrays.sort(buyDealAmounts);
                        }
                        double buyTopAmount = 0;
                        if (buyDealAmounts.length >0)
                        {
                            buyTopAmount = buyDealAmounts[buyDealAmounts.length-1];
                        }
                        List<RowItemData> rowItemData2s = new ArrayList<>();
                        // i again runs from 9 to 0, but the index read is 19 - i, so the first row
                        // shows index 10 and the last row index 19. Labels rise from 1 to 10.
                        for ( int i = 9; i >= 0; i--)
                        {
                            RowItemData rowItemData = new RowItemData();
                            rowItemData.setBitmap(null);
                            List<ItemData> itemDataList = new ArrayList<>();
                            int textColor;
                            {
                                ItemData itemData = new ItemData();
                                itemData.setContent("\u4e70" + (10-i));
                                itemData.setTextColor(SkinCompatResources.getInstance().getColor( R.color.tk_hq_main_tv_color ));
                                itemDataList.add(itemData);
                            }
                            {
                                ItemData itemData = new ItemData();
                                // size < 20 - i is true exactly when index 19 - i is missing.
                                // Example: with 15 prices, i = 4 down to 0 (indices 15 to 19) show
                                // "--".
                                itemData.setContent( detailsBean.getDealPriceList().size() < ( 20 - i) ? "--" :
                                        NumberUtils.format( detailsBean.getDealPriceList().get( 19 - i ), type,
                                                "--"));
                                textColor = PanKouUtil.getPriceColor( detailsBean.getDealPriceList().size() < ( 20 - i) ? 0 :
                                        detailsBean.getDealPriceList().get( 19 - i ), dyc2);
                                itemData.setTextColor(textColor);
                                itemDataList.add(itemData);
                            }
                            {
                                ItemData itemData = new ItemData();
                                itemData.setTextColor(textColor);
                                //百分比
                                itemData.setPercentage( ( detailsBean.getDealAmountList().size() < ( 20 - i) ?
                                        0 : detailsBean.getDealAmountList().get(19 - i) ) / buyTopAmount );
                                itemDataList.add(itemData);
                            }
                            {
                                ItemData itemData = new ItemData();
                                itemData.setContent( detailsBean.getDealAmountList().size() < ( 20 - i) ? "--" :
                                        PanKouUtil.getVolume1( detailsBean.getDealAmountList().get( 19 - i ), "--" ));
                                itemData.setTextColor(SkinCompatResources.getInstance().getColor( R.color.tk_hq_main_tv_color ));
                                itemDataList.add(itemData);
                            }

                            rowItemData.setItemDataList(itemDataList);
                            rowItemData2s.add(rowItemData);
                        }

                        //总买
                        {
                            // The buy total row also goes last, so it sits at the bottom of the
                            // lower view, after index 19.
                            RowItemData rowItemData = new RowItemData();
                            rowItemData.setBitmap(null);
                            List<ItemData> itemDataList = new ArrayList<>();
                            int textColor;
                            {
                                ItemData itemData = new ItemData();
                                itemData.setContent("\u603b\u4e70");
                                itemData.setTextColor( SkinCompatResources.getInstance().getColor( R.color.tk_hq_main_tv_color ) );
                                itemDataList.add( itemData );
                            }
                            {
                                ItemData itemData = new ItemData();
                                itemData.setContent( NumberUtils.format( detailsBean.getAvgBuyPrice(), type, "--" ) );
                                textColor = PanKouUtil.getPriceColor( detailsBean.getAvgBuyPrice(), dyc2 );
                                itemData.setTextColor( textColor );
                                itemDataList.add( itemData );
                            }
                            {
                                // An empty third cell keeps the four-cell layout, as in the sell
                                // total row.
                                ItemData itemData = new ItemData();
                                itemData.setTextColor( textColor );
                                itemDataList.add( itemData );
                            }
                            {
                                ItemData itemData = new ItemData();
                                itemData.setContent( PanKouUtil.getVolume1( detailsBean.getTotalBuyVol(), "--" ) );
                                itemData.setTextColor( SkinCompatResources.getInstance().getColor( R.color.tk_hq_main_tv_color ) );
                                itemDataList.add( itemData );
                            }
                            rowItemData.setItemDataList( itemDataList );
                            //需要背景色
                            rowItemData.setNeedBgColor( true );
                            rowItemData2s.add(rowItemData);
                        }

                        //百分比绘制类型
                        mWithLv.setDrawType(1);
                        //下层五档数据
                        mWithLv.setRowData( rowItemData2s );
                    }
                    break;

                default:
                    break;
            }
        }
        return hasData;
    }


    /**
     * 获取成交明细list item 数据实体对象
     * @param detailsBean 成交明细数据模型
     * @param i 成交明细下标
     * @param priceType 位数
     * @param yesterdayPriceDeal 昨收价
     * @return RowItemData 
     */
    private static RowItemData getRowItemData(DealDetailsBean detailsBean, int i, int priceType, double yesterdayPriceDeal){
        // Builds one trade row from the transaction at index i: time, price, an empty bar cell and
        // volume, plus an arrow direction and a tag color. The caller must pass an index inside
        // the transaction list; only the lookup of index i - 1 is guarded.
        RowItemData rowItemData = new RowItemData();
        List<ItemData> itemDataList = new ArrayList<>();
        //时间
        {
            ItemData itemData = new ItemData();
            // getMinute goes through PanKouUtil.getTime, so its value follows the rules of the
            // matching overload.
            itemData.setContent( PanKouUtil.getTime(detailsBean.getTransactionDetailsBeans().get(i).getMinute()));
            itemData.setTextColor(SkinCompatResources.getInstance().getColor( R.color.tk_hq_main_tv_color ));
            itemDataList.add(itemData);
        }
        //价格
        {
            ItemData itemData = new ItemData();
            // Price text comes from getPrice, and its color comes from comparing with yesterday's
            // price, not with the previous trade.
            itemData.setContent( PanKouUtil.getPrice(detailsBean.getTransactionDetailsBeans().get(i).getPrice(), priceType));
            itemData.setTextColor(PanKouUtil.getPriceColor(detailsBean.getTransactionDetailsBeans().get(i).getPrice(), yesterdayPriceDeal));
            itemDataList.add(itemData);
        }
        //成交量比重显示
        {
            // The empty third cell gives the row the same four-cell shape as getEmptyRowItemData,
            // so padded rows line up.
            ItemData itemData = new ItemData();
            itemData.setTextColor(SkinCompatResources.getInstance().getColor( R.color.tk_hq_main_tv_color ));
            itemDataList.add(itemData);
        }
        //成交量
        {
            ItemData itemData = new ItemData();
            // Volume goes straight to formatToChineseCountNoStr, without getVolume1's checks for
            // negative and zero values.
            itemData.setContent( NumberUtils.formatToChineseCountNoStr( detailsBean.getTransactionDetailsBeans().get(i).getNum(), "--"));
            itemData.setTextColor(SkinCompatResources.getInstance().getColor( R.color.tk_hq_main_tv_color ));
            itemDataList.add(itemData);
        }
        // The comparison below writes its result into this transaction bean, so the flag stays on
        // the bean held in the caller's list.
        TransactionDetailsBean detailsBeans = detailsBean.getTransactionDetailsBeans().get(i);
        TransactionDetailsBean detailsBeansOld = null;
        // For i = 0, get(i - 1) throws and the catch skips the comparison. The bean then keeps
        // whatever flag it already carried.
        try{
            detailsBeansOld = detailsBean.getTransactionDetailsBeans().get(i-1);
            // Flag codes are 0 when the price is higher than the previous trade, 1 when lower and
            // -1 when equal. Example: 10.00 followed by 10.02 stores 0.
            if (detailsBeans.getPrice() > detailsBeansOld.getPrice()){
                detailsBeans.setUpDownFlag(0);
            }else if (detailsBeans.getPrice() < detailsBeansOld.getPrice()){
                detailsBeans.setUpDownFlag(1);
            }else{
                detailsBeans.setUpDownFlag(-1);
            }
        }catch( Exception e){
        }


        // Maps the flag to an icon direction: 0 gives 1, 1 gives -1, and any other value,
        // including -1, gives 0.
        int upDownflag = detailsBeans.getUpDownFlag();
        //添加箭头图标
        if (upDownflag == 0){
            rowItemData.setIconDeirection( 1 );
        }else if (upDownflag == 1){
            rowItemData.setIconDeirection( -1 );
        }else {
            rowItemData.setIconDeirection( 0 );
        }

        // The tag color uses the bean's own flag, not upDownFlag: 0 takes the up color, 1 the down
        // color and anything else the normal color.
        int flag = detailsBean.getTransactionDetailsBeans().get(i).getFlag();
        //添加标签颜色
        if (flag == 0){
            rowItemData.setTagColor( QuotationConfigUtils.sPriceUpColorInt);
        }else if (flag == 1){
            rowItemData.setTagColor( QuotationConfigUtils.sPriceDownColorInt );
        }else{
            rowItemData.setTagColor( SkinCompatResources.getInstance().getColor( R.color.tk_hq_price_nor_color ) );
        }

        rowItemData.setItemDataList(itemDataList);
        return rowItemData;
    }

    //获得一行空数据
    private static RowItemData getEmptyRowItemData(){
        // Produces a blank filler row with the same four cells as getRowItemData, so padded rows
        // keep the column layout. Text cells hold spaces rather than nothing, the bar cell stays
        // empty, and the tag is a single space in the main text color.
        RowItemData rowItemData = new RowItemData();
        List<ItemData> itemDataList = new ArrayList<>();
        int notColor = SkinCompatResources.getInstance().getColor( R.color.tk_hq_main_tv_color );
        //时间
        {
            ItemData itemData = new ItemData();
            itemData.setContent( "  ");
            itemData.setTextColor( notColor);
            itemDataList.add(itemData);
        }
        //价格
        {
            ItemData itemData = new ItemData();
            itemData.setContent( "  ");
            itemData.setTextColor( notColor );
            itemDataList.add(itemData);
        }
        //成交量比重显示
        {
            ItemData itemData = new ItemData();
            itemData.setTextColor( notColor );
            itemDataList.add(itemData);
        }
        //成交量
        {
            ItemData itemData = new ItemData();
            itemData.setContent(  "  ");
            itemData.setTextColor( notColor );
            itemDataList.add(itemData);
        }

        //空标签
        {
            rowItemData.setTagStr( " " );
            rowItemData.setTagColor( notColor );
        }

        rowItemData.setItemDataList(itemDataList);
        return rowItemData;
    }

    /**
     * 成交明细是否回到最后一条数据的回调接口
     */
    public interface DealDetailsGoToLast{
        void goToLast(boolean isGoToLast);
    }
}
