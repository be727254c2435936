/*
 * Displays one image in a zoomable PhotoView, either as a popup dialog or as a page placed
 * elsewhere. The two static show methods pass a resource id or a URL through the fragment
 * arguments and show the popup. getInstance passes a URL together with FLAG_PAGER and returns the
 * fragment for the caller to place. onCreate reads those arguments into url and id. onCreateView
 * then uses id to choose between a popup with a working close control and a page with its close
 * controls hidden, and loads the image with Glide.
 */
package com.belrelor.mls.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.belrelor.mls.R;

import uk.co.senab.photoview.PhotoView;

public class PhotoViewFragment extends AbsPopupFragment  implements View.OnClickListener {
    private static final String TAG = PhotoViewFragment.class.getSimpleName();
    private String url;
    private int id = 0;

    /**
     * Marker stored as extra_id in pager mode. It is negative, so onCreateView never loads it as
     * an image resource.
     */
    public static final int FLAG_PAGER = -999;

    private PhotoView photoView;

    public PhotoViewFragment() {
        super();
    }

    public static void show(FragmentManager fragmentManager, String tag, int id) {
        final PhotoViewFragment fragment = new PhotoViewFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("extra_id", id);

        fragment.setArguments(bundle);
        fragment.show(fragmentManager, tag);
    }

    public static void show(FragmentManager fragmentManager, String tag, String url) {
        final PhotoViewFragment fragment = new PhotoViewFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("extra_url", url);

        fragment.setArguments(bundle);
        fragment.show(fragmentManager, tag);
    }

    public static PhotoViewFragment getInstance(String url) {
        final PhotoViewFragment fragment = new PhotoViewFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("extra_url", url);
        bundle.putInt("extra_id", FLAG_PAGER);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if(arguments != null) {
            url = arguments.getString("extra_url");
            id = arguments.getInt("extra_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = null;
        // Pager mode inflates without attaching to the container and hides both close views, so it
        // has no close listener.
        if(FLAG_PAGER == id) {
            v = inflater.inflate(R.layout.photo_view_popup, container,false);

            v.findViewById(R.id.vg_close).setVisibility(View.GONE);
            v.findViewById(R.id.iv_close).setVisibility(View.GONE);
        } else {
            // The two-argument inflate attaches the layout to container when container is not
            // null.
            v = inflater.inflate(R.layout.photo_view_popup, container);
            v.findViewById(R.id.vg_close).setOnClickListener(this);
        }

        photoView  = v.findViewById(R.id.photoView);
        // A URL takes priority over an id. An id is loaded as a resource only when it is positive,
        // so with neither argument nothing is loaded.
        if(url != null) {
            Glide.with(getContext())
                    .load(url)
                    .into(photoView);
        } else if(id > 0) {
            Glide.with(getContext())
                    .load(id)
                    .into(photoView);
        }
        return v;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vg_close: dismiss(); break;
        }
    }

    @Override
    protected float getDimAmount() {
        return 0.9f;
    }
}
