/*
 * View contract for the home screen. It receives the pet name and description, the landing,
 * breathe and run frame animations, and a Message. It also exposes requests for pet registration,
 * popup info, music, and the dog or cat game.
 */
package com.belrelor.mls.presentation.contract;

import com.belrelor.mls.domain.entity.Message;
import com.belrelor.mls.domain.entity.WatermarkInfo;
import com.belrelor.mls.util.animation.FrameAnimationDrawable;

import java.io.File;

public interface HomeView extends IViewContract {
    void onUpdateHomeInfo();

    void updatePetName(String petNmae);
    void updatePetDesc(String petDesc);

    void updateLandingFrameAnimationDrawable(FrameAnimationDrawable drawable);
    void updateBreatheFrameAnimationDrawable(FrameAnimationDrawable drawable);
    void updateRunFrameAnimationDrawable(FrameAnimationDrawable drawable);

    void updateMessage(Message message);

    void requestRegisterPetInfo();

    void requestPopupInfo();

    void requestPlayMusic();

    void requestPlayDogGame();
    void requestPlayCatGame();

    /**
     * This is the only member that returns a value, so the caller pulls WatermarkInfo from the
     * view. Capture results come back through onCaptureSuccess with a File or through
     * onCaptureFail with an error code.
     */
    WatermarkInfo requestWatermarkInfo();

    void onCaptureSuccess(File file);

    void onCaptureFail(String errorCode);

    @Deprecated
    void showAgreePop(String jsonAgreeData, String CLm);

    @Deprecated
    void showMarketingAgreePop();
}
