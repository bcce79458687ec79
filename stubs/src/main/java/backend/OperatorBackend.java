// Stand-in for the game operator's backend (stubs/): a small HTTP server on loopback that answers
// each SdkConfig.ACTIONG_* path from the request's own values and keeps what it received.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.u8.sdk.SdkConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class OperatorBackend {
    private static OperatorBackend running;

    private final String basePath;
    private final Map<String, List<Map<String, String>>> received = new HashMap<>();
    private final Map<String, String> uids = new HashMap<>();
    private final Set<String> orders = new HashSet<>();

    /**
     * Starts the backend at the base address that the app's settings name, once per process.
     */
    public static synchronized OperatorBackend start(String baseUrl) throws IOException {
        if (running == null) {
            running = new OperatorBackend(URI.create(baseUrl));
        }
        return running;
    }

    private OperatorBackend(URI base) throws IOException {
        basePath = base.getPath();
        HttpServer server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
        server.createContext(basePath, this::handle);
        server.start();
    }

    /** The decoded parameters of every request received on this action, oldest first. */
    public synchronized List<Map<String, String>> received(String action) {
        return new ArrayList<>(received.getOrDefault(action, new ArrayList<>()));
    }

    public synchronized void clear() {
        received.clear();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String action = exchange.getRequestURI().getPath().substring(basePath.length());
        int status = 200;
        String body;
        try {
            body = answer(action, parse(exchange.getRequestBody()));
        } catch (JSONException | IllegalArgumentException e) {
            status = 400;
            body = "{\"statusCode\":" + status + ",\"message\":" + JSONObject.quote(e.getMessage()) + "}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parse(InputStream in) throws IOException {
        Map<String, String> params = new HashMap<>();
        String form = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private synchronized String answer(String action, Map<String, String> params) throws JSONException {
        received.computeIfAbsent(action, k -> new ArrayList<>()).add(params);
        JSONObject answer = new JSONObject();
        switch (action) {
            case SdkConfig.ACTIONG_REPORTLOGIN:
                String openUserId = params.get("openUserId");
                if (openUserId == null || openUserId.isEmpty()) {
                    throw new IllegalArgumentException("openUserId is required");
                }
                String uid = uids.computeIfAbsent(openUserId, k -> String.valueOf(100001 + uids.size()));
                // nickName arrives encoded twice: the form decoding undoes one of them.
                return answer.put("uid", uid)
                        .put("userName", URLDecoder.decode(params.getOrDefault("nickName", ""), StandardCharsets.UTF_8))
                        .put("openId", params.get("appID") + "_" + uid)
                        .put("authState", "0")
                        .put("birthday", "")
                        .put("token", UUID.randomUUID().toString()).toString();
            case SdkConfig.ACTIONG_GETORDER:
                JSONObject order = new JSONObject(params.getOrDefault("json", ""));
                String orderNo = "YD" + System.currentTimeMillis() + orders.size();
                orders.add(orderNo);
                return answer.put("orderNo", orderNo)
                        .put("cpOrderNo", order.getString("orderNo"))
                        .put("pricingPoint", order.getString("productNo")).toString();
            case SdkConfig.ACTIONG_CHECK:
                JSONObject purchase = new JSONObject(params.getOrDefault("inAppPurchaseData", ""));
                boolean issued = orders.contains(purchase.optString("developerPayload"));
                return answer.put("result", issued ? "0" : "1")
                        .put("purchaseToken", issued ? purchase.getString("purchaseToken") : "").toString();
            case SdkConfig.ACTIONG_DEVICE_ACTIVE:
            case SdkConfig.ACTIONG_CREATE_ROLE:
            case SdkConfig.ACTIONG_PUSHTOKEN:
            case SdkConfig.ACTIONG_FAIL_LOGIN:
                return answer.put("result", "0").toString();
            default:
                throw new IllegalArgumentException("unknown action " + action);
        }
    }
}
