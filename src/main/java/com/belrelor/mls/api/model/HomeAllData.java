/*
 * Groups six public list fields into one container object; it has no methods, so callers read and
 * fill the fields directly.
 */
package com.belrelor.mls.api.model;

import java.util.List;

public class HomeAllData {

    public List<CateCode> mainSympaCategoryList;
    public List<CateCode2> mainOpenBoardCategoryList;
    public List<HomeBanner> currentEventList;
    public List<HomeBanner> mainEventBannerList;
    public List<HomeRecommendStory> mainRecommStroyList;
    public List<RecomTqBox> mainRecommChannelList2;
}
