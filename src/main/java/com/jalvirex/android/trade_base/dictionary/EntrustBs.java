/*
 * Source-only annotation type holding the operation code strings for transfer in and transfer out.
 */
package com.jalvirex.android.trade_base.dictionary;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EntrustBs {

    /**
     * 转入转出操作
     */
    String TRANSFER_IN = "76"; //转入
    String TRANSFER_OUT = "77"; //转出

}
