/*
 * A Realm-stored account record: an API token, channel, status and join-type strings, two int
 * counters, and one linked MemberInfo and one linked NotiConfInfo object. Every getter and setter
 * delegates to the matching realmGet$/realmSet$ accessor, so a Realm proxy subclass can swap field
 * access for database access by overriding only those accessors. No accessor checks its input.
 * Strings and linked objects may be null, and the counters take any int value, including
 * negatives.
 */
package com.belrelor.mls.domain.entity;

import io.realm.RealmObject;
import io.realm.UserInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class UserInfo extends RealmObject implements UserInfoRealmProxyInterface {

	private String apiToken;

	private String snsChannel;

	private String useYn;

	/**
	 * On an unmanaged instance the linked objects are held by plain reference. Setting one here
	 * only assigns the field.
	 */
	private MemberInfo memberInfo;

	private NotiConfInfo notiConfInfo;

	/**
	 * Both counters are Java int fields, so they read 0 until a setter is called.
	 */
	private int writeCount;

	private int storyCo;

	private String joinTp;

	/**
	 * Object context is injected only for a Realm proxy instance. A plain instance keeps its
	 * values in the fields below.
	 */
	public UserInfo() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	public String getApiToken() {
		return realmGet$apiToken();
	}

	public void setApiToken(String apiToken) {
		realmSet$apiToken(apiToken);
	}

	public String getSnsChannel() {
		return realmGet$snsChannel();
	}

	public void setSnsChannel(String snsChannel) {
		realmSet$snsChannel(snsChannel);
	}

	public String getUseYn() {
		return realmGet$useYn();
	}

	public void setUseYn(String useYn) {
		realmSet$useYn(useYn);
	}

	public MemberInfo getMemberInfo() {
		return realmGet$memberInfo();
	}

	public void setMemberInfo(MemberInfo memberInfo) {
		realmSet$memberInfo(memberInfo);
	}

	public NotiConfInfo getNotiConfInfo() {
		return realmGet$notiConfInfo();
	}

	public void setNotiConfInfo(NotiConfInfo notiConfInfo) {
		realmSet$notiConfInfo(notiConfInfo);
	}

	public int getWriteCount() {
    return realmGet$writeCount();
	}

	public void setWriteCount(int writeCount) {
    realmSet$writeCount(writeCount);
	}

	public int getStoryCo() {
    return realmGet$storyCo();
	}

	public void setStoryCo(int storyCo) {
    realmSet$storyCo(storyCo);
	}

	public String getJoinTp() {
    return realmGet$joinTp();
	}

	public void setJoinTp(String joinTp) {
    realmSet$joinTp(joinTp);
	}

	/**
	 * Each realmGet$ accessor returns its field directly, and each realmSet$ accessor assigns it
	 * directly. A proxy subclass overrides these rather than the public getters.
	 */
	@Override
	public String realmGet$apiToken() {
		return apiToken;
	}

	@Override
	public String realmGet$joinTp() {
		return joinTp;
	}

	@Override
	public MemberInfo realmGet$memberInfo() {
		return memberInfo;
	}

	@Override
	public NotiConfInfo realmGet$notiConfInfo() {
		return notiConfInfo;
	}

	@Override
	public String realmGet$snsChannel() {
		return snsChannel;
	}

	@Override
	public int realmGet$storyCo() {
		return storyCo;
	}

	@Override
	public String realmGet$useYn() {
		return useYn;
	}

	@Override
	public int realmGet$writeCount() {
		return writeCount;
	}

	@Override
	public void realmSet$apiToken(String apiToken) {
		this.apiToken = apiToken;
	}

	@Override
	public void realmSet$joinTp(String joinTp) {
		this.joinTp = joinTp;
	}

	@Override
	public void realmSet$memberInfo(MemberInfo memberInfo) {
		this.memberInfo = memberInfo;
	}

	@Override
	public void realmSet$notiConfInfo(NotiConfInfo notiConfInfo) {
		this.notiConfInfo = notiConfInfo;
	}

	@Override
	public void realmSet$snsChannel(String snsChannel) {
		this.snsChannel = snsChannel;
	}

	@Override
	public void realmSet$storyCo(int storyCo) {
		this.storyCo = storyCo;
	}

	@Override
	public void realmSet$useYn(String useYn) {
		this.useYn = useYn;
	}

	@Override
	public void realmSet$writeCount(int writeCount) {
		this.writeCount = writeCount;
	}
}
