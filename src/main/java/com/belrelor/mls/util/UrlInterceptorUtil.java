/*
 * Routes deep links such as push-notification schemes to app screens. checkNativeScheme logs the
 * string and hands it to parseUrl, which parses it with Uri, unwraps a link nested after
 * "kakaolink?", and checks the scheme and host against fixed values. The path is then compared
 * with each path constant in turn. The first match switches a HomeActivity tab, posts a
 * HomeMoveEvent, or starts an activity with extras copied from the query parameters. Any exception
 * in that work is caught and printed and yields false, the same result as an unknown path or a
 * foreign scheme.
 */
package com.belrelor.mls.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.belrelor.mls.api.impl.AnswerApi;
import com.belrelor.mls.domain.constant.URLConstant;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.message.activity.MessageActivity;
import com.belrelor.mls.presentation.activity.AlarmListActivity;
import com.belrelor.mls.presentation.activity.CouponActivity;
import com.belrelor.mls.presentation.activity.FamilyStoryQuestListActivity;
import com.belrelor.mls.presentation.activity.FriendActivity;
import com.belrelor.mls.presentation.activity.GettingStartedActivity;
import com.belrelor.mls.presentation.activity.HomeActivity;
import com.belrelor.mls.presentation.activity.MyStoryQuestListActivity;
import com.belrelor.mls.presentation.activity.NewEventActivity;
import com.belrelor.mls.presentation.activity.ShareSNSActivity;
import com.belrelor.mls.presentation.activity.StoryDetailViewerActivity;
import com.belrelor.mls.presentation.activity.SympathyChannelFeedDetailActivity;
import com.belrelor.mls.presentation.activity.SympathyChannelListActivity;
import com.belrelor.mls.presentation.activity.SympathyPublicDetailActivity;
import com.belrelor.mls.presentation.activity.SympathyPublicListActivity;
import com.belrelor.mls.presentation.activity.UserProfileActivity;
import com.belrelor.mls.presentation.activity.WebContentsActivity;
import com.belrelor.mls.presentation.event.HomeMoveEvent;

import de.greenrobot.event.EventBus;

/**
 * Holds only static members and keeps no state between calls, so each link is handled on its own.
 */
public class UrlInterceptorUtil {
    private static final String TAG = UrlInterceptorUtil.class.getSimpleName();

    /**
     * A link is handled only when its scheme and host equal these two values exactly;
     * String.equals makes the comparison case-sensitive.
     */
    private static final String URI_SCHEME = "samsungcardmls";
    private static final String URI_HOST = "com.belrelor.mls";
    /**
     * Every path constant is matched with String.equals against the whole path, so the order of
     * the checks below does not change the result. "/friend/accept" never reaches the "/friend"
     * handler, and a trailing slash or extra segment makes a path unknown.
     */
    private static final String URI_HOME = "/";
    private static final String URI_JOIN = "/join";
    private static final String URI_FAMILY_STORY = "/familystory";
    private static final String URI_FAMILY_TIME_CAPSULE = "/family-time-capsule";
    private static final String URI_ANSWER = "/answer";
    private static final String URI_FRIEND = "/friend";
    private static final String URI_FAMILY = "/family";
    private static final String URI_SERVICES = "/services";
    private static final String URI_NOTICE = "/notice";
    private static final String URI_FRIEND_ACCEPT = "/friend/accept";
    private static final String URI_MEMO = "/memo";
    private static final String URI_MY_STORY = "/mystory";
    private static final String URI_SYMPATHY = "/sympathy";
    private static final String URI_MOVIE = "/movie";
    private static final String URI_FAMILY_ACCEPT = "/family/accept";
    private static final String URI_TODAY_STORY = "/mystory/todaystory";
    private static final String URI_MY_HISTORY = "/mystory/myhistory";
    private static final String URI_LIFE_MOVIE = "/mystory/lifemovie";
    private static final String URI_MYSTORY_TIME_CAPSULE = "/mystory-time-capsule";
    private static final String URI_SYMPATHY_CHANNEL = "/sympathy-channel";
    private static final String URI_OPEN_SYMPATHY = "/open-sympathy";
    private static final String URI_INVITE = "/invite";
    private static final String URI_COUPON = "/coupon";
    private static final String URI_EVENT = "/event";
    private static final String URI_SHARE_SNS = "/shareSns";
    private static final String URI_LINK = "/link";
    private static final String URI_SUGGEST = "/suggest";

