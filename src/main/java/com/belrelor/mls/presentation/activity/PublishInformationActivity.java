/*
 * Shows seven fixed images one below another. Each ImageView's height is set to the screen width
 * times its own fixed factor, so every image keeps the same height-to-width proportion on any
 * screen.
 */
package com.belrelor.mls.presentation.activity;

import android.graphics.Point;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.belrelor.mls.R;

public class PublishInformationActivity extends AppCompatActivity {

    private AppBarLayout appbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_information);

        appbar = findViewById(R.id.appbar);
        Point size = new Point();
        float width;

        // Reads the default display's size in pixels; only the width (x) is used.
        getWindowManager().getDefaultDisplay().getSize(size);
        width = size.x;

        ImageView image_view_1 = findViewById(R.id.image_view_1);
        // The returned params object is changed in place. Because this happens in onCreate, before
        // the first layout, the new height takes effect without calling setLayoutParams.
        ViewGroup.LayoutParams layoutParams = image_view_1.getLayoutParams();
        layoutParams.height = (int) (width * 1.2791666667);
        image_view_1.setImageResource(R.drawable.publish_information_1);

        ImageView image_view_2 = findViewById(R.id.image_view_2);
        layoutParams = image_view_2.getLayoutParams();
        // The cast drops the fraction: a 1000 px wide screen gives 459.72…, so the view is 459 px
        // tall.
        layoutParams.height = (int) (width * 0.4597222222);
        image_view_2.setImageResource(R.drawable.publish_information_2);

        ImageView image_view_3 = findViewById(R.id.image_view_3);
        layoutParams = image_view_3.getLayoutParams();
        layoutParams.height = (int) (width * 0.8027777778);
        image_view_3.setImageResource(R.drawable.publish_information_3);

        ImageView image_view_4 = findViewById(R.id.image_view_4);
        layoutParams = image_view_4.getLayoutParams();
        layoutParams.height = (int) (width * 0.9208333333);
        image_view_4.setImageResource(R.drawable.publish_information_4);

        ImageView image_view_5 = findViewById(R.id.image_view_5);
        layoutParams = image_view_5.getLayoutParams();
        layoutParams.height = (int) ((width * 0.9263888889));
        image_view_5.setImageResource(R.drawable.publish_information_5);

        ImageView image_view_6 = findViewById(R.id.image_view_6);
        layoutParams = image_view_6.getLayoutParams();
        layoutParams.height = (int) (width * 0.6166666667);
        image_view_6.setImageResource(R.drawable.publish_information_6);

        ImageView image_view_7 = findViewById(R.id.image_view_7);
        layoutParams = image_view_7.getLayoutParams();
        layoutParams.height = (int) ((width * 0.9291666667));
        image_view_7.setImageResource(R.drawable.publish_information_7);

    }


}
