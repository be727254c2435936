/*
 * Shows the common error dialog layout as its own activity screen, with no further logic.
 */
package com.belrelor.mls.presentation.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belrelor.mls.R;

public class CommonErrorDialogActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_error_dialog);
    }
}
