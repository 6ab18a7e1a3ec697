/*
 * Adds many text fields on top of BaseQuoteItem and extends its raw-value scheme to more prices
 * and volumes. Each price or volume setter records the raw integer and mirrors it into the field.
 * calculateColumnValue derives amplitude and P/B, formatColumnValue rescales every raw-backed
 * field and trims the book, and filterColumnValue blanks change output when nothing traded.
 * initQuoteItem has to come first, because formatting reads market and the level count it sets.
 */
package com.drateto.core;

import android.text.TextUtils;

import com.drateto.core.bean.BaseQuoteItem;
import com.drateto.core.permission.MarketPermission;
import com.drateto.core.util.FormatUtility;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 个股报价。AddValueParser/CatequoteParser 按字段写入后依次调用 initQuoteItem、calculateColumnValue、
 * formatColumnValue 与 filterColumnValue；价格与成交量的原值保存在 rawData，推送只改部分字段后整份重算。
 * 字段的含义见 AddValueParser.setQuoteField 的注释。
 */
public class QuoteItem extends BaseQuoteItem {
    /**
     * Every field from here to the lists holds text as received; only the fields that also have a
     * setXxxRawData setter below are rewritten by formatColumnValue.
     */
    public String CASFlag;
    public String DR;
    public String DRConversionBase;
    public String DRCurrentShare;
    public String DRDepositoryInstitutionCode;
    public String DRDepositoryInstitutionName;
    public String DRFlowEndDate;
    public String DRFlowStartDate;
    public String DRListingDate;
    public String DRPreviousClosingShare;
    public String DRSecuritiesConversionBase;
    public String DRStockCode;
    public String DRStockName;
    public String DRSubjectClosingReferencePrice;
    public String GDR;
    public String IOPV;
    public String VCMFlag;
    public String ac;
    public String addValueStr;
    public String afterHoursAmount;
    public String afterHoursTransactionNumber;
    public String afterHoursVolume;
    public String afterHoursWithdrawBuyCount;
    public String afterHoursWithdrawBuyVolume;
    public String afterHoursWithdrawSellCount;
    public String afterHoursWithdrawSellVolume;
    public String ah;
    public String amount;
    public String amplitudeRate;
    public String averageBuy;
    public String averageSell;
    public String averageValue;
    public String bu;
    public String buyPrice;
    public String buyVolume;
    public String buy_cancel_amount;
    public String buy_cancel_count;
    public String capitalization;
    public String cd;
    public String cdd;
    public String change2;
    public String circulatingShares;
    public String close;
    public String contractID;
    public String currDelta;
    public String currDiff;
    public String datetime;
    public String decimal;
    public String delDate;
    public String deliveryDay;
    public String downCount;
    public String earningsPerShare;
    public String earningsPerShareReportingPeriod;
    public String endDate;
    public String entrustDiff;
    public String exRighitDividend;
    public String exeDate;
    public String exePrice;
    public String expDate;
    public String flowValue;
    public String fundType;
    public String fx;
    public String hg;
    public String hh;
    public String highPrice;
    public String hkTExchangeFlag;
    public String hk_paramStatus;
    public String hk_volum_for_every_hand;
    public String hs;
    public String inVal;
    public String isLimit;
    public String issuedCapital;
    public String leverage;
    public String lowPrice;
    public String marginUnit;
    public String masukura;
    public String netAsset;
    public String nowVolume;
    public String objectID;
    public String openInterest;
    public String openPrice;
    public String optionType;
    public String orderRatio;
    public String pb;
    public String pe;
    public String pe2;
    public String pe2_unit;
    public String pinyin;
    public String posDiff;
    public String position_chg;
    public String preDelta;
    public String preIOPV;
    public String preInterest;
    public String preSettlement;
    public String premium;
    public String profit;
    public String qc;
    public String qf;
    public String receipts;
    public String remainDate;
    public String roe;
    public String roundLot;
    public String rp;
    public String rpd;
    public String sameCount;
    public String securityLevel;
    public String sellPrice;
    public String sellVolume;
    public String sell_cancel_amount;
    public String sell_cancel_count;
    public String setPrice;
    public String settlement;
    public String settlementGroupID;
    public String settlementID;
    public String sg;
    public String srcPreClosePrice;
    public String st;
    public String startDate;
    public String stateOfTransfer;
    public String status;
    public String stockClose;
    public String stockLast;
    public String stockSymble;
    public String stockType;
    public String stockUnit;
    public String su;
    public String subscribeLowerLimit;
    public String subscribeUpperLimit;
    public String suffrageDiff;
    public String sumBuy;
    public String sumSell;
    public String timeVal;
    public String totalValue;
    public String tradePhase;
    public String tradingDay;
    public String ts;
    public String turnoverRate;
    public String typeOfTransfer;
    public String underlyingLastPx;
    public String underlyingPreClose;
    public String underlyingSymbol;
    public String underlyingType;
    public String underlyingchg;
    public String upCount;
    public String upDownLimitType;
    public String updateMillisec;
    public String upf;
    public String version;
    public String volume;
    public String volumeRatio;
    public String volumeUnit;
    public String vote;
    public String zgConvertCodes;
    public String zh;
    public String add_option_avg_price;
    public String add_option_avg_pb;
    public String add_option_avg_close;
    public String buy_cancel_num;
    public String sell_cancel_num;
    public String presetPrice;
    public String afterHoursBuyVolume;
    public String afterHoursSellVolume;
    /** 最近成交明细，每行 [状态, 时间, 数量, 价格, 类型] */
    public String[][] tradeTick;
    public ArrayList<String> buySingleVolumes;
    public ArrayList<String> sellSingleVolumes;
    /** 买卖委托队列(推送) */
    public ArrayList<OrderQuantityItem> orderItems;
    public ArrayList<OrderQuantityItem> bidItems;

