/*
 * Shows a full-screen popup where the user picks one or more reasons for leaving and then confirms
 * account deletion. onCreateView builds the reason rows from a fixed list. Tapping a row toggles
 * its code in resStrs, and resStrs decides whether the "other" text box and the confirm button are
 * enabled. Confirm opens a yes/no dialog; "yes" shows the loading dialog, sets isLeaveWork and
 * asks the presenter to leave, and the presenter answers through onLeaveAccount, onLeaveError or
 * onLeaveFail. On success, or when the popup is dismissed while isLeaveWork is still true, the app
 * restarts at HomeActivity in a cleared task.
 */
package com.belrelor.mls.presentation.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.igaworks.v2.core.AdBrixRm;
import com.belrelor.mls.R;
import com.belrelor.mls.common.dialog.LoadingDialog;
import com.belrelor.mls.presentation.activity.HomeActivity;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.presentation.component.CommonTitlebar;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.presentation.contract.PopupLeaveAccountView;
import com.belrelor.mls.presentation.presenter.PopupLeaveAccountPresenter;
import com.belrelor.mls.util.ViewUtil;
import com.belrelor.mls.util.widget.E_Font_Style;

import java.util.ArrayList;
import java.util.List;

public class PopupLeaveAccountFragment extends AbsPopupFragment implements PopupLeaveAccountView, View.OnClickListener {
    private static final String TAG = PopupLeaveAccountFragment.class.getSimpleName();

    /**
     * Created lazily by showLoading and reused for later requests; hideLoading does nothing until
     * it exists.
     */
    private LoadingDialog loadingDialog;

    private PopupLeaveAccountPresenter presenter;
    private LinearLayout leave_cause_layer;
    private TextView tv_confirm;
    private TextView tv_cancel;
    /**
     * Code and label of the reason row tapped most recently; the text watcher also sets
     * reasonMessage to the "other" label whenever that text changes.
     */
    private String reasonCd = "";
    private String reasonMessage = "";

    /**
     * Current text of the "other" box; while LEV007 is selected, an empty value keeps confirm
     * disabled.
     */
    private String etcStr  ="";
    /**
     * Codes of the selected reasons in tap order; a code is added on select and removed on
     * deselect, so each code appears at most once.
     */
    private List<String> resStrs = new ArrayList<>();
    /**
     * Created in parseLeaveCause only when the list contains LEV007; checkInput and the text
     * watcher check it for null.
     */
    private EditText etcEt;
    /**
     * Counter label created together with etcEt under the LEV007 row; the text watcher updates it
     * only when it is non-null.
     */
    private MLTextView countView;
    /**
     * True from the moment the user taps "yes" until the success callback, so dismissing the popup
     * during the request still sends the user to HomeActivity.
     */
    private boolean isLeaveWork = false;

    @Override public void onDismiss(DialogInterface dialog) {
        if (isLeaveWork) {
            moveGettingStart();
        }
        super.onDismiss(dialog);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this view so it can report results through the PopupLeaveAccountView
        // callbacks.
        presenter = new PopupLeaveAccountPresenter(this);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mls_leave_account_main, container);

        CommonTitlebar titleBar = (CommonTitlebar) view.findViewById(R.id.commonToolbar);
        titleBar.setTitleBarListener(new CommonTitlebar.TitleBarListener() {
            @Override public void onTitleBackPressed() {
            }
            // Only the end button of the title bar does anything: it closes the popup. The back
            // and inner buttons are left empty.
            @Override public void onTitleEndBtnPressed() {
                dismiss();
            }
            @Override public void onTitleInnerBtnPressed() {
            }
        });

