/*
 * Declares the status flags as distinct powers of two so any mix fits in one int, with
 * ENTRUST_STATUS_NON as the empty set. It also declares methods to read, test, replace, add and
 * remove flags.
 */
package com.jalvirex.android.trade_science_creation.module;

public interface IEntrustStatus {

    int ENTRUST_STATUS_NON = 0;
    int ENTRUST_STATUS_FUZZY = 1;
    int ENTRUST_STATUS_WUDANG = 2;
    int ENTRUST_STATUS_LINKAGE = 4;
    int ENTRUST_STATUS_FUZZYING = 8;
    int ENTRUST_STATUS_LINKAGEING = 16;

    int getStatus();

    boolean is(int status);

    void setStatus(int status);

    void add(int status);

    void remove(int status);
}
