package com.belrelor.mls.message;

import com.belrelor.mls.util.preference.PreferenceUtil;

/**
 * The message screens' view of the app: the signed-in member's API token, which the app keeps in
 * PreferenceUtil.
 */
public class App {

    private static final App instance = new App();

    public static App getInstance() {
        return instance;
    }

    public String getToken() {
        return PreferenceUtil.getAPiToken();
    }
}
