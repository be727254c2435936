/*
 * Downloads new messages from "newMsg.m" into the local database and answers callers from that
 * database. Every overload ends in the six-argument request, which saves its arguments in fields.
 * requiredResultProc stores or updates each unexpired message, inserts or refreshes a group row
 * per group code, and calls request again for the next page whenever a page comes back full. The
 * caller's APICallback runs only once isComplete is set by a short or empty page or a non-"000"
 * code. The Callback overloads reject bad page or group arguments where they take them, then pair
 * an APIResult with a list read locally through TMS finders.
 */
package com.tms.sdk.api.request;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.tms.sdk.TMS;
import com.tms.sdk.api.APIManager.APICallback;
import com.tms.sdk.bean.APIResult;
import com.tms.sdk.bean.Msg;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.DateUtil;
import com.tms.sdk.common.util.StringUtil;
import com.tms.sdk.common.util.TMSUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewMsg extends BaseRequest {
	/**
	 * Server page size for every overload except a direct call to request(msgGrpCd, pageNum,
	 * pageSize, apiCallback); the Callback overloads' own pageNum and pageSize only page the local
	 * query.
	 */
	public static final int DEFAULT_MSG_PER_PAGE_INTEGER = 20;
	public static final String DEFAULT_MSG_PER_PAGE = "20";
	
	/**
	 * Besides selecting all groups, "-1" is compared against the last user message id in getType
	 * and written as the group of re-received "H" and "L" messages.
	 */
	public static final String SELECT_ALL_MSG_GRP_CD = "-1";

	public interface Callback {
		void response(APIResult result, ArrayList<Msg> msgList);
	}
	
	// to continuously fetch messages
	private APICallback pApiCallback;
	/**
	 * Arguments of the latest request, kept so requiredResultProc can ask for the next page with
	 * identical settings; a new request on this instance overwrites them.
	 */
	private String pType;
	private String pReqUserMsgId;
	private String pMsgGrpCode;
	private String pPageNum;
	private String pPageSize;
	/**
	 * Set true when the paging chain has ended; the response wrapper in request forwards to the
	 * caller only then.
	 */
	private boolean isComplete;

	public NewMsg(Context pContext) {
		super(pContext);
	}
	
	/**
	 * Returns "P" when the id equals "-1", otherwise "N"; a null id throws.
	 */
	private String getType(String userMsgId) {
		return userMsgId.equals(SELECT_ALL_MSG_GRP_CD) ? "P" : "N";
	}

	private boolean requiredResultProc(JSONObject json) {
		try {
			Map<String, Msg> latestMsgs = new HashMap<String, Msg>();
			// Stored before the list is examined, so even an empty page updates the local maximum
			// id.
			DataKeyUtil.setDBKey(mContext, "max_user_msg_id", json.getString("maxUserMsgId")); // local max msg_id 를 저장함

			JSONArray msgs = json.getJSONArray("msgs");
			int msgListSize = msgs.length();
			CLog.i("msgListSize="+msgListSize);
			// An empty page ends the chain at once, skipping group updates and further requests.
			if( msgListSize < 1 ){
				isComplete = true;
				return true;
			}
			
			for (int i = 0; i < msgListSize; i++) {
				JSONObject jsonMsg = msgs.getJSONObject(i);
				Msg msg = new Msg(jsonMsg);
				
				long expireDate = Long.parseLong(msg.expireDate);
				long nowDate = Long.parseLong(DateUtil.getNowDate());
				
				// Integer division drops the last six digits, so only the leading digits are
				// compared: 5123456 and 5999999 both give 5 and count as equal, keeping the
				// message; messages whose leading part is smaller are neither stored nor grouped.
				if( expireDate/1000000 >= nowDate/1000000 ){
					// A message already stored is updated in place; "H" and "L" types are forced
					// into group "-1" first.
					if( mDB.selectMsgWhereUserMsgId(msg.userMsgId) != null ){
						// 메세지가 이미 존재함
						if( "H".equals(msg.msgType) || 
								"L".equals(msg.msgType) ){
							msg.msgGrpCd = "-1";
						}
						
						mDB.updateMsg(msg);
						
					} else {
						msg.delYn = "N";
						
						// msgGrpCode 설정 및 message 메시지 뒤에 부착하기
						if ("H".equals(msg.msgType) || "L".equals(msg.msgType)) {
							String attachMessage = TMSUtil.getAttachMessage(mContext);
							if (!StringUtil.isEmpty(attachMessage))
								msg.msgText += attachMessage;
														
							// New "H" and "L" messages get a fresh group below every existing one:
							// a minimum of 3 is clamped to 0 and yields -1, a minimum of -4 yields
							// -5.
							int msgGrpCode = mDB.selectMinMsgGrpCode();
							if (msgGrpCode > 0)
								msgGrpCode = 0;
							
							// one below the current minimum group code
							msgGrpCode = msgGrpCode - 1;
							msg.msgGrpCd = String.valueOf(msgGrpCode);
							
							// insert msg_group
							mDB.insertMsgGrp(msg);
						}
						
						mDB.insertMsg(msg);
					}

					// Keeps one message per group code; a later message replaces the kept one only
					// when its regDate is not earlier and its userMsgId is larger, both parsed as
					// long, so a non-numeric value throws and ends processing of this page.
					if ((!"H".equals(msg.msgType) || !"L".equals(msg.msgType)) && (!latestMsgs.containsKey(msg.msgGrpCd) || (latestMsgs.containsKey(msg.msgGrpCd) && Long.parseLong(latestMsgs.get(msg.msgGrpCd).regDate) <= Long.parseLong(msg.regDate) && Long.parseLong(latestMsgs.get(msg.msgGrpCd).userMsgId) < Long.parseLong(msg.userMsgId)))) {
						latestMsgs.put(msg.msgGrpCd, msg);
					}
				}
			}

			// Each group's row is refreshed from its kept message, inserting when selectMsgGrp
			// finds none.
			for (String msgGrpCd : latestMsgs.keySet()) {
				Msg msg = latestMsgs.get(msgGrpCd);
				if (mDB.selectMsgGrp(msgGrpCd) != null) // if there is existed msg_group, it will update msg_group
					mDB.updateMsgGrp(msg);
				else
					mDB.insertMsgGrp(msg); // if there is no data, it will insert msg_group
			}
			
			try {
				// A full page implies more may follow: with pageSize "20", 20 messages fetch page
				// 2 with the stored arguments and callback while isComplete stays false; 7
				// messages end the chain.
				if( msgListSize >= Integer.parseInt(pPageSize) ){
					request(pType, pReqUserMsgId, pMsgGrpCode, ""+(Integer.parseInt(pPageNum)+1), pPageSize, 
							pApiCallback);
				} else {
					isComplete = true;
				}
			} catch( Exception e ){
				e.printStackTrace();
			}
			
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Builds type, reqUserMsgId and msgGrpCd plus a nested pageInfo with page and row; returns
	 * null on JSONException.
	 */
	public JSONObject getParam(final String type, final String reqUserMsgId, final String msgGrpCd, final String page,
			final String row) {
		try {
			JSONObject send = new JSONObject();
			send.put("type", type);
			send.put("reqUserMsgId", reqUserMsgId); // 메시지 조회 시작지점
			send.put("msgGrpCd", msgGrpCd);

			JSONObject jsonPageInfo = new JSONObject();
			jsonPageInfo.put("page", page); // 시작 page 지정을 위한 번호;
			jsonPageInfo.put("row", row); // 페이지당 출력될 행 갯수
			send.put("pageInfo", jsonPageInfo);

			return send;
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return null;
	}
	
	/**
	 * To get recently saved messages in a paging way (with pageSize, pageNumber)
	 * @param pageNum
	 * @param pageSize
	 * @param resultCallback
	 * The resultCallback returns ArrayList<Message> found.
	 */
	public void request(final int pageNum, final int pageSize, final Callback resultCallback) {
		if( pageNum < 1) {
			CLog.w("pageNum must bigger than 0");
			return;
		} else if( pageSize < 0 ){
			CLog.w("pageSize must bigger than -1");
			return;
		}

		// The server fetch always starts with group "-1", page 1 and 20 rows; pageNum and pageSize
		// only page the local query that findMsgsPerPage runs after the chain completes.
		request(new APICallback() {
			@Override
			public void response(final String code, final JSONObject json) {
				if(resultCallback == null){
					CLog.w("callback is null");
					return;
				}

				resultCallback.response(
						new APIResult(code, parseResponseMsg(json), json), 
						TMS.getInstance(mContext).findMsgsPerPage(pageNum, pageSize));
			}
		});
	}
	
	/**
	 * default msg group is -1, so fetches all messages
	 * @param apiCallback
	 */
	public void request(final APICallback apiCallback) {
		request(SELECT_ALL_MSG_GRP_CD, apiCallback);
	}
	
	/**
	 * default msg group is -1, so fetches all messages
	 * @param resultCallback
	 * The resultCallback returns ArrayList<Message> found.
	 */
	public void request(final Callback resultCallback) {
		request(new APICallback() {
			@Override
			public void response(final String code, final JSONObject json) {
				if(resultCallback == null){
					CLog.w("callback is null");
					return;
				}
				resultCallback.response(
						new APIResult(code, parseResponseMsg(json), json), 
						TMS.getInstance(mContext).findAllMsgs());
			}
		});
	}

	/**
	 * To fetch messages of given msg group code in a paging way (with pageSize, pageNumber)
	 * @param msgGrpCd
	 * @param pageNum
	 * @param pageSize
	 * @param apiCallback
	 */
	public void request(final String msgGrpCd, final int pageNum, final int pageSize, APICallback apiCallback) {
		// Resumes from the last locally stored user message id, whose value also picks the type
		// through getType.
		String userMsgId = mDB.selectLastUserMsgId();
		request(getType(userMsgId), userMsgId, msgGrpCd, String.valueOf(pageNum), String.valueOf(pageSize), 
				apiCallback);
	}

	/**
	 * To fetch messages of given msg group code in a paging way (with pageSize, pageNumber)
	 * @param msgGrpCd
	 * @param pageNum
	 * @param pageSize
	 * @param resultCallback
	 * The resultCallback returns ArrayList<Message> found.
	 */
	public void request(final String msgGrpCd, final int pageNum, final int pageSize, final Callback resultCallback) {
		if( TextUtils.isEmpty(msgGrpCd) ){
			CLog.w("msgGrpCode is empty");
			return;
		} else if( pageNum < 1) {
			CLog.w("pageNum must bigger than 0");
			return;
		} else if( pageSize < 0 ){
			CLog.w("pageSize must bigger than -1");
			return;
		}
		
		request(msgGrpCd, new APICallback() {
			@Override
			public void response(final String code, final JSONObject json) {
				if(resultCallback == null){
					CLog.w("callback is null");
					return;
				}
				resultCallback.response(
						new APIResult(code, parseResponseMsg(json), json), 
						TMS.getInstance(mContext).findMsgsWithMsgGrpCodePerPage(msgGrpCd, pageNum, pageSize));
			}
		});
	}

	public void request(final String msgGrpCd, APICallback apiCallback) {
		request(msgGrpCd, 1, DEFAULT_MSG_PER_PAGE_INTEGER, apiCallback);
	}

	public void request(final String msgGrpCd, final Callback resultCallback) {
		if( TextUtils.isEmpty(msgGrpCd) ){
			CLog.w("msgGrpCode is empty");
			return;
		}
		
		request(msgGrpCd, new APICallback() {
			@Override
			public void response(final String code, final JSONObject json) {
				if(resultCallback == null){
					CLog.w("callback is null");
					return;
				}
				resultCallback.response(
						new APIResult(code, parseResponseMsg(json), json), 
						TMS.getInstance(mContext).findMsgsByMsgGrpCode(msgGrpCd));
			}
		});
	}
	
	public void request(final String type, final String msgGrpCd, final int pageNum, final int pageSize, final Callback resultCallback) {
		if( pageNum < 1) {
			CLog.w("pageNum must bigger than 0");
			return;
		} else if( pageSize < 0 ){
			CLog.w("pageSize must bigger than -1");
			return;
		}

		// An empty msgGrpCd is still sent to the server, but locally selects by type alone.
		request(msgGrpCd, new APICallback() {
			@Override
			public void response(final String code, final JSONObject json) {
				if(resultCallback == null){
					CLog.w("callback is null");
					return;
				}
				
				Cursor curTmp = null;
				if( TextUtils.isEmpty(msgGrpCd))
					curTmp = TMS.getInstance(mContext).selectTargetTypeMsgList(type, pageNum, pageSize);
				else
					curTmp = TMS.getInstance(mContext).selectTargetTypeMsgList(type, msgGrpCd, pageNum, pageSize);
				
				ArrayList<Msg> msgList = new ArrayList<Msg>();
	
				// The cursor is read fully and closed before the callback runs, so the callback
				// receives only the built list.
				curTmp.moveToFirst();
				while (!curTmp.isAfterLast()) {
					msgList.add(new Msg(curTmp));
					curTmp.moveToNext();
				}
	
				curTmp.close();
				resultCallback.response(
						new APIResult(code, parseResponseMsg(json), json), 
						msgList);
			}
		});
	}

	public void request(String type, String reqUserMsgId, final String msgGrpCd, final String pageNum, final String pageSize, final APICallback apiCallback) {
		// Reset on every call, including each chained page, so completion is judged per page.
		isComplete = false;
		
		pType = type;
		pReqUserMsgId = reqUserMsgId;
		pMsgGrpCode = msgGrpCd;
		pPageNum = pageNum;
		pPageSize = pageSize;
		pApiCallback = apiCallback;

		try {
			mApiManager.requestDefault("newMsg.m", getParam(type, reqUserMsgId, msgGrpCd, pageNum, pageSize), 
					new APICallback() {
				@Override
				public void response(final String code, final JSONObject json) {
					if ("000".equals(code)) {
						requiredResultProc(json);
					} else {
						isComplete = true;
					}

					// Intermediate pages of a chain never reach apiCallback; only the final
					// response does, after the database checker is closed and old unread messages
					// are deleted.
					if ( (apiCallback != null) && isComplete ) {
						mDB.closeDbChecker(); 
						mDB.deleteOldUnreadMsgs(); 
						apiCallback.response(code, json);
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void request(final boolean readYn, final Callback resultCallback) {
		// The readYn filter applies only to the local lookup; the server fetch is the same as
		// request(APICallback).
		request(new APICallback() {
			@Override
			public void response(final String code, final JSONObject json) {
				if(resultCallback == null){
					CLog.w("callback is null");
					return;
				}
				
				resultCallback.response(
						new APIResult(code, parseResponseMsg(json), json), 
						TMS.getInstance(mContext).findMsgsByReadYN(readYn));
			}
		});
	}

	public void request(final boolean readYn, final int pageNum, final int pageSize, final Callback resultCallback) {
		if( pageNum < 1) {
			CLog.w("pageNum must bigger than 0");
			return;
		} else if( pageSize < 0 ){
			CLog.w("pageSize must bigger than -1");
			return;
		}

		request(new APICallback() {
			@Override
			public void response(final String code, final JSONObject json) {
				if(resultCallback == null){
					CLog.w("callback is null");
					return;
				}
				resultCallback.response(
						new APIResult(code, parseResponseMsg(json), json), 
						TMS.getInstance(mContext).findMsgsByReadYNPerPage(readYn, pageNum, pageSize));
			}
		});
	}

	public void request(final boolean readYn, final String msgGrpCd, final int pageNum, final int pageSize, final Callback resultCallback) {
		if( TextUtils.isEmpty(msgGrpCd) ){
			CLog.w("msgGrpCode is empty");
			return;
		} else if( pageNum < 1) {
			CLog.w("pageNum must bigger than 0");
			return;
		} else if( pageSize < 0 ){
			CLog.w("pageSize must bigger than -1");
			return;
		}

		request(msgGrpCd, new APICallback() {
			@Override
			public void response(final String code, final JSONObject json) {
				if(resultCallback == null){
					CLog.w("callback is null");
					return;
				}
				resultCallback.response(
						new APIResult(code, parseResponseMsg(json), json), 
						TMS.getInstance(mContext).findMsgsByReadYNWithMsgGrpCodePerPage(readYn, msgGrpCd, pageNum, pageSize));
			}
		});
	}

	public void request(final boolean readYn, final String msgGrpCd, final Callback resultCallback) {
		if( TextUtils.isEmpty(msgGrpCd) ){
			CLog.w("msgGrpCode is empty");
			return;
		}
		
		request(msgGrpCd, new APICallback() {
			@Override
			public void response(final String code, final JSONObject json) {
				if(resultCallback == null){
					CLog.w("callback is null");
					return;
				}
				resultCallback.response(
						new APIResult(code, parseResponseMsg(json), json), 
						TMS.getInstance(mContext).findMsgsByReadYNWithMsgGrpCode(readYn, msgGrpCd));
			}
		});
	}
}
