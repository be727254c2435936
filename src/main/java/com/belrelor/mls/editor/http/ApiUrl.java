/*
 * Holds endpoint URL constants. The server-relative ones are built from the EditorConfigManager
 * base URL once, when the class is first loaded.
 */
package com.belrelor.mls.editor.http;

import com.belrelor.mls.editor.manager.EditorConfigManager;

public class ApiUrl {

  static public final String NAVER_SPEECH_TO_TEXT_API =
      "http://vrecog.search.naver.com/api/v1/stt/data?lang=ko";
  static public final String SPEECH_API =
      "http://speech.example:8080/upload";

  /**
   * These concatenations run during class initialization. A base URL changed later is therefore
   * not seen, and the configuration must be ready before ApiUrl is first touched.
   */
  static public final String PUBLISH =
      EditorConfigManager.getInstance().getConfiguration().getBaseUrl() + "/set-sntnc-stre-info";
  static public final String MODIFY =
      EditorConfigManager.getInstance().getConfiguration().getBaseUrl() + "/mod-sntnc-amd-info";
  static public final String DETAIL =
      EditorConfigManager.getInstance().getConfiguration().getBaseUrl() + "/get-my-story-info";
  static public final String UPLOAD =
      EditorConfigManager.getInstance().getConfiguration().getBaseUrl() + "/set-file-upload";
  static public final String S3_KEYINFO =
      EditorConfigManager.getInstance().getConfiguration().getBaseUrl() + "/get-s3-signature-info";
  static public final String CREATE_THUMBNAIL =
      "https://thumbnail.example/img_resize_dev?url=%s&w=%d";

}
