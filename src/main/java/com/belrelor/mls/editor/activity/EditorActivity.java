/*
 * Runs one editing session on an XEditorView. onCreate reads the model once, fixes the mode and
 * the visibility code, and wires the buttons; it then either fetches the stored items or adds an
 * empty text item and launches the first input. Picker and image-editor results come back through
 * onActivityResult, which drives the upload chain: upload recurses from inside uploadFile's
 * success callback, and addMedia either appends a new item or swaps out mEditingItem. The publish
 * button's enabled state is shared: onPublishable sets it from the view, publish clears it while a
 * request runs, and onBackPressed reads it to decide whether to ask before leaving. Both server
 * calls, load and publish, go through request.
 */
package com.belrelor.mls.editor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belrelor.mls.common.dialog.RadioDialog;
import com.belrelor.mls.common.dialog.UploadDialog;
import com.belrelor.mls.editor.R;
import com.belrelor.mls.editor.api.Api;
import com.belrelor.mls.editor.config.EditorConfiguration;
import com.belrelor.mls.editor.editor.XEditorItem;
import com.belrelor.mls.editor.editor.XEditorView;
import com.belrelor.mls.editor.editor.widget.TempSaveDialog;
import com.belrelor.mls.editor.http.ApiUrl;
import com.belrelor.mls.editor.http.UploadApi;
import com.belrelor.mls.editor.http.XRestClient;
import com.belrelor.mls.editor.manager.EditorConfigManager;
import com.belrelor.mls.editor.model.BaseResultModel;
import com.belrelor.mls.editor.model.EditorModel;
import com.belrelor.mls.image.activity.ImageEditActivity;
import com.belrelor.mls.picker.activity.PhotoPickerActivity;
import com.belrelor.mls.picker.activity.VideoPickerActivity;
import com.belrelor.mls.picker.model.EditImageModel;
import com.belrelor.mls.util.FileUtil;
import com.belrelor.mls.util.preference.PreferenceUtil;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The editor screen that EditorConfigManager opens with the EditorModel extra "model". WRITE
 * starts an empty text (the model's sample text as its hint) and opens the model's input mode;
 * MODIFY loads the stored text (get-my-story-info). Pictures and videos come from the pickers,
 * spoken text from SpeechInputActivity; each file is uploaded (UploadApi) before its item is
 * added. Publishing posts the items as sntncCn to set-sntnc-stre-info or mod-sntnc-amd-info, and
 * the caller gets the server's answer as EXTRA_RESPONSE_MODEL with result code 1, or 5 when the
 * editor was opened from Home (FROM_HOME).
 */
public class EditorActivity extends AppCompatActivity implements XEditorView.ItemClickListener {

    /**
     * Why the editor opens; the code is stored as the model's enterType.
     */
    public enum EDIT_MODE {
        /**
         * onCreate only compares enterType with MODIFY's code, so any other value, null included,
         * is treated as writing.
         */
        WRITE("W"), MODIFY("M");

        private final String code;

        EDIT_MODE(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * Told once a new text has been posted from the editor opened right after it was set.
     */
    public interface OnInrtroduceListener {
        void onInrtroduce();
    }

    public static final int RESULT_SAVED = 1;
    public static final int RESULT_SAVED_FROM_HOME = 5;
    /**
     * Request codes matched in onActivityResult; the speech request uses SpeechInputActivity's own
     * code instead.
     */
    private static final int REQUEST_PHOTO = 11;
    private static final int REQUEST_VIDEO = 12;
    private static final int REQUEST_EDIT_IMAGE = 13;
    /**
     * writngSttusCode values: the publish button sends WRITTEN, and the draft choice in
     * onBackPressed sends TEMP_SAVED.
     */
    private static final String WRITTEN = "I01";
    private static final String TEMP_SAVED = "I02";
    /**
     * Order matters: it runs parallel to publishTypeNames, so index i of both is one choice (B01
     * everyone, B03 friends, B04 family, B02 only me), and choosePublishType drops index 0 to hide
     * B01.
     */
    private static final List<String> PUBLISH_TYPES = Arrays.asList("B01", "B03", "B04", "B02");

    /**
     * Static so a caller can register before starting the activity; onCreate moves it into
     * mOnInrtroduceListener and clears it, so one registration serves one editor instance.
     */
    private static OnInrtroduceListener sOnInrtroduceListener;

    private OnInrtroduceListener mOnInrtroduceListener;
    private EditorModel mModel;
    /**
     * True when enterType equals MODIFY's code; it picks the load path, the endpoint and how
     * publish names its target.
     */
    private boolean mModify;
    private XEditorView mEditorView;
    private View mPublishButton;
    /**
     * Sent as othbcEstbsCd and always one of PUBLISH_TYPES, since showPublishType indexes the
     * names by its position and an unknown code would give index -1.
     */
    private String mOthbcEstbsCd;
    /**
     * The picture whose edit onItemEditClick started; REQUEST_EDIT_IMAGE results are ignored while
     * this is null, and addMedia clears it after the swap.
     */
    private XEditorItem mEditingItem;
    /**
     * Progress dialog of the current picker batch; both the end of the chain and uploadFile's
     * error branch dismiss it and set it to null, and both check for null because the image-edit
     * path never creates one.
     */
    private UploadDialog mUploadDialog;

    public static void setOnInrtroduceListener(OnInrtroduceListener listener) {
        sOnInrtroduceListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ed_activity_editor);
        // Precondition: the caller must put an EditorModel under "model", since every later step
        // reads mModel.
        mModel = (EditorModel) getIntent().getSerializableExtra("model");
        mModify = EDIT_MODE.MODIFY.getCode().equals(mModel.getEnterType());
        // Taking the static listener and clearing it here binds it to this instance, so the static
        // field no longer holds it.
        mOnInrtroduceListener = sOnInrtroduceListener;
        sOnInrtroduceListener = null;
        // A new text defaults to everyone when that choice is offered, otherwise to only me;
        // loadContent may replace this with the stored code.
        mOthbcEstbsCd = mModel.isPublishTypeAll() ? "B01" : "B02";

        mEditorView = (XEditorView) findViewById(R.id.editorView);
        mEditorView.setEditable(true);
        mEditorView.setOnItemClickListener(this);
        ((TextView) findViewById(R.id.editorTitleLabel)).setText(mModel.getTitleText());
        mPublishButton = findViewById(R.id.editorPublishButton);
        // Stays off until XEditorView reports content through onPublishable, which lets
        // onBackPressed skip the leave dialog when nothing was written.
        mPublishButton.setEnabled(false);
        showPublishType();

        findViewById(R.id.editorBackButton).setOnClickListener(v -> onBackPressed());
        mPublishButton.setOnClickListener(v -> publish(WRITTEN));
        findViewById(R.id.editorPublishTypeButton).setOnClickListener(v -> choosePublishType());
        findViewById(R.id.editorPhotoButton).setOnClickListener(v -> startInput(EditorModel.START_INPUT_MODE.PHOTO.getCode()));
        findViewById(R.id.editorVideoButton).setOnClickListener(v -> startInput(EditorModel.START_INPUT_MODE.VIDEO.getCode()));
        findViewById(R.id.editorSpeechButton).setOnClickListener(v -> startInput(EditorModel.START_INPUT_MODE.SPEECH.getCode()));
        // When speech is off, both the view's own speech button and the toolbar button are hidden,
        // and startInput also refuses SPEECH.
        if (mModel.isSpeechOff()) {
            mEditorView.hideSpeechButton();
            findViewById(R.id.editorSpeechButton).setVisibility(View.GONE);
        }

        if (mModify) {
            loadContent();
        } else {
            // The first text item starts empty and shows the sample text as placeholder. The
            // model's writing method then opens its input at once: "P" opens the photo picker,
            // while "T" or "A" match no branch in startInput and start nothing.
            addText("", mModel.getSampleText());
            startInput(mModel.getSntncWritngMth());
        }
    }

    /**
     * Maps a START_INPUT_MODE code to an activity launch; a null or unknown code does nothing, as
     * does SPEECH when speech is off.
     */
    private void startInput(String mode) {
        if (EditorModel.START_INPUT_MODE.PHOTO.getCode().equals(mode)) {
            Intent intent = new Intent(this, PhotoPickerActivity.class);
            intent.putExtra("PICKER_OPTION_MULTI_SELECT", "");
            startActivityForResult(intent, REQUEST_PHOTO);
        } else if (EditorModel.START_INPUT_MODE.VIDEO.getCode().equals(mode)) {
            startActivityForResult(new Intent(this, VideoPickerActivity.class), REQUEST_VIDEO);
        } else if (EditorModel.START_INPUT_MODE.SPEECH.getCode().equals(mode) && !mModel.isSpeechOff()) {
            startActivityForResult(new Intent(this, SpeechInputActivity.class), SpeechInputActivity.SPEECH_REQUEST_INPUT);
        }
    }

    /**
     * Appends one text item at the end of the view, both for the initial blank and for each speech
     * result.
     */
    private void addText(String text, String placeholder) {
        XEditorItem item = new XEditorItem();
        item.setType(XEditorItem.TYPE_TEXT);
        item.setText(text);
        item.setPlaceholderText(placeholder);
        mEditorView.addItem(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is dropped whatever its codes, so a picker must return data
        // for its result to count.
        if (data == null) {
            return;
        }
        if (requestCode == SpeechInputActivity.SPEECH_REQUEST_INPUT && resultCode == SpeechInputActivity.SPEECH_RES_OK) {
            addText(data.getStringExtra(SpeechInputActivity.RESULT_SPEECH_TEXT), "");
        } else if (resultCode == RESULT_OK && (requestCode == REQUEST_PHOTO || requestCode == REQUEST_VIDEO)) {
            // Photos and videos share one chain. The dialog is sized to the number of picked files
            // and handed to UploadApi before the first upload, which starts at index 0 with
            // replaced null so each file is appended.
            List<EditImageModel> models = data.getParcelableArrayListExtra("models");
            mUploadDialog = new UploadDialog(this, models.size(), 0);
            UploadApi.getInstance(this).setUploadDialog(mUploadDialog);
            mUploadDialog.show();
            upload(models, 0, requestCode == REQUEST_PHOTO ? XEditorItem.TYPE_IMAGE : XEditorItem.TYPE_VIDEO, null);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_EDIT_IMAGE && mEditingItem != null) {
            EditImageModel model = data.getParcelableExtra("model");
            // An edited picture runs the same chain as a one-element list with the old item as
            // replaced, so the new item takes its place; no dialog is made here.
            upload(Arrays.asList(model), 0, XEditorItem.TYPE_IMAGE, mEditingItem);
        }
    }

    /**
     * Uploads the files one after the other and adds an item for each in turn, or puts the one
     * item in place of replaced.
     */
    private void upload(List<EditImageModel> models, int index, int type, XEditorItem replaced) {
        // End of the chain, reached after the last file's callback, or at once for an empty list.
        // On failure, uploadFile's error branch closes the dialog instead and the chain stops, so
        // later files are not sent.
        if (index >= models.size()) {
            if (mUploadDialog != null) {
                mUploadDialog.dismiss();
                mUploadDialog = null;
            }
            return;
        }
        String path = models.get(index).getEditMediaPath();
        // Videos get a JPEG frame, uploaded after the video itself. When no frame can be taken,
        // preview is null and the video item is added in the first branch below, with no preview
        // URL.
        String preview = type == XEditorItem.TYPE_VIDEO ? videoThumbnail(path) : null;
        // Each next upload starts inside the previous success callback, so files go one at a time
        // in list order. For two photos: upload(0) sends file 0, then addMedia, then upload(1)
        // sends file 1, then addMedia, then upload(2) closes the dialog.
        uploadFile(path, type == XEditorItem.TYPE_IMAGE ? UploadApi.UPLOAD_TYPE_IMAGE : UploadApi.UPLOAD_TYPE_VIDEO, false, url -> {
            if (preview == null) {
                // Images get a URL from the thumbnail service built from the uploaded URL, rather
                // than a second upload.
                addMedia(type, path, url, type == XEditorItem.TYPE_IMAGE ? thumbnailUrl(url) : null, replaced);
                upload(models, index + 1, type, replaced);
            } else {
                uploadFile(preview, UploadApi.UPLOAD_TYPE_VIDEO_THUMB, true, previewUrl -> {
                    addMedia(type, path, url, previewUrl, replaced);
                    upload(models, index + 1, type, replaced);
                });
            }
        });
    }

    /**
     * Receives the uploaded file's URL; it is called only on success.
     */
    private interface Uploaded {
        void onUploaded(String url);
    }

    private void uploadFile(String path, int uploadType, boolean isThumb, Uploaded uploaded) {
        UploadApi.getInstance(this).upload("file://" + path, uploadType, new Api.ApiHandler<UploadApi.FileUploadResult>() {
            @Override
            public void onApiSuccess(UploadApi.FileUploadResult result, int code) {
                uploaded.onUploaded(result.getUrl());
            }

            @Override
            public boolean onApiError(Exception exception) {
                if (mUploadDialog != null) {
                    mUploadDialog.dismiss();
                    mUploadDialog = null;
                }
                Toast.makeText(EditorActivity.this, R.string.editor_upload_failed, Toast.LENGTH_SHORT).show();
                return true;
            }
        });
    }

    /**
     * A frame of the video saved as a picture, or null when none can be taken.
     */
    private String videoThumbnail(String path) {
        // MINI_KIND asks for a small frame. The JPEG is written to the cache dir at quality 90,
        // named by the current time in milliseconds.
        Bitmap frame = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
        return frame == null ? null : FileUtil.saveBitmapToJpeg(frame, getCacheDir().getAbsolutePath(), "thumb_" + System.currentTimeMillis(), 90);
    }

    /**
     * The picture at url resized to the screen width by the thumbnail service.
     */
    private String thumbnailUrl(String url) {
        // Appends the URL and the screen width as query parameters, with url inserted as given and
        // not encoded. On a screen 1080 pixels wide this gives the base plus "?url=<url>&w=1080".
        return EditorConfigManager.getInstance().getConfiguration().getThumbnailApiBaseUrl()
                + String.format("?url=%s&w=%d", url, getResources().getDisplayMetrics().widthPixels);
    }

    /**
     * Builds the item from the uploaded URLs and from the local path, which gives the file name
     * and, for images, the pixel size.
     */
    private void addMedia(int type, String path, String url, String previewUrl, XEditorItem replaced) {
        XEditorItem item = new XEditorItem();
        item.setType(type);
        item.setMediaUrl(url);
        item.setPreviewUrl(previewUrl);
        item.setFileName(new File(path).getName());
        if (type == XEditorItem.TYPE_IMAGE) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // inJustDecodeBounds reads only the header, so outWidth and outHeight are filled
            // without allocating pixels; both are -1 when decoding fails.
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            item.setMediaWidth(bounds.outWidth);
            item.setMediaHeight(bounds.outHeight);
        }
        // A replacement clears mEditingItem, so a later edit result is not applied to the same
        // item again.
        if (replaced != null) {
            mEditorView.replaceItem(replaced, item);
            mEditingItem = null;
        } else {
            mEditorView.addItem(item);
        }
    }

    /**
     * Labels the visibility button with the name at the current code's index; for example B03 is
     * index 1, the friends name.
     */
    private void showPublishType() {
        ((TextView) findViewById(R.id.editorPublishTypeButton)).setText(publishTypeNames()[PUBLISH_TYPES.indexOf(mOthbcEstbsCd)]);
    }

    private String[] publishTypeNames() {
        return new String[]{getString(R.string.story_visible_all), getString(R.string.story_visible_friend),
                getString(R.string.story_visible_family), getString(R.string.story_visible_only_me)};
    }

    /**
     * Everyone (B01) is offered only with publishTypeAll; friends, family and only me always.
     */
    private void choosePublishType() {
        // subList starts at 1 when publishTypeAll is off, so codes and names then hold three
        // entries, and the dialog's position maps straight back through codes.
        List<String> codes = PUBLISH_TYPES.subList(mModel.isPublishTypeAll() ? 0 : 1, PUBLISH_TYPES.size());
        List<String> names = new ArrayList<>();
        for (String code : codes) {
            names.add(publishTypeNames()[PUBLISH_TYPES.indexOf(code)]);
        }
        // The current choice is passed by its name, for the dialog to mark.
        RadioDialog dialog = new RadioDialog(this, names, publishTypeNames()[PUBLISH_TYPES.indexOf(mOthbcEstbsCd)]);
        dialog.setOnClickCellListener((title, position) -> {
            mOthbcEstbsCd = codes.get(position);
            showPublishType();
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * The stored text to change: sympaTp "B" names an open-board article, others a sentence.
     */
    private void loadContent() {
        // DETAIL is posted with only the target fields. The stored sntncCn is the JSON string that
        // publish wrote from the items, and Jackson reads it back as a list of XEditorItem.
        request(ApiUrl.DETAIL, target(new JsonObject()), (statusCode, response) -> {
            try {
                JsonObject data = JsonParser.parseString(response).getAsJsonObject().getAsJsonObject("data");
                ObjectMapper mapper = new ObjectMapper();
                List<XEditorItem> items = mapper.readValue(data.get("sntncCn").getAsString(),
                        mapper.getTypeFactory().constructCollectionType(List.class, XEditorItem.class));
                // The stored visibility is taken only if it is a known code, which keeps
                // showPublishType's index valid.
                if (data.has("othbcEstbsCd") && PUBLISH_TYPES.contains(data.get("othbcEstbsCd").getAsString())) {
                    mOthbcEstbsCd = data.get("othbcEstbsCd").getAsString();
                    showPublishType();
                }
                // The server's question text is used only when the caller gave no title.
                if (data.has("qestn") && mModel.getTitleText() == null) {
                    ((TextView) findViewById(R.id.editorTitleLabel)).setText(data.get("qestn").getAsString());
                }
                mEditorView.addItems(items);
            } catch (Exception e) {
                Toast.makeText(this, R.string.editor_load_failed, Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * Adds the fields that name the stored content to body and returns that same object. Board
     * articles use articleNo and boardId, everything else uses sntncNo, all taken from contentId.
     */
    private JsonObject target(JsonObject body) {
        body.addProperty("sympaTp", mModel.getSympaTp());
        if ("B".equals(mModel.getSympaTp())) {
            body.addProperty("articleNo", mModel.getContentId());
            body.addProperty("boardId", mModel.getBoardId());
        } else {
            body.addProperty("sntncNo", mModel.getContentId());
        }
        return body;
    }

    /**
     * Posts the items, as written (I01) or kept as a draft (I02).
     */
    private void publish(String writngSttusCode) {
        JsonObject body = new JsonObject();
        List<XEditorItem> items = mEditorView.getItems();
        StringBuilder text = new StringBuilder();
        JsonArray files = new JsonArray();
        // Text items are joined into a plain-text copy, with a newline before each non-empty text
        // that follows earlier text; "a", "", "b" gives "a\nb". Every other item becomes one
        // sntncFileInfo entry.
        for (XEditorItem item : items) {
            if (item.getType() == XEditorItem.TYPE_TEXT) {
                text.append(text.length() > 0 && item.getText() != null && !item.getText().isEmpty() ? "\n" : "")
                        .append(item.getText() == null ? "" : item.getText());
            } else {
                JsonObject file = new JsonObject();
                file.addProperty("fileUrl", item.getMediaUrl());
                // The extension comes from the uploaded URL, not from the local file name.
                file.addProperty("fileExt", FileUtil.getExt(item.getMediaUrl()));
                file.addProperty("reprsntImgYn", item.isCoverImage() ? "Y" : "N");
                files.add(file);
            }
        }
        EditorConfiguration configuration = EditorConfigManager.getInstance().getConfiguration();
        try {
            // The full item list is stored as JSON and loadContent reads this same string back, so
            // XEditorItem's Jackson mapping must hold in both directions. A failure here stops
            // before any request is made.
            body.addProperty("sntncCn", new ObjectMapper().writeValueAsString(items));
        } catch (Exception e) {
            Toast.makeText(this, R.string.editor_save_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        body.addProperty("sntncCnText", text.toString());
        body.add("sntncFileInfo", files);
        body.addProperty("memNo", configuration.getMemNo());
        body.addProperty("othbcEstbsCd", mOthbcEstbsCd);
        body.addProperty("writngSttusCode", writngSttusCode);
        body.addProperty("regQestnYn", mModel.getRegQestnYn());
        // A modification names the existing content through target; a new text carries the
        // question, category and writing method from the model instead.
        if (mModify) {
            target(body);
        } else {
            body.addProperty("sympaTp", mModel.getSympaTp());
            body.addProperty("boardId", mModel.getBoardId());
            body.addProperty("sntcKnd", mModel.getSntncKnd());
            body.addProperty("qestnNo", mModel.getQestnNo());
            body.addProperty("sntncCateCd", mModel.getSntncCateCd());
            body.addProperty("sntncWritngMth", mModel.getSntncWritngMth());
        }
        // Disabled while the request runs so it cannot be sent twice, and re-enabled only on
        // failure; while disabled, onBackPressed closes without asking.
        mPublishButton.setEnabled(false);
        request(mModify ? ApiUrl.MODIFY : ApiUrl.PUBLISH, body, (statusCode, response) -> {
            BaseResultModel result = null;
            try {
                result = new Gson().fromJson(response, BaseResultModel.class);
            } catch (Exception ignored) {
            }
            // Failure means a non-200 status, a body Gson cannot read, or a result code other than
            // Api.RESULT_OK; the user can then send again.
            if (statusCode != 200 || result == null || !Api.RESULT_OK.equals(result.getResultCode())) {
                mPublishButton.setEnabled(true);
                Toast.makeText(this, R.string.editor_save_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            // The raw body is attached so the caller receives it together with the parsed result.
            result.setResponseBody(response);
            // Fires for every new text, drafts included, and never for a modification.
            if (!mModify && mOnInrtroduceListener != null) {
                mOnInrtroduceListener.onInrtroduce();
            }
            setResult(getIntent().getBooleanExtra("FROM_HOME", false) ? RESULT_SAVED_FROM_HOME : RESULT_SAVED,
                    new Intent().putExtra("EXTRA_RESPONSE_MODEL", result));
            finish();
        });
    }

    /**
     * POSTs body as JSON and calls listener when the call completes; the apiToken header is left
     * out when no token is set.
     */
    private void request(String url, JsonObject body, XRestClient.XRestClientListener listener) {
        XRestClient client = new XRestClient("POST", url, body.toString(), listener);
        client.addHeader("Content-Type", "application/json;charset=UTF-8");
        String token = EditorConfigManager.getInstance().getConfiguration().getApiToken();
        if (token != null && !token.isEmpty()) {
            client.addHeader("apiToken", token);
        }
        client.addHeader("osType", "A");
        client.addHeader("appVersion", PreferenceUtil.getNowAppVer());
        client.request();
    }

    /**
     * Leaving with nothing written just closes. Otherwise the text may be kept as a draft, unless
     * drafts are off; then leaving is confirmed.
     */
    @Override
    public void onBackPressed() {
        // A disabled button means nothing publishable or a publish in progress, so back leaves
        // without asking.
        if (!mPublishButton.isEnabled()) {
            super.onBackPressed();
            return;
        }
        TempSaveDialog.Builder builder = new TempSaveDialog.Builder(this)
                .setNegativeButton(R.string.editor_leave, (dialog, which) -> finish());
        // Leave always finishes without saving. The positive button either just closes the dialog,
        // through its null listener, or saves a draft through publish, which finishes on success.
        if (mModel.isDraftOff()) {
            builder.setMessage(R.string.editor_leave_message).setPositiveButton(R.string.editor_stay, null);
        } else {
            builder.setMessage(R.string.editor_draft_message).setPositiveButton(R.string.editor_draft_save, (dialog, which) -> publish(TEMP_SAVED));
        }
        builder.show();
    }

    /**
     * Only edit clicks and publishability are handled; the other view callbacks are empty.
     */
    @Override
    public void onItemClick(XEditorItem item) {
    }

    /**
     * A picture's edit button opens the image editor; the edited picture replaces it.
     */
    @Override
    public void onItemEditClick(XEditorItem item) {
        if (item.getType() == XEditorItem.TYPE_IMAGE) {
            mEditingItem = item;
            EditImageModel model = new EditImageModel();
            // The item's uploaded media URL is given as both the edit path and the original path;
            // the result comes back under REQUEST_EDIT_IMAGE.
            model.setEditMediaPath(item.getMediaUrl());
            model.setOriginalMediaPath(item.getMediaUrl());
            startActivityForResult(new Intent(this, ImageEditActivity.class).putExtra("model", model), REQUEST_EDIT_IMAGE);
        }
    }

    @Override
    public void onImageItemClick(XEditorItem item, List<String> mediaUrls, int index) {
    }

    @Override
    public void onVideoItemClick(XEditorItem item) {
    }

    @Override
    public void onAudioItemClick(XEditorItem item) {
    }

    @Override
    public void onAudioItemConvert(XEditorItem item) {
    }

    @Override
    public void onDetectStyle(int alignment, int textSize, boolean isBold, boolean isItalic, boolean isUnderline, boolean isStrike, int color) {
    }

    @Override
    public void onPublishable(boolean publishable) {
        // Apart from a failed publish, this is the only place that enables the button.
        mPublishButton.setEnabled(publishable);
    }
}
