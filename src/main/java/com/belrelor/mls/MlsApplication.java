package com.belrelor.mls;

import android.app.Application;
import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.crittercism.app.Crittercism;
import com.facebook.FacebookSdk;
import com.belrelor.mls.util.preference.PreferenceUtil;
import com.navercorp.volleyextensions.volleyer.Volleyer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import io.realm.Realm;

/**
 * The app's Application: sets up once what the screens use without setting it up themselves
 * (preferences, Realm, the image loader, the request queue NetworkUtil's Volleyer sends through, and
 * the Facebook, Adjust and Crittercism SDKs), and keeps
 * the application context for code that has none.
 */
public class MlsApplication extends Application {

    /**
     * The nickname chosen at sign-up, kept for the screens after it.
     */
    public static String SIGNUP_NICKNAME;

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();

        PreferenceUtil.build(this);
        Realm.init(this);
        Volleyer.volleyer(Volley.newRequestQueue(this, new HurlStack())).settings().setAsDefault().done();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

        // Library manifests are not merged into this app's, so the Facebook SDK's own start-up
        // provider doesn't run: it is started here with the app id from the resources.
        FacebookSdk.setApplicationId(getString(R.string.facebook_app_id));
        FacebookSdk.sdkInitialize(this);
        Adjust.onCreate(new AdjustConfig(this, getString(R.string.adjust_app_token), AdjustConfig.ENVIRONMENT_PRODUCTION));
        Crittercism.initialize(this, getString(R.string.crittercism_app_id));
    }
}
