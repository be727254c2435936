/*
 * Gives subclasses a shared loading dialog, fragment navigation on the support FragmentManager
 * back stack, keyboard hiding, a bottom tab tied to a collapsing toolbar, and a popup for each
 * badge reported in a request-code-1 result. onCreate, showLoadingDialog and onActivityResult all
 * depend on NetworkUtil.isConnected. Without a connection the activity finishes at creation, no
 * dialog is shown and results are ignored. initBottom looks views up by id, so it must run after
 * the layout is set.
 */
package com.belrelor.mls.presentation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.belrelor.mls.R;
import com.belrelor.mls.editor.model.BaseResultModel;
import com.belrelor.mls.presentation.component.LoadingDialog;
import com.belrelor.mls.presentation.component.MLFrag;
import com.belrelor.mls.presentation.fragment.PopupBadgeObtainFragment;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.network.NetworkUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SuperActivity extends FragmentActivity {
    static void log(String msg) {
        LogMLS.d("SuperActivity", "SuperActivity" + msg);
    }

    /**
     * Created lazily by showLoadingDialog and reset to null by hideLoadingDialog, so each show
     * after a hide builds a new dialog.
     */
    private LoadingDialog mLoading = null;
    /**
     * Holds the listener from the latest showLoadingDialog call, which OnCancelDialog forwards to.
     * Hiding the dialog does not clear it.
     */
    private OnCancelLoadingDialog mListener;

    public interface OnCancelLoadingDialog {
        public void OnCancelLoadingDialog();
    }

    /**
     * Does nothing when offline or when the activity is finishing or destroyed, and in those cases
     * the listener is not replaced either. While a dialog is held it is reused, so two calls in a
     * row show the same dialog.
     */
    public void showLoadingDialog(OnCancelLoadingDialog listener) {

        if (!NetworkUtil.isConnected(this)) {
            return;
        }
        if (!this.isFinishing() && !this.isDestroyed()) {
            mListener = listener;
            if (mLoading == null) {
                mLoading = new LoadingDialog(this);
            }

            mLoading.show();

        }
    }

    public void hideLoadingDialog() {
        // Only a held dialog that is showing is dismissed and dropped. A held but hidden dialog,
        // or a call made while the activity is finishing, leaves mLoading unchanged.
        if (!this.isFinishing() && !this.isDestroyed() && mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
            mLoading = null;
        }
    }

    public void OnCancelDialog() {
        if (mListener != null) {
            mListener.OnCancelLoadingDialog();
        }
    }

    public void pushFragment(MLFrag f, int frameLayoutId, String tagFragment) {
        pushFragment(f, frameLayoutId, tagFragment, false);
    }

    public void pushFragment(MLFrag f, int frameLayoutId, String tagFragment, boolean add) {
        pushFragment(f, null, frameLayoutId, tagFragment, add);
    }

    public void pushFragment(MLFrag f, Bundle args, int frameLayoutId, String tagFragment, boolean add) {

        pushFragment(f, args, frameLayoutId, tagFragment, add, null);
    }

    public enum FragmentAnimationType {
        FadeInOut, SlidInOut
    }

    /**
     * With add true, the fragment is added on top of the container's current content and
     * hiddenOne, if given, is hidden. Otherwise the container's content is replaced and hiddenOne
     * is ignored. Both branches push a back-stack entry named after the container id as a decimal
     * string.
     */
    public void pushFragment(MLFrag f, Bundle args, int frameLayoutId, String tagFragment, boolean add, MLFrag hiddenOne) {

        SuperActivity.log("devuser1 pushFragment tagFragment=" + tagFragment);

        FragmentManager fm = getSupportFragmentManager();
        if (args != null) {
            f.setArguments(args);
        }
        FragmentTransaction transaction = fm.beginTransaction();

        if (add) {
            SuperActivity.log("devuser1 pushFragment add fragment");
            transaction.add(frameLayoutId, f, tagFragment);
            if (hiddenOne != null) {
                transaction.hide(hiddenOne);
            }
            transaction.addToBackStack("" + frameLayoutId);
        } else {
            SuperActivity.log("devuser1 pushFragment replace frag");
            transaction.replace(frameLayoutId, f, tagFragment);
            transaction.addToBackStack("" + frameLayoutId);
        }

        // commitAllowingStateLoss lets the push run even after state has been saved, at the cost
        // that the transaction can be lost if the activity is restored from that state.
        transaction.commitAllowingStateLoss();
    }

    protected int getFragStackCount() {
        FragmentManager fm = getSupportFragmentManager();
        int stackCount = fm.getBackStackEntryCount();
        return stackCount;
    }

    // return true when pop fragment success, else return false
    public boolean popFragment() {
        int stackCount = getFragStackCount();
        log("manager statck Count=" + stackCount);
        // The last back-stack entry is never popped. With a count of 1 the method returns false,
        // leaving the caller to finish or handle back itself.
        if (stackCount > 1) {
            getSupportFragmentManager().popBackStack();
            log("SuperActivity popFragment sucess");
            return true;
        } else {
            log("SuperActivity popFragment fail");
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!NetworkUtil.isConnected(this)) {
            finish();
            return;
        }
        current = this;
    }

    private static Activity current = null;

    public synchronized static Activity getCurrentActvity() {
        return current;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!NetworkUtil.isConnected(this)) {
            return;
        }

        // Only request code 1 is handled. Its result Intent may carry a BaseResultModel whose
        // response body is JSON.
        switch (requestCode) {
            case 1:
                if (data != null) {
                    BaseResultModel result = (BaseResultModel) data.getSerializableExtra("EXTRA_RESPONSE_MODEL");
                    if (result != null) {
                        try {
                            String bodyText = result.getResponseBody();
                            JSONObject root = new JSONObject(bodyText);
                            // A body without data, or a data object without bdgObtainYn, ends
                            // processing quietly through break.
                            if (!root.has("data"))
                                break;
                            JSONObject field = new JSONObject(bodyText).getJSONObject("data");
                            if (!field.has("bdgObtainYn"))
                                break;
                            // Only the value "Y" shows popups. bdgObtainList is read as a string
                            // that holds a JSON array, and each element opens its own
                            // PopupBadgeObtainFragment, so three badges stack three dialogs.
                            if ("Y".equals(field.getString("bdgObtainYn"))) {

                                JSONArray mainArray = new JSONArray(field.getString("bdgObtainList"));
                                for (int i = 0; i < mainArray.length(); i++) {
                                    JSONObject item = mainArray.getJSONObject(i);
                                    item.getString("bdgNo");
                                    PopupBadgeObtainFragment f = PopupBadgeObtainFragment.newInstance(item.getString("bdgNm"), item.getString("bdgObtainWords"), item.getString("bdgImgUrl"), item.getString("bdgWords"));
                                    f.show(getSupportFragmentManager(), PopupBadgeObtainFragment.class.getSimpleName());
                                }
                            }
                        } catch (JSONException e) {
                            // Any missing key or malformed JSON, including one inside a single
                            // array element, lands here. Popups already shown for earlier elements
                            // stay open.
                            Toast.makeText(getBaseContext(), "badge error ", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    protected void keyboardHidden(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    protected void keyboardHidden(Context context, View editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    protected ImageView mTopBtn;

    /**
     * While this is true, app bar offset changes drive the bottom sheet. Setting it false leaves
     * the sheet where it is.
     */
    protected boolean toggleBottomTab = true;
    /**
     * Set only to STATE_COLLAPSED, and only when the app bar is fully expanded.
     */
    protected int currBottomState;

    protected void initBottom() {
        AppBarLayout appbar = (AppBarLayout) findViewById(R.id.appbar);
        final RelativeLayout loBottomTab = (RelativeLayout) findViewById(R.id.loBottomTab);
        final CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsingToolbar);

        // If the layout lacks any of the three views, the whole setup is skipped and mTopBtn stays
        // unset.
        if (appbar != null && loBottomTab != null && collapsingToolbar != null) {
            final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(loBottomTab);
            bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    // A drag at once snaps the sheet to expanded, so the user cannot move it by
                    // dragging.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }

                @Override
                public void onSlide(View bottomSheet, float slideOffset) {

                }
            });

            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    // percentage is 1 when the app bar is fully open (offset 0) and falls as the
                    // bar collapses. With a toolbar height of 400 and an offset of -100 it is
                    // 0.75, which expands the sheet. Only a bar that is exactly fully open
                    // collapses the sheet again.
                    float percentage = 1f - (float) Math.abs(verticalOffset) / collapsingToolbar.getHeight();
                    if (toggleBottomTab) {
                        if (percentage == 1f) {
                            currBottomState = BottomSheetBehavior.STATE_COLLAPSED;
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        } else {
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                    }
                }
            });
            mTopBtn = (ImageView) findViewById(R.id.btnScrollTop);
        }
    }

}
