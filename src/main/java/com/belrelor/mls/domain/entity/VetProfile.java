/*
 * A Realm-stored holder of a single profile string, read and written through realmGet$/realmSet$
 * accessors that a Realm proxy can override. The constructor injects object context only for proxy
 * instances.
 */
package com.belrelor.mls.domain.entity;

import io.realm.RealmObject;
import io.realm.VetProfileRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class VetProfile extends RealmObject implements VetProfileRealmProxyInterface {

	private String profile;

	public VetProfile() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	public String getProfile() {
		return realmGet$profile();
	}

	public void setProfile(String profile) {
		realmSet$profile(profile);
	}

	@Override
	public String realmGet$profile() {
		return profile;
	}

	@Override
	public void realmSet$profile(String profile) {
		this.profile = profile;
	}

}
