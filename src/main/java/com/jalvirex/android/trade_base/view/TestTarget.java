/*
 * Implements WudangAdapter.Target with name, price and amount all returning null.
 */
package com.jalvirex.android.trade_base.view;

public class TestTarget implements WudangAdapter.Target{
    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getPrice() {
        return null;
    }

    @Override
    public String getAmount() {
        return null;
    }
}
