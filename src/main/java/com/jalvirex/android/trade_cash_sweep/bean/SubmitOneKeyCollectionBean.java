package com.jalvirex.android.trade_cash_sweep.bean;

/**
 * 一键归集（300207）、资金调拨（300209）应答 results 中的记录；调用方只以应答成功为准，不读取其中的字段。
 */
public class SubmitOneKeyCollectionBean {
}
