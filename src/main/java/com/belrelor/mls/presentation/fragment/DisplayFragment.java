/*
 * Shows a fixed layout with no logic of its own. newInstance stores the layout resource id in the
 * arguments, onCreate reads it back into layoutResId, and onCreateView inflates it without
 * attaching it to the container. The id has to come through newInstance, because a fragment built
 * any other way keeps layoutResId at 0.
 */
package com.belrelor.mls.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class DisplayFragment extends Fragment
{
    private int layoutResId;

    public static DisplayFragment newInstance(int layoutResId)
    {
        DisplayFragment displayFragment = new DisplayFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("extra_param", layoutResId);
        displayFragment.setArguments(bundle);

        return displayFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null)
        {
            layoutResId = bundle.getInt("extra_param");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(layoutResId, container, false);

        return root;
    }

}
