/*
 * Declares no methods, so it defines no requests of its own.
 */
package com.jalvirex.android.trade_science_creation.data.request;

public interface CreditOrderApi {
}
