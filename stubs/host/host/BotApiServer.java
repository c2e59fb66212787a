package host;

import com.google.gson.Gson;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the Telegram Bot API (stubs/, not Telegram's server): HTTPS on 127.0.0.1 with the
 * certificate that the build makes in target/botapi, which runs and tests trust through
 * javax.net.ssl.trustStore. getUpdates hands out the updates given to it that no poller has
 * confirmed: an offset confirms, for every poller, the updates below it. sendMessage is recorded.
 * Every call gets HTTP 200 and {"ok":...}, as the Bot API answers, except the failures that a
 * caller asks for.
 */
public class BotApiServer implements Closeable {
    private static final char[] PASSWORD = "changeit".toCharArray();
    private final Gson gson = new Gson();
    private final MockWebServer server = new MockWebServer();
    private final List<String> updates = new CopyOnWriteArrayList<>();
    private final BlockingQueue<Map<String, String>> sent = new LinkedBlockingQueue<>();
    private final AtomicInteger getUpdatesCalls = new AtomicInteger();
    /** The highest offset asked for: the updates below it are confirmed. */
    private final AtomicInteger confirmed = new AtomicInteger(1);
    private final AtomicInteger failures = new AtomicInteger();
    private volatile String failingMethod;

    public BotApiServer() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("target/botapi/server.p12")) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        server.useHttps(tls.getSocketFactory(), false);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    /** The address for TelegramBot.Builder.apiUrl. */
    public String url() {
        return "https://127.0.0.1:" + server.getPort() + "/bot";
    }

    /** A person writes text to the bot in the chat chatId. */
    public void sendUpdate(long chatId, String text) {
        int id = updates.size() + 1;
        updates.add(String.format("{\"update_id\":%d,\"message\":{\"message_id\":%d,\"date\":0,"
                + "\"chat\":{\"id\":%d,\"type\":\"private\"},\"text\":%s}}", id, id, chatId, gson.toJson(text)));
    }

    /** The next sendMessage's parameters (chat_id, text, parse_mode), or null after the wait. */
    public Map<String, String> nextSent(long seconds) throws InterruptedException {
        return sent.poll(seconds, TimeUnit.SECONDS);
    }

    public int getUpdatesCalls() {
        return getUpdatesCalls.get();
    }

    /** The next count calls of method get HTTP 502. */
    public void fail(String method, int count) {
        failingMethod = method;
        failures.set(count);
    }

    private MockResponse answer(RecordedRequest request) {
        String path = request.getPath();
        String method = path.substring(path.lastIndexOf('/') + 1);
        if (method.equals(failingMethod) && failures.getAndUpdate(n -> Math.max(n - 1, 0)) > 0) {
            return new MockResponse().setResponseCode(502).setBody("{\"ok\":false,\"error_code\":502}");
        }
        Map<String, String> form = form(request.getBody().readUtf8());
        switch (method) {
            case "getUpdates":
                getUpdatesCalls.incrementAndGet();
                int from = confirmed.accumulateAndGet(Integer.parseInt(form.getOrDefault("offset", "1")), Math::max);
                List<String> pending = updates.subList(Math.min(from - 1, updates.size()), updates.size());
                return ok("[" + String.join(",", pending) + "]");
            case "sendMessage":
                sent.add(form);
                return ok(String.format("{\"message_id\":1,\"date\":0,\"chat\":{\"id\":%s,\"type\":\"private\"},"
                        + "\"text\":%s}", form.get("chat_id"), gson.toJson(form.get("text"))));
            default:
                return new MockResponse().setBody("{\"ok\":false,\"error_code\":404,\"description\":\"Not Found\"}");
        }
    }

    private static MockResponse ok(String result) {
        return new MockResponse().setBody("{\"ok\":true,\"result\":" + result + "}");
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    @Override
    public void close() throws IOException {
        server.shutdown();
    }
}
