/*
 * Process-wide entry point of a push-message SDK that wraps a local message store and a set of
 * persisted settings. getInstance creates one shared TMS over MsgDatabase, fills in default flags,
 * stores the latest Context in a static field and starts push-token registration while no usable
 * token is stored. The query methods pass straight to MsgDatabase: some return open Cursors, and
 * the find* methods read the Cursor into Msg or MsgGrp lists and close it. The setters write
 * through TMSUtil, DataKeyUtil and CLog, and each config object applies only the fields it marks
 * as set. Builder holds options and applies them in build only after getInstance has run, because
 * every instance method reads the shared static context.
 */
package com.tms.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.tms.sdk.bean.Msg;
import com.tms.sdk.bean.MsgGrp;
import com.tms.sdk.common.util.BadgeConfig;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.DefaultDialogConfig;
import com.tms.sdk.common.util.NetworkConfig;
import com.tms.sdk.common.util.NotificationBuilders;
import com.tms.sdk.common.util.NotificationConfig;
import com.tms.sdk.common.util.Prefs;
import com.tms.sdk.common.util.StringUtil;
import com.tms.sdk.common.util.TMSUtil;
import com.tms.sdk.database.MsgDatabase;
import com.tms.sdk.push.PushReceiver;
import com.tms.sdk.push.TokenRegistrationTask;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 푸시 메시지를 관리하시는 주 객체 입니다.
 */
