package com.belrelor.mls.api.model;

import com.belrelor.mls.domain.entity.MyStoryProfile;

/**
 * Answer of /get-mystory-profl, the same profile as MyStoryProfile plus the member's introduction.
 */
public class Profile extends MyStoryProfile {
    private String intrcnSntnc;

    public String getIntrcnSntnc() {
        return intrcnSntnc;
    }
}
