package io.realm;

import io.realm.internal.LinkView;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the in-memory Realm stand-in (see {@link Realm}): a list of model objects. A managed
 * list is a field of a stored object and holds stored objects.
 */
public class RealmList<E extends RealmModel> extends AbstractList<E> {

    private final List<E> list;
    private final boolean managed;

    public RealmList() {
        this(new ArrayList<>(), false);
    }

    @SuppressWarnings("unchecked")
    RealmList(Class<E> clazz, LinkView linkView, BaseRealm realm) {
        this((List<E>) linkView.getLinks(), true);
    }

    RealmList(List<E> list, boolean managed) {
        this.list = list;
        this.managed = managed;
    }

    public boolean isManaged() {
        return managed;
    }

    @Override
    public E get(int location) {
        return list.get(location);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public void add(int location, E object) {
        list.add(location, object);
    }

    @Override
    public E remove(int location) {
        return list.remove(location);
    }
}
