/*
 * Gives the app named getters and setters for its persisted settings, each mapped to a fixed key
 * in one private preferences file opened by build. Most methods go through a PreferenceWrapper, so
 * build must be called before them; until then the static wrapper is null and they throw
 * NullPointerException. The event-popup and splash methods instead take a Context and use the
 * default shared preferences, a separate file, so they work without build. Every write is
 * committed at once.
 */
package com.belrelor.mls.util.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.belrelor.mls.domain.entity.response.SplashInfo;

import java.util.ArrayList;

public class PreferenceUtil {

    /**
     * These are the key names stored on disk, so changing a value here loses whatever was saved
     * under the old key.
     */
    private static final String GCM_ID = "gcmId";
    private static final String API_TOKEN = "apiToken";
    private static final String SNS_CHANNEL = "snschannel";
    private static final String SNS_KEY = "snskey";
    private static final String CURRENT_APP_VERSION = "currAppVer";
    private static final String NOW_APP_VERSION = "nowAppVer";
    private static final String BREED_INFO_VERSION = "breedVer";
    private static final String IS_SHOWN_HOME_GUIDE = "IS_SHOWN_HOME_GUIDE";
    private static final String IS_FROM_DEEPERD = "from_deepered";
    private static final String IS_SHOWN_HOME_GUIDE_ANIMATION = "isShownHomeGuideAnimation";
    private static final String IS_PRIRIRA_AGREE = "pririra_agree_state";
    private static final String CI = "ci_cert";
    private static final String HAS_REQUESTED_BROWSER_POPUP = "hasRequestedBrowserPopup";
    private static final String CALL_IT_A_DAY_BROWSER_POPUP = "callItADayBrowserPopup";
    private static final String CACHE_DIRECTORY = "cacheDir";
    private static final String SAMSUNG_CARD_ACCESS_TOKEN = "belrelorAccessToken";
    private static final String SAMSUNG_CARD_SAVE_ID = "belrelorSaveId";
    private static final String SHARE_DEFAULT_IMAGE = "shareDefaultImage";
    private static final String SHARE_DEFAULT_INVITE_IMAGE = "shareDefaultInviteImage";
    private static final String PUSH_CALL_URL = "callUrl";
    private static final String REFERRER = "referrer_value";
    private static final String CONNECT_IP = "_CONNECT_IP_";
    private static final String INVITE_CODE = "_INVITE_CODE_";
    private static final String CURRENT_EVENT = "currentevent";
    private static final String NAME_S3_KEY_INFO_JSON = "s3KeyInfoJson";
    private static final String LAMBDA_URL = "lambdaUrl";
    private static final String PERMISSION_POPUP = "permission_pop";
    private static final String FAQ_NOTI_FLAG = "faqNotiFlag";
    private static final String IS_SHOWN_TOOLTIP = "isShownTooltip";
    private static final String IS_SHOWN_EDIT_GUIDE = "is_edit_guid_shown";

    /**
     * Set only by build and shared by every wrapper-backed method; it stays null until build runs.
     */
    private static PreferenceWrapper preferenceWrapper;

    public static void build(Context context) {
        // The file name is the package name plus ".preferences", so a package com.example gives
        // com.example.preferences, and MODE_PRIVATE limits it to this app. Calling build again
        // replaces the wrapper over the same file.
        preferenceWrapper = new PreferenceWrapper(context.getSharedPreferences(context.getPackageName() + ".preferences", Context.MODE_PRIVATE));
    }

    public static void setApiToken(String apiToken) {
        preferenceWrapper.putString(API_TOKEN, apiToken);
    }

    /**
     * Like every String getter backed by the wrapper, this returns an empty string, not null, when
     * nothing has been saved.
     */
    public static String getAPiToken() {
        return preferenceWrapper.getString(API_TOKEN);
    }

    public static void setSnsKey(String snsKey) {
        preferenceWrapper.putString(SNS_KEY, snsKey);
    }

    public static String getSnsChannel() {
        return preferenceWrapper.getString(SNS_CHANNEL);
    }

    public static void setSnsChannel(String snsChannel) {
        preferenceWrapper.putString(SNS_CHANNEL, snsChannel);
    }

