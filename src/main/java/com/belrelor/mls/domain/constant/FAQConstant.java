/*
 * Integer business-type codes, a type-code key with its category values, and FAQ action
 * identifiers.
 */
package com.belrelor.mls.domain.constant;

public interface FAQConstant {
    // Biz Type
    int FAQ_TIME = 20;
    int FAQ_ANSWER_TEXT = 31;
    int FAQ_ANSWER_IMAGE = 32;
    int FAQ_ANSWER_VIDEO = 33;
    int FAQ_ANSWER_RATING = 34;
    int FAQ_ANSWER_RATING_COMPLETED = 35;
    int FAQ_QUESTION = 41;

    // Type Code
    String TYPE_CODE = "type_code";
    /**
     * The category values are seven-digit strings that differ only in their leading digit.
     */
    String TYPE_CODE_NURTURE_N_COMMON_SENSE = "1000000";
    String TYPE_CODE_DISEASE_N_SYMPTOM = "2000000";
    String TYPE_CODE_BEHAVIOR_N_EMOTION = "3000000";

    // FAQ Action Id
    String PREV_STEP = "prevStep";
    String BACK_TO_START = "backToStart";
    String GO_QNA = "goQNA";

}
