/*
 * Registers the device with the "deviceCert.m" endpoint and keeps what it returns. getParam builds
 * the body from locally stored ids, the push token and device info. request(APICallback) sends it
 * and, only for result code "000", writes the notification, marketing and private flags, the app
 * user id and the encryption key to local storage before forwarding the raw response.
 * request(Callback) blanks the three flag fields first, so its callback gets empty strings
 * whenever no "000" result was parsed.
 */
package com.tms.sdk.api.request;

import android.content.Context;

import com.tms.sdk.api.APIManager.APICallback;
import com.tms.sdk.bean.APIResult;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.DeviceInfoUtil;
import com.tms.sdk.common.util.TMSUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class GetConfig extends BaseRequest {
	private String mNotiFlag;
	private String mMktFlag;
	private String mPrivateFlag;

	public interface Callback {
		void response(APIResult result, String notiFlag, String mktFlag, String privateFlag);
	}

	public GetConfig(Context pContext) {
		super(pContext);
	}

	/**
	 * The keys are read in order and each getString throws on a missing key, so an absent
	 * "mktFlag" leaves notiFlag already stored but skips every later write, including appUserId
	 * and encKey.
	 */
	private void requiredResultProc(JSONObject json) {
		try {
			mNotiFlag = json.getString("notiFlag");
			mMktFlag = json.getString("mktFlag");
			mPrivateFlag = json.getString("privateFlag");
			DataKeyUtil.setDBKey(mContext, "noti_flag", mNotiFlag);
			DataKeyUtil.setDBKey(mContext, "mkt_flag", mMktFlag);
			DataKeyUtil.setDBKey(mContext, "private_flag", mPrivateFlag);
			TMSUtil.setAppUserId(mContext, json.getString("appUserId"));
			TMSUtil.setEncKey(mContext, json.getString("encKey"));
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public JSONObject getParam() {
		try {
			JSONObject param = new JSONObject();
			param.put("appKey", TMSUtil.getAppKey(mContext));
			param.put("uuid", TMSUtil.getAppUserId(mContext)); // 사용자 고유 id
			param.put("pushToken", TMSUtil.getPushToken(mContext)); // PUSH TOKEN
			param.put("appVer", DeviceInfoUtil.getAppVersionName(mContext)); // APP의 버전
			param.put("custId", TMSUtil.getCustId(mContext)); // APP 회원 ID
			param.put("sdkVer", "3.9.11"); // SDK버전
			param.put("os", "A"); // 플랫폼 코드 (ANDROID:A)
			param.put("osVer", DeviceInfoUtil.getOsVersion()); // OS 버전
			param.put("device", DeviceInfoUtil.getModel()); // 단말 모델
			param.put("sessCnt","1"); // 세션 카운트
			param.put("naCode", DeviceInfoUtil.getCountry2(mContext)); // 국가 코드
			param.put("langCode", DeviceInfoUtil.getLanguage2(mContext)); // 언어 코드

			return param;
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return null;
	}

	public void request(final APICallback apiCallback) {
		try {
			mApiManager.requestDefault("deviceCert.m", getParam(), new APICallback() {
				@Override
				public void response(final String code, final JSONObject json) {
					// Persisting first means apiCallback already sees the new values in storage;
					// other codes are forwarded untouched.
					if ("000".equals(code)) {
						requiredResultProc(json);
					}
					if (apiCallback != null)
						apiCallback.response(code, json);
				}
			});
		} catch (Exception e) {
			CLog.i(e.toString());
		}
	}

	public void request(final Callback resultCallback) {
		// Cleared on each call so a failed or partial response cannot report flags left over from
		// an earlier call on this instance.
		mNotiFlag = "";
		mMktFlag = "";
		mPrivateFlag = "";
		
		request(new APICallback() {
			@Override
			public void response(String code, JSONObject json) {
				if (resultCallback == null) {
					CLog.w("callback is null");
					return;
				}
				resultCallback.response(
						new APIResult(code, parseResponseMsg(json), json),
						mNotiFlag, mMktFlag, mPrivateFlag);
			}
		});
	}
}