    /**
     * The raw high is also read by calculateColumnValue for the amplitude. Each price setter
     * stores the raw integer in rawData and mirrors it into the field, which therefore shows the
     * unscaled number until formatColumnValue runs.
     */
    public void setHighPriceRawData(String value) {
        putRaw("highPrice", value);
        highPrice = value;
    }

    /**
     * With the raw high and the base class's raw preClosePrice, this feeds the amplitude; if any
     * of the three is missing, amplitudeRate keeps its earlier text.
     */
    public void setLowPriceRawData(String value) {
        putRaw("lowPrice", value);
        lowPrice = value;
    }

    /**
     * Only formatColumnValue reads this raw value, to rescale it.
     */
    public void setOpenPriceRawData(String value) {
        putRaw("openPrice", value);
        openPrice = value;
    }

    public void setAverageValueRawData(String value) {
        putRaw("averageValue", value);
        averageValue = value;
    }

    /**
     * A single value, separate from the base class's buyPrices list, which has its own raw array.
     */
    public void setBuyPriceRawData(String value) {
        putRaw("buyPrice", value);
        buyPrice = value;
    }

    public void setSellPriceRawData(String value) {
        putRaw("sellPrice", value);
        sellPrice = value;
    }

    public void setPresetPriceRawData(String value) {
        putRaw("presetPrice", value);
        presetPrice = value;
    }

    public void setAdd_option_avg_priceRawData(String value) {
        putRaw("add_option_avg_price", value);
        add_option_avg_price = value;
    }

    public void setAdd_option_avg_closeRawData(String value) {
        putRaw("add_option_avg_close", value);
        add_option_avg_close = value;
    }

    /**
     * Volume setters follow the same pattern, but formatColumnValue rescales them by the market's
     * volume unit through formatVolumeRowData instead of by price decimals.
     */
    public void setVolumeRawData(String value) {
        putRaw("volume", value);
        volume = value;
    }

    public void setNowVolumeRawData(String value) {
        putRaw("nowVolume", value);
        nowVolume = value;
    }

