/*
 * Keeps the logged-in user's data in Realm as a single UserInfo row and edits its member and
 * notification settings in place inside write transactions. Login state is derived from the API
 * token, taken from that row or, when no row exists, from preferences. A shared instance also
 * holds SNS and email fields only in memory.
 */
package com.belrelor.mls.domain.model;

import android.text.TextUtils;

import com.belrelor.mls.domain.constant.URLConstant;
import com.belrelor.mls.domain.entity.MemberInfo;
import com.belrelor.mls.domain.entity.MoreAccount;
import com.belrelor.mls.domain.entity.NotiConfInfo;
import com.belrelor.mls.domain.entity.UserInfo;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.preference.PreferenceUtil;

import io.realm.Realm;

/**
 * 사용자의 정보를 다루는 모델
 */
public class UserModel extends URLConstant {

    // instance
    public static UserModel instance;
    /**
     * These four fields are never written to Realm here, so they exist only on this shared
     * instance for the life of the process.
     */
    private String snsChannel;
    private String snsKey;
    private String email;
    private String domain;

    /**
     * Debug helper that prefixes each message with the class marker.
     */
    static void log(String s) {
        LogMLS.d("hbc", "UserModel]" + s);
    }

    /**
     * Created lazily on first call, with no lock around the check.
     */
    public static UserModel getInstance() {
        if (instance == null) {
            instance = new UserModel();
        }
        return instance;
    }


    /**
     * 사용자 정보 추가(로그인)
     *
     * @param userInfo 사용자 객체
     */
    public void insertUser(final UserInfo userInfo) {
        LogMLS.d("hbc", "insertUser");
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // 회원정보 1건만
        realm.delete(UserInfo.class);
        realm.insert(userInfo);
        realm.commitTransaction();
    }

    /**
     * 사용자 정보 삭제(로그아웃)
     */
    public void deleteUser() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(UserInfo.class);
        realm.commitTransaction();
    }

    /**
     * 사용자의 정보 추출
     */
    public UserInfo getUserInfo() {
        Realm realm = Realm.getDefaultInstance();
        // Returns the managed row, or null after logout; changes to it must run inside a
        // transaction, as the update methods below do.
        return realm.where(UserInfo.class).findFirst();
    }

    /**
     * 사용자 회원 가입 정보 입력
     */
    public void updateMember(UserInfo userInfo) {
        LogMLS.d("hbc", "updateUser");
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // The member info is copied into Realm inside the same transaction, then linked to the
        // stored user; the link is skipped when no user row exists.
        MemberInfo memberInfo = realm.copyToRealm(userInfo.getMemberInfo());
        UserInfo _ui = getUserInfo();
        if (_ui != null && memberInfo != null) {
            _ui.setMemberInfo(memberInfo);
        }
        realm.commitTransaction();
        realm.close();
    }

    /**
     * 로그인 여부 확인 (토큰 존재 여부)
     */

    public boolean checkLogin() {
        // Example: with no user row and an empty preference token, getToken returns "" and login
        // is false.
        return !TextUtils.isEmpty(getToken());
    }


    /**
     * 상세 알림 설정 정보 업데이트 INSERT/UPDATE
     *
     * @param notiConfInfo 알림 설정 정보
     */
    public void updateNofiConfInfo(NotiConfInfo notiConfInfo) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // copyToRealm yields a managed copy, which is then linked to the current user so both
        // commit together.
        NotiConfInfo ni = realm.copyToRealm(notiConfInfo);
        getUserInfo().setNotiConfInfo(ni);
        // run the transaction, writes to disk, notifies listeners
        realm.commitTransaction();
        realm.close();
    }

    /**
     * 알림 설정 정보 업데이트 INSERT/UPDATE
     *
     * @param notiYn      알림설정 값
     * @param articleYn   새글알림 값
     * @param messageYn   쪽지알림 값
     * @param answerYn    용어답변 알림 값
     * @param fredReqYn   팔로우 요청 알림 값
     */
    public void updateNotiInfo(String notiYn, String articleYn, String messageYn, String answerYn, String fredReqYn) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Only these five flags change; the privacy flags are left as stored, unlike the overload
        // below, which sets all eleven.
        getUserInfo().getNotiConfInfo().setNotiYn(notiYn);
        getUserInfo().getNotiConfInfo().setArticleYn(articleYn);
        getUserInfo().getNotiConfInfo().setMessageYn(messageYn);
        getUserInfo().getNotiConfInfo().setAnswerYn(answerYn);
        getUserInfo().getNotiConfInfo().setFredReqYn(fredReqYn);
        // run the transaction, writes to disk, notifies listeners
        realm.commitTransaction();
        realm.close();
    }

    /**
     * 알림 설정 정보 업데이트 INSERT/UPDATE
     *
     * @param notiInfo 알림 설정 정보
     */
    public void updateNotiInfo(NotiConfInfo notiInfo) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        getUserInfo().getNotiConfInfo().setNotiYn(notiInfo.getNotiYn());
        getUserInfo().getNotiConfInfo().setArticleYn(notiInfo.getArticleYn());
        getUserInfo().getNotiConfInfo().setMessageYn(notiInfo.getMessageYn());
        getUserInfo().getNotiConfInfo().setAnswerYn(notiInfo.getAnswerYn());
        getUserInfo().getNotiConfInfo().setFredReqYn(notiInfo.getFredReqYn());
        getUserInfo().getNotiConfInfo().setPrivacySelectYn(notiInfo.getPrivacySelectYn());
        getUserInfo().getNotiConfInfo().setPrivateCollectYn(notiInfo.getPrivateCollectYn());
        getUserInfo().getNotiConfInfo().setPrivateNotiYn(notiInfo.getPrivateNotiYn());
        getUserInfo().getNotiConfInfo().setPrivateEmailYn(notiInfo.getPrivateEmailYn());
        getUserInfo().getNotiConfInfo().setPrivateHpYn(notiInfo.getPrivateHpYn());
        getUserInfo().getNotiConfInfo().setPrivateSmsYn(notiInfo.getPrivateSmsYn());
        // run the transaction, writes to disk, notifies listeners
        realm.commitTransaction();
        realm.close();
    }

    public void updateMoreAccount(MoreAccount moreAccount) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // The stored MemberInfo is edited in place, so no copy or link is needed.
        MemberInfo memberInfo = getUserInfo().getMemberInfo();
        memberInfo.setName(moreAccount.getName());
        memberInfo.setNickname(moreAccount.getNickname());
        memberInfo.setEmail(moreAccount.getEmail());
        memberInfo.setHp(moreAccount.getHp());
        memberInfo.setBrthdy(moreAccount.getBrthdy());
        // run the transaction, writes to disk, notifies listeners
        realm.commitTransaction();
        realm.close();
    }

    public String getToken() {

        log("getUserInfo()=" + getUserInfo());
        // A stored user's token is returned as is, even when empty; preferences are consulted only
        // when no user row exists, and a null or empty preference value becomes "".
        if (getUserInfo() != null) {
            return getUserInfo().getApiToken();
        } else {
            if (PreferenceUtil.getAPiToken() == null || PreferenceUtil.getAPiToken().isEmpty()) {
                return "";
            } else {
                return PreferenceUtil.getAPiToken();
            }
        }
    }

    public String getSnsChannel() {
        return snsChannel;
    }

    public void setSnsChannel(String snsChannel) {
        this.snsChannel = snsChannel;
    }

    public String getSnsKey() {
        return snsKey;
    }

    public void setSnsKey(String snsKey) {
        this.snsKey = snsKey;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
