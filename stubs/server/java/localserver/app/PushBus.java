package localserver.app;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import localserver.LocalServer;
import localserver.Mqtt;
import localserver.data.Tables;
import localserver.net.Json;
import localserver.net.Kind;
import localserver.net.Reply;
import localserver.net.Request;

/**
 * The push bus (/servlet/json) and the push of its messages over MQTT. A user logs in (1003630 by phone, 1003631 as a
 * visitor of a device, whose visitor ends when a user logs in on it) and gets a user_id; the topics of push_topics.tsv are subscribed by default_state until the
 * user changes them (1003634). Each subscribed topic is handed out (1003635) as the user's own MQTT topic
 * "msg_type_id/user_id". A message the server publishes to a topic (its msg_type_id) is kept in the topic's list
 * (1003636, the conversations of 1003638) and delivered to the own topics of the users subscribed at that moment.
 */
final class PushBus implements Mqtt.Router {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final LocalServer server;
    private final Tables tables;
    /** user_id -> msg_type_id -> subscribed ("1") or not ("0") */
    private final Map<String, Map<String, String>> users = new ConcurrentHashMap<>();
    /** msg_type_id -> its messages, oldest first */
    private final Map<String, List<Map<String, String>>> messages = new ConcurrentHashMap<>();
    /** user_id -> the message ids it has read */
    private final Map<String, Set<String>> read = new ConcurrentHashMap<>();
    /** user_id -> msg_type_id -> the time before which its messages are cleaned away / were all read */
    private final Map<String, Map<String, Long>> cleaned = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Long>> readUntil = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(System.currentTimeMillis());

    private PushBus(LocalServer server) {
        this.server = server;
        tables = server.tables;
        for (Map<String, String> topic : tables.rows("push_topics")) {
            messages.put(topic.get("msg_type_id"), new CopyOnWriteArrayList<>());
        }
        for (Map<String, String> message : tables.rows("push_messages")) {
            message.put("timestamp", String.valueOf(LocalDateTime.parse(message.get("date"), TIME)
                    .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()));
            messages.get(message.get("msg_type_id")).add(message);
        }
    }

    static void register(LocalServer server) {
        PushBus bus = new PushBus(server);
        Mqtt.router = bus;
        server.registry.register("1003630", bus::userLogin, Kind.BUS);
        server.registry.register("1003631", bus::visitorLogin, Kind.BUS);
        server.registry.register("1003633", request -> bus.topics(bus.user(request), false), Kind.BUS);
        server.registry.register("1003644", request -> bus.topics(null, false), Kind.BUS);
        server.registry.register("1003634", bus::subscribe, Kind.BUS);
        server.registry.register("1003635", request -> bus.topics(bus.user(request), true), Kind.BUS);
        server.registry.register("1003636", bus::messageList, Kind.BUS);
        server.registry.register("1003638", bus::conversations, Kind.BUS);
        server.registry.register("1003639", request -> bus.markTopicRead(bus.user(request), bus.topic(request)), Kind.BUS);
        server.registry.register("1003640", request -> Reply.row(Reply.map("user_id", bus.user(request),
                "device_token", request.require("device_token"))), Kind.BUS);
        server.registry.register("1003642", request -> Reply.row(Reply.map("num", bus.unread(bus.user(request), null))), Kind.BUS);
        server.registry.register("1003643", bus::clean, Kind.BUS);
        server.registry.register("1003647", bus::markRead, Kind.BUS);
    }

    private Reply login(String userId, String device) {
        users.computeIfAbsent(userId, key -> {
            Map<String, String> states = new ConcurrentHashMap<>();
            for (Map<String, String> topic : tables.rows("push_topics")) {
                states.put(topic.get("msg_type_id"), topic.get("default_state"));
            }
            return states;
        });
        return Reply.row(Reply.map("user_id", userId, "device_token", device));
    }

    /** 1003630: the user of a mobile phone (username, the phone the app has activated); its user_id is P + the phone */
    Reply userLogin(Request request) {
        String phone = request.require("username");
        if (!phone.matches("1\\d{10}")) {
            throw Reply.fail(-1, "手机号" + phone + "格式不正确");
        }
        String device = request.require("device_id");
        // the device is this user's now: its visitor gets no more messages
        users.remove(visitor(device));
        return login("P" + phone, device);
    }

