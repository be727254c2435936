/*
 * Popup that shows up to two images from the URL list in its arguments; tapping image n dismisses
 * it and opens link n. The link goes to the native scheme handler when one matches, and otherwise
 * to `WebContentsActivity`. A "call it a day" toggle reports its state through `setResult` as the
 * popup's `Boolean` result. The layout is chosen by screen width. Each image-loading step leaves a
 * Crittercism breadcrumb.
 */
package com.belrelor.mls.presentation.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.crittercism.app.Crittercism;
import com.belrelor.mls.R;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.presentation.activity.WebContentsActivity;
import com.belrelor.mls.util.CommonUtil;
import com.belrelor.mls.util.UrlInterceptorUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 홈 브라우저 팝업
 */
public class PopupHomeBrowserFragment extends AbsResultPopupFragment<Boolean> implements View.OnClickListener{
    /**
     * `imageUrls` and `linkUrls` are index-aligned: the image at index n opens the link at index
     * n.
     */
    private List<String> imageUrls;
    private List<String> linkUrls;
    private View v_call_it_a_day;

    public static AbsResultPopupFragment<Boolean> newInstance(ArrayList<String> imageUrls, ArrayList<String> linkUrls){
        PopupHomeBrowserFragment fragment = new PopupHomeBrowserFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("extra_param", imageUrls);
        args.putStringArrayList("extra_url", linkUrls);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null){
            // The keys must match the ones written in `newInstance`.
            imageUrls = args.getStringArrayList("extra_param");
            linkUrls = args.getStringArrayList("extra_url");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // A screen width of 1536 or more picks the fold layout; narrower screens get the regular
        // layout.
        if (CommonUtil.getScreenWidth(getActivity()) >= 1536) {
            view = inflater.inflate(R.layout.home_browser_popup_fold, container);
        } else {
            view = inflater.inflate(R.layout.home_browser_popup, container);
        }

        // With no image URLs the bare layout is returned: no image is loaded and no click listener
        // is attached, including close.
        if (imageUrls.size() < 1){
            return view;
        }

        ImageView img_1 = (ImageView) view.findViewById(R.id.image_view_1);
        ImageView img_2 = (ImageView) view.findViewById(R.id.image_view_2);

        Crittercism.leaveBreadcrumb("Home popup image init");

        // Skips an empty URL and skips loading when the activity is gone or finishing, so Glide is
        // not started against a finishing activity.
        if (!TextUtils.isEmpty(imageUrls.get(0)) && getActivity() != null && !getActivity().isFinishing()){
            Glide.with(getContext()).load(imageUrls.get(0)).into(img_1);
        }

        if (imageUrls.size() > 1) {
            if (!TextUtils.isEmpty(imageUrls.get(1)) && getActivity() != null && !getActivity().isFinishing()) {
                // The second image goes through a `CustomTarget` with center crop, so the drawable
                // is set on `img_2` by hand at start and when ready. Each callback leaves a
                // breadcrumb; a failure leaves `img_2` showing whatever it had.
                Glide.with(getContext())
                        .load(imageUrls.get(1))
                        .apply(new RequestOptions().centerCrop())
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onLoadStarted(@Nullable Drawable placeholder) {
                                if (img_2 != null && placeholder != null) {
                                    img_2.setImageDrawable(placeholder);
                                }
                                Crittercism.leaveBreadcrumb("Home popup image started");
                            }

                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                if (img_2 != null && resource != null) {
                                    img_2.setImageDrawable(resource);
                                }
                                Crittercism.leaveBreadcrumb("Home popup image loaded");
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                Crittercism.leaveBreadcrumb("Home popup image cleared");
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                Crittercism.leaveBreadcrumb("Home popup image failed");
                            }
                        });
            }
        }

        v_call_it_a_day = view.findViewById(R.id.v_call_it_a_day);

        view.findViewById(R.id.vg_call_it_a_day).setOnClickListener(this);
        view.findViewById(R.id.vg_close).setOnClickListener(this);

        img_1.setOnClickListener(this);

        // `img_2` gets a listener only when a second URL exists, matching the `linkUrls.get(1)`
        // read in `onClick`.
        if (imageUrls.size() > 1) {
            img_2.setOnClickListener(this);
        }

        UserModel user = UserModel.getInstance();

        String apiToken = user.getToken();

        Map<String, String> params = new HashMap<>();

        params.put("apiToken", apiToken);

        return view;
    }

    @Override
    public void onClick(View view) {
        // Each image click dismisses first and then checks `getActivity()`. `checkNativeScheme`
        // returning false means no native handler took the URL, so it opens in
        // `WebContentsActivity`.
        switch (view.getId()){
            case R.id.image_view_1 : {
                dismiss();
                if (getActivity() != null) {
                    String url = linkUrls.get(0);
                    Log.d("This", url);
                    if (!UrlInterceptorUtil.checkNativeScheme(getActivity(), url)) {
                        Log.d("This", "What???");
                        WebContentsActivity.startActivity(getActivity(), url);
                    }
                }
            }
            break;

            case R.id.image_view_2 : {
                dismiss();
                if (getActivity() != null) {
                    String url = linkUrls.get(1);
                    Log.d("This", url);
                    if (!UrlInterceptorUtil.checkNativeScheme(getActivity(), url)) {
                        Log.d("This", "What???");
                        WebContentsActivity.startActivity(getActivity(), url);
                    }
                }
            }
            break;

            case R.id.vg_call_it_a_day : {
                // The result is the state before the toggle. The first tap reports false and marks
                // the view selected; the second tap reports true and clears it.
                setResult(v_call_it_a_day.isSelected());
                v_call_it_a_day.setSelected(!v_call_it_a_day.isSelected());
            }
            break;

            case R.id.vg_close: {
                dismiss();
            }
            break;
        }
    }
}
