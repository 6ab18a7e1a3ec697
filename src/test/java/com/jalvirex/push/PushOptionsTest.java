/*
 * Two Robolectric checks of the push module. The first builds the options from the application's
 * config resource and checks the app key, page size, topic auto-subscription and the connection's
 * port and TLS flag. The second feeds raw JSON answers straight into a ModelCallback. It expects
 * error_no 0 to yield a parsed topic list at onOk, and a non-zero error_no to yield an
 * HttpBusException carrying error_info at onError.
 */
package com.jalvirex.push;

import com.jalvirex.im.push.TKPushSupportOptions;
import com.jalvirex.im.push.code.callback.ModelCallback;
import com.jalvirex.im.push.code.data.model.TKTopicBean;
import com.jalvirex.im.push.code.exception.HttpBusException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Push set-up as PushService does it: the options come from res/xml/tk_pushsupport_options.xml,
 * and the bus answers are parsed by the model callbacks the request service passes.
 */
@RunWith(RobolectricTestRunner.class)
public class PushOptionsTest {

    @Test
    public void optionsAndConnectionOptionsComeFromTheConfigFile() {
        // The expected values below are read from the Robolectric application's resources, so
        // editing that config file breaks these asserts.
        TKPushSupportOptions options = TKPushSupportOptions.createByConfigFile(RuntimeEnvironment.getApplication());
        assertEquals("investdtzq", options.getAppKey());
        assertEquals(15, options.getMessagePageSize());
        assertTrue(options.isAutoSubscribeTopics());
        TKConnectionOptions connection = options.getConnectionOptions();
        assertEquals(1883, connection.getServerPort());
        assertFalse(connection.isTlsConnection());
    }

    @Test
    public void busAnswersBecomeModelsOrBusErrors() {
        // Slot 0 holds what onOk received and slot 1 what onError received, since the anonymous
        // callback can only write into an effectively final array.
        final Object[] got = new Object[2];
        ModelCallback<List<TKTopicBean>> callback = new ModelCallback<List<TKTopicBean>>() {
            @Override
            public void onOk(List<TKTopicBean> model) {
                got[0] = model;
            }

            @Override
            public void onError(Throwable error) {
                got[1] = error;
            }
        };
        // onSuccess is called directly with the response text, so no request runs; onOk must have
        // run synchronously, with one topic whose state parses from the number 1.
        callback.onSuccess("{\"error_no\":\"0\",\"results\":[{\"msg_type_id\":\"t1\",\"name\":\"公告\",\"state\":1}]}");
        TKTopicBean topic = ((List<TKTopicBean>) got[0]).get(0);
        assertEquals("t1", topic.getMsg_type_id());
        assertEquals(1, topic.getState());

        // If onOk ran instead, slot 1 stays null and this line fails with a NullPointerException;
        // another error type fails the cast.
        callback.onSuccess("{\"error_no\":\"-1\",\"error_info\":\"未登录\"}");
        assertEquals("未登录", ((HttpBusException) got[1]).getError_info());
    }
}
