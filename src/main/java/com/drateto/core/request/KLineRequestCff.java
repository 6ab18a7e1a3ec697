/*
 * Loads K-line data for cff items and, for requests that reach the latest bar, folds the item's
 * live quote into the history. sendCff maps the K-line type to a /dayk or /mink path and a period,
 * builds the path and commands with HttpParameterUtil, and issues a v1 GET to the cff market. The
 * response callback parses rows with the same OhlcParser that supplied the select columns and
 * builds a bar from the QuoteItem. mergeIntoHistory then either replaces the last bar or appends
 * the new one, depending on the period. Dates are compared as yyyyMMdd numbers.
 */
package com.drateto.core.request;

import android.text.TextUtils;

import com.drateto.core.OHLCItem;
import com.drateto.core.QuoteItem;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.OhlcParser;
import com.drateto.core.permission.MarketPermission;
import com.drateto.core.response.IResponseCallback;
import com.drateto.core.response.OHLCResponse;
import com.drateto.core.util.FormatUtility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 从cff中拉下来的K数据做处理
 */
class KLineRequestCff extends Request {


    /**
     * Parses a yyyyMMdd number and returns its week of year under the China locale's calendar;
     * text that is not a date throws ParseException.
     */
    private int getWeekOfYear(long datetime) throws ParseException {
        String pattern = "yyyyMMdd";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date date = sdf.parse(Long.toString(datetime));
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTime(date);
        return calendar.get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * Callers pass the live bar as last and the stored bar as cur. The result therefore keeps the
     * stored bar's open and reference price and the live close, with high and low widened over
     * both.
     */
    private OHLCItem mergeBar(OHLCItem last, OHLCItem cur, boolean updateVolAmount) {

        last.openPrice = cur.openPrice;
        if (FormatUtility.formatStringToFloat(cur.highPrice) > FormatUtility.formatStringToFloat(last.highPrice)) {
            last.highPrice = cur.highPrice;
        }
        if (FormatUtility.formatStringToFloat(cur.lowPrice) < FormatUtility.formatStringToFloat(last.lowPrice)) {
            last.lowPrice = cur.lowPrice;
        }

        last.reference_price = cur.reference_price;

        if (updateVolAmount) {
            // Volumes are summed as floats and amounts as longs, then stored back as strings;
            // "100" plus "50" volume gives "150.0".
            last.tradeVolume = "" + (FormatUtility.formatStringToFloat(cur.tradeVolume)
                    + FormatUtility.formatStringToFloat(last.tradeVolume));

            last.transaction_price = "" + (FormatUtility.formatStringToLong(cur.transaction_price)
                    + FormatUtility.formatStringToLong(last.transaction_price));
        }

        return last;

    }




    private CopyOnWriteArrayList<OHLCItem> mergeIntoHistory(CopyOnWriteArrayList<OHLCItem> oldList,
                                              String formType, QuoteItem quoteItem, OHLCItem curItem) {
        // Without a quote id or datetime the history is returned unchanged.
        if (quoteItem == null || quoteItem.id == null || quoteItem.id.length() == 0 || quoteItem.datetime == null) {
            return oldList;
        }

        // 判断参数合法性
        if (oldList != null
                && curItem != null && curItem.datetime != null
                && !curItem.openPrice.equals("一")
                && !curItem.lowPrice.equals("一")
                && !curItem.highPrice.equals("一")
                && !curItem.closePrice.equals("一")) {
        } else {
            // A null list or bar, or any price equal to "一", also leaves the history unchanged.
            return oldList;
        }

        // history存在数据
        if (oldList.size() > 0) {
            // Only the newest stored bar is compared with the live bar.
            OHLCItem lastItem = oldList.get(oldList.size() - 1);
            long curTime = FormatUtility.formatStringToLong(curItem.datetime);
            long lastTime = FormatUtility.formatStringToLong(lastItem.datetime);

            // Type keys are compared literally, including the trailing space in "dayk ", which
            // must match the value callers pass and the switch in sendCff.
            if (formType.equals("dayk ")) {
                // 最后一笔日期与当前日期相同
                if (curTime == lastTime
                        && curItem.tradeVolume != null
                        && lastItem.tradeVolume != null
                        && !"一".equalsIgnoreCase(curItem.tradeVolume)
                        && "一".equalsIgnoreCase(lastItem.tradeVolume)
                        && FormatUtility.formatStringToFloat(curItem.tradeVolume) > FormatUtility.formatStringToFloat(lastItem.tradeVolume)) {
                    // A bar for the same day is replaced only when the stored volume is "一" and
                    // the live volume is not and parses larger. A later day appends; anything else
                    // changes nothing.
                    oldList.set(oldList.size() - 1, mergeBar(curItem, lastItem, false));
                } else if (curTime > lastTime) {
                    oldList.add(curItem);
                }
            } else if (formType.equals("weekk")) {
                // 周K数据处理
                if (curTime > lastTime) {
                    try {
                        // Dividing a yyyyMMdd value by 10000 leaves the year, so a later year
                        // always starts a new bar.
                        if (curTime / 10000 > lastTime / 10000) {
                            oldList.add(curItem);
                        } else if (curTime / 10000 == lastTime / 10000) {
                            // Within one year, equal week numbers merge and a later week appends.
                            // A parse failure is only logged and leaves the list as it is.
                            int curWeekOfYear = getWeekOfYear(curTime);
                            int lastWeekOfYear = getWeekOfYear(lastTime);

                            if (curWeekOfYear == lastWeekOfYear) {
                                // Week, month and year merges add volume and amount, because the
                                // live bar covers only part of the period.
                                oldList.set(oldList.size() - 1, mergeBar(curItem, lastItem, true));
                            } else if (curWeekOfYear > lastWeekOfYear) {
                                oldList.add(curItem);
                            }
                        }
                    } catch (ParseException e) {
                        L.printStackTrace(e);
                    }
                }
            } else if (formType.equals("monthk")) {
                if (curTime > lastTime) {
                    if (curTime / 10000 > lastTime / 10000) {
                        oldList.add(curItem);
                    } else if (curTime / 10000 == lastTime / 10000) {
                        // (value / 100) % 100 extracts the MM digits of a yyyyMMdd value.
                        long monthCurrent = (curTime / 100) % 100;
                        long monthLast = (lastTime / 100) % 100;

                        if (monthCurrent == monthLast) {
                            oldList.set(oldList.size() - 1, mergeBar(curItem, lastItem, true));
                        } else if (monthCurrent > monthLast) {
                            oldList.add(curItem);
                        }
                    }
                }
            } else if (formType.equals("yeark")) {
                if (curTime > lastTime) {
                    if (curTime / 10000 == lastTime / 10000) {
                        // Any later date in the same year folds into the current year bar.
                        oldList.set(oldList.size() - 1, mergeBar(curItem, lastItem, true));
                    } else if (curTime / 10000 > lastTime / 10000) {
                        oldList.add(curItem);
                    }
                }
            }
        } else {
            // With no history, the live bar becomes the only bar.
            oldList.add(curItem);
        }

        return oldList;
    }



    /**
     * An empty dateFrom requests the newest page, which also merges the live quote.
     */
    public void sendCff(QuoteItem item, String klineTpye, IResponseCallback callback) {
        sendCff(item, "", klineTpye, callback);
    }

    public void sendCff(final QuoteItem item, final String dateFrom, final String klineTpye, final IResponseCallback callback) {
        try {
            // item.id is read here, so the log call is wrapped and any exception is only logged.
            L.i("KLineRequestCff", "KLineRequestCff:sendCff: = "+ item.id + " " +klineTpye + " "+dateFrom);
        }catch (Exception e){
            L.printStackTrace(e);
        }


        final OhlcParser parser = new OhlcParser();

        IRequestInfoCallback cb = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData data) {
                // Rows are parsed with the item's market and subtype.
                OHLCResponse response = parser.parseOhlc(data.data, item.market, item.subtype);

                // Only newest-page requests (empty dateFrom) and forward requests (dateFrom ending
                // "#") merge the live quote; backward pages are delivered as parsed.
                if (TextUtils.isEmpty(dateFrom) || dateFrom.endsWith("#")) {
                    OHLCItem curItem = new OHLCItem();
                    try {

                        // The first eight characters of the quote time give the yyyyMMdd day key.
                        curItem.datetime = item.datetime.substring(0, 8);
                        curItem.openPrice = item.openPrice;
                        curItem.highPrice = item.highPrice;
                        curItem.lowPrice = item.lowPrice;
                        curItem.closePrice = item.lastPrice;
                        curItem.reference_price = item.preClosePrice;
                        // A null, empty, "--" or "-" volume becomes "0"; a null or empty amount
                        // becomes "0".
                        curItem.tradeVolume = (item.volume == null || item.volume.equals("") || item.volume.equals("--") || item.volume.equals("-")) ? "0" : item.volume;
                        curItem.transaction_price = (item.amount == null || item.amount.equals("")) ? "0" : item.amount;

                        // If any live price is "一", the last stored bar stands in, so it is
                        // compared against itself in the merge.
                        if ((curItem.openPrice.equals("一")
                                || curItem.lowPrice.equals("一")
                                || curItem.highPrice.equals("一")
                                || curItem.closePrice.equals("一"))
                                && response.historyItems != null
                                && response.historyItems.size() > 0) {
                            curItem = response.historyItems.get(response.historyItems.size() - 1);
                        }
                    } catch (Exception e) {
                        if (response.historyItems.size() > 0) {
                            curItem = response.historyItems.get(response.historyItems.size() - 1);
                        } else {
                            curItem = null;
                        }
                    }

                    response.historyItems = mergeIntoHistory(response.historyItems, klineTpye, item, curItem);
                }
                callback.callback(response);
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                deliverError(callback, errorInfo);
            }
        };

