/*
 * Declares the entrust flags as distinct powers of two, so several fit together in one int, plus
 * methods to read, test and change them.
 */
package com.jalvirex.android.trade_entrust.base.processor.status;

public interface IEntrustStatus {

    /**
     * Zero means no flag is set, and is() never reports it as present.
     */
    static int ENTRUST_STATUS_NON = 0;

    static int ENTRUST_STATUS_FUZZY = 1;

    //update wudang
    static int ENTRUST_STATUS_WUDANG = 2;

    //linkage price and amount
    static int ENTRUST_STATUS_LINKAGE = 4;

    static int ENTRUST_STATUS_FUZZYING = 8;

    static int ENTRUST_STATUS_LINKAGEING = 16;

    int getStatus();

    boolean is(int status);

    void setStatus(int status);

    void add(int status);

    void remove(int status);
}
