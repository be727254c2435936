/*
 * Stores, reads and removes temporary QNA post rows in the default Realm, keyed by their post
 * type. Reads and writes are independent calls on the caller's Realm instance.
 */
package com.belrelor.mls.domain.model;

import com.belrelor.mls.domain.entity.QNAPostsTemporary;

import io.realm.Realm;
import io.realm.RealmResults;

public class QNAPostsTemporaryModel {
    private static final String TAG = QNAPostsTemporaryModel.class.getSimpleName();

    public QNAPostsTemporaryModel() {
    }

    /**
     * 단건데이터 쿼리
     * @param postType 포스트 타입
     * @return QNAPostsTemporary
     */
    public QNAPostsTemporary selectQNAPostTemporary(String postType) {
        // Returns the first row whose postType matches, or null when none match. The row is a
        // managed object, not a detached copy.
        Realm realm = Realm.getDefaultInstance();
        RealmResults<QNAPostsTemporary> posts = realm.where(QNAPostsTemporary.class)
                .equalTo("postType", postType)
                .findAll();
        return posts.isEmpty() ? null : posts.first();
    }

    /**
     * 단건 입력
     * @param qnaPostsTemporary 포스트 데이터
     */
    public void insertQNAPostTemporary(QNAPostsTemporary qnaPostsTemporary) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // insert writes the given unmanaged object without returning a managed one, so later reads
        // must go through selectQNAPostTemporary.
        realm.insert(qnaPostsTemporary);
        realm.commitTransaction();
    }

    /**
     * 단건 삭제
     * @param postType 포스트 데이터 타입
     */
    public void deleteQNAPostTemporary(String postType) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Every row with the given postType is removed in one transaction; when none match, the
        // transaction commits with no change.
        RealmResults<QNAPostsTemporary> qnaPostsTemporaryRealmResults = realm.where(QNAPostsTemporary.class).equalTo("postType", postType).findAll();
        if (!qnaPostsTemporaryRealmResults.isEmpty())
            qnaPostsTemporaryRealmResults.deleteAllFromRealm();
        realm.commitTransaction();
    }
}
