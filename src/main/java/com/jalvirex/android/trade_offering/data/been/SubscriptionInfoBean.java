/*
 * Declares an empty class with no fields or methods.
 */
package com.jalvirex.android.trade_offering.data.been;

public class SubscriptionInfoBean {
}
