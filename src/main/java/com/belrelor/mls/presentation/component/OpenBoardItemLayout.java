/*
 * Holds a circular image and a text view and binds them to its public fields once its XML children
 * are inflated. Binding waits for onFinishInflate because XML children are not yet added when the
 * constructors run. A view built in code never gets that call, so its fields stay null.
 */
package com.belrelor.mls.presentation.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrelor.mls.R;
import com.belrelor.mls.util.CircleImageView;

public class OpenBoardItemLayout extends ConstraintLayout {
    @BindView(R.id.image_view) public CircleImageView imageView;
    @BindView(R.id.text_view) public MLTextView textView;

    public OpenBoardItemLayout(Context context) { super(context); initialize();}

    public OpenBoardItemLayout(Context context, AttributeSet attrs) { super(context, attrs); initialize(); }

    public OpenBoardItemLayout(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); initialize(); }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after super and needs image_view and text_view among the children; a missing id
        // throws here.
        ButterKnife.bind(this);
    }

    private void initialize(){
    }
}
