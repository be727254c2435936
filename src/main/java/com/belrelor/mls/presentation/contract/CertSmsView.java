/*
 * View contract that receives the Data payload of a cert-number response together with the cert
 * number string, and the Data payload of a cert SMS response.
 */
package com.belrelor.mls.presentation.contract;

import com.belrelor.mls.domain.entity.response.CertNumberResponse;
import com.belrelor.mls.domain.entity.response.CertSmsResponse;

public interface CertSmsView extends IViewContract {
    void setCertNumber(String certNumber, CertNumberResponse.Data data);
    void setCertSms(CertSmsResponse.Data data);
}
