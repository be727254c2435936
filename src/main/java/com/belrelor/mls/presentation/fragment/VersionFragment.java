/*
 * Shows the installed app version and tells the user whether a newer one exists, with a link to
 * the store page when it does. The latest version comes from a saved preference and the installed
 * one from CommonUtil. An update is reported only when both strings are non-empty and
 * Version.compare ranks the saved one above the installed one. Tapping the update text opens the
 * store page for this app's package.
 */
package com.belrelor.mls.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrelor.mls.R;
import com.belrelor.mls.util.CommonUtil;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.Version;
import com.belrelor.mls.util.preference.PreferenceUtil;

/**
 * 버전 정보를 보여주는 프래그먼트
 */

public class VersionFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = VersionFragment.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.version_view, container);

        TextView tvVer = view.findViewById(R.id.tv_version);
        TextView tvDesc = view.findViewById(R.id.tv_desc);
        TextView tvUpdate = view.findViewById(R.id.tv_update);

        String latestAppVersion = PreferenceUtil.getCurrAppVer();
        String currentAppVersion = CommonUtil.getVersion(getContext());

        LogMLS.v(TAG, " - latestAppVersion : " + latestAppVersion);
        LogMLS.v(TAG, " - currentAppVersion : " + currentAppVersion);

        // If either version string is null or empty the result is false, and the screen then shows
        // the up-to-date message.
        boolean needUpdate = (latestAppVersion != null && !latestAppVersion.isEmpty()) &&
                (currentAppVersion != null && !currentAppVersion.isEmpty()) &&
                (Version.compare(latestAppVersion, currentAppVersion) > 0);

        tvVer.setText(String.format(getString(R.string.format_1_version), currentAppVersion));
        tvDesc.setText(getString(needUpdate ? R.string.need_update_version_message : R.string.latest_version_message));

        // INVISIBLE hides the update link but keeps its space in the layout; it is made visible
        // only when an update is needed.
        tvUpdate.setVisibility(View.INVISIBLE);

        if (needUpdate) tvUpdate.setVisibility(View.VISIBLE);

        tvUpdate.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();

        switch (id) {

            case R.id.tv_update:

                LogMLS.v(TAG, "Update");

                // The store page is opened for the package name of the running application.
                CommonUtil.moveGooglePlay(getContext(), getContext().getApplicationContext().getPackageName());

                break;
        }
    }
}
