/*
 * Holds all entrust flags in one int bitmask: setStatus replaces every bit, add ORs bits in, and
 * remove clears them. Each change logs the requested and resulting masks in binary.
 */
package com.jalvirex.android.trade_entrust.base.processor.status;

import com.android.jalvirex.framework.util.Log;

public class EntrustStatusImpl implements IEntrustStatus {

    private int mCurStatus = ENTRUST_STATUS_NON;

    public EntrustStatusImpl() {
    }

    @Override
    public int getStatus() {
        return mCurStatus;
    }

    @Override
    public boolean is(int status) {
        // True only when status is nonzero and all its bits are set; with mCurStatus 6
        // (WUDANG|LINKAGE), is(2) is true, is(3) is false because bit 1 is clear, and is(0) is
        // false.
        return ((status & mCurStatus) != ENTRUST_STATUS_NON) && ((status & mCurStatus) == status);
    }

    @Override
    public void setStatus(int status) {
        mCurStatus = status;
        Log.d("devuser_EntrustStatusImpl:setStatus>>>" + Integer.toBinaryString(status)
                + ",curStatus:" + Integer.toBinaryString(mCurStatus));
    }

    @Override
    public void add(int status) {
        mCurStatus = mCurStatus | status;
        Log.d("devuser_EntrustStatusImpl:addStatus>>>" + Integer.toBinaryString(status)
                + ",curStatus:" + Integer.toBinaryString(mCurStatus));
    }

    @Override
    public void remove(int status) {
        mCurStatus = mCurStatus & ~status;
        Log.d("devuser_EntrustStatusImpl:removeStatus>>>" + Integer.toBinaryString(status)
                + ",curStatus:" + Integer.toBinaryString(mCurStatus));
    }
}
