// Stand-in for the app's backend server (not available here): answers every endpoint of CommonService on 127.0.0.1 over NanoHTTPD, with in-memory state (Backend) started from stubs/server/data.json.
package stubserver;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class StubServer {
    /** The port of the app's base URL setting (http://127.0.0.1:8089/). */
    public static final int DEFAULT_PORT = 8089;

    private final Backend backend;
    private NanoHTTPD http;

    /** Start data from -Dstubserver.data, else stubs/server/data.json under the working directory. */
    public StubServer() throws IOException {
        this(new File(System.getProperty("stubserver.data", "stubs/server/data.json")));
    }

    public StubServer(File dataFile) throws IOException {
        backend = new Backend(dataFile);
    }

    /** Listens on 127.0.0.1:port (0 = any free port) in daemon threads. */
    public synchronized void start(int port) throws IOException {
        http = new NanoHTTPD("127.0.0.1", port) {
            @Override
            public Response serve(IHTTPSession session) {
                return StubServer.this.serve(session);
            }

            @Override
            protected boolean useGzipWhenAccepted(Response r) {
                return false;
            }
        };
        http.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        backend.base = "http://127.0.0.1:" + getPort();
        Backend.log("listening on " + backend.base + "/");
    }

    public int getPort() {
        return http.getListeningPort();
    }

    public synchronized void stop() {
        if (http != null) http.stop();
    }

    /** The SMS inbox: the last code sent to this phone (also written to the log), or null. */
    public String sentCode(String phone) {
        synchronized (backend) {
            return backend.sentCode(phone);
        }
    }

    /** The customer's payment of an order awaiting payment (status 30 -> 40); also POST debug/pay (orderid). */
    public void pay(String orderId) {
        backend.pay(orderId);
    }

    /** The feedback received so far, oldest first: uid, content, file (the image URLs) and time. */
    public List<Map<String, Object>> feedback() {
        synchronized (backend) {
            return new ArrayList<>(backend.feedback);
        }
    }

    private NanoHTTPD.Response serve(NanoHTTPD.IHTTPSession s) {
        String path = s.getUri().replaceAll("^/+", "");
        try {
            if (s.getMethod() == NanoHTTPD.Method.GET) {
                File f = path.startsWith("uploads/") ? backend.uploaded(path.substring(8)) : null;
                if (f != null)
                    return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, NanoHTTPD.getMimeTypeForFile(f.getName()),
                            new FileInputStream(f), f.length());
                String doc = path.startsWith("doc/") ? backend.doc(path.substring(4))
                        : path.equals("api/map/getposition") ? backend.picker() : null;
                if (doc != null) return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "text/html; charset=utf-8", doc);
                return json(NanoHTTPD.Response.Status.NOT_FOUND, Backend.fail("not found: " + path));
            }
            Map<String, String> files = new HashMap<>(), fields = new HashMap<>();
            if (s.getMethod() == NanoHTTPD.Method.POST) s.parseBody(files);
            File upload = null;
            String uploadName = null;
            for (Map.Entry<String, List<String>> e : s.getParameters().entrySet()) {
                String value = e.getValue().isEmpty() ? null : e.getValue().get(0);
                String tmp = files.get(e.getKey());
                if (tmp == null) {
                    fields.put(e.getKey(), value == null ? "" : value);
                } else if (value == null || value.isEmpty()) {
                    // A text part with its own Content-Type (the app sends every field so) is kept in a temp
                    // file; an empty part gets no file (path "").
                    fields.put(e.getKey(), tmp.isEmpty() ? "" : new String(Files.readAllBytes(Paths.get(tmp)), StandardCharsets.UTF_8));
                } else {
                    upload = new File(tmp);
                    uploadName = value;
                }
            }
            Map<String, Object> answer = backend.handle(path, fields, s.getHeaders().get("token"), upload, uploadName);
            Backend.log("POST " + path + " " + fields.keySet() + " -> " + (answer == null ? "404" : answer.get("status") + " " + answer.get("message")));
            if (answer == null) return json(NanoHTTPD.Response.Status.NOT_FOUND, Backend.fail("no such endpoint: " + path));
            return json(NanoHTTPD.Response.Status.OK, answer);
        } catch (Exception e) {
            Backend.log("error on " + path + ": " + e);
            return json(NanoHTTPD.Response.Status.INTERNAL_ERROR, Backend.fail("服务器错误：" + e.getMessage()));
        }
    }

    private NanoHTTPD.Response json(NanoHTTPD.Response.Status status, Map<String, Object> body) {
        return NanoHTTPD.newFixedLengthResponse(status, "application/json; charset=utf-8", backend.gson.toJson(body));
    }

    /** Usage: StubServer [port] [data.json] -- runs until killed. */
    public static void main(String[] args) throws Exception {
        StubServer server = args.length > 1 ? new StubServer(new File(args[1])) : new StubServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        new CountDownLatch(1).await();
    }
}
