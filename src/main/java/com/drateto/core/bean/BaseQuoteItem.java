/*
 * Setters store raw integers in rawData or the raw book arrays. fillPriceVolume formats them and
 * then runs calculateChange, which reads only rawData, so a recomputation after a partial push
 * still works on unscaled numbers. finishInit then trims the book lists to the chosen level count.
 * The two copy methods take over another item's raw and display state but share its arrays and
 * lists rather than cloning them.
 */
package com.drateto.core.bean;

import android.text.TextUtils;

import com.drateto.core.util.FormatUtility;
import com.drateto.core.util.SseSerializable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 报价的共同部分：代码、名称、市场别、产品别、最新价、昨收、涨跌停、涨跌与五档/十档买卖盘。
 * 解析器用 setXxxRawData 写入解码后的整数原值(未移小数点)，fillPriceVolume 再按市场的小数位
 * 转成显示用的价格与数量，并算出涨跌(带正负号)、涨跌幅(%，不带符号)与涨跌标志 upDownFlag：
 * "+" 涨、"-" 跌、"=" 平、"!" 无成交、"*" 涨停、"/" 跌停。原值保留，因此推送只改部分字段后可以整份重算。
 */
public class BaseQuoteItem implements SseSerializable {
    public String id;
    public String name;
    public String market;
    public String subtype;
    public String lastPrice;
    public String preClosePrice;
    public String limitUP;
    public String limitDown;
    public String change;
    public String changeRate;
    public String upDownFlag;
    public ArrayList<String> buyPrices;
    public ArrayList<String> buyVolumes;
    public ArrayList<String> sellPrices;
    public ArrayList<String> sellVolumes;
    public String extraA, extraB, extraC, extraD, extraE, extraF, extraG, extraH, extraI, extraJ, extraK;
    public ArrayList<String> extraL, extraM;
    public String extraN, extraO, extraP, extraQ;
    public ArrayList<String> extraR, extraS;
    public String extraT, extraU, extraV, extraW, extraX, extraY, extraZ;

    /** 字段名到解码后的原值 */
    protected final HashMap<String, String> rawData = new HashMap<String, String>();
    /**
     * Raw book arrays stay null until set; fillPriceVolume rebuilds a display list only when its
     * raw array is non-null.
     */
    private String[] buyPricesRawData;
    private String[] sellPricesRawData;
    private String[] buyVolumesRawData;
    private String[] sellVolumesRawData;
    /** 保留的买卖盘档数 */
    private int digitDecimals = 10;

    /**
     * A later call for the same key overwrites, so a push that resends one field replaces only
     * that raw value.
     */
    protected void putRaw(String key, String value) {
        rawData.put(key, value);
    }

    /**
     * Gives null for a field never set, which price and volume treat as "keep current text".
     */
    protected String raw(String key) {
        return rawData.get(key);
    }

    /**
     * 有原值时按市场小数位转成价格，否则返回 current。
     */
    protected String price(String key, String current) {
        // Formats from the raw value each time, so repeated calls give the same text instead of
        // rescaling twice. A field set directly, with no raw entry, keeps its text.
        String value = rawData.get(key);
        return value == null ? current : FormatUtility.formatPrice(value, market, subtype);
    }

    /**
     * 有原值时按市场单位换算成交量，否则返回 current。
     */
    protected String volume(String key, String current) {
        // Same rule as price, using the market's volume unit.
        String value = rawData.get(key);
        return value == null ? current : FormatUtility.formatVolumeRowData(value, market, subtype);
    }

    /**
     * Between this call and fillPriceVolume, lastPrice holds the unscaled raw text.
     */
    public void setLastPriceRawData(String value) {
        putRaw("lastPrice", value);
        lastPrice = value;
    }

    public void setPreClosePriceRawData(String value) {
        putRaw("preClosePrice", value);
        preClosePrice = value;
    }

    public void setLimitUPRawData(String value) {
        putRaw("limitUP", value);
        limitUP = value;
    }

    public void setLimitDownRawData(String value) {
        putRaw("limitDown", value);
        limitDown = value;
    }

    /**
     * The raw change is used only when preClose is missing or zero; in every other case
     * calculateChange overwrites change with its own result.
     */
    public void setChangeRawData(String value) {
        putRaw("change", value);
        change = value;
    }

    /**
     * Stored by reference; each element is formatted later in fillPriceVolume.
     */
    public void setBuyPricesRawData(String[] values) {
        buyPricesRawData = values;
    }

    public void setSellPricesRawData(String[] values) {
        sellPricesRawData = values;
    }

    public void setBuyVolumesRawData(String[] values) {
        buyVolumesRawData = values;
    }

    public void setSellVolumesRawData(String[] values) {
        sellVolumesRawData = values;
    }

    /**
     * 价格单位；只有交易报价(TradeQuoteItem)保存。
     */
    public void setPricePosition(String pricePosition) {
    }

    /**
     * 买卖数量单位("买|卖")；只有交易报价(TradeQuoteItem)保存。
     */
    public void setQuantityUnit(String quantityUnit) {
    }

    /**
     * The result keeps the input's order and length.
     */
    private ArrayList<String> formatList(String[] values, boolean isPrice) {
        ArrayList<String> list = new ArrayList<String>();
        for (String value : values) {
            list.add(isPrice ? FormatUtility.formatPrice(value, market, subtype)
                    : FormatUtility.formatVolumeRowData(value, market, subtype));
        }
        return list;
    }

