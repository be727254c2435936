/*
 * Runs the screen for writing a new post or editing an existing one: free text plus at most one
 * image or video attachment. The presenter is built from the intent's type, and every text change
 * is pushed into it. The presenter answers through the PostsView callbacks, which enable the
 * toolbar's register button, show or hide the attachment area and close the screen on success. In
 * post mode a draft for the same type can be restored on open and saved on back, each through a
 * dialog; in put mode the text and attachment come from intent extras. Pressing register sends pid
 * and cid to either register or update, depending on the mode.
 */
package com.belrelor.mls.presentation.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belrelor.mls.R;
import com.belrelor.mls.domain.constant.PostRegisterConstant;
import com.belrelor.mls.domain.entity.FileInfo;
import com.belrelor.mls.domain.entity.PostsTemporary;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.presentation.component.CommonToolbar;
import com.belrelor.mls.presentation.contract.PostsView;
import com.belrelor.mls.presentation.presenter.posts.PostsPresenter;
import com.belrelor.mls.presentation.presenter.posts.PostsPresenterBuilder;
import com.belrelor.mls.util.CommonUtil;
import com.belrelor.mls.util.FileUtil;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.SoftInputUtil;

import junit.framework.Assert;

public class PostsActivity extends SuperActivity implements PostRegisterConstant, PostsView, View.OnClickListener {
    private static final String TAG = PostsActivity.class.getSimpleName();

    /**
     * Request codes for the system picker; onActivityResult uses them to tell an image pick from a
     * video pick.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 1;
    private static final int REQUEST_CODE_PICK_MOVIE = 2;

    /**
     * Permission request codes; onRequestPermissionsResult uses them to open the matching picker
     * once storage access is granted.
     */
    private static final int REQUEST_PERMISSION_PICK_IMAGE = 11;
    private static final int REQUEST_PERMISSION_PICK_MOVIE = 12;

    /* Presenter */
    private PostsPresenter presenter;

    /* Layout */
    private CommonToolbar commonToolbar;
    private EditText et_content;

    /* Layout - Select Attach */
    private ViewGroup vg_attach_file;
    private ImageView iv_thumbnail;
    private ImageView iv_play;
    private ImageView iv_camera;
    private ImageView iv_movie;

    /* Intent Parameters */
    private String mode; // extra_post : Register, extra_put : Update
    private String type;
    /**
     * Read with a default of 0 when the extra is absent and passed unchanged to the presenter's
     * register or update.
     */
    private int pid;
    private int cid;

    /**
     * Builds the intent for a new post; it carries no contents or attachment, so the screen starts
     * empty unless a saved draft is restored.
     */
    public static Intent createIntent(Context context, String type, int pid, int cid) {
        LogMLS.v(TAG, String.format("createIntent. mode : EXTRA_MODE_POST, type : %s, pid : %d, cid : %d", type, pid, cid));
        return new Intent(context, PostsActivity.class)
                .putExtra("extra_mode", "extra_post")
                .putExtra("extra_type", type)
                .putExtra("extra_pid", pid)
                .putExtra("extra_cid", cid);
    }

    /**
     * Builds the intent for editing: it also carries the current text and the existing attachment,
     * which onPutMode shows before any change.
     */
    public static Intent createIntent(Context context, String type, int pid, int cid, String contents, FileInfo info) {
        LogMLS.v(TAG, String.format("createIntent. mode : EXTRA_MODE_PUT, type : %s, pid : %d, cid : %d, contents : %s", type, pid, cid, contents));

        return new Intent(context, PostsActivity.class)
                .putExtra("extra_mode", "extra_put")
                .putExtra("extra_type", type)
                .putExtra("extra_pid", pid)
                .putExtra("extra_cid", cid)
                .putExtra("extra_contents", contents)
                .putExtra("extra_attach_file_info", info);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.post_register_main);

        // check intent param
        Intent intent = getIntent();
        // Stops here with a junit AssertionFailedError when there is no intent, before any extra
        // is read.
        Assert.assertNotNull(intent);

        mode = intent.getStringExtra("extra_mode");
        type = intent.getStringExtra("extra_type");
        // Missing ids become 0 rather than failing.
        pid = intent.getIntExtra("extra_pid", 0);
        cid = intent.getIntExtra("extra_cid", 0);
        LogMLS.v(TAG, String.format("onCreate. mode : %s, type : %s, pid : %d, cid : %d", mode, type, pid, cid));

