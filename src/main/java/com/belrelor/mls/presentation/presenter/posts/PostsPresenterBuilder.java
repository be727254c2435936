/*
 * Chooses a PostsPresenter for a view from a posts type string. The switch keys on that type, and
 * "bucket_topic" is its one named case.
 */
package com.belrelor.mls.presentation.presenter.posts;

import com.belrelor.mls.presentation.contract.PostsView;

public class PostsPresenterBuilder {

    public static PostsPresenter buildPresenter(PostsView view, String postsType) {

        PostsPresenter presenter = null;
        switch(postsType) {
            case "bucket_topic":
                break;
            default:
                break;
        }
        return presenter;
    }
}
