/*
 * Maps a rotating sub-chart index (taken modulo 13) to a volume or technical-indicator view on a
 * SimpleChartView, and builds the legend text and colour lists shown above that view. Residue 0 is
 * volume; residues 1 to 12 are indicators, each switchable by a boolean in SharedPreferences.
 * checkSubViewType picks the next enabled index, kLineTrans draws it, and setSubViewDefInfoData or
 * candleLineShowIndexKlineDF fill its legend. Two methods post module messages to request the cost
 * price and buy/sell points, then write the matching replies back onto the chart. The final group
 * forwards index-visibility settings to one shared ChartIndexUtil.
 */
package com.jalvirex.android.view.quotationchartviews.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.aqf.bean.bs.BSSnktYdqkBean;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.chart.R;
import com.jalvirex.android.view.quotationchartviews.SimpleChartView;
import com.jalvirex.android.view.quotationchartviews.bean.BuySellPointBean;
import com.jalvirex.android.view.quotationchartviews.bean.ChartIndexBean;
import com.jalvirex.android.view.quotationchartviews.bean.KLineBean;
import com.jalvirex.android.view.quotationchartviews.bean.StockDetailChartBean;
import com.jalvirex.android.view.quotationchartviews.bean.TimeSharingBean;
import com.jalvirex.skin.content.res.SkinCompatResources;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method is static and keeps no per-chart state; the only static field is the shared
 * ChartIndexUtil. Each residue 0..12 of an index modulo SUB_VIEW_TYPE_AMOUNT means the same view
 * in checkSubViewType, getSumViewChartType, kLineTrans and setSubViewDefInfoData, so adding a view
 * means changing all of these together.
 */
@SuppressWarnings("unused")
public class SimpleChartUtil {

// 下方数据子 View 的种类 count
    public static final int SUB_VIEW_TYPE_AMOUNT = 13;
    /**
     * Taken once at class load. All the delegating methods at the end of the class read and write
     * through this one ChartIndexUtil instance.
     */
    private static ChartIndexUtil indexUtil = ChartIndexUtil.getInstance();

    /**
     * 通过获取 SharedPreferences 中存储的值,获取需要切换的 index(可切换) 在未获取到的情况下,进行递归切换
     *
     * @param curIndex
     * @return
     */
    public static int checkSubViewType(Context context,int curIndex) {
        // An empty key means residue 0 (volume). That view has no preference, so it can never be
        // switched off, and it is where the search stops.
        String kayValue = getSumViewChartType(curIndex);
        if (!TextUtils.isEmpty(kayValue)) {
            // A missing preference defaults to true, so an indicator counts as enabled until it is
            // explicitly switched off.
            boolean isOpen = PreferencesUtil.getBoolean(context, kayValue, true);
            if (isOpen) {
                return curIndex;
            } else {
                // A disabled indicator moves the search on to the next index. The increment
                // happens before the wrap test below, so disabling residue 12 at index 12 gives
                // 13.
                curIndex++;
            }

        }
        // Stops at any multiple of 13 and returns it unreduced. For example, with BOLL (3)
        // disabled and WR (4) enabled, 3 becomes 4 and the recursive call returns 4. If 3 through
        // 12 are all disabled, the search climbs to 13 and returns 13, which callers reduce modulo
        // 13 to the volume view. An index of 0 returns 0 at once, because its key is empty.
        if (curIndex % SUB_VIEW_TYPE_AMOUNT == 0) {
            return curIndex;
        } else {
            // Recursion depth is at most 12, since every call either returns or adds 1 until the
            // next multiple of 13.
            return checkSubViewType(context,curIndex);
        }
    }

