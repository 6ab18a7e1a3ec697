/*
 * Builds a tradable quote from the shared quote fields of its base type plus its own
 * price-position, quantity-unit and HK price-difference fields, and ships it across an Android
 * Parcel by position. Callers fill the fields, often through the base-class setters, and then call
 * initQuoteItem. initQuoteItem derives price and volume data and applies an HK-specific decimal
 * setting taken from the market permission code. On every path that returns, it runs finishInit
 * before returning. setQuantityUnit splits one packed value into separate buy and sell units.
 */
package com.drateto.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.drateto.core.bean.BaseQuoteItem;
import com.drateto.core.disklrucache.L;
import com.drateto.core.permission.MarketPermission;

public class TradeQuoteItem extends BaseQuoteItem implements Parcelable {


    public String pricePosition;
    /**
     * Set only by setQuantityUnit, from a single packed value.
     */
    public String quantityUnitBuy;
    public String quantityUnitSell;
    public String hkPriceDifferenceCategory;


    public TradeQuoteItem() {

    }

    /**
     * Reads in the same positional order that writeToParcel writes: own fields first, then the
     * base quote fields, the four price/volume lists, and then the extraA to extraZ block. Lists
     * are read with createStringArrayList to pair with writeStringList. Any change to one method's
     * sequence must be made identically in the other.
     */
    protected TradeQuoteItem(Parcel in) {
        pricePosition = in.readString();
        quantityUnitSell = in.readString();
        hkPriceDifferenceCategory = in.readString();
        id = in.readString();
        name = in.readString();
        market = in.readString();
        subtype = in.readString();
        lastPrice = in.readString();
        preClosePrice = in.readString();
        limitUP = in.readString();
        limitDown = in.readString();
        change = in.readString();
        buyPrices = in.createStringArrayList();
        buyVolumes = in.createStringArrayList();
        sellPrices = in.createStringArrayList();
        sellVolumes = in.createStringArrayList();

        extraA = in.readString();
        extraB = in.readString();
        extraC = in.readString();
        extraD = in.readString();
        extraE = in.readString();
        extraF = in.readString();
        extraG = in.readString();
        extraH = in.readString();
        extraI = in.readString();
        extraJ = in.readString();
        extraK = in.readString();
        extraL = in.createStringArrayList();
        extraM = in.createStringArrayList();
        extraN = in.readString();
        extraO = in.readString();
        extraP = in.readString();
        extraQ = in.readString();
        extraR = in.createStringArrayList();
        extraS = in.createStringArrayList();
        extraT = in.readString();
        extraU = in.readString();


        extraV = in.readString();
        extraW = in.readString();
        extraX = in.readString();
        extraY = in.readString();
        extraZ = in.readString();
    }

    public static final Creator<TradeQuoteItem> CREATOR = new Creator<TradeQuoteItem>() {
        @Override
        public TradeQuoteItem createFromParcel(Parcel in) {
            return new TradeQuoteItem(in);
        }

        @Override
        public TradeQuoteItem[] newArray(int size) {
            return new TradeQuoteItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the contract the Parcel constructor depends on. Writing a string where the
     * reader expects a list, or the reverse, corrupts every value after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pricePosition);
        dest.writeString(quantityUnitSell);
        dest.writeString(hkPriceDifferenceCategory);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(market);
        dest.writeString(subtype);
        dest.writeString(lastPrice);
        dest.writeString(preClosePrice);
        dest.writeString(limitUP);
        dest.writeString(limitDown);
        dest.writeString(change);
        dest.writeStringList(buyPrices);
        dest.writeStringList(buyVolumes);
        dest.writeStringList(sellPrices);
        dest.writeStringList(sellVolumes);

        dest.writeString(extraA);
        dest.writeString(extraB);
        dest.writeString(extraC);
        dest.writeString(extraD);
        dest.writeString(extraE);
        dest.writeString(extraF);
        dest.writeString(extraG);
        dest.writeString(extraH);
        dest.writeString(extraI);
        dest.writeString(extraJ);
        dest.writeString(extraK);
        dest.writeStringList(extraL);
        dest.writeStringList(extraM);

        dest.writeString(extraN);
        dest.writeString(extraO);
        dest.writeString(extraP);
        dest.writeString(extraQ);
        dest.writeStringList(extraR);
        dest.writeStringList(extraS);
        dest.writeString(extraT);
        dest.writeString(extraU);
        dest.writeString(extraV);
        dest.writeString(extraW);
        dest.writeString(extraX);
        dest.writeString(extraY);
        dest.writeString(extraZ);
    }

    @Override
    public void setTradeQuoteItem(BaseQuoteItem quoteItem) {
        super.setTradeQuoteItem(quoteItem);
    }

    @Override
    public void setTCPTradeQuoteItem(BaseQuoteItem item) {
        super.setTCPTradeQuoteItem(item);
    }

    @Override
    public void setPricePosition(String pricePosition) {
        this.pricePosition = pricePosition;
    }

    /**
     * Splits on a literal pipe, which is escaped because split takes a regex. For example,
     * "100|200" gives buy 100 and sell 200, and "100" gives 100 to both. "100|" also gives 100 to
     * both, because split drops trailing empty parts. Three or more parts, null or empty input
     * leave both fields unchanged.
     */
    @Override
    public void setQuantityUnit(String quantityUnit) {
        if (!TextUtils.isEmpty(quantityUnit)) {
            String[] quantityUnits = quantityUnit.split("\\|");
            if (quantityUnits.length == 2) {
                quantityUnitBuy = quantityUnits[0];
                quantityUnitSell = quantityUnits[1];
            } else if (quantityUnits.length == 1) {
                quantityUnitSell = quantityUnits[0];
                quantityUnitBuy = quantityUnits[0];
            }
        }
    }

    /**
     * Returns this so it can be chained. fillPriceVolume runs before the blank checks, so it
     * applies even to items with no market or id.
     */
    public TradeQuoteItem initQuoteItem() {
        try {
            fillPriceVolume();
            if (TextUtils.isEmpty(market) || TextUtils.isEmpty(id)) {
                finishInit();
                return this;
            }
            // Only the hk market, matched in any case, gets a digit setting, chosen by the last
            // character of the permission code. A code ending in 5 gives 5, one ending in 1 gives
            // 1, and anything else gives 10.
            if (market.equalsIgnoreCase("hk")) {
                String hkcode = MarketPermission.getInstance().getPermission(id);
                if (hkcode.endsWith("5")) {
                    setDigitDecimals(5);
                } else if (hkcode.endsWith("1")) {
                    setDigitDecimals(1);
                } else {
                    setDigitDecimals(10);
                }
            }
        } catch (Exception e) {
            L.printStackTrace(e);
        }
        finishInit();
        return this;
    }
}
