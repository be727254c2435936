/*
 * Wraps the server calls behind the member "more" menu: listing, linking and unlinking social
 * accounts, reading and updating account details, registering a recommender code, and saving
 * notification settings. Each method builds an optional JSON body from its arguments and passes it
 * to a token-carrying NetworkUtil GET or POST builder, along with the class the reply is parsed
 * into. It then starts the request with execute(). Both outcomes end in the caller's
 * OnResultListener: the parsed response on success, null on any Volley error. The class keeps no
 * state beyond constant JSON key names, so its calls need no particular order.
 */
package com.belrelor.mls.domain.model;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonObject;
import com.belrelor.mls.domain.constant.URLConstant;
import com.belrelor.mls.domain.entity.MoreAccount;
import com.belrelor.mls.domain.entity.NotiConfInfo;
import com.belrelor.mls.domain.entity.response.ApiResultResponse;
import com.belrelor.mls.domain.entity.response.MoreAccountResponse;
import com.belrelor.mls.domain.entity.response.NotiConfInfoResponse;
import com.belrelor.mls.domain.entity.response.SocialListResponse;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.network.NetworkUtil;

public class MoreMenuModel {

    /**
     * Writes message to the debug log under the "dev" tag, prefixed with a fixed marker so these
     * lines can be filtered together.
     */
    static void log(String message) {
        LogMLS.d("dev", "dev01 MoreMenuModel]" + message);
    }

