/*
 * Drives the SMS certification flow in two steps. sendCertSms asks the model to send a code to the
 * given phone, and sendCertNumber submits the code the user typed. Each result is reported through
 * the inherited view, and CertSmsModel is created once in the constructor and reused for both
 * calls.
 */
package com.belrelor.mls.presentation.presenter;

import com.belrelor.mls.domain.entity.response.CertNumberResponse;
import com.belrelor.mls.domain.entity.response.CertSmsResponse;
import com.belrelor.mls.domain.model.CertSmsModel;
import com.belrelor.mls.domain.model.OnResultListener;
import com.belrelor.mls.presentation.contract.CertSmsView;

public class CertSmsPresenter extends Presenter<CertSmsView> {

    private static final String TAG = CertSmsPresenter.class.getSimpleName();

    private CertSmsModel model;

    public CertSmsPresenter(CertSmsView view) {
        super(view);
        model = new CertSmsModel();
    }

    public void sendCertSms(String memName, String birthDay, String mobileCom,
                            String mobilePhone, final int certTp) {
        model.requestCertSms(memName, birthDay, mobileCom, mobilePhone,
                certTp, new OnResultListener<CertSmsResponse>() {
                    @Override
                    public void onResult(CertSmsResponse response) {
                        // A null or unsuccessful response both yield null, so the view cannot tell
                        // a missing response from a rejected one.
                        if (response == null || !response.isSuccess()) {
                            view.setCertSms(null);
                            return;
                        }
                        view.setCertSms(response.getData());
                    }
                });

    }

    /**
     * Reports a result code string with the data. A successful response gives "0000" plus its
     * data. An unsuccessful one whose result code is "1930" passes that code on with its data.
     * Anything else, including a null response, gives "0400" and null.
     */
    public void sendCertNumber(String mobilePhone, String certNum) {
        model.requestCertNumber(mobilePhone, certNum, new OnResultListener<CertNumberResponse>() {
            @Override
            public void onResult(CertNumberResponse response) {
                // Success is tested first, so a successful response carrying code "1930" is still
                // reported as "0000".
                if (response != null && response.isSuccess()) {
                    view.setCertNumber("0000", response.getData());
                } else if (response != null && response.getResultCode().equals("1930")) {
                    view.setCertNumber("1930", response.getData());
                } else {

                    view.setCertNumber("0400", null);
                }
            }
        });
    }
}
