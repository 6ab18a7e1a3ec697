/*
 * Checks the TradeUtils and AppStatusManager helpers and the CDRDialogManager routing under
 * Robolectric. One test builds the op station string from a stored phone number and the app
 * version and checks it field by field. Others check the app status round trip, the 万/亿 amount
 * units and the masking of card numbers. The last test starts a plain activity, asks
 * CDRDialogManager to open the GEM permission and reads which activity that screen launched next.
 */
package com.jalvirex.android.trade_bz.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.android.jalvirex.framework.util.AppUtil;
import com.jalvirex.android.login.module.active.ActiveActivity;
import com.jalvirex.android.trade_base.TradeStart;
import com.jalvirex.android.trade_bz.a_stock.CDRDialogManager;
import com.jalvirex.android.trade_bz.a_stock.bean.StockLinkageBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What TKApplication calls at start (the app status and the op station every trade request sends)
 * and the number formats the trade pages show.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeUtilsTest {

    @Before
    public void setUp() {
        TradeStart.start();
    }

    @Test
    public void theOpStationIsAppIpPhoneVersionAndDeviceSeparatedByBars() {
        Context context = RuntimeEnvironment.getApplication();
        // Stored under the exact key the op station reads the phone from, so the test expects this
        // number back as field 2.
        PreferencesUtils.putString(context, "KEY_ACTIVATE_PHOEN", "13800138000");

        // The split uses limit -1, which keeps trailing empty fields, so an empty last part still
        // counts toward the five.
        String[] parts = TradeUtils.setOpStation2(context).split("\\|", -1);

        assertEquals(5, parts.length);
        // Field 0 is the constant "2"; fields 1 and 4 are left unchecked.
        assertEquals("2", parts[0]);
        assertEquals("13800138000", parts[2]);
        assertEquals(String.valueOf(AppUtil.getVersionCode(context)), parts[3]);
    }

    @Test
    public void theAppStatusKeepsWhatTheApplicationSet() {
        // The status lives in a singleton, so the value set here is what any later getAppStatus
        // call in the process sees.
        AppStatusManager.getInstance().setAppStatus(1);
        assertEquals(1, AppStatusManager.getInstance().getAppStatus());
    }

    @Test
    public void amountsGetWanAndYiUnitsAndCardNumbersShowTheLastFourDigits() {
        // Below ten thousand the text comes back as given; 12345 / 10000 = 1.2345 shows as 1.23万,
        // and 150000000 / 100000000 = 1.5 shows as 1.50亿, always with two decimals.
        assertEquals("9999", TradeUtils.formateDataWithQUnit("9999"));
        assertEquals("1.23万", TradeUtils.formateDataWithQUnit("12345"));
        assertEquals("1.50亿", TradeUtils.formateDataWithQUnit("150000000"));
        // A 16-digit card number keeps only its last four digits, 2233, after a masked group.
        assertEquals("**** 2233", TradeUtils.HideSomeData("6222020200112233"));
    }

    @Test
    public void openingAGemPermissionGoesToTheGemOpeningAndNotToTheCdrSigning() {
        // A started activity is needed because the assertion reads the next started intent from
        // this screen's shadow, while openPermission is handed no context.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        new CDRDialogManager().openPermission(CDRDialogManager.PERMISSION_GEM, new StockLinkageBean());
        // Runs the work posted to the main looper, so a start that openPermission posted has
        // happened before the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // the GEM opening asks for the trade login first
        assertEquals(ActiveActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
