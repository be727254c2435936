/*
 * Wraps the server's member endpoints (identity lookup, duplicate checks for nickname, email,
 * phone and CI, social-id change, marketing consent, recommendation codes, nickname change, and
 * adding, listing and removing interest members) as asynchronous OkHttp calls on one shared
 * instance. Each public method follows the same path: it checks connectivity with
 * isNetworkConnected, builds a request with newRequestBuilder (a header, a query string, a
 * Jackson-built JSON body or a fixed "{}"), and enqueues it on client(). In the callback the body
 * text is read, a non-2xx status becomes an IOException, and the text is parsed with gson(). The
 * handler then gets the payload, a boolean or the whole envelope through handleResponseSuccess, or
 * gets the error through handleResponseFailure.
 */
package com.belrelor.mls.api.impl;

import android.app.Activity;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.ApiResponse;
import com.belrelor.mls.api.model.GetCiInfoResult;
import com.belrelor.mls.api.model.GetMarketingAgreeResult;
import com.belrelor.mls.api.model.GetMemberIntrcpListResult;
import com.belrelor.mls.api.model.GetMyRecomCdResult;
import com.belrelor.mls.domain.entity.MemberInfo;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class MemberApi extends Api {
  public static final String TAG = MemberApi.class.getName();
  /**
   * Holds the shared instance that getInstance creates on its first call and returns on every
   * later call.
   */
  public static MemberApi instance;

  /**
   * Builds the instance only while the field is null and returns it, so the Activity given on
   * later calls is ignored and the first caller's Activity stays with the instance.
   */
  public static MemberApi getInstance(Activity activity) {
    if(null == instance) {
      synchronized (MemberApi.class){
        instance = new MemberApi(activity);
      }
    }
    return instance;
  }

  /**
   * Private so that instances come only from getInstance; the Activity is handed to the base Api.
   */
  private MemberApi(Activity activity) {
    super(activity);
  }

  /**
   * CI정보 리스트 조회  GET get-ci-info
   * @param authCode 인증코드
   * @param handler 핸들러
   */
  public void getCiInfo(String authCode, final ApiHandler<GetCiInfoResult> handler) {
    // When offline the method returns without calling the handler at all, so a caller waiting on
    // the handler gets neither success nor failure.
    if(!isNetworkConnected()) return;

    //header
    Request request = newRequestBuilder("get-ci-info")
      .get()
      .addHeader("authCode", authCode)
      .build();

    //request
    client()
            .newCall(request)
            .enqueue(new Callback() {
              // OkHttp runs this callback on one of its own worker threads, not on the thread that
              // called getCiInfo.
              @Override
              public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check; string() consumes and closes the body,
                // so it must be read only once.
                String responseText = response.body().string();
                if (!response.isSuccessful()) {
                  // Any non-2xx status is reported as a failure carrying only the code, for
                  // example 404 gives "Unexpected code: 404", and the body text is dropped.
                  handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                  return;
                }
                try {
                  // The anonymous TypeToken subclass keeps the generic type, so Gson fills the
                  // data field as GetCiInfoResult rather than as a generic map.
                  ApiResponse<GetCiInfoResult> apiResponse = gson().fromJson(responseText, new TypeToken<ApiResponse<GetCiInfoResult>>() { }.getType());
                  // Only the payload inside the envelope reaches the handler; the envelope's
                  // result code is not looked at here.
                  handleResponseSuccess(handler, apiResponse.getData());
                } catch (Exception e) {
                  handleResponseFailure(handler, new IOException(e));
                  e.printStackTrace();
                }
              }

              @Override
              public void onFailure(Call call, IOException e) {
                // Transport errors such as no route, timeout or cancellation are passed through
                // unchanged, without wrapping.
                handleResponseFailure(handler, e);
              }
            });
  }


  /**
   * 회원 닉네임 중복체크  POST /get-member-nick
   * @param nickname 닉네임
   * @param handler 핸들러
   */
  public void getMemberNick(String nickname, final ApiHandler<Boolean> handler) {
    if(!isNetworkConnected()) return;

    // Building the body with Jackson escapes the nickname, so quotes or backslashes in it still
    // give valid JSON such as {"nickname":"a\"b"}.
    ObjectNode json = JsonNodeFactory.instance.objectNode();
    json.put("nickname", nickname);
    RequestBody body = RequestBody.create(MEDIA_TYPE_JSON,  json.toString());

    Request request = newRequestBuilder("/get-member-nick")
      .post(body)
      .build();

    client()
      .newCall(request)
      .enqueue(new Callback() {
        @Override
        public void onResponse(Call call, Response response) throws IOException {
          String responseText = response.body().string();
          if (!response.isSuccessful()) {
            handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
            return;
          }
          try {
            // Parsed as a plain Gson tree rather than as ApiResponse, because only one flag inside
            // data is needed.
            JsonObject jsonObject = gson().fromJson(responseText, JsonElement.class).getAsJsonObject();
            // Reads data.useYn; if data or useYn is missing, the null lookup throws and the catch
            // below turns it into a failure.
            String dataUsed = jsonObject.get("data").getAsJsonObject().get("useYn").getAsString();
            // The result is true only for exactly "Y"; "N", "y" or any other text all give false.
            handleResponseSuccess(handler, dataUsed.equals("Y"));
          } catch (Exception e) {
            handleResponseFailure(handler, new IOException(e));
            e.printStackTrace();
          }
        }

        @Override
        public void onFailure(Call call, IOException e) {
          handleResponseFailure(handler, e);
        }
      });
  }

  /**
   * 회원 이메일 중복체크  POST /get-member-email
   * @param email 이메일
   * @param handler 핸들러
   */
  public void getMemberEmail(String email, final ApiHandler<MemberInfo> handler) {
    if(!isNetworkConnected()) return;

    // Sends {"email": ...} and expects the member record back in data.
    ObjectNode json = JsonNodeFactory.instance.objectNode();
    json.put("email", email);
    RequestBody body = RequestBody.create(MEDIA_TYPE_JSON,  json.toString());

    Request request = newRequestBuilder("/get-member-email")
      .post(body)
      .build();

    client()
      .newCall(request)
      .enqueue(new Callback() {
        @Override
        public void onResponse(Call call, Response response) throws IOException {
          String responseText = response.body().string();
          if (!response.isSuccessful()) {
            handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
            return;
          }
          try {
            // The handler receives the MemberInfo parsed from data; how a free address differs
            // from a taken one is left to the contents of that object.
            ApiResponse<MemberInfo> apiResponse = gson().fromJson(responseText, new TypeToken<ApiResponse<MemberInfo>>() { }.getType());
            handleResponseSuccess(handler, apiResponse.getData());
          } catch (Exception e) {
            handleResponseFailure(handler, new IOException(e));
            e.printStackTrace();
          }
        }

        @Override
        public void onFailure(Call call, IOException e) {
          handleResponseFailure(handler, e);
        }
      });
  }

  /**
   * 회원 핸드폰번호 중복체크  POST /get-member-hp
   * @param hp 핸드폰번호
   * @param handler 핸들러
   */
  public void getMemberHp(String hp, final ApiHandler<MemberInfo> handler) {
    if(!isNetworkConnected()) return;

    ObjectNode json = JsonNodeFactory.instance.objectNode();
    // Sends the phone number under the key "hp", with the same MemberInfo reply shape as the email
    // check.
    json.put("hp", hp);
    RequestBody body = RequestBody.create(MEDIA_TYPE_JSON,  json.toString());

    Request request = newRequestBuilder("/get-member-hp")
      .post(body)
      .build();

    client()
      .newCall(request)
      .enqueue(new Callback() {
        @Override
        public void onResponse(Call call, Response response) throws IOException {
          String responseText = response.body().string();
          if (!response.isSuccessful()) {
            handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
            return;
          }
          try {
            // Same parsing as the email check: the TypeToken gives MemberInfo and the envelope is
            // dropped once data is taken.
            ApiResponse<MemberInfo> apiResponse = gson().fromJson(responseText, new TypeToken<ApiResponse<MemberInfo>>() { }.getType());
            handleResponseSuccess(handler, apiResponse.getData());
          } catch (Exception e) {
            handleResponseFailure(handler, new IOException(e));
            e.printStackTrace();
          }
        }

        @Override
        public void onFailure(Call call, IOException e) {
          handleResponseFailure(handler, e);
        }
      });
  }

  /**
   * 회원 CI중복체크  POST /get-member-ci
   * @param ci CI
   * @param hp 핸드폰번호
   * @param socialType 소셜타입
   * @param handler 핸들러
   */
  public void getMemberCi(String ci, String hp, String socialType, final ApiHandler<MemberInfo> handler) {
    if(!isNetworkConnected()) return;

    // All three fields are always written; Jackson stores a null String as a JSON null rather than
    // leaving the key out.
    ObjectNode json = JsonNodeFactory.instance.objectNode();
    json.put("ci", ci);
    json.put("hp", hp);
    json.put("socialType", socialType);
    RequestBody body = RequestBody.create(MEDIA_TYPE_JSON,  json.toString());

    Request request = newRequestBuilder("/get-member-ci")
      .post(body)
      .build();

    client()
      .newCall(request)
      .enqueue(new Callback() {
        @Override
        public void onResponse(Call call, Response response) throws IOException {
          String responseText = response.body().string();
          if (!response.isSuccessful()) {
            handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
            return;
          }
          try {
            // The handler gets the MemberInfo from data, parsed the same way as in the phone and
            // email checks.
            ApiResponse<MemberInfo> apiResponse = gson().fromJson(responseText, new TypeToken<ApiResponse<MemberInfo>>() { }.getType());
            handleResponseSuccess(handler, apiResponse.getData());
          } catch (Exception e) {
            handleResponseFailure(handler, new IOException(e));
            e.printStackTrace();
          }
        }

        @Override
        public void onFailure(Call call, IOException e) {
          handleResponseFailure(handler, e);
        }
      });
  }

  /**
   * 소셜변경 회원가입  POST /mod-social
   * @param memNo 회원번호
   * @param socialType 소셜타입
   * @param modSocialId 수정할 소셜아이디값
   * @param handler 핸들러
   */
  public void modSnsId(String memNo , String socialType, String modSocialId, final ApiHandler<ApiResponse> handler) {
    if(!isNetworkConnected()) return;

    // The member number goes as a string here, while the marketing lookup below takes it as an
    // int.
    ObjectNode json = JsonNodeFactory.instance.objectNode();
    json.put("memNo", memNo);
    json.put("socialType", socialType);
    json.put("modSocialId", modSocialId);
    RequestBody body = RequestBody.create(MEDIA_TYPE_JSON,  json.toString());

    Request request = newRequestBuilder("/mod-social")
      .post(body)
      .build();

    client()
      .newCall(request)
      .enqueue(new Callback() {
        @Override
        public void onResponse(Call call, Response response) throws IOException {
          String responseText = response.body().string();
          if (!response.isSuccessful()) {
            handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
            return;
          }
          try {
            // Parsed with Void data because the reply carries no useful payload.
            ApiResponse<Void> apiResponse = gson().fromJson(responseText, new TypeToken<ApiResponse<Void>>() { }.getType());
            // The whole envelope, not getData(), is handed over, so the caller must read the
            // result code itself to tell success from a refused change.
            handleResponseSuccess(handler, apiResponse);
          } catch (Exception e) {
            handleResponseFailure(handler, new IOException(e));
            e.printStackTrace();
          }
        }

        @Override
        public void onFailure(Call call, IOException e) {
          handleResponseFailure(handler, e);
        }
      });
  }

  /**
   * 마케팅 활용 동의/철회 설정 조회	GET /get-marketing-agree
   * @param memNo 회원번호
   * @param handler 핸들러
   */
  public void getMarketingAgree(int memNo, final ApiHandler<GetMarketingAgreeResult> handler) {
    if(!isNetworkConnected()) return;

    // The int is appended to the path as text, for example 42 gives
    // "/get-marketing-agree?memNo=42"; an int needs no URL encoding, and a negative value is sent
    // with its minus sign.
    Request request = newRequestBuilder("/get-marketing-agree?memNo=" + String.valueOf(memNo))
      .get()
      .build();

    client()
      .newCall(request)
      .enqueue(new Callback() {
        @Override
        public void onResponse(Call call, Response response) throws IOException {
          String responseText = response.body().string();
          if (!response.isSuccessful()) {
            handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
            return;
          }
          try {
            // Parses the consent settings into GetMarketingAgreeResult, and only data reaches the
            // handler.
            ApiResponse<GetMarketingAgreeResult> apiResponse = gson().fromJson(responseText, new TypeToken<ApiResponse<GetMarketingAgreeResult>>() { }.getType());
            handleResponseSuccess(handler, apiResponse.getData());
          } catch (Exception e) {
            handleResponseFailure(handler, new IOException(e));
            e.printStackTrace();
          }
        }

        @Override
        public void onFailure(Call call, IOException e) {
          handleResponseFailure(handler, e);
        }
      });
  }

  /**
   * 회원 추천코드 리스트 조회  POST /get-my-recom-cd
   * @param handler 핸들러
   */
  public void getMyRecomCd(final ApiHandler<GetMyRecomCdResult> handler) {
    if(!isNetworkConnected()) return;

    // An empty JSON object is sent because OkHttp's post requires a body; this request carries no
    // member parameter of its own.
    RequestBody body = RequestBody.create(MEDIA_TYPE_JSON,  "{}");

    Request request = newRequestBuilder("/get-my-recom-cd")
            .post(body)
            .build();

    client()
            .newCall(request)
            .enqueue(new Callback() {
              @Override
              public void onResponse(Call call, Response response) throws IOException {
                String responseText = response.body().string();
                if (!response.isSuccessful()) {
                  handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                  return;
                }
                try {
                  // The recommendation-code data is parsed into GetMyRecomCdResult and passed on
                  // without the envelope.
                  ApiResponse<GetMyRecomCdResult> apiResponse = gson().fromJson(responseText, new TypeToken<ApiResponse<GetMyRecomCdResult>>() { }.getType());
                  handleResponseSuccess(handler, apiResponse.getData());
                } catch (Exception e) {
                  handleResponseFailure(handler, new IOException(e));
                  e.printStackTrace();
                }
              }

              @Override
              public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
              }
            });
  }

  /**
   * 회원 닉네임 변경  POST /mod-member-nickname
   * @param nickname 닉네임
   * @param handler 핸들러
   */
  public void modMemberNickname(String nickname, final ApiHandler<Boolean> handler) {
    if(!isNetworkConnected()) return;

    ObjectNode json = JsonNodeFactory.instance.objectNode();
    // Same single-field body as the duplicate check, but this endpoint changes the nickname
    // instead of testing it.
    json.put("nickname", nickname);
    RequestBody body = RequestBody.create(MEDIA_TYPE_JSON,  json.toString());

    Request request = newRequestBuilder("/mod-member-nickname")
            .post(body)
            .build();

    client()
            .newCall(request)
            .enqueue(new Callback() {
              @Override
              public void onResponse(Call call, Response response) throws IOException {
                String responseText = response.body().string();
                if (!response.isSuccessful()) {
                  handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                  return;
                }
                try {
                  // The reply's data is ignored; only the result code matters.
                  ApiResponse<Void> apiResponse = gson().fromJson(responseText, new TypeToken<ApiResponse<Void>>() { }.getType());
                  // A result code of exactly "0000" gives true; any other code, or a missing code
                  // (equals on null is false), still goes through the success path with false, not
                  // through handleResponseFailure.
                  handleResponseSuccess(handler, "0000".equals(apiResponse.getResultCode()));
                } catch (Exception e) {
                  handleResponseFailure(handler, new IOException(e));
                  e.printStackTrace();
                }
              }

              @Override
              public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
              }
            });
  }

  /**
   * 관심회원 등록 API
   * @param intrcpMemNo 등록할 회원번호
   * @param handler 핸들러
   */
  public void setMemberIntrcp(int intrcpMemNo, final ApiHandler<Boolean> handler) {
    if(!isNetworkConnected()) return;

    ObjectNode json = JsonNodeFactory.instance.objectNode();
    // The int overload of put writes a JSON number, for example {"intrcpMemNo":17}, not a quoted
    // string.
    json.put("intrcpMemNo", intrcpMemNo);
    RequestBody body = RequestBody.create(MEDIA_TYPE_JSON,  json.toString());

    Request request = newRequestBuilder("/set-member-intrcp")
            .post(body)
            .build();

    client()
            .newCall(request)
            .enqueue(new Callback() {
              @Override
              public void onResponse(Call call, Response response) throws IOException {
                String responseText = response.body().string();
                if (!response.isSuccessful()) {
                  handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                  return;
                }
                try {
                  ApiResponse<Void> apiResponse = gson().fromJson(responseText, new TypeToken<ApiResponse<Void>>() { }.getType());
                  // As with the nickname change, the handler receives true only for result code
                  // "0000", and a refusal arrives as a successful false.
                  handleResponseSuccess(handler, "0000".equals(apiResponse.getResultCode()));
                } catch (Exception e) {
                  handleResponseFailure(handler, new IOException(e));
                  e.printStackTrace();
                }
              }

              @Override
              public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
              }
            });
  }

  /**
   * 관심회원 리스트 조회  POST /get-member-intrcp-list
   * @param handler 핸들러
   */
  public void getMemberIntrcpListResult(final ApiHandler<List<GetMemberIntrcpListResult>> handler) {
    if(!isNetworkConnected()) return;

    // The list is asked for with an empty object body, so which member's list comes back is not
    // set by any argument here.
    RequestBody body = RequestBody.create(MEDIA_TYPE_JSON,  "{}");

    Request request = newRequestBuilder("/get-member-intrcp-list")
            .post(body)
            .build();

    client()
            .newCall(request)
            .enqueue(new Callback() {
              @Override
              public void onResponse(Call call, Response response) throws IOException {
                String responseText = response.body().string();
                if (!response.isSuccessful()) {
                  handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                  return;
                }
                try {
                  // The nested TypeToken makes Gson build each list element as
                  // GetMemberIntrcpListResult; without it the elements would be generic maps and
                  // the cast would fail later.
                  ApiResponse<List<GetMemberIntrcpListResult>> apiResponse = gson().fromJson(responseText, new TypeToken<ApiResponse<List<GetMemberIntrcpListResult>>>() { }.getType());
                  handleResponseSuccess(handler, apiResponse.getData());
                } catch (Exception e) {
                  handleResponseFailure(handler, new IOException(e));
                  e.printStackTrace();
                }
              }

              @Override
              public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
              }
            });
  }

  /**
   * 관심회원 삭제 API
   * @param intrcpNo 삭제할관심회원번호
   * @param handler 핸들러
   */
  public void rmvMemberIntrcp(int intrcpNo, final ApiHandler<Boolean> handler) {
    if(!isNetworkConnected()) return;

    ObjectNode json = JsonNodeFactory.instance.objectNode();
    // The entry is named by intrcpNo, the number of the interest entry, not by the member number
    // that setMemberIntrcp took.
    json.put("intrcpNo", intrcpNo);
    RequestBody body = RequestBody.create(MEDIA_TYPE_JSON,  json.toString());

    Request request = newRequestBuilder("/rmv-member-intrcp")
            .post(body)
            .build();

    client()
            .newCall(request)
            .enqueue(new Callback() {
              @Override
              public void onResponse(Call call, Response response) throws IOException {
                String responseText = response.body().string();
                if (!response.isSuccessful()) {
                  handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                  return;
                }
                try {
                  ApiResponse<Void> apiResponse = gson().fromJson(responseText, new TypeToken<ApiResponse<Void>>() { }.getType());
                  // Removal reports true only for result code "0000"; any other code is delivered
                  // as false through the success path.
                  handleResponseSuccess(handler, "0000".equals(apiResponse.getResultCode()));
                } catch (Exception e) {
                  handleResponseFailure(handler, new IOException(e));
                  e.printStackTrace();
                }
              }

              @Override
              public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
              }
            });
  }
}
