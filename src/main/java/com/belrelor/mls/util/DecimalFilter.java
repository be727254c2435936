/*
 * TextWatcher that reverts edits to a numeric field. beforeTextChanged stores the text before each
 * change in last. afterTextChanged restores that text, with the cursor at the end, in two cases:
 * the integer-only text reaches four characters, or the part after the first dot is longer than
 * one character. A leading dot clears the field.
 */
package com.belrelor.mls.util;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;

import com.belrelor.mls.presentation.component.CommonEditTextWithDel;

public class DecimalFilter implements TextWatcher {

    private CommonEditTextWithDel et;

    private Activity activity;

    public DecimalFilter(CommonEditTextWithDel et, Activity activity) {
        this.et = et;
        this.activity = activity;
    }

    // Maximum number of digits after the decimal point.
    private int decimalCountLimit = 1;

    // Text before the latest change
    private String last;

    private int count = -1;

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            if (s.toString().startsWith(".")) {
                // setText re-enters this watcher with empty text, which the length check then
                // skips.
                et.setText("");
                return;
            }
            try {
                // split drops trailing empty strings, so "123." gives one element and is treated
                // as integer-only.
                String[] arr = s.toString().split("[.]");
                if (arr.length == 1) {
                    // it has only integer parts (no decimal).
                    if(arr[0].length() == 4 && !arr[0].endsWith(".")) {
                        // For example, typing a fourth digit onto "123" gives "1234", which is
                        // replaced by the stored "123". The re-entrant call then sees "123" and
                        // leaves it.
                        et.setText(last);
                        et.setSelection(et.getText().length());
                    }
                } else {
                    // For example, "12.34" splits into ["12","34"]. The two-character decimal part
                    // reverts the field to the stored "12.3".
                    if(arr[1].length() > 1) {
                        et.setText(last);
                        et.setSelection(et.getText().length());
                    }
                }
            } catch (Exception ignored) {

            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Also runs for the setText calls made inside afterTextChanged, so last always holds the
        // text from just before the latest change.
        last = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
