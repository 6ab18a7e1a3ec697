package localserver.net;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The listener of one socket type on 127.0.0.1: a thread per client connection. */
public class SocketServer {

    private final Net net;
    private final Kind kind;
    private final ServerSocket serverSocket;
    private final Set<Socket> clients = Collections.newSetFromMap(new ConcurrentHashMap<Socket, Boolean>());

    /** binds the port of the kind; fails when it is taken */
    public SocketServer(Net net, Kind kind) throws IOException {
        this.net = net;
        this.kind = kind;
        serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new java.net.InetSocketAddress(InetAddress.getLoopbackAddress(), kind.port), 50);
        Thread accept = new Thread(this::accept, "localserver-" + kind);
        accept.setDaemon(true);
        accept.start();
    }

    private void accept() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                clients.add(socket);
                Runnable connection = kind == Kind.PUSH ? net.pricePush.connection(socket) : new Connection(net, kind, socket);
                Thread thread = new Thread(() -> {
                    try {
                        connection.run();
                    } finally {
                        clients.remove(socket);
                    }
                }, "localserver-" + kind + "-" + socket.getPort());
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    /** closes the listener and every client connection */
    public void stop() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        for (Socket socket : clients) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
