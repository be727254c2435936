package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stub.server.StubServer.Reply;

/**
 * Stand-in for Naver's profile API (openapi.naver.com/v1/nid/me) that NaverOAuthLoginHandler asks
 * after the login. The login stand-in grants its tokens on the device, so a bearer token this
 * server has not seen belongs to the Naver account signed in on the device (the first account of
 * seed/naver.json, or the one {@link #signIn} names) and keeps it. Answers {resultcode "00",
 * response {id, email, name}}; no or another kind of token is 401 with resultcode "024".
 */
public final class Naver {

    static final String HOST = "openapi.naver.com";

    private static final Map<String, JsonElement> tokens = new ConcurrentHashMap<>();
    private static volatile String device;

    private Naver() {
    }

    static void register() {
        StubServer.onReset(() -> {
            tokens.clear();
            device = null;
        });
        StubServer.route(HOST, "/v1/nid/me", req -> {
            String auth = req.header("Authorization");
            JsonObject out = new JsonObject();
            if (auth == null || !auth.toLowerCase().startsWith("bearer ") || auth.length() <= 7) {
                out.addProperty("resultcode", "024");
                out.addProperty("message", "Authentication failed");
                return Reply.json(401, out);
            }
            out.addProperty("resultcode", "00");
            out.addProperty("message", "success");
            out.add("response", tokens.computeIfAbsent(auth.substring(7), t -> account(device)));
            return Reply.json(out);
        });
    }

    /** Signs the device in to the seed account with this id: tokens granted from now on are its. */
    public static void signIn(String id) {
        account(id);
        device = id;
    }

    private static JsonElement account(String id) {
        for (JsonElement a : StubServer.seed("naver.json").getAsJsonObject().getAsJsonArray("accounts")) {
            if (id == null || id.equals(a.getAsJsonObject().get("id").getAsString())) {
                return a;
            }
        }
        throw new IllegalArgumentException("no Naver account " + id);
    }
}
