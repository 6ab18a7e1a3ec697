/*
 * Holds one shared pair of handlers, one for external interaction and one for external calls. The
 * pair is created lazily on the first getInstance, using the default implementations, each
 * wrapping a fresh handler object. The setters swap either handler for every caller of the shared
 * instance.
 */
package com.jalvirex.android.quotation.utils;

import com.jalvirex.android.quotation.utils.handler.ExternalCall;
import com.jalvirex.android.quotation.utils.handler.ExternalCallHandler;
import com.jalvirex.android.quotation.utils.handler.ExternalCallImpl;
import com.jalvirex.android.quotation.utils.handler.ExternalInteraction;
import com.jalvirex.android.quotation.utils.handler.ExternalInteractionHandler;
import com.jalvirex.android.quotation.utils.handler.ExternalInteractionImpl;

public class TransactionJumpHelper {

    private ExternalInteraction mExternalInteraction;
    private ExternalCall        mExternalCall;
    private static TransactionJumpHelper mTransactionJumpHelper = null;

    /**
     * 初始化操作
     */
    private TransactionJumpHelper() {
        this.mExternalInteraction = new ExternalInteractionImpl(new ExternalInteractionHandler());
        this.mExternalCall = new ExternalCallImpl(new ExternalCallHandler());
    }

    public static TransactionJumpHelper getInstance() {
        if (mTransactionJumpHelper == null){
            // Created on the first call and kept afterwards, so later calls return the same
            // instance and its current handlers.
            mTransactionJumpHelper = new TransactionJumpHelper();
        }
        return mTransactionJumpHelper;
    }

    public ExternalInteraction getExternalInteraction() {
        return mExternalInteraction;
    }

    public ExternalCall getExternalCall() {
        return mExternalCall;
    }

    /**
     * Replaces the handler for all users of getInstance, since the helper is shared.
     */
    public void setExternalInteraction(ExternalInteraction externalInteraction) {
        this.mExternalInteraction = externalInteraction;
    }

    public void setExternalCall(ExternalCall externalCall) {
        this.mExternalCall = externalCall;
    }
}
