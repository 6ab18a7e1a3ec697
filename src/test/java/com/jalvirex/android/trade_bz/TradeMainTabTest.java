package com.jalvirex.android.trade_bz;

import android.os.Looper;
import android.widget.RadioGroup;

import com.android.thinkive.framework.compatible.TKFragmentActivity;
import com.jalvirex.android.trade_base.TradeStart;
import com.jalvirex.android.trade_login.config.LoginConfigManager;
import com.jalvirex.investdtzq.widget.BaseViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The trade tab of the main screen: a page per configured account type, switched by the
 * common / credit buttons at the top.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeMainTabTest {

    /** The main screen is a TKFragmentActivity; the trade pages need one as their host. */
    public static class Host extends TKFragmentActivity {
        @Override
        protected void findViews() {
        }

        @Override
        protected void initViews() {
        }

        @Override
        protected void initData() {
        }

        @Override
        protected void setListeners() {
        }
    }

    @Before
    public void setUp() {
        TradeStart.start();
    }

    @Test
    public void theCreditButtonTurnsToTheCreditPage() {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class);
        controller.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        Host host = controller.setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TradeMainFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        BaseViewPager pages = host.findViewById(R.id.view_pager_trade_main);
        RadioGroup switcher = host.findViewById(R.id.rg_trade_main);
        // One page per configured account type (the configuration is parsed again each time the
        // application starts, so the list may hold the two types more than once in a test run).
        assertEquals(LoginConfigManager.getInstance().getAccountTypeList().size(), pages.getAdapter().getCount());
        assertEquals(2, switcher.getChildCount());

        switcher.check(R.id.rb_trade_main_credit);
        assertEquals(1, pages.getCurrentItem());
        switcher.check(R.id.rb_trade_main_common);
        assertEquals(0, pages.getCurrentItem());
    }
}
