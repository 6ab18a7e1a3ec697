/*
 * Contract for a view that receives its presenter of type T.
 */
package com.jalvirex.android.quotation.bases;

public interface BaseView<T> {
    void setPresenter(T presenter);
}
