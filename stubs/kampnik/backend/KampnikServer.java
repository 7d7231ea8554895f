// Stands in for the Kampnik back end (the REST API under /v1/api/ that KampnikDao speaks), which
// can't be had: a loopback HTTP server keeping apps, users, codes, profiles and feedback in memory.
// No mail can be sent, so each code is printed to the log (and code(email) gives it to a test).
// By hand: KampnikServer [port]; the app is pointed at it through KampnikDao.serverUrl.
package kampnik.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

public class KampnikServer {

    public static final String API = "/v1/api/";

    /** While true every request is answered 429. */
    public volatile boolean tooManyRequests;
    /** Requests whose X-App-Build is lower are refused with 1002. */
    public volatile int minimumBuild;
    /** Words a user name may not contain (2001). */
    public final Set<String> flaggedNames = new HashSet<>();
    /** The feedback bodies received: {"referrer", "records"}. */
    public final List<JSONObject> feedback = new ArrayList<>();

    final HttpServer server;
    final SecureRandom random = new SecureRandom();
    final Set<String> clients = new HashSet<>();
    final Set<String> appTokens = new HashSet<>();
    final Map<String, User> users = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, String> userTokens = new HashMap<>();
    final Map<String, String> accessTokens = new HashMap<>();
    final Map<String, String> nonces = new HashMap<>();

    static class User {
        final String name;
        final String email;
        final String joined;
        final Map<String, List<Integer>> groups = new LinkedHashMap<>();

        User(String name, String email, String joined) {
            this.name = name;
            this.email = email;
            this.joined = joined;
        }
    }

    /** A refusal: the HTTP status and the service code of the body. */
    static class Refusal extends Exception {
        final int status, code;

        Refusal(int status, int code) {
            this.status = status;
            this.code = code;
        }
    }

    public KampnikServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext(API, this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        KampnikServer server = new KampnikServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("KampnikServer: serving " + server.url() + API);
    }

    /** The value for KampnikDao.serverUrl. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The last code made for the e-mail, or null. */
    public synchronized String code(String email) {
        return codes.get(email);
    }

    /** The profile as GET user/profile gives it, or null for an unknown e-mail. */
    public synchronized JSONObject profile(String email) throws JSONException {
        User user = users.get(email);
        return user == null ? null : profile(user);
    }

