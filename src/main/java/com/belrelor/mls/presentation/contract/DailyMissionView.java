/*
 * View contract for a daily mission screen. Mission checks report invalid, success or fail, and
 * retries report success or fail. It also receives the DailyInfoDetail and a page of comments with
 * its total count.
 */
package com.belrelor.mls.presentation.contract;

import com.belrelor.mls.domain.entity.Comment;
import com.belrelor.mls.domain.entity.DailyInfoDetail;

import java.util.List;

public interface DailyMissionView extends IViewContract {
    void onCheckMissionInvalid(String message);
    void onCheckMissionSuccess(DailyInfoDetail dailyInfoDetail);
    void onCheckMissionFail(String message);

    void onRetryMissionSuccess(DailyInfoDetail dailyInfoDetail);
    void onRetryMissionFail(String message);

    void setDailyInfo(DailyInfoDetail dailyInfoDetail);
    void setCommentList(int page, int totalCount, List<Comment> commentList);
}
