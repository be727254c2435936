/*
 * A Realm-stored record holding a question number, two question strings and a list of MyStory
 * entries. Each public getter and setter calls the matching realmGet$/realmSet$ accessor, which
 * here reads or writes the plain field. A Realm proxy subclass can override those accessors to use
 * database storage instead, so callers should use the getters and setters rather than the fields.
 */
package com.belrelor.mls.domain.entity;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.TodayMyStoryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class TodayMyStory extends RealmObject implements TodayMyStoryRealmProxyInterface {
	private int qestnNo;

	private String qestnThema;

	private String qestnCn;

	private RealmList<MyStory> myStroyList;

    /**
     * Only a proxy instance gets its object context injected. A plain instance built with new
     * stays unmanaged and keeps its values in these fields.
     */
    public TodayMyStory() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

  public int getQestnNo(){return realmGet$qestnNo();}
  public String getQestnThema(){return realmGet$qestnThema();}
  public String getQestnCn(){return realmGet$qestnCn();}
  public RealmList<MyStory> getMyStroyList(){return realmGet$myStroyList();}

    public void setQestnNo(int qestnNo){
        realmSet$qestnNo(qestnNo);
    }
    public void setQestnThema(String qestnThema){
        realmSet$qestnThema(qestnThema);
    }
    public void setQestnCn(String qestnCn){
        realmSet$qestnCn(qestnCn);
    }
    public void setMyStroyList(RealmList<MyStory> myStroyList){
        realmSet$myStroyList(myStroyList);
    }

    /**
     * Returns the raw RealmList type, which getMyStroyList narrows to RealmList<MyStory>. The
     * stored list reference is returned as is, with no copy and no null check.
     */
    @Override
    public RealmList realmGet$myStroyList() {
        return myStroyList;
    }

    @Override
    public String realmGet$qestnCn() {
        return qestnCn;
    }

    @Override
    public int realmGet$qestnNo() {
        return qestnNo;
    }

    @Override
    public String realmGet$qestnThema() {
        return qestnThema;
    }

    @Override
    public void realmSet$myStroyList(RealmList myStroyList) {
        this.myStroyList = myStroyList;
    }

    @Override
    public void realmSet$qestnCn(String qestnCn) {
        this.qestnCn = qestnCn;
    }

    @Override
    public void realmSet$qestnNo(int qestnNo) {
        this.qestnNo = qestnNo;
    }

    @Override
    public void realmSet$qestnThema(String qestnThema) {
        this.qestnThema = qestnThema;
    }
}
