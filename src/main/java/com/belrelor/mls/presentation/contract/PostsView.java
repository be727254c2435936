/*
 * View contract for writing a post. It supplies a cache path, refreshes the attachment area and
 * the register button state, and reports register and update outcomes; update success carries an
 * Intent.
 */
package com.belrelor.mls.presentation.contract;

import android.content.Intent;

public interface PostsView extends IViewContract {

    String getCachePath();

    /**
     * 첨부영역 ui 갱신
     */
    void refreshAttachArea(boolean needAttachArea, String filePath);

    /**
     * 등록버튼 활성화
     */
    void enableRegisterState(boolean needEnableState);

    void onRegisterSuccess();
    void onRegisterFail(String msg);

    void onUpdateSuccess(Intent data);
    void onUpdateFail(String msg);
}
