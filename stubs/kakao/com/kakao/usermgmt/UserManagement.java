// Stand-in for the Kakao SDK's user management: answers "me" and logout from the local session,
// as no Kakao service is here.
package com.kakao.usermgmt;

import com.kakao.auth.Session;
import com.kakao.network.ErrorResult;
import com.kakao.usermgmt.callback.LogoutResponseCallback;
import com.kakao.usermgmt.callback.MeV2ResponseCallback;
import com.kakao.usermgmt.response.MeV2Response;

public class UserManagement {

    /** Error code given when a request needs an open session and there is none. */
    public static final int SESSION_CLOSED = -401;

    private static final UserManagement instance = new UserManagement();

    public static UserManagement getInstance() {
        return instance;
    }

    /**
     * The signed-in account's profile; the stand-in account has an id and no e-mail.
     */
    public void me(MeV2ResponseCallback callback) {
        Session session = Session.getCurrentSession();
        if (!session.isOpened()) {
            callback.onSessionClosed(new ErrorResult(SESSION_CLOSED, "session is closed"));
            return;
        }
        callback.onSuccess(new MeV2Response(session.getUserId(), null));
    }

    public void requestLogout(LogoutResponseCallback callback) {
        Session.getCurrentSession().close();
        callback.onCompleteLogout();
    }
}
