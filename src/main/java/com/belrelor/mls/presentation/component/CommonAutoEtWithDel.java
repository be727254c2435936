/*
 * An editable field with a clear button, built from an ExAutoCompleteTextView inside a bordered
 * container. The constructor inflates the layout, binds the three views with ButterKnife, then
 * applies the XML attributes: max lines, hint, input type and max length. The input type can also
 * switch the field to a number keypad or to a date picker that opens on tap. A focus listener and
 * a text watcher together keep the clear button visible only while the field has focus and text,
 * and the container is marked selected while focused. Callers hook text changes, focus changes and
 * editor actions through wrappers that forward to the inner field.
 */
package com.belrelor.mls.presentation.component;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrelor.mls.R;

import java.util.Calendar;
import java.util.Date;

public class CommonAutoEtWithDel extends RelativeLayout implements View.OnFocusChangeListener {

    @BindView(R.id.loBody)
    public RelativeLayout loBody;
    @BindView(R.id.et)
    public ExAutoCompleteTextView et;
    @BindView(R.id.btnDelText)
    public RelativeLayout btnDel;
    private CommonEditTextCallback commonEditTextCallback;

    private View.OnFocusChangeListener onEditTextFocusListener;

    public void setEditTextFocusListener(View.OnFocusChangeListener p_FocusChangeListener){
        onEditTextFocusListener = p_FocusChangeListener;
    }

    public CommonAutoEtWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inflate must come before ButterKnife.bind, since binding looks up loBody, et and
        // btnDelText among the children it adds.
        LayoutInflater.from(context).inflate(R.layout.mls_common_auto_et_with_del, this,true);