    public static String getSnsKey() {
        return preferenceWrapper.getString(SNS_KEY);
    }

    /**
     * An unset flag reads as true here, while most other boolean flags in this class default to
     * false.
     */
    public static boolean isShowHomeGuide() {
        return preferenceWrapper.getBoolean(IS_SHOWN_HOME_GUIDE, true);
    }

    public static void setShowHomeGuide(boolean isShow) {
        preferenceWrapper.putBoolean(IS_SHOWN_HOME_GUIDE, isShow);
    }

    /**
     * This flag also reads as true when the key is absent.
     */
    public static boolean isFromDeeperd() {
        return preferenceWrapper.getBoolean(IS_FROM_DEEPERD, true);
    }

    public static void setFromDeeperd(boolean isFromDeeper) {
        preferenceWrapper.putBoolean(IS_FROM_DEEPERD, isFromDeeper);
    }

    public static String getPririraAgree() {
        return preferenceWrapper.getString(IS_PRIRIRA_AGREE);
    }

    public static void setPririraAgree(String isAgree) {
        preferenceWrapper.putString(IS_PRIRIRA_AGREE, isAgree);
    }

    public static String getCi() {
        return preferenceWrapper.getString(CI);
    }

    public static void setCi(String ci) {
        preferenceWrapper.putString(CI, ci);
    }

    /**
     * Reads false when unset, like the tooltip and edit-guide flags.
     */
    public static boolean isShownHomeGuideAnimation() {
        return preferenceWrapper.getBoolean(IS_SHOWN_HOME_GUIDE_ANIMATION, false);
    }

    public static void setIsShownHomeGuideAnimation(boolean isFromDeeper) {
        preferenceWrapper.putBoolean(IS_SHOWN_HOME_GUIDE_ANIMATION, isFromDeeper);
    }

    /**
     * Only ever stores "Y", and no method in this class clears it, so getPermissionPop returns an
     * empty string before the first call and "Y" after it.
     */
    public static void setPermissionPop() {
        preferenceWrapper.putString(PERMISSION_POPUP, "Y");
    }

    public static String getPermissionPop() {
        return preferenceWrapper.getString(PERMISSION_POPUP);
    }

    public static void setHasRequestedBrowserPopup(boolean isShow) {
        preferenceWrapper.putBoolean(HAS_REQUESTED_BROWSER_POPUP, isShow);
    }

    /**
     * Reads false until setHasRequestedBrowserPopup(true) has been committed.
     */
    public static boolean hasRequestedBrowserPopup() {
        return preferenceWrapper.getBoolean(HAS_REQUESTED_BROWSER_POPUP, false);
    }

    /**
     * Stores the given time as a long; getCallItADayBrowserPopup returns 0 when it was never set.
     */
    public static void setCallItADayBrowserPopup(long currentTime) {
        preferenceWrapper.putLong(CALL_IT_A_DAY_BROWSER_POPUP, currentTime);
    }

    public static long getCallItADayBrowserPopup() {
        return preferenceWrapper.getLong(CALL_IT_A_DAY_BROWSER_POPUP, 0);
    }

    public static void setIsShownTooltip(boolean isFinishedScan) {
        preferenceWrapper.putBoolean(IS_SHOWN_TOOLTIP, isFinishedScan);
    }

    public static boolean isShownTooltip() {
        return preferenceWrapper.getBoolean(IS_SHOWN_TOOLTIP, false);
    }

    public static void setIsShownEditGuide(boolean isShown) {
        preferenceWrapper.putBoolean(IS_SHOWN_EDIT_GUIDE, isShown);
    }

    public static boolean isShownEditGuide() {
        return preferenceWrapper.getBoolean(IS_SHOWN_EDIT_GUIDE, false);
    }

    //설치된 버전
    public static String getCurrAppVer() {
        // Reads the key written by setAppVersion, which is a different key from the one
        // getNowAppVer reads.
        return preferenceWrapper.getString(CURRENT_APP_VERSION);
    }

    public static void setAppVersion(String appVersion) {
        preferenceWrapper.putString(CURRENT_APP_VERSION, appVersion);
    }

