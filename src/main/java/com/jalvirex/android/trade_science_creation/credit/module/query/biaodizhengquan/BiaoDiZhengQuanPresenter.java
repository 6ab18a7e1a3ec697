/*
 * Empty class with no fields or methods.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.biaodizhengquan;

public class BiaoDiZhengQuanPresenter {
}
