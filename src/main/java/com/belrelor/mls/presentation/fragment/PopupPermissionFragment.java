package com.belrelor.mls.presentation.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.belrelor.mls.R;
import com.belrelor.mls.util.preference.PreferenceUtil;

/**
 * Start-up popup that tells which permissions the app uses. Allowing stores the permission-pop
 * flag, so the popup is not shown again; declining stores nothing, so it shows on every start
 * until it is allowed. The popup can't be cancelled: only its two buttons close it.
 */
public class PopupPermissionFragment extends DialogFragment implements View.OnClickListener {

    public interface OnPermissionDissmissListener {
        void OnPermissionDismiss(boolean isAllow);
    }

    private OnPermissionDissmissListener listener;

    public void setListener(OnPermissionDissmissListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.popup_permission, container);
        view.findViewById(R.id.tv_permission_allow).setOnClickListener(this);
        view.findViewById(R.id.tv_permission_deny).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        boolean isAllow = view.getId() == R.id.tv_permission_allow;
        if (isAllow) {
            PreferenceUtil.setPermissionPop();
        }
        dismiss();
        if (listener != null) {
            listener.OnPermissionDismiss(isAllow);
        }
    }
}
