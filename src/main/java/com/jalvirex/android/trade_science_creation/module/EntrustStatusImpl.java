/*
 * Tracks the entrust screen status as an int bit set built from the IEntrustStatus flags.
 * setStatus, add and remove each log the new value in binary.
 */
package com.jalvirex.android.trade_science_creation.module;

import com.android.jalvirex.framework.util.Log;

public class EntrustStatusImpl implements IEntrustStatus {
    private int mCurStatus = ENTRUST_STATUS_NON;

    @Override
    public int getStatus() {
        return mCurStatus;
    }

    @Override
    public boolean is(int status) {
        // True only when every bit of status is set. With current 6 (WUDANG|LINKAGE), is(2) gives
        // 2 and is true, while is(3) gives 2, which is not 3, so it is false. is(0) is always
        // false.
        int curState = status & mCurStatus;
        return curState != 0 && curState == status;
    }

    @Override
    public void setStatus(int status) {
        mCurStatus = status;
        Log.d("devuser_EntrustStatusImpl:setStatus>>>"
                + Integer.toBinaryString(status) + ",curStatus:" + Integer.toBinaryString(mCurStatus));
    }

    @Override
    public void add(int status) {
        // OR keeps the existing flags, so adding a flag that is already set changes nothing.
        mCurStatus = mCurStatus | status;
        Log.d("devuser_EntrustStatusImpl:addStatus>>>"
                + Integer.toBinaryString(status) + ",curStatus:" + Integer.toBinaryString(mCurStatus));
    }

    @Override
    public void remove(int status) {
        // Clears only the given bits: 7 & ~2 = 5, and clearing a flag that is not set leaves the
        // value as it is.
        mCurStatus = mCurStatus & ~status;
        Log.d("devuser_EntrustStatusImpl:removeStatus>>>"
                + Integer.toBinaryString(status) + ",curStatus:" + Integer.toBinaryString(mCurStatus));
    }
}