    // SNS 정보 리스트 조회
    public void requestSocialList(final OnResultListener<SocialListResponse> onResultListener) {
        // A GET with no body, sent through the token variant of the builder; the reply is parsed
        // into SocialListResponse before it reaches the listener.
        NetworkUtil.getRequestWithToken(URLConstant.API_GET_SOCIAL)
                .withTargetClass(SocialListResponse.class)
                .withListener(new Response.Listener<SocialListResponse>() {
                    @Override
                    public void onResponse(SocialListResponse response) {
                        // A null listener is allowed: the request still runs and its result is
                        // dropped. Every callback in this class uses the same guard.
                        if (onResultListener != null) {
                            onResultListener.onResult(response);
                        }
                    }
                })
                .withErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (onResultListener != null) {
                            // Failure is reported as null instead of passing the VolleyError on,
                            // so callers must null-check the result and cannot tell a network
                            // fault from a server error here.
                            onResultListener.onResult(null);
                        }
                    }
                })
                .execute();
    }


    // SNS 연동
    public void requestConnectSocialPeristalsis(String socialType, String peristalId, final OnResultListener<SocialListResponse> onResultListener) {
        // The body carries two string fields, for example {"peristalId":"p1","socialType":"t1"}.
        // Gson stores a null argument as JSON null rather than skipping the key.
        JsonObject data = new JsonObject();

        // PERISTAL_ID and SOCIAL_TYPE are declared further down. That is legal because they are
        // static fields read from an instance method.
        data.addProperty(PERISTAL_ID, peristalId);
        data.addProperty(SOCIAL_TYPE, socialType);

        // Posts to API_SET_SOCIAL and parses the reply as SocialListResponse, the same type the
        // list query returns, so the caller receives a social list back from a link request too.
        NetworkUtil.postRequestWithToken(URLConstant.API_SET_SOCIAL)
                .withBody(data.toString())
                .withTargetClass(SocialListResponse.class)
                .withListener(new Response.Listener<SocialListResponse>() {
                    @Override
                    public void onResponse(SocialListResponse response) {
                        if (onResultListener != null) {
                            onResultListener.onResult(response);
                        }
                    }
                })
                .withErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (onResultListener != null) {
                            // As in the list query, a failed link attempt reaches the caller only
                            // as a null result.
                            onResultListener.onResult(null);
                        }
                    }
                })
                .execute();
    }

    // SNS 연동해제
    static private final String SOCIAL_TYPE = "socialType";
    /**
     * JSON key names used by the link request above; SOCIAL_TYPE is also used by the unlink
     * request below. Changing either string changes what the server receives.
     */
    static private final String PERISTAL_ID = "peristalId";

    public void requestDisconnectSocialPeristalsis(String socialType, final OnResultListener<SocialListResponse> onResultListener) {
        // Unlinking sends only the social type, e.g. {"socialType":"t1"}. It goes to a different
        // endpoint than linking and again expects a SocialListResponse.
        JsonObject data = new JsonObject();

        data.addProperty(SOCIAL_TYPE, socialType);

        NetworkUtil.postRequestWithToken(URLConstant.API_SET_SOCIAL_PERISTAL)
                .withBody(data.toString())
                .withTargetClass(SocialListResponse.class)
                .withListener(new Response.Listener<SocialListResponse>() {
                    @Override
                    public void onResponse(SocialListResponse response) {
                        if (onResultListener != null) {
                            onResultListener.onResult(response);
                        }
                    }
                })
                .withErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (onResultListener != null) {
                            onResultListener.onResult(null);
                        }
                    }
                })
                .execute();
    }

    // 사생활 정보 조회
    public void requestGetMoreAccount(final OnResultListener<MoreAccountResponse> onResultListener) {
        // Reads the member's account details with a bodiless token GET. The whole
        // MoreAccountResponse, not just its data, is forwarded to the listener.
        NetworkUtil.getRequestWithToken(URLConstant.API_GET_MEMBER_MORE)
                .withTargetClass(MoreAccountResponse.class)
                .withListener(new Response.Listener<MoreAccountResponse>() {
                    @Override
                    public void onResponse(MoreAccountResponse response) {
                        if (onResultListener != null) {
                            onResultListener.onResult(response);
                        }
                    }
                })
                .withErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (onResultListener != null) {
                            onResultListener.onResult(null);
                        }
                    }
                })
                .execute();
    }

    // 사생활 정보 변경

    static private final String NICKNAME = "nickname";
    /**
     * Keys for the four account fields that requestSetMoreAccount writes; each string is the exact
     * name the server receives.
     */
    static private final String EMAIL = "email";
    static private final String HP = "hp";
    static private final String BRTHDY = "brthdy";

    /**
     * moreAccount must not be null, since its getters are called directly. All four fields are
     * sent every time, so a getter that returns null is sent as JSON null rather than left out.
     */
    public void requestSetMoreAccount(MoreAccount moreAccount, final OnResultListener<MoreAccountResponse> onResultListener) {
        JsonObject param = new JsonObject();
        param.addProperty(NICKNAME         , moreAccount.getNickname());
        param.addProperty(EMAIL            , moreAccount.getEmail());
        param.addProperty(HP               , moreAccount.getHp());
        param.addProperty(BRTHDY           , moreAccount.getBrthdy());
        // The complete request body is written to the debug log under its own tag before the
        // request is sent.
        LogMLS.d("@@CK@@", "param.toString() : "+param.toString());
        // The reply is parsed as MoreAccountResponse, the same type the read request above uses,
        // so an update hands back the account data in the same shape.
        NetworkUtil.postRequestWithToken(URLConstant.API_MOD_MEMBER_MORE)
                .withBody(param.toString())
                .withTargetClass(MoreAccountResponse.class)
                .withListener(new Response.Listener<MoreAccountResponse>() {
                    @Override
                    public void onResponse(MoreAccountResponse response) {
                        if (onResultListener != null) {
                            onResultListener.onResult(response);
                        }
                    }
                })
                .withErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (onResultListener != null) {
                            onResultListener.onResult(null);
                        }
                    }
                })
                .execute();
    }

    // 추천인
    static private final String RECV_RECOM_CD = "send_recom_cd";

    /**
     * Registers a recommender code. The reply is parsed only as the generic ApiResultResponse, so
     * the listener gets that or null on failure.
     */
    public void requestSetRecommend(String sendRecomCd, final OnResultListener<ApiResultResponse> onResultListener) {
        JsonObject param = new JsonObject();
        // The key sent is the constant's value, "send_recom_cd", giving a body such as
        // {"send_recom_cd":"ABC123"}.
        param.addProperty(RECV_RECOM_CD    , sendRecomCd);
        NetworkUtil.postRequestWithToken(URLConstant.API_SET_RECOMMEND)
                .withBody(param.toString())
                .withTargetClass(ApiResultResponse.class)
                .withListener(new Response.Listener<ApiResultResponse>() {
                    @Override
                    public void onResponse(ApiResultResponse response) {
                        if (onResultListener != null) {
                            onResultListener.onResult(response);
                        }
                    }
                })
                .withErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (onResultListener != null) {
                            onResultListener.onResult(null);
                        }
                    }
                })
                .execute();
    }

    /**
     * Notification-setting keys shared by both requestSetNoti overloads. FRIEND_NEW_POST_YN,
     * PRIVATE_COLLECT_YN and PRIVACY_SELECT_YN appear only in the NotiConfInfo overload.
     */
    private static final String NOTI_YN            = "notiYn";
    private static final String ARTICLE_YN         = "articleYn";
    private static final String MESSAGE_YN         = "messageYn";
    private static final String ANSWER_YN          = "answerYn";
    private static final String FRED_REQ_YN        = "fredReqYn";
    private static final String PRIVATE_NOTI_YN    = "privateNotiYn";
    private static final String PRIVATE_SMS_YN     = "privateSmsYn";
    private static final String PRIVATE_EMAIL_YN   = "privateEmailYn";
    private static final String PRIVATE_HP_YN      = "privateHpYn";
    private static final String FRIEND_NEW_POST_YN = "friendNewPostYn";
    private static final String PRIVATE_COLLECT_YN = "privateCollectYn";
    private static final String PRIVACY_SELECT_YN  = "privacySelectYn";




    // 알림 설정 변경
    public void requestSetNoti(boolean notiYn, boolean articleYn, boolean messageYn, boolean answerYn, boolean fredReqYn, String privateNotiYn, String privateSmsYn, String privateEmailYn, String privateHpYn, final OnResultListener<NotiConfInfoResponse> onResultListener) {

        // Builds a nine-key body. The five boolean settings are turned into "Y" or "N" strings,
        // while the four private settings pass through unchanged, so the caller must already
        // supply them in the form the server expects.
        JsonObject param = new JsonObject();

        // For example, notiYn true and articleYn false produce "notiYn":"Y" and "articleYn":"N".
        param.addProperty(NOTI_YN            , notiYn       ? "Y" : "N" );
        param.addProperty(ARTICLE_YN         , articleYn    ? "Y" : "N" );
        param.addProperty(MESSAGE_YN         , messageYn    ? "Y" : "N" );
        param.addProperty(ANSWER_YN          , answerYn     ? "Y" : "N" );
        param.addProperty(FRED_REQ_YN        , fredReqYn    ? "Y" : "N" );
        param.addProperty(PRIVATE_NOTI_YN    , privateNotiYn             );
        param.addProperty(PRIVATE_SMS_YN     , privateSmsYn              );
        param.addProperty(PRIVATE_EMAIL_YN   , privateEmailYn            );
        param.addProperty(PRIVATE_HP_YN      , privateHpYn               );

        // Same endpoint as the NotiConfInfo overload, but this body omits the three keys that only
        // that overload sends.
        NetworkUtil.postRequestWithToken(URLConstant.API_SET_NOTI)
                .withBody(param.toString())
                .withTargetClass(NotiConfInfoResponse.class)
                .withListener(new Response.Listener<NotiConfInfoResponse>() {
                    @Override
                    public void onResponse(NotiConfInfoResponse response) {
                        if (onResultListener != null) {
                            onResultListener.onResult(response);
                        }
                    }
                })
                .withErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (onResultListener != null) {
                            onResultListener.onResult(null);
                        }
                    }
                })
                .execute();
    }



    // 알림 설정 변경
    public void requestSetNoti(NotiConfInfo notiConfInfo, final OnResultListener<NotiConfInfoResponse> onResultListener) {

        // Builds a twelve-key body straight from the entity's getters with no conversion.
        // notiConfInfo must be non-null, and each value goes out exactly as its getter returns it,
        // with null becoming JSON null.
        JsonObject param = new JsonObject();
        param.addProperty(NOTI_YN               , notiConfInfo.getNotiYn()             );
        param.addProperty(ARTICLE_YN            , notiConfInfo.getArticleYn()          );
        param.addProperty(MESSAGE_YN            , notiConfInfo.getMessageYn()          );
        param.addProperty(ANSWER_YN             , notiConfInfo.getAnswerYn()           );
        param.addProperty(FRED_REQ_YN           , notiConfInfo.getFredReqYn()          );
        param.addProperty(FRIEND_NEW_POST_YN    , notiConfInfo.getFriendNewPostYn()    );
        param.addProperty(PRIVATE_COLLECT_YN    , notiConfInfo.getPrivateCollectYn()   );
        param.addProperty(PRIVACY_SELECT_YN     , notiConfInfo.getPrivacySelectYn()    );
        param.addProperty(PRIVATE_NOTI_YN       , notiConfInfo.getPrivateNotiYn()      );
        param.addProperty(PRIVATE_EMAIL_YN      , notiConfInfo.getPrivateEmailYn()     );
        param.addProperty(PRIVATE_HP_YN         , notiConfInfo.getPrivateHpYn()        );
        param.addProperty(PRIVATE_SMS_YN        , notiConfInfo.getPrivateSmsYn()       );

        // The reply is parsed as NotiConfInfoResponse, so the listener receives that parsed
        // response or null on failure.
        NetworkUtil.postRequestWithToken(URLConstant.API_SET_NOTI)
                .withBody(param.toString())
                .withTargetClass(NotiConfInfoResponse.class)
                .withListener(new Response.Listener<NotiConfInfoResponse>() {
                    @Override
                    public void onResponse(NotiConfInfoResponse response) {
                        if (onResultListener != null) {
                            onResultListener.onResult(response);
                        }
                    }
                })
                .withErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (onResultListener != null) {
                            onResultListener.onResult(null);
                        }
                    }
                })
                .execute();
    }


}
