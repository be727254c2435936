/*
 * Wraps an MLEditText in a bordered layout with a delete button that is shown only while the field
 * is focused and holds text; tapping the button empties the field. The constructor inflates the
 * layout, binds the three views and then applies XML attributes for hint, input type, length,
 * lines and font. Two custom input-type values switch the field to plain number entry or to a date
 * chosen from a picker dialog. Text changes and focus changes both recompute the delete button's
 * visibility and notify optional outside listeners.
 */
package com.belrelor.mls.presentation.component;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrelor.mls.R;
import com.belrelor.mls.util.FontUtil;
import com.belrelor.mls.util.TextViewUtil;

import java.util.Calendar;
import java.util.Date;

public class CommonEditTextWithDel extends RelativeLayout implements View.OnFocusChangeListener {

    @BindView(R.id.loBody)
    public RelativeLayout loBody;

    @BindView(R.id.et)
    public MLEditText et;

    @BindView(R.id.btnDelText)
    public RelativeLayout btnDel;

    /**
     * Optional outside listener; onFocusChange forwards to it with this wrapper, not the inner
     * field, as the view.
     */
    private View.OnFocusChangeListener onEditTextFocusListener;
    public void setEditTextFocusListener(View.OnFocusChangeListener onEditTextFocusListener) {
        this.onEditTextFocusListener = onEditTextFocusListener;
    }

