/*
 * Dialog that lets the user choose a relation action for the member `memNo`: add as friend, add to
 * or change to a family relation with a chosen family code, or the third row's removal action.
 * `onCreateView` reads `requestTP` and `memNo` from the arguments, then sets which radio rows are
 * shown, which is checked and what their labels say. `onActivityCreated` then loads the family
 * code list into `familyCodes`. The family picker built from that list stores the tapped entry in
 * `selectFamilyCode`. The positive button turns the checked row into one of the type constants and
 * hands it, with any chosen code, to the `CompleteListener`.
 */
package com.belrelor.mls.presentation.fragment;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.FamilyApi;
import com.belrelor.mls.api.model.FamilyCode;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.presentation.component.LoadingDialog;
import com.belrelor.mls.presentation.component.MLButton;
import com.belrelor.mls.presentation.component.MLTextView;

import java.util.ArrayList;
import java.util.List;

public class PopupFriendManagement extends DialogFragment implements View.OnClickListener {

    public static final String TAG = PopupFriendManagement.class.getSimpleName();

    private MLButton tv_positive, tv_negative;

    private MLTextView tv_radio_1, tv_radio_2, tv_radio_3;

    private RadioButton radio_1,
    radio_2,
    radio_3;

    private MLTextView sp_family;

    private AlertDialog familySelectDialog;

    /**
     * Must be set through `setCompleteListener` before the user confirms; while it is null the
     * positive button does nothing, and the dialog stays open.
     */
    private CompleteListener completeListener;

    private LoadingDialog mLoading;

