package com.belrelor.mls.message.http;

/**
 * Every endpoint is API_URL followed by a path, so changing API_URL moves all of them. REPORT_NOTE
 * and REPORT_MESSAGE hold the same path, so both point at one endpoint.
 */
public class ApiUrl {

  // API 서버
  public static final String API_URL = "https://note-api.example/";

  // 쪽지 API
  // 보낸쪽지리스트 가져오기 api
  public static final String SENDED_MESSAGE_LIST = API_URL + "/get-note-send-list";

  // 받은쪽지리스트 가져오기 api
  public static final String RECEIVE_MESSAGE_LIST = API_URL + "/get-note-receive-list";

  // 쪽지 보내기 api
  public static final String SEND_MESSAGE = API_URL + "/set-note-write";

  // 받은쪽지 삭제 api
  public static final String REMOVE_RECEIVE_MESSAGE = API_URL + "/rmv-note-receive";

  // 보낸쪽지 삭제 api
  public static final String REMOVE_SENDED_MESSAGE = API_URL + "/rmv-note-send";

  // 쪽지 상세(받은)
  public static final String DETAIL_RECEIVED_MESSAGE = API_URL + "/get-note-receive-detail";

  // 쪽지 상세(보낸)
  public static final String DETAIL_SENDED_MESSAGE = API_URL + "/get-note-send-detail";

  // 쪽지 신고
  public static final String REPORT_NOTE = API_URL + "/set-note-sttemnt";


  // 사용자 검색
  public static final String SEARCH_USER_LIST = API_URL + "/get-note-member-list";

  // 사용자 차단
  public static final String BLOCK_USER = API_URL + "/set-member-intrcp";

  // 사용자 차단해제
  public static final String REMOVE_BLOCK_USER = API_URL + "/rmv-member-intrcp";

  // 쪽지 신고
  public static final String REPORT_MESSAGE = API_URL + "/set-note-sttemnt";

}