    /**
     * Returns true when the string is a link for this app whose path has a handler, even when that
     * handler opens nothing because a parameter is absent. Returns false for anything else,
     * including failures thrown while handling.
     */
    public static boolean checkNativeScheme(Context context, String pushScheme) {
        Log.d(TAG, "get push scheme : " + pushScheme);
        return parseUrl(context, pushScheme);
    }

    /**
     * The context is used to start activities and, through instanceof checks or casts, to switch
     * HomeActivity tabs directly, so the same link can behave differently depending on the calling
     * screen.
     */
    private static boolean parseUrl(Context context, String url) {
        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            String path = uri.getPath();

            // A Kakao link wraps the app scheme; use the part after "kakaolink?"
            if(!TextUtils.isEmpty(url) && url.contains("kakaolink?")) {
                // Example: "x?kakaolink?Y" splits into ["x", "Y"] and only the last piece, "Y", is
                // reparsed; if the marker occurs more than once, the text after the last
                // occurrence wins.
                String[] t = url.split("kakaolink\\?");
                uri = Uri.parse(t[t.length-1]);
                scheme = uri.getScheme();
                host = uri.getHost();
                path = uri.getPath();
            }

            // The null checks must come first, because getScheme and getHost return null for
            // relative or opaque strings, and calling equals on null would throw.
            if(scheme == null || host == null || !scheme.equals(URI_SCHEME) || !host.equals(URI_HOST)) {
                return false;
            }

            // The service guide is shown only when the link arrives on HomeActivity; from any
            // other screen the link is still reported as handled.
            if(path.equals(URI_SERVICES)) {
                if (context instanceof HomeActivity) {
                    ((HomeActivity)context).showServiceGuide();
                }
                return true;
            }

            // Tab 0. Outside HomeActivity the index is posted as the string "0" in a
            // HomeMoveEvent, and an AlarmListActivity is finished before the event is posted.
            if(path.equals(URI_HOME)) {
                if(context instanceof HomeActivity) ((HomeActivity)context).moveTab(0);
                else {
                    if(context instanceof AlarmListActivity) ((AlarmListActivity)context).finish();
                    EventBus.getDefault().post(new HomeMoveEvent(String.valueOf(0)));
                }
                return true;
            }

            // Onboarding opens only for a logged-out user; a logged-in user gets no navigation,
            // but the result is still true.
            if(path.equals(URI_JOIN)) {
                if(!UserModel.getInstance().checkLogin()) {
                    Intent intent = new Intent(context, GettingStartedActivity.class);
                    context.startActivity(intent);
                }
                return true;
            }

            if(path.equals(URI_MYSTORY_TIME_CAPSULE)) {
                // A missing code parameter is passed on as a null extra rather than rejected.
                String timeCapsuleCd = uri.getQueryParameter("code");
                Intent intent = new Intent(context, MyStoryQuestListActivity.class);
                intent.putExtra("TIME_CAPSULE_CD", timeCapsuleCd);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-activity context, and
                // SINGLE_TOP reuses the list screen if it is already on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }

            if(path.equals(URI_FAMILY_STORY)) {
                if(context instanceof HomeActivity) ((HomeActivity)context).moveTab(2);
                else {
                    if(context instanceof AlarmListActivity) ((AlarmListActivity)context).finish();
                    EventBus.getDefault().post(new HomeMoveEvent(String.valueOf(2)));
                }
                return true;
            }

            if(path.equals(URI_FAMILY_TIME_CAPSULE)) {
                String timeCapsuleCd = uri.getQueryParameter("code");
                // The first character of the code gives the parent type
                String parentType = timeCapsuleCd.substring(0,1);
                Intent intent = new Intent(context, FamilyStoryQuestListActivity.class);
                intent.putExtra("TIME_CAPSULE_CD", timeCapsuleCd);
                intent.putExtra("PARENT_TYPE", parentType);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }

            if(path.equals(URI_SYMPATHY_CHANNEL)) {
                // Either parameter may be absent and is then passed as a null extra.
                String sympathyChannelCd = uri.getQueryParameter("code");
                String sympathyChannelTitle = uri.getQueryParameter("title");
                Intent intent = new Intent(context, SympathyChannelListActivity.class);
                intent.putExtra("CODE", sympathyChannelCd);
                intent.putExtra("TITLE", sympathyChannelTitle);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }

            if(path.equals(URI_OPEN_SYMPATHY)) {
                String boardId = uri.getQueryParameter("boardId");
                String sympathyChannelTitle = uri.getQueryParameter("title");
                Intent intent = new Intent(context, SympathyPublicListActivity.class);
                intent.putExtra("BOARD_ID", boardId);
                intent.putExtra("TITLE", sympathyChannelTitle);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }

            if(path.equals(URI_ANSWER)) {
                String pushType = "";

                // Without pushTp nothing opens, yet the link counts as handled.
                if(uri.getQueryParameter("pushTp") == null)
                    return true;

                pushType = uri.getQueryParameter("pushTp");
                // Three answer types share the story viewer, while SYMPATHY_CHANNEL and
                // PUBLIC_SYMPATHY have their own screens. Any other pushTp value falls through to
                // return true with nothing opened.
                if(pushType.equals(AnswerApi.AnswerType.MYSTORY.value())
                        || pushType.equals(AnswerApi.AnswerType.FAMILY_STORY.value())
                        || pushType.equals(AnswerApi.AnswerType.TODAY_STORY.value())
                        ) {

                    // Integer.parseInt throws NumberFormatException on a missing or non-numeric
                    // id, which jumps to the catch and gives false before any activity starts.
                    int contentId = 0;

                    // Type "D" is addressed by sentence number, the others by content id
                    if("D".equals(pushType))
                        contentId = Integer.parseInt(uri.getQueryParameter("sntncNo"));
                    else
                        contentId = Integer.parseInt(uri.getQueryParameter("contentId"));

                    // EDIT_MODE is chosen by the raw letter. "C" maps to MY_HISTORY, "D" to
                    // TODAY_STORY and "E" to FAMILY_STORY; any other accepted type gets
                    // MODE_NORMAL.
                    Intent intent = new Intent(context, StoryDetailViewerActivity.class);
                    if("C".equals(pushType)) intent.putExtra("EDIT_MODE", "MY_HISTORY");
                    else if("D".equals(pushType)) intent.putExtra("EDIT_MODE", "TODAY_STORY");
                    else if("E".equals(pushType)) intent.putExtra("EDIT_MODE", "FAMILY_STORY");
                    else intent.putExtra("EDIT_MODE", "MODE_NORMAL");

                    intent.putExtra("sympaTp", "A");
                    // The parsed id goes back into a string, so leading zeros are dropped: "0042"
                    // is sent as "42".
                    intent.putExtra("contentId", Integer.toString(contentId));
                    intent.putExtra("questingText", "");
                    intent.putExtra("alarm.list.from", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if (pushType.equals(AnswerApi.AnswerType.SYMPATHY_CHANNEL.value())){
                    // Unlike the story viewer's string contentId, SNTNC_NO is sent as an int
                    // extra.
                    int sntncNo = Integer.parseInt(uri.getQueryParameter("sntncNo"));
                    Intent intent = new Intent(context, SympathyChannelFeedDetailActivity.class);
                    intent.putExtra("sympaTp", "A");
                    intent.putExtra("SNTNC_NO", sntncNo);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if(pushType.equals(AnswerApi.AnswerType.PUBLIC_SYMPATHY.value())){
                    String boardId = uri.getQueryParameter("boardId");
                    // articleNo must parse as an int or the catch returns false, while a missing
                    // boardId is passed on as null.
                    int articleNo = Integer.parseInt(uri.getQueryParameter("articleNo"));
                    Intent intent = new Intent(context, SympathyPublicDetailActivity.class);
                    intent.putExtra("sympaTp", "B");
                    intent.putExtra("BOARD_ID", boardId);
                    intent.putExtra("articleNo", articleNo);
                    intent.putExtra("alarm.list.from", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }



                return true;
            }

            if(path.equals(URI_FRIEND)) {
                // Without the requester number nothing opens, but the result is true.
                if(uri.getQueryParameter("requstMemNo") != null) {
                    int requestMemNo = Integer.parseInt(uri.getQueryParameter("requstMemNo"));
                    Intent intent = new Intent(context, FriendActivity.class);
                    intent.putExtra("requstMemNo", requestMemNo);
                    context.startActivity(intent);
                }
                return true;
            }

            if(path.equals(URI_NOTICE)) {
                WebContentsActivity.startActivity(context, URLConstant.WEB_PAGE_NOTICE);
                return true;
            }

            if(path.equals(URI_MY_STORY)) {
                // Tab 1, handled the same way as the home link; "/movie" below targets this same
                // tab.
                if(context instanceof HomeActivity) ((HomeActivity)context).moveTab(1);
                else {
                    if(context instanceof AlarmListActivity) ((AlarmListActivity)context).finish();
                    EventBus.getDefault().post(new HomeMoveEvent(String.valueOf(1)));
                }
                return true;
            }

            if(path.equals(URI_SYMPATHY)) {
                // Tab 3.
                if(context instanceof HomeActivity) ((HomeActivity)context).moveTab(3);
                else {
                    if(context instanceof AlarmListActivity) ((AlarmListActivity)context).finish();
                    EventBus.getDefault().post(new HomeMoveEvent(String.valueOf(3)));
                }
                return true;
            }

            // With a requester number the requester's profile opens; without one, the friend
            // screen opens on its FRIEND tab.
            if(path.equals(URI_FRIEND_ACCEPT)) {
                if(uri.getQueryParameter("requstMemNo") != null) {
                    int requestMemNo = Integer.parseInt(uri.getQueryParameter("requstMemNo"));
                    Intent intent = new Intent(context, UserProfileActivity.class);
                    intent.putExtra("requstMemNo", requestMemNo);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, FriendActivity.class);
                    intent.putExtra("TAB", "FRIEND");
                    context.startActivity(intent);
                }
                return true;
            }

            // Mirrors "/friend/accept" but falls back to the FAMILY tab.
            if(path.equals(URI_FAMILY_ACCEPT)) {
                if(uri.getQueryParameter("requstMemNo") != null) {
                    int requestMemNo = Integer.parseInt(uri.getQueryParameter("requstMemNo"));
                    Intent intent = new Intent(context, UserProfileActivity.class);
                    intent.putExtra("requstMemNo", requestMemNo);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, FriendActivity.class);
                    intent.putExtra("TAB", "FAMILY");
                    context.startActivity(intent);
                }
                return true;
            }

            if(path.equals(URI_MEMO)) {
                Intent intent = new Intent(context, MessageActivity.class);
                context.startActivity(intent);
                return true;
            }

            if(path.equals(URI_COUPON)) {
                // A logged-out user is sent to onboarding instead of the coupon screen.
                if(UserModel.getInstance().checkLogin()) {
                    Intent intent = new Intent(context, CouponActivity.class);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, GettingStartedActivity.class);
                    context.startActivity(intent);
                }
                return true;
            }

            if(path.equals(URI_EVENT)) {
                Intent intent = new Intent(context, NewEventActivity.class);
                context.startActivity(intent);
                return true;
            }

            if(path.equals(URI_SHARE_SNS)) {
                // Both title and desc must be present or nothing opens. imageUrl may be null, and
                // the other share fields are sent as empty strings.
                if(uri.getQueryParameter("title") != null && uri.getQueryParameter("desc") != null) {
                    String title = uri.getQueryParameter("title");
                    String desc = uri.getQueryParameter("desc");
                    String imageUrl = uri.getQueryParameter("imageUrl");
                    String landingPageUrl = "";
                    String reserved = "";
                    String data = "";
                    String imageProp = "";

                    Intent i = ShareSNSActivity.createIntent(
                            context
                            , title
                            , desc
                            , imageUrl
                            , landingPageUrl
                            , reserved
                            , data
                            , imageProp
                            , true);

                    context.startActivity(i);
                }
                return true;
            }

            if(path.equals(URI_LINK)) {
                String finalUrl = null;
                String fullUrl = uri.toString();
                // getQueryParameter stops at the first "&": for "url=A?x=1&y=2" it yields "A?x=1".
                finalUrl = uri.getQueryParameter("url");

                // Take the raw remainder after "url=" so that its own query parameters are kept
                if (fullUrl.contains("&") && fullUrl.contains("url")) {
                    // For the same link, splitting on "url=" yields "A?x=1&y=2" at index 1, so the
                    // inner link keeps every parameter after the first "&".
                    String[] paramSep = fullUrl.split("url=");
                    finalUrl = paramSep[1];
                }

                // With no url parameter nothing opens, yet the link counts as handled.
                if (finalUrl != null) {
                    WebContentsActivity.startActivity(context, finalUrl);
                }
                return true;
            }

            // Requires the context to be a HomeActivity; any other context makes the cast throw
            // ClassCastException, which the catch turns into false. The same holds for the invite
            // and mystory sub-paths below.
            if(path.equals(URI_SUGGEST)) {
                ((HomeActivity)context).moveMore(200);
                return true;
            }

            if(path.equals(URI_FAMILY)) {
                // Unlike "/friend", there is no null check here: a missing requester number makes
                // parseInt throw, and the method returns false.
                int requestMemNo = Integer.parseInt(uri.getQueryParameter("requstMemNo"));
                Intent intent = new Intent(context, FriendActivity.class);
                intent.putExtra("requstMemNo", requestMemNo);
                intent.putExtra("TAB", "FAMILY");
                context.startActivity(intent);
                return true;
            }

            if(path.equals(URI_MOVIE)) {
                // Uses tab 1, the same tab as "/mystory".
                if(context instanceof HomeActivity) ((HomeActivity)context).moveTab(1);
                else {
                    if(context instanceof AlarmListActivity) ((AlarmListActivity)context).finish();
                    EventBus.getDefault().post(new HomeMoveEvent(String.valueOf(1)));
                }
                return true;
            }

            if(path.equals(URI_INVITE)) {
                ((HomeActivity)context).moveMore(100);
                return true;
            }

            // The three "/mystory/..." sub-paths each pick a sub-section of the mystory tab: 0 for
            // my history, 1 for today's story, 2 for the life movie.
            if(path.equals(URI_MY_HISTORY)) {
                ((HomeActivity)context).moveMystory(0);
                return true;
            }

            if(path.equals(URI_TODAY_STORY)) {
                ((HomeActivity)context).moveMystory(1);
                return true;
            }

            if(path.equals(URI_LIFE_MOVIE)) {
                ((HomeActivity)context).moveMystory(2);
                return true;
            }

        } catch (Exception e) {
            // Every failure inside a handler ends here, whether a bad number, a null code or a
            // wrong context type, and control falls through to return false.
            e.printStackTrace();
        }

        // Also reached for an unknown path, or an empty one, under the app's scheme and host.
        return false;
    }

}
