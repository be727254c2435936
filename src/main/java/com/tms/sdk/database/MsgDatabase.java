/*
 * Stores push messages, message groups, log entries and key-value pairs in a local SQLite database
 * through one shared helper instance. onCreate builds the four tables; the other methods pass SQL
 * with bound arguments to the base class's insert, update, delete, execute and rawQuery. TBL_MSG
 * holds one row per message, and the message queries skip rows whose DEL_YN is not 'N'.
 * TBL_MSG_GRP keeps one summary row per group code, and its NEW_MSG_CNT is worked out from TBL_MSG
 * only when insertMsgGrp or updateMsgGrp runs. Methods that return a Cursor leave closing it to
 * the caller, while the count and lookup methods close their own cursor. Most list, page and count
 * queries leave out rows whose group code is '999999'.
 */
package com.tms.sdk.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.tms.sdk.bean.KeyValue;
import com.tms.sdk.bean.LogEntry;
import com.tms.sdk.bean.Msg;
import com.tms.sdk.bean.MsgGrp;
import com.tms.sdk.common.db.SqlHelperBase;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.DateUtil;
import com.tms.sdk.common.util.StringUtil;

import java.util.ArrayList;

/**
 * 메세지 Database
 */
public class MsgDatabase extends SqlHelperBase {

	/*
	 * Instance
	 */
	private static MsgDatabase instance;

	/**
	 * Private so that instances come only from getInstance; the file name and schema version are
	 * set on the fields after the base constructor has run.
	 */
	private MsgDatabase(Context context) {
		super(context);
		this.dbName = "pms_3.0.db";
		this.dbVersion = 33;
	}

	/*
	 * onCreate * 메세지 DB 신규 생성시점 호출 함수
	 */
	@Override
	protected void onCreate(SQLiteDatabase db) {
		CLog.i("onDBCreate");
		//메세지 그룹 테이블
		String MSG_GRP_TABLE_QUERY = "CREATE TABLE TBL_MSG_GRP( "+
									 "_id INTEGER PRIMARY KEY AUTOINCREMENT, "+
			                         "USER_MSG_ID INTEGER, "+
									 "MSG_GRP_NM TEXT, "+
									 "MSG_TEXT TEXT, "+
									 "MSG_GRP_CD TEXT, "+				      // 그룹 코드 
									 "MSG_ID INTEGER, " +
									 "MSG_TYPE TEXT, "+
									 "NEW_MSG_CNT INTEGER DEFAULT 0, "+   // 읽지 않은 메시지 수
									 "REG_DATE TEXT );";

		// NEW_MSG_CNT starts at 0, but insertMsgGrp and updateMsgGrp both overwrite it with a
		// count taken from TBL_MSG.
		db.execSQL(MSG_GRP_TABLE_QUERY);

        //메세지테이블
        String MSG_TABLE_QUERY = "CREATE TABLE TBL_MSG( "+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, "+
                "USER_MSG_ID INTEGER, "+
                "MSG_GRP_NM TEXT, "+
                "APP_LINK TEXT, "+
                "ICON_NAME TEXT, "+
                "MSG_ID INTEGER, " +
                "PUSH_TITLE TEXT, "+ //title
                "PUSH_MSG TEXT, "+ //message
                "PUSH_IMG TEXT, "+ //image
                "MSG_TEXT TEXT, "+
                "MAP1 TEXT, "+
                "MAP2 TEXT, "+
                "MAP3 TEXT, "+
                "MSG_TYPE TEXT, "+
                "READ_YN TEXT, "+
                "DEL_YN TEXT, "+
                "EXPIRE_DATE TEXT, "+
                "REG_DATE TEXT, "+
                "MSG_GRP_CD TEXT, "+                // 그룹 코드
                "TARGET_TYPE TEXT );";

        // No unique constraint exists on USER_MSG_ID or MSG_ID, so insertMessage can store
        // duplicates, and updateMsg by USER_MSG_ID then changes every copy.
        db.execSQL(MSG_TABLE_QUERY);


		//로그테이블
		String LOGS_TABLE_QUERY  = "CREATE TABLE TBL_LOGS("+
						           "_ID INTEGER PRIMARY KEY AUTOINCREMENT, "+
						           "_DATE TEXT, "+
						           "_TIME TEXT, " +
						           "LOG_TYPE_FLAG TEXT, " +  // A : API, P : Private
						           "API TEXT, " +            // API TYPE
						           "PARAM TEXT, "+
						           "RESULT TEXT, " +
						           "PRIVATELOG TEXT );";

		// LOG_TYPE_FLAG decides which of API/PARAM/RESULT or PRIVATELOG insertLog fills; the other
		// columns stay NULL.
		db.execSQL(LOGS_TABLE_QUERY);

		//key-value
		String DATA_TABLE_QUERY = "CREATE TABLE TBL_DATA( " +
								  "KEY TEXT, " +
								  "VALUE TEXT );";

		// TBL_DATA has no key constraint, so inserting an existing KEY adds a second row;
		// countDataByKey lets a caller choose between insertKeyValue and updateData.
		db.execSQL(DATA_TABLE_QUERY);

	}

