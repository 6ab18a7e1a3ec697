package localserver.net;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.Key;
import java.security.SecureRandom;
import java.security.interfaces.RSAKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * One client connection of a socket type other than the price push: the handshake as the client does it, then the
 * packets of the type (quotation "TK", TK "TK", TN, TD), each dispatched and answered with its flowNo, and
 * heartbeats answered. Control packets start with "TH" + int type:
 * 0 heartbeat, 1 auth (user + md5 of the session key), 2 the AES key of TRADE, 4 certificate (TK),
 * 6/8 random number (TK), 99 speed probe.
 */
class Connection implements Runnable {

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Net net;
    private final Kind kind;
    private final Socket socket;
    private final Session session = new Session();
    private InputStream in;
    private OutputStream out;
    /** A/HK/BF/INDEX/INFO/TRADE: the key this server spoke first */
    private String sessionKey;
    /** TRADE: the client's AES key; TK: the key of the random-number exchange, also the signature key */
    private String key;
    /** TK: the two random numbers */
    private String clientRand;
    private String serverRand;
    private volatile boolean authed;

    Connection(Net net, Kind kind, Socket socket) {
        this.net = net;
        this.kind = kind;
        this.socket = socket;
    }

    @Override
    public void run() {
        try {
            socket.setTcpNoDelay(true);
            in = socket.getInputStream();
            out = socket.getOutputStream();
            if (kind != Kind.TK) {
                sessionKey = randomText(16);
                send(Wire.control(1, sessionKey.getBytes("ISO-8859-1")));
            }
            while (true) {
                String tag = new String(Wire.read(in, 2), "ISO-8859-1");
                if ("TH".equals(tag)) {
                    if (!control(Wire.readInt(in))) {
                        return;
                    }
                } else if (!authed) {
                    throw new IOException("packet " + tag + " before the handshake");
                } else if ("TK".equals(tag) && kind.isQuote()) {
                    quote();
                } else if ("TK".equals(tag) && kind == Kind.TK) {
                    tk();
                } else if ("TD".equals(tag) && kind == Kind.TRADE) {
                    td(false);
                } else if ("TN".equals(tag) && kind == Kind.INFO) {
                    td(true);
                } else {
                    throw new IOException("unknown packet " + tag + " on " + kind);
                }
            }
        } catch (EOFException | SocketException e) {
            // the client went away
        } catch (Exception e) {
            System.err.println("localserver " + kind + ": " + e);
        } finally {
            close();
        }
    }

    void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    private void send(byte[] packet) throws IOException {
        synchronized (this) {
            out.write(packet);
            out.flush();
        }
    }

    /** @return false when the connection is to end (a speed probe was answered, or a handshake failed) */
    private boolean control(int type) throws Exception {
        switch (type) {
            case 0: // heartbeat: answered with one of the same size
                Wire.read(in, kind == Kind.TK ? 8 : 4);
                send(Arrays.copyOf("TH".getBytes("ISO-8859-1"), kind == Kind.TK ? 14 : 10));
                return true;
            case 99: // speed probe: the client reconnects to the sites that answer within its speed time
                Wire.read(in, Wire.readInt(in));
                send(Wire.control(99, "1".getBytes("ISO-8859-1")));
                return true;
            case 1:
                return auth(Wire.read(in, Wire.readInt(in)));
            case 2:
                return aesKey(Wire.read(in, Wire.readInt(in)));
            case 4: {
                int origLen = Wire.readInt(in);
                return certificate(origLen, Wire.read(in, Wire.readInt(in)));
            }
            case 6:
            case 8: {
                Wire.readInt(in);
                return randNum(type, Wire.read(in, Wire.readInt(in)));
            }
            default:
                throw new IOException("unknown control packet " + type);
        }
    }

    /** user (20 bytes GBK) + md5hex(user + md5hex(password) + session key): answered with error code 0 */
    private boolean auth(byte[] body) throws Exception {
        String user = Wire.text(Arrays.copyOfRange(body, 0, 20), Wire.GBK);
        String given = new String(body, 20, body.length - 20, Wire.GBK).trim();
        String password = net.socketUsers.get(user);
        boolean ok = password != null && given.equals(Wire.md5Hex(user + Wire.md5Hex(password) + sessionKey));
        if (kind == Kind.TRADE) {
            // error code at [n-405,n-401), RSA modulus as 256 hex chars at [n-261,n-5), exponent as 5 hex chars
            RSAPublicKey publicKey = (RSAPublicKey) net.tradeKeys.getPublic();
            ByteBuffer reply = Wire.allocate(405);
            reply.putInt(ok ? 0 : -1);
            reply.position(144);
            reply.put(String.format("%256s", publicKey.getModulus().toString(16)).replace(' ', '0').getBytes("ISO-8859-1"));
            reply.put(String.format("%5s", publicKey.getPublicExponent().toString(16)).replace(' ', '0').getBytes("ISO-8859-1"));
            send(Wire.control(1, reply.array()));
        } else {
            send(Wire.control(1, Wire.intBytes(ok ? 0 : -1)));
            authed = ok;
            if (kind == Kind.INFO) {
                session.setPusher((funcNo, reply) -> sendTd(true, -1, Integer.parseInt(funcNo), 0, reply));
            }
        }
        return ok;
    }