@SuppressWarnings("deprecation")
public class TMS implements ITMSConsts, Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Static, so every TMS object and every later instance after clear() sees the same value. It
	 * starts as true and changes only through setAppBackMode.
	 */
	private static boolean mIsBack = true;
	/**
	 * The shared instance. It is null until the first getInstance call and is set back to null by
	 * clear().
	 */
	private static TMS instanceTms = null;
	/**
	 * The most recent Context given to getInstance. Every instance method and clear() read it, so
	 * getInstance must run before any of them. clear() leaves it in place.
	 */
	private static Context context = null;
	/**
	 * Taken once in the constructor from the first Context. Later getInstance calls replace the
	 * shared context but keep this database object.
	 */
	private MsgDatabase mDB = null;
	/**
	 * Written only by setPopupSetting, so it stays null until that deprecated method runs.
	 */
	private static TMSPopup instanceTmsPopup = null;

	/**
	 * Opens the database before initOption runs, so the defaults are written in a fixed order. The
	 * constructor is private, so objects are made only through getInstance.
	 */
	private TMS(Context context) {
		mDB = MsgDatabase.getInstance(context);
		CLog.i("Version:3.9.11,UpdateDate:202104021521");
		initOption(context);
	}

	/**
	 * TMS 객체를 생성합니다.<br/>
	 * 단말의 정보 및 설정 정보를 초기화 합니다.<br/>
	 * @param context
	 * @return TMS 객체
	 */
	public static TMS getInstance(Context context) {
		CLog.d("getInstance:projectId=" + TMSUtil.getFirebaseSenderId(context));
		// The object is built only on the first call or after clear(). Later calls reuse it, and
		// initOption does not run again.
		if (instanceTms == null) {
			{
				instanceTms = new TMS(context);
			}
		}
		// Runs on every call, including reuse, so the Context passed most recently is the one all
		// setters and getters use.
		instanceTms.setmContext(context);
		// push token registration
		String pushToken = TMSUtil.getPushToken(context);
		// Registration starts when the stored token is empty or equals "noToken". Each getInstance
		// call, Builder.build included, can start a new task until a real token has been saved.
		if (TextUtils.isEmpty(pushToken) || "noToken".equals(pushToken))
			new TokenRegistrationTask(context, TMSUtil.getFirebaseSenderId(context),
					null).execute();

		return instanceTms;
	}

	/**
	 * TMS 객체를 해지합니다.<br/>
	 * 푸시등록 회피 flag 도 함께 제거됩니다.<br/>
	 */
	public static boolean clear() {
		// Removes the "devicecert_pending" key through the shared context. If that throws, the
		// method returns false before the instance is reset, and the old object stays in use.
		try {
			TMSUtil.removeKey(context, "devicecert_pending");
		} catch (Exception e) {
			return false;
		}
		// The next getInstance call builds a new object and runs initOption again. initOption
		// fills only empty keys, so settings stored earlier survive.
		instanceTms = null;
		return true;
	}

	/**
	 * context 정보를 재설정합니다
	 * @param context
	 */
	private void setmContext(Context context) {
		// Writes the static field through an instance reference, so the change is visible to every
		// caller, not only to this object.
		this.context = context;
	}

	/**
	 * TMSPopup 객체정보를 가져옵니다.
	 * @return TMSPopup 객체
	 */
	@Deprecated
	public static TMSPopup getPopUpInstance() {
		// Returns whatever setPopupSetting last created, or null if it never ran.
		return instanceTmsPopup;
	}

	/**
	 * 읽지 않은 메시지 개수를 반환합니다.
	 *
	 * @return int 읽지 않은 메시지 개수
	 */
	public int getAllOfUnreadCount() {
		return mDB.countUnread();
	}

	public int getUnreadCountByMsgGrpCode(String grpCode) {
		// Passes the group code unchanged. Counting is done entirely in MsgDatabase.
		return mDB.countUnreadInGroup(grpCode);
	}

	/**
	 * 앱 기본 모드 설정획득
	 */
	public boolean getAppBackMode() {
		// Reads the static flag. It is true until setAppBackMode is called, and clear() does not
		// reset it.
		CLog.i("isBack get => " + mIsBack);
		return mIsBack;
	}

	public String getFirebaseSenderId() {
		// This and the getters below look the value up on each call through the shared context.
		// Nothing is cached in this object.
		return TMSUtil.getFirebaseSenderId(context);
	}

	public String getServerAppKey() {
		return TMSUtil.getServerAppKey(context);
	}

	public String getServerUrl() {
		return TMSUtil.getServerUrl(context);
	}

	public String getPrivateEnabled() {
		return TMSUtil.getPrivateEnabled(context);
	}

	public int getNotificationSmallIcon() {
		return TMSUtil.getNotificationSmallIcon(context);
	}

	public Bitmap getNotificationLargeIcon() {
		return NotificationBuilders.getInstance().getLargeIcon(context);
	}

	public String getNotificationColor() {
		return TMSUtil.getNotificationColor(context);
	}

	public String getNotificationChannelId() {
		return NotificationBuilders.getInstance().getChannelId(context);
	}

	public String getPushToken() {
		return TMSUtil.getPushToken(context);
	}

	public String getCustId() {
		return TMSUtil.getCustId(context);
	}

	public String getNotiFlag() {
		// initOption does not seed "noti_flag" or "mkt_flag", so these return whatever DataKeyUtil
		// holds for a key that was never written.
		return DataKeyUtil.getDBKey(context, "noti_flag");
	}

	public String getMktFlag() {
		return DataKeyUtil.getDBKey(context, "mkt_flag");
	}

	public String getUUID() {
		return TMSUtil.getUUID(context);
	}

	/**
	 * 어플리케이션 아이콘에 표시되는 뱃지 값을 반환합니다
	 * @return Launcher Badge Value
	 */
	public int getLauncherBadgeValue() {
		// Reads the stored badge count from Prefs. setLauncherBadgeValue does not write this
		// preference itself; it only sends a broadcast to PushReceiver.
		return new Prefs(context).getInt("pref_badge_count");
	}

	/**
	 * 서버가 유저에게 전달한 가장 나중 메세지 번호를 전달합니다.
	 *
	 * @return String 최종 메세지 번호를 전달합니다.
	 */
	public String getMaxUserMsgId() {
		// Comes from the message table through getLatestUserMsgId, not from the "max_user_msg_id"
		// key that initOption seeds with "-1".
		return mDB.getLatestUserMsgId();
	}

	/**
	 * 메시지 삭제 - 유통기간이 지난 메시지를 일괄 삭제 합니다
	 */
	public long deleteExpireMsg() {
		// Returns the value from deleteExpired unchanged. Which messages count as expired is
		// decided in MsgDatabase.
		return mDB.deleteExpired();
	}

	/**
	 * 더 이상 사용되지 않습니다. 항상 -1을 반환합니다.
	 */
	@Deprecated
	private long deleteMsgId(String pMsgId) {
		return -1;
	}

	/**
	 * 더 이상 사용되지 않습니다. 항상 -1을 반환합니다.
	 */
	@Deprecated
	private long deleteUserMsgId(String pUserMsgId) {
		return -1;
	}

	/**
	 * 메시지 삭제 - 자료 전체 삭제
	 */
	public void deleteAll() {
		// Removes all stored data through clearAll. The settings kept through DataKeyUtil and
		// TMSUtil are written by other calls here.
		mDB.clearAll();
	}


	/**
	 * 메시지 삭제 - 메시지가 없는 메시지 그룹을 일괄 삭제
	 */
	public void deleteEmptyMsgGrp() {
		// Groups that still hold messages are kept.
		mDB.deleteEmptyGroups();
	}

	/**
	 * 더 이상 사용되지 않습니다. 항상 -1을 반환합니다.
	 */
	@Deprecated
	private long deleteMsgGrp(String msgGrpCode) {
		return -1;
	}

	/**
	 * 메시지 조회 - 전체 메시지를 Cursor로 전달합니다.
	 */
	public Cursor selectAllOfMsg() {
		// The returned Cursor is left open, so the caller must close it. The find* methods below
		// close theirs.
		return mDB.getAllMsgs();
	}

	/**
	 * 메시지 조회 - 전체 메시지 리스트를 리턴합니다.
	 */
	public ArrayList<Msg> findAllMsgs() {
		// Each find* method follows the same steps: moveToFirst, build an object per row until
		// isAfterLast, then close. With no rows, moveToFirst fails and isAfterLast is true, so the
		// loop is skipped and an empty list is returned.
		Cursor c = mDB.getAllMsgs();

		ArrayList<Msg> list = new ArrayList<Msg>();
		c.moveToFirst();
		while (!c.isAfterLast()) {
			// Each Msg is built from the row the Cursor points at, so the object must be made
			// before moveToNext.
			list.add(new Msg(c));

			c.moveToNext();
		}
		c.close();

		return list;
	}

	/**
	 * 메시지 조회 - 특정 그룹의 메시지를 전달합니다.
	 */
	public Cursor selectAllOfMsgByMsgGrpCode(String msgGrpCode) {
		return mDB.getMsgsByGroupCode(msgGrpCode);
	}

	/**
	 * 메시지 조회 - 특정 그룹의 메시지 리스트를 리턴합니다.
	 */
	public ArrayList<Msg> findMsgsByMsgGrpCode(String msgGrpCode) {
		Cursor c = mDB.getMsgsByGroupCode(msgGrpCode);

		ArrayList<Msg> list = new ArrayList<Msg>();
		c.moveToFirst();
		while (!c.isAfterLast()) {
			list.add(new Msg(c));

			c.moveToNext();
		}
		c.close();

		return list;
	}

	/**
	 * 메시지 조회 - 메시지 읽음 여부에 해당하는 메시지를 전달받습니다.
	 */
	public ArrayList<Msg> findMsgsByReadYN(boolean isRead) {
		// The boolean becomes the stored read flag: true gives "Y" and false gives "N".
		String readFlag = isRead ? "Y" : "N";
		Cursor c = mDB.getMsgsByReadYn(readFlag);

		ArrayList<Msg> list = new ArrayList<Msg>();
		c.moveToFirst();
		while (!c.isAfterLast()) {
			list.add(new Msg(c));

			c.moveToNext();
		}
		c.close();

		return list;
	}

	/**
	 * 메시지 조회 - 메시지 읽음 여부와 LIMIT 조건에 해당하는 메시지를 전달받습니다.
	 */
	public ArrayList<Msg> findMsgsByReadYNPerPage(boolean isRead, int offset, int limit) {
		String readFlag = isRead ? "Y" : "N";
		// getUnreadPage gets the chosen flag, so it can return read messages as well as unread
		// ones. For example, isRead=true, offset=0, limit=20 passes "Y", 0, 20.
		Cursor c = mDB.getUnreadPage(readFlag, offset, limit);

		ArrayList<Msg> list = new ArrayList<Msg>();
		c.moveToFirst();
		while (!c.isAfterLast()) {
			list.add(new Msg(c));

			c.moveToNext();
		}
		c.close();

		return list;
	}

	/**
	 * 메시지 조회 - 특정 그룹의 메시지 읽음 여부에 해당하는 메시지를 전달받습니다.
	 */
	public ArrayList<Msg> findMsgsByReadYNWithMsgGrpCode(boolean isRead, String msgGrpCode) {
		String readFlag = isRead ? "Y" : "N";
		// The flag and the group code together narrow the rows. Paging is done by the next method.
		Cursor c = mDB.getReadMsgsByGroup(readFlag, msgGrpCode);

		ArrayList<Msg> list = new ArrayList<Msg>();
		c.moveToFirst();
		while (!c.isAfterLast()) {
			list.add(new Msg(c));

			c.moveToNext();
		}
		c.close();

		return list;
	}

	/**
	 * 메시지 조회 - 특정 그룹의 메시지 읽음 여부와 LIMIT 조건에 해당하는 메시지를 전달받습니다.
	 */
	public ArrayList<Msg> findMsgsByReadYNWithMsgGrpCodePerPage(boolean isRead, String msgGrpCode, int offset, int limit) {
		String readFlag = isRead ? "Y" : "N";
		// The flag, the group, the offset and the limit all go to one query, so paging applies
		// after filtering by group and read state.
		Cursor c = mDB.getMsgPageByReadStatus(readFlag, msgGrpCode, offset, limit);

		ArrayList<Msg> list = new ArrayList<Msg>();
		c.moveToFirst();
		while (!c.isAfterLast()) {
			list.add(new Msg(c));

			c.moveToNext();
		}
		c.close();

		return list;
	}

	/**
	 * 메시지 리스트를 정해진 구간만큼 리턴합니다.
	 *
	 * @param offset MsgDB 컬럼의 시작 커서
	 * @param limit  MsgDB 가져오고자 하는 컬럼 개수
	 * @return ArrayList<msg> 정해진 구간의 메시지 리스트 {@link Msg}
	 */
	public ArrayList<Msg> findMsgsPerPage(int offset, int limit) {
		// offset and limit go to getMsgPage unchanged. For example, page 3 of 10 rows is offset
		// 20, limit 10.
		Cursor c = mDB.getMsgPage(offset, limit);

		ArrayList<Msg> list = new ArrayList<Msg>();
		c.moveToFirst();
		while (!c.isAfterLast()) {
			list.add(new Msg(c));

			c.moveToNext();
		}
		c.close();

		return list;
	}

	/**
	 * 특정 그룹의 메시지 리스트를 정해진 구간만큼 리턴합니다.
	 */
	public ArrayList<Msg> findMsgsWithMsgGrpCodePerPage(String msgGrpCode, int offset, int limit) {
		// Same paging as findMsgsPerPage, limited to one group.
		Cursor c = mDB.getMsgPageByGroup(msgGrpCode, offset, limit);

		ArrayList<Msg> list = new ArrayList<Msg>();
		c.moveToFirst();
		while (!c.isAfterLast()) {
			list.add(new Msg(c));

			c.moveToNext();
		}
		c.close();

		return list;
	}

	/**
	 * 특정 그룹의 메시지 리스트를 정해진 구간만큼 리턴합니다(구간은 숫자 문자열).
	 */
	public ArrayList<Msg> findMsgsWithMsgGrpCodePerPage(String msgGrpCode, String offset, String limit) {
		// Parses both strings with Integer.parseInt, so "20" and "10" become 20 and 10. A null or
		// non-numeric value throws NumberFormatException before the database is queried.
		return findMsgsWithMsgGrpCodePerPage(msgGrpCode, Integer.parseInt(offset), Integer.parseInt(limit));
	}

	/**
	 * 메시지 조회 - 메시지 ID에 해당하는 메시지 정보를 전달받습니다.
	 */
	public Msg selectMsgWhereMsgId(String msgId) {
		// Same query as findMsgByMsgId. Both names return the same result.
		return mDB.getMsgByMsgId(msgId);
	}

	/**
	 * 메시지 조회 - 메시지 ID에 해당하는 메시지 정보를 전달받습니다.
	 */
	public Msg findMsgByMsgId(String msgId) {
		return mDB.getMsgByMsgId(msgId);
	}

	/**
	 * 메시지 그룹 조회 - 그룹 코드에 해당하는 메시지 그룹 정보를 전달받습니다.
	 */
	public MsgGrp findMsgGrpByMsgGrpCode(String msgGrpCode) {
		return mDB.getMsgGrpByCode(msgGrpCode);
	}

	/**
	 * 메시지 ID에 해당하는 메시지를 읽음 처리합니다.
	 */
	public long updateReadMsgWhereMsgId(String msgId) {
		return mDB.markReadByMsgId(msgId);
	}

	/**
	 * 사용자 메시지 ID에 해당하는 메시지의 내용 존재 여부를 반환합니다.
	 */
	public boolean selectContentWhereUserMsgId(String userMsgId) {
		// Uses the returned Msg without a null check, so it relies on getMsgByUserMsgId returning
		// an object. The result is true only when msgText has at least one character.
		return !TextUtils.isEmpty(mDB.getMsgByUserMsgId(userMsgId).msgText);
	}

	/**
	 * 메시지 조회 - 사용자 메시지 ID에 해당하는 메시지 정보를 전달받습니다.
	 */
	public Msg selectMsgWhereUserMsgId(String userMsgId) {
		return mDB.getMsgByUserMsgId(userMsgId);
	}

	/**
	 * 사용자 메시지 ID에 해당하는 메시지를 읽음 처리합니다.
	 */
	public long updateReadMsgWhereUserMsgId(String userMsgId) {
		// Marks messages by user message ID. updateReadMsgWhereMsgId marks them by message ID.
		return mDB.markReadByUserMsgId(userMsgId);
	}

	/**
	 * 메시지 그룹 조회 - 전체 메시지 그룹을 전달합니다
	 */
	public Cursor selectMsgGrpList() {
		// Returns getAllMsgGroups as an open Cursor. findAllMsgGrps uses getVisibleMsgGroups
		// instead, so the two can return different groups.
		return mDB.getAllMsgGroups();
	}

	/**
	 * 메시지 그룹 조회 - 전체 메시지 그룹 리스트를 리턴합니다.
	 */
	public ArrayList<MsgGrp> findAllMsgGrps() {
		// Reads groups from getVisibleMsgGroups, not getAllMsgGroups, then follows the same
		// read-and-close loop as the message lists.
		Cursor c = mDB.getVisibleMsgGroups();

		ArrayList<MsgGrp> list = new ArrayList<MsgGrp>();
		c.moveToFirst();
		while (!c.isAfterLast()) {
			list.add(new MsgGrp(c));
			c.moveToNext();
		}
		c.close();

		return list;
	}

	/**
	 * 메시지 그룹 조회 - 전체 메시지 그룹을 전달합니다
	 */
	public Cursor selectAllOfMsgGrp() {
		// Same query as selectMsgGrpList.
		return mDB.getAllMsgGroups();
	}


	/**
	 * 전체 메시지 수 리턴
	 */
	public int getAllMsgsCount() {
		return mDB.countMsgs();
	}

	/**
	 * 읽지 않은 메시지 수 리턴
	 */
	public int selectNewMsgCnt() {
		// Another name for getAllOfUnreadCount, so both always return the same value.
		return getAllOfUnreadCount();
	}

	/**
	 * 그룹의 메시지 수 리턴
	 */
	public int getAllMsgsCountByMsgGrpCode(String msgGrpCode) {
		return mDB.countMsgInGroup(msgGrpCode);
	}

	/**
	 * 메시지 조회 - 그룹에 속한 메시지를 전달합니다
	 */
	public Cursor selectMsgList(String msgGrpCode) {
		// Calls getMsgsByGroup, while selectAllOfMsgByMsgGrpCode calls getMsgsByGroupCode. These
		// are separate database methods.
		return mDB.getMsgsByGroup(msgGrpCode);
	}

	/**
	 * 메시지 조회 - 전체 메시지를 전달하며, row 제한 기능 있음.
	 */
	public Cursor selectMsgList(int cursor, int limit) {
		// The parameter named cursor is the row offset passed to getMsgPage, the same as offset in
		// findMsgsPerPage.
		return mDB.getMsgPage(cursor, limit);
	}

	/**
	 * 메시지 조회 - 그룹에 속한 메시지를 전달하며, row 제한 기능 있음.
	 */
	public Cursor selectMsgList(String msgGrpCode, int cursor, int limit) {
		return mDB.getMsgPageByGroup(msgGrpCode, cursor, limit);
	}

	/**
	 * 메시지 조회 - 메시지 타입에 해당하는 메시지를 전달하며, row 제한 기능 있음.
	 */
	public Cursor selectTargetTypeMsgList(String targetType, int cursor, int limit) {
		// Filters by target type across all groups. The next overload also limits the rows to one
		// group.
		return mDB.getMsgPageByTarget(targetType, cursor, limit);
	}

	public Cursor selectTargetTypeMsgList(String msgGrpCode, String targetType, int cursor, int limit) {
		return mDB.getMsgPageByTargetGroup(msgGrpCode, targetType, cursor, limit);
	}

	/**
	 * 메시지 검색 - 그룹 내 전체 필드 검색
	 */
	public Cursor searchMsgListOnAllFieldWithGrpCode(String keyword, String msgGrpCode) {
		// The keyword and group code go to MsgDatabase unchanged, and the Cursor it returns is
		// left open for the caller.
		return mDB.searchAllFields(keyword, msgGrpCode);
	}

	/**
	 * 메시지 검색 - 그룹 내 메시지 본문 검색
	 */
	public Cursor searchMsgListOnMsgTextWithGrpCode(String keyword, String msgGrpCode) {
		return mDB.searchMsgText(keyword, msgGrpCode);
	}

	/**
	 * 메시지 검색 - 그룹 내 제목 검색
	 */
	public Cursor searchMsgListOnTitleWithGrpCode(String keyword, String msgGrpCode) {
		return mDB.searchTitle(keyword, msgGrpCode);
	}

	/**
	 * 메시지 읽음 처리를 수행합니다.
	 */
	public long updateReadMsg(String msgGrpCode, String startTime, String endTime) {
		// The start and end times go to markReadRange as strings, unchanged, so their format must
		// match what is stored.
		return mDB.markReadRange(msgGrpCode, startTime, endTime);
	}

	/**
	 * 특정 메시지 그룹 정보를 갱신합니다.
	 */
	public long updateMsgGrp(String msgGrpCode, ContentValues value) {
		// The ContentValues are passed on as given, so any column they name is written to the
		// matching group row.
		return mDB.updateMsgGrpByCode(msgGrpCode, value);
	}

	/**
	 * 팝업창 알림 여부 설정 - {true : 팝업창 O, false : 팝업창 X}
	 *
	 * @deprecated
	 * @see #setNotificationConfig(NotificationConfig)
	 */
	@Deprecated
	public void setPopupNoti(boolean bool) {
		// Stores "Y" or "N" under "alert_flag", the key that isShowPopupActivity reads and
		// initOption seeds with "N".
		DataKeyUtil.setDBKey(context, "alert_flag", bool ? "Y" : "N");
	}

	/**
	 * 팝업창 알림 사용 여부를 반환합니다.
	 */
	public boolean isShowPopupActivity() {
		// Only an exact "Y" counts as enabled. An empty or other value returns false.
		return "Y".equals(DataKeyUtil.getDBKey(context, "alert_flag"));
	}

	/**
	 * 팝업 설정 객체를 생성합니다.
	 *
	 * @param flag 팝업 사용 여부
	 * @param type 팝업 유형
	 * @deprecated
	 * @see #setNotificationConfig(NotificationConfig)
	 */
	@Deprecated
	public void setPopupSetting(Boolean flag, String type) {
		// Builds a new popup object on each call, using the shared context's package name, and
		// replaces the one getPopUpInstance returns.
		instanceTmsPopup = TMSPopup.getInstance(context, context.getPackageName(), flag, type);
	}

	/**
	 * Alert화면 사용여부에 대한 설정입니다
	 * @param flag PopupActivity 표시 여부
	 * @see #setNotificationConfig(NotificationConfig)
	 */
	@Deprecated
	public void setIsPopupActivity(Boolean flag) {
		TMSUtil.setIsPopupActivity(context, flag);
	}

	/**
	 * notiOrPopup 값을 셋팅합니다.
	 * @param flag
	 * @deprecated
	 */
	@Deprecated
	public void setNotiOrPopup(Boolean flag) {
		TMSUtil.setNotiOrPopup(context, flag);
	}

	/**
	 * 진동 설정 - {true : 진동 O, false : 진동 X}
	 *
	 * @deprecated
	 * @see #setNotificationConfig(NotificationConfig)
	 */
	@Deprecated
	public void setVibeMode(boolean mode) {
		// initOption seeds this key with "Y", so vibration stays on until it is turned off here or
		// through setNotificationConfig.
		DataKeyUtil.setDBKey(context, "vibe_flag", mode ? "Y" : "N");
	}

	/**
	 * 벨소리 설정 - {true : 벨 O, false : 벨 X}
	 *
	 * @deprecated
	 * @see #setNotificationConfig(NotificationConfig)
	 */
	@Deprecated
	public void setRingMode(boolean mode) {
		// Ringing is also seeded as "Y" by initOption.
		DataKeyUtil.setDBKey(context, "ring_flag", mode ? "Y" : "N");
	}

	/**
	 * 방해금지 모드 설정 - {true : "Y", false : "N"}
	 *
	 * @deprecated
	 * @see #setNotificationConfig(NotificationConfig)
	 */
	@Deprecated
	public void setDoNotDisturb(Context context, boolean mode) {
		// This deprecated overload writes through the Context it is given, not the shared one. The
		// overload below uses the shared context.
		DataKeyUtil.setDBKey(context, "do_not_disturb_flag", mode ? "Y" : "N");
	}


	public void setDoNotDisturb(boolean mode) {
		DataKeyUtil.setDBKey(context, "do_not_disturb_flag", mode ? "Y" : "N");
	}

	/**
	 * 방해금지 모드 시간 설정
	 *
	 * @deprecated
	 * @see #setNotificationConfig(NotificationConfig)
	 */
	@Deprecated
	public void setDoNotDisturbTime(Context context, String startTime, String endTime) {
		// The two times are joined with no separator. For example, "2200" and "0700" are stored as
		// "22000700", so only parts of a known length can be told apart later.
		DataKeyUtil.setDBKey(context, "do_not_disturb_time", startTime + endTime);
	}

	/**
	 * 방해금지 모드 시간 설정
	 * @param startTime 시작시간
	 * @param endTime 종료시간
	 */
	public void setDoNotDisturbTime(String startTime, String endTime) {
		DataKeyUtil.setDBKey(context, "do_not_disturb_time", startTime + endTime);
	}

	/**
	 * 앱 기본 모드 설정
	 * @param mode
	 */
	public void setAppBackMode(boolean mode) {
		CLog.i("isBack set before => " + mode);
		// Although called on an instance, this writes the static flag, so every holder of TMS sees
		// the new mode.
		this.mIsBack = mode;
		CLog.i("isBack set after => " + mIsBack);
	}

	public void setNotificationConfig(NotificationConfig notificationConfig) {
		// A null config is logged and ignored. Below, each option is stored only when the config
		// marks it as set or holds a non-null or non-empty value, so options left out keep their
		// stored values.
		if (notificationConfig == null) {
			CLog.i("NotificationConfig cannot be null");
			return;
		}

		if (notificationConfig.isExpandableSet()) {
			TMSUtil.setNotificationExpandable(context, notificationConfig.isExpandable());
		}

		if (notificationConfig.isGroupableSet()) {
			TMSUtil.setNotificationGroupable(context, notificationConfig.isGroupable());
		}

		if (notificationConfig.isStackableSet()) {
			TMSUtil.setNotificationStackable(context, notificationConfig.isStackable());
		}

		// Written on every call, even when the config never set it, so a value stored earlier is
		// overwritten with the config's default.
		TMSUtil.setIndicatorForExpand(context, notificationConfig.getIndicatorForExpand());

		if (notificationConfig.isVibrateSet()) {
			// Goes through the deprecated setters, so the old API and the config write the same
			// "vibe_flag", "ring_flag" and "alert_flag" keys.
			setVibeMode(notificationConfig.isVibrate());
		}

		if (notificationConfig.isRingSet()) {
			setRingMode(notificationConfig.isRing());
		}

		if (notificationConfig.isShowPopupActivitySet()) {
			setPopupNoti(notificationConfig.isShowPopupActivity());
		}

		if (notificationConfig.isShowPopupActivityWhenForegroundSet()) {
			setIsPopupActivity(notificationConfig.isShowPopupActivityWhenForeground());
		}

		if (notificationConfig.isWakeLockScreenSet()) {
			TMSUtil.setWakeLockScreen(context, notificationConfig.isWakeLockScreen());
		}

		// Checks for null instead of a set flag, so any non-null popup activity replaces the
		// stored one.
		if (notificationConfig.getPopupActivity() != null) {
			TMSUtil.setPopupActivity(context, notificationConfig.getPopupActivity());
		}

		if (notificationConfig.isSmallIconSet()) {
			TMSUtil.setNotificationSmallIcon(context, notificationConfig.getSmallIcon());
		}

		if (notificationConfig.isLargeIconSet()) {
			// Uses the int resource overload. Bitmap icons are applied near the end, so if both
			// are given, the bitmap overwrites this one.
			setNotificationLargeIcon(notificationConfig.getLargeIcon());
		}

		if (notificationConfig.isColorSet()) {
			TMSUtil.setNotificationColor(context, notificationConfig.getColor());
		}

		if (notificationConfig.isSoundSet()) {
			TMSUtil.setNotificationSound(context, notificationConfig.getSound());
		}

		if (notificationConfig.getChannelName() != null) {
			TMSUtil.setChannelName(context, notificationConfig.getChannelName());
		}

		if (notificationConfig.getChannelDescription() != null) {
			TMSUtil.setChannelDescription(context, notificationConfig.getChannelDescription());
		}

		if (notificationConfig.getChannelMutedName() != null) {
			TMSUtil.setChannelMutedName(context, notificationConfig.getChannelMutedName());
		}

		if (notificationConfig.getChannelMutedDescription() != null) {
			TMSUtil.setChannelMutedDescription(context, notificationConfig.getChannelMutedDescription());
		}

		if (notificationConfig.isCanModifyNotificationChannelByUserSet()) {
			TMSUtil.setCanModifyNotificationChannelByUser(context, notificationConfig.isCanModifyNotificationChannelByUser());
		}

		// for receiver
		if (!TextUtils.isEmpty(notificationConfig.getClickListenerAction())) {
			TMSUtil.setClickListenerAction(context, notificationConfig.getClickListenerAction());
		}

		if (notificationConfig.getClickListenerReceiver() != null) {
			TMSUtil.setClickListenerReceiver(context, notificationConfig.getClickListenerReceiver());
		}

		if (!TextUtils.isEmpty(notificationConfig.getEventListenerAction())) {
			TMSUtil.setEventListenerAction(context, notificationConfig.getEventListenerAction());
		}

		if (notificationConfig.getEventListenerReceiver() != null) {
			TMSUtil.setEventListenerReceiver(context, notificationConfig.getEventListenerReceiver());
		}

		if (notificationConfig.getInterceptorAction() != null) {
			TMSUtil.setInterceptorAction(context, notificationConfig.getInterceptorAction());
		}

		if (notificationConfig.getInterceptorReceiver() != null) {
			TMSUtil.setInterceptorReceiver(context, notificationConfig.getInterceptorReceiver());
		}


		if (notificationConfig.isPrioritySet()) {
			TMSUtil.setNotificationPriority(context, notificationConfig.getPriority());
		}

		if (notificationConfig.isImportanceSet()) {
			TMSUtil.setNotificationImportance(context, notificationConfig.getImportance());
		}

		if (notificationConfig.isDoNotDisturbSet()) {
			// Uses the single-argument overload, which writes through the shared context.
			setDoNotDisturb(notificationConfig.isDoNotDisturb());
		}

		// The quiet-hours window is stored only when both start and end are non-empty. A single
		// time is ignored.
		if (!TextUtils.isEmpty(notificationConfig.getDoNotDisturbStartTime()) && !TextUtils.isEmpty(notificationConfig.getDoNotDisturbEndTime())) {
			setDoNotDisturbTime(notificationConfig.getDoNotDisturbStartTime(), notificationConfig.getDoNotDisturbEndTime());
		}

		// Runs after the resource icon, so this bitmap is the value that remains stored when both
		// are set.
		if (notificationConfig.getLargeIconBitmap()!= null) {
			setNotificationLargeIcon(notificationConfig.getLargeIconBitmap());
		}

		if (notificationConfig.isShowThumbnailSet()) {
			TMSUtil.setShowThumbnail(context, notificationConfig.isShowThumbnail());
		}

		if (notificationConfig.isShowThumbnailWhenExpandedSet()) {
			TMSUtil.setShowThumbnailWhenExpanded(context, notificationConfig.isShowThumbnailWhenExpanded());
		}

		if (notificationConfig.isShowLargeIconWhenExpandedSet()) {
			TMSUtil.setShowLargeIconWhenExpanded(context, notificationConfig.isShowLargeIconWhenExpanded());
		}

		if (notificationConfig.isImageScaleTypeSet()) {
			TMSUtil.setImageScaleType(context, notificationConfig.getImageScaleType());
		}

		if (notificationConfig.isPaddingTypeSet()) {
			TMSUtil.setPaddingType(context, notificationConfig.getPaddingType());
		}

		if (notificationConfig.isRatioTypeSet()) {
			// Image scale, padding and ratio types are each stored only when marked as set, the
			// same way as the options above.
			TMSUtil.setRatioType(context, notificationConfig.getRatioType());
		}
	}

	public void setDefaultDialogConfig(DefaultDialogConfig defaultDialogConfig) {
		// Follows the same pattern as setNotificationConfig: null is logged and ignored, and only
		// fields that are marked as set are stored.
		if (defaultDialogConfig == null) {
			CLog.i("DefaultConfig cannot be null");
			return;
		}

		if (defaultDialogConfig.isCancellableSet()) {
			TMSUtil.setDialogCancellable(context, defaultDialogConfig.isCancellable());
		}

		if (defaultDialogConfig.isCornerStyleSet()) {
			TMSUtil.setDialogCornerStyle(context, defaultDialogConfig.getCornerStyle());
		}

		if (defaultDialogConfig.isHasShadowSet()) {
			TMSUtil.setDialogHasShadow(context, defaultDialogConfig.isHasShadow());
		}

		if (defaultDialogConfig.isDimOnOutsideSet()) {
			TMSUtil.setDialogDimOnOutside(context, defaultDialogConfig.isDimOnOutside());
		}

		if (defaultDialogConfig.isHasTransitionSet()) {
			TMSUtil.setDialogHasTransition(context, defaultDialogConfig.isHasTransition());
		}

		if (defaultDialogConfig.isShowOnLockScreenSet()) {
			TMSUtil.setDialogShowOnLockScreen(context, defaultDialogConfig.isShowOnLockScreen());
		}

		if (defaultDialogConfig.isBackgroundColorSet()) {
			TMSUtil.setDialogBackgroundColor(context, defaultDialogConfig.getBackgroundColor());
		}

		if (defaultDialogConfig.isTitleTextColorSet()) {
			TMSUtil.setDialogTitleTextColor(context, defaultDialogConfig.getTitleTextColor());
		}

		if (defaultDialogConfig.isTitleTextSizeSet()) {
			TMSUtil.setDialogTitleTextSize(context, defaultDialogConfig.getTitleTextSize());
		}

		if (defaultDialogConfig.isContentTextColorSet()) {
			TMSUtil.setDialogContentTextColor(context, defaultDialogConfig.getContentTextColor());
		}

		if (defaultDialogConfig.isContentTextSizeSet()) {
			TMSUtil.setDialogContentTextSize(context, defaultDialogConfig.getContentTextSize());
		}

		if (defaultDialogConfig.isLeftButtonTextColorSet()) {
			TMSUtil.setDialogLeftButtonTextColor(context, defaultDialogConfig.getLeftButtonTextColor());
		}

		if (defaultDialogConfig.isLeftButtonTextSizeSet()) {
			TMSUtil.setDialogLeftButtonTextSize(context, defaultDialogConfig.getLeftButtonTextSize());
		}

		if (defaultDialogConfig.isLeftButtonBackgroundColorSet()) {
			TMSUtil.setDialogLeftButtonBackgroundColor(context, defaultDialogConfig.getLeftButtonBackgroundColor());
		}

		if (defaultDialogConfig.isRightButtonTextColorSet()) {
			TMSUtil.setDialogRightButtonTextColor(context, defaultDialogConfig.getRightButtonTextColor());
		}

		if (defaultDialogConfig.isRightButtonTextSizeSet()) {
			TMSUtil.setDialogRightButtonTextSize(context, defaultDialogConfig.getRightButtonTextSize());
		}

		if (defaultDialogConfig.isRightButtonBackgroundColorSet()) {
			TMSUtil.setDialogRightButtonBackgroundColor(context, defaultDialogConfig.getRightButtonBackgroundColor());
		}

		// Button labels need only be non-null, so an empty string is stored. Listener actions
		// below must be non-empty.
		if (defaultDialogConfig.getLeftButtonText() != null) {
			TMSUtil.setDialogLeftButtonText(context, defaultDialogConfig.getLeftButtonText());
		}

		if (defaultDialogConfig.getRightButtonText() != null) {
			TMSUtil.setDialogRightButtonText(context, defaultDialogConfig.getRightButtonText());
		}

		// for receiver
		if (!TextUtils.isEmpty(defaultDialogConfig.getLeftButtonClickListenerAction())) {
			TMSUtil.setDialogLeftButtonClickAction(context, defaultDialogConfig.getLeftButtonClickListenerAction());
		}

		if (defaultDialogConfig.getLeftButtonClickListenerReceiver() != null) {
			TMSUtil.setDialogLeftButtonClickReceiver(context, defaultDialogConfig.getLeftButtonClickListenerReceiver());
		}

		if (!TextUtils.isEmpty(defaultDialogConfig.getRightButtonClickListenerAction())) {
			TMSUtil.setDialogRightButtonClickAction(context, defaultDialogConfig.getRightButtonClickListenerAction());
		}

		if (defaultDialogConfig.getRightButtonClickListenerReceiver() != null) {
			TMSUtil.setDialogRightButtonClickReceiver(context, defaultDialogConfig.getRightButtonClickListenerReceiver());
		}
	}

	/**
	 * These setters store the value at once through the shared context, with no emptiness check,
	 * unlike Builder.build.
	 */
	public void setServerUrl(String url) {
		TMSUtil.setServerUrl(context, url);
	}

	public void setServerAppKey(String key) {
		TMSUtil.setServerAppKey(context, key);
	}

	public void setFirebaseSenderId(String id) {
		TMSUtil.setFirebaseSenderId(context, id);
	}

	public void setPrivateEnabled(boolean flag) {
		TMSUtil.setPrivateEnabled(context, flag);
	}

	public void setPrivateServerUrl(String tcpUrl, String sslUrl) {
		// The array holds the SSL URL first and the TCP URL second, the reverse of the parameter
		// order. Builder.build keeps the same order.
		TMSUtil.setPrivateServerUrls(context, new String[]{sslUrl, tcpUrl});
	}

	public void setNetworkConfig(NetworkConfig networkConfig) {
		// A null config is logged and ignored. Timeout, retry count and backoff multiplier are
		// each stored only when marked as set.
		if (networkConfig == null) {
			CLog.i("NetworkConfig cannot be null");
			return;
		}

		if (networkConfig.isNetworkTimeoutSet()) {
			TMSUtil.setNetworkTimeout(context, networkConfig.getNetworkTimeout());
		}

		if (networkConfig.isNetworkRetryCountSet()) {
			TMSUtil.setNetworkRetryCount(context, networkConfig.getNetworkRetryCount());
		}

		if (networkConfig.isNetworkBackoffMultiplierSet()) {
			TMSUtil.setNetworkBackoffMultiplier(context, networkConfig.getNetworkBackoffMultiplier());
		}
	}

	public void setBadgeConfig(BadgeConfig badgeConfig) {
		// A null config is logged and ignored. Each of the four badge switches is stored only when
		// marked as set.
		if (badgeConfig == null) {
			CLog.i("BadgeConfig cannot be null");
			return;
		}

		if (badgeConfig.isNotificationBadgeEnabledSet()) {
			TMSUtil.setNotificationBadgeEnabled(context, badgeConfig.isNotificationBadgeEnabled());
		}

		if (badgeConfig.isLauncherBadgeEnabledSet()) {
			TMSUtil.setLauncherBadgeEnabled(context, badgeConfig.isLauncherBadgeEnabled());
		}

		if (badgeConfig.isLauncherBadgeAutoUpdateEnabledSet()) {
			TMSUtil.setLauncherBadgeAutoUpdateEnabled(context, badgeConfig.isLauncherBadgeAutoUpdateEnabled());
		}

		if (badgeConfig.isLauncherBadgeAutoClearEnabledSet()) {
			TMSUtil.setLauncherBadgeAutoClearEnabled(context, badgeConfig.isLauncherBadgeAutoClearEnabled());
		}
	}

	public void setLauncherBadgeValue(int value) {
		// The badge is not written here. An explicit broadcast to PushReceiver carries type 3 and
		// the int value under "pushreceiver.badge.extra".
		Intent intent = new Intent(context, PushReceiver.class);
		intent.setAction("pushreceiver.badge.action");
		intent.putExtra("pushreceiver.badge.type", 3);
		intent.putExtra("pushreceiver.badge.extra", value);
		context.sendBroadcast(intent);
	}

	public void clearLauncherBadgeValue(boolean isBadgeClear) {
		Intent intent = new Intent(context, PushReceiver.class);
		intent.setAction("pushreceiver.badge.action");
		// Uses the same action and extra key as setLauncherBadgeValue, but with type 4 and a
		// boolean extra, so the receiver must choose the extra type from the type code.
		intent.putExtra("pushreceiver.badge.type", 4);
		intent.putExtra("pushreceiver.badge.extra", isBadgeClear);
		context.sendBroadcast(intent);
	}

	public void setDebugTag(String tag) {
		CLog.setDebugName(context, tag);
	}

	public void setDebugEnabled(boolean flag) {
		CLog.setDebugMode(context, flag);
	}

	public void setPushToken(String token) {
		TMSUtil.setPushToken(context, token);
	}

	public void setCustId(String custId){
        TMSUtil.setCustId(context, custId);
    }

	private void setNotificationLargeIcon(int resId) {
		// -1 means no icon, and a null Bitmap is stored. Any other ID is decoded with
		// BitmapFactory.decodeResource, which returns null when the resource cannot be decoded,
		// and that result is stored as is.
		if (resId == -1) {
			TMSUtil.setNotificationLargeIcon(context, (Bitmap)null);
		} else {
			Bitmap largeIconBitmap = BitmapFactory.decodeResource(context.getResources(), resId);
			TMSUtil.setNotificationLargeIcon(context, largeIconBitmap);
		}
	}

	private void setNotificationLargeIcon(Bitmap bitmap) {
			// Stores the given Bitmap as is, including null.
			TMSUtil.setNotificationLargeIcon(context, bitmap);
	}

	/**
	 * 기본 환경 설정. <br/>
	 * 설정된 값이 없는 항목에 기본값을 Set한다.<br/>
	 * @param context
	 */
	private void initOption(Context context) {


		// 벨소리 설정 유무. 기본값 Y
		if (StringUtil.isEmpty(DataKeyUtil.getDBKey(context, "ring_flag")))
			DataKeyUtil.setDBKey(context, "ring_flag", "Y");

		// 진동 설정 유무. 기본값 Y
		if (StringUtil.isEmpty(DataKeyUtil.getDBKey(context, "vibe_flag")))
			DataKeyUtil.setDBKey(context, "vibe_flag", "Y");

		// 알림창 설정 유무. 기본값 N
		if (StringUtil.isEmpty(DataKeyUtil.getDBKey(context, "alert_flag")))
			DataKeyUtil.setDBKey(context, "alert_flag", "N");

		// Like the keys above, these are written only when empty, so values stored by earlier runs
		// are never overwritten. "max_user_msg_id" starts at "-1".
		if (StringUtil.isEmpty(DataKeyUtil.getDBKey(context, "logined_state")))
			DataKeyUtil.setDBKey(context, "logined_state", "N");

		if (StringUtil.isEmpty(DataKeyUtil.getDBKey(context, "max_user_msg_id")))
			DataKeyUtil.setDBKey(context, "max_user_msg_id", "-1");
	}

	/**
	 * Collects options without side effects. Nothing is stored until build runs.
	 */
	public static class Builder
	{
		private String firebaseSenderId;
		private String debugTag;
		private String serverAppKey;
		private String serverUrl;
		private String privateServerTcpUrl;
		private String privateServerSslUrl;
		private BadgeConfig badgeConfig;
		private NetworkConfig networkConfig;
		private NotificationConfig notificationConfig;
		private DefaultDialogConfig defaultDialogConfig;
		private boolean debugEnabled = false;
		/**
		 * Records whether setDebugEnabled was called, so an explicit false is applied while an
		 * untouched option leaves the stored debug mode alone.
		 */
		private boolean debugEnabledSet;
		private boolean privateEnabled = false;
		/**
		 * Same purpose as debugEnabledSet, for the private-server switch.
		 */
		private boolean privateEnabledSet;

		public Builder setFirebaseSenderId(String firebaseSenderId)
		{
			this.firebaseSenderId = firebaseSenderId;

			return this;
		}

		public Builder setServerAppKey(String serverAppKey)
		{
			this.serverAppKey = serverAppKey;

			return this;
		}

		public Builder setServerUrl(String serverUrl)
		{
			this.serverUrl = serverUrl;

			return this;
		}

		public Builder setPrivateEnabled(boolean privateEnabled)
		{
			this.privateEnabled = privateEnabled;
			this.privateEnabledSet = true;

			return this;
		}

		public Builder setPrivateServerUrl(String tcpUrl, String sslUrl)
		{
			this.privateServerTcpUrl = tcpUrl;
			// Kept as two fields. build writes them together as one array.
			this.privateServerSslUrl = sslUrl;

			return this;
		}

		public Builder setNotificationConfig(NotificationConfig notificationConfig)
		{
			this.notificationConfig = notificationConfig;

			return this;
		}

		public Builder setBadgeConfig(BadgeConfig badgeConfig)
		{
			this.badgeConfig = badgeConfig;

			return this;
		}

		public Builder setNetworkConfig(NetworkConfig networkConfig)
		{
			this.networkConfig = networkConfig;

			return this;
		}

		public Builder setDefaultDialogConfig(DefaultDialogConfig defaultDialogConfig) {
			this.defaultDialogConfig = defaultDialogConfig;

			return this;
		}

		public Builder setDebugTag(String debugTag)
		{
			this.debugTag = debugTag;

			return this;
		}

		public Builder setDebugEnabled(boolean debugEnabled)
		{
			this.debugEnabled = debugEnabled;
			this.debugEnabledSet = true;

			return this;
		}

		public TMS build(Context context) {
			// getInstance runs first, so the shared context, the default keys and any token
			// registration are in place before the options below are written. The registration
			// task therefore starts with the sender ID stored before this build, not the one set
			// in this Builder.
			TMS tms = TMS.getInstance(context);

			// Strings are stored only when non-empty, so a Builder that leaves a field unset does
			// not wipe an earlier value.
			if (!TextUtils.isEmpty(this.firebaseSenderId)) {
				TMSUtil.setFirebaseSenderId(context, this.firebaseSenderId);
			}

			if (!TextUtils.isEmpty(this.serverAppKey)) {
				TMSUtil.setServerAppKey(context, this.serverAppKey);
			}

			if (!TextUtils.isEmpty(this.serverUrl)) {
				TMSUtil.setServerUrl(context, this.serverUrl);
			}

			if (this.debugEnabledSet) {
				CLog.setDebugMode(context, this.debugEnabled);
			}

			if (!TextUtils.isEmpty(this.debugTag)) {
				CLog.setDebugName(context, this.debugTag);
			}

			if (this.privateEnabledSet) {
				TMSUtil.setPrivateEnabled(context, this.privateEnabled);
			}

			// 사설 서버 URL 전달
			if ((!TextUtils.isEmpty(this.privateServerTcpUrl)) || (!TextUtils.isEmpty(this.privateServerSslUrl))) {
				TMSUtil.setPrivateServerUrls(context, new String[]{ this.privateServerSslUrl, this.privateServerTcpUrl });
			}

			// The configs are applied in this order: notification, badge, dialog, network. Each
			// goes through the instance setter, so the same set-flag rules apply.
			if (this.notificationConfig != null) {
				tms.setNotificationConfig(this.notificationConfig);
			}

			if (this.badgeConfig != null) {
				tms.setBadgeConfig(this.badgeConfig);
			}

			if (this.defaultDialogConfig != null) {
				tms.setDefaultDialogConfig(this.defaultDialogConfig);
			}

			if (this.networkConfig != null) {
				tms.setNetworkConfig(this.networkConfig);
			}

			// Returns the shared instance, the same object getInstance returns.
			return tms;
		}
	}
}