    synchronized void handle(HttpExchange exchange) throws IOException {
        String endpoint = exchange.getRequestURI().getPath().substring(API.length());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status = 200;
        int code = 0;
        JSONObject data = null;
        try {
            if (tooManyRequests) {
                throw new Refusal(429, 429);
            }
            String build = exchange.getRequestHeaders().getFirst("X-App-Build");
            if (build == null || Integer.parseInt(build) < minimumBuild) {
                throw new Refusal(401, 1002);
            }
            JSONObject request = body.isEmpty() ? new JSONObject() : new JSONObject(body);
            data = serve(exchange.getRequestMethod() + " " + endpoint, request, exchange);
        } catch (Refusal refusal) {
            status = refusal.status;
            code = refusal.code;
        } catch (JSONException | NumberFormatException e) {
            status = 400;
            code = 400;
        }
        System.out.println("KampnikServer: " + exchange.getRequestMethod() + " " + endpoint + " -> " + status + " " + code);
        String response = "{\"code\":" + code + (data == null ? "" : ",\"data\":" + data) + "}";
        byte[] bytes = response.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    JSONObject serve(String route, JSONObject request, HttpExchange exchange) throws Refusal, JSONException {
        String email = request.optString("email");
        switch (route) {
            case "GET ping":
                return null;
            case "POST app/register":
                clients.add(request.getString("client_id"));
                appTokens.add(giveToken(exchange, "X-App-Token"));
                return null;
            case "POST app/authorize":
                if (!clients.contains(request.optString("client_id"))) {
                    throw new Refusal(401, 1000);
                }
                appTokens.add(giveToken(exchange, "X-App-Token"));
                return null;
            case "POST user/authorize": {
                checkApp(exchange);
                String user = userTokens.get(exchange.getRequestHeaders().getFirst("X-User-Token"));
                if (user == null) {
                    throw new Refusal(401, 2005);
                }
                String access = giveToken(exchange, "X-Access-Token");
                accessTokens.put(access, user);
                nonces.put(access, giveToken(exchange, "X-Nonce"));
                return null;
            }
            case "POST user/register": {
                checkApp(exchange);
                checkEmail(email);
                if (users.containsKey(email)) {
                    throw new Refusal(401, 2000);
                }
                String name = request.optString("name");
                for (String word : flaggedNames) {
                    if (name.toLowerCase(Locale.ROOT).contains(word.toLowerCase(Locale.ROOT))) {
                        throw new Refusal(401, 2001);
                    }
                }
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                users.put(email, new User(name, email, format.format(new Date())));
                sendCode(email);
                return null;
            }
            case "POST user/code":
                checkApp(exchange);
                checkEmail(email);
                if (!users.containsKey(email)) {
                    throw new Refusal(401, 2003);
                }
                sendCode(email);
                return null;
            case "POST user/verify": {
                checkApp(exchange);
                checkEmail(email);
                if (!users.containsKey(email)) {
                    throw new Refusal(401, 2003);
                }
                if (!codes.containsKey(email)) {
                    throw new Refusal(401, 2006);
                }
                if (!codes.get(email).equals(request.optString("code"))) {
                    throw new Refusal(401, 2004);
                }
                codes.remove(email);
                userTokens.put(giveToken(exchange, "X-User-Token"), email);
                return new JSONObject().put("name", users.get(email).name);
            }
            case "GET user/profile":
                return profile(checkUser(exchange));
            case "POST user/profile": {
                User user = checkUser(exchange);
                JSONArray changes = request.optJSONArray("changes");
                for (int i = 0; changes != null && i < changes.length(); i++) {
                    apply(user, changes.getJSONObject(i));
                }
                return profile(user);
            }
            case "POST feedback":
                checkUser(exchange);
                feedback.add(request);
                return null;
            default:
                throw new Refusal(404, 404);
        }
    }

    /** Applies one change log record {category, action, parent, value}. */
    void apply(User user, JSONObject change) throws JSONException {
        String parent = change.optString("parent", null);
        String value = change.optString("value", null);
        switch (change.getString("category") + " " + change.getString("action")) {
            case "List Add":
                user.groups.putIfAbsent(value, new ArrayList<>());
                break;
            case "List Update": {
                List<Integer> members = user.groups.remove(parent);
                if (members != null) {
                    user.groups.put(value, members);
                }
                break;
            }
            case "List Remove":
                user.groups.remove(value);
                break;
            case "ListMember Add": {
                List<Integer> members = user.groups.computeIfAbsent(parent, name -> new ArrayList<>());
                if (!members.contains(Integer.valueOf(value))) {
                    members.add(Integer.valueOf(value));
                }
                break;
            }
            case "ListMember Remove":
                if (user.groups.containsKey(parent)) {
                    user.groups.get(parent).remove(Integer.valueOf(value));
                }
                break;
        }
    }

    JSONObject profile(User user) throws JSONException {
        JSONObject groups = new JSONObject();
        for (Map.Entry<String, List<Integer>> group : user.groups.entrySet()) {
            groups.put(group.getKey(), new JSONArray(group.getValue()));
        }
        return new JSONObject().put("name", user.name).put("email", user.email)
                .put("joined", user.joined).put("groups", groups);
    }

    void checkApp(HttpExchange exchange) throws Refusal {
        if (!appTokens.contains(exchange.getRequestHeaders().getFirst("X-App-Token"))) {
            throw new Refusal(401, 1001);
        }
    }

    User checkUser(HttpExchange exchange) throws Refusal {
        checkApp(exchange);
        String access = exchange.getRequestHeaders().getFirst("X-Access-Token");
        String email = accessTokens.get(access);
        if (email == null || !nonces.get(access).equals(exchange.getRequestHeaders().getFirst("X-Nonce"))) {
            throw new Refusal(401, 2005);
        }
        return users.get(email);
    }

    static void checkEmail(String email) throws Refusal {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Refusal(401, 2002);
        }
    }

    void sendCode(String email) {
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        codes.put(email, code);
        System.out.println("KampnikServer: code for " + email + ": " + code);
    }

    /** Makes a token and hands it out in the response header of that name. */
    static String giveToken(HttpExchange exchange, String header) {
        String token = UUID.randomUUID().toString();
        exchange.getResponseHeaders().set(header, token);
        return token;
    }
}
