/*
 * Declares getter and setter pairs for a question and its list of MyStory entries. The list
 * accessor is spelled myStroyList, and callers must use that exact name.
 */
package io.realm;

import com.belrelor.mls.domain.entity.MyStory;

public interface TodayMyStoryRealmProxyInterface {
    public int realmGet$qestnNo();
    public void realmSet$qestnNo(int value);
    public String realmGet$qestnThema();
    public void realmSet$qestnThema(String value);
    public String realmGet$qestnCn();
    public void realmSet$qestnCn(String value);
    public RealmList<MyStory> realmGet$myStroyList();
    public void realmSet$myStroyList(RealmList<MyStory> value);
}
