/*
 * Selects the submit label and the request in ConfirmPop and ConfirmPresenter: buy, sell, or a
 * cancel for the last two.
 */
package com.jalvirex.android.trade_lightning.module.normal;

public enum PageType {

    PAGE_BUY,

    PAGE_SELL,

    PAGE_REVOCATION,

    PAGE_TODAY_ENTRUST;

}