    public void setBuyVolumeRawData(String value) {
        putRaw("buyVolume", value);
        buyVolume = value;
    }

    public void setSellVolumeRawData(String value) {
        putRaw("sellVolume", value);
        sellVolume = value;
    }

    /**
     * buy_cancel_num and sell_cancel_num take the volume path; buy_cancel_count and
     * buy_cancel_amount have no setter and are never rescaled.
     */
    public void setBuy_cancel_numRawData(String value) {
        putRaw("buy_cancel_num", value);
        buy_cancel_num = value;
    }

    public void setSell_cancel_numRawData(String value) {
        putRaw("sell_cancel_num", value);
        sell_cancel_num = value;
    }

    /**
     * All five after-hours volumes are rescaled this way; afterHoursAmount and
     * afterHoursTransactionNumber have no raw setter and stay as given.
     */
    public void setAfterHoursVolumeRawData(String value) {
        putRaw("afterHoursVolume", value);
        afterHoursVolume = value;
    }

    public void setAfterHoursWithdrawBuyVolumeRawData(String value) {
        putRaw("afterHoursWithdrawBuyVolume", value);
        afterHoursWithdrawBuyVolume = value;
    }

    public void setAfterHoursWithdrawSellVolumeRawData(String value) {
        putRaw("afterHoursWithdrawSellVolume", value);
        afterHoursWithdrawSellVolume = value;
    }

    public void setAfterHoursBuyVolumeRawData(String value) {
        putRaw("afterHoursBuyVolume", value);
        afterHoursBuyVolume = value;
    }

    public void setAfterHoursSellVolumeRawData(String value) {
        putRaw("afterHoursSellVolume", value);
        afterHoursSellVolume = value;
    }

    /** 每股净资产，十进制文本 */
    public void setNetAssetRawData(String value) {
        // Unlike the setters above, this puts nothing in rawData, so formatColumnValue leaves
        // netAsset as given. calculateColumnValue divides by it directly, so it must already be a
        // decimal and be set before that call.
        netAsset = value;
    }

    /** 委差，十进制文本 */
    public void setEntrustDiffRawData(String value) {
        // Kept only in the field, with no rawData entry and no rescaling.
        entrustDiff = value;
    }

    /** 平均市净率，十进制文本 */
    public void setAdd_option_avg_pbRawData(String value) {
        // Kept only in the field, with no rawData entry and no rescaling.
        add_option_avg_pb = value;
    }

    /**
     * 市场别为空时取代码后缀，例如 "600000.sh" 得 "sh"；港股按权限末位决定买卖盘档数(5、1 或 10)。
     */
    public QuoteItem initQuoteItem() {
        // Runs only when market is empty and id has a dot. lastIndexOf takes the last segment, so
        // "a.b.hk" gives "hk" and an id ending in a dot gives an empty market.
        if (TextUtils.isEmpty(market) && id != null && id.contains(".")) {
            market = id.substring(id.lastIndexOf('.') + 1);
        }
        // The market match ignores case. The permission's last character picks the book depth: "5"
        // gives five levels, "1" gives one, anything else gives ten. A null permission leaves the
        // earlier count, which is 10 by default. The count only takes effect in finishInit, so
        // this must run before formatColumnValue.
        if ("hk".equalsIgnoreCase(market) && !TextUtils.isEmpty(id)) {
            String permission = MarketPermission.getInstance().getPermission(id);
            if (permission != null) {
                setDigitDecimals(permission.endsWith("5") ? 5 : permission.endsWith("1") ? 1 : 10);
            }
        }
        return this;
    }

