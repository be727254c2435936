/*
 * A Realm-stored pair of Message lists, one named tutorial and one named random, with no other
 * state. The getters and setters pass through the realmGet$/realmSet$ accessors, which on an
 * unmanaged instance just hold the list references.
 */
package com.belrelor.mls.domain.entity;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.ToolTipRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ToolTip extends RealmObject implements ToolTipRealmProxyInterface {

    private RealmList<Message> tutorial;

    private RealmList<Message> random;

    /**
     * Object context is injected only when the instance is a Realm proxy.
     */
    public ToolTip() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<Message> getTutorial() {
        return realmGet$tutorial();
    }

    public void setTutorial(RealmList<Message> tutorial) {
        realmSet$tutorial(tutorial);
    }

    public RealmList<Message> getRandom() {
        return realmGet$random();
    }

    public void setRandom(RealmList<Message> random) {
        realmSet$random(random);
    }

    @Override
    public RealmList realmGet$random() {
        return random;
    }

    @Override
    public RealmList realmGet$tutorial() {
        return tutorial;
    }

    /**
     * Stores the given list reference unchanged. Null is accepted and is later returned by
     * getRandom.
     */
    @Override
    public void realmSet$random(RealmList random) {
        this.random = random;
    }

    @Override
    public void realmSet$tutorial(RealmList tutorial) {
        this.tutorial = tutorial;
    }
}
