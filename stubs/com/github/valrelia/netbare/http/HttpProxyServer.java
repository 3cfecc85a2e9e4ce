// Part of the NetBare stand-in (com.github.valrelia.netbare, not served): stands in for the
// device's VPN tunnel. An HTTP proxy on 127.0.0.1 (ephemeral port) that passes each request through
// the interceptors the factories make, in order, forwards it to its origin server (plain HTTP,
// absolute-form request URIs; CONNECT is refused) and passes the response back through them.
// A request no interceptor passes on is held back: nothing is forwarded and the client gets no
// answer; its connection closes when the client gives up or after TIMEOUT_MS.
package com.github.valrelia.netbare.http;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public final class HttpProxyServer {

    interface Sink {
        void write(ByteBuffer buffer) throws IOException;
    }

    private static final String TAG = "NetBare";
    private static final int TIMEOUT_MS = 30000;
    private static final int MAX_THREADS = 32;

    private final List<HttpInterceptorFactory> mFactories;
    private final ServerSocket mServer;
    private final Set<Socket> mSockets = ConcurrentHashMap.newKeySet();
    private final ExecutorService mPool = Executors.newFixedThreadPool(MAX_THREADS, r -> {
        Thread thread = new Thread(r, "NetBare-connection");
        thread.setDaemon(true);
        return thread;
    });

    public HttpProxyServer(List<HttpInterceptorFactory> factories) throws IOException {
        mFactories = factories;
        mServer = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(this::accept, "NetBare-proxy");
        thread.setDaemon(true);
        thread.start();
    }

    public int port() {
        return mServer.getLocalPort();
    }

    public void close() {
        try {
            mServer.close();
        } catch (IOException ignored) {
        }
        mPool.shutdownNow();
        for (Socket socket : mSockets) {
            closeQuietly(socket);
        }
    }

    private void accept() {
        while (!mServer.isClosed()) {
            try {
                Socket client = mServer.accept();
                try {
                    mPool.execute(() -> serve(client));
                } catch (RejectedExecutionException e) {
                    client.close();
                }
            } catch (IOException e) {
                // closed
            }
        }
    }

    private void serve(Socket client) {
        Socket[] server = new Socket[1];
        mSockets.add(client);
        try {
            client.setSoTimeout(TIMEOUT_MS);
            InputStream in = new BufferedInputStream(client.getInputStream());
            OutputStream out = client.getOutputStream();
            String head = readHead(in);
            if (head == null) {
                return;
            }
            String[] lines = head.split("\r\n");
            String[] first = lines[0].split(" ", 3);
            String target = first.length == 3 ? first[1] : "";
            if (target.startsWith("/")) {
                target = "http://" + header(lines, "Host") + target;
            }
            if (!target.startsWith("http://")) {
                out.write("HTTP/1.1 501 Not Implemented\r\nContent-Length: 0\r\nConnection: close\r\n\r\n"
                        .getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            URI uri = URI.create(target);
            String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
            if (uri.getRawQuery() != null) {
                path += "?" + uri.getRawQuery();
            }
            HttpRequest request = new HttpRequest(first[0], target, uri.getHost(),
                    uri.getPort() == -1 ? 80 : uri.getPort());
            lines[0] = first[0] + " " + path + " " + first[2];

            List<HttpInterceptor> interceptors = new ArrayList<>();
            for (HttpInterceptorFactory factory : mFactories) {
                interceptors.add(factory.create());
            }
            HttpRequestChain requestChain = new HttpRequestChain(request, interceptors, 0, buffer -> {
                if (server[0] == null) {
                    server[0] = new Socket();
                    mSockets.add(server[0]);
                    server[0].connect(new InetSocketAddress(request.host, request.port), TIMEOUT_MS);
                    server[0].setSoTimeout(TIMEOUT_MS);
                }
                write(server[0].getOutputStream(), buffer);
            });
            requestChain.process(ByteBuffer.wrap(withConnectionClose(lines)));
            String length = header(lines, "Content-Length");
            long remaining = length == null ? 0 : Long.parseLong(length.trim());
            byte[] bytes = new byte[8192];
            int n;
            while (remaining > 0 && (n = in.read(bytes, 0, (int) Math.min(bytes.length, remaining))) > 0) {
                remaining -= n;
                requestChain.process(ByteBuffer.wrap(Arrays.copyOf(bytes, n)));
            }
            if (server[0] == null) {
                // Held back: wait, answering nothing, until the client gives up or the timeout.
                while (in.read(bytes) >= 0) {
                }
                return;
            }

            InputStream serverIn = new BufferedInputStream(server[0].getInputStream());
            String responseHead = readHead(serverIn);
            if (responseHead == null) {
                return;
            }
            HttpResponseChain responseChain = new HttpResponseChain(interceptors, 0,
                    buffer -> write(out, buffer));
            responseChain.process(ByteBuffer.wrap(withConnectionClose(responseHead.split("\r\n"))));
            while ((n = serverIn.read(bytes)) > 0) {
                responseChain.process(ByteBuffer.wrap(Arrays.copyOf(bytes, n)));
            }
            out.flush();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "proxy connection: " + e);
        } finally {
            closeQuietly(client);
            if (server[0] != null) {
                closeQuietly(server[0]);
            }
        }
    }

    /** Reads up to the blank line ending an HTTP head; null at end of stream. */
    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int c;
        int last = 0;
        while ((c = in.read()) >= 0) {
            head.write(c);
            last = (last << 8) | c;
            if (last == 0x0d0a0d0a) {
                return new String(head.toByteArray(), 0, head.size() - 4, StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    private static String header(String[] lines, String name) {
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0 && lines[i].substring(0, colon).trim().equalsIgnoreCase(name)) {
                return lines[i].substring(colon + 1).trim();
            }
        }
        return null;
    }

    /** The head with the hop-by-hop connection headers replaced by "Connection: close". */
    private static byte[] withConnectionClose(String[] lines) {
        StringBuilder head = new StringBuilder(lines[0]).append("\r\n");
        for (int i = 1; i < lines.length; i++) {
            String name = lines[i].substring(0, Math.max(0, lines[i].indexOf(':'))).trim();
            if (!name.equalsIgnoreCase("Connection") && !name.equalsIgnoreCase("Proxy-Connection")
                    && !name.equalsIgnoreCase("Keep-Alive")) {
                head.append(lines[i]).append("\r\n");
            }
        }
        return head.append("Connection: close\r\n\r\n").toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static void write(OutputStream out, ByteBuffer buffer) throws IOException {
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        out.write(bytes);
    }

    private void closeQuietly(Socket socket) {
        mSockets.remove(socket);
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
