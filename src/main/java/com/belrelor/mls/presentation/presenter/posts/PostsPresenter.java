/*
 * Base presenter for writing or editing a post. It keeps the text and attachment state that the
 * view reports through setContents and setAttach. After each change it re-checks isValidPost so
 * the view can enable or disable its register button. register and update turn that state into the
 * arguments for the subclass's onRegister or onUpdate. A temporary copy of the draft can also be
 * built and stored, read or deleted per post type through PostsTemporaryModel.
 */
package com.belrelor.mls.presentation.presenter.posts;

import android.text.TextUtils;

import com.belrelor.mls.domain.entity.PostsTemporary;
import com.belrelor.mls.domain.model.PostsTemporaryModel;
import com.belrelor.mls.presentation.contract.PostsView;
import com.belrelor.mls.presentation.presenter.Presenter;
import com.belrelor.mls.util.Log.LogMLS;

import java.util.ArrayList;
import java.util.List;

public abstract class PostsPresenter extends Presenter<PostsView> {

    private static final String TAG    = PostsPresenter.class.getSimpleName();

    private final String type;
    private CharSequence contents;
    /**
     * Number and path of the attachment the post already had before editing. They are set only by
     * the three-argument setAttach and decide whether update asks for that attachment to be
     * removed.
     */
    private int prevAttachNo;
    private String prevAttachPath;
    /**
     * Path of a newly picked attachment. An empty value means nothing new was picked.
     */
    private String attachPath;
    private String attachType;

    /**
     * Taken from the view once, at construction, and never changed afterwards.
     */
    private final String cachePath;

    private PostsTemporaryModel model;

    public PostsPresenter(PostsView view, String type) {

        super(view);
        cachePath = view.getCachePath();
        this.type = type;
        model = new PostsTemporaryModel();
    }

    public String getCachePath() {
        return cachePath;
    }
    public String getType() {
        return type;
    }

    public void register(int postNo, int postNo2) {

        LogMLS.v(TAG, "register");
        LogMLS.v(TAG, " - contents : " + contents);
        LogMLS.v(TAG, " - attachPath : " + attachPath);
        LogMLS.v(TAG, " - attachType : " + attachType);

        // A null or empty contents is sent as "" rather than null.
        onRegister( postNo, postNo2, TextUtils.isEmpty(contents) ? "" : contents.toString(), attachPath, attachType );
    }

    public void update(int postNo, int postNo2) {

        LogMLS.v(TAG, "update");
        LogMLS.v(TAG, " - contents : " + contents);
        LogMLS.v(TAG, " - attachPath : " + this.attachPath);
        LogMLS.v(TAG, " - attachType : " + attachType);
        LogMLS.v(TAG, " - prevAttachNo : " + prevAttachNo);
        LogMLS.v(TAG, " - prevAttachPath : " + prevAttachPath);

        // The old attachment is removed only if one existed and it was either replaced (a new path
        // exists) or cleared (the type is empty). Example: prevAttachPath "a.jpg", attachPath
        // empty, attachType "image" keeps it, so removeNo is null. The same post with attachPath
        // "b.jpg" gives removeNo = [prevAttachNo].
        List<Integer> removeNo = !TextUtils.isEmpty(prevAttachPath) && (!TextUtils.isEmpty(attachPath) || TextUtils.isEmpty(attachType)) ? new ArrayList<Integer>() : null;
        if(removeNo != null) {
            removeNo.add(prevAttachNo);
        }

        LogMLS.v(TAG, "update result");
        LogMLS.v(TAG, " - contents : " + (TextUtils.isEmpty(contents) ? "" : contents.toString()));
        LogMLS.v(TAG, " - attachPath : " + attachPath);
        LogMLS.v(TAG, " - attachType : " + (TextUtils.isEmpty(attachPath) ? null : attachType));
        LogMLS.v(TAG, " - removeNo : " + (removeNo != null));

        // The type is passed only along with a new path. Keeping the old attachment sends a null
        // path and a null type.
        onUpdate( postNo, postNo2, TextUtils.isEmpty(contents) ? "" : contents.toString(), attachPath, TextUtils.isEmpty(attachPath) ? null : attachType, removeNo );
    }

    public void setContents(CharSequence contents) {
        this.contents = contents;
        view.enableRegisterState(isValidPost());
    }

    /**
     * Records the attachment the post already has when editing starts. The attach area is always
     * shown, because an existing attachment is assumed.
     */
    public void setAttach(int prevAttachNo, String prevAttachPath, String attachType) {
        this.prevAttachNo = prevAttachNo;
        this.prevAttachPath = prevAttachPath;
        this.attachType = attachType;
        view.refreshAttachArea(true, attachType);
        view.enableRegisterState(isValidPost());
    }

    public void setAttach(String attachPath, String attachType) {
        this.attachPath = attachPath;
        this.attachType = attachType;
        // The attach area is shown only when a path was given, so an empty path hides it.
        view.refreshAttachArea(!TextUtils.isEmpty(attachPath), attachType);
        view.enableRegisterState(isValidPost());
    }

    /**
     * A post without an existing attachment needs text, or a new path together with a type. With
     * an existing attachment, a non-empty type is also enough, since it means the old attachment
     * is kept. Example: prevAttachPath "a.jpg", no text, attachType "image" counts as valid.
     */
    public boolean isValidPost() {

        if(TextUtils.isEmpty(prevAttachPath)) {
            return !TextUtils.isEmpty(contents) || (!TextUtils.isEmpty(attachPath) && !TextUtils.isEmpty(attachType));
        } else {
            return !TextUtils.isEmpty(attachType) ||  !TextUtils.isEmpty(contents) || (!TextUtils.isEmpty(attachPath) && !TextUtils.isEmpty(attachType));
        }
    }

    public abstract int getRegisterTitle();
    public abstract int getUpdateTitle();

    public abstract int getHint();
    public abstract boolean isEnableTemporarySave();
    public abstract boolean isEnableAttach();

    /**
     * Returns null when the subclass disables temporary saving or the draft is not valid. Only the
     * new attachPath is stored, never prevAttachPath.
     */
    public PostsTemporary createTemporary() {
        PostsTemporary temporary = null;
        if( isEnableTemporarySave() && isValidPost() ){
            temporary = new PostsTemporary();
            temporary.setCreateTimestamp( System.currentTimeMillis() );
            temporary.setContents( TextUtils.isEmpty(contents) ? "" : contents.toString() );
            temporary.setPostType( type );
            temporary.setAttachPath( attachPath );
            temporary.setAttachType( attachType );
        }
        return temporary;
    }

    public PostsTemporary getTemporary(String type) {
        return model.selectPostTemporary(type);
    }

    public void insertTemporary(PostsTemporary temporary) {
        model.insertPostTemporary(temporary);
    }

    public void deleteTemporary(String postsType) {
        model.deletePostTemporary(postsType);
    }

    protected abstract void onRegister(int postNo, int postNo2, String contents, String attachPath, String attachType);
    protected abstract void onUpdate(int postNo, int postNo2, String contents, String attachPath, String attachType, List<Integer> removeNo);
}
