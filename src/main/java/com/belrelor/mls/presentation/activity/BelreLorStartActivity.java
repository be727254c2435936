/*
 * Shows a screen with a title bar, an ID field and a selectable agree toggle, and stores the
 * entered ID through PreferenceUtil when login is tapped. On create it sets the layout, binds the
 * annotated fields through ButterKnife, and then fills the form from the value returned by
 * PreferenceUtil.getSamsungSaveCardId. The selected state of chkAgree is the flag that decides
 * whether the ID is kept or replaced by an empty string.
 */
package com.belrelor.mls.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.CommonTitlebar;
import com.belrelor.mls.presentation.component.MLEditText;
import com.belrelor.mls.util.preference.PreferenceUtil;

public class BelreLorStartActivity extends SuperActivity{
    @BindView(R.id.commonToolbar)
    public CommonTitlebar commonToolbar;

    @BindView(R.id.idEditTxt)
    public MLEditText idEditTxt;

    @BindView(R.id.chkAgree)
    public View chkAgree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.samsung_card_start);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Starts this screen with no extras, because the form gets all of its state from preferences.
     */
    public static void startActivity(Context context){
        Intent intent = new Intent(context, BelreLorStartActivity.class);
        context.startActivity(intent);
    }

    /**
     * Each tap flips the view's selected state, and that state is the only record of agreement
     * that loginOnClick reads.
     */
    @OnClick(R.id.chkAgree)
    public void chkOnClick(View view) {
        if(view.isSelected()){
            view.setSelected(false);
        } else {
            view.setSelected(true);
        }
    }

    @OnClick(R.id.loginTxt)
    public void loginOnClick() {
        String id = idEditTxt.getText().toString();
        // An ID is saved only when the toggle is selected and the field is not empty. In every
        // other case an empty string is written, so an unselected toggle with "abc" typed stores
        // "".
        if(chkAgree.isSelected() && (id!=null && !id.equals("")) ) {
            PreferenceUtil.setBelreLorSaveId(id);
        } else {
            PreferenceUtil.setBelreLorSaveId("");
        }
        keyboardHidden(this, idEditTxt);
    }

    private void initView() {
        // toolbar click listener 생성
        commonToolbar.setTitleBarListener(new CommonTitlebar.TitleBarListener() {
            @Override
            public void onTitleBackPressed() {
                finish();
            }

            @Override
            public void onTitleEndBtnPressed() {

            }

            @Override
            public void onTitleInnerBtnPressed() {

            }
        });

        String saveId = PreferenceUtil.getSamsungSaveCardId();
        // The form is filled only when the stored value is not empty, and the toggle is selected
        // at the same time so a later login keeps saving.
        if(saveId!=null && !saveId.equals("")) {
            chkAgree.setSelected(true);
            idEditTxt.setText(saveId.toString());
        }
    }
}
