package stub.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import stub.server.StubServer.Reply;
import stub.server.StubServer.Request;

/**
 * Stand-in for the card company's web sign-in (auth-server.example) that BelrelorLoginActivity
 * opens in its WebView. The GET checks the request the app signed (cntDvId, rspMdc, akTmzn and
 * crtrqHsag = SHA-256 hex of rspMdc + akTmzn + cntDvId + the device's app key, no older than
 * ctfFshVlM minutes) and answers a sign-in form; posting the form (session, userId, password,
 * agYn) answers a page whose script calls the app's rspMtdNm function with
 * {"authCode", "agYn", "rspRsC"}: 000000 signed in, 100001 bad request, 200001 no agreement,
 * 300001 not a regular card member. A wrong password answers the form again. The app trades the
 * auth code for the member's CI at get-ci-info ({@link #redeem}). Devices and card users come from
 * seed/cardweb.json.
 */
public final class CardWebLogin {

    static final String HOST = "auth-server.example";
    static final String PAGE = "/personal/auth/bso/UHPPCO0510M0.jsp";

    /** Open sign-in pages: session → the app's callback function. */
    private static final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** Auth codes not yet traded: code → CI. */
    private static final Map<String, String> codes = new ConcurrentHashMap<>();

    private CardWebLogin() {
    }

    static void register() {
        StubServer.onReset(() -> {
            sessions.clear();
            codes.clear();
        });
        StubServer.route(HOST, PAGE, req -> "POST".equals(req.method) ? signIn(req) : open(req));
    }

    /** The CI of an auth code the sign-in issued, once; null for any other code. */
    static String redeem(String authCode) {
        return authCode == null ? null : codes.remove(authCode);
    }

    private static Reply open(Request req) throws Exception {
        Map<String, String> q = req.query;
        String callback = q.getOrDefault("rspMtdNm", "");
        if (!callback.matches("[\\w.]+")) {
            return Reply.status(400, "rspMtdNm is missing");
        }
        JsonObject devices = StubServer.seed("cardweb.json").getAsJsonObject().getAsJsonObject("devices");
        String device = q.getOrDefault("cntDvId", "");
        boolean signed = devices.has(device) && sha256(q.get("rspMdc") + q.get("akTmzn") + device
                + devices.get(device).getAsString()).equals(q.get("crtrqHsag"));
        long age;
        try {
            age = System.currentTimeMillis() - Long.parseLong(q.get("akTmzn"));
        } catch (NumberFormatException e) {
            age = Long.MAX_VALUE;
        }
        if (!signed || age < 0 || age > Long.parseLong(q.getOrDefault("ctfFshVlM", "5")) * 60_000) {
            return callback(callback, "", "N", "100001");
        }
        String session = UUID.randomUUID().toString();
        sessions.put(session, callback);
        return form(session, "");
    }

    private static Reply signIn(Request req) {
        Map<String, String> f = req.form();
        String session = f.getOrDefault("session", "");
        String callback = sessions.get(session);
        if (callback == null) {
            return Reply.status(400, "the sign-in page has expired");
        }
        JsonObject user = StubServer.seed("cardweb.json").getAsJsonObject().getAsJsonObject("users")
                .getAsJsonObject(f.getOrDefault("userId", ""));
        if (user == null || !user.get("password").getAsString().equals(f.get("password"))) {
            return form(session, "The ID or password is wrong.");
        }
        sessions.remove(session);
        if (!"Y".equals(f.get("agYn"))) {
            return callback(callback, "", "N", "200001");
        }
        if (!user.get("regular").getAsBoolean()) {
            return callback(callback, "", "Y", "300001");
        }
        String code = UUID.randomUUID().toString().replace("-", "");
        codes.put(code, user.get("ciNumber").getAsString());
        return callback(callback, code, "Y", "000000");
    }

    private static Reply form(String session, String error) {
        return html("<p class=\"error\">" + error + "</p>"
                + "<form method=\"post\" action=\"" + PAGE + "\">"
                + "<input type=\"hidden\" name=\"session\" value=\"" + session + "\">"
                + "<input name=\"userId\"><input type=\"password\" name=\"password\">"
                + "<label><input type=\"checkbox\" name=\"agYn\" value=\"Y\">I agree to share my CI with the app</label>"
                + "<button type=\"submit\">Sign in</button></form>");
    }

    /** The page that hands the result to the app's JavaScript interface. */
    private static Reply callback(String function, String authCode, String agYn, String code) {
        JsonObject result = new JsonObject();
        result.addProperty("authCode", authCode);
        result.addProperty("agYn", agYn);
        result.addProperty("rspRsC", code);
        return html("<script>" + function + "(" + new JsonPrimitive(result.toString()) + ");</script>");
    }

    private static Reply html(String body) {
        return new Reply(200, "text/html;charset=UTF-8",
                ("<!DOCTYPE html><html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private static String sha256(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
