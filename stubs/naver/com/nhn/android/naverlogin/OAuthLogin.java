// Stand-in for Naver ID login: no Naver login page is here, so a login by an initialised client
// is granted at once with fresh tokens. Tokens, expiry and the last error are kept in the app's
// shared preferences, as the login would keep them on the device.
package com.nhn.android.naverlogin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public class OAuthLogin {

    private static final String PREFERENCES = "naver_oauth_login";
    private static final String ACCESS_TOKEN = "access_token";
    private static final String REFRESH_TOKEN = "refresh_token";
    private static final String EXPIRES_AT = "expires_at";
    private static final String TOKEN_TYPE = "token_type";
    private static final String ERROR_CODE = "error_code";
    private static final String ERROR_DESC = "error_desc";

    /** Seconds an access token lasts. */
    private static final long TOKEN_LIFETIME = 3600;

    private static final OAuthLogin instance = new OAuthLogin();

    private String clientId;
    private String clientSecret;
    private String clientName;

    public static OAuthLogin getInstance() {
        return instance;
    }

    public void init(Context context, String clientId, String clientSecret, String clientName) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.clientName = clientName;
    }

    /**
     * A client without id or secret is refused; any other gets a bearer token that expires in an
     * hour (getExpiresAt gives the time in epoch seconds).
     */
    public void startOauthLoginActivity(Activity activity, OAuthLoginHandler handler) {
        SharedPreferences.Editor editor = preferences(activity).edit();
        boolean success = !TextUtils.isEmpty(clientId) && !TextUtils.isEmpty(clientSecret);
        if (success) {
            editor.putString(ACCESS_TOKEN, UUID.randomUUID().toString())
                    .putString(REFRESH_TOKEN, UUID.randomUUID().toString())
                    .putLong(EXPIRES_AT, System.currentTimeMillis() / 1000 + TOKEN_LIFETIME)
                    .putString(TOKEN_TYPE, "bearer")
                    .remove(ERROR_CODE)
                    .remove(ERROR_DESC);
        } else {
            editor.putString(ERROR_CODE, ErrorCode.CLIENT_NOT_INITIALIZED.getCode())
                    .putString(ERROR_DESC, "client id and secret are needed for " + clientName);
        }
        editor.apply();
        handler.run(success);
    }

    public String getAccessToken(Context context) {
        return preferences(context).getString(ACCESS_TOKEN, null);
    }

    public String getRefreshToken(Context context) {
        return preferences(context).getString(REFRESH_TOKEN, null);
    }

    public long getExpiresAt(Context context) {
        return preferences(context).getLong(EXPIRES_AT, 0);
    }

    public String getTokenType(Context context) {
        return preferences(context).getString(TOKEN_TYPE, null);
    }

    public ErrorCode getLastErrorCode(Context context) {
        String code = preferences(context).getString(ERROR_CODE, ErrorCode.NONE.getCode());
        for (ErrorCode errorCode : ErrorCode.values()) {
            if (errorCode.getCode().equals(code)) {
                return errorCode;
            }
        }
        return ErrorCode.NONE;
    }

    public String getLastErrorDesc(Context context) {
        return preferences(context).getString(ERROR_DESC, "");
    }

    /** Forgets the tokens on this device. */
    public void logout(Context context) {
        preferences(context).edit()
                .remove(ACCESS_TOKEN)
                .remove(REFRESH_TOKEN)
                .remove(EXPIRES_AT)
                .remove(TOKEN_TYPE)
                .apply();
    }

    /**
     * Forgets the tokens; with no Naver server here there is nothing to revoke them at.
     */
    public boolean logoutAndDeleteToken(Context context) {
        logout(context);
        return true;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public enum ErrorCode {
        NONE(""),
        CLIENT_NOT_INITIALIZED("client_not_initialized");

        private final String code;

        ErrorCode(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }
}
