package localserver.net;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What one client connection (or one HTTP cookie) carries between requests: the logged-in fund account and any
 * attribute a part keeps. {@link #push} sends an unasked reply (flowNo -1) where the connection type has pushes.
 */
public class Session {

    /** sends a push on the connection of this session; null where the type has none (HTTP, quotes) */
    public interface Pusher {
        void push(String funcNo, Reply reply) throws Exception;
    }

    private final Map<String, Object> attributes = new ConcurrentHashMap<>();
    private volatile String account;
    private volatile Pusher pusher;

    /** the fund account that logged in on this connection, or null */
    public String account() {
        return account;
    }

    public void setAccount(String fundAccount) {
        account = fundAccount;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String name) {
        return (T) attributes.get(name);
    }

    public void put(String name, Object value) {
        if (value == null) {
            attributes.remove(name);
        } else {
            attributes.put(name, value);
        }
    }

    void setPusher(Pusher pusher) {
        this.pusher = pusher;
    }

    /** pushes a reply to this client (TRADE: broadcast com.jalvirex.trade.push.info; TK, INFO: flowNo -1) */
    public void push(String funcNo, Reply reply) throws Exception {
        if (pusher == null) {
            throw new IllegalStateException("no push on this connection");
        }
        pusher.push(funcNo, reply);
    }
}
