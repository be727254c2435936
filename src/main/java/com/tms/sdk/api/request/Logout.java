/*
 * Logs out through "logout.m" with an empty body. request clears the customer id, resets
 * "max_user_msg_id" to "-1" and wipes the local database before sending, whatever the server
 * answers. Only a "000" result sets "logined_state" to "N" and stores the returned flags, which
 * request(Callback) then reports.
 */
package com.tms.sdk.api.request;

import android.content.Context;

import com.tms.sdk.api.APIManager.APICallback;
import com.tms.sdk.bean.APIResult;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.TMSUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class Logout extends BaseRequest {
	private String mNotiFlag;
	private String mMktFlag;

	public interface Callback {
		void response(APIResult result, String notiFlag, String mktFlag);
	}

	public Logout(Context pContext) {
		super(pContext);
	}

	private boolean requiredResultProc(JSONObject json) {
		// Written before parsing, so the logged-out state sticks even when a flag key is missing.
		DataKeyUtil.setDBKey(mContext, "logined_state", "N");
		try {
			mNotiFlag = json.getString("notiFlag");
			mMktFlag = json.getString("mktFlag");
			DataKeyUtil.setDBKey(mContext, "noti_flag", mNotiFlag);
			DataKeyUtil.setDBKey(mContext, "mkt_flag", mMktFlag);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return true;
	}

	public void request(final APICallback apiCallback) {
		try {
			TMSUtil.setCustId(mContext, "");
			DataKeyUtil.setDBKey(mContext, "max_user_msg_id", "-1");
			mDB.deleteAll();

			mApiManager.requestDefault("logout.m", new JSONObject(), new APICallback() {
				@Override
				public void response(final String code, final JSONObject json) {
					if ("000".equals(code)) {
						requiredResultProc(json);
					}
					if (apiCallback != null)
						apiCallback.response(code, json);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void request(final Callback resultCallback) {
		// Blanked so a non-"000" response reports empty flags rather than values from an earlier
		// call.
		mNotiFlag = "";
		mMktFlag = "";
		
		request(new APICallback() {
			@Override
			public void response(String code, JSONObject json) {
				if (resultCallback == null) {
					CLog.w("callback is null");
					return;
				}
				resultCallback.response(
						new APIResult(code, parseResponseMsg(json), json), 
						mNotiFlag, mMktFlag);
			}
		});
	}
}
