package com.pelrorex.cricketfever;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrorex.cricketfever.retrofit.ApiClient;
import com.pelrorex.stubs.StubServer;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import okhttp3.OkHttpClient;

/**
 * What the tests share: the stand-in server, a proxy for answers the data does not give and for
 * failed calls, running the main looper until the screen shows a result, and reading the texts
 * that a view tree shows.
 */
public final class TestSupport {
    /** The requests that the proxy got, as "METHOD url". */
    public static final List<String> proxied = new CopyOnWriteArrayList<>();
    private static HttpServer proxy;

    private TestSupport() {
    }

    public static void startServer() {
        try {
            StubServer.start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Sends the app's HTTP calls (HttpURLConnection, Volley, OkHttp) through a local proxy that
     * answers each request URL with answer(url), ' standing for ", or drops the connection when
     * that gives null, which fails the call with an IOException. The JDK's default proxy selector
     * reads these properties at each call; an empty nonProxyHosts lets it proxy 127.0.0.1 too.
     * Undone by stopProxy().
     */
    public static void proxy(Function<String, String> answer) throws IOException {
        stopProxy();
        proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        proxy.createContext("/", exchange -> {
            String url = exchange.getRequestURI().toString();
            proxied.add(exchange.getRequestMethod() + " " + url);
            String body = answer.apply(url);
            if (body == null) {
                throw new IOException("dropped");
            }
            byte[] bytes = body.replace('\'', '"').getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        proxy.start();
        evictPooledConnections();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(proxy.getAddress().getPort()));
        System.setProperty("http.nonProxyHosts", "");
    }

    public static void stopProxy() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("http.nonProxyHosts");
        if (proxy != null) {
            proxy.stop(0);
            proxy = null;
        }
        proxied.clear();
        evictPooledConnections();
    }

    /** The answer, given half a second late: for a call that the user leaves before it is answered. */
    public static String late(String answer) {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return answer;
    }

    /** ApiClient's shared clients would otherwise reuse their open connections, past the proxy. */
    private static void evictPooledConnections() {
        ((OkHttpClient) ApiClient.getJsonClient().callFactory()).connectionPool().evictAll();
        ((OkHttpClient) ApiClient.getXmlClient().callFactory()).connectionPool().evictAll();
    }

    /**
     * Runs the main looper (100 ms of app time a round) while the network answers on its own
     * threads, until the condition holds; fails after 10 s.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Measures and lays out the tree on a phone-sized screen, so that lists bind their rows. */
    public static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
    }

    /** The non-empty texts of the visible text views under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
