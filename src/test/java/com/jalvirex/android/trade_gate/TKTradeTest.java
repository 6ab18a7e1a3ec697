/*
 * Checks what TKTrade.init leaves behind after TradeStart.start: the network settings, the login
 * account types and the home menus built from configuration. It also checks the listener path for
 * routes that no page handles. The lost-route test registers a static listener and removes it in a
 * finally block, so it cannot outlive the test.
 */
package com.jalvirex.android.trade_gate;

import android.net.Uri;

import com.android.jalvirex.framework.network.ProtocolType;
import com.jalvirex.android.trade_base.TradeStart;
import com.jalvirex.android.trade_base.tool.TradeNetWorkManager;
import com.jalvirex.android.trade_gate.tool.HomeConfigHelper;
import com.jalvirex.android.trade_gate.tool.HomeConfigItem;
import com.jalvirex.android.trade_login.config.LoginConfigManager;
import com.jalvirex.android.trade_login.config.TradeCommonConfigBean;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * TKTrade.init as TKApplication calls it: the trade options, the account types and the home
 * menus come from res/xml, and a page that no route serves goes to the lost listeners.
 */
@RunWith(RobolectricTestRunner.class)
public class TKTradeTest {

    @Before
    public void setUp() {
        TradeStart.start();
    }

    @Test
    public void initReadsTheOptionsTheAccountTypesAndTheHomeMenus() {
        // Trades go over a socket whose address is looked up under the name TRADE_SOCKET_URL.
        assertEquals(ProtocolType.SOCKET, TradeNetWorkManager.getInstance().getProtocolType());
        assertEquals("TRADE_SOCKET_URL", TradeNetWorkManager.getInstance().getSocketUrlName());

        List<TradeCommonConfigBean> types = LoginConfigManager.getInstance().getAccountTypeList();
        // The first account type is "A", and its first input type carries the description 资金账号.
        assertEquals("A", types.get(0).getValue());
        assertEquals("资金账号", types.get(0).getInputTypes().get(0).getInputTypeDes());

        List<HomeConfigItem> menu = HomeConfigHelper.mergeMenuConfig(TKTrade.ACCOUNT_TYPE_NORMAL);
        assertEquals("买入", menu.get(0).getName());
        assertEquals("/trade_normal/main?index=0", menu.get(0).getUri());
        // A non-zero image resource means the menu item's icon was resolved.
        assertTrue(menu.get(0).getImageRes() != 0);

        // A titled group gives a header row before its items; the logout group comes last.
        List<HomeConfigItem> items = HomeConfigHelper.mergeItemConfig(TKTrade.ACCOUNT_TYPE_NORMAL);
        // Row 0 is the header of the first titled group, and row 4 is flagged as the last item of
        // a group.
        assertTrue(items.get(0).isHeader());
        assertTrue(items.get(4).isLastItem());
        HomeConfigItem logout = items.get(items.size() - 1);
        assertEquals("TRADE_LOGOUT", logout.getPageId());
        assertEquals("4", logout.getGroupType());
    }

    @Test
    public void aPageThatNoRouteServesGoesToTheLostListenersWithItsBusinessData() throws Exception {
        // Slots for the account type, the uri and the business data, as the listener receives
        // them.
        final Object[] lost = new Object[3];
        TKTrade.IRouterLost listener = new TKTrade.IRouterLost() {
            @Override
            public void onLost(String accountType, Uri uri, JSONObject businessData) {
                lost[0] = accountType;
                lost[1] = uri;
                lost[2] = businessData;
            }
        };
        TKTrade.addRouterLostListener(listener);
        // Removed in finally because the listener is registered through a static method and would
        // otherwise stay registered for later tests.
        try {
            // Nothing routes /_trade_newstock/main, so the listener gets the account type, the uri
            // and the data. The assertions read them after startPage returns, so delivery happens
            // during the call.
            TKTrade.startPage("B", Uri.parse("/_trade_newstock/main"), new JSONObject().put("stock_code", "600000"));
        } finally {
            TKTrade.removeRouterLostListener(listener);
        }
        assertEquals("B", lost[0]);
        assertEquals("/_trade_newstock/main", ((Uri) lost[1]).getPath());
        assertEquals("600000", ((JSONObject) lost[2]).getString("stock_code"));
    }
}
