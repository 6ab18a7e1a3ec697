/*
 * Keeps a shared static list of BasicQuotationService objects and takes one out of it only after
 * calling its onStop and releaseMemory.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.util;

import com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.module.BasicQuotationService;

import java.util.ArrayList;

public class CalendarUtils {

    public static ArrayList<BasicQuotationService> sServiceArrayList = new ArrayList<>();

    public static void reMoveQuntationService(BasicQuotationService mQuotationService) {
        // Only a service still in the list is stopped and released, so a null service, an unlisted
        // one or a second call with the same one does nothing.
        if (mQuotationService != null && sServiceArrayList.contains(mQuotationService)) {
            mQuotationService.onStop();
            mQuotationService.releaseMemory();
            sServiceArrayList.remove(mQuotationService);
        }
    }
}
