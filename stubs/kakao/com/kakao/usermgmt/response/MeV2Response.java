// Stand-in for the Kakao SDK's profile answer: the account's id and its Kakao account data.
package com.kakao.usermgmt.response;

public class MeV2Response {

    private final long id;
    private final KakaoAccount kakaoAccount;

    public MeV2Response(long id, String email) {
        this.id = id;
        this.kakaoAccount = new KakaoAccount(email);
    }

    public long getId() {
        return id;
    }

    public KakaoAccount getKakaoAccount() {
        return kakaoAccount;
    }

    public static class KakaoAccount {

        private final String email;

        KakaoAccount(String email) {
            this.email = email;
        }

        /** Null when the account shares no e-mail. */
        public String getEmail() {
            return email;
        }
    }
}
