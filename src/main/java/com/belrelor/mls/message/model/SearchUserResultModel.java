/*
 * Pairs a count with a list of SearchUserModel entries; neither field has a setter.
 */
package com.belrelor.mls.message.model;

import java.util.ArrayList;
import java.util.List;

public class SearchUserResultModel {
    private int listCount;
    /**
     * Initialised empty, not null.
     */
    private List<SearchUserModel> listData = new ArrayList<>();

    public int getListCount() {
        return listCount;
    }

    public List<SearchUserModel> getModels() {
        return listData;
    }
}
