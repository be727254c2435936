/*
 * Editing screen for the user's own description text. createIntent puts the starting text in an
 * intent extra, and onCreate reads it back and shows it in the EditText. The canMofidy flag is set
 * once in onCreate and again on every text change. Each time it is set, inspectDescription
 * recolours the title bar's end (save) text. Pressing that text opens a confirmation dialog.
 */
package com.belrelor.mls.presentation.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.presentation.component.CommonTextbtnTitleBar;

/**
 * 내설명 화면
 */
public class EditMyDescriptionActivity extends AppCompatActivity implements CommonTextbtnTitleBar.TextbtnTitlebarListener {

    /**
     * Intent extra key used both when building the intent and when reading it in onCreate.
     */
    public static final String DESCRIPTION = "description";
    public static final int REQUEST_EDIT_MY_DESCRIPTION = 123;

    private EditText etContent;
    private boolean canMofidy = false;

    private CommonTextbtnTitleBar titlebar;
    private String description;
    /**
     * @param description 내 설명
     */
    public static Intent createIntent(Context context, String description) {
        Intent intent = new Intent(context, EditMyDescriptionActivity.class);
        // With a null description no extra is added, so getStringExtra in onCreate returns null.
        if (description != null) {
            intent.putExtra(DESCRIPTION, description);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_my_description);

        // The title bar must be bound here, before inspectDescription runs, because that method
        // dereferences titlebar.
        titlebar = findViewById(R.id.titlebar);
        titlebar.setTitleBarListener(this);

        if (getIntent() != null) {
            description = getIntent().getStringExtra(DESCRIPTION);
        }

        // Calling equals on the literal keeps this line from throwing when no extra was passed and
        // description is null.
        if (!"".equals(description)) {
            canMofidy = true;
        }

        // This runs before etContent is looked up, which works because inspectDescription only
        // touches the title bar.
        inspectDescription();

        etContent = findViewById(R.id.et_content);
        etContent.setText(description);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so the save-text colour is recalculated as the user types.
                canMofidy = !"".equals(s);
                inspectDescription();
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        keyboardHidden(this, etContent);
    }

    protected void keyboardHidden(Context context, EditText v){
        InputMethodManager imm= (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * 입력 내용 유무에 따라 저장 버튼 색을 바꾼다.
     * @return 내 설명 입력이 있는 경우 true
     */
    private boolean inspectDescription() {
        // Picks one of two fixed colours for the end text, depending on the flag.
        titlebar.setEndColor(Color.parseColor(canMofidy ? "#ff4852" : "#9b9da2"));
        return canMofidy;
    }

    @Override
    public void onTitleBackPressed() {
        // do nothing
    }

    /**
     * 저장 버튼 클릭
     */
    @Override
    public void onTitleEndTextPressed() {
        // Save is not applied directly; a dialog with cancel and confirm buttons asks first, using
        // the modify_save_question string.
        new CommonDialog.Builder(this)
                .setMessage(getString(R.string.modify_save_question))
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    @Override
    public void onTitleInnerTextPressed() {
        // do nothing
    }
}