    public CommonEditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.mls_common_edittext_with_del, this, true);
        ButterKnife.bind(this);

        // Styleable positions read below: 0 hint, 1 input type, 2 max length, 3 max lines, 4 font.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CommonEditTextWithDel, 0, 0);

        // Defaults to a single line when the attribute is absent.
        et.setMaxLines(typedArray.getInteger(3, 1));
        et.setHint(typedArray.getString(0));

        // The raw attribute value is applied first, so the custom-value branches below override it
        // afterwards.
        int inputType = typedArray.getInt(1, InputType.TYPE_CLASS_TEXT);
        et.setInputType(inputType);

        if (typedArray.hasValue(4)) {
            FontUtil.setFontForTextview(context, et, typedArray.getInteger(4, 0));
        }

        // custom attribute value: plain numeric input
        if (inputType == 9997) {
            et.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        // custom attribute value: date picked from a dialog instead of typed
        if (inputType == 9998) {

            // Without focus, no keyboard opens from this field. setOnClickListener marks the view
            // clickable again, so taps still reach the dialog. Because the field cannot take
            // focus, the delete button stays hidden in this mode.
            et.setFocusable(false);
            et.setClickable(false);
            et.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //날짜 선택 다이얼로그
                    showDatePickDialog();
                }
            });
        }

        // An attribute holding only the decimal flag gets the number class added: 0x2000 | 0x2
        // gives 0x2002, so the keyboard becomes numeric with a decimal point.
        if (inputType == InputType.TYPE_NUMBER_FLAG_DECIMAL) {
            et.setInputType(inputType|InputType.TYPE_CLASS_NUMBER);
        }

        // The cap-sentences flag alone likewise gets the text class added, so it applies to a text
        // field.
        if (inputType == InputType.TYPE_TEXT_FLAG_CAP_SENTENCES) {
            et.setInputType(inputType|InputType.TYPE_CLASS_TEXT);
        }

        if (inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
            // Passes a private IME option string asking the keyboard to start in English mode; the
            // input type itself stays as set above.
            et.setPrivateImeOptions("defaultInputmode=english;");
        }

        // 넣고 싶은 input filter 를 추가해주자.
        et.setFilters(new InputFilter[]{TextViewUtil.EMOJI_FILTER});


        // Zero or a negative value means no limit, and no length filter is added.
        int maxLength = typedArray.getInt(2, 0);
        if (maxLength > 0) {
            setMaxLength(maxLength);
        }

        et.setOnFocusChangeListener(this);

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button appears only when there is text and the field has focus, so setText
                // on an unfocused field leaves it hidden.
                btnDel.setVisibility(s.length() > 0 && et.isFocused() ? View.VISIBLE : View.GONE);
                // Fires on every change, including the text written by the delete button and by
                // the date dialog.
                if (commonEditTextCallback != null) {
                    commonEditTextCallback.onTextChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        btnDel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs through the text watcher, which hides the button again and notifies the
                // callback.
                et.setText("");
            }
        });
    }


    /**
     * Replaces the first LengthFilter found in the array from getFilters and returns without
     * calling setFilters. Otherwise it copies the current filters into an array one longer and
     * puts the new length filter last, so the emoji filter set in the constructor stays in front.
     */
    public void setMaxLength(int length) {
        InputFilter lengthFilter = new InputFilter.LengthFilter(length);
        InputFilter[] currentFilters = et.getFilters();

        if (currentFilters != null) {
            for (int i = 0; i < currentFilters.length; i++) {
                if (currentFilters[i] instanceof InputFilter.LengthFilter) {
                    currentFilters[i] = lengthFilter;
                    return;
                }
            }
            InputFilter[] newFilters = new InputFilter[currentFilters.length + 1];
            System.arraycopy(currentFilters, 0, newFilters, 0, currentFilters.length);
            newFilters[currentFilters.length] = lengthFilter;
            et.setFilters(newFilters);
        } else {
            et.setFilters(new InputFilter[] { lengthFilter });
        }
    }

    public void setCursorVisible(boolean visible) {
        et.setCursorVisible(visible);
    }

    public void addTextChangedListener(TextWatcher textWatcher) {
        et.addTextChangedListener(textWatcher);
    }

    public void removeTextChangedListener(TextWatcher textWatcher) {
        et.removeTextChangedListener(textWatcher);
    }

    public String getText() {
        return et.getText().toString();
    }

    public void setText(String text) {
        et.setText(text);
    }

    public void setBackgroundLine(int background) {
        loBody.setBackgroundResource(background);
    }

    public void setSelection(int start) {
        et.setSelection(start);
    }

    public void removeFocus() {
        et.clearFocus();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Propagates the state to the body and the field so their enabled-state drawables and
        // input follow; the delete button is not disabled here.
        super.setEnabled(enabled);

        loBody.setEnabled(enabled);
        et.setEnabled(enabled);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The selected state lets the body's background drawable reflect focus.
        loBody.setSelected(hasFocus);

        btnDel.setVisibility(hasFocus && et.getText().length() > 0 ? View.VISIBLE : View.GONE);

        if (onEditTextFocusListener != null) {
            onEditTextFocusListener.onFocusChange(this, hasFocus);
        }
    }

    public void setOnEdiorActionListener(TextView.OnEditorActionListener onEdiorActionListener) {
        et.setOnEditorActionListener(onEdiorActionListener);
    }

    /**
     * Only hides the delete button. Passing false does nothing; the next text or focus change
     * recomputes the button from the usual text-and-focus rule.
     */
    public void setError(boolean isError) {
        if (isError) {
            btnDel.setVisibility(View.GONE);
        }
    }

    /**
     * Opens on today's date and caps the picker at the current moment, so later days cannot be
     * picked.
     */
    private void showDatePickDialog() {
        long nowTime = System.currentTimeMillis();

        Date currentTime = new Date(nowTime);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentTime);

        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);

        final DatePickerDialog dialog = new DatePickerDialog(super.getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int mYear, int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based, so one is added. Month and day are zero-padded
                // to two digits and joined to the full year with dots.
                String str = String.format("%d.%02d.%02d", mYear, (monthOfYear + 1), dayOfMonth);
                et.setText(str);
            }
        }, mYear, mMonth, mDay) {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                super.onClick(dialog, which);
            }

            @Override
            public void dismiss() {
                super.dismiss();
            }
        };

        dialog.getDatePicker().setMaxDate(nowTime);

        // The neutral button resets the picker to today and empties the field, which also runs the
        // text watcher.
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "지우기", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                long nowTime = System.currentTimeMillis();

                Date currentTime = new Date(nowTime);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(currentTime);

                int mYear = calendar.get(Calendar.YEAR);
                int mMonth = calendar.get(Calendar.MONTH);
                int mDay = calendar.get(Calendar.DAY_OF_MONTH);
                dialog.updateDate(mYear, mMonth, mDay);

                et.setText("");
            }
        });

        dialog.show();
    }

    public void setCallbackTextChanged(CommonEditTextCallback commonEditTextCallback) {
        this.commonEditTextCallback = commonEditTextCallback;
    }

    public void setEditTextTypeFaceNotoRegular(Context context) {
        // Loads the font asset from the given context on every call.
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "NotoSans-Regular.ttf");
        et.setTypeface(myTypeface);
    }


    /**
     * Null until setCallbackTextChanged is called; the text watcher checks for null before using
     * it.
     */
    private CommonEditTextCallback commonEditTextCallback;

    public interface CommonEditTextCallback {
        void onTextChanged();
    }
}
