/*
 * Declares getter and setter pairs for a user record: String and int fields plus two to-one links,
 * notiConfInfo to a NotiConfInfo and memberInfo to a MemberInfo.
 */
package io.realm;

import com.belrelor.mls.domain.entity.MemberInfo;
import com.belrelor.mls.domain.entity.NotiConfInfo;

public interface UserInfoRealmProxyInterface {


    public String realmGet$apiToken();

    public void realmSet$apiToken(String value);

    public String realmGet$joinTp();

    public void realmSet$joinTp(String value);

    /**
     * storyCo and writeCount are separate ints; nothing here derives one from the other.
     */
    public int realmGet$storyCo();

    public void realmSet$storyCo(int value);

    public int realmGet$writeCount();

    public void realmSet$writeCount(int value);

    public String realmGet$snsChannel();

    public void realmSet$snsChannel(String value);

    public NotiConfInfo realmGet$notiConfInfo();

    public void realmSet$notiConfInfo(NotiConfInfo value);

    public String realmGet$useYn();

    public void realmSet$useYn(String value);

    public MemberInfo realmGet$memberInfo();

    public void realmSet$memberInfo(MemberInfo value);
}
