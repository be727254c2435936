/*
 * Profile editing screen. It reads a member number from the "memNo" extra, binds the title bar and
 * intro views, and registers itself as the title bar listener. Pressing the title bar's end text
 * asks for confirmation through a CommonDialog. Only the confirm button goes on to saveIntro,
 * which leaves the screen and shows a toast.
 */
package com.belrelor.mls.presentation.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.presentation.component.CommonEditTextWithDel;
import com.belrelor.mls.presentation.component.CommonTextbtnTitleBar;

public class EditMyProfileActivity extends SuperActivity implements CommonTextbtnTitleBar.TextbtnTitlebarListener {

    private CommonTextbtnTitleBar commonTitlebar;
    private TextView tvNamecnt;
    private CommonEditTextWithDel etDelIntro;
    private TextView tvIntroCnt;
    /**
     * -1 marks that no member number was supplied; onCreate keeps it when the extra is missing.
     */
    private int mMemNo = -1;

    public static Intent createIntent(Context context, int memNo) {
        Intent intent = new Intent(context, EditMyProfileActivity.class);
        // Stored under the same "memNo" key that onCreate reads with a default of -1.
        intent.putExtra("memNo", memNo);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_myprofile_activity);

        if (getIntent() != null) {
            mMemNo = getIntent().getIntExtra("memNo", -1);
        }

        commonTitlebar = (CommonTextbtnTitleBar) findViewById(R.id.common_titlebar);
        tvIntroCnt = (TextView) findViewById(R.id.tv_intro_cnt);
        etDelIntro = (CommonEditTextWithDel) findViewById(R.id.et_del_intro);
        // Listener registration comes after the view lookups, so the callbacks below can rely on
        // the bound fields.
        commonTitlebar.setTitleBarListener(this);
    }

    @Override
    public void onTitleBackPressed() {
        // Title bar back goes through the normal back handling, the same as the hardware back key.
        onBackPressed();
    }

    @Override
    public void onTitleInnerTextPressed() {

    }

    @Override
    public void onTitleEndTextPressed() {
        new CommonDialog.Builder(this)
                .setMessage(R.string.require_save_changed)
                .setCancelable(true)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        saveIntro();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void saveIntro() {
        // Back is triggered first and the toast is shown after it, from the same call.
        onBackPressed();
        Toast.makeText(this, "save changed", Toast.LENGTH_SHORT).show();
    }
}
