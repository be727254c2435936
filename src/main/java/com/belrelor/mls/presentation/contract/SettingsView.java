/*
 * View contract that pushes one boolean per setting into the screen, twelve setters in all. There
 * are notification toggles such as articles, messages and answers, and a group of privacy flags
 * named with the Yn suffix.
 */
package com.belrelor.mls.presentation.contract;

public interface SettingsView extends IViewContract {

    void setNoti(boolean noti);

    void setArticle(boolean article);

    void setMessage(boolean message);

    void setAnswer(boolean answer);

    void setFredReq(boolean fredReq);

    void setFriendNewPost(boolean friendNewPost);

    void setPrivateNotiYn(boolean privateNotiYn);

    void setPrivateHpYn(boolean privateHpYn);

    void setPrivateSmsYn(boolean privateSmsYn);

    void setPrivateEmailYn(boolean privateEmailYn);

    void setPrivateCollectYn(boolean privateCollectYn);

    void setPrivacySelectYn(boolean privacySelectYn);
}
