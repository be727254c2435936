// Stand-in for the Kakao SDK's logout callback: told once the logout is done.
package com.kakao.usermgmt.callback;

public abstract class LogoutResponseCallback {

    public abstract void onCompleteLogout();
}
