/*
 * Turns one quote bean into the parallel display-text and text-color lists that a row of the
 * watchlist table shows. The list of head columns decides which fields appear and in what order.
 * Price-type fields are colored up or down against a reference price, and other fields use the
 * skin's normal text color. The result is written back onto the bean through setItemData and
 * setColorsInt, replacing any lists from an earlier call.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.util;

import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.quotation.views.twowaylistview.twowaylist.TwoWayHeadBean;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helper with no state; its one method is static synchronized, so calls from different
 * threads run one at a time on the class lock.
 */
public class FieldDataUtil {
    /**
     * 填充自选股 半自定义列表数据内存对象数据
     *
     * @param mOptionalBean mOptionalBean
     * @param headBeans     要显示的列
     */
    public static synchronized void makeListFieldData(OptionalBean mOptionalBean, List<TwoWayHeadBean> headBeans) {
        // A null bean is skipped, and whatever item data it held before is left as it was.
        if (mOptionalBean == null) {
            return;
        }

        // The two lists grow together, one entry per rendered column, so index i of the text list
        // always pairs with index i of the color list.
        ArrayList<String> mItemData = new ArrayList<>();
        ArrayList<Integer> mColorsInt = new ArrayList<>();
        // Reference price for coloring the high and low columns; the close column itself still
        // shows getLastClosePrice even for NDO types.
        double yesterdayClose; // 昨收价
        // NDO 用昨结价，其他用昨收价
        if (StockTypeUtils.isNDO(mOptionalBean.getType())) {
            yesterdayClose = mOptionalBean.getPreSettPri();
        } else {
            yesterdayClose = mOptionalBean.getLastClosePrice();
        }

        // Looked up from the skin resources on each call, so a skin change takes effect the next
        // time a row is built.
        int normalColor = SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color); // 默认文字颜色
        int changeColor; // 最新 涨跌 文字颜色
        // The sign of the change amount picks one color for the latest, change-percent and
        // change-amount columns, e.g. -0.3 gives the down color and exactly 0 gives the normal
        // color.
        double changeValue = mOptionalBean.getChangeValue();  // 最新涨跌额

        //设置最新涨跌文字颜色
        if (changeValue > 0) {
            changeColor = QuotationConfigUtils.sPriceUpColorInt;
        } else if (changeValue < 0) {
            changeColor = QuotationConfigUtils.sPriceDownColorInt;
        } else {
            changeColor = normalColor;
        }

