package localserver.net;

/**
 * The connection types of the local server (a stand-in for the broker's servers), each with the port on 127.0.0.1
 * that res/xml/socket_address.xml (or the HTTP configuration) points its names at. The client keeps one connection
 * per host:port and the first request fixes its type, so every socket type has a port of its own.
 */
public enum Kind {
    /** A-share quotes (QuotationRequestPacket, res/xml/quotefunction.xml) */
    A(9101),
    /** the price push of framework push/TcpClient (HQ_PUSH_SOCKET) */
    PUSH(9102),
    /** Hong Kong quotes (hkquotefunction.xml) */
    HK(9103),
    /** futures quotes (futuresfunction.xml) */
    BF(9104),
    /** index quotes (indexfunction.xml) */
    INDEX(9105),
    /** information, TN packets */
    INFO(9106),
    /** trade, TD packets */
    TRADE(9107),
    /** TK_SOCKET: SSO, ZHYW, FILE, own-stock sync, warnings; TK packets after the certificate exchange */
    TK(9108),
    /** HTTP form POSTs by funcNo, uploads and files */
    HTTP(8080),
    /** the push bus on HTTP: /servlet/json, signed */
    BUS(8080),
    /** the SZY quote site (res/values/quote-core.xml quote_auth_servers): handlers keyed by path */
    SZY(22016);

    /** the MQTT broker's port */
    public static final int MQTT_PORT = 1883;

    public final int port;

    Kind(int port) {
        this.port = port;
    }

    /** the quote socket types, whose bodies are laid out by a function config */
    public boolean isQuote() {
        return this == A || this == HK || this == BF || this == INDEX;
    }
}
