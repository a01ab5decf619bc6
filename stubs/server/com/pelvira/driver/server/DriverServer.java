// Stand-in for the freight platform's server (with its SMS gateway, OCR and the gas-card service):
// an in-memory, stateful MockWebServer on a loopback port, started in-process by the tests and the start example.
package com.pelvira.driver.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class DriverServer extends Dispatcher {
    public interface Route {
        Object handle(Call call) throws Exception;
    }

    /** One request: its parameters (query, form or JSON body) and the signed-in user. */
    public class Call {
        public final RecordedRequest request;
        public final JsonObject body = new JsonObject();
        public final String phone;

        Call(RecordedRequest request) {
            this.request = request;
            String text = request.getBody().readUtf8();
            String type = String.valueOf(request.getHeader("Content-Type"));
            if (type.contains("json") && !text.isEmpty()) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    body.add(e.getKey(), e.getValue());
                }
            } else if (type.contains("form")) {
                for (String pair : text.split("&")) {
                    String[] kv = pair.split("=", 2);
                    if (kv.length == 2) body.addProperty(decode(kv[0]), decode(kv[1]));
                }
            }
            for (String name : request.getRequestUrl().queryParameterNames()) {
                body.addProperty(name, request.getRequestUrl().queryParameter(name));
            }
            phone = tokens.get(request.getHeader("X-Access-Token"));
        }

        public String param(String name) {
            JsonElement value = body.get(name);
            return value == null || value.isJsonNull() ? "" : value.getAsString();
        }

        public JsonObject user() {
            return users.get(phone);
        }
    }

    public final Map<String, String> codes = new HashMap<>();
    public final Map<String, String> tokens = new HashMap<>();
    public final Map<String, JsonObject> users = new HashMap<>();
    public final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final MockWebServer web = new MockWebServer();
    private int nextId = 1000;

    public DriverServer() throws IOException {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        for (String name : seed.keySet()) {
            for (JsonElement record : seed.getAsJsonArray(name)) add(name, record.getAsJsonObject());
        }
        AccountApi.register(this);
        FreightApi.register(this);
        CertBidApi.register(this);
        OrderApi.register(this);
        WaybillApi.register(this);
        VehicleApi.register(this);
        GasApi.register(this);
        MineApi.register(this);
    }

    /** Starts on a loopback port and returns the address for driver.server. */
    public String start() throws IOException {
        web.setDispatcher(this);
        web.start(InetAddress.getByName("127.0.0.1"), 0);
        return "http://127.0.0.1:" + web.getPort();
    }

    /** A call of the given method and path (below /jeecg-boot/); needsToken calls answer 401 to an unknown token. */
    public void route(String method, String path, boolean needsToken, Route route) {
        routes.put(method + " " + path, route);
        if (!needsToken) open.add(method + " " + path);
    }

    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Stores a record, giving it an id when it has none. */
    public JsonObject add(String table, JsonObject record) {
        if (!record.has("id")) record.addProperty("id", String.valueOf(nextId++));
        table(table).add(record);
        return record;
    }

    public JsonObject find(String table, String id) {
        for (JsonObject record : table(table)) {
            if (record.get("id").getAsString().equals(id)) return record;
        }
        return null;
    }

    public static JsonObject ok(Object result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("message", "操作成功");
        answer.add("result", new Gson().toJsonTree(result));
        return answer;
    }

    public static JsonObject fail(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 500);
        answer.addProperty("message", message);
        return answer;
    }

    /** One page (pageNo, pageSize) of the list, as {records, total}. */
    public static JsonObject page(List<JsonObject> list, Call call) {
        int size = call.param("pageSize").isEmpty() ? 10 : Integer.parseInt(call.param("pageSize"));
        int no = call.param("pageNo").isEmpty() ? 1 : Integer.parseInt(call.param("pageNo"));
        JsonArray records = new JsonArray();
        for (int i = (no - 1) * size; i < Math.min(list.size(), no * size); i++) records.add(list.get(i));
        JsonObject result = new JsonObject();
        result.add("records", records);
        result.addProperty("total", list.size());
        return ok(result);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath().replaceFirst("^/(jeecg-boot/)?", "");
        String key = request.getMethod() + " " + path;
        Route route = routes.get(key);
        if (route == null) return new MockResponse().setResponseCode(404);
        Call call = new Call(request);
        if (!open.contains(key) && call.phone == null) return new MockResponse().setStatus("HTTP/1.1 401 ");
        try {
            Object answer = route.handle(call);
            if (answer instanceof MockResponse) return (MockResponse) answer;
            return new MockResponse().setHeader("Content-Type", "application/json;charset=utf-8").setBody(answer.toString());
        } catch (Exception e) {
            return new MockResponse().setResponseCode(500).setBody(fail(String.valueOf(e.getMessage())).toString());
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