        // Loops over every head column, including those with needShow false.
        for (int i = 0; i < headBeans.size(); i++) {
            // When getIsSuspend is "0" and the type is not a sector, every head column gets "--"
            // in the normal color, whether or not that column is shown; otherwise only columns
            // with needShow true add entries.
            if ("0".equals(mOptionalBean.getIsSuspend()) && !StockTypeUtils.isBk(mOptionalBean.getType())) {    // 该股票停牌并且不是板块
                mItemData.add("--");
                mColorsInt.add(normalColor);
            } else {
                TwoWayHeadBean bean = headBeans.get(i);
                if (bean.getNeedShow()) {   //若该数据需要显示
                    // Columns are matched by their exact display name, so renaming a head column
                    // without changing the case label here drops that column from the row.
                    switch (bean.getHeadName()) {
                        case "最新":
                            mItemData.add(NumberUtils.format(mOptionalBean.getNow(), mOptionalBean.getType()));
                            mColorsInt.add(changeColor);
                            break;
                        case "涨幅":
                            // The change ratio is a fraction, so 0.0123 becomes 1.23 before
                            // two-decimal formatting and the added "%".
                            mItemData.add(NumberUtils
                                    .format(mOptionalBean.getChangeRatio() * 100.0, 2, false) + "%");
                            mColorsInt.add(changeColor);
                            break;
                        case "涨跌":
                            mItemData.add(NumberUtils.format(mOptionalBean.getChangeValue(), mOptionalBean.getType()));
                            mColorsInt.add(changeColor);
                            break;

                        case "昨收":
                            mItemData.add(NumberUtils.format(mOptionalBean.getLastClosePrice(), mOptionalBean.getType()));
                            mColorsInt.add(normalColor);
                            break;
                        case "最高":
                            mItemData.add(NumberUtils.format(mOptionalBean.getHeightPrice(), mOptionalBean.getType()));
                            // Colored against the reference price: with a high of 10.5 and a
                            // reference of 10.0 the up color is used, an equal value gives the
                            // normal color, and a lower value gives the down color.
                            mColorsInt.add(mOptionalBean.getHeightPrice() > yesterdayClose ?
                                    QuotationConfigUtils.sPriceUpColorInt :
                                    mOptionalBean.getHeightPrice() == yesterdayClose ? normalColor :
                                            QuotationConfigUtils.sPriceDownColorInt);

                            break;
                        case "最低":
                            mItemData.add(NumberUtils.format(mOptionalBean.getLowPrice(), mOptionalBean.getType()));
                            mColorsInt.add(mOptionalBean.getLowPrice() > yesterdayClose ?
                                    QuotationConfigUtils.sPriceUpColorInt :
                                    mOptionalBean.getLowPrice() == yesterdayClose ? normalColor :
                                            QuotationConfigUtils.sPriceDownColorInt);

                            break;
                        case "成交量":
                            mItemData.add(NumberUtils.formatToChineseCount(mOptionalBean.getVolume()));
                            mColorsInt.add(normalColor);
                            break;
                        case "成交额":
                            mItemData.add(NumberUtils.formatToChineseTurnover(mOptionalBean.getTurnover()));
                            mColorsInt.add(normalColor);
                            break;


                        case "振幅":
                            // The amplitude is stored as a fraction and scaled by 100 for display,
                            // like the change ratio.
                            mItemData.add(NumberUtils.format(mOptionalBean.getFlux() * 100, 2, false) + "%");
                            mColorsInt.add(normalColor);
                            break;
                        case "委比":
                            double wb = mOptionalBean.getWb();
                            mItemData.add(NumberUtils.format(wb * 100.0, 2, false) + "%");
                            // The order ratio is colored by its own sign, not by the price change.
                            if (wb > 0) {
                                mColorsInt.add(QuotationConfigUtils.sPriceUpColorInt);
                            } else if (wb < 0) {
                                mColorsInt.add(QuotationConfigUtils.sPriceDownColorInt);
                            } else {
                                mColorsInt.add(normalColor);
                            }

                            break;

                        case "换手":
                            double hsl = mOptionalBean.getHsl();
                            // For GGT types the stored turnover rate is shown as it is; for others
                            // it is multiplied by 100 first, so 0.0123 shows as 1.23.
                            if (StockTypeUtils.isGGT(mOptionalBean.getType())) {
                                mItemData.add(NumberUtils.format(hsl, 2, false) + "%");
                            } else {
                                mItemData.add(NumberUtils.format(hsl * 100, 2, false) + "%");
                            }
                            mColorsInt.add(normalColor);
                            break;
                        case "市盈(动)":
                            mItemData.add(NumberUtils.format(mOptionalBean.getPgr(), 2, false));
                            mColorsInt.add(normalColor);
                            break;
                        case "市净率":
                            mItemData.add(NumberUtils.format(mOptionalBean.getSjl(), 2, false));
                            mColorsInt.add(normalColor);
                            break;
                        case "量比":
                            mItemData.add(NumberUtils.format(mOptionalBean.getVolRate(), 2, false));
                            mColorsInt.add(normalColor);
                            break;

                        // Unknown column names add nothing to either list, so both lists stay the
                        // same length.
                        default:
                            break;
                    }
                }
            }
        }


        // Both lists are new objects made on each call, so a reader holding the old lists does not
        // see them change.
        mOptionalBean.setItemData(mItemData);
        mOptionalBean.setColorsInt(mColorsInt);

    }
}
