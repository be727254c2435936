/*
 * View contract for a certificate popup that receives one DailyCertDetail to display.
 */
package com.belrelor.mls.presentation.contract;

import com.belrelor.mls.domain.entity.DailyCertDetail;

public interface PopupCertificatesView extends IViewContract {
    void setDailyCertDetail(DailyCertDetail dailyCertDetail);
}
