package localserver.net;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The price push of HQ_PUSH_SOCKET, as framework push/TcpClient speaks it: this server sends a session key
 * ("TH" + int type + int length + key); the client logs in with "TH" + int 2 + int 28 + user[20] + 8 chars of
 * md5(key + password + password) (PriceProtocolUtil.getCipherKey) and is answered "TH" + int 2 + int 4 + int 0;
 * then 100 subscribes (int interval, int count, codes of 8 or 32 bytes), 102 cancels, 0 is a heartbeat. This server
 * sends a heartbeat every 2 s (the client drops the line after 4 s without a byte) and whatever the feed pushes:
 * "TH" + int msgType + int length + the binary record of that msgType (push/utils/DataParsingTools).
 */
public class PricePush {

    /** what a part does when a client subscribes: usually pushes each code's current record at once */
    public interface Feed {
        void subscribed(Client client, List<String> codes) throws Exception;
    }

    /** one push client and its subscription */
    public class Client implements Runnable {
        private final Socket socket;
        private OutputStream out;
        private volatile List<String> codes = Collections.emptyList();
        private volatile int interval;

        Client(Socket socket) {
            this.socket = socket;
        }

        /** the subscribed codes, 8 characters each (SH600000), or 32 for futures and options */
        public List<String> codes() {
            return codes;
        }

        public int interval() {
            return interval;
        }

        /** sends one record of msgType */
        public synchronized void send(int msgType, byte[] body) throws IOException {
            out.write(Wire.control(msgType, body));
            out.flush();
        }

        @Override
        public void run() {
            clients.add(this);
            try {
                InputStream in = socket.getInputStream();
                out = socket.getOutputStream();
                String key = Connection.randomText(16);
                send(1, key.getBytes("ISO-8859-1"));
                ByteBuffer login = Wire.le(Wire.read(in, 38));
                String user = Wire.text(Arrays.copyOfRange(login.array(), 10, 30), Wire.GBK);
                String given = new String(login.array(), 30, 8, "ISO-8859-1");
                String password = net.socketUsers.get(user);
                boolean ok = password != null && given.equals(cipherKey(key + password + password));
                send(2, Wire.intBytes(ok ? 0 : -1));
                if (!ok) {
                    return;
                }
                while (true) {
                    ByteBuffer head = Wire.le(Wire.read(in, 10));
                    int type = head.getInt(2);
                    ByteBuffer body = Wire.le(Wire.read(in, head.getInt(6)));
                    if (type == 100) {
                        interval = body.getInt();
                        int count = body.getInt();
                        int width = count > 0 ? body.remaining() / count : 8;
                        List<String> subscribed = new ArrayList<>();
                        for (int i = 0; i < count; i++) {
                            byte[] code = new byte[width];
                            body.get(code);
                            subscribed.add(Wire.text(code, Wire.GBK));
                        }
                        codes = subscribed;
                        if (feed != null) {
                            feed.subscribed(this, subscribed);
                        }
                    } else if (type == 102) {
                        codes = Collections.emptyList();
                    }
                }
            } catch (EOFException | SocketException e) {
                // the client went away
            } catch (Exception e) {
                System.err.println("localserver PUSH: " + e);
            } finally {
                clients.remove(this);
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private final Net net;
    private final Set<Client> clients = Collections.newSetFromMap(new ConcurrentHashMap<Client, Boolean>());
    private volatile Feed feed;

    PricePush(Net net) {
        this.net = net;
        Thread heartbeat = new Thread(() -> {
            while (true) {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    return;
                }
                for (Client client : clients) {
                    try {
                        client.send(0, new byte[0]);
                    } catch (IOException ignored) {
                        // its reader ends it
                    }
                }
            }
        }, "localserver-PUSH-heartbeat");
        heartbeat.setDaemon(true);
        heartbeat.start();
    }

    Client connection(Socket socket) {
        return new Client(socket);
    }

    /** the part that computes the records (quote) sets it once */
    public void setFeed(Feed feed) {
        this.feed = feed;
    }

    /** the connected clients, for a part that pushes changes to their subscriptions */
    public List<Client> clients() {
        return new ArrayList<>(clients);
    }

    /** PriceProtocolUtil.getCipherKey: md5 hex, halves swapped, md5 hex again, first 8 chars */
    static String cipherKey(String text) {
        String md5 = Wire.md5Hex(text.getBytes());
        return Wire.md5Hex((md5.substring(16) + md5.substring(0, 16)).getBytes()).substring(0, 8);
    }
}