        // view - toolbar
        commonToolbar = findViewById(R.id.commonToolbar);
        commonToolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // view - register
        findViewById(R.id.v_temp_focus).setOnClickListener(this);
        et_content = findViewById(R.id.et_content);

        // view - attach file
        vg_attach_file = findViewById(R.id.vg_attach_file);
        iv_thumbnail = findViewById(R.id.iv_thumbnail);
        iv_play = findViewById(R.id.iv_play);
        findViewById(R.id.iv_close).setOnClickListener(this);
        View v_control = findViewById(R.id.v_control);
        iv_camera = findViewById(R.id.iv_camera);
        iv_movie = findViewById(R.id.iv_movie);

        // make presenter
        presenter = PostsPresenterBuilder.buildPresenter(this, type);
        // When attachments are off, the control strip and both buttons are hidden and get no
        // listener, so the pickers can't be opened.
        if (presenter.isEnableAttach()) {
            iv_camera.setOnClickListener(this);
            iv_movie.setOnClickListener(this);
        } else {
            v_control.setVisibility(View.GONE);
            iv_camera.setVisibility(View.GONE);
            iv_movie.setVisibility(View.GONE);
        }

        // edit text, hint
        et_content.setHint(presenter.getHint());
        // Keeps the presenter's contents in step with the field on every edit; setText in the
        // restore and put paths also fires this watcher.
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                presenter.setContents(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // select mode
        switch (mode) {
            case "extra_post":
                onPostMode();
                break;

            case "extra_put":
                String savedContent = intent.getStringExtra("extra_contents");
                FileInfo fileInfo = intent.getParcelableExtra("extra_attach_file_info");
                onPutMode(savedContent, fileInfo);
                break;
        }

        // Posted to run 100 ms after onCreate returns, so focus and the soft keyboard are
        // requested once the views are in the window.
        et_content.postDelayed(new Runnable() {
            @Override
            public void run() {
                et_content.requestFocus();
                SoftInputUtil.showSoftInput(PostsActivity.this, et_content);
            }
        }, 100);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground, for example while a picker
        // is open.
        SoftInputUtil.hideSoftInput(this, et_content);
    }

