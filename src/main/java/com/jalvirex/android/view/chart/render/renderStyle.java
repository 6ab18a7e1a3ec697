/*
 * Declares an empty abstract type with no fields or methods.
 */
package com.jalvirex.android.view.chart.render;

public abstract class renderStyle {
}
