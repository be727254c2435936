/*
 * Declares two to-many links, tutorial and random, each a RealmList of Message objects with its
 * own getter and setter.
 */
package io.realm;

import com.belrelor.mls.domain.entity.Message;

public interface ToolTipRealmProxyInterface {
    public RealmList<Message> realmGet$tutorial();

    public void realmSet$tutorial(RealmList<Message> value);

    public RealmList<Message> realmGet$random();

    public void realmSet$random(RealmList<Message> value);
}
