package stub.server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import stub.server.StubServer.Reply;

/**
 * Stand-in for Facebook's Graph API (graph.facebook.com) as the Facebook SDK's "me" request asks
 * it after a login: GET /v{version}/me?fields=…&access_token=… answers the fields asked of the
 * account the token was issued to (accounts in seed/facebook.json); another token is error 190.
 *
 * Facebook's login activity, which would get the token from Facebook, isn't here:
 * {@link #issueToken} does its part.
 */
public final class Facebook {

    static final String HOST = "graph.facebook.com";

    private static final Map<String, String> tokens = new ConcurrentHashMap<>();

    private Facebook() {
    }

    static void register() {
        StubServer.onReset(tokens::clear);
        StubServer.routePrefix(HOST, "/", req -> {
            String id = tokens.get(req.query.getOrDefault("access_token", ""));
            if (!req.path.matches("/v[\\d.]+/me")) {
                return Reply.status(404, "no such Graph object");
            }
            if (id == null) {
                JsonObject error = new JsonObject();
                error.addProperty("message", "Invalid OAuth access token.");
                error.addProperty("type", "OAuthException");
                error.addProperty("code", 190);
                JsonObject out = new JsonObject();
                out.add("error", error);
                return Reply.json(400, out);
            }
            JsonObject account = StubServer.seed("facebook.json").getAsJsonObject().getAsJsonObject("accounts").getAsJsonObject(id);
            JsonObject me = new JsonObject();
            for (String field : req.query.getOrDefault("fields", "id").split(",")) {
                if (field.equals("id")) {
                    me.addProperty("id", id);
                } else if (account.has(field)) {
                    me.add(field, account.get(field));
                }
            }
            return Reply.json(me);
        });
    }

    /** An access token for the seed account with this id, as Facebook's login would grant it. */
    public static String issueToken(String userId) {
        if (!StubServer.seed("facebook.json").getAsJsonObject().getAsJsonObject("accounts").has(userId)) {
            throw new IllegalArgumentException("no Facebook account " + userId);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }
}
