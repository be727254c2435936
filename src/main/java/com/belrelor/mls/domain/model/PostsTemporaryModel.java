/*
 * Stores, looks up and deletes PostsTemporary records in the default Realm, matched by their
 * postType field.
 */
package com.belrelor.mls.domain.model;

import com.belrelor.mls.domain.entity.PostsTemporary;

import io.realm.Realm;
import io.realm.RealmResults;

public class PostsTemporaryModel {

    static private final String TAG = PostsTemporaryModel.class.getSimpleName();

    /**
     * Returns the first record with this postType, or null when none match.
     */
    public PostsTemporary selectPostTemporary(String postType) {
        PostsTemporary postsTemporary = null;
        RealmResults<PostsTemporary> results = Realm.getDefaultInstance().where(PostsTemporary.class)
                .equalTo("postType", postType)
                .findAll();
        if (!results.isEmpty()) {
            postsTemporary = results.first();
        }
        return postsTemporary;
    }

    /**
     * Writes the record inside a transaction on the default Realm.
     */
    public void insertPostTemporary(PostsTemporary postsTemporary){
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.insert(postsTemporary);
        realm.commitTransaction();
    }

    public void deletePostTemporary(String postType){
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // The query and the delete run in one transaction, removing every record with this
        // postType; when nothing matches, nothing is deleted.
        RealmResults<PostsTemporary> results = realm.where(PostsTemporary.class)
                .equalTo("postType", postType)
                .findAll();
        if (!results.isEmpty()) {
            results.deleteAllFromRealm();
        }
        realm.commitTransaction();
    }
}