        ButterKnife.bind(this);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CommonAutoEtWithDel, 0, 0);
        // The single_line attribute is used as a line count and defaults to 1.
        et.setMaxLines(a.getInteger(R.styleable.CommonAutoEtWithDel_single_line, 1));
        String hintStr = a.getString(R.styleable.CommonAutoEtWithDel_hint);
        et.setHint(hintStr);

        // Falls back to plain text when the attribute is absent.
        int inputType = a.getInt(R.styleable.CommonAutoEtWithDel_inputType, EditorInfo.TYPE_CLASS_TEXT);

        // 9997: 숫자 입력, 9998: 날짜 선택 입력
        et.setInputType(inputType);
        // The raw attribute value is applied first, and each check below may then replace it.
        if (inputType == 9997) {
            et.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        if (inputType == 9998){
            // In date mode the field can't take focus, so no keyboard opens; setOnClickListener
            // makes the view clickable again despite setClickable(false), which is what lets a tap
            // reach showDatePickDialog.
            et.setFocusable(false);
            et.setClickable(false);
            et.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDatePickDialog();
                }
            });
        }
         // A bare decimal or cap-sentences flag carries no input class, so the matching class is
         // OR-ed in with it.
         if (inputType == InputType.TYPE_NUMBER_FLAG_DECIMAL) {
            et.setInputType(inputType | InputType.TYPE_CLASS_NUMBER);
        }
        if (inputType == EditorInfo.TYPE_TEXT_FLAG_CAP_SENTENCES) {
            et.setInputType(inputType | InputType.TYPE_CLASS_TEXT);
        }
        int maxLength = a.getInt(R.styleable.CommonAutoEtWithDel_maxLength, 0);
        // A missing or zero maxLength leaves the field with no length filter from this attribute.
        if (maxLength > 0) {
            setMaxLength(maxLength);
        }
        et.setOnFocusChangeListener(this);
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only when there is text and the field is focused;
                // onFocusChange applies the same rule when focus moves.
                btnDel.setVisibility(s.length() > 0 && et.isFocused() ? View.VISIBLE : View.INVISIBLE);
                if(commonEditTextCallback!=null){
                    commonEditTextCallback.onTextChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        btnDel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text fires the watcher above, which hides this button again and
                // notifies the callback.
                et.setText("");
            }
        });
    }

    public ExAutoCompleteTextView getAutoEt() {
        return et;
    }

    /**
     * Keeps the other filters: it swaps the first LengthFilter found in the array from getFilters
     * for the new one and returns, or else appends it, so filters [A] become [A, new]; when
     * getFilters returns null, only the new filter is set.
     */
    public void setMaxLength(int maxLength) {
        InputFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
        InputFilter[] existedFilter = et.getFilters();
        if (existedFilter != null) {
            boolean replaced = false;
            for (int i = 0; i < existedFilter.length; i++) {
                if (existedFilter[i] instanceof InputFilter.LengthFilter) {
                    existedFilter[i] = lengthFilter;
                    replaced = true;
                    break;
                }
            }
            if(replaced) return;

            InputFilter[] newFilters = new InputFilter[existedFilter.length + 1];
            System.arraycopy(existedFilter, 0, newFilters, 0, existedFilter.length);
            newFilters[existedFilter.length] = lengthFilter;
            et.setFilters(newFilters);
        }
        else {
            et.setFilters(new InputFilter[] {lengthFilter});
        }
    }

    public void setCursorVisible(boolean isVisiable) {
        et.setCursorVisible(isVisiable);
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

    public void setText(String value) {
        et.setText(value);
    }

    public void setBackgroundLine(int line) {
        loBody.setBackgroundResource(line);
    }

    public void setSelection(int start) {
        et.setSelection(start);
    }

    public void removeFocus() {
        et.clearFocus();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        loBody.setEnabled(enabled);
        et.setEnabled(enabled);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Passes this compound view, not the inner field, to the outside focus listener.
        loBody.setSelected(hasFocus);
        btnDel.setVisibility(hasFocus && et.getText().length() > 0 ? View.VISIBLE : View.INVISIBLE);
        if(onEditTextFocusListener!=null) onEditTextFocusListener.onFocusChange(this,hasFocus);
    }

    public void setOnEdiorActionListener(final TextView.OnEditorActionListener editorActionListener) {
        et.setOnEditorActionListener(editorActionListener);
    }

    /**
     * Only hides the clear button; passing false leaves it as it is until the next text or focus
     * change.
     */
    public void setError(boolean isError) {
        if(isError){
            btnDel.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Opens a picker that starts on today, with the latest selectable date set to now so that no
     * future date can be picked.
     */
    private void showDatePickDialog() {
        // 현재 날짜를 가져와서 픽커에 설정..
        long now = System.currentTimeMillis();
        Date date  = new Date(now);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        int cYear = cal.get(Calendar.YEAR);
        int cMonth = cal.get(Calendar.MONTH);
        int cDay = cal.get(Calendar.DAY_OF_MONTH);

        // 데이트 픽커 생성
        final DatePickerDialog  dialog = new DatePickerDialog(super.getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            // 날짜 선택 시 호출되는 함수.
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // 텍스트 처리후 텍스트 뷰에 붙임.
                String timeStr = String.format("%d.%02d.%02d",year,month+1,day);
                // Calendar months count from 0, hence month+1, and %02d pads the value, so a month
                // index of 0 and a day of 5 become 01 and 05.
                et.setText(timeStr);
            }
        }, cYear, cMonth, cDay){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                super.onClick(dialog, which);

            }

            @Override
            public void dismiss() {
                super.dismiss();
            }
        };
        dialog.getDatePicker().setMaxDate(now);
        // 지우기 버튼: 날짜를 오늘로 되돌리고 입력값을 비움
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL,"지우기", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                long now = System.currentTimeMillis();
                Date date  = new Date(now);
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);

                int cYear = cal.get(Calendar.YEAR);
                int cMonth = cal.get(Calendar.MONTH);
                int cDay = cal.get(Calendar.DAY_OF_MONTH);
                // The dialog variable is final so this button listener can move the picker back to
                // today.
                dialog.updateDate(cYear,cMonth,cDay);
                et.setText("");
            }
        });



        dialog.show();
    }

    /**
     * Holds a single callback: a later call replaces it, and null stops the notifications.
     */
    public void setCallbackTextChanged(CommonEditTextCallback commonEditTextCallback) {
        this.commonEditTextCallback = commonEditTextCallback;
    }


    public interface CommonEditTextCallback{
        void onTextChanged();
    }

    public void dismissDropDown() {
        et.dismissDropDown();
    }

    public TextView getHint() {
        return et.getHintView();
    }
}