        tv_confirm = (TextView)view.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);
        tv_cancel = (TextView)view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
        leave_cause_layer = (LinearLayout)view.findViewById(R.id.leave_cause_layer);
        // Runs before any reason exists, so resStrs is empty and confirm starts disabled.
        refreshConfirmView();
        // The order of the adds below sets the order of the rows on screen; LEV007 must be in the
        // list for the "other" box and its counter to be created.
        List<LeaveReason> list = new ArrayList<>();
        LeaveReason reason1 = new LeaveReason();
        reason1.setCodeId("LEV001");
        reason1.setCodeNm("업로드, 화면 전환이 느려서 답답해요.");
        LeaveReason reason2 = new LeaveReason();
        reason2.setCodeId("LEV002");
        reason2.setCodeNm("데이터, 배터리가 너무 빨리 닳아요.");
        LeaveReason reason3 = new LeaveReason();
        reason3.setCodeId("LEV003");
        reason3.setCodeNm("유용한 정보와 혜택이 부족해요.");
        LeaveReason reason4 = new LeaveReason();
        reason4.setCodeId("LEV004");
        reason4.setCodeNm("어려워서 잘 안 쓰게 돼요.");
        LeaveReason reason5 = new LeaveReason();
        reason5.setCodeId("LEV005");
        reason5.setCodeNm("개인정보 유출이 걱정돼요.");
        LeaveReason reason7 = new LeaveReason();
        reason7.setCodeId("LEV007");
        reason7.setCodeNm("기타(20자 이내)");
        list.add(reason1);
        list.add(reason2);
        list.add(reason3);
        list.add(reason4);
        list.add(reason5);
        list.add(reason7);
        parseLeaveCause(list);
        final LinearLayout llv_root = view.findViewById(R.id.llv_root);
        // Runs on every layout pass, after parseLeaveCause has set etcEt, and lifts the text box
        // while the keyboard is open.
        llv_root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout
                    () {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) etcEt.getLayoutParams();
                Rect r = new Rect();
                llv_root.getWindowVisibleDisplayFrame(r);
                // Example: a root height of 2000 px and a visible frame of 1200 px give 800, which
                // is over 100, so etcEt gets a 50dp bottom margin; with the keyboard closed the
                // difference stays small and the margin goes back to 0.
                int heightDiff = llv_root.getRootView().getHeight() - (r.bottom - r.top);
                if (heightDiff > 100) { // a large height difference is treated as the soft keyboard being shown
                    params.bottomMargin = getActivity().getResources().getDimensionPixelOffset(R.dimen.dimen_50dp);
                } else {
                    params.bottomMargin = 0;
                }
                etcEt.setLayoutParams(params);
            }
        });
        return view;
    }

    @Override public void onLeaveAccount() {
        // Hidden first, so the spinner closes even if the toast or the tracking calls below throw.
        hideLoading();
        try {
            // getString throws when the fragment is no longer attached; the catch keeps a late
            // callback from crashing.
            Toast.makeText(getActivity(), getString(R.string.leave_account_done), Toast.LENGTH_SHORT).show();
            AdBrixRm.event("leave");
            Adjust.trackEvent(new AdjustEvent("gfi0l7"));
            // Clearing the flag before navigating stops the later onDismiss from starting
            // HomeActivity a second time.
            isLeaveWork = false;
            moveGettingStart();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the leave-failure message. isLeaveWork stays true, so a later dismiss still navigates
     * home.
     */
    @Override public void onLeaveError() {
        hideLoading();
        try {
            Toast.makeText(getActivity(), getString(R.string.leave_account_fail), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the generic server-error message. As in onLeaveError, isLeaveWork is not cleared.
     */
    @Override public void onLeaveFail() {
        hideLoading();
        try {
            Toast.makeText(getActivity(), getString(R.string.server_api_error), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets the presenter reach the host activity; returns null while the fragment is detached.
     */
    @Override public Activity getAttachedActivity() {
        return getActivity();
    }

    /**
     * Only tv_cancel and tv_confirm are registered with this listener in onCreateView; cancel
     * closes the popup and confirm opens the yes/no dialog.
     */
    @Override public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.vg_leave_account: {
                refreshConfirmView();
            } break;
            case R.id.tv_cancel: {
                dismiss();
            } break;
            case R.id.tv_confirm: {
                leave();
            } break;
        }
    }

    /**
     * The body is empty, so this class makes no window changes here.
     */
    @Override protected void applyDefaultDialogWindow(Window window) {
    }

    @Override protected int getDefaultDialogTheme() {
        return R.style.AppTheme;
    }

    private void refreshConfirmView() {
        // isCauseUsable already sets the enabled state, so this line sets it a second time to the
        // same value.
        tv_confirm.setEnabled(isCauseUsable());
    }

    /**
     * Code and label pair for one reason row; codeId becomes the row's view tag and the entry
     * stored in resStrs.
     */
    public class LeaveReason {
        private String codeId;
        private String codeNm;

        public String getCodeId() {
            return codeId;
        }

        public void setCodeId(String codeId) {
            this.codeId = codeId;
        }

        public String getCodeNm() {
            return codeNm;
        }

        public void setCodeNm(String codeNm) {
            this.codeNm = codeNm;
        }
    }

    private void parseLeaveCause(List<LeaveReason> list) {
        for (final LeaveReason item : list) {
            // Each reason inflates one row; LEV007 also gets the text box and the counter added
            // directly below its row.
            View itemView = ViewUtil.inflateItemView(leave_cause_layer, R.layout.leave_account_radio_text);
            // 체크 박스
            final CheckBox checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            TextView textView = (TextView) itemView.findViewById(R.id.tv_text);

            // The click listener reads this tag to get the row's code.
            itemView.setTag(item.getCodeId());
            checkBox.setTag(item.getCodeId());
            textView.setText(item.getCodeNm() + "");

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The box's selected state, not its checked state, records the choice; it is
                    // flipped before being read below.
                    checkBox.setSelected(!checkBox.isSelected());
                    reasonCd = v.getTag() + "";
                    reasonMessage = item.getCodeNm() + "";
                    if (checkBox.isSelected()) {
                        resStrs.add(reasonCd);
                    } else {
                        // Removal goes by index of the code; the row was selected before this tap,
                        // so its code is in the list.
                        resStrs.remove(resStrs.indexOf(reasonCd));
                    }
                    checkInput();
                }
            });

            leave_cause_layer.addView(itemView);

            if ("LEV007".equals(item.getCodeId())) {
                etcEt = (EditText) ViewUtil.inflateItemView(leave_cause_layer, R.layout.leave_account_other_et);
                // Starts disabled; checkInput enables it only while LEV007 is in resStrs.
                etcEt.setEnabled(false);
                etcEt.addTextChangedListener(new TextWatcher() {
                    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }
                    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                        etcStr = s.toString();
                        reasonMessage = item.getCodeNm();
                        // Re-checks the confirm button on every keystroke: with LEV007 selected,
                        // clearing the text to "" disables confirm.
                        isCauseUsable();
                        if (countView != null) {
                            // Shows the current length against 20; for example, "abc" shows
                            // "3/20".
                            countView.setText(etcEt.getText().length()+"/"+20);
                        }
                    }
                    @Override public void afterTextChanged(Editable s) {
                    }
                });
                leave_cause_layer.addView(etcEt);
                // Built in code rather than inflated, right-aligned under the text box, starting
                // at "0/20".
                countView =((MLTextView) new MLTextView(getActivity()));
                countView.setFont(getActivity(), E_Font_Style.NOTO_R.getValue());
                countView.setText("0/20");
                countView.setTextColor(Color.parseColor("#7b7e86"));
                countView.setTextSize(14f);
                countView.setGravity(Gravity.END);
                leave_cause_layer.addView(countView);
            }
        }
    }

    /**
     * Enables the "other" box exactly while LEV007 is selected, then updates confirm. Text typed
     * earlier stays in etcStr after the box is disabled.
     */
    private void checkInput() {
        if (!resStrs.contains("LEV007")) {
            if (etcEt != null) {
                etcEt.setEnabled(false);
            }
        } else {
            if (etcEt != null) {
                etcEt.setEnabled(true);
            }
        }
        isCauseUsable();
    }

    /**
     * Usable when at least one reason is selected and, if LEV007 is among them, etcStr is
     * non-empty. For example, {LEV001} gives true, {LEV001, LEV007} with "" gives false, and the
     * same with "abc" gives true. The result is also written to tv_confirm.
     */
    private boolean isCauseUsable() {
        boolean usable = true;
        if (resStrs.size() == 0 || (resStrs.contains("LEV007") && "".equals(etcStr))) {
            usable = false;
        }
        tv_confirm.setEnabled(usable);
        return usable;
    }

    private void moveGettingStart() {
        Intent nextIntent = new Intent(getContext(), HomeActivity.class);
        // CLEAR_TASK works together with NEW_TASK: the current task is cleared and HomeActivity
        // starts as its root, so back cannot return to this screen.
        nextIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(nextIntent);
    }

    private void leave() {
        // "No" only closes the dialog; "yes" starts the leave request.
        new CommonDialog.Builder(getContext())
                .setMessage(getString(R.string.require_leave_account))
                .setNegativeButton(getString(R.string.no), null)
                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoading();
                        // Set before the request, so dismissing the popup while the request is
                        // pending still navigates home.
                        isLeaveWork = true;
                        presenter.requestLeaveAccount();
                    }
                }).show();
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 부가 루틴 함수들
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private void showLoading() {
        // Created on first use and kept for later calls.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        loadingDialog.show();
    }

    private void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
