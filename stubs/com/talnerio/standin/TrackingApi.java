package com.talnerio.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the uninstall-tracking server that com.velvirio.uninstall talks to (sync-token,
 * user-data, heartbeat and events under /api/v1/). It checks each request's SDKTOKEN signature the
 * way the client's HashUtilNew makes it and keeps what it received for tests to read.
 */
public class TrackingApi implements HttpHandler {

    private final String appToken;
    private final String appSecret;
    private final String sysSecret;

    private final Map<String, String> pushTokens = new LinkedHashMap<>();
    private final Map<String, JsonObject> userData = new LinkedHashMap<>();
    private final List<JsonObject> heartbeats = new ArrayList<>();
    private final List<JsonObject> events = new ArrayList<>();
    private int refused;

    /** config: {"appToken": ..., "appSecret": ..., "sysSecret": ...} */
    public TrackingApi(JsonObject config) {
        appToken = config.get("appToken").getAsString();
        appSecret = config.get("appSecret").getAsString();
        sysSecret = config.get("sysSecret").getAsString();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String path = exchange.getRequestURI().getPath().substring(exchange.getHttpContext().getPath().length());
            if (!"POST".equals(exchange.getRequestMethod())) {
                reply(exchange, 405, "method not allowed");
                return;
            }
            if (!path.equals("clients/sync-token") && !path.equals("clients/user-data")
                    && !path.equals("clients/heartbeat") && !path.equals("clients/events")) {
                reply(exchange, 404, "no such endpoint");
                return;
            }
            if (!signatureValid(exchange, body)) {
                synchronized (this) {
                    refused++;
                }
                reply(exchange, 401, "bad token or signature");
                return;
            }
            JsonObject json;
            try {
                JsonElement parsed = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                json = parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
            } catch (RuntimeException e) {
                json = null;
            }
            String uuid = json == null ? null : text(json, "uuid");
            if (uuid == null) {
                reply(exchange, 400, "uuid missing");
                return;
            }
            synchronized (this) {
                switch (path) {
                    case "clients/sync-token":
                        String token = text(json, "push_token");
                        if (token == null) {
                            reply(exchange, 400, "push_token missing");
                            return;
                        }
                        pushTokens.put(uuid, token);
                        break;
                    case "clients/user-data":
                        if (text(json, "advertisingId") == null) {
                            reply(exchange, 400, "advertisingId missing");
                            return;
                        }
                        userData.put(uuid, json);
                        break;
                    case "clients/heartbeat":
                        heartbeats.add(json);
                        break;
                    default:
                        if (text(json, "event") == null) {
                            reply(exchange, 400, "event missing");
                            return;
                        }
                        events.add(json);
                }
            }
            reply(exchange, 200, null);
        } finally {
            exchange.close();
        }
    }

    /**
     * Authorization "SDKTOKEN token:hash" with hash = Base64(HmacSHA1(appSecret + sysSecret,
     * method \n md5hex(body) \n content type \n X-Date \n full URL)).
     */
    private boolean signatureValid(HttpExchange exchange, byte[] body) {
        Headers headers = exchange.getRequestHeaders();
        String auth = headers.getFirst("Authorization");
        String date = headers.getFirst("X-Date");
        if (auth == null || date == null || !auth.startsWith("SDKTOKEN ")) {
            return false;
        }
        int colon = auth.lastIndexOf(':');
        if (colon < 0 || !appToken.equals(auth.substring("SDKTOKEN ".length(), colon))) {
            return false;
        }
        String contentType = headers.getFirst("Content-Type");
        String host = headers.getFirst("Host");
        if (host == null) {
            host = exchange.getLocalAddress().getHostString() + ":" + exchange.getLocalAddress().getPort();
        }
        String url = "http://" + host + exchange.getRequestURI().getRawPath()
                + (exchange.getRequestURI().getRawQuery() == null ? "" : "?" + exchange.getRequestURI().getRawQuery());
        String toSign = exchange.getRequestMethod() + "\n" + md5Hex(body) + "\n"
                + (contentType == null ? "" : contentType) + "\n" + date + "\n" + url;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec((appSecret + sysSecret).getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String expected = Base64.getEncoder().encodeToString(mac.doFinal(toSign.getBytes(StandardCharsets.UTF_8)));
            return MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8),
                    auth.substring(colon + 1).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return false;
        }
    }

    private static String md5Hex(byte[] body) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(body)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || !value.isJsonPrimitive() || value.getAsString().isEmpty() ? null : value.getAsString();
    }

    private static void reply(HttpExchange exchange, int code, String error) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", error == null ? "ok" : "error");
        if (error != null) {
            answer.addProperty("message", error);
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The last push token sent for this uuid (ANDROID_ID), or null. */
    public synchronized String getPushToken(String uuid) {
        return pushTokens.get(uuid);
    }

    /** Push tokens by uuid. */
    public synchronized Map<String, String> getPushTokens() {
        return new LinkedHashMap<>(pushTokens);
    }

    /** The last advertising id sent for this uuid, or null. */
    public synchronized String getAdvertisingId(String uuid) {
        JsonObject data = userData.get(uuid);
        return data == null ? null : data.get("advertisingId").getAsString();
    }

    /** The last user-data body (uuid, advertisingId, adTrackingEnabled) for this uuid, or null. */
    public synchronized JsonObject getUserData(String uuid) {
        JsonObject data = userData.get(uuid);
        return data == null ? null : data.deepCopy();
    }

    /** Heartbeat bodies in arrival order (uuid, fromWhere, and latitude/longitude when known). */
    public synchronized List<JsonObject> getHeartbeats() {
        return copy(heartbeats);
    }

    /** Event bodies in arrival order (uuid, event, and properties when given). */
    public synchronized List<JsonObject> getEvents() {
        return copy(events);
    }

    /** The received events with this name. */
    public synchronized List<JsonObject> getEvents(String event) {
        List<JsonObject> named = new ArrayList<>();
        for (JsonObject e : events) {
            if (event.equals(e.get("event").getAsString())) {
                named.add(e.deepCopy());
            }
        }
        return named;
    }

    /** How many requests were refused with 401 (unknown token, bad or missing signature). */
    public synchronized int getRefusedCount() {
        return refused;
    }

    /** Forgets everything received. */
    public synchronized void clear() {
        pushTokens.clear();
        userData.clear();
        heartbeats.clear();
        events.clear();
        refused = 0;
    }

    private static List<JsonObject> copy(List<JsonObject> list) {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject o : list) {
            copy.add(o.deepCopy());
        }
        return copy;
    }
}