    /**
     * 获取切换的图形对应
     *
     * @param curIndex
     * @return
     */
    public static String getSumViewChartType(int curIndex) {
        // Stays empty for residue 0, and for negative indices whose remainder matches no case.
        // checkSubViewType treats the empty string as "no switchable preference".
        String kayValue = "";
        // Only the remainder modulo 13 matters, so 14 and 1 both give the KDJ key. The strings
        // returned are the SharedPreferences keys that checkSubViewType reads with
        // PreferencesUtil.getBoolean.
        switch (curIndex % SUB_VIEW_TYPE_AMOUNT) {
            case 1:
                kayValue = "kdj_option_setting";
                break;
            case 2:
                kayValue = "macd_option_setting";
                break;
            case 3:
                kayValue = "boll_option_setting";
                break;
            case 4:
                kayValue = "wr_option_setting";
                break;
            case 5:
                kayValue = "obv_option_setting";
                break;
            case 6:
                kayValue = "rsi_option_setting";
                break;
            case 7:
                kayValue = "bias_option_setting";
                break;
            case 8:
                kayValue = "psy_option_setting";
                break;
            case 9:
                kayValue = "roc_option_setting";
                break;
            case 10:
                kayValue = "cr_option_setting";
                break;
            case 11:
                kayValue = "vr_option_setting";
                break;
            case 12:
                kayValue = "cci_option_setting";
                break;
        }
        return kayValue;
    }

    /**
     * 隐藏回调成功后刷新视图
     *
     * @param mSimpleChartView
     */
    public static void setSimpleViewHideCallSuccess(SimpleChartView mSimpleChartView) {
        // Accepts a null view and then does nothing.
        if (mSimpleChartView != null) {
            mSimpleChartView.invalidateAllView(false);
        }
    }

    /**
     * 发送消息告诉H5添加成本价线
     *
     * @param mSimpleChartView
     */
    public static void sendMsgToH5GetCC(Context context,final SimpleChartView mSimpleChartView, String mMarket, final String mCode,
                                        final String mType) {
        // Stock types rejected by StockTypeUtils.isNotSupportCcAndMmd send no request, so their
        // chart keeps whatever cost price it already has.
        if (!StockTypeUtils.isNotSupportCcAndMmd(mType)) {
            JSONObject jsonObject = new JSONObject();
            // A failure to put a value only prints a stack trace; the message is still sent with
            // whatever fields were added.
            try {
                jsonObject.put("isForceLogin","0");
                jsonObject.put("stockType", mType);
                jsonObject.put("stock_code", mCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The request goes out as module message number 120 with action 4, from hqDispatcher
            // to tradeDispatcher. The JSON built above is sent as a string parameter.
            ModuleMessage moduleMessage = new ModuleMessage();
            moduleMessage.setAction(4);
            moduleMessage.setMsgNo("120");
            moduleMessage.setToModule("tradeDispatcher");
            moduleMessage.setFromModule("hqDispatcher");
            moduleMessage.setParam(jsonObject.toString());
            // The reply is read as an object whose results array holds entries; only the first
            // entry is used.
            moduleMessage.setModuleCallback(s -> {
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONArray results = new JSONObject(s).optJSONArray("results");
                        if (results != null && results.length() > 0) {
                            JSONObject object = (JSONObject) results.get(0);
                            String price = object.optString("cost_price");
                            String code = object.optString("stock_code");
                            String market = object.optString("market");
                            // The price is applied only when it is non-empty and both its
                            // stock_code and market equal the values this call asked for. A late
                            // reply for a previously viewed stock is therefore dropped.
                            if(!TextUtils.isEmpty(price) && mCode.equals(code) && mMarket.equals(market)) {
                                // The text is first formatted by NumberUtils.format at the
                                // precision tied to the stock type (via type2int), then parsed to
                                // a float. The chart therefore gets the price already rounded the
                                // way it would be displayed.
                                mSimpleChartView.setPositionPrice(Float.parseFloat(NumberUtils.format(price, StockTypeUtils.type2int(mType))));
                                mSimpleChartView.invalidateAllView();
                            }
                        }
                    }catch (Exception e){

                    }
                }
            });
            // Sending is posted to the framework handler rather than done inline, so this method
            // returns before the module message is dispatched.
            JalvirexInitializer.getInstance().getHandler().post(() -> ModuleManager.getInstance().sendModuleMessage(moduleMessage));
        }
    }

