/*
 * Builds parameter maps for writing, modifying and viewing stories. It hands them to
 * EditorControlManager or EditorConfigManager, or, for viewing, to StoryDetailViewerActivity
 * through an Intent. Many entry points first call setEditConfig, which hands the shared
 * EditorConfigManager a configuration holding the current user's API token and a thumbnail base
 * URL taken from preferences. Every write method except writePublicChannelArticle ends in the
 * twelve-argument writeArticle. That method stops when there is no network and, the first time it
 * runs, shows a XenixEditorDialog so the user can pick the starting input mode before the editor
 * opens.
 */
package com.belrelor.mls.presentation.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.belrelor.mls.R;
import com.belrelor.mls.domain.entity.UserInfo;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.editor.config.EditorConfiguration;
import com.belrelor.mls.editor.manager.EditorConfigManager;
import com.belrelor.mls.editor.manager.EditorControlManager;
import com.belrelor.mls.editor.model.EditorModel;
import com.belrelor.mls.presentation.activity.StoryDetailViewerActivity;
import com.belrelor.mls.util.network.NetworkUtil;
import com.belrelor.mls.util.preference.PreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class XenixEditor
{
  public static final int REQUEST_CODE_EDITOR = 1;
  public static final String TAG = XenixEditor.class.getName();
  /**
   * Static so the anonymous click listener in writeArticle can reach the dialog to dismiss it.
   * Each first-time write call replaces it.
   */
  private static XenixEditorDialog xenixEditorDialog;

  /**
   * Opens the editor in modify mode for contentId with the given sympathy type. Here "draftOff" is
   * always present, with an empty string as its value.
   */
  public static void editArticle(Activity activity, int requestCode, String sympathyType, int contentId)
  {
    setEditConfig();
    HashMap params = new HashMap();
    params.put("draftOff", "");
    params.put("publishTypeAll", Boolean.valueOf(true));
    params.put("sympaTp", sympathyType);
    params.put("contentId", Integer.valueOf(contentId));
    // Logs each entry the same way logParam does.
    Iterator iterator = params.entrySet().iterator();
    while (iterator.hasNext())
    {
      Map.Entry entry = (Map.Entry)iterator.next();
      Log.d(TAG, entry.getKey() + " = " + entry.getValue());
    }
    EditorControlManager.startEditorModify(activity, requestCode, params);
  }

  /**
   * Differs from editMyHistory only in sentence kind "A04". The editor is started with request
   * code 1, and the map carries 1 under "requestCode" as well.
   */
  public static void editFamilyStory(Activity activity, int requestCode, int contentId, String categoryCode, boolean draftEnabled, String regQuestionYn)
  {
    setEditConfig();
    HashMap params = new HashMap();
    params.put("sympaTp", "A");
    params.put("contentId", Integer.valueOf(contentId));
    params.put("requestCode", Integer.valueOf(1));
    params.put("sntncKnd", "A04");
    params.put("sntncCateCd", categoryCode);
    params.put("regQestnYn", regQuestionYn);
    // "draftOff" is added only when drafts are disabled, so with draftEnabled true the key is
    // absent from the map.
    if (!draftEnabled)
      params.put("draftOff", "");
    logParam(params);
    EditorControlManager.startEditorModify(activity, 1, params);
  }

  public static void editMyHistory(Activity activity, int requestCode, int contentId, String categoryCode, boolean draftEnabled, String regQuestionYn)
  {
    setEditConfig();
    HashMap params = new HashMap();
    params.put("sympaTp", "A");
    params.put("contentId", Integer.valueOf(contentId));
    params.put("requestCode", Integer.valueOf(1));
    params.put("sntncKnd", "A01");
    params.put("sntncCateCd", categoryCode);
    params.put("regQestnYn", regQuestionYn);
    if (!draftEnabled)
      params.put("draftOff", "");
    logParam(params);
    EditorControlManager.startEditorModify(activity, 1, params);
  }

  /**
   * Modifies a post of sympathy type "B" on the board given by boardId. This path does not call
   * setEditConfig, so EditorConfigManager must already have been given a configuration by an
   * earlier call. Here "draftOff" holds Boolean true rather than an empty string.
   */
  public static void editPublicSympathy(Activity activity, int requestCode, int contentId, String boardId)
  {
    HashMap params = new HashMap();
    params.put("sympaTp", "B");
    params.put("publishTypeAll", Boolean.valueOf(true));
    params.put("contentId", Integer.valueOf(contentId));
    params.put("boardId", boardId);
    params.put("draftOff", Boolean.valueOf(true));
    logParam(params);
    EditorControlManager.startEditorModify(activity, requestCode, params);
  }

  public static void editSympathyArticle(Activity activity, int requestCode, int contentId)
  {
    editArticle(activity, requestCode, "A", contentId);
  }

  /**
   * Like editPublicSympathy, this does not call setEditConfig. The passed requestCode goes into
   * the map, while the editor itself is started with 1.
   */
  public static void editTodayStory(Activity activity, int requestCode, int contentId, String questingText)
  {
    HashMap params = new HashMap();
    params.put("draftOff", "");
    params.put("sympaTp", "A");
    params.put("contentId", Integer.valueOf(contentId));
    params.put("requestCode", Integer.valueOf(requestCode));
    params.put("questingText", questingText);
    params.put("sntncKnd", "A02");
    logParam(params);
    EditorControlManager.startEditorModify(activity, 1, params);
  }

  /**
   * Picks one of four prompt strings from the device's local hour. "HH" yields 00 to 23, so one
   * range always matches. For example, 13:40 gives hour 13 and selects
   * today_story_write_content_3, and 06:59 gives 6 and selects content_1.
   */
  public static String getTodayWriteText(Context context)
  {
    long now = System.currentTimeMillis();
    Date date = new Date(now);
    int hour = Integer.parseInt(new SimpleDateFormat("HH").format(date));
    if ((hour >= 0) && (hour < 7))
      return context.getString(R.string.today_story_write_content_1);
    if ((hour >= 7) && (hour < 12))
      return context.getString(R.string.today_story_write_content_2);
    if ((hour >= 12) && (hour < 18))
      return context.getString(R.string.today_story_write_content_3);
    if ((hour >= 18) && (hour < 24))
      return context.getString(R.string.today_story_write_content_4);
    return "";
  }

  /**
   * Writes each key = value pair to the debug log. The order follows HashMap iteration, not
   * insertion order.
   */
  public static void logParam(Map params)
  {
    Iterator iterator = params.entrySet().iterator();
    while (iterator.hasNext())
    {
      Map.Entry entry = (Map.Entry)iterator.next();
      Log.d(TAG, entry.getKey() + " = " + entry.getValue());
    }
  }

  /**
   * Both onEditorStart overloads forward to the same call and differ only in argument order.
   */
  public static void onEditorStart(Activity activity, int requestCode, EditorModel model)
  {
    EditorConfigManager.getInstance().startEditActivity(activity, model, requestCode);
  }

  public static void onEditorStart(Activity activity, EditorModel model, int requestCode)
  {
    EditorConfigManager.getInstance().startEditActivity(activity, model, requestCode);
  }

  /**
   * Passes -1, which the three-argument version treats as "no result wanted".
   */
  public static void onEditorViewerStart(Activity activity, Map<String, Object> params)
  {
    onEditorViewerStart(activity, params, -1);
  }

  public static void onEditorViewerStart(Activity activity, Map<String, Object> params, int requestCode)
  {
    setEditConfig();
    Intent intent = new Intent(activity, StoryDetailViewerActivity.class);
    // String.valueOf accepts an Integer or a String id alike. A missing "contentId" key becomes
    // the text "null".
    intent.putExtra("contentId", String.valueOf(params.get("contentId")));
    if (params.containsKey("questingText"))
      intent.putExtra("questingText", (String)params.get("questingText"));
    if (params.containsKey("NAME"))
      intent.putExtra("NAME", params.get("NAME").toString());
    if (params.containsKey("DATE"))
      intent.putExtra("DATE", params.get("DATE").toString());
    if (params.containsKey("READ_COUNT"))
      intent.putExtra("READ_COUNT", params.get("READ_COUNT").toString());
    if (params.containsKey("IMG"))
      intent.putExtra("IMG", params.get("IMG").toString());
    if (params.containsKey("EDIT_MODE"))
      intent.putExtra("EDIT_MODE", params.get("EDIT_MODE").toString());
    if (params.containsKey("CATE_KEY"))
      intent.putExtra("CATE_KEY", params.get("CATE_KEY").toString());
    // With -1 the viewer is launched without waiting for a result. Any other code uses
    // startActivityForResult.
    if (requestCode == -1)
    {
      activity.startActivity(intent);
      return;
    }
    activity.startActivityForResult(intent, requestCode);
  }

  /**
   * Builds a fresh configuration on every call, so the token follows whoever is currently logged
   * in. With no user info the token is an empty string.
   */
  public static void setEditConfig()
  {
    UserInfo userInfo = UserModel.getInstance().getUserInfo();
    String apiToken = userInfo != null ? userInfo.getApiToken() : "";
    // Falls back to the default thumbnail service when no lambda URL is stored
    EditorConfiguration configuration = new EditorConfiguration.Builder().setBaseUrl("https://story.example/").setThumbnailAPIBaseUrl(PreferenceUtil.getLambdaUrl().equals("") ? "https://img-resize.example/img_resize_prd" : PreferenceUtil.getLambdaUrl()).setApiToken(apiToken).build();
    // The configuration stored here is what checkConfig later tests for non-null.
    EditorConfigManager.getInstance().init(configuration);
  }

  /**
   * setEditConfig runs before the network check, so an offline call still refreshes the
   * configuration but opens nothing and logs nothing.
   */
  public static void writeArticle(Activity activity, String regQuestionYn, String sympathyType, int requestCode, int memberNo, String sentenceKind, int questionNo, String titleText, String sampleText, String categoryCode, boolean draftEnabled, Bundle bundle)
  {
    setEditConfig();
    if (!NetworkUtil.isConnected(activity))
      return;
    final HashMap params = new HashMap();
    params.put("sympaTp", sympathyType);
    params.put("memNo", Integer.valueOf(memberNo));
    params.put("sntncKnd", sentenceKind);
    params.put("qestnNo", Integer.valueOf(questionNo));
    params.put("titleText", titleText);
    params.put("sampleText", sampleText);
    params.put("sntncCateCd", categoryCode);
    // The shorter overloads pass null here, which leaves "regQestnYn" out of the map entirely.
    if (regQuestionYn != null)
      params.put("regQestnYn", regQuestionYn);
    // Only sentence kind "A03", the kind writeSympathyArticle uses, gets "publishTypeAll".
    if ("A03".equals(sentenceKind))
      params.put("publishTypeAll", Boolean.valueOf(true));
    if (!draftEnabled)
      params.put("draftOff", "");
    // The first time, let the user pick the input mode from the guide dialog
    if (!PreferenceUtil.isShownEditGuide())
    {
      // The guide flag is set straight after show(), so the dialog appears at most once. If the
      // user closes it with the close icon, the dialog only dismisses and the editor does not
      // start.
      xenixEditorDialog = new XenixEditorDialog(activity);
      WindowManager.LayoutParams layoutParams = xenixEditorDialog.getWindow().getAttributes();
      // dimAmount 0 keeps the activity behind the dialog undimmed.
      layoutParams.dimAmount = 0.0F;
      xenixEditorDialog.getWindow().setAttributes(layoutParams);
      xenixEditorDialog.getWindow().addFlags(4);
      // The listener must be set before show(), because XenixEditorDialog attaches it to its mode
      // buttons in onCreate.
      xenixEditorDialog.setListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          String inputMode;
          // Maps the tapped button to an input-mode code. Any id not listed falls back to text.
          switch (view.getId())
          {
          case R.id.audio_mode:
            inputMode = EditorModel.START_INPUT_MODE.AUDIO.getCode();
            break;
          case R.id.dictation_mode:
            inputMode = EditorModel.START_INPUT_MODE.SPEECH.getCode();
            break;
          case R.id.photo_mode:
            inputMode = EditorModel.START_INPUT_MODE.PHOTO.getCode();
            break;
          case R.id.text_mode:
            inputMode = EditorModel.START_INPUT_MODE.TEXT.getCode();
            break;
          case R.id.video_mode:
            inputMode = EditorModel.START_INPUT_MODE.VIDEO.getCode();
            break;
          default:
            inputMode = EditorModel.START_INPUT_MODE.TEXT.getCode();
            break;
          }
          // The mode is added to the same captured map only when the user taps, which is after
          // logParam below has already run.
          params.put("sntncWritngMth", inputMode);
          XenixEditor.xenixEditorDialog.dismiss();
          EditorControlManager.startEditorWrite(activity, requestCode, params, bundle);
        }
      });
      xenixEditorDialog.show();
      PreferenceUtil.setIsShownEditGuide(true);
    }
    else
    {
      // On every later call the dialog is skipped and the editor starts in text mode.
      params.put("sntncWritngMth", EditorModel.START_INPUT_MODE.TEXT.getCode());
      EditorControlManager.startEditorWrite(activity, requestCode, params, bundle);
    }
    logParam(params);
  }

  /**
   * Uses no "regQestnYn", disables drafts and passes no bundle.
   */
  public static void writeArticle(Activity activity, String sympathyType, int requestCode, int memberNo, String sentenceKind, int questionNo, String titleText, String sampleText, String categoryCode)
  {
    writeArticle(activity, null, sympathyType, requestCode, memberNo, sentenceKind, questionNo, titleText, sampleText, categoryCode, false, null);
  }

  /**
   * Same as the previous overload, but forwards the caller's bundle.
   */
  public static void writeArticle(Activity activity, String sympathyType, int requestCode, int memberNo, String sentenceKind, int questionNo, String titleText, String sampleText, String categoryCode, Bundle bundle)
  {
    writeArticle(activity, null, sympathyType, requestCode, memberNo, sentenceKind, questionNo, titleText, sampleText, categoryCode, false, bundle);
  }

  /**
   * Fixes sympathy type "A", request code 1, member number 0 and sentence kind "A04", and enables
   * drafts.
   */
  public static void writeFamilyHistory(Activity activity, String regQuestionYn, int questionNo, String titleText, String sampleText, String categoryCode)
  {
    writeArticle(activity, regQuestionYn, "A", 1, 0, "A04", questionNo, titleText, sampleText, categoryCode, true, null);
  }

  /**
   * Same as writeFamilyHistory but with sentence kind "A01".
   */
  public static void writeMyHistory(Activity activity, String regQuestionYn, int questionNo, String titleText, String sampleText, String categoryCode)
  {
    writeArticle(activity, regQuestionYn, "A", 1, 0, "A01", questionNo, titleText, sampleText, categoryCode, true, null);
  }

  /**
   * The title is the zero-padded month and day in the "MM월 dd일" pattern, a space and the
   * today_story string. The sample text depends on the current hour.
   */
  public static void writeMyTodayStory(Activity activity, int requestCode)
  {
    String sampleText = getTodayWriteText(activity.getBaseContext());
    String titleText = new SimpleDateFormat("MM월 dd일").format(new Date()) + " " + activity.getBaseContext().getString(R.string.today_story);
    writeArticle(activity, "A", requestCode, 0, "A02", 0, titleText, sampleText, "");
  }

  public static void writeMyTodayStory(Activity activity, int requestCode, Bundle bundle)
  {
    String sampleText = getTodayWriteText(activity.getBaseContext());
    String titleText = new SimpleDateFormat("MM월 dd일").format(new Date()) + " " + activity.getBaseContext().getString(R.string.today_story);
    writeArticle(activity, "A", requestCode, 0, "A02", 0, titleText, sampleText, "", bundle);
  }

  /**
   * Writes a new post of sympathy type "B" to boardId with "SNTNC_NO" 0. It skips the network
   * check and the guide dialog and passes no bundle.
   */
  public static void writePublicChannelArticle(Activity activity, int requestCode, String boardId)
  {
    setEditConfig();
    HashMap params = new HashMap();
    params.put("publishTypeAll", Boolean.valueOf(true));
    params.put("sympaTp", "B");
    params.put("boardId", boardId);
    params.put("SNTNC_NO", Integer.valueOf(0));
    params.put("draftOff", Boolean.valueOf(true));
    Iterator iterator = params.entrySet().iterator();
    while (iterator.hasNext())
    {
      Map.Entry entry = (Map.Entry)iterator.next();
      Log.d(TAG, entry.getKey() + " = " + entry.getValue());
    }
    EditorControlManager.startEditorWrite(activity, requestCode, params, null);
  }

  /**
   * Uses sentence kind "A03", which makes writeArticle add "publishTypeAll", together with a fixed
   * sample text.
   */
  public static void writeSympathyArticle(Activity activity, int requestCode, int memberNo, int questionNo, String titleText, String categoryCode)
  {
    writeArticle(activity, "A", requestCode, memberNo, "A03", questionNo, titleText, "내용을 입력해주세요", categoryCode);
  }

  /**
   * True once any configuration has been handed to EditorConfigManager, for example by
   * setEditConfig.
   */
  public static boolean checkConfig()
  {
    return EditorConfigManager.getInstance().getConfiguration() != null;
  }
}
