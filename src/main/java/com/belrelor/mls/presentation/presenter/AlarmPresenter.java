/*
 * Presenter that fills the alarm screen from locally held push records rather than from a network
 * request.
 */
package com.belrelor.mls.presentation.presenter;

import com.belrelor.mls.domain.model.PushModel;
import com.belrelor.mls.presentation.contract.AlarmView;

public class AlarmPresenter extends Presenter<AlarmView> {

    private static final String TAG = AlarmPresenter.class.getSimpleName();

    public AlarmPresenter(AlarmView view) {
        super(view);
    }

    /**
     * Hands the view everything returned by findAll on the shared PushModel instance, with no
     * filtering or paging.
     */
    public void requestData() {
        view.setAlarmList(PushModel.getInstance().findAll());
    }
}
