package com.drateto.core;

import com.drateto.core.mitakebus.EventBus2;
import com.drateto.core.mitakebus.SimpleMessage;
import com.drateto.core.network.Network;
import com.drateto.core.network.NetworkManager;
import com.drateto.core.request.CategoryListRequest;
import com.drateto.core.response.GetAppSourceClassResponse;
import com.drateto.core.response.IResponseCallback;
import com.drateto.core.response.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The quote client's session: the sites it chooses among (from the app's configuration), the
 * switch to the next site when one fails, and requests made while registering, which wait and go
 * out once the session is up.
 */
@RunWith(RobolectricTestRunner.class)
public class QuoteSessionTest {
    private LocalQuoteServer server;

    @Before
    public void setUp() throws Exception {
        Network.getInstance().setContext(RuntimeEnvironment.getApplication());
        server = new LocalQuoteServer();
    }

    @After
    public void tearDown() {
        server.stop();
        Network.authStatus = -1;
    }

    @Test
    public void theAuthSitesComeFromTheConfigurationAndAFailedSiteGivesWayToTheNext() {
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
    public void aRequestMadeWhileRegisteringWaitsAndIsSentWithTheNewTokenOnceRegistered() throws Exception {
        server.reply("/v1/cate", "{\"class\":[{\"n\":\"行业\",\"m\":[{\"s\":\"BK0475\",\"n\":\"银行\",\"t\":\"1\"}]}]}");
        Network.getInstance().addServerIP("pb", new String[]{server.address()});
        AppInfo.token = "old";
        Network.authStatus = 1;
        final CountDownLatch done = new CountDownLatch(1);
        final AtomicReference<Response> result = new AtomicReference<Response>();
        new CategoryListRequest().send("1", new IResponseCallback() {
            @Override
            public void callback(Response response) {
                result.set(response);
                done.countDown();
            }

            @Override
            public void exception(int errorCode, String message) {
                done.countDown();
            }
        });
        Thread.sleep(300);
        assertTrue(server.paths.isEmpty());

        AppInfo.token = "new";
        Network.authStatus = 0;
        NetworkManager.getInstance();
        EventBus2.getInstance().postEvent(new SimpleMessage(7, ""), NetworkManager.class);

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals("/v1/cate", server.paths.get(0));
        assertEquals("new", server.header(0, "Token"));
        assertEquals("1", server.header(0, "Param"));
        GetAppSourceClassResponse response = (GetAppSourceClassResponse) result.get();
        assertEquals("行业", response.list.get(0).name);
        assertEquals("BK0475", response.list.get(0).list.get(0).code);
    }
}
