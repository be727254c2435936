/*
 * Registers the device for push delivery through a chain of callbacks. First comes an SDK device
 * certificate request. Only on success does it make an SDK config call and send the SDK push token
 * to the app's own server. If the server reply is non-null, the token is saved in preferences and
 * an SDK login runs under an id built from the reply's member number.
 */
package com.belrelor.mls.util.gcm;

import android.app.Activity;
import android.content.Context;

import com.crittercism.app.Crittercism;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.PushApi;
import com.belrelor.mls.api.model.PmsPushResponse;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.preference.PreferenceUtil;
import com.tms.sdk.TMS;
import com.tms.sdk.api.APIManager;
import com.tms.sdk.api.request.DeviceCert;
import com.tms.sdk.api.request.Login;
import com.tms.sdk.api.request.SetConfig;
import com.tms.sdk.bean.APIResult;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class GcmUtil {
	private static final String TAG = GcmUtil.class.getSimpleName();
	
	private WeakReference<Context> refContext;

    public static final String PMS_APP_CODE = "53";

    private Context context;
	public GcmUtil(Context context) {
		refContext = new WeakReference<Context>(context);
        this.context = context;
	}

	public void registGcm(final Activity activity) {
		DeviceCert devCert = new DeviceCert(context.getApplicationContext());
		devCert.request(new DeviceCert.Callback() {

			@Override
			public void response(APIResult res) {
				if(res.isSuccess()) {
					SetConfig setconf = new SetConfig(context.getApplicationContext());
					setconf.request(true, true, new SetConfig.Callback() {

						@Override
						public void response(APIResult arg0, String arg1,String arg2) {

						}
					});
					
					PushApi.getInstance(activity).setPushInfo(TMS.getInstance(context.getApplicationContext()).getPushToken(), new Api.ApiHandler<PmsPushResponse>() {

                        @Override
                        public void onApiSuccess(PmsPushResponse response) {
                            Crittercism.leaveBreadcrumb("GCM sended");
                            // A null reply skips both the token save and the login, so only the
                            // breadcrumb is recorded.
                            if (response != null) {
                                LogMLS.d("NHM", "set regid");
                                PreferenceUtil.setGcmId(TMS.getInstance(context.getApplicationContext()).getPushToken());
                                GcmUtil.this.pmsLogin(context, response.getMemNo());
                            }
                        }

                        @Override
                        public boolean onApiError(Exception e) {
                            e.printStackTrace();
                            return true;
                        }
                    });
				}
			}
		});

	}

    /**
     * Logs in to the SDK with the member number turned into a customer id, passing null as the
     * second argument.
     */
    public void pmsLogin(Context context, int memNo) {
        String custId = convertCustId(memNo);

        Login login = new Login(context);
        login.request(custId, null, new APIManager.APICallback() {
            @Override
            public void response(String s, JSONObject response) {

            }
        });
    }

    public String convertCustId (int memNo) {
        // Puts "53" in front of the member number, zero-padded to nine digits: 1234 gives
        // "53000001234". Longer numbers are not cut, so 2147483647 gives "532147483647".
        return String.format(PMS_APP_CODE + "%09d", memNo);
    }
}
