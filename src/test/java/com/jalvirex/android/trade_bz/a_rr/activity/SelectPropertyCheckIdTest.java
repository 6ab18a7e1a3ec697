package com.jalvirex.android.trade_bz.a_rr.activity;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The margin assets page reads checkId both as the int the credit tab sends and as the String
 * "1" that short selling sends.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectPropertyCheckIdTest {

    @Test
    public void checkIdIsReadAsIntOrString() {
        Bundle asInt = new Bundle();
        asInt.putInt("checkId", 1);
        Bundle asString = new Bundle();
        asString.putString("checkId", "1");

        assertEquals(1, RSelectPropertyActivity.readCheckId(asInt));
        assertEquals(1, RSelectPropertyActivity.readCheckId(asString));
        assertEquals(0, RSelectPropertyActivity.readCheckId(new Bundle()));
        assertEquals(0, RSelectPropertyActivity.readCheckId(null));
    }
}
