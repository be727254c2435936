package com.belrelor.mls.account;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The browser part of a WebView, which Robolectric's doesn't have: loads the page the WebView was
 * given from the stand-in server, signs in on its form and runs the page's call of the app's
 * JavaScript interface.
 */
final class CardWeb {

    private CardWeb() {
    }

    /** Signs in on the card company's page that webView shows; false if the page answered no script. */
    static boolean signIn(WebView webView, String userId, String password, boolean agree) throws Exception {
        String form = fetch(shadowOf(webView).getLastLoadedUrl(), null);
        Matcher session = Pattern.compile("name=\"session\" value=\"([^\"]+)\"").matcher(form);
        String page = !session.find() ? form : fetch("https://auth-server.example/personal/auth/bso/UHPPCO0510M0.jsp",
                "session=" + session.group(1) + "&userId=" + URLEncoder.encode(userId, "UTF-8")
                        + "&password=" + URLEncoder.encode(password, "UTF-8") + (agree ? "&agYn=Y" : ""));
        Matcher call = Pattern.compile("<script>(\\w+)\\.(\\w+)\\((.*)\\);</script>").matcher(page);
        if (!call.find()) {
            return false;
        }
        Object target = shadowOf(webView).getJavascriptInterface(call.group(1));
        target.getClass().getMethod(call.group(2), String.class).invoke(target, JsonParser.parseString(call.group(3)).getAsString());
        return true;
    }

    private static String fetch(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