    /**
     * NetworkUtil sends this value as the appVersion header on every request it builds; while it
     * is unset, that header is an empty string.
     */
    public static String getNowAppVer() {
        return preferenceWrapper.getString(NOW_APP_VERSION);
    }

    public static void setNowAppVersion(String version) {
        preferenceWrapper.putString(NOW_APP_VERSION, version);
    }

    public static String getBreedVer() {
        return preferenceWrapper.getString(BREED_INFO_VERSION);
    }

    public static void setBreedVer(String version) {
        preferenceWrapper.putString(BREED_INFO_VERSION, version);
    }

    //< FAQ noti flag
    public static void setFAQNotiFlag(String flag){
        preferenceWrapper.putString(FAQ_NOTI_FLAG, flag);
    }
    public static String getFAQNotiFlag() {
        return preferenceWrapper.getString(FAQ_NOTI_FLAG);
    }

    //GCM token 값
    public static String getGcmId() {
        return preferenceWrapper.getString(GCM_ID);
    }

    public static void setGcmId(String gcmId) {
        preferenceWrapper.putString(GCM_ID, gcmId);
    }

    //Cache Directory
    public static void setCacheDir(String result){
        preferenceWrapper.putString(CACHE_DIRECTORY, result);
    }

    public static String getCacheDir(){
        return preferenceWrapper.getString(CACHE_DIRECTORY);
    }

    public static String getBelreLorAccessToken(){
        return preferenceWrapper.getString(SAMSUNG_CARD_ACCESS_TOKEN);
    }

    public static void setBelreLorAccessToken(String belrelorAccessToken){
        preferenceWrapper.putString(SAMSUNG_CARD_ACCESS_TOKEN, belrelorAccessToken);
    }

    /**
     * Reads the same "belrelorSaveId" key that setBelreLorSaveId writes.
     */
    public static String getSamsungSaveCardId() {
        return preferenceWrapper.getString(SAMSUNG_CARD_SAVE_ID);
    }

    public static void setBelreLorSaveId(String kakaocardId) {
        preferenceWrapper.putString(SAMSUNG_CARD_SAVE_ID, kakaocardId);
    }

    //< 공유 default 이미지
    public static String getShareDefaultImage() {
        return preferenceWrapper.getString(SHARE_DEFAULT_IMAGE);
    }
    public static void setShareDefaultImage(String image) {
        preferenceWrapper.putString(SHARE_DEFAULT_IMAGE, image);
    }

    //< 초대장 공유 default 이미지
    public static String getShareInviteDefaultImage() {
        return preferenceWrapper.getString(SHARE_DEFAULT_INVITE_IMAGE);
    }
    public static void setShareInviteDefaultImage(String image) {
        preferenceWrapper.putString(SHARE_DEFAULT_INVITE_IMAGE, image);
    }

    //push url
    public static String getPushCallUrl(){
        return preferenceWrapper.getString(PUSH_CALL_URL);
    }

    public static void setPushCallUrl(String callUrl){
        preferenceWrapper.putString(PUSH_CALL_URL, callUrl);
    }

    //Referrer
    public static String getReferrer(){
        return preferenceWrapper.getString(REFERRER);
    }

    public static void setReferrer(String referrer){
        preferenceWrapper.putString(REFERRER, referrer);
    }

    /**
     * Writing an empty string makes getReferrer return the same value as when no referrer was ever
     * stored.
     */
    public static void referrerReset(){
        preferenceWrapper.putString(REFERRER, "");
    }

    //Server IP
    public static String getConnectIP() {
        return preferenceWrapper.getString(CONNECT_IP);
    }

    public static void setConnectUP(String ip) {
        preferenceWrapper.putString(CONNECT_IP, ip);
    }

    //초대 코드 값
    public static String getInviteCode(String from) {
        // The key joins the prefix, an extra underscore and from, so from "web" gives the key
        // "_INVITE_CODE__web" and each source keeps its own code.
        return preferenceWrapper.getString(INVITE_CODE + "_" + from);
    }

