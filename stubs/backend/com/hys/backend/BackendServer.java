// Stand-in for the app's backend: a small HTTP server on the JDK alone, answering from stubs/backend/data.
package com.hys.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

/** Started from the project dir: the data files are read relative to it. */
public class BackendServer {
    private static final int PAGE_SIZE = 10;
    private static final Path DATA = Paths.get("stubs/backend/data");
    /** The feedback texts received, oldest first. */
    public static final List<String> FEEDBACK = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    private BackendServer(HttpServer server) {
        this.server = server;
    }

    public static BackendServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", BackendServer::handle);
        server.start();
        return new BackendServer(server);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("backend on port " + start(args.length > 0 ? Integer.parseInt(args[0]) : 0).getPort());
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        if (path.matches("/plugin/\\w+\\.apk")) {
            Path file = DATA.resolve(path.substring(8, path.length() - 4) + ".properties");
            if (!Files.exists(file)) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            body = Files.readAllBytes(file);
        } else {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            body = new Gson().toJson(answer(path, query, exchange.getRequestHeaders().getFirst("Host"))).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonObject answer(String path, Map<String, String> query, String host) throws IOException {
        switch (path) {
            case "/user/info":
                for (JsonElement user : read("users.json").getAsJsonArray()) {
                    if (user.getAsJsonObject().get("token").getAsString().equals(query.get("token"))) {
                        return ok(user);
                    }
                }
                return reply(401, "登录已失效，请重新登录");
            case "/news/list": {
                JsonArray all = read("news.json").getAsJsonObject().getAsJsonArray(query.getOrDefault("cate_id", ""));
                JsonArray list = new JsonArray();
                int from = (Integer.parseInt(query.getOrDefault("page", "1")) - 1) * PAGE_SIZE;
                for (int i = Math.max(from, 0); all != null && i < all.size() && list.size() < PAGE_SIZE; i++) {
                    list.add(all.get(i));
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                return ok(data);
            }
            case "/news/search": {
                String keyword = query.getOrDefault("keyword", "");
                JsonArray list = new JsonArray();
                for (Map.Entry<String, JsonElement> cate : read("news.json").getAsJsonObject().entrySet()) {
                    for (JsonElement news : cate.getValue().getAsJsonArray()) {
                        if (news.getAsJsonObject().get("title").getAsString().contains(keyword)) {
                            list.add(news);
                        }
                    }
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                return ok(data);
            }
            case "/feedback/submit":
                FEEDBACK.add(query.getOrDefault("content", ""));
                return reply(1, "成功");
            case "/strategy/cate":
                return ok(read("categories.json"));
            case "/simulator/info": {
                JsonElement plugin = read("simulators.json").getAsJsonObject().get(query.getOrDefault("type", ""));
                if (plugin == null) {
                    return reply(404, "没有该类型的模拟器");
                }
                Properties properties = new Properties();
                try (Reader reader = Files.newBufferedReader(DATA.resolve(plugin.getAsString() + ".properties"))) {
                    properties.load(reader);
                }
                JsonObject data = new JsonObject();
                data.addProperty("down_url", "http://" + host + "/plugin/" + plugin.getAsString() + ".apk");
                data.addProperty("version", Long.parseLong(properties.getProperty("versionCode")));
                return ok(data);
            }
            default:
                return reply(404, "接口不存在");
        }
    }

    private static JsonElement read(String name) throws IOException {
        try (Reader reader = Files.newBufferedReader(DATA.resolve(name))) {
            return JsonParser.parseReader(reader);
        }
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = reply(1, "成功");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject reply(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }
}