    /**
     * 由原值得到显示用的价格、买卖盘，以及涨跌、涨跌幅与涨跌标志。
     */
    public void fillPriceVolume() {
        // The display prices are rescaled before calculateChange, but it reads rawData, so only
        // its final change text goes through formatPrice.
        lastPrice = price("lastPrice", lastPrice);
        preClosePrice = price("preClosePrice", preClosePrice);
        limitUP = price("limitUP", limitUP);
        limitDown = price("limitDown", limitDown);
        if (buyPricesRawData != null) {
            buyPrices = formatList(buyPricesRawData, true);
        }
        if (sellPricesRawData != null) {
            sellPrices = formatList(sellPricesRawData, true);
        }
        if (buyVolumesRawData != null) {
            buyVolumes = formatList(buyVolumesRawData, false);
        }
        if (sellVolumesRawData != null) {
            sellVolumes = formatList(sellVolumesRawData, false);
        }
        calculateChange();
    }

    /**
     * Blank or unparsable text gives null, so bad input skips a calculation instead of throwing.
     */
    private static BigDecimal number(String value) {
        try {
            return TextUtils.isEmpty(value) ? null : new BigDecimal(value.trim());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Example: raw last 1050 and preClose 1000 give diff 50, change "+" plus formatPrice("50"),
     * changeRate 50 × 100 / 1000 = 5.00 and flag "+". Because the raw scale cancels, the rate
     * needs no rescaling.
     */
    private void calculateChange() {
        BigDecimal last = number(raw("lastPrice"));
        BigDecimal pre = number(raw("preClosePrice"));
        // The last price is missing or zero. The flag becomes "!" only when a parsed zero last or
        // a raw preClose entry exists; with neither, the flag keeps its old value. change and
        // changeRate are not touched.
        if (last == null || last.signum() == 0) {
            if (last != null || raw("preClosePrice") != null) {
                upDownFlag = "!";
            }
            return;
        }
        // With no usable preClose no rate can be computed, so the flag is "=", change comes from
        // its own raw value if there is one, and changeRate keeps its earlier text.
        if (pre == null || pre.signum() == 0) {
            upDownFlag = "=";
            change = price("change", change);
            return;
        }
        int sign = last.compareTo(pre);
        BigDecimal diff = last.subtract(pre);
        if (sign == 0) {
            change = "0";
            changeRate = "0.00";
            upDownFlag = "=";
        } else {
            change = (sign > 0 ? "+" : "-") + FormatUtility.formatPrice(diff.abs().toPlainString(), market, subtype);
            // changeRate uses the absolute difference, so it is unsigned. Example: preClose 1000
            // and last 965 give 35 × 100 / 1000 = 3.50, with flag "-".
            changeRate = diff.abs().multiply(BigDecimal.valueOf(100)).divide(pre, 2, BigDecimal.ROUND_HALF_UP).toPlainString();
            upDownFlag = sign > 0 ? "+" : "-";
        }
        // Reached whenever last and preClose are both non-zero, including when they are equal. Raw
        // values are compared, zero limits are ignored, and limitUP is checked before limitDown.
        BigDecimal up = number(raw("limitUP"));
        BigDecimal down = number(raw("limitDown"));
        if (up != null && up.signum() != 0 && last.compareTo(up) == 0) {
            upDownFlag = "*";
        } else if (down != null && down.signum() != 0 && last.compareTo(down) == 0) {
            upDownFlag = "/";
        }
    }

    /**
     * 买卖盘保留的档数，例如港股按权限只显示 1、5 或 10 档。
     */
    public void setDigitDecimals(int digitDecimals) {
        this.digitDecimals = digitDecimals;
    }

    /**
     * A longer list is replaced by a new copy of its first digitDecimals entries, and a shorter
     * one is returned as the same object. With 5, a ten-level list becomes five; with 0 it becomes
     * empty; a negative count makes subList throw.
     */
    private ArrayList<String> trim(ArrayList<String> list) {
        if (list != null && list.size() > digitDecimals) {
            return new ArrayList<String>(list.subList(0, digitDecimals));
        }
        return list;
    }

    /**
     * 把买卖盘截到 setDigitDecimals 给出的档数。
     */
    public void finishInit() {
        buyPrices = trim(buyPrices);
        buyVolumes = trim(buyVolumes);
        sellPrices = trim(sellPrices);
        sellVolumes = trim(sellVolumes);
    }

    /**
     * rawData.putAll merges, so raw keys that exist only here survive. Every other field is
     * overwritten with item's reference, even when that is null.
     */
    private void copyFrom(BaseQuoteItem item) {
        rawData.putAll(item.rawData);
        buyPricesRawData = item.buyPricesRawData;
        sellPricesRawData = item.sellPricesRawData;
        buyVolumesRawData = item.buyVolumesRawData;
        sellVolumesRawData = item.sellVolumesRawData;
        lastPrice = item.lastPrice;
        preClosePrice = item.preClosePrice;
        limitUP = item.limitUP;
        limitDown = item.limitDown;
        change = item.change;
        changeRate = item.changeRate;
        upDownFlag = item.upDownFlag;
        buyPrices = item.buyPrices;
        buyVolumes = item.buyVolumes;
        sellPrices = item.sellPrices;
        sellVolumes = item.sellVolumes;
    }

    /**
     * 用一份 http 报价整份填入：代码、名称、市场别、产品别与各价量字段。
     */
    public void setTradeQuoteItem(BaseQuoteItem quoteItem) {
        // Unlike the push variant, this also overwrites the code, name, market and product fields.
        if (quoteItem == null) {
            return;
        }
        id = quoteItem.id;
        name = quoteItem.name;
        market = quoteItem.market;
        subtype = quoteItem.subtype;
        copyFrom(quoteItem);
    }

    /**
     * 用推送更新后的报价刷新价量字段，代码、名称、市场别与产品别保持不变。
     */
    public void setTCPTradeQuoteItem(BaseQuoteItem item) {
        // A null item leaves everything unchanged.
        if (item != null) {
            copyFrom(item);
        }
    }
}
