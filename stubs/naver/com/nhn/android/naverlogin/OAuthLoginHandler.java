// Stand-in for Naver ID login's result handler: told whether a login succeeded.
package com.nhn.android.naverlogin;

public abstract class OAuthLoginHandler {

    public abstract void run(boolean success);
}