        String path = "";
        String period = "";
        // Day, week, month and year all use /dayk with the period name; m1 to m120 use /mink with
        // the period in minutes.
        switch (klineTpye) {
            case "dayk ":
                path = "/dayk";
                period = "day";
                break;
            case "weekk":
                path = "/dayk";
                period = "week";
                break;
            case "monthk":
                path = "/dayk";
                period = "month";
                break;
            case "yeark":
                path = "/dayk";
                period = "year";
                break;
            case "m1":
                path = "/mink";
                period = "1";
                break;
            case "m5":
                path = "/mink";
                period = "5";
                break;
            case "m15":
                path = "/mink";
                period = "15";
                break;
            case "m30":
                path = "/mink";
                period = "30";
                break;
            case "m60":
                path = "/mink";
                period = "60";
                break;
            case "m120":
                path = "/mink";
                period = "120";
                break;
            default:
                break;
        }

        // An unknown type ends with -4 and no request is sent.
        if (TextUtils.isEmpty(path)) {
            deliverError(callback, -4, "参数有误");
            return;
        }

        StringBuilder sb = new StringBuilder();
        // The select list comes from the parser, so the requested columns match the order the
        // parser reads; the trailing comma is dropped below.
        String[] param = parser.getColumnNames();
        for (String s : param) {
            sb.append(s).append(",");
        }
        String selectParam = sb.toString();
        selectParam = selectParam.substring(0, selectParam.length() - 1);


        HttpParameterUtil httpParameterUtil = new HttpParameterUtil();
        httpParameterUtil.setApi(path).setCode(item.id).setPeriod(period).setSelect(selectParam);

        String begin;
        String end;

        // Paging: an empty dateFrom sends begin "-301" and end "-1"; "X#" sends begin X and end
        // "300"; any other value sends begin "300" and end dateFrom.
        if (TextUtils.isEmpty(dateFrom)) {
            begin = "-" + 301;
            end = "-1";
        } else if (dateFrom.endsWith("#")) {
            begin = dateFrom.substring(0, dateFrom.length() - 1);
            end = "300";
        } else {
            begin = "300";
            end = dateFrom;
        }

        httpParameterUtil.setBegin(begin).setEnd(end);


        // The market host is looked up under the fixed key "cff".
        String market = MarketPermission.getInstance().getMarket("cff");
        get(market, httpParameterUtil.getApi(), httpParameterUtil.getCommand(), cb, "v1");
    }



}
