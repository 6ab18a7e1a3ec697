/*
 * Declares an empty helper class with no fields or methods.
 */
package com.jalvirex.android.aqf.utils;

public class SmartWatchRequestHelper {
}
