/*
 * Shows one story in read-only form. onCreate reads the mode and content id from the launching
 * Intent and calls fetchContent. Its server callback fills shared fields such as sntncNo, userId,
 * selfSttemntYn and currentViewMode, calls setView to build the header, title-bar menu and
 * visibility label, then loads the stored JSON body into the editor view. Like, comment, report,
 * edit and delete all read those fields, so they use the right story number only after a fetch has
 * succeeded. Returning from comments or the editor, or confirming a report, runs fetchContent
 * again and redraws the screen.
 */
package com.belrelor.mls.presentation.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.StoryApi;
import com.belrelor.mls.api.impl.SympathyApi;
import com.belrelor.mls.api.model.MyStoryInfo;
import com.belrelor.mls.api.model.SetCommonLikeInfoResult;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.editor.editor.XEditorItem;
import com.belrelor.mls.editor.editor.XEditorView;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.presentation.component.CommonOptionTitlebar;
import com.belrelor.mls.presentation.component.CommonRadioText;
import com.belrelor.mls.presentation.component.XenixEditor;
import com.belrelor.mls.presentation.fragment.PhotoViewFragment;
import com.belrelor.mls.presentation.fragment.PopupReportSelectFragment;
import com.belrelor.mls.util.CommonUtil;
import com.belrelor.mls.util.TimeUtil;
import com.belrelor.mls.util.receiver.MLSLikeChangeReceiver;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * initToolbar, showLoadingDialog and hideLoadingDialog are not defined here and come from the
 * superclass chain; fetchContent pairs the loading calls on every callback path.
 */
public class StoryDetailViewerActivity extends TemplateCollapsingToolbarActivity {


    /**
     * Set to this activity in onCreate and used by the CommonDialog builders inside nested
     * callbacks, where "this" would refer to the listener instead.
     */
    private Context context;
    public static final String TAG = StoryDetailViewerActivity.class.getName();
    /**
     * Optional Intent extra that fetchContent reads again on every call; when present it replaces
     * sympaTp before the request is sent.
     */
    public static final String SYMPA_KEY = "sympaTp";

    private XEditorView mXeditorView;
    private View headerView;
    /**
     * Type code passed as the first argument to getMyStoryInfo; it stays A unless the Intent
     * carries SYMPA_KEY.
     */
    private String sympaTp = "A";
    /**
     * Chosen for each response from getSelfYn: Y gives MY_CONTENT and anything else, including
     * null, gives OTER_CONTENT; setView reads it to pick the title-bar options.
     */
    private ViewMode currentViewMode = ViewMode.MY_CONTENT;
    /**
     * Id parsed from the contentId extra and used for refetches and deletion, while sntncNo is
     * taken from the server response.
     */
    private int contentNo;
    private boolean loaded;

    /**
     * The clicked view must be the like TextView, because requestLikeApi casts it to TextView to
     * write the new count.
     */
    public void onClickLike(View view) {
        requestLikeApi(view);
    }

    /**
     * Passes the current story number and comment count to CommentActivity; both are 0 until a
     * fetch has filled them, and the return is handled in onActivityResult under
     * RESULT_CODE_COMMENT.
     */
    public void onClickComment(View view) {
        Intent intent = new Intent(this, CommentActivity.class);
        intent.putExtra("SNTNC_NO", sntncNo);
        intent.putExtra("COMMENT_COUNT", commentCount);
        startActivityForResult(intent, RESULT_CODE_COMMENT);
    }

    /**
     * Comment count from the last successful fetch, forwarded to CommentActivity.
     */
    private int commentCount;
    /**
     * Value 1, the same number requestEdit passes as the second argument to XenixEditor.
     */
    private static final int RESULT_CODE_COMMENT = 1;
    /**
     * Y when the server reports that the viewer has already reported this story; it is compared
     * case-insensitively before the report popup is offered.
     */
    private String selfSttemntYn = "N";
    /**
     * Flag from the server that is forwarded unchanged to the history and family editors.
     */
    private String regQestnYn = "N";


    /**
     * Taken from the EDIT_MODE extra. MODE_NORMAL, MY_HISTORY, FAMILY_STORY and TODAY_STORY select
     * the editor, the header title and the share link; any other value edits like MODE_NORMAL.
     */
    private String EDIT_MODE = "MODE_NORMAL";