    /** 1003631: the visitor of device_id; its user_id is V + the device id */
    Reply visitorLogin(Request request) {
        String device = request.require("device_id");
        return login(visitor(device), device);
    }

    private static String visitor(String device) {
        return "V" + device.replaceAll("[^0-9A-Za-z]", "");
    }

    /** the logged-in user of user_id; another answers error -1 */
    String user(Request request) {
        String user = request.require("user_id");
        if (!users.containsKey(user)) {
            throw Reply.fail(-1, "用户" + user + "未登录推送");
        }
        return user;
    }

    String topic(Request request) {
        String topic = request.require("msg_type_id");
        if (!messages.containsKey(topic)) {
            throw Reply.fail(-1, "主题" + topic + "不存在");
        }
        return topic;
    }

    /** 1003633/1003644 (every topic with the user's state) and 1003635 (the subscribed ones, with their MQTT topic) */
    Reply topics(String user, boolean subscribedOnly) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> topic : tables.rows("push_topics")) {
            String id = topic.get("msg_type_id");
            String state = user == null ? topic.get("default_state") : users.get(user).get(id);
            if (!subscribedOnly || "1".equals(state)) {
                rows.add(Reply.map("msg_type_id", id, "name", topic.get("name"), "icon", icon(topic),
                        "login_status", topic.get("login_status"), "user_id", user == null ? "" : user,
                        "topic", user == null ? "" : id + "/" + user, "state", state));
            }
        }
        return Reply.rows(rows);
    }

    /** 1003634: state 1 subscribes, 0 unsubscribes the user to the topics msg_type_id ("a;b") */
    Reply subscribe(Request request) {
        String user = user(request);
        String state = request.require("state");
        if (!"1".equals(state) && !"0".equals(state)) {
            throw Reply.fail(-1, "订阅状态" + state + "不正确");
        }
        List<String> topics = new ArrayList<>();
        for (String topic : request.require("msg_type_id").split(";")) {
            if (!messages.containsKey(topic)) {
                throw Reply.fail(-1, "主题" + topic + "不存在");
            }
            topics.add(topic);
        }
        topics.forEach(topic -> users.get(user).put(topic, state));
        return Reply.ok();
    }

    /** the topic's messages that the user has not cleaned away, newest first */
    private List<Map<String, String>> visible(String user, String topic) {
        long after = cleaned.getOrDefault(user, Collections.<String, Long>emptyMap()).getOrDefault(topic, 0L);
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> message : messages.get(topic)) {
            if (Long.parseLong(message.get("timestamp")) > after) {
                rows.add(message);
            }
        }
        rows.sort(Comparator.comparing((Map<String, String> row) -> Long.parseLong(row.get("timestamp"))).reversed());
        return rows;
    }

    private boolean isRead(String user, Map<String, String> message) {
        long until = readUntil.getOrDefault(user, Collections.<String, Long>emptyMap()).getOrDefault(message.get("msg_type_id"), 0L);
        return Long.parseLong(message.get("timestamp")) <= until
                || read.getOrDefault(user, Collections.<String>emptySet()).contains(message.get("message_id"));
    }

    /** the user's unread messages of the topic, or of every subscribed topic */
    int unread(String user, String topic) {
        int count = 0;
        for (Map.Entry<String, String> state : users.get(user).entrySet()) {
            if ((topic == null ? "1".equals(state.getValue()) : topic.equals(state.getKey()))) {
                for (Map<String, String> message : visible(user, state.getKey())) {
                    count += isRead(user, message) ? 0 : 1;
                }
            }
        }
        return count;
    }

    /** 1003636: one page (page_no from 1, page_size rows) of the topic's messages, with the user's read state */
    Reply messageList(Request request) {
        String user = user(request);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> message : InfoFunctions.page(visible(user, topic(request)),
                request.getInt("page_no", 1), request.getInt("page_size", 15))) {
            rows.add(Reply.map("message_id", message.get("message_id"), "from_id", message.get("msg_type_id"),
                    "from_name", message.get("from_name"), "message_type", message.get("message_type"),
                    "message", message.get("message"), "title", message.get("title"),
                    "timestamp", message.get("timestamp"), "single_read_state", isRead(user, message) ? "1" : "0"));
        }
        return Reply.rows(rows);
    }

    /** 1003638: a conversation a subscribed topic: its last message, unread count and when the user read it */
    Reply conversations(Request request) {
        String user = user(request);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> topic : tables.rows("push_topics")) {
            String id = topic.get("msg_type_id");
            if ("1".equals(users.get(user).get(id))) {
                List<Map<String, String>> shown = visible(user, id);
                Long until = readUntil.getOrDefault(user, Collections.<String, Long>emptyMap()).get(id);
                rows.add(Reply.map("msg_type_id", id, "name", topic.get("name"), "icon", icon(topic), "user_id", user,
                        "last_msg_title", shown.isEmpty() ? "" : shown.get(0).get("title"),
                        "last_msg_date", shown.isEmpty() ? "" : date(Long.parseLong(shown.get(0).get("timestamp"))),
                        "last_read_date", until == null ? "" : date(until), "no_read_number", unread(user, id)));
            }
        }
        return Reply.rows(rows);
    }

    /** the topic's icon, a file that the HTTP side serves */
    private static String icon(Map<String, String> topic) {
        return "http://127.0.0.1:" + Kind.HTTP.port + topic.get("icon");
    }

    private static String date(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()).format(TIME);
    }

    /** 1003639: the user has read the topic's messages up to now */
    Reply markTopicRead(String user, String topic) {
        readUntil.computeIfAbsent(user, key -> new ConcurrentHashMap<>()).put(topic, System.currentTimeMillis());
        return Reply.row(Reply.map("last_read_date", date(System.currentTimeMillis())));
    }

    /** 1003643: the topic's messages so far no longer show to the user */
    Reply clean(Request request) {
        cleaned.computeIfAbsent(user(request), key -> new ConcurrentHashMap<>()).put(topic(request), System.currentTimeMillis());
        return Reply.ok();
    }

    /** 1003647: the user has read the message msg_id */
    Reply markRead(Request request) {
        String user = user(request);
        String id = request.require("msg_id");
        boolean known = messages.values().stream().anyMatch(list -> list.stream().anyMatch(m -> id.equals(m.get("message_id"))));
        if (!known) {
            throw Reply.fail(-1, "消息" + id + "不存在");
        }
        read.computeIfAbsent(user, key -> ConcurrentHashMap.newKeySet()).add(id);
        return Reply.ok();
    }

    /**
     * A publish to a topic of the bus (its msg_type_id): the notification payload (msgId, noticeTitle, message ...)
     * is kept as the topic's newest message and delivered to the own topic of each user subscribed to it.
     */
    @Override
    public boolean route(String topic, String payload, int qos) {
        List<Map<String, String>> list = messages.get(topic);
        if (list == null) {
            return false;
        }
        Map<String, String> notice = Json.params(payload);
        long now = System.currentTimeMillis();
        String id = notice.containsKey("msgId") ? notice.get("msgId") : String.valueOf(ids.incrementAndGet());
        String text = notice.getOrDefault("message", notice.getOrDefault("noticeDescription", ""));
        String name = tables.where("push_topics", "msg_type_id", topic).get(0).get("name");
        Map<String, String> message = new ConcurrentHashMap<>();
        String[] values = {"message_id", id, "msg_type_id", topic, "from_name", name, "message_type", "txt", "message", text,
                "title", notice.getOrDefault("noticeTitle", text), "date", date(now), "timestamp", String.valueOf(now)};
        for (int i = 0; i < values.length; i += 2) {
            message.put(values[i], values[i + 1]);
        }
        list.add(message);
        for (Map.Entry<String, Map<String, String>> user : users.entrySet()) {
            if ("1".equals(user.getValue().get(topic))) {
                server.mqtt().deliver(topic + "/" + user.getKey(), payload, qos);
            }
        }
        return true;
    }
}
