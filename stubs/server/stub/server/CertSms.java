package stub.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the SMS identity check at api.example that SignUpCertActivity uses (CertSmsModel):
 * set-cert-sms takes the person (name, juminF = birth date yyMMdd, juminR = the first digit of the
 * rest of the resident number, which tells the century, hp, agency) and texts a six-digit code to
 * the phone; it answers the session (ctfNatvC) with the name, birth date (yyyyMMdd) and phone.
 * set-cert-number takes the code typed (certNumber) with that session and answers the person's CI
 * (the same for the same person each time). A code holds three minutes and is good once.
 *
 * No phone network is here: {@link #message} is the last text a phone number received.
 */
public final class CertSms {

    static final String HOST = "api.example";
    private static final long LIFETIME = 3 * 60 * 1000L;

    private static final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private static final Map<String, String> inbox = new ConcurrentHashMap<>();
    private static final SecureRandom random = new SecureRandom();

    private CertSms() {
    }

    private static final class Session {
        final String code;
        final String ci;
        final long sentAt = System.currentTimeMillis();

        Session(String code, String ci) {
            this.code = code;
            this.ci = ci;
        }
    }

    static void register() {
        StubServer.onReset(() -> {
            sessions.clear();
            inbox.clear();
        });
        StubServer.route(HOST, "/set-cert-sms", req -> {
            JsonObject in = req.json();
            String name = MemberApi.str(in, "name").trim();
            String hp = MemberApi.str(in, "hp").replaceAll("\\D", "");
            String birth = birthDate(MemberApi.str(in, "juminF"), MemberApi.str(in, "juminR"));
            if (name.isEmpty() || birth == null || !hp.matches("01\\d{8,9}") || !in.has("agency")) {
                return Backend.fail("0400", "the name, resident number or phone number is wrong");
            }
            String code = String.format("%06d", random.nextInt(1_000_000));
            String session = UUID.randomUUID().toString();
            sessions.put(session, new Session(code, ci(name, birth, MemberApi.str(in, "juminR").substring(0, 1))));
            inbox.put(hp, "[MLS] Your verification code is " + code + ".");
            JsonObject data = new JsonObject();
            data.addProperty("ctfNatvC", session);
            data.addProperty("name", name);
            data.addProperty("brthdy", birth);
            data.addProperty("hp", hp);
            return Backend.ok(data);
        });
        StubServer.route(HOST, "/set-cert-number", req -> {
            JsonObject in = req.json();
            String session = MemberApi.str(in, "ctfNatvC");
            Session s = sessions.get(session);
            if (s == null || System.currentTimeMillis() - s.sentAt > LIFETIME) {
                sessions.remove(session);
                return Backend.fail("0400", "the verification has expired");
            }
            if (!s.code.equals(MemberApi.str(in, "certNumber"))) {
                return Backend.fail("0400", "the verification code is wrong");
            }
            sessions.remove(session);
            JsonObject data = new JsonObject();
            data.addProperty("ci", s.ci);
            return Backend.ok(data);
        });
    }

    /** The last text message the phone number received, or null. */
    public static String message(String hp) {
        return inbox.get(hp.replaceAll("\\D", ""));
    }

    /** yyyyMMdd from the resident number's birth part and century digit, or null if it isn't a date. */
    private static String birthDate(String juminF, String juminR) {
        if (!juminF.matches("\\d{6}") || !juminR.matches("\\d.*")) {
            return null;
        }
        char c = juminR.charAt(0);
        String century = c == '9' || c == '0' ? "18" : c <= '2' || c == '5' || c == '6' ? "19" : "20";
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            format.parse(century + juminF);
            return century + juminF;
        } catch (ParseException e) {
            return null;
        }
    }

    /** The person's connecting information: 88 characters, the same for the same person. */
    private static String ci(String name, String birth, String centuryDigit) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-512")
                .digest((name + "|" + birth + "|" + centuryDigit).getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(hash);
    }
}
