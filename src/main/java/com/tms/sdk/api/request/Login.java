/*
 * Logs a customer id in through "login.m", optionally with extra userData. Before sending, request
 * stores the id. If the id differs from the stored "logined_cust_id", it also wipes the local
 * message database and resets "max_user_msg_id" to "-1" so a new user does not see the previous
 * user's messages. Only a "000" result records the login and the notification and marketing flags.
 * The Callback overloads reject an empty id, clear the flag fields and report them with an
 * APIResult.
 */
package com.tms.sdk.api.request;

import android.content.Context;
import android.text.TextUtils;

import com.tms.sdk.api.APIManager.APICallback;
import com.tms.sdk.bean.APIResult;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.StringUtil;
import com.tms.sdk.common.util.TMSUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class Login extends BaseRequest {
	private String mNotiFlag;
	private String mMktFlag;

	public interface Callback {
		void response(APIResult result, String notiFlag, String mktFlag);
	}

	public Login(Context pContext) {
		super(pContext);
	}

	private boolean requiredResultProc(JSONObject json) {
		// The login state is written before the flags are parsed, so a response lacking "notiFlag"
		// still records the login; a missing "mktFlag" leaves only notiFlag stored.
		if (!StringUtil.isEmpty(TMSUtil.getCustId(mContext))) {
			DataKeyUtil.setDBKey(mContext, "logined_cust_id", TMSUtil.getCustId(mContext));
			DataKeyUtil.setDBKey(mContext, "logined_state", "Y");
		}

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

	public JSONObject getParam(String custId, JSONObject userData) {
		try {
			JSONObject param = new JSONObject();
			param.put("custId", custId);
			if (userData != null)
				param.put("userData", userData);

			return param;
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return null;
	}

	public void request(String custId, APICallback apiCallback) {
		request(custId, null, apiCallback);
	}

	public void request(String custId, JSONObject userData, final APICallback apiCallback) {
		try {
			DataKeyUtil.setDBKey(mContext, "cust_id", custId);

			// A null custId throws here and is caught below, so nothing is sent; e.g. stored "A1"
			// and new "B2" clear the database, while the same "A1" keeps it.
			if (!custId.equals(DataKeyUtil.getDBKey(mContext, "logined_cust_id"))) {
				CLog.i("Login:new user");
				mDB.deleteAll();
				DataKeyUtil.setDBKey(mContext, "max_user_msg_id", "-1");
			}

			mApiManager.requestDefault("login.m", getParam(custId, userData), new APICallback() {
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

	public void request(String custId, Callback resultCallback) {
		request(custId, null, resultCallback);
	}

	public void request(String custId, final JSONObject userData, final Callback resultCallback) {
		// Returns without invoking resultCallback, so callers get no response at all for an empty
		// id.
		if (TextUtils.isEmpty(custId)) {
			CLog.w("custId is empty");
			return;
		}
		
		mNotiFlag = "";
		mMktFlag = "";
		
		request(custId, userData, new APICallback() {
			@Override
			public void response(final String code, final JSONObject json) {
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
