package com.belrelor.mls.presentation.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrelor.mls.R;
import com.belrelor.mls.util.Log.LogMLS;

public class SignUpStepView extends FrameLayout {

    private static final String TAG = SignUpStepView.class.getSimpleName();
    /**
     * One row per step, 0 to 2. Column 0 is the step title string and columns 1 to 3 are the three
     * indicator images. The current step uses an _on image and earlier steps use _off. For
     * example, row 1 shows sign_up_step_3 with step 1 off, step 2 on and step 3 plain.
     */
    private static final int[][] STEP_SEQ_RESOURCE = {
            {
                    R.string.sign_up_step_1,
                    R.drawable.ic_step_01_on,
                    R.drawable.ic_step_02,
                    R.drawable.ic_step_03,
            },
            {
                    R.string.sign_up_step_3,
                    R.drawable.ic_step_01_off,
                    R.drawable.ic_step_02_on,
                    R.drawable.ic_step_03,
            },
            {
                    R.string.sign_up_step_4,
                    R.drawable.ic_step_01_off,
                    R.drawable.ic_step_02_off,
                    R.drawable.ic_step_03_on,
            },
    };

    @BindView(R.id.tv_step)
    public TextView tv_step;
    private TextView tv_register_1, tv_register_2, tv_desc;
    public ImageView iv_step_1, iv_step_2, iv_step_3;

    public SignUpStepView(Context context) {
        super(context);
        init(context, null);
    }

    public SignUpStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SignUpStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public SignUpStepView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.mls_sign_up_step, this);
        // This must follow the inflate. It binds only tv_step; the other views are looked up by id
        // below.
        ButterKnife.bind(this);

        iv_step_1 = (ImageView) findViewById(R.id.iv_step_1);
        iv_step_2 = (ImageView) findViewById(R.id.iv_step_2);
        iv_step_3 = (ImageView) findViewById(R.id.iv_step_3);
        tv_register_1 = (TextView) findViewById(R.id.tv_register_1);
        tv_register_2 = (TextView) findViewById(R.id.tv_register_2);
        tv_desc = (TextView) findViewById(R.id.tv_desc);

        if (attrs != null) {
            // Index 3 is the step sequence, 1 and 2 the register texts, and 0 the description.
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SignUpStepView, 0, 0);

            // An exception while applying the attributes is caught, so the view still builds and
            // the array is still recycled below.
            try {
                if (a.hasValue(3)) {
                    setStepSequence(a.getInteger(3, 0));
                }
                // These texts are set even when their attribute is absent; getText then returns
                // null, which clears any text from the layout.
                setStepRegisterText1(a.getText(1));
                setStepRegisterText2(a.getText(2));
                setStepDescription(a.getText(0));
            } catch (Exception e) {
            }

            a.recycle();
        }
    }

    /**
     * Setting the Sign Up Step View sequence
     *
     * @param sequence Sequence of the Sign Up Step View (0~2)
     */
    public void setStepSequence(int sequence) {
        // Values outside 0 to 2 are only logged and leave the current title and images unchanged.
        if (sequence == 0 || sequence == 1 || sequence == 2) {
            tv_step.setText(STEP_SEQ_RESOURCE[sequence][0]);
            iv_step_1.setImageResource(STEP_SEQ_RESOURCE[sequence][1]);
            iv_step_2.setImageResource(STEP_SEQ_RESOURCE[sequence][2]);
            iv_step_3.setImageResource(STEP_SEQ_RESOURCE[sequence][3]);
        } else {
            LogMLS.w(TAG, "StepSequence is wrong : " + sequence);
        }
    }

    /**
     * Setting the text of the left title
     *
     * @param value Text to be displayed on the left title of the Sign Up Step View
     */
    public void setStepRegisterText1(CharSequence value) {
        tv_register_1.setText(value);
    }

    /**
     * Setting the text of the right title
     *
     * @param value Text to be displayed on the right title of the Sign Up Step View
     */
    public void setStepRegisterText2(CharSequence value) {
        tv_register_2.setText(value);
    }

    /**
     * Setting the description of the Sign Up Step View
     *
     * @param value Text to be displayed on the description of the Sign Up Step View
     */
    public void setStepDescription(CharSequence value) {
        tv_desc.setText(value);
    }
}
