/*
 * Three tests drive the app against the local server. Each starts LocalServerHost, builds
 * MainActivity and then polls with await or idle. Both helpers advance the main looper 100 ms and
 * then sleep 100 ms of real time, so work done on other threads can post back. The paging and
 * unsubscribe tests log in by phone through DatabaseStorage and SsoLoginUtils. They wait for the
 * push user id to become P plus the phone, publish to the notice topic and read the results from
 * the shadowed NotificationManager and the screens' view trees. The third test swaps the
 * presenter's network service for a proxy that records the pages it is asked for.
 */
package com.jalvirex.investdtzq.push;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.thinkive.framework.storage.DatabaseStorage;
import com.jalvirex.im.push.TKPush;
import com.jalvirex.im.push.code.callback.ValueCallback;
import com.jalvirex.im.push.code.data.model.TKMessageBean;
import com.jalvirex.im.push.code.data.service.NetworkRequestService;
import com.jalvirex.im.push.message.MessageBean;
import com.jalvirex.investdtzq.host.LocalServerHost;
import com.jalvirex.investdtzq.push.module.chat.MessageListActivity;
import com.jalvirex.investdtzq.push.module.chat.MessageListContract;
import com.jalvirex.investdtzq.push.module.chat.MessageListPresenterImpl;
import com.jalvirex.investdtzq.push.module.main.IMMainActivity;
import com.jalvirex.investdtzq.push.module.setting.SettingActivity;
import com.jalvirex.investdtzq.push.view.SettingItemView;
import com.jalvirex.investdtzq.sso.SsoAcctType;
import com.jalvirex.investdtzq.sso.SsoLoginUtils;
import com.jalvirex.investdtzq.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push and IM through the local server (the push bus and its MQTT broker): the main screen's PushService connects as
 * the device's visitor, then, after the phone login, as the phone's user (1003630) and subscribes the topics handed out
 * (1003635); a message the server publishes to a topic shows as a notification and in the IM list (1003638); once the
 * topic is unsubscribed in the message settings (1003634), its messages no longer arrive.
 */