    /** TRADE: the client's AES key under this server's public key */
    private boolean aesKey(byte[] body) throws Exception {
        key = new String(rsa(Cipher.DECRYPT_MODE, net.tradeKeys.getPrivate(), body), "ISO-8859-1");
        authed = true;
        session.setPusher((funcNo, reply) -> sendTd(false, -1, Integer.parseInt(funcNo), 0, reply));
        send(Wire.control(2, Wire.intBytes(0)));
        return true;
    }

    /** TK: the client's certificate and random number under this server's key; answered with this server's */
    private boolean certificate(int origLen, byte[] body) throws Exception {
        byte[] plain = rsa(Cipher.DECRYPT_MODE, net.tkServerKey, body);
        byte[] clientCer = Arrays.copyOfRange(plain, 0, origLen - 32);
        if (!Arrays.equals(clientCer, net.tkClientCer)) {
            throw new IOException("unknown client certificate");
        }
        clientRand = new String(plain, origLen - 32, 32, "ISO-8859-1");
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            digits.append(RANDOM.nextInt(10));
        }
        serverRand = digits.toString();
        byte[] reply = new byte[net.tkServerCer.length + 32];
        System.arraycopy(net.tkServerCer, 0, reply, 0, net.tkServerCer.length);
        System.arraycopy(serverRand.getBytes("ISO-8859-1"), 0, reply, net.tkServerCer.length, 32);
        send(Wire.control12(5, reply.length, rsa(Cipher.ENCRYPT_MODE, net.tkClientKey, reply)));
        return true;
    }

    /** TK: the server's random number under the shared key; answered with the client's (AES without padding) */
    private boolean randNum(int type, byte[] body) throws Exception {
        String md5 = Wire.md5Hex(clientRand + serverRand + "1111");
        key = "TK" + md5.substring(1, md5.length() - 1);
        String algorithm = type == 8 ? "SM4" : "AES";
        String echoed = new String(Bodies.cipher(algorithm, Cipher.DECRYPT_MODE, key, body), "ISO-8859-1");
        if (!serverRand.equals(echoed)) {
            throw new IOException("random number check failed");
        }
        // 32 digits fill two blocks: PKCS#7 adds one block, which the client's unpadded decryption leaves
        // as trailing bytes that its trim() drops
        byte[] answer = Bodies.cipher(algorithm, Cipher.ENCRYPT_MODE, key, clientRand.getBytes("ISO-8859-1"));
        send(Wire.control12(type, 32, answer));
        authed = true;
        session.setPusher((funcNo, reply) -> sendTk(-1, Integer.parseInt(funcNo), 0, new byte[16], new byte[8], reply));
        return true;
    }

    /** quotation: "TK" + 33 bytes, the body laid out by the function config of this socket type */
    private void quote() throws Exception {
        ByteBuffer header = Wire.le(Wire.read(in, 33));
        int msgType = header.get(4);
        int dataLen = header.getInt(5);
        short byteFuncNo = header.getShort(15);
        int flowNo = header.getInt(17);
        byte[] body = Bodies.decode(msgType, Wire.read(in, dataLen), null);
        QuoteCodec codec = net.quoteCodecs.get(kind);
        QuoteCodec.Function function = codec == null ? null : codec.byByteFuncNo(byteFuncNo);
        byte[] replyBody = new byte[0];
        int code;
        if (function == null) {
            code = -1;
        } else {
            Map<String, String> params = codec.readInputs(function, body);
            Reply reply = net.registry.dispatch(new Request(kind, function.jsonFuncNo, params, session));
            code = reply.errorNo;
            if (code == 0) {
                replyBody = codec.writeReply(function, params, reply);
            } else {
                System.err.println("localserver " + kind + " " + function.jsonFuncNo + ": " + reply.errorInfo);
            }
        }
        int replyType = replyBody.length > 1024 ? 2 : 0;
        byte[] wire = Bodies.encode(replyType, replyBody, null);
        ByteBuffer out = Wire.allocate(35 + wire.length);
        out.put((byte) 'T').put((byte) 'K').putInt(0x00010000).put((byte) replyType).putInt(wire.length)
                .putInt(replyBody.length).putShort(header.getShort(13)).putShort(byteFuncNo).putInt(flowNo).putInt(code)
                .put(new byte[8]).put(wire);
        send(out.array());
    }

    /** TK_SOCKET: "TK" + 84 bytes, a JSON body (GBK) signed with the exchange's key */
    private void tk() throws Exception {
        ByteBuffer header = Wire.le(Wire.read(in, 84));
        int flowNo = header.getInt(0);
        byte[] companyId = Arrays.copyOfRange(header.array(), 8, 16);
        byte[] systemId = Arrays.copyOfRange(header.array(), 16, 32);
        int msgType = header.get(32);
        int dataLen = header.getInt(33);
        int funcNo = header.getInt(43);
        byte[] body = Wire.read(in, dataLen);
        String text = new String(Bodies.decode(msgType, body, key), Wire.GBK);
        Request request = new Request(kind, String.valueOf(funcNo), Json.params(text), session);
        request.header.put("companyId", Wire.text(companyId, Wire.GBK));
        request.header.put("systemId", Wire.text(systemId, Wire.GBK));
        Reply reply = net.registry.dispatch(request);
        sendTk(flowNo, funcNo, msgType, companyId, systemId, reply);
    }

    private void sendTk(int flowNo, int funcNo, int msgType, byte[] companyId, byte[] systemId, Reply reply) throws Exception {
        byte[] plain = Json.reply(reply).getBytes(Wire.GBK);
        byte[] body = Bodies.encode(msgType, plain, key);
        byte[] signature = Wire.md5Hex(concat(key.getBytes(Wire.GBK), body)).substring(0, 16).getBytes("ISO-8859-1");
        ByteBuffer out = Wire.allocate(86 + body.length);
        out.put((byte) 'T').put((byte) 'K').putInt(flowNo).putInt(0x01000000).put(Arrays.copyOf(companyId, 8))
                .put(Arrays.copyOf(systemId, 16)).put((byte) msgType).putInt(body.length).putInt(plain.length)
                .putShort((short) 0).putInt(funcNo).putInt(reply.errorNo).put((byte) 1).put(signature)
                .put(new byte[16]).put(body);
        send(out.array());
    }

    /** TD (TRADE, JSON body in the platform charset) and TN (INFO, k=v&k=v): "TD"/"TN" + 35 bytes */
    private void td(boolean info) throws Exception {
        ByteBuffer header = Wire.le(Wire.read(in, 35));
        int msgType = header.get(4);
        int dataLen = header.getInt(5);
        int funcNo = header.getInt(15);
        int flowNo = header.getInt(19);
        // InfoRequestPacket writes its body plain whatever msgType its header names
        byte[] body = Wire.read(in, dataLen);
        String text = new String(info ? body : Bodies.decode(msgType, body, key), Charset.defaultCharset());
        Map<String, String> params = info ? form(text) : Json.params(text);
        Reply reply = net.registry.dispatch(new Request(kind, String.valueOf(funcNo), params, session));
        sendTd(info, flowNo, funcNo, info ? Math.min(msgType, 1) : msgType, reply);
    }

    private void sendTd(boolean info, int flowNo, int funcNo, int msgType, Reply reply) throws Exception {
        byte[] plain = Json.reply(reply).getBytes(Wire.GBK);
        // INFO replies are plain (0) or zlib (1); TRADE replies take the request's msgType
        byte[] body = info ? (msgType == 1 ? Bodies.zip(plain) : plain) : Bodies.encode(msgType, plain, key);
        ByteBuffer out = Wire.allocate(37 + body.length);
        out.put((byte) 'T').put((byte) (info ? 'N' : 'D')).putInt(65536).put((byte) msgType).putInt(body.length)
                .putInt(plain.length).putShort((short) 0).putInt(funcNo).putInt(flowNo).putInt(reply.errorNo)
                .put(new byte[8]).put(body);
        send(out.array());
    }

    /** k=v&k=v as InfoRequestPacket writes it (no URL encoding) */
    static Map<String, String> form(String text) {
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return params;
    }

    /** RSA/ECB/PKCS1 in blocks, as the client's RSAUtil does */
    static byte[] rsa(int mode, Key key, byte[] data) throws Exception {
        int keyBytes = (((RSAKey) key).getModulus().bitLength() + 7) / 8;
        int block = mode == Cipher.ENCRYPT_MODE ? keyBytes - 11 : keyBytes;
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(mode, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += block) {
            out.write(cipher.doFinal(data, offset, Math.min(block, data.length - offset)));
        }
        return out.toByteArray();
    }

    static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    static String randomText(int length) {
        String chars = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) {
            text.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return text.toString();
    }
}