	/*
	 * onUpgrade * 메세지 DB 버전 업그레이드 시점 호출 함수
	 */
	@Override
	protected void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only logs; no table is altered or dropped here, so existing tables keep the columns they
		// were created with.
		CLog.i("onUpgrade:Upgrading database from version "+ oldVersion + " to "+ newVersion);
	}

	/*
	 * onError * DB Error시점 호출 함수
	 */
	@Override
	protected void onError(Exception e) {
		CLog.e("printError:"+ e.getMessage());
		e.printStackTrace();
	}

	/*
	 * getInstance * 메세지 DB 인스턴스 객체 생성(싱글톤) * @public
	 */
	public static MsgDatabase getInstance(Context c) {
		// Created on the first call only; later calls ignore the passed context and return that
		// first instance.
		if (instance == null){
			instance = new MsgDatabase(c);
		}
		return instance;
	}

	/*
	 * getColumnValue * cursor 특정 컬럼명에 대한 데이터 반환 함수 * @public
	 */
	public static String getColumnValue(Cursor cur, String column){
		// Throws IllegalArgumentException when the cursor has no column with that name.
		int columnIndex = cur.getColumnIndexOrThrow(column);

		return cur.getString(columnIndex);
	}


	//메세지 그룹리스트 데이터 insert
	public void insertMsgGrp(Msg msg){
		// Values bind to the placeholders by position, so this order must match the SQL below;
		// msgGrpCd is added twice, once for the column and once for the count subquery.
		ArrayList<String> list = new ArrayList<String>();
		list.add(msg.userMsgId);
		list.add(msg.msgGrpNm);
		list.add(msg.msgText);
		list.add(msg.msgGrpCd);
		list.add(msg.msgId);
		list.add(msg.msgType);
		list.add(msg.regDate);
		list.add(msg.msgGrpCd);


		// NEW_MSG_CNT counts every TBL_MSG row with the same group code, read or not and whatever
		// DEL_YN holds; with 3 such messages, one of them read, it stores 3.
		String sql = "INSERT INTO TBL_MSG_GRP("+
				"USER_MSG_ID,"+
				"MSG_GRP_NM,"+
				"MSG_TEXT,"+
				"MSG_GRP_CD,"+
				"MSG_ID,"+
				"MSG_TYPE,"+
				"REG_DATE," +
				"NEW_MSG_CNT) "+
				" VALUES ( ?, ?, ?, ?, ?, ?, ?, (SELECT COUNT(0) FROM TBL_MSG WHERE MSG_GRP_CD = ?))";

		this.execute(sql,list);
	}

	//메세지 리스트 데이터 insert
	public long insertMsg(ContentValues v) {
		String table = "TBL_MSG";
		// Returns the result of the base insert for the new TBL_MSG row.
		return this.insert(table, null, v);
	}
	/**
	 * Copies each Msg field into its own column; _id is left to AUTOINCREMENT.
	 */
	public long insertMessage(Msg msg) {
		ContentValues v = new ContentValues();
		v.put("USER_MSG_ID", msg.userMsgId);
		v.put("MSG_GRP_NM", msg.msgGrpNm);
		v.put("APP_LINK", msg.appLink);
		v.put("ICON_NAME", msg.iconName);
		v.put("MSG_ID", msg.msgId);
		v.put("PUSH_TITLE", msg.pushTitle);
		v.put("PUSH_MSG", msg.pushMsg);
		v.put("PUSH_IMG", msg.pushImg);
		v.put("MSG_TEXT", msg.msgText);
		v.put("MAP1", msg.map1);
		v.put("MAP2", msg.map2);
		v.put("MAP3", msg.map3);
		v.put("MSG_TYPE", msg.msgType);
		v.put("DEL_YN", msg.delYn);
		v.put("READ_YN", msg.readYn);
		v.put("EXPIRE_DATE", msg.expireDate);
		v.put("REG_DATE", msg.regDate);
		v.put("MSG_GRP_CD", msg.msgGrpCd);
		v.put("TARGET_TYPE",msg.targetType);

		return insertMsg(v);
	}


	//메세지 데이터 update
	public long updateMsg(String userMsgId, ContentValues v) {
		String table = "TBL_MSG";
		String whereClause = "USER_MSG_ID=?";
		String[] whereArgs = { userMsgId };
		// Changes every TBL_MSG row whose USER_MSG_ID matches and returns the base update's
		// result.
		return this.update(table, v, whereClause, whereArgs);
	}
	/**
	 * MSG_ID is not put into the values, so an update keeps the MSG_ID already stored.
	 */
	public long updateMessage(Msg msg){
		ContentValues v = new ContentValues();
		v.put("USER_MSG_ID", msg.userMsgId);
		v.put("MSG_GRP_NM", msg.msgGrpNm);
		v.put("APP_LINK", msg.appLink);
		v.put("ICON_NAME", msg.iconName);
		v.put("PUSH_TITLE", msg.pushTitle);
		v.put("PUSH_MSG", msg.pushMsg);
		v.put("PUSH_IMG", msg.pushImg);
		v.put("MSG_TEXT", msg.msgText);
		v.put("MAP1", msg.map1);
		v.put("MAP2", msg.map2);
		v.put("MAP3", msg.map3);
		if (!TextUtils.isEmpty(msg.msgGrpCd) && !"-1".equals(msg.msgGrpCd)) { // 그룹코드가 비어있거나 -1 이면 업데이트하지 않음
			v.put("MSG_GRP_CD", msg.msgGrpCd);
		}
		v.put("MSG_TYPE", msg.msgType);
		// An empty delYn is stored as 'N', which keeps the row visible to the DEL_YN='N' queries.
		v.put("DEL_YN",StringUtil.isEmpty(msg.delYn)?"N":msg.delYn);
		v.put("READ_YN", msg.readYn);
		v.put("EXPIRE_DATE", msg.expireDate);
		v.put("REG_DATE", msg.regDate);
		v.put("TARGET_TYPE",msg.targetType);

		return updateMsg(msg.userMsgId, v);
	}
	//메세지그룹 데이터 update
	public long updateMsgGrp(String msgGrpCd, ContentValues v) {
		String table = "TBL_MSG_GRP";
		String whereClause = "MSG_GRP_CD=?";
		String[] whereArgs = { msgGrpCd };
		// Applies the given values to every group row with this code.
		return this.update(table, v, whereClause, whereArgs);
	}
	/**
	 * Nine values for nine placeholders in order; msgGrpCd fills the column, the subquery and the
	 * WHERE clause.
	 */
	public void updateMsgGrp(Msg msg){
		ArrayList<String> list = new ArrayList<String>();
		list.add(msg.userMsgId);
		list.add(msg.msgGrpNm);
		list.add(msg.msgText);
		list.add(msg.msgGrpCd);
		list.add(msg.msgId);
		list.add(msg.msgType);
		list.add(msg.regDate);
		list.add(msg.msgGrpCd);
		list.add(msg.msgGrpCd);

		// Unlike insertMsgGrp, NEW_MSG_CNT here counts only READ_YN='N' rows; with 3 messages, one
		// of them read, it stores 2. Nothing changes when no group row has this code.
		String sql  = "UPDATE TBL_MSG_GRP "+
				"SET USER_MSG_ID=?, " +
				"MSG_GRP_NM=?, "+
				"MSG_TEXT=?, " +
				"MSG_GRP_CD=?, "+
				"MSG_ID=?, "+
				"MSG_TYPE=?, "+
				"REG_DATE=?, " +
				"NEW_MSG_CNT = CAST (" +
				"( SELECT COUNT(0) FROM TBL_MSG WHERE READ_YN = 'N' AND MSG_GRP_CD =? ) AS INTEGER" +
				") " +
				"WHERE MSG_GRP_CD=? ";

		this.execute(sql, list);
	}

	//데이터 insert
	public long insertData(ContentValues v) {
		String table = "TBL_DATA";
		return this.insert(table, null, v);
	}

	//데이터 insert
	public long insertKeyValue(KeyValue kv) {
		ContentValues v = new ContentValues();
		v.put("KEY", kv.key);
		v.put("VALUE", kv.value);

		// Always adds a row, even if the key is already present.
		return insertData(v);
	}

	//데이터 update
	public long updateData(String key, String value) {
		ContentValues v = new ContentValues();
		v.put("VALUE", value);

		String table = "TBL_DATA";
		String whereClause = "KEY=?";
		String[] whereArgs = { key };
		return this.update(table, v, whereClause, whereArgs);
	}

	public Cursor getDataByKey(String key) {
		String sql = "SELECT *  FROM TBL_DATA WHERE KEY=?";
		// The caller must close the returned cursor.
		return this.rawQuery(sql, new String[]{ key });
	}
	/**
	 * Returns 0 both when the key is absent and when reading the cursor throws; the cursor is
	 * closed in either case.
	 */
	public int countDataByKey(String key) {
		String query = "SELECT COUNT(0) FROM TBL_DATA WHERE KEY=?";
		Cursor cursor = this.rawQuery(query, new String[]{ key });
		int count = 0;
		try {
			if (cursor.moveToFirst())
				count = cursor.getInt(0);
		} catch (Exception ex) {
			return 0;
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return count;
	}


	public Cursor getAllMsgGroups() {
		// Newest REG_DATE first as text; the numeric cast on USER_MSG_ID breaks ties so that "10"
		// sorts above "9".
		String sql = "SELECT *  FROM TBL_MSG_GRP ORDER BY REG_DATE DESC, CAST(USER_MSG_ID AS INTEGER) DESC";
		return this.rawQuery(sql, null);
	}

	public Cursor getAllMsgs() {
		// Group code '999999' and rows with DEL_YN other than 'N' are left out; the same filter is
		// used by the unread list, the pages and the counts.
		String sql = "SELECT *  FROM TBL_MSG WHERE MSG_GRP_CD!='999999' AND DEL_YN='N' ORDER BY REG_DATE DESC, CAST(USER_MSG_ID AS INTEGER) DESC";
		return this.rawQuery(sql, null);
	}

	public MsgGrp getMsgGrp(String msgGrpCd) {
		String sql  = "SELECT *  FROM TBL_MSG_GRP WHERE MSG_GRP_CD=?";
		Cursor cursor = this.rawQuery(sql, new String[]{ msgGrpCd });
		MsgGrp msgGroup = null;
		try {
			if(cursor.moveToFirst()){
				// Only the first matching row is read; null comes back when no row matches or
				// MsgGrp construction throws.
				msgGroup = new MsgGrp(cursor);
			}
		} catch (Exception ex) {
			return null;
		}finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return msgGroup;
	}

	/**
	 * Returns the first row with this MSG_ID that is not deleted, or null when none matches or
	 * building the Msg throws.
	 */
	public Msg getMsgByMsgId(String msgId) {
		String sql  = "SELECT *  FROM TBL_MSG WHERE MSG_ID=? AND DEL_YN='N'";
		Cursor cursor = this.rawQuery(sql, new String[]{ msgId });
		Msg msg = null;

		try {
			if(cursor.moveToFirst()){
				msg = new Msg(cursor);
			}
		} catch (Exception ex) {
			return null;
		}finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}

		return msg;
	}

	public Msg getMsgByUserMsgId(String userMsgId) {
		String sql = "SELECT *  FROM TBL_MSG WHERE USER_MSG_ID=? AND DEL_YN='N'";
		Cursor cursor = this.rawQuery(sql, new String[]{ userMsgId });
		Msg msg = null;

		try {
			if(cursor.moveToFirst()){
				msg = new Msg(cursor);
			}
		} catch (Exception ex) {
			return null;
		}finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}

		return msg;
	}
	/**
	 * Runs the same query as getMsgsByGroup; neither one leaves out group '999999'.
	 */
	public Cursor getMsgsByGroupCode(String msgGrpCd){
		String sql = "SELECT *  FROM TBL_MSG WHERE MSG_GRP_CD=? AND DEL_YN='N' ORDER BY REG_DATE DESC, CAST(USER_MSG_ID AS INTEGER) DESC";
		return this.rawQuery(sql, new String[]{ msgGrpCd });
	}
	public Cursor getMsgsByGroup(String msgGrpCd){
		String sql = "SELECT *  FROM TBL_MSG WHERE MSG_GRP_CD=? AND DEL_YN='N' ORDER BY REG_DATE DESC, CAST(USER_MSG_ID AS INTEGER) DESC";
		return this.rawQuery(sql, new String[]{ msgGrpCd });
	}

	/**
	 * The argument array is group code first, then readYn, to match the placeholder order, which
	 * is the reverse of the parameter order.
	 */
	public Cursor getReadMsgsByGroup(String readYn, String msgGrpCd){
		String sql = "SELECT *  FROM TBL_MSG WHERE MSG_GRP_CD=? AND DEL_YN='N' AND READ_YN=? ORDER BY REG_DATE DESC, CAST(USER_MSG_ID AS INTEGER) DESC";
		return this.rawQuery(sql, new String[]{ msgGrpCd, readYn });
	}
	public Cursor getMsgsByReadYn(String readYn){
		String sql = "SELECT *  FROM TBL_MSG WHERE MSG_GRP_CD!='999999' AND DEL_YN='N' AND READ_YN=? ORDER BY REG_DATE DESC, CAST(USER_MSG_ID AS INTEGER) DESC";
		return this.rawQuery(sql, new String[]{ readYn });
	}

	public Cursor getUnreadPage(String readYn, int page, int recordPerPage){
		// Pages start at 1: page 3 with 20 per page gives LIMIT 20 OFFSET 40, and page 1 gives
		// OFFSET 0. Both numbers are ints placed into the SQL text, not bound.
		int offSet = (page-1)*recordPerPage;
		String sql = "SELECT * FROM TBL_MSG WHERE DEL_YN='N' AND MSG_GRP_CD!='999999' AND READ_YN=? ORDER BY REG_DATE DESC, CAST(USER_MSG_ID AS INTEGER) DESC LIMIT "+recordPerPage+" OFFSET "+offSet;
		return this.rawQuery(sql, new String[]{ readYn });
	}

	public Cursor getMsgPage(int page, int recordPerPage){
		int offSet = (page-1)*recordPerPage;
		String sql = "SELECT * FROM TBL_MSG WHERE DEL_YN='N' AND MSG_GRP_CD!='999999' ORDER BY REG_DATE DESC, CAST(USER_MSG_ID AS INTEGER) DESC LIMIT "+recordPerPage+" OFFSET "+offSet;
		return this.rawQuery(sql, null);
	}


	public Cursor getMsgPageByGroup(String groupCode, int page, int recordPerPage){
		int offSet = (page-1)*recordPerPage;
		String sql = "SELECT *  FROM TBL_MSG WHERE MSG_GRP_CD=? AND DEL_YN='N' ORDER BY REG_DATE DESC, CAST(USER_MSG_ID AS INTEGER) DESC LIMIT "+recordPerPage+" OFFSET "+offSet;
		return this.rawQuery(sql, new String[]{ groupCode });
	}


	/**
	 * Filters only on TARGET_TYPE and DEL_YN, so group '999999' rows are included here.
	 */
	public Cursor getMsgPageByTarget(String targetType, int page, int recordPerPage){
		int offSet = (page-1)*recordPerPage;
		String sql = "SELECT * FROM TBL_MSG WHERE TARGET_TYPE=? AND DEL_YN='N' ORDER BY REG_DATE DESC, CAST(USER_MSG_ID AS INTEGER) DESC LIMIT "+recordPerPage+" OFFSET "+offSet;
		return this.rawQuery(sql, new String[]{ targetType });
	}

	public Cursor getMsgPageByTargetGroup(String targetType, String groupCode, int page, int recordPerPage){
		int offSet = (page-1)*recordPerPage;
		String sql = "SELECT * FROM TBL_MSG WHERE TARGET_TYPE=? AND MSG_GRP_CD=? AND DEL_YN='N' ORDER BY REG_DATE DESC, CAST(USER_MSG_ID AS INTEGER) DESC LIMIT "+recordPerPage+" OFFSET "+offSet;
		return this.rawQuery(sql, new String[]{ targetType, groupCode });
	}

	/**
	 * Arguments are group code then readYn, matching the placeholders, not the parameter order.
	 */
	public Cursor getMsgPageByReadStatus(String readYn, String groupCode, int page, int recordPerPage){
		int offSet = (page-1)*recordPerPage;
		String sql = "SELECT * FROM TBL_MSG WHERE DEL_YN='N' AND MSG_GRP_CD=? AND READ_YN=? ORDER BY REG_DATE DESC, CAST(USER_MSG_ID AS INTEGER) DESC LIMIT "+recordPerPage+" OFFSET "+offSet;
		return this.rawQuery(sql, new String[]{ groupCode, readYn });
	}

	public Cursor getVisibleMsgGroups(){
		String sql = "SELECT *  FROM TBL_MSG_GRP WHERE MSG_GRP_CD!='999999' ORDER BY REG_DATE DESC, CAST(USER_MSG_ID AS INTEGER) DESC";
		return this.rawQuery(sql, null);
	}

	public int getMinGroupCode(){
		// Compares group codes as integers; when TBL_MSG_GRP is empty MIN is NULL and IFNULL turns
		// it into -1.
		String sql = "SELECT IFNULL(MIN(CAST(MSG_GRP_CD AS INTEGER)), -1)  FROM TBL_MSG_GRP";
		Cursor cursor = this.rawQuery(sql, null);
		cursor.moveToFirst();
		int code = cursor.getInt(0);

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		return code;
	}

	/**
	 * Counts read and unread messages alike, as long as DEL_YN is 'N'.
	 */
	public int countMsgInGroup(String msgGrpCd){
		String sql = "SELECT COUNT(0)  FROM TBL_MSG WHERE DEL_YN= 'N' AND MSG_GRP_CD=?";
		Cursor cursor = this.rawQuery(sql, new String[]{ msgGrpCd });
		int count = 0;
		try {
			if(cursor.moveToFirst()){
				count = cursor.getInt(0);
			}
		} catch (Exception ex) {
			return 0;
		}finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return count;
	}

	public int countUnread(){
		// Unread count over all groups except '999999'.
		String sql = "SELECT COUNT(0)  FROM TBL_MSG WHERE READ_YN='N' AND DEL_YN= 'N' AND MSG_GRP_CD!='999999'";
		Cursor cursor = this.rawQuery(sql, null);
		int count = 0;

		try {
			if(cursor.moveToFirst()){
				count = cursor.getInt(0);
			}
		} catch (Exception ex) {
			return 0;
		}finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return count;
	}

	/**
	 * Unread count for a single group, with no '999999' exclusion.
	 */
	public int countUnreadInGroup(String msgGrpCd){
		String sql = "SELECT COUNT(0)  FROM TBL_MSG WHERE READ_YN='N' AND DEL_YN= 'N' AND MSG_GRP_CD=?";
		Cursor cursor = this.rawQuery(sql, new String[]{ msgGrpCd });
		int count = 0;

		try {
			if(cursor.moveToFirst()){
				count = cursor.getInt(0);
			}
		} catch (Exception ex) {
			return 0;
		}finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}

		return count;
	}
	public int countMsgs(){
		String sql = "SELECT COUNT(0)  FROM TBL_MSG WHERE DEL_YN= 'N' AND MSG_GRP_CD!='999999'";
		Cursor cursor = this.rawQuery(sql, null);
		int count = 0;
		try {
			if(cursor.moveToFirst()){
				count = cursor.getInt(0);
			}
		} catch (Exception ex) {
			return 0;
		}finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return count;
	}

	/**
	 * Looks only at group '999999' and ignores DEL_YN; true when at least one such row has this
	 * MSG_ID.
	 */
	public boolean hasHiddenMsg(String msgId){
		String sql = "SELECT *  FROM TBL_MSG WHERE MSG_ID=? AND MSG_GRP_CD='999999'";
		Cursor cursor = this.rawQuery(sql, new String[]{ msgId });

		if (cursor != null ){
			try {
				if (cursor.getCount() >=1)
					return true;
			} catch (Exception ex) {
				return false;
			}finally {
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
			}
		}
		return false;
	}

	/**
	 * Takes the highest USER_MSG_ID among visible messages; "-1" comes back when there is none,
	 * when the stored value is empty, or when reading fails.
	 */
	public String getLatestUserMsgId(){
		String sql = "SELECT USER_MSG_ID FROM TBL_MSG WHERE DEL_YN='N' AND MSG_GRP_CD!='999999' ORDER BY USER_MSG_ID DESC LIMIT 1";
		String latestID = null;
		Cursor cursor = this.rawQuery(sql, null);

		try {
			if(cursor.moveToFirst()){
				latestID = cursor.getString(0);
			}

			if(TextUtils.isEmpty(latestID)){
				latestID = "-1";
			}
		} catch (Exception ex) {
			latestID = "-1";
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}

		return latestID;
	}


	/**
	 * Both bounds are inclusive and limited to one group: start 5 and end 8 mark rows 5, 6, 7 and
	 * 8 in that group as read. The result is the base update's return value.
	 */
	public long markReadRange(String msgGrpCd, String startUserMsgId, String endUserMsgId){
		ContentValues v = new ContentValues();
		v.put("READ_YN", "Y");

		String table = "TBL_MSG";
		String whereClause = "MSG_GRP_CD=? AND USER_MSG_ID>=? AND USER_MSG_ID<=?";
		String[] whereArgs = { msgGrpCd, startUserMsgId, endUserMsgId };

		return this.update(table, v, whereClause, whereArgs);
	}

	/**
	 * Marks every row with this MSG_ID, whatever its group or DEL_YN.
	 */
	public long markReadByMsgId(String msgId){
		ContentValues v = new ContentValues();
		v.put("READ_YN", "Y");

		String table = "TBL_MSG";
		String whereClause = "MSG_ID=?";
		String[] whereArgs = { msgId};

		return this.update(table, v, whereClause, whereArgs);
	}

	/**
	 * Marks every row with this USER_MSG_ID, whatever its group or DEL_YN.
	 */
	public long markReadByUserMsgId(String userMsgId){
		ContentValues v = new ContentValues();
		v.put("READ_YN", "Y");

		String table = "TBL_MSG";
		String whereClause = "USER_MSG_ID=?";
		String[] whereArgs = { userMsgId};

		return this.update(table, v, whereClause, whereArgs);
	}


	/**
	 * Removes log rows whose _DATE text equals the argument exactly.
	 */
	public long deleteLogsByDate(String date){
		String table = "TBL_LOGS";
		String whereClause = "_DATE=?";
		String[] whereArgs = { date  };
		return this.delete(table, whereClause, whereArgs);
	}

	/**
	 * Rows are deleted outright, not flagged through DEL_YN. Rows with a NULL EXPIRE_DATE are
	 * kept, because the comparison is not true for NULL.
	 */
	public long deleteExpired(){
		String table = "TBL_MSG";
		String whereClause = "CAST(EXPIRE_DATE AS LONG) / 100 < CAST(? AS LONG)";
		// Both sides drop their last two digits before comparing: an EXPIRE_DATE of 123456 and a
		// now value of 123499 both become 1234, so that row is kept. A non-numeric now value makes
		// parseLong throw.
		long nowDate_8 = Long.parseLong(DateUtil.getNowDate()) / 100;
		String[] whereArgs = { nowDate_8 +"" };
		return this.delete(table, whereClause, whereArgs);
	}

	// 메세지가 하나도 없는 그룹 삭제
	public void deleteEmptyGroups(){
		// On an empty table moveToFirst fails, isAfterLast is true and the loop does nothing.
		Cursor groups = getAllMsgGroups();

		groups.moveToFirst();
		while(!groups.isAfterLast()){
			String groupCode = getColumnValue(groups, "MSG_GRP_CD");
			// The count does not check DEL_YN, so a group keeps its row while any TBL_MSG row
			// still carries its code, even one with DEL_YN other than 'N'.
			String query = "DELETE FROM TBL_MSG_GRP WHERE " +
							"(SELECT COUNT(0) FROM TBL_MSG WHERE MSG_GRP_CD = ?) <= 0 " +
							" AND MSG_GRP_CD = ?";
			ArrayList<String> args = new ArrayList<String>();
			args.add(groupCode);
			args.add(groupCode);
			this.execute(query, args);
			groups.moveToNext();
		}

		if (groups != null && !groups.isClosed()) {
			groups.close();
		}
	}


	/**
	 * Log types other than "A" and "P" store only the date, the time and the flag.
	 */
	public long insertLog(LogEntry logEntry){
		ContentValues v = new ContentValues();
		v.put("_DATE", logEntry.date);
		v.put("_TIME", logEntry.time);
		v.put("LOG_TYPE_FLAG", logEntry.logType);

		if("A".equals(logEntry.logType)) {
			v.put("API", logEntry.api);
			v.put("PARAM", logEntry.param);
			v.put("RESULT", logEntry.result);
		}else if("P".equals(logEntry.logType)){
			v.put("PRIVATELOG", logEntry.privateLog);
		}

		String table = "TBL_LOGS";
		return this.insert(table, null, v);
	}

	public Cursor getLogs(String logType, String date){
		// Oldest entries first, by insertion id; the caller closes the cursor.
		String sql = "SELECT *  FROM TBL_LOGS WHERE LOG_TYPE_FLAG=? AND _DATE=? ORDER BY _ID ASC ";
		return this.rawQuery(sql, new String[]{ logType, date });
	}

	/**
	 * Empties the group, message and log tables; TBL_DATA keys and values are kept.
	 */
	public void clearAll(){
		delete("TBL_MSG_GRP", null, null);
		delete("TBL_MSG", null, null);
		delete("TBL_LOGS", null, null);
	}

	// columns 각각에 검색어 LIKE 조건을 붙여 메세지 검색
	private Cursor searchMsgs(String groupCode, String[] columns, String searchText){
		// Returns null instead of a cursor when no column is given.
		if(columns == null || columns.length == 0) return null;

		ArrayList<String> args = new ArrayList<String>();
		String queryTerms = "";
		if(groupCode != null){
			queryTerms = "AND MSG_GRP_CD = ?";
			args.add(groupCode);
		}

		for(String str:columns){
			// The first column gets "AND", and the rest get "OR" once "AND " is present. With
			// group "7" and columns PUSH_TITLE, MSG_TEXT, the text becomes "AND MSG_GRP_CD = ? OR
			// PUSH_TITLE LIKE ? OR MSG_TEXT LIKE ?". With an empty searchText no LIKE or argument
			// is added and the bare column name is left as the term.
			queryTerms += " "+((queryTerms.indexOf("AND ") >= 0)?"OR ":"AND ")+str;
			if(!StringUtil.isEmpty(searchText)){
				queryTerms += " LIKE ?";
				args.add("%"+searchText+"%");
			}
		}

		// Unlike the other lists, REG_DATE is cast to INTEGER here, and USER_MSG_ID is sorted
		// without a cast.
		String query = "SELECT * FROM TBL_MSG WHERE DEL_YN = 'N' "+queryTerms+" ORDER BY CAST(REG_DATE AS INTEGER)DESC, USER_MSG_ID DESC";
		return this.rawQuery(query, args.toArray(new String[0]));
	}

	/**
	 * Searches MSG_TEXT only; a null groupCode searches every group.
	 */
	public Cursor searchMsgText(String groupCode, String searchText){
		return searchMsgs(groupCode, new String[]{"MSG_TEXT"}, searchText);
	}
	public Cursor searchPushTitle(String groupCode, String searchText){
		return searchMsgs(groupCode, new String[]{"PUSH_TITLE"}, searchText);
	}
	/**
	 * Searches both columns, joined as the terms traced in searchMsgs.
	 */
	public Cursor searchTitleAndText(String groupCode, String searchText){
		return searchMsgs(groupCode, new String[]{"PUSH_TITLE", "MSG_TEXT"}, searchText);
	}
}
