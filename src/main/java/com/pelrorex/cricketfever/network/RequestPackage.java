package com.pelrorex.cricketfever.network;

import com.pelrorex.cricketfever.utility.TCILogger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request's URI, method and parameters. The parameters keep the order they were set in.
 */
public class RequestPackage {

    private String uri;
    private String method = "GET";
    private final Map<String, String> params = new LinkedHashMap<>();

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    /**
     * Setting a key again replaces its value in place.
     */
    public void setParam(String key, String value) {
        params.put(key, value);
    }

    /**
     * "key=value" pairs joined by "&", each value URL-encoded as UTF-8; a null value is sent
     * empty. For example, type "schedule" and status "a b" give "type=schedule&status=a+b".
     */
    public String getEncodedParams() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            String value = param.getValue() == null ? "" : param.getValue();
            try {
                value = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                TCILogger.error(e);
            }
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(param.getKey()).append("=").append(value);
        }
        return sb.toString();
    }
}
