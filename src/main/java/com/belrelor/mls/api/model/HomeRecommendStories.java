/*
 * Wraps a single list of HomeRecommendStory items in one data field.
 */
package com.belrelor.mls.api.model;

import java.util.List;

public class HomeRecommendStories {
    public List<HomeRecommendStory> data;
}
