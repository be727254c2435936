package com.belrelor.mls.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrelor.mls.AppHost;
import com.belrelor.mls.R;
import com.belrelor.mls.domain.entity.UserInfo;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.presentation.component.CommonEditTextWithDel;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

import stub.server.Backend;
import stub.server.StubServer;

/** What the account and home tests share: a fresh server, the app's host, a member signed in as the app keeps one. */
final class Accounts {

    private Accounts() {
    }

    /** A host with the stand-in server back at its seed. */
    static AppHost host() {
        StubServer.ensureStarted();
        StubServer.reset();
        return new AppHost();
    }

    /** Opens the screen as the app does, on top of what the host shows. */
    static Activity open(AppHost host, Class<? extends Activity> screen) {
        return host.launch(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** A member who joined with this SNS key and signed in on this device: the app holds its token and user info. */
    static Backend.Member signedIn(String socialId, String channel, String nickname) {
        Backend.Member m = Backend.join(socialId, channel, nickname);
        AppHost.signedIn(socialId, channel);
        UserModel.getInstance().insertUser(new Gson().fromJson(Backend.userInfo(m, "A"), UserInfo.class));
        return m;
    }

    /** Types the text into the field with this R.id name (a plain field, or the app's field with a delete button). */
    static void type(AppHost host, String id, String text) {
        View field = host.find(id);
        if (field instanceof CommonEditTextWithDel) {
            ((CommonEditTextWithDel) field).setText(text);
        } else {
            ((EditText) field).setText(text);
        }
        host.follow();
    }

    /** The message of the dialog over the top screen, or null. */
    static String dialogMessage(AppHost host) {
        TextView message = host.dialog() == null ? null : host.dialog().findViewById(R.id.tv_message);
        return message == null ? null : message.getText().toString();
    }
}
