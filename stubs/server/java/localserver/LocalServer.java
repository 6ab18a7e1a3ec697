package localserver;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.net.BindException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import localserver.account.AccountFunctions;
import localserver.app.AppFunctions;
import localserver.credit.CreditFunctions;
import localserver.data.Accounts;
import localserver.data.Market;
import localserver.data.Tables;
import localserver.http.HttpFront;
import localserver.login.LoginFunctions;
import localserver.net.Kind;
import localserver.net.Net;
import localserver.net.PricePush;
import localserver.net.QuoteCodec;
import localserver.net.Registry;
import localserver.net.SocketServer;
import localserver.quote.QuoteFunctions;
import localserver.trade.TradeFunctions;

/**
 * The stand-in for the broker's servers, on this machine: every socket type on its port of 127.0.0.1 (see
 * {@link Kind}), HTTP on 8080, the SZY quote site on 22016 and MQTT on 1883, answering from the data files of
 * stubs/server/data and from what the app's requests changed. Start it before the app: {@link #start()} (tests do
 * so outside Robolectric's sandbox, through the system class loader) or {@link #main} on its own.
 * The project folder is the working directory, or the system property localserver.root.
 */
public final class LocalServer {

    private static LocalServer running;

    public final File root;
    public final Tables tables;
    public final Market market;
    public final Accounts accounts;
    public final Registry registry = new Registry();
    private final Net net;
    private final List<SocketServer> sockets = new ArrayList<>();
    private HttpFront http;
    private Mqtt mqtt;

    private LocalServer(File root) throws Exception {
        this.root = root;
        tables = new Tables(new File(root, "stubs/server/data"));
        market = new Market(tables);
        accounts = new Accounts(tables);
        Map<String, String> users = new LinkedHashMap<>();
        for (Map<String, String> row : tables.rows("socket_users")) {
            users.put(row.get("user"), row.get("password"));
        }
        File res = new File(root, "src/main/res/xml");
        Map<String, String> system = items(new File(res, "configuration.xml"));
        net = new Net(registry, users, new File(root, "src/main/assets"),
                new String[]{system.get("clientCer"), system.get("serverCer")},
                new File(tables.dir(), "keys/tk_server_private.pem"));
        net.quoteCodecs.put(Kind.A, codec(res, "quotefunction", "A"));
        net.quoteCodecs.put(Kind.HK, codec(res, "hkquotefunction", "HK"));
        net.quoteCodecs.put(Kind.BF, codec(res, "futuresfunction", "BF"));
        net.quoteCodecs.put(Kind.INDEX, codec(res, "indexfunction", "INDEX"));
        QuoteFunctions.register(this);
        LoginFunctions.register(this);
        TradeFunctions.register(this);
        CreditFunctions.register(this);
        AppFunctions.register(this);
        AccountFunctions.register(this);
    }

    /**
     * Starts the server once per process (a second call returns the running one). When the first port is taken,
     * another process's server is running: this one waits for it to stop (up to 10 minutes), so test processes of
     * one build take turns.
     */
    public static synchronized LocalServer start() throws Exception {
        if (running != null) {
            return running;
        }
        LocalServer server = new LocalServer(new File(System.getProperty("localserver.root", ".")).getAbsoluteFile());
        long deadline = System.currentTimeMillis() + 10 * 60 * 1000;
        while (true) {
            try {
                server.sockets.add(new SocketServer(server.net, Kind.A));
                break;
            } catch (BindException e) {
                if (System.currentTimeMillis() > deadline) {
                    throw e;
                }
                Thread.sleep(500);
            }
        }
        for (Kind kind : new Kind[]{Kind.PUSH, Kind.HK, Kind.BF, Kind.INDEX, Kind.INFO, Kind.TRADE, Kind.TK}) {
            server.sockets.add(new SocketServer(server.net, kind));
        }
        server.http = new HttpFront(server.registry, server.tables);
        server.mqtt = new Mqtt();
        running = server;
        return server;
    }

    /** stops the running server and frees its ports */
    public static synchronized void stop() {
        if (running == null) {
            return;
        }
        for (SocketServer socket : running.sockets) {
            socket.stop();
        }
        running.http.stop();
        running.mqtt.stop();
        running = null;
    }

    /** the running server, or null */
    public static synchronized LocalServer get() {
        return running;
    }

    public PricePush pricePush() {
        return net.pricePush;
    }

    public Mqtt mqtt() {
        return mqtt;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("local server on 127.0.0.1: " + java.util.Arrays.toString(Kind.values())
                + " ports 9101-9108, HTTP 8080, SZY 22016, MQTT " + Kind.MQTT_PORT + "; Ctrl-C stops it");
        Thread.currentThread().join();
    }

    /** the system items (name, value) of res/xml/configuration.xml (the JDK's own XML parsers: android-all, on the
     *  same class path, registers parsers that need Android's native code) */
    private static Map<String, String> items(File file) throws Exception {
        Map<String, String> items = new LinkedHashMap<>();
        NodeList nodes = DocumentBuilderFactory.newDefaultInstance().newDocumentBuilder().parse(file).getElementsByTagName("item");
        for (int i = 0; i < nodes.getLength(); i++) {
            Element item = (Element) nodes.item(i);
            items.put(item.getAttribute("name"), item.getAttribute("value"));
        }
        return items;
    }

    /** the kind's own config, then the functionConfig files of its socket_address.xml servers */
    private static QuoteCodec codec(File res, String own, String socketType) throws Exception {
        List<File> files = new ArrayList<>();
        files.add(new File(res, own + ".xml"));
        NodeList servers = DocumentBuilderFactory.newDefaultInstance().newDocumentBuilder()
                .parse(new File(res, "socket_address.xml")).getElementsByTagName("server");
        for (int i = 0; i < servers.getLength(); i++) {
            Element server = (Element) servers.item(i);
            String type = server.getAttribute("socketType").split("_")[0];
            if (type.equals(socketType) && !server.getAttribute("functionConfig").isEmpty()) {
                files.add(new File(res, server.getAttribute("functionConfig") + ".xml"));
            }
        }
        return new QuoteCodec(files);
    }
}
