/*
 * Feeds hand-written JSON to the message encoder and reads back the beans it builds: a pushed
 * notification body, a list of bus messages, and single chat messages of text and rich-text type.
 * The checks cover field mapping and defaults for absent fields. They also cover direction and
 * chat type taken from the sender, receiver and extension fields, and null on input that is not
 * JSON.
 */
package com.jalvirex.im.push;

import com.jalvirex.im.push.code.data.model.TKMessageBean;
import com.jalvirex.im.push.message.MessageBean;
import com.jalvirex.im.push.message.RichtxtMessageBean;
import com.jalvirex.im.push.message.TextMessageBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Push and IM messages: a pushed notification body, the message list of the bus, and the
 * message beans the chat list shows.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {

    @Test
    public void aPushedBodyBecomesANotificationMessage() {
        TKNotificationMessage message = MessageEncoder.getNotificationMessageFromJson(
                "{\"msgId\":\"9\",\"noticeTitle\":\"公告\",\"stateActionType\":\"activity\","
                        + "\"stateActionValue\":\"com.jalvirex.investdtzq.ui.MainActivity\","
                        + "\"stateActionBody\":{\"sound\":1,\"expire\":60},\"stateActionExt\":{\"jump_type\":\"2\"}}");
        assertEquals("9", message.getMessageId());
        assertEquals("公告", message.getNoticeTitle());
        assertEquals(1, message.getStateActionBody().getSound());
        // The body gives no stype, yet it reads 1, so 1 is the value when the field is absent.
        assertEquals(1, message.getStateActionBody().getStype());
        // stateActionExt ends up as the message's extras map, keys and string values kept.
        assertEquals("2", message.getExtras().get("jump_type"));
        assertNull(MessageEncoder.getNotificationMessageFromJson("not json"));
    }

    @Test
    public void busMessagesBecomeChatMessages() throws Exception {
        List<TKMessageBean> list = MessageEncoder.parseBusMsg("[{\"from_id\":\"u1\",\"message\":\"你好\","
                + "\"timestamp\":\"1577928600000\",\"message_id\":\"m1\",\"message_type\":\"txt\","
                + "\"single_read_state\":1,\"level\":\"3\"}]");
        TKMessageBean bean = list.get(0);
        assertEquals("u1", bean.getFrom_id());
        assertEquals(1, bean.getSingle_read_state());
        // the named fields are taken out; what is left is kept as extra attributes
        assertEquals("3", bean.getExtAttrs().get("level"));
        assertTrue(!bean.getExtAttrs().containsKey("from_id"));

        MessageBean text = MessageEncoder.getMsgFromJson("{\"from\":\"u1\",\"bodies\":[{\"type\":\"txt\",\"msg\":\"hi\"}],"
                + "\"ext\":{\"source\":\"push\"}}");
        assertEquals("hi", ((TextMessageBean) text).getMsg());
        // A message with a sender and no receiver reads as received, and ext.source set to push
        // gives the push chat type.
        assertEquals(MessageBean.ChatType.push, text.getChatType());
        assertEquals(MessageBean.Direct.receive, text.getDirect());

        // An empty sender with receiver u2 makes the message a sent one aimed at u2. The second
        // rich entry has no url, yet it still counts in the list.
        MessageBean rich = MessageEncoder.getMsgFromJson("{\"from\":\"\",\"to\":\"u2\",\"bodies\":[{\"type\":\"richtxt\","
                + "\"msg\":[{\"title\":\"一\",\"url\":\"http://127.0.0.1/1\"},{\"title\":\"二\"}]}]}");
        assertEquals(MessageBean.Type.richtxt, rich.getType());
        // The first entry's title is also exposed on its own.
        assertEquals("一", ((RichtxtMessageBean) rich).getFiristTitle());
        assertEquals(2, ((RichtxtMessageBean) rich).getList().size());
        assertEquals(MessageBean.Direct.send, rich.getDirect());
        assertEquals("u2", rich.getMsgTargetId());
    }
}
