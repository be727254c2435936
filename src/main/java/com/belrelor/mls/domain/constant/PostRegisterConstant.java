/*
 * Type values and extra keys for registering pets, bucket comments and topics, and inquiries.
 * EXTRA_MODE_POST and EXTRA_MODE_PUT hold strings different from the one-letter W and M codes in
 * BucketConstant, so the two sets cannot be swapped for each other.
 */
package com.belrelor.mls.domain.constant;

public interface PostRegisterConstant {
    String EXTRA_TYPE_PET_ADD = "pet_add";                      // 펫 추가
    String EXTRA_TYPE_PET_MANAGEMENT = "pet_manage";            // 펫 관리
    String EXTRA_TYPE_BUCKET_COMMENT = "bucket_comment";
    String EXTRA_TYPE_BUCKET_TOPIC = "bucket_topic";
    String EXTRA_TYPE_QNA_POST = "qna_post";                    // qna 등록
    String EXTRA_TYPE_QNA_MOD = "qna_mod";                      // qna 수정

    String EXTRA_TYPE = "extra_type";
    String EXTRA_CID = "extra_cid";
    String EXTRA_PID = "extra_pid";
    String EXTRA_ATTACH_FILE_INFO = "extra_attach_file_info";
    String EXTRA_CONTENTS = "extra_contents";
    String EXTRA_MODE = "extra_mode";
    String EXTRA_MODE_POST = "extra_post";
    String EXTRA_MODE_PUT = "extra_put";
}
