/*
 * Lists the quotation packet kinds, tying each constant to the resource name of its
 * function-number XML config, which getXmlPath returns.
 */
package com.android.jalvirex.framework.network.socket;

/**
 * 行情请求包类型，每种类型对应一份功能号配置文件(res/xml)
 */
public enum QuotationPacketType {
    A_Quotation("quotefunction"),
    HK_Quotation("hkquotefunction"),
    Futures_Quotation("futuresfunction"),
    Index_Quotation("indexfunction");

    private final String xmlPath;

    QuotationPacketType(String xmlPath) {
        this.xmlPath = xmlPath;
    }

    public String getXmlPath() {
        return xmlPath;
    }
}
