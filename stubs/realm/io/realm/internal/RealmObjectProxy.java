package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

/**
 * Part of the in-memory Realm stand-in (see io.realm.Realm): what the generated proxy classes
 * implement. The stand-in stores plain model objects, so it makes no proxies itself.
 */
public interface RealmObjectProxy extends RealmModel {

    void realm$injectObjectContext();

    ProxyState realmGet$proxyState();

    /**
     * An unmanaged copy and the smallest depth at which its source was met.
     */
    class CacheData<E extends RealmModel> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
