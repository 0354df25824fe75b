package com.pelrorex.cricketfever.activities;

import com.pelrorex.cricketfever.retrofit.ApiClient;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;

import okhttp3.OkHttpClient;

/**
 * For one test: sends the app's HTTP calls (HttpURLConnection and Retrofit's OkHttp) through a
 * local proxy that answers each request URL with answer(url), or drops the connection when that
 * gives null, which fails the call with an IOException.
 */
final class FeedProxy {
    private static HttpServer proxy;

    private FeedProxy() {
    }

    static void answer(Function<String, String> answer) throws IOException {
        stop();
        proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        proxy.createContext("/", exchange -> {
            String body = answer.apply(exchange.getRequestURI().toString());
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
        // The JDK's default proxy selector reads these on each call; an empty nonProxyHosts lets
        // it proxy 127.0.0.1 too.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(proxy.getAddress().getPort()));
        System.setProperty("http.nonProxyHosts", "");
    }

    static void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("http.nonProxyHosts");
        if (proxy != null) {
            proxy.stop(0);
            proxy = null;
        }
        evictPooledConnections();
    }

    /** Retrofit's clients would otherwise reuse their open connections, past the proxy. */
    private static void evictPooledConnections() {
        ((OkHttpClient) ApiClient.getJsonClient().callFactory()).connectionPool().evictAll();
        ((OkHttpClient) ApiClient.getXmlClient().callFactory()).connectionPool().evictAll();
    }
}
