// Stand-in for the onboarding API (https://api.onboarding.example): the routes the app calls, served on 127.0.0.1, with
// orders, users and plans loaded from stubs/onboarding-seed.json and kept in memory.
package stubs.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnboardingApiServer {
    private static final String PREFIX = "/api/onboarding/";
    private static final List<String> QUESTS = Arrays.asList("select_plan", "install_app", "edit_informations", "permission_app", "benefits_plan");
    private static final List<String> PAGES = Arrays.asList("/chat", "/faq", "/conta/ajuda", "/conta/renovacao-automatica");
    private static final List<String> TOKEN_ROUTES = Arrays.asList("GET get_updated_data", "GET plans/benefits",
            "POST user_cpf_quests", "POST update_user_data", "POST update_fcm_token");
    private static final String[] ORDER_KEYS = {"user_name", "device_name", "subscribed_at", "expire_at", "order_id", "plan_id", "purchase_date", "device_imei"};
    // update_user_data body key -> profile key
    private static final String[][] USER_KEYS = {{"email", "user_email"}, {"cell_phone_ddd", "user_cellphone_number_ddd"},
            {"address", "user_address_street"}, {"address_number", "user_address_number"}, {"address_complement", "user_address_complement"},
            {"address_neighborhood", "user_address_neighborhood"}, {"address_zipcode", "user_address_zipcode"},
            {"address_state", "user_address_state"}, {"address_city", "user_address_city"}, {"contact_email", "contact_email"},
            {"contact_sms", "contact_sms"}, {"contact_whatsapp", "contact_whatsapp"}, {"contact_cellphone", "contact_cellphone_notification"}};
    private static final Pattern BENEFITS = Pattern.compile("plans/([^/]+)/benefits");

    private final HttpServer server;
    private final Map<String, JSONObject> orders = new HashMap<>();
    private final Map<String, JSONObject> plans = new HashMap<>();
    private final List<JSONObject> users = new ArrayList<>();
    private final Map<String, String> fcmTokens = new HashMap<>();
    private final Map<String, List<String>> events = new HashMap<>();

    private static final class Reply {
        final int status;
        final JSONObject body;

        Reply(int status, JSONObject body) {
            this.status = status;
            this.body = body;
        }
    }

    private OnboardingApiServer(int port) throws IOException, JSONException {
        JSONObject seed = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/onboarding-seed.json")), StandardCharsets.UTF_8));
        JSONArray list = seed.getJSONArray("orders");
        for (int i = 0; i < list.length(); i++) orders.put(list.getJSONObject(i).getString("order_id"), list.getJSONObject(i));
        list = seed.getJSONArray("plans");
        for (int i = 0; i < list.length(); i++) plans.put(list.getJSONObject(i).getString("id"), list.getJSONObject(i));
        list = seed.getJSONArray("users");
        for (int i = 0; i < list.length(); i++) {
            JSONObject user = list.getJSONObject(i);
            users.add(user.put("auth_token", UUID.randomUUID().toString()).put("data", new JSONObject()));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static OnboardingApiServer start(int port) throws IOException {
        try {
            return new OnboardingApiServer(port);
        } catch (JSONException e) {
            throw new IOException("invalid seed file", e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized String fcmTokenOf(String orderId) {
        return fcmTokens.get(orderId);
    }

    public synchronized List<String> eventsOf(String orderId) {
        return new ArrayList<>(events.getOrDefault(orderId, new ArrayList<>()));
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] out;
        int status;
        if (PAGES.contains(path)) {
            status = 200;
            out = ("<html><head><title>" + path + "</title></head><body><h1>" + path + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        } else {
            Reply reply;
            try {
                String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
                reply = route(exchange.getRequestMethod(), path, query(exchange.getRequestURI().getRawQuery()),
                        text.isEmpty() ? new JSONObject() : new JSONObject(text), exchange.getRequestHeaders().getFirst("X-API-TOKEN"));
            } catch (JSONException e) {
                reply = error(400, "invalid JSON");
            }
            status = reply.status;
            out = reply.body.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    private Reply route(String method, String path, Map<String, String> query, JSONObject in, String token) throws JSONException {
        if (!path.startsWith(PREFIX)) return error(404, "not found");
        String name = path.substring(PREFIX.length());
        Matcher benefits = BENEFITS.matcher(name);
        if (benefits.matches()) name = "plans/benefits";
        String key = method + " " + name;
        JSONObject user = find("auth_token", token);
        if (TOKEN_ROUTES.contains(key) && user == null) return error(401, "invalid or missing X-API-TOKEN");
        switch (key) {
            case "GET find_order_by_billet_and_cpf":
                for (JSONObject order : orders.values()) {
                    if (order.getString("billet").equals(query.get("billet")) && order.getString("cpf").equals(query.get("cpf")))
                        return new Reply(200, new JSONObject().put("order_id", order.getString("order_id")).put("user_name", order.getString("user_name")));
                }
                return error(404, "order not found");
            case "POST create_user":
                return createUser(in);
            case "POST authenticate":
                user = find("cpf", in.optString("cpf"));
                if (user == null || !user.getString("password").equals(in.optString("password"))) return error(401, "invalid cpf or password");
                return new Reply(200, profile(user));
            case "POST app_events":
                events.computeIfAbsent(in.optString("order_id"), k -> new ArrayList<>()).add(in.optString("event_name"));
                return new Reply(201, new JSONObject());
            case "GET get_updated_data":
                return new Reply(200, profile(user));
            case "GET plans/benefits":
                JSONObject plan = plans.get(benefits.group(1));
                if (plan == null) return error(404, "plan not found");
                return new Reply(200, new JSONObject().put("plan_kind", plan.getString("plan_kind")).put("plan_issues", plan.getJSONArray("plan_issues")));
            case "POST user_cpf_quests":
                addQuest(user, in.optString("quest_slug"));
                return new Reply(200, profile(user));
            case "POST update_user_data":
                JSONObject data = user.getJSONObject("data");
                for (String[] k : USER_KEYS) if (in.has(k[0])) data.put(k[1], in.get(k[0]));
                if (in.has("cell_phone")) {
                    String phone = in.getString("cell_phone");
                    data.put("user_cellphone_number", phone.substring(phone.indexOf(')') + 1).trim());
                }
                if (in.has("fcm_token")) fcmTokens.put(user.getString("order_id"), in.getString("fcm_token"));
                addQuest(user, "edit_informations");
                return new Reply(200, profile(user));
            case "POST update_fcm_token":
                if (!user.getString("order_id").equals(in.optString("order_id"))) return error(404, "order not found");
                fcmTokens.put(in.getString("order_id"), in.optString("fcm_token"));
                return new Reply(200, new JSONObject());
            default:
                return error(404, "not found");
        }
    }

    private Reply createUser(JSONObject in) throws JSONException {
        String cpf = in.optString("cpf");
        String password = in.optString("password");
        if (find("cpf", cpf) != null) return new Reply(422, new JSONObject().put("cpf", new JSONArray().put("já possui cadastro")));
        JSONObject order = orders.get(in.optString("order_id"));
        if (order == null || !order.getString("cpf").equals(cpf)) return error(404, "order not found");
        if (password.isEmpty() || !password.equals(in.optString("password_confirmation")))
            return new Reply(422, new JSONObject().put("password", new JSONArray().put("vazia ou diferente da confirmação")));
        JSONObject user = new JSONObject().put("cpf", cpf).put("password", password).put("order_id", order.getString("order_id"))
                .put("auth_token", UUID.randomUUID().toString()).put("data", new JSONObject())
                .put("quests_completed", new JSONArray().put("select_plan").put("install_app"));
        users.add(user);
        return new Reply(200, profile(user));
    }

    private JSONObject profile(JSONObject user) throws JSONException {
        JSONObject order = orders.get(user.getString("order_id"));
        JSONObject profile = new JSONObject().put("auth_token", user.getString("auth_token"));
        for (String k : ORDER_KEYS) profile.putOpt(k, order.opt(k));
        JSONObject plan = plans.get(order.optString("plan_id"));
        if (plan != null) profile.put("plan_kind", plan.getString("plan_kind"));
        JSONObject data = user.getJSONObject("data");
        for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
            String k = keys.next();
            profile.put(k, data.get(k));
        }
        JSONArray quests = user.getJSONArray("quests_completed");
        int done = 0;
        for (int i = 0; i < quests.length(); i++) if (QUESTS.contains(quests.getString(i))) done++;
        return profile.put("quests_completed", quests).put("quests_porcentage_completed", done * 100 / QUESTS.size());
    }

    private void addQuest(JSONObject user, String slug) throws JSONException {
        JSONArray quests = user.getJSONArray("quests_completed");
        for (int i = 0; i < quests.length(); i++) if (quests.getString(i).equals(slug)) return;
        quests.put(slug);
    }

    private JSONObject find(String key, String value) {
        for (JSONObject user : users) if (user.optString(key).equals(value)) return user;
        return null;
    }

    private static Reply error(int status, String message) {
        return new Reply(status, new JSONObject(Collections.singletonMap("error", message)));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }
}
