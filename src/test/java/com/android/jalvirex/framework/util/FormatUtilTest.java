/*
 * Checks how FormatUtil parses address configuration: splitting a |-separated list, taking host,
 * port, scheme and trailing flag out of single addresses, and filtering speed-test results. The
 * second test builds SocketSpeedResponse records with the helper at the bottom and checks both the
 * joined string and the list it was given.
 */
package com.android.jalvirex.framework.util;

import com.android.jalvirex.framework.speed.SocketSpeedThread;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * 地址配置的格式规则：以 | 分隔的地址列表，http 地址与 ip:port[:flag] 形式的 socket 地址
 */
@RunWith(RobolectricTestRunner.class)
public class FormatUtilTest {

    @Test
    public void addressesSplitIntoHostPortAndStationFlag() {
        // The input has a leading space and an empty entry between two bars. The expected list
        // shows that entries are trimmed, empty ones are dropped, and an optional third part such
        // as ':0' stays in its entry.
        assertEquals(Arrays.asList("127.0.0.1:9101", "127.0.0.1:9102:0"),
                FormatUtil.getAddressList(" 127.0.0.1:9101 ||127.0.0.1:9102:0"));
        // A null configuration gives an empty list rather than null.
        assertEquals(0, FormatUtil.getAddressList(null).size());

        assertEquals("127.0.0.1", FormatUtil.formatUrlToHost("https://127.0.0.1:8443/servlet/json"));
        assertEquals(8443, FormatUtil.formatUrlToPort("https://127.0.0.1:8443/servlet/json"));
        // With no port in the URL, the default follows the scheme: 443 for https here, and 80 on
        // the next line for an address with no scheme at all.
        assertEquals(443, FormatUtil.formatUrlToPort("https://127.0.0.1/servlet"));
        assertEquals(80, FormatUtil.formatUrlToPort("127.0.0.1"));
        assertEquals("https", FormatUtil.getUrlProtocol("https://127.0.0.1"));
        assertEquals("http", FormatUtil.getUrlProtocol("127.0.0.1:9101"));

        assertEquals("0", FormatUtil.formatUrlToNoStationSelectFlag("127.0.0.1:9102:0"));
        // With only host and port there is no flag, and the result is an empty string rather than
        // null.
        assertEquals("", FormatUtil.formatUrlToNoStationSelectFlag("127.0.0.1:9101"));
    }

    @Test
    public void failedSpeedResultsAreRemovedFromValidAddresses() {
        List<SocketSpeedThread.SocketSpeedResponse> responses = new ArrayList<>();
        responses.add(response("127.0.0.1:9101", 30));
        responses.add(response("127.0.0.1:9102", SocketSpeedThread.INVALID_URL_SPEED_MILLIS));
        responses.add(response("127.0.0.1:9103", SocketSpeedThread.NETWORK_EXCEPTION_URL_SPEED_MILLIS));
        responses.add(response("127.0.0.1:9104", 80));
        // Only the two entries with real timings remain, joined by | in their original order. The
        // size check shows that the failed responses are removed from the list passed in.
        assertEquals("127.0.0.1:9101|127.0.0.1:9104", FormatUtil.getSpeedValidAddressAndRemoveInvalid(responses));
        assertEquals(2, responses.size());
    }

    /**
     * Sets only the address and the elapsed time, the two values each case above varies.
     */
    private static SocketSpeedThread.SocketSpeedResponse response(String address, long millis) {
        SocketSpeedThread.SocketSpeedResponse response = new SocketSpeedThread.SocketSpeedResponse();
        response.urlAddress = address;
        response.spentMillis = millis;
        return response;
    }
}