    public static void setInviteCode(String from, String code) {
        preferenceWrapper.putString(INVITE_CODE + "_" + from, code);
    }

    /**
     * The string is stored as given; no JSON check happens here.
     */
    public static void setS3KeyInfoJson(String jsonObjectString) {
        preferenceWrapper.putString(NAME_S3_KEY_INFO_JSON, jsonObjectString);
    }

    public static String getNameS3KeyInfoJson() {
        return preferenceWrapper.getString(NAME_S3_KEY_INFO_JSON);
    }

    public static void setLambdaUrl(String lambdaUrl) {
        preferenceWrapper.putString(LAMBDA_URL, lambdaUrl);
    }

    public static String getLambdaUrl() {
        return preferenceWrapper.getString(LAMBDA_URL);
    }

    //< 이벤트 팝업 보여주기
    public static void setShowEvent(Context mContext, boolean isShow) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        preferences.edit().putBoolean("SHOW_EVENT_POP", isShow).commit();
    }
    public static boolean isShowEvent(Context mContext) {

        // Reads true when the flag was never written, so an unset flag counts as showing the
        // popup.
        return PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("SHOW_EVENT_POP", true);
    }

    //< 이벤트 팝업 날짜
    public static void setShowEventDate(Context mContext, String day) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        preferences.edit().putString("SHOW_EVENT_POP_DATE", day).commit();
    }
    public static String getShowEventDate(Context mContext) {
        // Returns an empty string when no date was saved.
        return PreferenceManager.getDefaultSharedPreferences(mContext).getString("SHOW_EVENT_POP_DATE", "");
    }

    //< ArrayListString currentevent
    public static ArrayList<String> getCurrentEvent(){
        // Returns an empty list, never null, when nothing was stored or when the stored text is
        // not a JSON array.
        return preferenceWrapper.getStringArrayPref(CURRENT_EVENT);
    }

    public static void setCurrentEvent(ArrayList<String> eventList){
        // An empty list removes the stored value, so a later read also yields an empty list.
        preferenceWrapper.setStringArrayPref(CURRENT_EVENT, eventList);
    }

    /**
     * Reads the splash JSON from the default preferences and returns it only while its
     * isRunningDate check passes. An empty value gives null. A parsed value that fails the check
     * is removed, so the next call also returns null without parsing.
     */
    public static SplashInfo getStoredSplashInfo(Context mContext) {

        // An absent key reads as an empty string, which the length check below treats as no stored
        // splash info.
        String result = PreferenceManager.getDefaultSharedPreferences(mContext).getString("Splash_Info", "");
        Log.d("Splash", result);
        if (result.length() > 0) {
            Gson gson = new Gson();
            // Malformed stored JSON makes Gson throw out of this method before the date check, and
            // the value is then left in place.
            SplashInfo info = gson.fromJson(result, SplashInfo.class);
            /**
             * 실행 가능한 시간인지 비교
             */
            if (info.isRunningDate()) {
                Log.d("Splash", "sdfsdfsSd" + info.toString());
                return info;

            } else {
                /**
                 * 실행 가능한 시간이 아닐경우 저장된 값 삭제!
                 */
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().remove("Splash_Info").commit();
                return null;
            }
        } else {
            /**
             * 저장된 값이 없는경우
             */
            return null;
        }
    }

    /**
     * Decodes a Base64 image kept under "Splash_Image" into a Bitmap, or returns null when nothing
     * is stored.
     */
    public static Bitmap storedSplashImage(Context mContext) {

        String encodedImage = PreferenceManager.getDefaultSharedPreferences(mContext).getString("Splash_Image", "");
        if (encodedImage.length() > 0) {
            // Everything up to and including the first comma is dropped, so
            // "data:image/png;base64,AAAA" decodes only "AAAA". With no comma, indexOf gives -1,
            // the start index becomes 0 and the whole string is decoded.
            String pureBase64Encoded = encodedImage.substring(encodedImage.indexOf(",") + 1);
            byte[] decodedString = Base64.decode(pureBase64Encoded, Base64.DEFAULT);
            // BitmapFactory returns null when the bytes are not an image it can read.
            return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        } else {
            return null;

        }

    }
}
