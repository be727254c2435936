/*
 * Builds the login page URL and the user-agent string for the authentication server. getURL joins
 * a response code, the current millisecond timestamp, the device ID and the app key, and hashes
 * that text with SHA-256 through getSha256Hash and toHex. It then appends the digest and the plain
 * values as query parameters. getUserAgent reads the app version and device ID through CommonUtil,
 * and uses the Wi-Fi MAC address when the device ID is null or empty.
 */
package com.belrelor.mls.util;

import android.content.Context;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.belrelor.mls.MlsApplication;

import java.security.MessageDigest;

public class BelrelorLoginURL {

    /**
     * Lowercase hex digits, indexed by a 4-bit value from 0 to 15 in toHex.
     */
    private static final char[] hexArray = "0123456789abcdef".toCharArray();

    public static String getURL()
    {
        StringBuilder sb = new StringBuilder();

        String devID = "YOUR_CONTENT_DEVICE_ID";
        String responseMDC = "02";

        // One timestamp string feeds both the hash input and the akTmzn parameter, so the server
        // can recompute the same hash. Reading the clock twice could make the two differ.
        String akTmzn = Long.toString(System.currentTimeMillis());

        String appKey = "YOUR_APP_KEY";
        // The order of the parts matters: "02", then the millisecond count, then the device ID,
        // then the app key.
        String crtrqHsag = responseMDC + akTmzn + devID + appKey;
        // Null if getSha256Hash caught an exception while digesting.
        String encryptedCrtrqHsag = BelrelorLoginURL.getSha256Hash(crtrqHsag);

        String baseUrl = "https://auth-server.example/personal/auth/bso/UHPPCO0510M0.jsp";
        // Uri.Builder percent-encodes each appended key and value.
        Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
        builder.appendQueryParameter("cntDvId", devID);
        builder.appendQueryParameter("rspMdc", responseMDC);
        builder.appendQueryParameter("rspMtdNm", "AppWebInterface.scAuthCallback");
        builder.appendQueryParameter("akTmzn", akTmzn);
        builder.appendQueryParameter("ctfFshVlM", "5");
        builder.appendQueryParameter("crtrqHsag", encryptedCrtrqHsag);

        return builder.build().toString();
    }

    public static String getUserAgent()
    {
        Context context = MlsApplication.getContext();
        String osType = "01";
        String sdkVersion = Integer.toString(Build.VERSION.SDK_INT);
        String appName = "mystory";
        String appVersion = CommonUtil.getVersion(context);
        String deviceId = CommonUtil.getDeviceID(context);

        if (deviceId == null || deviceId.length() == 0)
        {
            WifiManager pwf = (WifiManager) MlsApplication.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Fallback used only when CommonUtil returned null or an empty string.
            deviceId = pwf.getConnectionInfo().getMacAddress();
        }

        // Space-separated key=value pairs, with the first value fixed to Y and the last fixed to
        // 2.
        return String.format("mblSappYn=%s mblOsDvC=%s mblOsVerNm=%s mblSappNm=%s mblSappVerNm=%s mblDvcDrmNo=%s apstDvC=%s", "Y", osType, sdkVersion, appName, appVersion, deviceId, "2");
    }

    private static String getSha256Hash(String text)
    {
        String HashKey = null;

        try
        {
            // A new MessageDigest is made on each call, so no digest state carries over between
            // calls.
            MessageDigest mdSHA256 = MessageDigest.getInstance("SHA-256");
            mdSHA256.reset();
            // getBytes() encodes with the platform default charset.
            mdSHA256.update(text.getBytes());
            byte[] sha256Data = mdSHA256.digest();
            HashKey = toHex(sha256Data);
        }
        catch (Exception e)
        {
            // On any exception the stack trace is printed and HashKey stays null, which is then
            // returned.
            e.printStackTrace();
        }

        return HashKey;
    }

    private static String toHex(byte[] bytes)
    {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++)
        {
            // Masking with 0xFF maps the signed byte to 0..255. For example, byte -1 becomes 255
            // and yields "ff". Without the mask, v >>> 4 would index far outside hexArray.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }
}
