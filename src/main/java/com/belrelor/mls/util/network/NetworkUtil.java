/*
 * Starts Volleyer GET and POST builders that carry the app's client headers and, optionally, the
 * user token, and checks whether the device has an active network. Each builder reads its
 * appVersion header from PreferenceUtil, so PreferenceUtil.build must have run first. The token
 * variants build on the plain ones and add an apiToken header taken from UserModel.
 */
package com.belrelor.mls.util.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import com.navercorp.volleyextensions.volleyer.Volleyer;
import com.navercorp.volleyextensions.volleyer.builder.GetBuilder;
import com.navercorp.volleyextensions.volleyer.builder.PostBuilder;
import com.belrelor.mls.domain.constant.CommonConstant;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.preference.PreferenceUtil;

public class NetworkUtil implements CommonConstant {

    private static final String TAG = NetworkUtil.class.getSimpleName();

    /**
     * The osType header is fixed at "A". The appVersion header is the value saved with
     * setNowAppVersion, or an empty string if none was saved.
     */
    public static GetBuilder getRequest(String url) {
        LogMLS.v(TAG, "getRequest : " + url);
        return Volleyer.volleyer().get(url)
                .addHeader("osType", "A")
                .addHeader("appVersion", PreferenceUtil.getNowAppVer());
    }

    public static PostBuilder postRequest(String url) {
        LogMLS.v(TAG, "postRequest : " + url);
        return Volleyer.volleyer().post(url)
                .addHeader("osType", "A")
                .addHeader("appVersion", PreferenceUtil.getNowAppVer());
    }

    public static GetBuilder getRequestWithToken(String url) {
        String token = UserModel.getInstance().getToken();
        // the token value itself is never written to the log
        LogMLS.d("NHM", "token" + (token != null ? "****" : null));

        // With no token this method returns null rather than a builder, so callers must check the
        // result before chaining.
        if (token != null) {
            GetBuilder getBuilder = getRequest(url)
                    .addHeader("apiToken", token)
                    .addHeader("osType", "A")
                    .addHeader("appVersion", PreferenceUtil.getNowAppVer());
            LogMLS.v(TAG, "API_TOKEN : ****");
            return getBuilder;
        } else {
            getRequest(url);
        }
        return null;
    }

    /**
     * Unlike the GET variant, this always returns a builder and passes the token to addHeader even
     * when the token is null.
     */
    public static PostBuilder postRequestWithToken(String url) {
        String token = UserModel.getInstance().getToken();
        PostBuilder postBuilder = postRequest(url)
                .addHeader("apiToken", token)
                .addHeader("osType", "A")
                .addHeader("appVersion", PreferenceUtil.getNowAppVer());
        LogMLS.v(TAG, "API_TOKEN : " + (token != null ? "****" : null));
        return postBuilder;
    }

    /**
     * Returns true when context is null. Otherwise it asks ConnectivityManager about the active
     * network, and a missing service or a failed check ends in false.
     */
    public static boolean isConnected(Context context) {
        if (null == context) {
            return true;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities networkCapabilities = null;

        if (connectivityManager != null) {
            // From Android Q on, the check uses NetworkCapabilities, and only a cellular, Wi-Fi or
            // Ethernet transport counts, so an active network with any other transport reports
            // false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (networkCapabilities != null) {
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return true;
                    else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return true;
                    else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return true;
                }
            } else {
                // Older versions fall back to NetworkInfo.isConnected; an exception here is logged
                // and the method then returns false.
                try {
                    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                    if (activeNetwork != null && activeNetwork.isConnected()) {
                        Log.i("update_statut","Network is available : true");
                        return true;
                    }
                } catch (Exception e) {
                    Log.i("update_statut","" + e.getMessage());
                }
            }
        }
        Log.i("update_statut","Network is");

        return false;
    }

}
