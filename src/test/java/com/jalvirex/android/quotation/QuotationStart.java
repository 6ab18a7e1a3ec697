package com.jalvirex.android.quotation;

import com.android.thinkive.framework.JalvirexInitializer;

import org.robolectric.RuntimeEnvironment;

/**
 * Brings the quotation part up the way TKApplication does: the framework first, then
 * TkQuotationInitializer.init (skin and quotation configuration), once per test JVM.
 */
public final class QuotationStart {

    private static boolean started;

    private QuotationStart() {
    }

    public static void start() {
        if (JalvirexInitializer.getInstance().getContext() == null) {
            JalvirexInitializer.getInstance().initialze(RuntimeEnvironment.getApplication());
        }
        if (!started) {
            started = true;
            TkQuotationInitializer.init();
        }
    }
}
