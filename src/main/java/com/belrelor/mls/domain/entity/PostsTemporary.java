/*
 * Keeps a draft post in Realm: its type, its text, one attachment path with its type, and a
 * creation time, each with a plain getter and setter.
 */
package com.belrelor.mls.domain.entity;

import io.realm.RealmObject;

public class PostsTemporary extends RealmObject {

    private String postType;
    private String contents;
    private String attachPath;
    private String attachType;
    /**
     * A long with no unit fixed here; it reads 0 until set, which callers sorting or ageing drafts
     * by time must allow for.
     */
    private long createTimestamp;

    public String getPostType() {
        return postType;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getAttachPath() {
        return attachPath;
    }

    public void setAttachPath(String attachPath) {
        this.attachPath = attachPath;
    }

    public String getAttachType() {
        return attachType;
    }

    public void setAttachType(String attachType) {
        this.attachType = attachType;
    }

    public long getCreateTimestamp() {
        return createTimestamp;
    }

    public void setCreateTimestamp(long createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

}
