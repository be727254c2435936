package com.belrelor.mls.api.model;

/**
 * 내 이야기 카테고리별 질문 목록 카운트 조회 결과: one entry of /get-my-story-cate-questn-list. No
 * caller reads its fields.
 */
public class GetMyStoryCateQuestnListResult {
}
