package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import stub.server.StubServer.Reply;

/**
 * Stand-in for the BSO OAuth server (https://bso.example) that BSOHttpsClient posts its value
 * objects to. Clients (secret, scope) and members (their user info) come from seed/bso.json; auth
 * codes, access and refresh tokens and the members' agreements live in memory. Answers carry only
 * fields of the value objects, errors in error / errorCode / errorDescription (codes as in
 * SCardError: 103 authentication, 110 no agreement, 100 server out of service).
 *
 * The App Card app, which would hand out the auth code once the member agrees, isn't here:
 * {@link #issueAuthCode} does its part.
 */
public final class Bso {

    static final String HOST = "bso.example";
    private static final long HOUR = 60 * 60 * 1000L;

    private static JsonObject clients;
    private static JsonObject members;
    private static final Map<String, Grant> codes = new ConcurrentHashMap<>();
    private static final Map<String, Grant> accessTokens = new ConcurrentHashMap<>();
    private static final Map<String, Grant> refreshTokens = new ConcurrentHashMap<>();
    /** "clientId memberId" of each member who agreed to a client. */
    private static final Set<String> agreements = ConcurrentHashMap.newKeySet();
    private static volatile long tokenLifetime;
    private static volatile boolean down;

    private Bso() {
    }

    static void register() {
        clear();
        StubServer.onReset(Bso::clear);
        route("/agree", Bso::agree);
        route("/token", Bso::token);
        route("/resource", in -> members.get(access(in).memberId));
        route("/scope", Bso::scope);
        route("/token/check", Bso::check);
        route("/disagree", Bso::disagree);
        route("/test", in -> new JsonPrimitive("ok"));
    }

    /**
     * Issues an auth code of the client for the member and records the member's agreement, as
     * the App Card app does when the member agrees to what callAppCard asked.
     */
    public static String issueAuthCode(String clientId, String memberId) {
        if (!clients.has(clientId) || !members.has(memberId)) {
            throw new IllegalArgumentException("unknown client or member: " + clientId + ", " + memberId);
        }
        agreements.add(clientId + " " + memberId);
        String code = newToken();
        codes.put(code, new Grant(clientId, memberId, 0));
        return code;
    }

    /** How long the access tokens issued from now on hold (an hour after a reset). */
    public static void setTokenLifetime(long millis) {
        tokenLifetime = millis;
    }

    /** Makes every endpoint answer 503, as a server out of service (back up after a reset). */
    public static void setDown(boolean isDown) {
        down = isDown;
    }

    private static void clear() {
        JsonObject seed = StubServer.seed("bso.json").getAsJsonObject();
        clients = seed.getAsJsonObject("clients");
        members = seed.getAsJsonObject("members");
        codes.clear();
        accessTokens.clear();
        refreshTokens.clear();
        agreements.clear();
        tokenLifetime = HOUR;
        down = false;
    }

    /** Saves the member's answer (agYn Y or N) for the client of a live auth code. */
    private static JsonElement agree(JsonObject in) throws Refusal {
        Grant g = codes.get(str(in, "code"));
        if (g == null || !g.clientId.equals(str(in, "clientId"))) {
            throw new Refusal(400, "invalid_grant", 103, "unknown auth code");
        }
        if ("Y".equals(str(in, "agYn"))) {
            agreements.add(g.clientId + " " + g.memberId);
        } else {
            withdraw(g);
        }
        JsonObject out = new JsonObject();
        out.addProperty("clientId", g.clientId);
        out.addProperty("code", str(in, "code"));
        out.addProperty("agYn", str(in, "agYn"));
        out.addProperty("ok", true);
        return out;
    }