    /**
     * Same parse rule as the base class's private helper: blank or unparsable text gives null, and
     * the caller then skips the calculation.
     */
    private static BigDecimal number(String value) {
        try {
            return TextUtils.isEmpty(value) ? null : new BigDecimal(value.trim());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 由原值算振幅(%) = (最高 - 最低) / 昨收 × 100，以及市净率 = 最新价 / 每股净资产，均保留两位。
     */
    public void calculateColumnValue() {
        // The amplitude uses raw values, whose common scale cancels in the ratio. Example: raw
        // high 1080, low 1000 and preClose 1000 give 80 × 100 / 1000 = 8.00. With any value
        // missing or a zero preClose, amplitudeRate keeps its earlier text.
        BigDecimal high = number(raw("highPrice"));
        BigDecimal low = number(raw("lowPrice"));
        BigDecimal pre = number(raw("preClosePrice"));
        if (high != null && low != null && pre != null && pre.signum() != 0) {
            amplitudeRate = high.subtract(low).multiply(BigDecimal.valueOf(100)).divide(pre, 2, BigDecimal.ROUND_HALF_UP).toPlainString();
        }
        // netAsset is already a decimal, so the raw last price is first rescaled by formatPrice
        // and parsed back before dividing. Example: a formatted last of 12.50 and netAsset 5 give
        // pb 2.50. If the formatted text does not parse, pb keeps its earlier value.
        BigDecimal last = number(raw("lastPrice"));
        BigDecimal asset = number(netAsset);
        if (last != null && last.signum() != 0 && asset != null && asset.signum() != 0) {
            BigDecimal lastValue = number(FormatUtility.formatPrice(last.toPlainString(), market, subtype));
            if (lastValue != null) {
                pb = lastValue.divide(asset, 2, BigDecimal.ROUND_HALF_UP).toPlainString();
            }
        }
    }

    /**
     * 把原值转成显示值：价格按市场小数位，成交量按市场单位；再截取买卖盘档数。
     */
    public void formatColumnValue() {
        // fillPriceVolume runs first so the base price fields, book lists and upDownFlag are set.
        // Each call formats from rawData, not from the current text, so running it again after a
        // push does not scale values twice.
        fillPriceVolume();
        highPrice = price("highPrice", highPrice);
        lowPrice = price("lowPrice", lowPrice);
        openPrice = price("openPrice", openPrice);
        averageValue = price("averageValue", averageValue);
        buyPrice = price("buyPrice", buyPrice);
        sellPrice = price("sellPrice", sellPrice);
        presetPrice = price("presetPrice", presetPrice);
        add_option_avg_price = price("add_option_avg_price", add_option_avg_price);
        add_option_avg_close = price("add_option_avg_close", add_option_avg_close);
        // The volume group is rescaled by market unit; fields with no raw entry keep their current
        // text.
        volume = volume("volume", volume);
        nowVolume = volume("nowVolume", nowVolume);
        buyVolume = volume("buyVolume", buyVolume);
        sellVolume = volume("sellVolume", sellVolume);
        buy_cancel_num = volume("buy_cancel_num", buy_cancel_num);
        sell_cancel_num = volume("sell_cancel_num", sell_cancel_num);
        afterHoursVolume = volume("afterHoursVolume", afterHoursVolume);
        afterHoursWithdrawBuyVolume = volume("afterHoursWithdrawBuyVolume", afterHoursWithdrawBuyVolume);
        afterHoursWithdrawSellVolume = volume("afterHoursWithdrawSellVolume", afterHoursWithdrawSellVolume);
        afterHoursBuyVolume = volume("afterHoursBuyVolume", afterHoursBuyVolume);
        afterHoursSellVolume = volume("afterHoursSellVolume", afterHoursSellVolume);
        // finishInit runs last so it trims the book lists that fillPriceVolume just rebuilt.
        finishInit();
    }

    /**
     * 无成交时("!")不显示涨跌与涨跌幅。
     */
    public void filterColumnValue() {
        // calculateChange leaves change and changeRate untouched in its "!" branch, so without
        // this they would keep stale text from an earlier round. The flag exists only after
        // fillPriceVolume, so this belongs after formatColumnValue.
        if ("!".equals(upDownFlag)) {
            change = null;
            changeRate = null;
        }
    }
}