    /**
     * 通知 h5,获取买卖点,并使用内部方法回调 {@link BuySellPointBean}
     *
     * @param stockCode 股票代码
     * @param stockType 股票类型
     * @param beginDate 开始日期
     * @param endDate   结束日期
     */
    public static void sendMsgToH5GetBSPoint(final SimpleChartView chartView, final String stockCode, String stockType, String beginDate, String endDate) {
        // A null view, an empty code or an unsupported stock type each return with no message
        // sent.
        if (chartView == null) {
            return;
        }
        if (TextUtils.isEmpty(stockCode)) {
            return;
        }
        if (StockTypeUtils.isNotSupportCcAndMmd(stockType)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("stock_code", stockCode);
            jsonObject.put("stock_type", stockType);
            jsonObject.put("begin_date", beginDate);
            jsonObject.put("end_date", endDate);

            ModuleMessage moduleMessage = new ModuleMessage();

            moduleMessage.setAction(4);
            // Module message number 118, with the same action and routing as the cost-price
            // request. The begin and end dates are passed through unchecked.
            moduleMessage.setMsgNo("118");
            moduleMessage.setToModule("tradeDispatcher");
            moduleMessage.setFromModule("hqDispatcher");
            moduleMessage.setParam(jsonObject.toString());
            // Unlike the cost-price callback, all reply handling here is posted to the framework
            // handler before it touches the chart.
            moduleMessage.setModuleCallback(s -> JalvirexInitializer.getInstance().getHandler().post(() -> {
                // This reply is a top-level JSON array. An empty string or the literal "[]" is
                // ignored, so an empty result never clears existing points.
                if (!TextUtils.isEmpty(s) && !"[]".equals(s)) {
                    try {
                        ArrayList<BuySellPointBean> buySellList = new ArrayList<>();
                        String code = "";
                        JSONArray resultArray = new JSONArray(s);
                        // Each element becomes one BuySellPointBean. An element without
                        // business_date keeps whatever deal date the bean has by default, but it
                        // is still added to the list.
                        for (int i = 0; i < resultArray.length(); i++) {
                            JSONObject beanJson = resultArray.optJSONObject(i);
                            BuySellPointBean p = new BuySellPointBean();
                            String businessDate = beanJson.optString("business_date");
                            if (!TextUtils.isEmpty(businessDate)) {
                                // Hyphens are removed, so a date written as yyyy-MM-dd becomes
                                // yyyyMMdd.
                                p.setDealDate(businessDate.replace("-", ""));
                            }
                            p.setBuySellFlag(beanJson.optString("buySellFlag"));
                            // Overwritten on each pass, so only the last element's stock_code is
                            // compared with the requested code below.
                            code = beanJson.optString("stock_code");
                            buySellList.add(p);
                        }
                        if (stockCode.equals(code)) {
                            // The list is set only when it is non-empty and the code matches.
                            // Otherwise the chart keeps its previous buy/sell points.
                            if (buySellList.size() > 0) {
                                chartView.setBuySellPointList(buySellList);
                            }

                        }
                    } catch (Exception e) {
                    }
                }
            }));
            JalvirexInitializer.getInstance().getHandler().post(() -> ModuleManager.getInstance().sendModuleMessage(moduleMessage));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 压力线
     *
     */
    public static void setBSPressureLinePrice(SimpleChartView view, float heightPrice, float lowPrice, int heightScroe, int lowScroe) {
        // Hands the two prices and two integer scores straight to the view. A null view is
        // ignored.
        if (view != null) {
            view.setPressureLine(heightPrice, lowPrice, heightScroe, lowScroe);
        }
    }

    /**
     * 设置 SNKT 的接收到的买卖点(K 线)
     */
    public static void setBSSNKT(SimpleChartView view, KLineBean kLineBean,BSSnktYdqkBean bsBean) {
        // A null view or a null bean returns without touching the chart. A null kLineBean is still
        // passed on to the view.
        if (view == null || bsBean == null) {
            return;
        }
        String from = bsBean.getBegin_date();
        String to = bsBean.getEnd_date();
        // There is no time-sharing bean or quotation time in this path, so null and "" are passed.
        // This is the only difference from setBSYDQK, which feeds the same view method.
        view.setBSSnktYdqk(null, kLineBean, "", from, to, bsBean.getTriggers());
    }

    /**
     * 设置 YDQK 的接收到的买卖点
     * @param timeSharingBean  分时线实例
     * @param view SimpleChartView Simple 的图形
     * @param bsBean YDQK 买卖点 bean
     * @param dbQuotationTime 行情时间(实时行情)
     */
    public static void setBSYDQK(TimeSharingBean timeSharingBean, KLineBean kLineBean, SimpleChartView view, BSSnktYdqkBean bsBean, String dbQuotationTime) {
        // Same guards as setBSSNKT. Here the time-sharing bean and the real-time quotation time
        // are passed through as well.
        if (view == null || bsBean == null) {
            return;
        }
        String from = bsBean.getBegin_date();
        String to = bsBean.getEnd_date();
        view.setBSSnktYdqk(timeSharingBean, kLineBean, dbQuotationTime, from, to, bsBean.getTriggers());
    }

    /**
     * 设置kline
     */
    public static void kLineTrans(SimpleChartView chartView, KLineBean kLineBean, int typeInt) {
        // Both the view and the K-line data are required; if either is null, the current sub-chart
        // stays as it is.
        if (chartView == null || kLineBean == null) {
            return;
        }
        // Every branch calls hideView before showing its chart, so switching types replaces the
        // previous sub-chart instead of drawing on top of it. Each indicator is recomputed from
        // the whole KLineBean by KLinesUtils on every call.
        switch (typeInt % SUB_VIEW_TYPE_AMOUNT) {
            case 0:
                chartView.hideView();
                chartView.showVolumeChart(kLineBean);
                break;
            case 1:
                chartView.hideView();
                chartView.showKDJChart(KLinesUtils.calcKDJ(kLineBean));
                break;
            case 2:
                chartView.hideView();
                chartView.showMACDChart(KLinesUtils.calcMACD(kLineBean));
                break;
            case 3:
                chartView.hideView();
                chartView.showBOLLChart(KLinesUtils.calcBOLL(kLineBean, 0, 0));
                break;
            case 4:
                chartView.hideView();
                chartView.showWRChart(KLinesUtils.calcWR(kLineBean));
                break;
            case 5:
                chartView.hideView();
                chartView.showOBVChart(KLinesUtils.calcOBV(kLineBean));
                break;
            case 6:
                chartView.hideView();
                chartView.showRSIChart(KLinesUtils.calcRSI(kLineBean));
                break;
            case 7:
                chartView.hideView();
                chartView.showBIASChart(KLinesUtils.calcBIAS(kLineBean));
                break;
            case 8:
                chartView.hideView();
                chartView.showPSYChart(KLinesUtils.calcPSY(kLineBean));
                break;
            case 9:
                chartView.hideView();
                chartView.showROCChart(KLinesUtils.calcROC(kLineBean));
                break;
            case 10:
                chartView.hideView();
                chartView.showCRChart(KLinesUtils.calcCR(kLineBean));
                break;
            case 11:
                chartView.hideView();
                chartView.showVRChart(KLinesUtils.calcVR(kLineBean));
                break;
            case 12:
                chartView.hideView();
                chartView.showCCIChart(KLinesUtils.calcCCI(kLineBean));
                break;
            // Reached only for negative typeInt, whose Java remainder is negative (for example -1
            // % 13 == -1). Such values fall back to the volume chart.
            default:
                chartView.hideView();
                chartView.showVolumeChart(kLineBean);
                break;

        }

    }

    /**
     * 设置单独指标 信息
     *
     * @param mSimpleChartView
     * @param stockDetailChartBean
     * @param index
     * @param isHide
     */
    public static void candleLineShowIndexMA(SimpleChartView mSimpleChartView, StockDetailChartBean stockDetailChartBean, int index, boolean isHide, int typeInt) {
    }

    /**
     * 指定 kLine ma 数据显示
     *
     * @param mSimpleChartView
     * @param stockDetailChartBean
     * @param index
     * @param isHide               是否隐藏 数据
     */
    public static void candleLineShowIndexKlineDF(int sumViewChartType, SimpleChartView mSimpleChartView, StockDetailChartBean stockDetailChartBean, int index, boolean isHide) {
        // Builds the legend for one bar position. texts and colors are parallel lists, and every
        // branch adds one colour for each text so that index i of both lists describes the same
        // label.
        if (mSimpleChartView == null ||
                stockDetailChartBean == null) {
            return;
        }
        // Only KLineBean and TimeSharingBean produce output. Any other bean type leaves the view's
        // legend untouched.
        if (stockDetailChartBean instanceof KLineBean) {
            KLineBean kLineBean = (KLineBean) stockDetailChartBean;
            List<String> texts = new ArrayList<>();
            List<Integer> colors = new ArrayList<>();

            // Unlike kLineTrans, this switch does not reduce the type modulo 13. Callers must pass
            // 0..12 here; any other value sets empty legend lists.
            switch (sumViewChartType) {
                case 0:
                    // When isHide is true, only the plain "VOL" label is shown, with no
                    // moving-average values.
                    if (!isHide) {
                        // Each of the five volume averages (5, 10, 20, 60, 80) is shown only if
                        // the view's matching toggle is on and index lies inside that array. Each
                        // array is bounds-checked on its own, because their lengths can differ.
                        if (mSimpleChartView.isABooleanFirst()) {
                            if (kLineBean.getVolumeMa5DataList().length > index && (index >= 0)) {
                                float vol = kLineBean.getVolumeMa5DataList()[index];

                                // Float.MIN_VALUE marks a bar with no computed average. Volume
                                // averages then show "0.00" rather than the "--" the indicator
                                // cases use.
                                if (vol == Float.MIN_VALUE) {
                                    texts.add(mSimpleChartView.getMaFirst() + ":0.00");
                                } else {
                                    texts.add(mSimpleChartView.getMaFirst() + ":" + NumberUtils.formatToChineseCount(vol));
                                }

                                colors.add(Color.parseColor("#fe4365"));
                            }
                        }
                        if (mSimpleChartView.isABooleanSecond()) {
                            if (kLineBean.getVolumeMa10DataList().length > index && (index >= 0)) {
                                float vol = kLineBean.getVolumeMa10DataList()[index];

                                if (vol == Float.MIN_VALUE) {
                                    texts.add(mSimpleChartView.getMaSecond() + ":0.00");
                                } else {
                                    texts.add(mSimpleChartView.getMaSecond() + ":" + NumberUtils.formatToChineseCount(vol));
                                }
                                colors.add(Color.parseColor("#FFC730"));
                            }
                        }
                        if (mSimpleChartView.isABooleanThird()) {
                            if (kLineBean.getVolumeMa20DataList().length > index && (index >= 0)) {
                                float vol = kLineBean.getVolumeMa20DataList()[index];

                                if (vol == Float.MIN_VALUE) {
                                    texts.add(mSimpleChartView.getMaThird() + ":0.00");
                                } else {
                                    texts.add(mSimpleChartView.getMaThird() + ":" + NumberUtils.formatToChineseCount(vol));
                                }
                                colors.add(Color.parseColor("#00CCFA"));
                            }
                        }
                        if (mSimpleChartView.isABooleanFour()) {
                            if (kLineBean.getVolumeMa60DataList().length > index && (index >= 0)) {
                                float vol = kLineBean.getVolumeMa60DataList()[index];

                                if (vol == Float.MIN_VALUE) {
                                    texts.add(mSimpleChartView.getMaFourth() + ":0.00");
                                } else {
                                    texts.add(mSimpleChartView.getMaFourth() + ":" + NumberUtils.formatToChineseCount(vol));
                                }
                                colors.add(Color.parseColor("#DF79F7"));
                            }
                        }
                        if (mSimpleChartView.isABooleanFif()) {
                            if (kLineBean.getVolumeMa80DataList().length > index && (index >= 0)) {
                                float vol = kLineBean.getVolumeMa80DataList()[index];

                                if (vol == Float.MIN_VALUE) {
                                    texts.add(mSimpleChartView.getMaFifth() + ":0.00");
                                } else {
                                    texts.add(mSimpleChartView.getMaFifth() + ":" + NumberUtils.formatToChineseCount(vol));
                                }
                                colors.add(Color.parseColor("#8D8D8D"));
                            }
                        }
                        // The "MA" header and its grey colour are inserted at position 0 of both
                        // lists only if some average was added. For example, with only the first
                        // and third toggles on, the result is ["MA", first, third], with three
                        // matching colours.
                        if (texts.size() > 0) {
                            texts.add(0, "MA");
                            colors.add(0, Color.parseColor("#999999"));
                        }
                    } else {
                        texts.add("VOL");
                        colors.add(Color.parseColor("#666666"));
                    }


                    break;
                // Each indicator case adds a fixed header in the skin's secondary text colour
                // first, then one "NAME:value" entry for each series whose array covers index.
                // Values are formatted to two decimals.
                case 1:

                    texts.add("KDJ(9,3,3)");
                    colors.add(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
                    if (kLineBean.getK().length > index && (index >= 0)) {
                        double k = kLineBean.getK()[index];
                        // The values are doubles compared with the float sentinel, which is
                        // widened to double for the comparison. A value stored from
                        // Float.MIN_VALUE prints as "--".
                        texts.add("K:" + (k == Float.MIN_VALUE ? "--" : NumberUtils.format(k, 2, false)));
                        colors.add(Color.parseColor("#DCC244"));
                    }
                    if (kLineBean.getD().length > index && (index >= 0)) {
                        double d = kLineBean.getD()[index];
                        texts.add("D:" + (d == Float.MIN_VALUE ? "--" : NumberUtils.format(d, 2, false)));
                        colors.add(Color.parseColor("#5AC3FB"));
                    }
                    if (kLineBean.getJ().length > index && (index >= 0)) {
                        double j = kLineBean.getJ()[index];
                        texts.add("J:" + (j == Float.MIN_VALUE ? "--" : NumberUtils.format(j, 2, false)));
                        colors.add(Color.parseColor("#D939FA"));
                    }
                    break;

                case 2:

                    texts.add("MACD(12,26,9)");
                    colors.add(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
                    if (kLineBean.getDIF().length > index && (index >= 0)) {
                        double dif = kLineBean.getDIF()[index];
                        // The DIF, EMA and MACD arrays are labelled DIFF, DEA and MACD in the
                        // legend.
                        texts.add("DIFF:" + (dif == Float.MIN_VALUE ? "--" : NumberUtils.format(dif, 2, false)));
                        colors.add(Color.parseColor("#DCC244"));
                    }
                    if (kLineBean.getEMA().length > index && (index >= 0)) {
                        double dea = kLineBean.getEMA()[index];
                        texts.add("DEA:" + (dea == Float.MIN_VALUE ? "--" : NumberUtils.format(dea, 2, false)));
                        colors.add(Color.parseColor("#5AC3FB"));
                    }
                    if (kLineBean.getMACD().length > index && (index >= 0)) {
                        double macd = kLineBean.getMACD()[index];
                        texts.add("MACD:" + (macd == Float.MIN_VALUE ? "--" : NumberUtils.format(macd, 2, false)));
                        colors.add(Color.parseColor("#bb42d7"));
                    }

                    break;
                case 3:

                    texts.add("BOLL(20)");
                    colors.add(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));

                    if (kLineBean.getUp().length > index && (index >= 0)) {
                        double up = kLineBean.getUp()[index];
                        texts.add("UPPER:" + (up == Float.MIN_VALUE ? "--" : NumberUtils.format(up, 2, false)));
                        colors.add(Color.parseColor("#2bdc00"));
                    }
                    if (kLineBean.getMiddle().length > index && (index >= 0)) {
                        double md = kLineBean.getMiddle()[index];
                        texts.add("MID:" + (md == Float.MIN_VALUE ? "--" : NumberUtils.format(md, 2, false)));
                        colors.add(Color.parseColor("#d939fa"));
                    }
                    if (kLineBean.getDown().length > index && (index >= 0)) {
                        double down = kLineBean.getDown()[index];
                        texts.add("LOWER:" + (down == Float.MIN_VALUE ? "--" : NumberUtils.format(down, 2, false)));
                        colors.add(Color.parseColor("#dcc244"));
                    }


                    break;

                case 4:

                    texts.add("WR(10)");
                    colors.add(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));

                    if (kLineBean.getWr().length > index && (index >= 0)) {
                        double wr = kLineBean.getWr()[index];
                        texts.add("WR:" + (wr == Float.MIN_VALUE ? "--" : NumberUtils.format(wr, 2, false)));
                        colors.add(Color.parseColor("#DCC244"));
                    }

                    break;
                case 5:

                    texts.add("OBV(30)");
                    colors.add(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));

                    if (kLineBean.getObv().length > index && (index >= 0)) {
                        double obv = kLineBean.getObv()[index];
                        texts.add("OBV:" + (obv == Float.MIN_VALUE ? "--" : NumberUtils.format(obv, 2, false)));
                        colors.add(Color.parseColor("#DCC244"));
                    }

                    break;

                case 6:

                    texts.add("RSI(6,12,24)");
                    colors.add(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));

                    if (kLineBean.getRsi6().length > index && (index >= 0)) {
                        double ris6 = kLineBean.getRsi6()[index];
                        texts.add("RSI6:" + (ris6 == Float.MIN_VALUE ? "--" : NumberUtils.format(ris6, 2, false)));
                        colors.add(Color.parseColor("#DCC244"));
                    }
                    if (kLineBean.getRsi12().length > index && (index >= 0)) {
                        double ris12 = kLineBean.getRsi12()[index];
                        texts.add("RSI12:" + (ris12 == Float.MIN_VALUE ? "--" : NumberUtils.format(ris12, 2, false)));
                        colors.add(Color.parseColor("#5AC3FB"));
                    }
                    if (kLineBean.getRsi24().length > index && (index >= 0)) {
                        double ris24 = kLineBean.getRsi24()[index];
                        texts.add("RSI24:" + (ris24 == Float.MIN_VALUE ? "--" : NumberUtils.format(ris24, 2, false)));
                        colors.add(Color.parseColor("#bb42d7"));
                    }
                    break;
                case 7:

                    texts.add("BIAS(6,12,24)");
                    colors.add(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));

                    if (kLineBean.getBias6().length > index && (index >= 0)) {
                        double bias6 = kLineBean.getBias6()[index];
                        texts.add("BIAS1:" + (bias6 == Float.MIN_VALUE ? "--" : NumberUtils.format(bias6, 2, false)));
                        colors.add(Color.parseColor("#DCC244"));
                    }
                    if (kLineBean.getBias12().length > index && (index >= 0)) {
                        double bias12 = kLineBean.getBias12()[index];
                        texts.add("BIAS2:" + (bias12 == Float.MIN_VALUE ? "--" : NumberUtils.format(bias12, 2, false)));
                        colors.add(Color.parseColor("#5AC3FB"));
                    }
                    if (kLineBean.getBias24().length > index && (index >= 0)) {
                        double bias24 = kLineBean.getBias24()[index];
                        texts.add("BIAS3:" + (bias24 == Float.MIN_VALUE ? "--" : NumberUtils.format(bias24, 2, false)));
                        colors.add(Color.parseColor("#bb42d7"));
                    }

                    break;
                case 8:

                    texts.add("PSY(12)");
                    colors.add(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));

                    if (kLineBean.getPsy().length > index && (index >= 0)) {
                        double psy = kLineBean.getPsy()[index];
                        texts.add("PSY:" + (psy == Float.MIN_VALUE ? "--" : NumberUtils.format(psy, 2, false)));
                        colors.add(Color.parseColor("#DCC244"));
                    }

                    break;
                case 9:

                    texts.add("ROC(12)");
                    colors.add(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
                    if (kLineBean.getRoc().length > index && (index >= 0)) {
                        double roc = kLineBean.getRoc()[index];
                        texts.add("ROC:" + (roc == Float.MIN_VALUE ? "--" : NumberUtils.format(roc, 2, false)));
                        colors.add(Color.parseColor("#DCC244"));
                    }

                    break;
                case 10:

                    texts.add("CR(26)");
                    colors.add(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
                    // Only the CR array is also null-checked before its length is read.
                    if (kLineBean.getCr() != null && kLineBean.getCr().length > index && (index >= 0)) {
                        double cr = kLineBean.getCr()[index];
                        texts.add("CR:" + (cr == Float.MIN_VALUE ? "--" : NumberUtils.format(cr, 2, false)));
                        colors.add(Color.parseColor("#DCC244"));
                    }

                    break;
                case 11:

                    texts.add("VR(24)");
                    colors.add(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
                    if (kLineBean.getVr().length > index && (index >= 0)) {
                        double vr = kLineBean.getVr()[index];
                        texts.add("VR:" + (vr == Float.MIN_VALUE ? "--" : NumberUtils.format(vr, 2, false)));
                        colors.add(Color.parseColor("#DCC244"));
                    }

                    break;
                case 12:

                    texts.add("CCI(14)");
                    colors.add(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
                    if (kLineBean.getCci().length > index && (index >= 0)) {
                        double cci = kLineBean.getCci()[index];
                        texts.add("CCI:" + (cci == Float.MIN_VALUE ? "--" : NumberUtils.format(cci, 2, false)));
                        colors.add(Color.parseColor("#DCC244"));
                    }
                    break;

            }

            // The legend is replaced even when only the header was added, for example when index
            // is -1 or past the end of every array.
            mSimpleChartView.setSubSomethingInfo(texts, colors);
        } else if (stockDetailChartBean instanceof TimeSharingBean) {

            List<String> texts = new ArrayList<>();
            List<Integer> colors = new ArrayList<>();

            // For time-sharing data, only type 0 adds an entry: an empty label with the grey
            // volume colour. Every other type sets empty lists.
            switch (sumViewChartType) {
                case 0:
                    texts.add("");
                    colors.add(Color.parseColor("#666666"));
                    break;

            }
            mSimpleChartView.setSubSomethingInfo(texts, colors);
        }
    }

    /**
     * 设置 默认值.
     *
     * @param sumViewChartType
     * @param simpleChartView
     * @param isSubView        是否按照下方图形指标,true 是下方,false 是上方
     */
    public static void setSubViewDefInfoData(int sumViewChartType, SimpleChartView simpleChartView, boolean isSubView) {
        // Sets the header-only legend, with no values, that goes with a sub-chart type. The header
        // strings match those that candleLineShowIndexKlineDF puts first.
        if (simpleChartView == null) {
            return;
        }
        List<String> texts = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();

        if (isSubView) {
            // The sub-view path reduces the type modulo 13, so the index returned by
            // checkSubViewType (13, for example) maps to a header here.
            switch (sumViewChartType % SUB_VIEW_TYPE_AMOUNT) {
                case 0:
                    texts.add("VOL");
                    colors.add(Color.parseColor("#666666"));
                    break;
                case 1:
                    texts.add("KDJ(9,3,3)");
                    colors.add(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
                    break;

                case 2:
                    texts.add("MACD(12,26,9)");
                    colors.add(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
                    break;
                case 3:
                    texts.add("BOLL(20)");
                    colors.add(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
                    break;

                case 4:
                    texts.add("WR(10)");
                    colors.add(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
                    break;

                case 5:
                    texts.add("OBV(30)");
                    colors.add(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
                    break;

                case 6:
                    texts.add("RSI(6,12,24)");
                    colors.add(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
                    break;
                case 7:
                    texts.add("BIAS(6,12,24)");
                    colors.add(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
                    break;
                case 8:
                    texts.add("PSY(12)");
                    colors.add(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
                    break;
                case 9:
                    texts.add("ROC(12)");
                    colors.add(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
                    break;
                case 10:
                    texts.add("CR(26)");
                    colors.add(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
                    break;
                case 11:
                    texts.add("VR(24)");
                    colors.add(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
                    break;
                case 12:
                    texts.add("CCI(14)");
                    colors.add(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
                    break;
            }
            simpleChartView.setSubSomethingInfo(texts, colors);
        } else {
            // The main-view path does not reduce the type, and only 0 gives the "VOL" label. Other
            // values set empty lists.
            switch (sumViewChartType) {
                case 0:
                    texts.add("VOL");
                    colors.add(Color.parseColor("#666666"));
                    break;
            }
            simpleChartView.setSubSomethingInfo(texts, colors);
        }


    }

    /**
     * This method and the four after it forward to the shared ChartIndexUtil, so visibility set
     * here is what the two getNeedShow methods later return.
     */
    public static String getIndexENameByType(int type) {
        return indexUtil.getENameByType(type);
    }

    public static ArrayList<ChartIndexBean> getNeedShowChartIndexList() {
        return indexUtil.getNeedShowChartIndexList();
    }

    public static ArrayList<String> getNeedShowChartIndexStrings() {
        return indexUtil.getNeedShowChartIndexStrings();
    }

    /**
     * Visibility can be set by index type or, in the method below, by its SharedPreferences key
     * string. Both write through the same shared instance.
     */
    public static void setNeedShowByIndexType(int type, boolean isNeedShow) {
        indexUtil.setNeedShowByIndexType(type, isNeedShow);
    }

    public static void setNeedShowBySPKey(String key, boolean isNeedShow) {
        indexUtil.setNeedShowBySPKey(key, isNeedShow);
    }

}
