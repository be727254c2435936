// Stand-in for the Kakao SDK's login type: the ways a session can be opened.
package com.kakao.auth;

public enum AuthType {
    KAKAO_TALK
}