    public void setCompleteListener(CompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    public interface CompleteListener {
        void onComplete(int type, FamilyCode selectFamilyCode);
    }

    /**
     * Stays null until a row in the family picker is tapped; the family option cannot be confirmed
     * without it.
     */
    private FamilyCode selectFamilyCode;

    /**
     * Type codes passed as the first argument of `onComplete`.
     */
    public static final int FRIEND_ADD = 11;
    public static final int FAMILY_ADD = 12;
    public static final int RELATIONS_REOMVE = 13;
    public static final int FAMILY_CHANGE = 14;

    /**
     * Only 0, 1 and 5 change the layout in `onCreateView`; any other value leaves all three rows
     * visible, none checked, with the layout's own labels.
     */
    private int requestTP = 0; //0 -> add friend, 1-> change relation
    /**
     * Sent with the family code request; it stays 0 when no arguments were given.
     */
    private int memNo = 0;

    /**
     * Values go through the arguments `Bundle` so they survive fragment recreation; `onCreateView`
     * reads them back under the same keys.
     */
    public static PopupFriendManagement newInstance(int requestTP, int memNo){
        PopupFriendManagement fr = new PopupFriendManagement();
        Bundle args = new Bundle();
        args.putInt("value.requestTP", requestTP);
        args.putInt("value.memNo", memNo);
        fr.setArguments(args);
        return fr;
    }

    /**
     * Sets no arguments, so `requestTP` and `memNo` stay 0 and the dialog opens in the add-friend
     * layout.
     */
    public static PopupFriendManagement newInstance(){
        PopupFriendManagement fr = new PopupFriendManagement();
        return fr;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Window features have to be requested before the dialog's content is set, which is why
        // this runs before the view is returned; the transparent background lets the layout's own
        // shape show instead of the default dialog frame.
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        View view = inflater.inflate(R.layout.dlg_friend_management, container);

        if (getArguments() != null){
            requestTP = getArguments().getInt("value.requestTP", 0);
            memNo = getArguments().getInt("value.memNo", 0);
        }

        sp_family = (MLTextView) view.findViewById(R.id.sp_family);
        sp_family.setOnClickListener(this);

        tv_positive = (MLButton) view.findViewById(R.id.tv_positive);
        tv_positive.setOnClickListener(this);

        tv_negative = (MLButton) view.findViewById(R.id.tv_negative);
        tv_negative.setOnClickListener(this);

        radio_1 = (RadioButton) view.findViewById(R.id.radio_1);
        radio_1.setOnClickListener(this);

        tv_radio_1 = (MLTextView) view.findViewById(R.id.tv_radio_1);
        tv_radio_1.setOnClickListener(this);

        radio_2 = (RadioButton) view.findViewById(R.id.radio_2);
        radio_2.setOnClickListener(this);

        tv_radio_2 = (MLTextView) view.findViewById(R.id.tv_radio_2);
        tv_radio_2.setOnClickListener(this);

        radio_3 = (RadioButton) view.findViewById(R.id.radio_3);
        radio_3.setOnClickListener(this);

        tv_radio_3 = (MLTextView) view.findViewById(R.id.tv_radio_3);
        tv_radio_3.setOnClickListener(this);

        // With 1 the first row is hidden and the second is checked; with 0 the third row is hidden
        // and the first is checked. With 5 all rows stay and the second is checked. Only 0 uses
        // the add wording; 1 and 5 use the change wording.
        if (requestTP == 1) {
            View v = view.findViewById(R.id.llv_radio_1);
            v.setVisibility(View.GONE);
            radio_2.setChecked(true);

            tv_radio_1.setText(getResources().getString(R.string.profile_change_to_friend));
            tv_radio_2.setText(getResources().getString(R.string.profile_change_to_family));
        }else if (requestTP == 0) {
            View v = view.findViewById(R.id.llv_radio_3);
            v.setVisibility(View.GONE);
            radio_1.setChecked(true);

            tv_radio_1.setText(getResources().getString(R.string.profile_add_to_friend));
            tv_radio_2.setText(getResources().getString(R.string.profile_add_to_family));
        }else if (requestTP == 5){
            radio_2.setChecked(true);

            tv_radio_1.setText(getResources().getString(R.string.profile_change_to_friend));
            tv_radio_2.setText(getResources().getString(R.string.profile_change_to_family));
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in `onCreateView` because both the API call and the loading dialog
        // take `getActivity()` as their context.
        getFamilyCode();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void saveDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setMessage(R.string.modify_save_question)
                .setNegativeButton(R.string.no, null)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.show();
    }

    private void saveFinishDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setMessage(R.string.profile_edit_complete)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismiss();
                    }
                });
        builder.show();
    }

    private void showProgress() {
        // One `LoadingDialog` is created on first use and reused for later requests.
        if(mLoading==null){
            mLoading =  new LoadingDialog(getActivity());
        }
        mLoading.show();
    }

    private void hideProgress() {
        if (mLoading != null) {
            mLoading.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // The three radio buttons and their text labels form one hand-made group: a click on
        // either member of a pair checks that button and unchecks the other two.
        switch (v.getId()){
            case R.id.radio_1 :
            case R.id.tv_radio_1 :
                radio_1.setChecked(true);
                radio_2.setChecked(false);
                radio_3.setChecked(false);
                break;
            case R.id.radio_2 :
            case R.id.tv_radio_2 :
                radio_1.setChecked(false);
                radio_2.setChecked(true);
                radio_3.setChecked(false);
                break;
            case R.id.radio_3 :
            case R.id.tv_radio_3 :
                radio_1.setChecked(false);
                radio_2.setChecked(false);
                radio_3.setChecked(true);
                break;
            case R.id.tv_negative :
                dismiss();
                break;
            case R.id.sp_family :
                // The family picker opens only while the second (family) row is checked; taps in
                // any other state are ignored.
                if (radio_2.isChecked()) {
                    showFamilySelectDialog();
                }
                break;
            case R.id.tv_positive :

                if (completeListener != null) {
                    // The dialog is dismissed before the listener runs. For example, with the
                    // second row checked, a code chosen and `requestTP` 5, the listener gets
                    // `FAMILY_CHANGE`; with `requestTP` 0 it gets `FAMILY_ADD`.
                    if (radio_1.isChecked()){
                        dismiss();
                        completeListener.onComplete(FRIEND_ADD, null);
                    }else if (radio_2.isChecked()){

                        if (selectFamilyCode != null) {
                            dismiss();

                            if (requestTP == 5) {
                                completeListener.onComplete(FAMILY_CHANGE, selectFamilyCode);
                            }else {
                                completeListener.onComplete(FAMILY_ADD, selectFamilyCode);
                            }
                        } else {
                            // With no family code chosen, a short toast is shown and the dialog
                            // stays open for a choice.
                            Toast.makeText(getActivity(),"가족을 선택해 주세요",Toast.LENGTH_SHORT).show();
                        }
                    }else if (radio_3.isChecked()){
                        dismiss();
                        completeListener.onComplete(RELATIONS_REOMVE, null);
                    }
                }
                break;
        }
    }

    /**
     * Empty until the code request succeeds and replaces it, so a picker opened earlier shows no
     * rows.
     */
    private List<FamilyCode> familyCodes = new ArrayList<>();

    /**
     * Builds a new `AlertDialog` on every call, with one inflated row per code in list order; a
     * row starts checked when its code's `relationYn` is "Y".
     */
    public void showFamilySelectDialog(){

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.mls_famly_select_dialog, null);

        LinearLayout lv = (LinearLayout) view.findViewById(R.id.list_layout);

        for (int i = 0; i < familyCodes.size(); i++){
            View item = LayoutInflater.from(getActivity()).inflate(R.layout.item_family_select_dialog,null);

            final RadioButton radioButton = (RadioButton) item.findViewById(R.id.btn_radio);

            MLTextView textView = (MLTextView) item.findViewById(R.id.tv_radio);

            textView.setText(familyCodes.get(i).getCodeNm());
            item.setTag(familyCodes.get(i));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The row's tag carries its `FamilyCode`, so the handler reads the entry from
                    // the clicked view rather than from the loop index.
                    FamilyCode code = (FamilyCode) view.getTag();
                    radioButton.setChecked(true);

                    sp_family.setText(code.getCodeNm());
                    selectFamilyCode = code;

                    familySelectDialog.dismiss();

                    // Rewrites `relationYn` so that only entries whose `codeId` matches the tapped
                    // code are "Y"; the next picker then opens with this row checked.
                    for (int i = 0; i < familyCodes.size(); i++){
                        if (code.getCodeId().equals(familyCodes.get(i).getCodeId())){
                            familyCodes.get(i).setRelationYn("Y");
                        }else {
                            familyCodes.get(i).setRelationYn("N");
                        }
                    }
                }
            });

            if ("Y".equals(familyCodes.get(i).getRelationYn())) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }

            // The last row hides its underline.
            if (i == familyCodes.size() - 1) {
                item.findViewById(R.id.under_line).setVisibility(View.GONE);
            }

            lv.addView(item);
        }

        builder.setView(view);

        familySelectDialog = builder.create();
        familySelectDialog.show();
    }

    /**
     * Shows the loading dialog and asks `FamilyApi` for the code list for `memNo` with the "L"
     * argument. On success it replaces `familyCodes` and puts the name of the first "Y" entry into
     * the family label. Either outcome hides the loading dialog.
     */
    private void getFamilyCode() {
        showProgress();
        FamilyApi.getInstance(getActivity()).getCmmnCodeList(memNo, "L", new Api.ApiHandler<List<FamilyCode>>() {
            @Override
            public void onApiSuccess(List<FamilyCode> result) {
                hideProgress();
                familyCodes = result;

                for (int i = 0; i < familyCodes.size(); i++){
                    if ("Y".equals(familyCodes.get(i).getRelationYn())){
                        sp_family.setText(familyCodes.get(i).getCodeNm());
                        break;
                    }
                }
            }

            @Override
            public boolean onApiError(Exception e) {
                hideProgress();
                return false;
            }
        });
    }
}