    /**
     * Records whether the loaded story belongs to the viewer, which decides between edit/delete
     * options and a report option.
     */
    public enum ViewMode {
        MY_CONTENT,
        OTER_CONTENT,
        ;
    }


    private CommonOptionTitlebar mTitleBar;

    /**
     * Story number from the server response, used for likes, comments, reporting, editing and
     * sharing.
     */
    private int sntncNo;
    /**
     * Author id from the server, opened in UserMyStoryActivity when the header name or portrait is
     * tapped.
     */
    private int userId;

    /**
     * Category key from the Intent, passed on to the history and family editors; it stays empty
     * when the extra is absent.
     */
    private String CATE_KEY = "";
    private String QUEST_TITLE = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_detail_viewer);
        ButterKnife.bind(this);

        initToolbar();

        context = this;
        // getExtras() must not be null here, so the activity has to be started with at least one
        // extra; a missing EDIT_MODE falls back to MODE_NORMAL.
        EDIT_MODE = getIntent().getExtras().getString("EDIT_MODE") == null ? "MODE_NORMAL" : getIntent().getExtras().getString("EDIT_MODE");
        if (getIntent().hasExtra("CATE_KEY")) {
            CATE_KEY = getIntent().getStringExtra("CATE_KEY");
        }
        if (getIntent().hasExtra("QUEST_TITLE")) {
            QUEST_TITLE = getIntent().getStringExtra("QUEST_TITLE");
        }

        mTitleBar = findViewById(R.id.option_title_bar);
        // Only back is handled; the end and inner title-bar buttons do nothing on this screen.
        mTitleBar.setTitleBarListener(new CommonOptionTitlebar.TitleBarListener() {

            @Override
            public void onTitleBackPressed() {
                onBackPressed();
            }

            @Override
            public void onTitleEndBtnPressed() {
            }

            @Override
            public void onTitleInnerBtnPressed() {
            }
        });

        mXeditorView = findViewById(R.id.editorView);
        // Display only; the edit-related callbacks registered in setView are left empty.
        mXeditorView.setEditable(false);

        // contentId must be a decimal string extra; a missing or non-numeric value makes parseInt
        // throw, and onCreate fails before any fetch.
        contentNo = Integer.parseInt(getIntent().getStringExtra("contentId"));
        fetchContent(contentNo);
    }

    /**
     * Builds the edit/delete choice for the viewer's own story and stores it in optionDialog so
     * that dlgMoreMineClickListener can dismiss it after a click.
     */
    private void showDlgMoreMine() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dlg_detail_more_mine, null);
        CommonRadioText edit = (CommonRadioText) view.findViewById(R.id.chk0);
        CommonRadioText delete = (CommonRadioText) view.findViewById(R.id.chk1);
        edit.setOnClickListener(dlgMoreMineClickListener);
        delete.setOnClickListener(dlgMoreMineClickListener);
        optionDialog = builder.create();
        optionDialog.setView(view);
        optionDialog.show();
    }

    /**
     * Opens the report popup for the current sntncNo with type A; on confirm the story is fetched
     * again, so selfSttemntYn and the title-bar menu reflect the new report.
     */
    private void showDlgReport() {
        PopupReportSelectFragment popup = PopupReportSelectFragment.newInstance(sntncNo, "A");
        popup.setmConfirmListener(new PopupReportSelectFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                fetchContent(sntncNo);
            }
        });
        popup.show(getSupportFragmentManager(), PopupReportSelectFragment.TAG);
    }

    /**
     * Single-choice dialog for other people's stories; its chk0 row leads to the report flow in
     * dlgMoreOthersClickListener.
     */
    private void showDlgMoreOthers() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dlg_sympathy_more_others, null);
        CommonRadioText sympathy = (CommonRadioText) view.findViewById(R.id.chk0);
        sympathy.setOnClickListener(dlgMoreOthersClickListener);

        optionDialog = builder.create();
        optionDialog.setView(view);
        optionDialog.show();
    }

    /**
     * The most recently shown option dialog; both dialog listeners dismiss it after handling a
     * click.
     */
    private AlertDialog optionDialog;

    /**
     * Called from fetchContent after the shared fields are filled. A header is built only when the
     * Intent has questingText or alarm.list.from is true; otherwise no header is set here and
     * hasTempSave keeps its previous value.
     */
    private void setView(MyStoryInfo data) {

        boolean isAlarm = getIntent().getBooleanExtra("alarm.list.from", false);

        String questingText = "";
        boolean isQuestion = getIntent().hasExtra("questingText");
        if (isQuestion || isAlarm) {
            headerView = View.inflate(this, R.layout.c1_mystory_editing_header, null);
            if (isAlarm) {
                // When opened from the alarm list, the title is the question text, or an empty
                // string when the story has none.
                String titleLabel = TextUtils.isEmpty(data.getQestnCn()) ? "" : data.getQestnCn();
                if ("TODAY_STORY".equals(EDIT_MODE)) {
                    // For TODAY_STORY the title comes from the creation date string: in a value
                    // laid out as yyyy-MM-dd..., substring(5,7) gives the month digits and
                    // substring(8,10) the day digits, followed by the Korean words for month, day
                    // and today's story. The string must be at least 10 characters long.
                    titleLabel = data.getCretDt().substring(5, 7) + "월 "
                            + data.getCretDt().substring(8, 10) + "일 "
                            + "오늘의 이야기";
                }
                ((TextView) headerView.findViewById(R.id.titleLabel)).setText(titleLabel);
            } else {
                // Opened with a question: the title is the questingText passed in the Intent.
                questingText = getIntent().getStringExtra("questingText");
                ((TextView) headerView.findViewById(R.id.titleLabel)).setText(questingText);
            }

            // Name and portrait both open the author's story list, using the userId that
            // fetchContent set before calling setView.
            headerView.findViewById(R.id.textName).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(StoryDetailViewerActivity.this, UserMyStoryActivity.class);
                    intent.putExtra("intent.value.userId", userId);
                    startActivity(intent);
                }
            });



            headerView.findViewById(R.id.imgPortrait).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(StoryDetailViewerActivity.this, UserMyStoryActivity.class);
                    intent.putExtra("intent.value.userId", userId);
                    startActivity(intent);
                }
            });

            // The portrait is loaded with a circular crop and falls back to profile_noimg if
            // loading fails; when there is no URL, the layout's own image stays.
            if (data != null && !TextUtils.isEmpty(data.getImgUrl())) {
                //프로필 이미지
                String url = data.getImgUrl();

                Glide.with(this)
                        .asBitmap()
                        .load(url)
                        .apply(RequestOptions.circleCropTransform())
                        .apply(RequestOptions.errorOf(R.drawable.profile_noimg))
                        .into((ImageView) headerView.findViewById(R.id.imgPortrait));
            }

            // The header is attached before its name, date and read count are filled, but they are
            // the same view objects, so the text still appears.
            mXeditorView.setHeaderView(headerView);
            ((TextView) headerView.findViewById(R.id.textName)).setText(data.getNickname());

            ((TextView) headerView.findViewById(R.id.textDate)).setText(TimeUtil.formatTimeWithoutSecond(data.getCretDt()));

            // Only MY_HISTORY can mark a temporary save: hasTempSave is true unless the writing
            // status code is I01, and requestEdit passes it to editMyHistory.
            if ("MY_HISTORY".equals(EDIT_MODE)) {
                hasTempSave = true;
                if ("I01".equals(data.getWritngSttusCode())) {
                    hasTempSave = false;
                }
            } else {
                hasTempSave = false;
            }
            // The read-count view may be absent from the header layout, so it is looked up before
            // its text is set.
            if (headerView.findViewById(R.id.textReadCount) != null) {
                ((TextView) headerView.findViewById(R.id.textReadCount)).setText(String.valueOf(data.getInqireCo()));
            }
        }

        // In this read-only viewer, only image and video taps do anything.
        mXeditorView.setOnItemClickListener(new XEditorView.ItemClickListener() {
            @Override
            public void onItemClick(XEditorItem item) {

            }

            @Override
            public void onItemEditClick(XEditorItem item) {

            }

            @Override
            public void onPublishable(boolean publishable) {

            }

            @Override
            public void onDetectStyle(int start, int end, boolean bold, boolean italic, boolean underline, boolean strikethrough, int headIndex) {

            }

            @Override
            public void onAudioItemClick(XEditorItem item) {

            }

            @Override
            public void onAudioItemConvert(XEditorItem item) {

            }

            @Override
            public void onImageItemClick(XEditorItem item, List<String> imageUrls, int position) {
                // Null or empty media URLs are ignored; any exception while showing the photo is
                // swallowed, and only ActivityNotFoundException is logged.
                String mediaUrl = item.getMediaUrl();
                if (mediaUrl != null) {
                    try {
                        if (!mediaUrl.equals("")) {
                            PhotoViewFragment.show(getSupportFragmentManager(), "StoryDetailViewerActivity", "" + mediaUrl);
                        }
                    } catch (ActivityNotFoundException e) {
                        Log.w(TAG, "ActivityNotFoundException !");
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void onVideoItemClick(XEditorItem item) {

                if (Build.VERSION.SDK_INT >= 24) {
                    try {
                        Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                        m.invoke(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                String mediaUrl = item.getMediaUrl();

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mediaUrl));
                intent.setDataAndType(Uri.parse(mediaUrl), "video/*");
                startActivity(intent);
            }
        });

        // Title-bar menu: the viewer's own stories get edit at index 0 and delete at index 1;
        // other people's stories get a single report entry.
        ArrayList<String> optionMenus = new ArrayList<String>();
        switch (currentViewMode) {
            case MY_CONTENT:
                optionMenus.add(getString(R.string.edit));
                optionMenus.add(getString(R.string.delete));
                mTitleBar.setOptionMenu(optionMenus, new CommonOptionTitlebar.OptionClickListener() {
                    @Override
                    public void onOptionClick(int index, final String menu) {
                        switch (index) {
                            case 0://수정
                                requestEdit();
                                break;
                            case 1://삭제
                                deleteDialog();
                                break;
                        }
                    }
                });
                break;
            case OTER_CONTENT:
                optionMenus.add(getString(R.string.report));
                // Already reported: the entry only shows a toast. The return leaves setView before
                // the like, comment and visibility lines below, so the visibility label and share
                // button keep their previous state; the counts were already set by fetchContent.
                if ("Y".equalsIgnoreCase(selfSttemntYn)) {
                    mTitleBar.setOptionMenu(optionMenus, new CommonOptionTitlebar.OptionClickListener() {
                        @Override
                        public void onOptionClick(int index, final String menu) {
                            switch (index) {
                                case 0://신고
                                    Toast.makeText(StoryDetailViewerActivity.this, getResources().getString(R.string.report_already), Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        }
                    });
                    return;
                } else {
                    // Not yet reported: a viewer without a login token is sent to
                    // GettingStartedActivity; otherwise the report popup opens.
                    mTitleBar.setOptionMenu(optionMenus, new CommonOptionTitlebar.OptionClickListener() {
                        @Override
                        public void onOptionClick(int index, final String menu) {
                            if (UserModel.getInstance().getToken() == null || UserModel.getInstance().getToken().isEmpty()) {
                                startActivity(new Intent(StoryDetailViewerActivity.this, GettingStartedActivity.class));
                            } else {
                                showDlgReport();
                            }
                        }
                    });
                }
                break;
        }

        ((TextView) findViewById(R.id.likeCountLabel)).setSelected("Y".equals(data.getSelfLikeYn()));
        ((TextView) findViewById(R.id.likeCountLabel)).setText(String.valueOf(data.getLikeCo()));
        ((TextView) findViewById(R.id.commentCountLabel)).setText(String.valueOf(data.getAnswerCo()));

        // Visibility code: B01 shows the public label and the share button. B02, B03 and any other
        // value, including null, show their own label and hide the share button.
        String otbc = data.getOthbcEstbsCd();
        if ("B01".equals(otbc)) {
            ((TextView) findViewById(R.id.openType)).setText(getString(R.string.story_visible_all));
            findViewById(R.id.shareButton).setVisibility(View.VISIBLE);
        } else if ("B02".equals(otbc)) {
            ((TextView) findViewById(R.id.openType)).setText(getString(R.string.story_visible_only_me));
            findViewById(R.id.shareButton).setVisibility(View.GONE);
        } else if ("B03".equals(otbc)) {
            ((TextView) findViewById(R.id.openType)).setText(getString(R.string.story_visible_friend));
            findViewById(R.id.shareButton).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.openType)).setText(getString(R.string.story_visible_family));
            findViewById(R.id.shareButton).setVisibility(View.GONE);
        }
    }

    /**
     * Delete from the title-bar menu. On success a confirmation dialog is shown, and its button
     * sets RESULT_OK before finishing so the caller receives a result; on failure the error is
     * logged and the dialog is dismissed.
     */
    private void deleteDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        builder
                .setMessage(R.string.today_story_delete_dialog_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletion uses contentNo from the Intent, type A and an empty third
                        // argument.
                        StoryApi.getInstance(StoryDetailViewerActivity.this).rmvSntncDelInfo("A", contentNo, "", new Api.ApiHandler<Boolean>() {
                            @Override
                            public void onApiSuccess(Boolean result) {
                                CommonDialog.Builder builder = new CommonDialog.Builder(context);
                                builder
                                        .setMessage(R.string.today_story_delete_dialog_confirm_message)
                                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                setResult(RESULT_OK);
                                                finish();
                                            }
                                        })
                                        .show();
                            }

                            @Override
                            public boolean onApiError(Exception ex) {
                                Log.e(TAG, "delete today story error", ex);
                                dialog.dismiss();
                                return true;
                            }
                        });
                    }
                })
                .show();
    }
    /**
     * Handles the rows of the own-story dialog: chk0 edits, and chk1 runs a delete flow like
     * deleteDialog, except that its confirm only finishes and sets no result. optionDialog is
     * dismissed after either row.
     */
    private View.OnClickListener dlgMoreMineClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.chk0://수정
                    requestEdit();
                    break;
                case R.id.chk1://삭제
                    CommonDialog.Builder builder = new CommonDialog.Builder(context);
                    builder
                            .setMessage(R.string.today_story_delete_dialog_message)
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    StoryApi.getInstance(StoryDetailViewerActivity.this).rmvSntncDelInfo("A", contentNo, "", new Api.ApiHandler<Boolean>() {
                                        @Override
                                        public void onApiSuccess(Boolean result) {
                                            CommonDialog.Builder builder = new CommonDialog.Builder(context);
                                            builder
                                                    .setMessage(R.string.today_story_delete_dialog_confirm_message)
                                                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            finish();
                                                        }
                                                    })
                                                    .show();
                                        }

                                        @Override
                                        public boolean onApiError(Exception ex) {
                                            Log.e(TAG, "delete today story error", ex);
                                            return true;
                                        }
                                    });
                                }
                            })
                            .show();
                    break;
            }
            optionDialog.dismiss();
        }
    };

    /**
     * Handles the report row: without a token it opens GettingStartedActivity, if already reported
     * it shows a toast, otherwise it opens the report popup. Every branch dismisses optionDialog
     * exactly once.
     */
    private View.OnClickListener dlgMoreOthersClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.chk0://신고
                    if (UserModel.getInstance().getToken() == null || UserModel.getInstance().getToken().isEmpty()) {
                        optionDialog.dismiss();
                        startActivity(new Intent(StoryDetailViewerActivity.this, GettingStartedActivity.class));
                        return;
                    } else {
                        if ("Y".equalsIgnoreCase(selfSttemntYn)) {
                            Toast.makeText(StoryDetailViewerActivity.this, getResources().getString(R.string.report_already), Toast.LENGTH_SHORT).show();
                            optionDialog.dismiss();
                            return;
                        } else {
                            showDlgReport();
                        }
                    }
                    break;
            }
            optionDialog.dismiss();
        }
    };

    /**
     * Set in setView for MY_HISTORY stories and read by requestEdit; false by default.
     */
    boolean hasTempSave;

    /**
     * Requires a login token, otherwise it opens GettingStartedActivity. The request sends sntncNo
     * with 0 as the second argument; the returned like flag and count update the clicked view and
     * are sent in an explicit broadcast to MLSLikeChangeReceiver as storyNumber, likeCount and
     * selfLike.
     */
    private void requestLikeApi(final View view) {
        if (UserModel.getInstance().getToken() == null || UserModel.getInstance().getToken().isEmpty()) {
            startActivity(new Intent(this, GettingStartedActivity.class));
        } else {
            SympathyApi.getInstance(this).setCommonLikeInfo(sntncNo, 0, new Api.ApiHandler<SetCommonLikeInfoResult>() {
                @Override
                public void onApiSuccess(SetCommonLikeInfoResult data) {

                    Log.d("Tag", "like " + data.getLikeYn() + " / count " + data.getLikeCo());

                    view.setSelected("Y".equals(data.getLikeYn()));
                    ((TextView) view).setText(Integer.toString(data.getLikeCo()));

                    Intent intent = new Intent(StoryDetailViewerActivity.this, MLSLikeChangeReceiver.class);
                    intent.putExtra("storyNumber", sntncNo);
                    int count = data.getLikeCo();
                    intent.putExtra("likeCount", count);
                    intent.putExtra("selfLike", data.getLikeYn().equals("Y"));
                    sendBroadcast(intent);
                }

                @Override
                public boolean onApiError(Exception ex) {
                    // Errors only show the exception message as a short toast; the label is left
                    // unchanged.
                    Toast.makeText(StoryDetailViewerActivity.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                    return true;
                }
            });
        }
    }

    /**
     * Picks the editor entry point by EDIT_MODE, each with 1 as the second argument, and the
     * editor returns through onActivityResult. TODAY_STORY passes the Korean today's-story title,
     * and FAMILY_STORY passes false where MY_HISTORY passes hasTempSave.
     */
    private void requestEdit() {
        if ("MODE_NORMAL".equals(EDIT_MODE)) {
            XenixEditor.editArticle(this, 1, "A", sntncNo);
        } else if ("MY_HISTORY".equals(EDIT_MODE)) {
            XenixEditor.editMyHistory(this, 1, sntncNo, CATE_KEY, hasTempSave, regQestnYn);
        } else if ("FAMILY_STORY".equals(EDIT_MODE)) {
            XenixEditor.editFamilyStory(this, 1, sntncNo, CATE_KEY, false, regQestnYn);
        } else if ("TODAY_STORY".equals(EDIT_MODE)) {
            XenixEditor.editTodayStory(this, 1, sntncNo, "오늘의 이야기");
        } else {
            XenixEditor.editArticle(this, 1, "A", sntncNo);
        }
    }

    /**
     * Each call rereads SYMPA_KEY, shows the loading dialog and requests the story. The success
     * callback stops early for status B or C with a closing dialog; status A and any other value
     * go on to fill the fields, update the like and comment labels, call setView and load the JSON
     * body.
     */
    private void fetchContent(int contentId) {
        if (getIntent().hasExtra(SYMPA_KEY)) {
            sympaTp = getIntent().getStringExtra(SYMPA_KEY);
        }

        try {
            showLoadingDialog(new SuperActivity.OnCancelLoadingDialog() {
                @Override
                public void OnCancelLoadingDialog() {

                }
            });

            // 공감타입, 글번호
            StoryApi.getInstance(this).getMyStoryInfo(sympaTp, contentId, new Api.ApiHandler<MyStoryInfo>() {
                @Override
                public void onApiSuccess(final MyStoryInfo data) {

                    // Any exception in this block, such as a null or malformed body, is only
                    // logged; finally hides the loading dialog and sets loaded on every path,
                    // including the early B and C returns.
                    try {
                        String status = data.getStatus();
                        if ("A".equals(status)) {

                        } else if ("B".equals(status)) {
                            noDataDialog(getResources().getString(R.string.dialog_no_data_b));
                            return;
                        } else if ("C".equals(status)) {
                            noDataDialog(getResources().getString(R.string.dialog_no_data_c));
                            return;
                        }

                        // These fields must be assigned before setView, which reads
                        // currentViewMode and selfSttemntYn and whose header listeners use userId.
                        if ("Y".equals(data.getSelfYn())) {
                            currentViewMode = ViewMode.MY_CONTENT;
                        } else {
                            currentViewMode = ViewMode.OTER_CONTENT;
                        }
                        selfSttemntYn = data.getSelfSttemntYn();
                        regQestnYn = data.getRegQestnYn();
                        sntncNo = data.getSntncNo();
                        userId = data.getMemNo();
                        commentCount = data.getAnswerCo();
                        ((TextView) findViewById(R.id.likeCountLabel)).setSelected("Y".equals(data.getSelfLikeYn()));
                        ((TextView) findViewById(R.id.likeCountLabel)).setText(String.valueOf(data.getLikeCo()));
                        ((TextView) findViewById(R.id.commentCountLabel)).setText(String.valueOf(data.getAnswerCo()));

                        final String content = data.getSntncCnText();


                        setView(data);

                        ObjectMapper objectMapper = new ObjectMapper();
                        // The body is parsed as a JSON array of XEditorItem objects; clearItems
                        // runs before addItems so that a refetch does not duplicate the content.
                        List<XEditorItem> eItems = new ObjectMapper().readValue(data.getSntncCn(), objectMapper.getTypeFactory().constructCollectionType(List.class, XEditorItem.class));

                        mXeditorView.clearItems();
                        mXeditorView.addItems(eItems);
                        // A second pass over the same JSON: the first element with a text
                        // previewUrl becomes the share image; if none has one, the share image
                        // stays as the server sent it.
                        if (!"".equals(data.getSntncCn()) && data.getSntncCn() != null) {
                            JsonNode rootNode = CommonUtil.parseToJsonNode(data.getSntncCn());
                            if (rootNode != null) {
                                for (JsonNode node : rootNode) {
                                    if (node.path("previewUrl").textValue() != null) {
                                        data.setShareImgUrl(node.path("previewUrl").textValue());
                                        break;
                                    }
                                }
                            }
                        }

                        // The share link defaults to pushTp C with contentId, and MY_HISTORY keeps
                        // that form. TODAY_STORY uses pushTp D with sntncNo, and FAMILY_STORY uses
                        // pushTp E. For story 42 in TODAY_STORY the path is
                        // /answer?pushTp=D&sntncNo=42. The text from getSntncCnText is passed as
                        // the share message.
                        findViewById(R.id.shareButton).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String shareType = "toDayStory";
                                String imgUrl = data.getShareImgUrl();
                                String qestnCn = content;
                                String url = String.format("/answer?pushTp=%s&contentId=%s", "C", data.getSntncNo());
                                // This local string hides the sntncNo field of the same name
                                // inside this listener.
                                String sntncNo = data.getSntncNo() + "";
                                String intgManageCd = "";

                                if ("MY_HISTORY".equals(EDIT_MODE)) {
                                    shareType = "myStory";
                                    url = String.format("/answer?pushTp=%s&contentId=%s", "C", data.getSntncNo());
                                } else if ("TODAY_STORY".equals(EDIT_MODE)) {
                                    shareType = "toDayStory";
                                    url = String.format("/answer?pushTp=%s&sntncNo=%s", "D", data.getSntncNo());
                                } else if ("FAMILY_STORY".equals(EDIT_MODE)) {
                                    shareType = "family";
                                    url = String.format("/answer?pushTp=%s&contentId=%s", "E", data.getSntncNo());
                                }

                                String shareTitle = getString(R.string.app_name);

                                Intent myIntent = ShareSNSActivity.createIntent(StoryDetailViewerActivity.this, shareTitle, qestnCn, imgUrl, url, shareType, sntncNo, intgManageCd);
                                startActivity(myIntent);
                            }
                        });
                    } catch (Exception ex) {
                        Log.e(TAG, "xeditor error", ex);
                    } finally {
                        hideLoadingDialog();
                        loaded = true;
                    }
                }

                @Override
                public boolean onApiError(Exception ex) {
                    Log.e(TAG, "get today story load error", ex);
                    hideLoadingDialog();
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The dialog is not cancelable, so the only way out is the confirm button, which finishes the
     * activity.
     */
    private void noDataDialog(String msg) {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }

    /**
     * Request code 1 is used for both CommentActivity and the editor, so the first branch
     * refetches the story after either returns, whatever the result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RESULT_CODE_COMMENT) {
            fetchContent(contentNo);
        } else if (1 == requestCode && Activity.RESULT_OK == resultCode && data.getBooleanExtra("modified", false)) {
            fetchContent(contentNo);
        }
    }

    /**
     * Finishes without setting a result; in this class only deleteDialog sets RESULT_OK.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
