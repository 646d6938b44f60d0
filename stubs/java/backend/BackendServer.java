// Stand-in for the app's own servers (*.example hosts): a local HTTP server answering from stubdata/, plus the switch sending those URLs to it.
package backend;

import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class BackendServer {

    /** The running server's port; read by the switch on every connection. */
    private static final String PORT = "backend.port";
    private static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();
    /** The form fields of each accepted POST /submit. */
    static final List<Map<String, String>> submissions = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    /** The form fields of each accepted POST /api/v2/feedback. */
    public static final List<Map<String, String>> feedback = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    public static void main(String[] args) throws IOException {
        System.out.println("backend listening on port " + start());
    }

    /** Starts the server and the switch once per JVM (also across Robolectric sandboxes); returns the port. */
    public static synchronized int start() throws IOException {
        String running = System.getProperty(PORT);
        if (running != null) return Integer.parseInt(running);
        HttpServer server = HttpServer.create(new InetSocketAddress(LOOPBACK, 0), 0);
        server.createContext("/", BackendServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "backend");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        System.setProperty(PORT, String.valueOf(server.getAddress().getPort()));
        final URL jdkHttps = new URL("https://localhost/"); // made before the switch: keeps the JDK's https handler
        try {
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) throws IOException {
                    String port = System.getProperty(PORT);
                    if (port != null && u.getHost().endsWith(".example"))
                        return new URL("http", LOOPBACK.getHostAddress(), Integer.parseInt(port), u.getFile()).openConnection();
                    return new URL(jdkHttps, u.toExternalForm()).openConnection();
                }
            });
        } catch (Error alreadySet) {
            // Set by an earlier sandbox's copy of this class; it reads the port property each time.
        }
        return server.getAddress().getPort();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> q = form(exchange.getRequestURI().getRawQuery());
            String lang = q.getOrDefault("lang", "en");
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/getOverview")) {
                Map<String, Object> overview = new LinkedHashMap<>();
                overview.put("mId", "overview-" + lang);
                overview.put("mLatestAppVersion", config("mLatestAppVersion"));
                overview.put("mQuotesList", slice(rows("quotes", lang), 0, Integer.parseInt(config("overviewQuotes"))));
                overview.put("mImagesList", slice(rows("images", lang), 0, Integer.parseInt(config("overviewImages"))));
                List<Map<String, String>> videos = slice(rows("videos", lang), 0, Integer.parseInt(config("overviewVideos")));
                // Without quality the app is told of no high-resolution thumbnails.
                if (!"true".equals(q.get("quality"))) for (Map<String, String> video : videos) video.put("mThumbnailHiResUrl", "");
                overview.put("mVideosList", videos);
                overview.put("mArticlesList", rows("articles", lang));
                json(exchange, 200, overview);
            } else if (path.equals("/getQuotes") || path.equals("/getStories") || path.equals("/getVideos")) {
                int size = Integer.parseInt(config("pageSize"));
                int page = Integer.parseInt(q.getOrDefault("page", "0"));
                json(exchange, 200, slice(rows(path.substring(4).toLowerCase(), lang), page * size, size));
            } else if (path.equals("/api/v1/images")) {
                json(exchange, 200, slice(rows("images", lang), Integer.parseInt(q.getOrDefault("fs", "0")), Integer.parseInt(q.getOrDefault("n", "150"))));
            } else if (path.equals("/getContentOfTheDay")) {
                List<Map<String, String>> quotes = rows("quotes", lang);
                json(exchange, 200, quotes.get((int) (LocalDate.now().toEpochDay() % quotes.size())));
            } else if (path.equals("/api/v2/ads")) {
                List<Map<String, Object>> ads = new ArrayList<>();
                for (Map<String, String> row : rows("ads", lang)) {
                    if (!q.getOrDefault("appId", "").isEmpty() && q.get("appId").equals(row.get("androidAppId"))) continue; // not the asking app itself
                    Map<String, Object> ad = new LinkedHashMap<>(row);
                    ad.values().removeAll(Collections.singleton("")); // empty cells are absent, as a real server leaves them
                    ad.put("localImageDrawable", Integer.parseInt(row.get("localImageDrawable")));
                    ad.put("prerequisites", Integer.parseInt(row.get("prerequisites")));
                    ads.add(ad);
                }
                json(exchange, 200, ads);
            } else if (path.equals("/api/mydata")) {
                String[] user = IssuedTokens.user(q.get("token"));
                if (user == null) {
                    json(exchange, 401, Collections.singletonMap("error", "unknown token"));
                    return;
                }
                int count = 0;
                for (Map<String, String> submission : new ArrayList<>(submissions))
                    if (submission.get("userId").equals(user[0]) || submission.get("userId").equals(user[1])) count++;
                Map<String, String> data = new LinkedHashMap<>();
                data.put("name", user[1]);
                data.put("email", user[2]);
                data.put("submissions", String.valueOf(count));
                Map<String, Object> mySpace = new LinkedHashMap<>();
                mySpace.put("id", "myspace-" + user[0]);
                mySpace.put("userId", user[0]);
                mySpace.put("data", data);
                json(exchange, 200, mySpace);
            } else if (path.equals("/submit") && exchange.getRequestMethod().equals("POST")) {
                Map<String, String> fields = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                String type = fields.getOrDefault("contentType", "");
                String titleKey = type.equals("Quote") ? "quoteTitle" : type.equals("Story") ? "storyTitle" : type.equals("Video") ? "videoTitle" : null;
                String contentKey = type.equals("Quote") ? "quoteContent" : type.equals("Story") ? "storyContent" : "videoLink";
                if (titleKey == null || !fields.containsKey("uploadType") || !fields.containsKey("userId") || !fields.containsKey("lang")
                        || !fields.containsKey(titleKey) || fields.getOrDefault(contentKey, "").trim().isEmpty()) {
                    json(exchange, 400, Collections.singletonMap("error", "missing field"));
                    return;
                }
                submissions.add(fields);
                json(exchange, 200, Collections.singletonMap("stored", submissions.size()));
            } else if (path.equals("/api/v2/feedback") && exchange.getRequestMethod().equals("POST")) {
                Map<String, String> fields = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                if (!fields.containsKey("message")) {
                    json(exchange, 400, Collections.singletonMap("error", "missing message"));
                    return;
                }
                feedback.add(fields);
                json(exchange, 200, Collections.singletonMap("stored", feedback.size()));
            } else if (path.equals("/png") && q.containsKey("c")) {
                // A solid square of colour c (hex RGB), w pixels wide (1..2048, default 64).
                int width = Math.max(1, Math.min(2048, Integer.parseInt(q.getOrDefault("w", "64"))));
                BufferedImage image = new BufferedImage(width, width, BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics2D graphics = image.createGraphics();
                graphics.setColor(new Color(Integer.parseInt(q.get("c"), 16)));
                graphics.fillRect(0, 0, width, width);
                graphics.dispose();
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                send(exchange, 200, "image/png", png.toByteArray());
            } else {
                send(exchange, 404, "text/plain", ("no such resource: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (NumberFormatException e) {
            send(exchange, 400, "text/plain", ("bad number: " + e.getMessage()).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | IOException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** The rows of stubdata/<kind>.txt for the language (English when it has none), keyed by the header. */
    static List<Map<String, String>> rows(String kind, String lang) throws IOException {
        List<String> lines = lines(kind + ".txt");
        String[] header = lines.get(0).split("\\|", -1);
        List<Map<String, String>> rows = new ArrayList<>();
        for (String line : lines.subList(1, lines.size())) {
            String[] cells = line.split("\\|", -1);
            if (!cells[0].equals(lang)) continue;
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 1; i < header.length; i++) row.put(header[i], cells[i]);
            rows.add(row);
        }
        return rows.isEmpty() && !lang.equals("en") ? rows(kind, "en") : rows;
    }

    /** A value of stubdata/app.txt, unless the system property backend.<key> sets another. */
    static String config(String key) throws IOException {
        for (String line : lines("app.txt"))
            if (line.startsWith(key + "|")) return System.getProperty("backend." + key, line.substring(key.length() + 1));
        throw new IllegalStateException("no " + key + " in app.txt");
    }

    static List<String> lines(String name) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/stubdata/" + name)) {
            if (in == null) throw new IOException("missing stubdata/" + name);
            List<String> lines = new ArrayList<>();
            for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n"))
                if (!line.trim().isEmpty()) lines.add(line);
            return lines;
        }
    }

    static <T> List<T> slice(List<T> list, int from, int count) {
        return from < 0 || count <= 0 || from >= list.size() ? new ArrayList<T>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + count)));
    }

    /** Decodes "a=1&b=2" (a query or a form body); a later key wins. */
    static Map<String, String> form(String text) {
        Map<String, String> fields = new HashMap<>();
        if (text != null && !text.isEmpty())
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        return fields;
    }

    private static void json(HttpExchange exchange, int status, Object body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", new GsonBuilder().disableHtmlEscaping().create().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
    }
}
