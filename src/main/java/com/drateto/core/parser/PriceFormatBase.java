/*
 * Gives subclasses shorthand helpers that delegate to FormatUtility, either rounding a value to a
 * fixed 0, 1 or 2 decimals or formatting a price or volume according to market type and symbol.
 */
package com.drateto.core.parser;

import com.drateto.core.util.FormatUtility;

/**
 * Package-private, so only classes in this parser package can extend it.
 */
class PriceFormatBase {
    protected String formatNoDecimal(String value) {
        return FormatUtility.convertToSpecificDecimal(value, 0);
    }

    protected String formatPriceByMarket(String hkType, String symbol, String price) {
        return FormatUtility.formatCffPriceByMarketInfo(hkType, symbol, price);
    }

    protected String formatOneDecimal(String value) {
        return FormatUtility.convertToSpecificDecimal(value, 1);
    }

    protected String formatVolumeByMarket(String hkType, String symbol, String volume) {
        return FormatUtility.formatCffVolume(hkType, symbol, volume);
    }

    protected String formatTwoDecimal(String value) {
        return FormatUtility.convertToSpecificDecimal(value, 2);
    }
}
