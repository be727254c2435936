package com.belrelor.mls.api.model;

/**
 * One entry of /get-today-story-list-inqire: the same today's story that the detail call returns.
 */
public class TodayStory extends GetTodayStoryDetailInqireResult {
}
