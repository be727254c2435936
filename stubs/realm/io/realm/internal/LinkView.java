package io.realm.internal;

import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the in-memory Realm stand-in (see io.realm.Realm): a list column of one row, the list of
 * linked objects itself, taking rows of the target table by index. The native pointer is the
 * view's number in this process.
 */
public class LinkView {

    private static final List<LinkView> VIEWS = new ArrayList<>();

    private final Table targetTable;
    private final List<RealmModel> links;
    private final long nativePtr;

    public LinkView(Table targetTable, List<RealmModel> links) {
        this.targetTable = targetTable;
        this.links = links;
        synchronized (VIEWS) {
            VIEWS.add(this);
            nativePtr = VIEWS.size() - 1;
        }
    }

    private static LinkView fromPointer(long nativePtr) {
        synchronized (VIEWS) {
            return VIEWS.get((int) nativePtr);
        }
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public List<RealmModel> getLinks() {
        return links;
    }

    public void add(long rowIndex) {
        links.add(targetTable.getObject(rowIndex));
    }

    public void clear() {
        links.clear();
    }

    public static void nativeAdd(long nativeLinkViewPtr, long rowIndex) {
        fromPointer(nativeLinkViewPtr).add(rowIndex);
    }

    public static void nativeClear(long nativeLinkViewPtr) {
        fromPointer(nativeLinkViewPtr).clear();
    }
}
