package localserver.net;

import java.io.File;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.EnumMap;
import java.util.Map;

/**
 * What the socket connections share: the dispatch, the quote codecs, the users of the socket auth, the RSA key of
 * the TRADE auth reply, the certificates of the TK_SOCKET exchange and the price push.
 */
public class Net {

    public final Registry registry;
    public final Map<String, String> socketUsers;
    public final Map<Kind, QuoteCodec> quoteCodecs = new EnumMap<>(Kind.class);
    public final PricePush pricePush = new PricePush(this);
    /** the RSA key whose public half the TRADE auth reply carries; the client sends its AES key under it */
    final KeyPair tradeKeys;
    /** TK_SOCKET: this server's private key and certificate, the client's certificate (assets) */
    final PrivateKey tkServerKey;
    final byte[] tkServerCer;
    final byte[] tkClientCer;
    final PublicKey tkClientKey;

    /**
     * @param assets    the app's assets (src/main/assets), holding the certificates the app reads
     * @param cerNames  the file names of clientCer and serverCer (res/xml/configuration.xml)
     * @param serverKey this server's PKCS#8 private key (PEM)
     */
    public Net(Registry registry, Map<String, String> socketUsers, File assets, String[] cerNames, File serverKey)
            throws Exception {
        this.registry = registry;
        this.socketUsers = socketUsers;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        tradeKeys = generator.generateKeyPair();
        tkClientCer = Files.readAllBytes(new File(assets, cerNames[0]).toPath());
        tkServerCer = Files.readAllBytes(new File(assets, cerNames[1]).toPath());
        tkClientKey = CertificateFactory.getInstance("X.509")
                .generateCertificate(new java.io.ByteArrayInputStream(tkClientCer)).getPublicKey();
        StringBuilder pem = new StringBuilder();
        for (String line : Files.readAllLines(serverKey.toPath())) {
            if (!line.startsWith("--")) {
                pem.append(line.trim());
            }
        }
        tkServerKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(pem.toString())));
    }
}