    @Override
    public void onBackPressed() {
        SoftInputUtil.hideSoftInput(this, et_content);

        // temporary save mode
        if ("extra_post".equals(mode)) {
            if (presenter.isEnableTemporarySave() && presenter.isValidPost()) {
                new CommonDialog.Builder(PostsActivity.this)
                        .setMessage(R.string.write_out)
                        .setCloseBtn(true)
                        .setNegativeButton(R.string.cancel_write_out, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Discarding also removes any draft already stored for this type,
                                // so it won't be offered next time.
                                presenter.deleteTemporary(type);
                                finish();
                            }
                        })
                        .setPositiveButton(R.string.temporary_save, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // If createTemporary returns null, nothing is stored but the
                                // screen still closes.
                                PostsTemporary temporary = presenter.createTemporary();
                                if (temporary != null) {
                                    // success temporary save
                                    presenter.deleteTemporary(type);
                                    presenter.insertTemporary(temporary);
                                    Toast.makeText(PostsActivity.this, R.string.success_temporary_save, Toast.LENGTH_SHORT).show();

                                } else {
                                    //  failed temporary save
                                    LogMLS.w(TAG, "temporary is null");
                                }
                                finish();
                            }
                        })
                        .show();
                // Returning here keeps the activity open while the dialog is showing; both dialog
                // buttons call finish themselves.
                return;
            }
        }

        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the empty area below the field brings the keyboard back.
            case R.id.v_temp_focus:
                SoftInputUtil.showSoftInput(this, et_content);
                break;

            case R.id.iv_camera:
                // With the permission already granted the image picker opens at once; otherwise
                // the request's answer comes back through onRequestPermissionsResult with code 11,
                // which then opens the picker.
                if (CommonUtil.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    requestPickImage();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, REQUEST_PERMISSION_PICK_IMAGE);
                }
                break;

            case R.id.iv_movie:
                if (CommonUtil.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    requestPickMovie();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, REQUEST_PERMISSION_PICK_MOVIE);
                }
                break;

            // Clears the current attachment through setAttach(null, null).
            case R.id.iv_close:
                cancelPickData();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the current attachment as it was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_PICK_IMAGE:
                LogMLS.v(TAG, "REQUEST_CODE_PICK_IMAGE : " + data.getData().toString());
                onResponsePickImage(data.getData());
                break;

            case REQUEST_CODE_PICK_MOVIE:
                LogMLS.v(TAG, "REQUEST_CODE_PICK_MOVIE : " + data.getData().toString());
                onResponsePickMovie(data.getData());
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION_PICK_IMAGE:
                // Only one permission is requested, so its answer is at index 0; if it is refused,
                // the app settings dialog is shown instead of the picker.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestPickImage();
                } else {
                    CommonUtil.showAppSettingDialog(this);
                }
                break;

            case REQUEST_PERMISSION_PICK_MOVIE:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestPickMovie();
                } else {
                    CommonUtil.showAppSettingDialog(this);
                }
                break;

            // Request codes not made here go to the superclass.
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    //========================================
    // Mode
    //========================================

    private void onPostMode() {
        LogMLS.v(TAG, "onPostMode");

        // set toolbar title
        commonToolbar.setTitle(getString(presenter.getRegisterTitle()));

        // check temporary save
        if (!presenter.isEnableTemporarySave()) {
            presenter.setContents(null);
            presenter.setAttach(null, null);
            return;
        }

        // get temporary data
        PostsTemporary temporary = presenter.getTemporary(type);
        if (temporary != null) {
            requireRestoreTemporary(temporary);
        } else {
            presenter.setContents(null);
            presenter.setAttach(null, null);
        }
    }

    /**
     * Asks whether to restore the stored draft. Cancel deletes it and resets the presenter.
     * Confirm copies its text and attachment into the field and the presenter, then deletes it so
     * it is offered only once. An attachment is restored only when both its path and its type are
     * non-empty.
     */
    private void requireRestoreTemporary(PostsTemporary temporary) {
        new CommonDialog.Builder(this)
                .setMessage(R.string.require_restore_posts_temporary)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.deleteTemporary(type);
                        presenter.setContents(null);
                        presenter.setAttach(null, null);
                    }
                })
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String savedContent = temporary.getContents();
                        String savedAttachPath = temporary.getAttachPath();
                        String savedAttachType = temporary.getAttachType();

                        if (!TextUtils.isEmpty(savedContent)) {
                            et_content.setText(savedContent);
                            // Puts the cursor after the last restored character.
                            et_content.setSelection(savedContent.length());
                        }
                        presenter.setContents(savedContent);

                        if (!TextUtils.isEmpty(savedAttachPath) && !TextUtils.isEmpty(savedAttachType)) {
                            // image load, thumbnail
                            Glide.with(PostsActivity.this).load(savedAttachPath).into(iv_thumbnail);

                            // set attach, path, type
                            presenter.setAttach(savedAttachPath, savedAttachType);
                        } else {
                            // remove attach file
                            presenter.setAttach(null, null);
                        }

                        presenter.deleteTemporary(type);
                        // Returns focus and the keyboard to the field after the dialog closes.
                        et_content.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                et_content.requestFocus();
                                SoftInputUtil.showSoftInput(PostsActivity.this, et_content);
                            }
                        }, 100);
                    }
                })
                .show();
    }

    /**
     * Fills the screen from the post being edited. The text goes to the presenter and, if
     * non-empty, into the field. A null FileInfo means no attachment. Otherwise the three-argument
     * setAttach passes the file number with the image URL and file type. It does so even when the
     * URL is empty, in which case no thumbnail is loaded.
     */
    private void onPutMode(String savedContent, FileInfo info) {
        LogMLS.v(TAG, "onPutMode");
        LogMLS.v(TAG, String.format(" - savedContent : %s", savedContent));

        // set toolbar title
        commonToolbar.setTitle(getString(presenter.getUpdateTitle()));

        // set contents
        presenter.setContents(savedContent);
        if (!TextUtils.isEmpty(savedContent)) {
            et_content.setText(savedContent);
            et_content.setSelection(savedContent.length());
        }

        // set attach file
        if (info == null) {
            presenter.setAttach(null, null);

        } else {
            LogMLS.v(TAG, " - FileInfo");
            LogMLS.v(TAG, "   > getFileNo : " + info.getFileNo());
            LogMLS.v(TAG, "   > getFileType : " + info.getFileType());
            LogMLS.v(TAG, "   > getFilePath: " + info.getFilePath());
            LogMLS.v(TAG, "   > getFileNm: " + info.getFileNm());
            LogMLS.v(TAG, "   > getThumbnail: " + info.getThumbnail());

            // image url
            String imageUrl = info.getImageUrl();

            if (!TextUtils.isEmpty(imageUrl)) {
                // image load, thumbnail
                Glide.with(this).load(imageUrl).into(iv_thumbnail);

            }

            // set attach, type
            presenter.setAttach(info.getFileNo(), imageUrl, info.getFileType());
        }
    }

    //========================================
    // PostsView
    //========================================

    @Override
    public String getCachePath() {
        // Gives the presenter the app's private cache directory as a plain path.
        return getCacheDir().getPath();
    }

    @Override
    public void onRegisterSuccess() {
        LogMLS.v(TAG, "onRegisterSuccess");
        // Every result callback hides the loading dialog that registerPost opened before the
        // request.
        hideLoadingDialog();
        // On success the caller gets RESULT_OK; an update also returns the presenter's result
        // data.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onRegisterFail(String message) {
        // On failure the screen stays open with its input intact and shows the message as a toast.
        LogMLS.v(TAG, "onRegisterFail : " + message);
        hideLoadingDialog();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUpdateSuccess(Intent resultData) {
        LogMLS.v(TAG, "onUpdateSuccess");
        hideLoadingDialog();
        setResult(RESULT_OK, resultData);
        finish();
    }

    @Override
    public void onUpdateFail(String message) {
        LogMLS.v(TAG, "onUpdateFail : " + message);
        hideLoadingDialog();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void enableRegisterState(boolean enable) {
        // The click listener is removed while disabled, so a tap on the greyed-out button does
        // nothing even apart from setRightEnabled.
        commonToolbar.setOnRightClickListener(enable ? onRegisterPost : null);
        commonToolbar.setRightEnabled(enable);
        commonToolbar.setRightTextColor(ContextCompat.getColor(this, enable ? R.color.point : R.color.basic_line_3));
    }

    @Override
    public void refreshAttachArea(boolean isAttached, String fileType) {
        if (isAttached) {
            vg_attach_file.setVisibility(View.VISIBLE);
            iv_play.setVisibility("M".equals(fileType) ? View.VISIBLE : View.GONE);
        } else {
            vg_attach_file.setVisibility(View.GONE);
        }

        iv_camera.setEnabled(!isAttached);
        iv_movie.setEnabled(!isAttached);
    }

    //========================================
    // Click and Process
    //========================================

    private View.OnClickListener onRegisterPost = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            registerPost();
        }
    };

    /**
     * Checks validity again when the button is tapped. The loading dialog stays up until the
     * presenter calls one of the success or fail callbacks.
     */
    private void registerPost() {
        // check valid
        if (!presenter.isValidPost()) {
            return;
        }

        SoftInputUtil.hideSoftInput(this, et_content);

        // register or update by mode
        switch (mode) {
            case "extra_post":
                showLoadingDialog(null);
                presenter.register(pid, cid);
                break;

            case "extra_put":
                showLoadingDialog(null);
                presenter.update(pid, cid);
                break;
        }
    }

    //========================================
    // Attach
    //========================================

    public void setAttach(Uri uri, String fileType) {
        if (uri == null) {
            presenter.setAttach(null, null);
        } else {
            presenter.setAttach(FileUtil.getPathFromUri(this, uri), fileType);
        }
    }

    private void requestPickImage() {
        // ACTION_PICK with an image MIME type; the chosen item comes back in onActivityResult
        // under REQUEST_CODE_PICK_IMAGE.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    private void requestPickMovie() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("video/*");
        startActivityForResult(intent, REQUEST_CODE_PICK_MOVIE);
    }

    private void cancelPickData() {
        setAttach(null, null);
    }

    private void onResponsePickImage(Uri uri) {
        // "I" marks an image and "M" a video, matching the "M" check in refreshAttachArea; the
        // thumbnail is loaded from the Uri itself.
        setAttach(uri, "I");
        Glide.with(PostsActivity.this).load(uri).into(iv_thumbnail);
    }

    private void onResponsePickMovie(Uri uri) {
        setAttach(uri, "M");
        Glide.with(PostsActivity.this).load(uri).into(iv_thumbnail);
    }

    //========================================
    // Glide
    //========================================

    private SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            LogMLS.d(TAG, String.format("onResourceReady %d, %d", resource.getWidth(), resource.getHeight()));
        }
    };
}
