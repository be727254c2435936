package com.belrelor.mls.domain.model;

import com.belrelor.mls.domain.entity.Push;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.TimeUtil;

import io.realm.Realm;
import io.realm.Sort;

import java.util.List;

/**
 * PUSH 정보를 DB에서 관리하는 모델
 */
public class PushModel {

    /**
     * One day in milliseconds (86,400,000); ten days is 864,000,000. The L suffix keeps the
     * product in long.
     */
    private static final long DAY = 1000L * 60 * 60 * 24;
    // instance
    private static PushModel instance;

    public static PushModel getInstance() {
        if (instance == null) {
            synchronized (PushModel.class) {
                instance = new PushModel();
            }
        }
        return instance;
    }

    private PushModel() {
    }

    /**
     * Push 추가
     *
     * @param push push 객체
     */
    public void insert(final Push push) {
        // The new id is the largest stored id plus one, or 1 when no Push is stored. setId changes
        // the caller's object before it is copied in.
        Realm realm = Realm.getDefaultInstance();
        Number maxId = realm.where(Push.class).max("id");
        int id = (maxId != null) ? maxId.intValue() + 1 : 1;
        push.setId(id);
        realm.beginTransaction();
        realm.copyToRealm(push);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Push 읽음 상태 변경
     *
     * @param id    id
     * @param value 읽음 여부
     */
    public void setRead(int id, boolean value) {
        Realm realm = Realm.getDefaultInstance();
        // A Push with this id must exist, because findFirst gives null when nothing matches.
        Push push = realm.where(Push.class).equalTo("id", id).findFirst();
        realm.beginTransaction();
        push.setRead(value);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * 10일이 지난 알림 삭제 시킨다.
     */
    public void deleteTenDay() {
        // 현재시간
        long currentTime = System.currentTimeMillis();
        LogMLS.d("hbc", "time : " + currentTime);
        LogMLS.d("hbc", "현재 : " + TimeUtil.convert("yyyy.MM.dd. aa hh:mm", currentTime));
        // 10일전 시간 계산
        long time = currentTime - (10 * DAY);
        LogMLS.d("hbc", "10일전 : " + TimeUtil.convert("yyyy.MM.dd. aa hh:mm", time));
        // Removes rows whose receiveDate, in epoch milliseconds, is strictly earlier than ten days
        // before now.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // 삭제 (쿼리 Time < (현재Time - 10일))
        realm.where(Push.class)
                .lessThan("receiveDate", time)
                .findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * 모든 push 삭제
     */
    public void deleteAll() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(Push.class);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * 10일동안 저장된 Push 목록
     *
     * @return Push 목록 값을 리턴, 가장 최신목록부터 10일만 가져온다. 읽음 여부 상관없음.
     */
    public List<Push> find() {
        // Expired rows are purged before the read. Each step takes its own current time, so the
        // two cutoffs can differ by a few milliseconds.
        deleteTenDay();
        // 현재시간
        long currentTime = System.currentTimeMillis();
        LogMLS.d("hbc", "time : " + currentTime);
        LogMLS.d("hbc", "현재 : " + TimeUtil.convert("yyyy.MM.dd. aa hh:mm", currentTime));
        // 10일전 시간 계산
        long time = currentTime - (10 * DAY);
        LogMLS.d("hbc", "10일전 : " + TimeUtil.convert("yyyy.MM.dd. aa hh:mm", time));
        // between keeps both ends, so rows dated after now are left out. copyFromRealm returns
        // unmanaged copies, sorted newest first.
        Realm realm = Realm.getDefaultInstance();
        // 조회 ((현재Time - 10일) ~ 현재Time :: 최신순)
        return realm.copyFromRealm(realm.where(Push.class)
                .between("receiveDate", time, currentTime)
                .findAllSorted("receiveDate", Sort.DESCENDING));
    }

    /**
     * 읽지 않은 Push count
     *
     * @return long
     */
    public long getUnreadCount() {
        // Counts every unread Push whatever its age, unlike find(), and purges nothing.
        Realm realm = Realm.getDefaultInstance();
        return realm.where(Push.class)
                .equalTo("read", false)
                .count();
    }


    /**
     * 전체 Push 목록
     *
     * @return 최신순 Push 목록
     */
    public List<Push> findAll() {
        // Returns all stored rows newest first, including rows older than ten days, and purges
        // nothing.
        Realm realm = Realm.getDefaultInstance();
        // 조회 (최신순)
        return realm.copyFromRealm(realm.where(Push.class)
                .findAllSorted("receiveDate", Sort.DESCENDING));
    }
}
