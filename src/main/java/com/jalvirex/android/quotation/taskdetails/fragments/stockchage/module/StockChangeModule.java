/*
 * Declares the 23 change-type codes, numbered 1 to 23 without gaps. It also declares two Flowable
 * sources: a change list built from a request Parameter, and a stored stock list joined into one
 * string.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.stockchage.module;

import com.android.thinkive.framework.compatible.Parameter;
import com.jalvirex.android.quotation.taskdetails.fragments.stockchage.bean.StockChangeBean;

import io.reactivex.Flowable;

import java.util.ArrayList;

public interface StockChangeModule
{
    /**
     * These values also serve as the keys in the saved setting string, e.g. HJFS is stored as "1".
     */
    int HJFS = 1;
    int KSFT = 2;
    int DBMR = 3;
    int FZTB = 4;
    int DKDTB = 5;
    int YDMP_BUY = 6;
    int JJSZ = 7;
    int GKWRX = 8;
    int XSQK = 9;
    int XG60 = 10;
    int DFSZ = 11;
    int ZSJDZ = 12;
    int GTTS = 13;
    int JSXD = 14;
    int DBMC = 15;
    int FDTB = 16;
    int DKZTB = 17;
    int YDMP_SELL = 18;
    int JJXD = 19;
    int DKWRX = 20;
    int XXQK = 21;
    int XD60 = 22;
    int DFXD = 23;

    Flowable<ArrayList<StockChangeBean>> getDataList(Parameter parameter);

    Flowable<StringBuilder> getMySelfStocks();
}
