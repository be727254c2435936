/*
 * Carries one recommended story item as public fields and lets it pass between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor move the int, string and long fields
 * in one fixed order. The JSONArray contents field is not parceled. getPreviewImageUrl rebuilds it
 * from the sntncCn string and scans it for the first usable previewUrl.
 */
package com.belrelor.mls.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeRecommendStory implements Parcelable {
    public int memNo;
    public String nickName;
    public String imgUrl;
    public String boardId;
    public String boardName;
    public String sntncKnd;
    public String sntncNo;
    public String sntncCn;              // JSON array string of content items
    public String sntncCnText;
    public long cretDt;
    /**
     * Parsed form of sntncCn. Each getPreviewImageUrl call overwrites it, and it stays null after
     * unparceling until that call runs.
     */
    public JSONArray contents;

    public HomeRecommendStory(int memNo, String nickName, String imgUrl, String boardId, String boardName
            , String sntncKnd, String sntncNo, String sntncCn, String sntncCnText, long cretDt, JSONArray contents) {
        this.memNo = memNo;
        this.nickName = nickName;
        this.imgUrl = imgUrl;
        this.boardId = boardId;
        this.boardName = boardName;
        this.sntncKnd = sntncKnd;
        this.sntncNo = sntncNo;
        this.sntncCn = sntncCn;
        this.sntncCnText = sntncCnText;
        this.cretDt = cretDt;
        this.contents = contents;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(memNo);
        parcel.writeString(nickName);
        parcel.writeString(imgUrl);
        parcel.writeString(boardId);
        parcel.writeString(boardName);
        parcel.writeString(sntncKnd);
        parcel.writeString(sntncNo);
        parcel.writeString(sntncCn);
        parcel.writeString(sntncCnText);
        parcel.writeLong(cretDt);
    }

    public static final Creator<HomeRecommendStory> CREATOR = new Creator<HomeRecommendStory>() {
        @Override
        public HomeRecommendStory createFromParcel(Parcel in) {
            return new HomeRecommendStory(in);
        }

        @Override
        public HomeRecommendStory[] newArray(int size) {
            return new HomeRecommendStory[size];
        }
    };

    /**
     * Reads back in writeToParcel's order: one int, eight strings, then the long.
     */
    public HomeRecommendStory(Parcel in) {
        memNo = in.readInt();
        nickName = in.readString();
        imgUrl = in.readString();
        boardId = in.readString();
        boardName = in.readString();
        sntncKnd = in.readString();
        sntncNo = in.readString();
        sntncCn = in.readString();
        sntncCnText = in.readString();
        cretDt = in.readLong();
    }

    /**
     * Returns the first non-null previewUrl in the sntncCn array, or null if there is none or
     * parsing fails. For [{"text":"a"},{"previewUrl":null},{"previewUrl":"u"}] the first item
     * lacks the key and the second holds JSON null, so the result is "u".
     */
    public String getPreviewImageUrl()
    {
        String RetValue = null;
        try{
            contents = new JSONArray(sntncCn);
            for(int i=0; i<contents.length(); i++){
                JSONObject item = contents.getJSONObject(i);

                if(item.has("previewUrl")){
                    // has() is true even for an explicit JSON null, and getString would turn that
                    // into the text "null", so JSON null values are skipped here.
                    if(item.get("previewUrl") != JSONObject.NULL){
                        RetValue = item.getString("previewUrl");
                        break;
                    }
                }
            }
        }
        catch (JSONException e)
        {
            // Parse errors are only logged. RetValue is set just before the break, so any
            // exception leaves it null and the caller gets null.
            Log.d("JSONEEE", e.toString());
        }
        return RetValue;
    }
}