@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    /**
     * Polls at most 150 times, about 15 s on both clocks. The condition is checked once more
     * before the assertion, so a condition met on the last step still passes.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertTrue("reached in time", done.getAsBoolean());
    }

    /**
     * Waits a fixed time with no condition, 5 steps per second, so idle(2) runs 10 steps. It is
     * used to let work settle, or to show that nothing more arrives.
     */
    private static void idle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 5; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    /**
     * Returns every notification posted so far through the application's NotificationManager, read
     * from Robolectric's shadow, so the size grows as notices are shown.
     */
    private static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    /**
     * Depth-first search for the first shown TextView whose characters equal the text exactly.
     * contentEquals also matches styled text with the same characters. Returns null when none
     * matches, which await treats as not yet.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first ListView. The loop does not descend once the view itself is
     * a ListView, and the last line returns it, or null when neither it nor any descendant is one.
     */
    private static ListView listIn(View view) {
        for (int i = 0; !(view instanceof ListView) && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view instanceof ListView ? (ListView) view : null;
    }

    /** the message ids that the list shows below its header */
    private static List<String> listedIds(ListView list) {
        List<String> ids = new ArrayList<>();
        // Starts after the headers because the adapter counts them as items. With one header and
        // 16 messages the adapter reports 17, and positions 1 to 16 are read.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            ids.add(((MessageBean) list.getAdapter().getItem(i)).getMsgId());
        }
        return ids;
    }

    @Test
    public void eachNoticeOpensItsOwnTitleAndTheListPagesOnToTheRest() throws Exception {
        LocalServerHost.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first connection is as the device's visitor, so the main screen's push service must
        // be up before the login starts.
        await(() -> TKPush.getInstance().isConnected());
        new DatabaseStorage(main).saveData("activePhone", "13800000002");
        SsoLoginUtils.setLoginState(SsoAcctType.PHONE, true);
        SsoLoginUtils.sendMessage100000(false);
        // Waits for both the phone's user id and a live connection, since the id changes before
        // the reconnect as that user completes.
        await(() -> "P13800000002".equals(PushRequestUtils.getUserId()) && TKPush.getInstance().isConnected());
        // Gives the reconnected client time to subscribe its topics before anything is published
        // to them.
        idle(2);

        // 15 notices and the stored one fill more than the first page of 15
        for (int i = 1; i <= 15; i++) {
            // Notice n carries id Pn, title 公告n and body 第n条公告。, so each title can be derived from
            // its body.
            LocalServerHost.publish("notice", "{\"msgId\":\"P" + i + "\",\"msgType\":\"noticeMsg\",\"noticeTitle\":\"公告" + i + "\",\"message\":\"第" + i + "条公告。\"}");
        }
        await(() -> notifications().size() == 15);
        for (Notification notification : notifications()) {
            String text = notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
            // Maps each body back to its title: 第3条公告。 becomes 公告3条公告。 and then 公告3. Each
            // notification's saved intent must carry that same title, so no notice opens
            // another's.
            assertEquals(text.replace("第", "公告").replace("条公告。", ""), shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("title"));
        }

        Intent topic = new Intent(main, MessageListActivity.class).putExtra(MessageListActivity.EXTRA_TOPIC_ID, "notice");
        MessageListActivity messages = Robolectric.buildActivity(MessageListActivity.class, topic).setup().get();
        ListView list = listIn(messages.getWindow().getDecorView());
        // Waits for a full first page before asking for more, so the pull-up asks for page two and
        // not page one again.
        await(() -> listedIds(list).size() == 15);
        messages.onPullUpToRefresh(null);
        await(() -> listedIds(list).size() > 15);
        // After a second more, the ids go into a set. Equal sizes mean the next page added no
        // message that was already listed.
        idle(1);
        Set<String> distinct = new HashSet<>(listedIds(list));
        assertEquals(listedIds(list).size(), distinct.size());
    }

    /** a full page of which one message cannot be read is not the last page: the next page is still asked for */
    @Test
    @SuppressWarnings("unchecked")
    public void aFullPageWithAMessageTheAppCannotReadIsNotTheLastPage() {
        LocalServerHost.start();
        Robolectric.buildActivity(MainActivity.class).setup();
        MessageListPresenterImpl presenter = new MessageListPresenterImpl("system");
        // Read from the options, so the fake page is exactly full whatever size is configured.
        int pageSize = TKPush.getInstance().getPushOptions().getMessagePageSize();
        List<Object> asked = new ArrayList<>();
        // Answers any call on the service by recording the third argument and calling the fifth,
        // the callback, at once with a full page. Each load therefore finishes before the next
        // line runs.
        ReflectionHelpers.setField(presenter, "mNetworkServices", Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{NetworkRequestService.class}, (server, method, args) -> {
            asked.add(args[2]);
            List<TKMessageBean> page = new ArrayList<>();
            for (int i = 0; i < pageSize; i++) {
                TKMessageBean message = new TKMessageBean();
                message.setMessage_id("S" + i);
                // a richtxt message's body is a list; this one's is not
                message.setMessage_type(i == 0 ? "richtxt" : "txt");
                message.setMessage("第" + i + "条系统消息。");
                page.add(message);
            }
            ((ValueCallback<List<TKMessageBean>>) args[4]).onSuccess(page);
            return null;
        }));
        // the presenter holds its view weakly: the test keeps it reachable to the end
        MessageListContract.MessageListView view = (MessageListContract.MessageListView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{MessageListContract.MessageListView.class}, (proxy, method, args) -> null);
        presenter.attachView(view);

        // The first load asks for page 1. Because that page came back full although S0 cannot be
        // read as its type, the next load still goes out and asks for page 2, giving [1, 2].
        presenter.loadFirstMessagePageList();
        presenter.loadNextMessagePageList();
        assertEquals(Arrays.asList(1, 2), asked);
        Reference.reachabilityFence(view);
    }

    @Test
    public void aPublishedMessageIsNotifiedAndListedUntilItsTopicIsUnsubscribed() throws Exception {
        LocalServerHost.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Here the first connection is also checked to be the visitor's: its user id starts with
        // V.
        await(() -> TKPush.getInstance().isConnected() && PushRequestUtils.getUserId().startsWith("V"));

        // after the phone login the app hands the phone to the push service
        new DatabaseStorage(main).saveData("activePhone", "13800000001");
        SsoLoginUtils.setLoginState(SsoAcctType.PHONE, true);
        SsoLoginUtils.sendMessage100000(false);
        await(() -> "P13800000001".equals(PushRequestUtils.getUserId()) && TKPush.getInstance().isConnected());
        idle(2);

        // This notice has no msgType, and its notification text is the message field.
        LocalServerHost.publish("notice", "{\"msgId\":\"T1\",\"noticeTitle\":\"停牌公告\",\"message\":\"某公司股票今日停牌一天。\"}");
        await(() -> notifications().size() == 1);
        assertEquals("某公司股票今日停牌一天。", notifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        PushRequestUtils.openMessage(main);
        // openMessage starts the IM screen from the main screen. The test builds that screen from
        // the intent recorded on main's shadow and waits for the notice title in its views.
        Activity messages = Robolectric.buildActivity(IMMainActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        await(() -> withText(messages.getWindow().getDecorView(), "停牌公告") != null);

        Activity settings = Robolectric.buildActivity(SettingActivity.class, new Intent()).setup().get();
        await(() -> withText(settings.getWindow().getDecorView(), "公告通知") != null);
        View row = withText(settings.getWindow().getDecorView(), "公告通知");
        // Climbs from the label to its enclosing row to reach the row's toggle.
        while (!(row instanceof SettingItemView)) {
            row = (View) row.getParent();
        }
        ((SettingItemView) row).getItemToggle().performClick();
        idle(2);
        LocalServerHost.publish("notice", "{\"msgId\":\"T2\",\"noticeTitle\":\"复牌公告\",\"message\":\"某公司股票明日复牌。\"}");
        idle(3);
        assertEquals(1, notifications().size());
    }
}