    /** grantType authorization_code (a code is good once) or refresh_token (replaced by a new one). */
    private static JsonElement token(JsonObject in) throws Refusal {
        String clientId = str(in, "clientId");
        client(clientId, str(in, "clientSecret"));
        Grant g;
        if ("authorization_code".equals(str(in, "grantType"))) {
            g = codes.remove(str(in, "code"));
        } else if ("refresh_token".equals(str(in, "grantType"))) {
            g = refreshTokens.remove(str(in, "refreshToken"));
        } else {
            throw new Refusal(400, "unsupported_grant_type", 103, "grant type " + str(in, "grantType"));
        }
        if (g == null || !g.clientId.equals(clientId)) {
            throw new Refusal(400, "invalid_grant", 103, "unknown or used " + str(in, "grantType"));
        }
        if (!agreements.contains(g.clientId + " " + g.memberId)) {
            throw new Refusal(403, "access_denied", 110, "the member has not agreed");
        }
        String accessToken = newToken();
        String refreshToken = newToken();
        long expireDate = System.currentTimeMillis() + tokenLifetime;
        accessTokens.put(accessToken, new Grant(g.clientId, g.memberId, expireDate));
        refreshTokens.put(refreshToken, new Grant(g.clientId, g.memberId, 0));
        JsonObject out = new JsonObject();
        out.addProperty("clientId", g.clientId);
        out.addProperty("accessToken", accessToken);
        out.addProperty("refreshToken", refreshToken);
        out.addProperty("expireDate", expireDate);
        return out;
    }

    private static JsonElement scope(JsonObject in) throws Refusal {
        JsonObject client = clients.getAsJsonObject(str(in, "clientId"));
        if (client == null) {
            throw new Refusal(401, "invalid_client", 103, "unknown client");
        }
        JsonObject out = new JsonObject();
        out.addProperty("clientId", str(in, "clientId"));
        out.add("scope", client.get("scope"));
        return out;
    }

    private static JsonElement check(JsonObject in) throws Refusal {
        Grant g = access(in);
        JsonObject out = new JsonObject();
        out.addProperty("clientId", g.clientId);
        out.addProperty("agYn", "Y");
        out.addProperty("ok", true);
        return out;
    }

    private static JsonElement disagree(JsonObject in) throws Refusal {
        withdraw(access(in));
        JsonObject out = new JsonObject();
        out.addProperty("ok", true);
        return out;
    }

    /** Withdraws the member's agreement: every token of the member for that client stops. */
    private static void withdraw(Grant g) {
        agreements.remove(g.clientId + " " + g.memberId);
        for (Map<String, Grant> m : List.of(accessTokens, refreshTokens)) {
            m.values().removeIf(t -> t.clientId.equals(g.clientId) && t.memberId.equals(g.memberId));
        }
    }

    /** The grant of a live access token, sent with its client's secret. */
    private static Grant access(JsonObject in) throws Refusal {
        Grant g = accessTokens.get(str(in, "accessToken"));
        if (g == null) {
            throw new Refusal(401, "invalid_token", 103, "unknown access token");
        }
        if (g.expireDate < System.currentTimeMillis()) {
            throw new Refusal(401, "invalid_token", 103, "access token expired");
        }
        client(g.clientId, str(in, "clientSecret"));
        return g;
    }

    private static void client(String clientId, String secret) throws Refusal {
        JsonObject client = clients.getAsJsonObject(clientId);
        if (client == null || !client.get("clientSecret").getAsString().equals(secret)) {
            throw new Refusal(401, "invalid_client", 103, "unknown client or wrong secret");
        }
    }

    /** A field of the request, "" when it is missing or null. */
    private static String str(JsonObject in, String name) {
        JsonElement e = in.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static void route(String path, Endpoint endpoint) {
        StubServer.route(HOST, path, req -> {
            if (down) {
                return error(new Refusal(503, "temporarily_unavailable", 100, "server out of service"));
            }
            try {
                return Reply.json(endpoint.answer(req.json()));
            } catch (Refusal r) {
                return error(r);
            }
        });
    }

    private static Reply error(Refusal r) {
        JsonObject out = new JsonObject();
        out.addProperty("error", r.error);
        out.addProperty("errorCode", r.code);
        out.addProperty("errorDescription", r.getMessage());
        return Reply.json(r.status, out);
    }

    private interface Endpoint {
        JsonElement answer(JsonObject in) throws Refusal;
    }

    /** Who a code or token was issued to, and until when an access token holds. */
    private static final class Grant {
        final String clientId;
        final String memberId;
        final long expireDate;

        Grant(String clientId, String memberId, long expireDate) {
            this.clientId = clientId;
            this.memberId = memberId;
            this.expireDate = expireDate;
        }
    }

    private static final class Refusal extends Exception {
        final int status;
        final String error;
        final int code;

        Refusal(int status, String error, int code, String description) {
            super(description);
            this.status = status;
            this.error = error;
            this.code = code;
        }
    }
}
