package com.drateto.core;

import com.drateto.core.model.XmlModel;
import com.drateto.core.network.Network;
import com.drateto.core.request.SearchRequest;
import com.drateto.core.response.IResponseCallback;
import com.drateto.core.response.Response;
import com.drateto.core.response.SearchResponse;
import com.jalvirex.investdtzq.host.LocalServerHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The quote client's session: the sites it chooses among (from the app's configuration), the switch to the next
 * site when one fails, and the registration with the local server's quote site (echo, the DESede auth that the
 * host's TripleDES decrypts, the market info and site it hands out), which a request waits for and which a token
 * the site does not know starts again.
 */
@RunWith(RobolectricTestRunner.class)
public class QuoteSessionTest {

    @After
    public void tearDown() {
        Network.authStatus = -1;
    }

    @Test
    public void theAuthSitesComeFromTheConfigurationAndAFailedSiteGivesWayToTheNext() {
        Network.getInstance().setContext(RuntimeEnvironment.getApplication());
        Network.getInstance().getAuthServerIP();
        assertEquals(Arrays.asList("http://127.0.0.1:22016"), Arrays.asList(Network.getInstance().server.get("auth")));

        Network.getInstance().addServerIP("pb", new String[]{"http://127.0.0.1:1", "http://127.0.0.1:2"});
        assertEquals("http://127.0.0.1:1/v1", Network.getInstance().getServerIP("pb", "v1"));
        Network.getInstance().changeServerIP("pb", "http://127.0.0.1:1/v1", null);
        assertEquals("http://127.0.0.1:2/v1", Network.getInstance().getServerIP("pb", "v1"));
        // the last site is kept even when it fails too
        Network.getInstance().changeServerIP("pb", "http://127.0.0.1:2/v1", null);
        assertEquals("http://127.0.0.1:2/v1", Network.getInstance().getServerIP("pb", "v1"));
    }

    @Test
    public void aRequestWithoutASessionRegistersWithTheQuoteSiteAndGoesOutWithItsToken() throws Exception {
        LocalServerHost.start();
        XmlModel.getInstance().putToken("");
        XmlModel.getInstance().clearTokenTime();
        AppInfo.token = "";
        SearchResponse found = search("pfyh");

        assertEquals("600000.sh", found.results.get(0).getStockID());
        assertEquals("浦发银行", found.results.get(0).getName());
        assertEquals(32, AppInfo.token.length());
        assertEquals(3, MarketInfo.get("sh").driftLen);
        assertEquals("http://127.0.0.1:22016/v2", Network.getInstance().getServerIP("pb", "v2"));
    }

    @Test
    public void aTokenTheSiteNeverGaveIsRefusedAndTheClientRegistersAgain() throws Exception {
        LocalServerHost.start();
        // a session kept from before: token and its time saved, market info and the site known
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd HHmmss");
        format.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        XmlModel.getInstance().putToken("stale");
        XmlModel.getInstance().putTokenTime(format.format(new Date()));
        MarketInfo.init("{\"sh\":{\"power\":\"3\",\"float\":\"2\",\"unit\":\"100\"}}");
        AppInfo.token = "stale";
        Network.authStatus = 0;
        Network.getInstance().addServerIP("pb", new String[]{"http://127.0.0.1:22016"});

        SearchResponse found = search("600519");

        assertEquals("贵州茅台", found.results.get(0).getName());
        assertNotEquals("stale", AppInfo.token);
        assertTrue(Network.authStatus == 0);
    }

    private static SearchResponse search(String keyword) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Object> result = new AtomicReference<>();
        new SearchRequest().send(keyword, 20, new IResponseCallback() {
            @Override
            public void callback(Response response) {
                result.set(response);
                done.countDown();
            }

            @Override
            public void exception(int errorCode, String message) {
                result.set(errorCode + " " + message);
                done.countDown();
            }
        });
        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertTrue(String.valueOf(result.get()), result.get() instanceof SearchResponse);
        return (SearchResponse) result.get();
    }
}
