/*
 * Marker interface with no methods; it is the type bound for the views a presenter attaches to.
 */
package com.jalvirex.investdtzq.push.core.mvp;

public interface MVPView {

}
