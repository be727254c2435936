/*
 * Holds a list of slides plus descriptive string fields, and tracks per slide whether its original
 * and edited images have uploaded. Upload code reports results by slide uuid through
 * setUploadSuccess, setDownLoadSuccess or uploadFailed. setUploadSuccess then checks whether every
 * slide not of type "C" is done and tells the registered UploadCompleteListener. getSlideInfoJson
 * turns the slides into a JSONArray. Parcelable support moves the outer scalar fields and,
 * separately, whole slides. The listener must be set before results arrive, because results
 * reported earlier trigger no callback.
 */
package com.belrelor.mls.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class ItemVideoEdit implements Parcelable {

    private int lifeImageNo;
    private String subject;
    private String intrcn;
    private String bgm;
    private String thumbUrl;
    private String vidoUrl;
    private String cretDt;
    private String encdDt;
    private String encdSttus;
    private String othbcEstbsCd;
    /**
     * Starts as an empty list, so the upload loops and getSlideInfoJson work before any slides are
     * set.
     */
    private List<ItemVideoEditList> slideInfo = new ArrayList<ItemVideoEditList>();

    public ItemVideoEdit() {
    }

    // 업로드 완료 리스너
    private UploadCompleteListener uploadCompleteListener;
    public void setUploadCompleteListener(UploadCompleteListener uploadCompleteListener ){
        this.uploadCompleteListener = uploadCompleteListener;
    }

    /**
     * Stores imgUrl on every slide whose uuid matches, and clears that slide's matching flag so it
     * counts as not uploaded. No listener is notified.
     */
    public void setDownLoadSuccess(String UUID, String imgUrl, boolean isUploadOri){
        for(int i =0; i < slideInfo.size(); i++){
            // Every slide's uuid must be non-null or equals throws; slides built with the no-arg
            // constructor get a random one.
            if(slideInfo.get(i).getUuid().equals(UUID)){
                if(isUploadOri){
                    slideInfo.get(i).setUploadSuccessOri(false);
                    slideInfo.get(i).setImgUrl(imgUrl);
                }else{
                    slideInfo.get(i).setUploadSuccessEdit(false);
                    slideInfo.get(i).setEditImgUrl(imgUrl);
                }
            }
        }
    }

    /**
     * Marks matching slides uploaded, then re-evaluates completion on every call. Example: slides
     * S1 and S2 of another type and S3 of type "C". After originals for S1 and S2 are reported,
     * uploadSuccessOriginal fires because S3 is excluded. Each later call, such as one for an
     * edit, fires it again, so listeners must tolerate repeats.
     */
    public void setUploadSuccess(String UUID, String imgUrl, boolean isUploadOri){
        for(int i =0; i < slideInfo.size(); i++){
            if(slideInfo.get(i).getUuid().equals(UUID)){
                if(isUploadOri){
                    slideInfo.get(i).setUploadSuccessOri(true);
                    slideInfo.get(i).setImgUrl(imgUrl);
                }else{
                    slideInfo.get(i).setUploadSuccessEdit(true);
                    slideInfo.get(i).setEditImgUrl(imgUrl);
                }
            }
        }

        // Without a listener the method only updates the slides, and nothing is remembered for a
        // listener set later.
        if(uploadCompleteListener != null){
            boolean isUploadSuccessOri  = this.getUploadSuccessOri();
            boolean isUploadSuccessedit = this.getUploadSuccessEdit();


            if(isUploadSuccessOri){
                uploadCompleteListener.uploadSuccessOriginal();
            }

            if(isUploadSuccessedit){
                uploadCompleteListener.uploadSuccessEdit();
            }

            // Fires in the same call after the single callbacks, so when the last pending upload
            // finishes the listener gets all three in order: original, edit, all.
            if(isUploadSuccessOri && isUploadSuccessedit){
                uploadCompleteListener.uploadSuccessAll();
            }
            
        }
    }

    /**
     * Clears both flags on every slide, including type "C" slides, then notifies failure once.
     * Later completion checks start again from nothing uploaded.
     */
    public void uploadFailed(){
        for(int i =0; i < slideInfo.size(); i++){
            slideInfo.get(i).setUploadSuccessOri(false);
            slideInfo.get(i).setUploadSuccessEdit(false);
        }

        if(uploadCompleteListener != null){
            uploadCompleteListener.uploadfailed();
        }
    }

    /**
     * True when every slide except type "C" has its original flag set. An empty list, or one
     * holding only "C" slides, counts as complete at once.
     */
    private boolean getUploadSuccessOri(){
        boolean isUploadSuccessOri = true;
        for(int i =0; i < slideInfo.size(); i++){
            if( (slideInfo.get(i).isUploadSuccessOri() == false) ){

                //업로드 완료 체크에 이미지앞 "C" 인 슬라이드는 제외.
                if(!"C".equals(slideInfo.get(i).getSlideType())){
                    isUploadSuccessOri = false;
                    break;
                }
            }
        }

        return isUploadSuccessOri;
    }


    /**
     * Same rule as getUploadSuccessOri, applied to the edited-image flag.
     */
    private boolean getUploadSuccessEdit(){
        boolean isUploadSuccessedit = true;
        for(int i=0; i<slideInfo.size(); i++){
            if( (slideInfo.get(i).isUploadSuccessEdit() == false)  ){

                //업로드 완료 체크에 이미지앞 "C" 인 슬라이드는 제외.
                if(!"C".equals(slideInfo.get(i).getSlideType())){
                    isUploadSuccessedit = false;
                    break;
                }
            }
        }

        return isUploadSuccessedit;
    }

    public String getEncdDt() {
        return encdDt;
    }

    public void setEncdDt(String encdDt) {
        this.encdDt = encdDt;
    }

    public String getCretDt() {
        return cretDt;
    }

    public void setCretDt(String cretDt) {
        this.cretDt = cretDt;
    }

    public String getEncdSttus() {
        return encdSttus;
    }

    public void setEncdSttus(String encdSttus) {
        this.encdSttus = encdSttus;
    }

    public String getVideoUrl() {
        return vidoUrl;
    }

    public void setVidoUrl(String vidoUrl) {
        this.vidoUrl = vidoUrl;
    }

    public int getLifeImageNo() {
        return lifeImageNo;
    }

    public void setLifeImageNo(int lifeImageNo) {
        this.lifeImageNo = lifeImageNo;
    }

    public String getOthbcEstbsCd() {
        return othbcEstbsCd;
    }

    public void setOthbcEstbsCd(String othbcEstbsCd) {
        this.othbcEstbsCd = othbcEstbsCd;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getIntrcn() {
        return intrcn;
    }

    public void setIntrcn(String intrcn) {
        this.intrcn = intrcn;
    }


    public String getBgm() {
        return bgm;
    }

    public void setBgm(String bgm) {
        this.bgm = bgm;
    }

    /**
     * Builds one object per slide in list order. Returns null when the list is null or empty, or
     * when building throws. uuid, slideNo and the upload flags are not included, and pbTime is the
     * same constant for every slide.
     */
    public JSONArray getSlideInfoJson() {
        try{
            if(slideInfo!=null && slideInfo.size()>0){
                JSONArray arrJson = new JSONArray();
                for(ItemVideoEditList item:slideInfo){
                    JSONObject obj = new JSONObject();
                    // org.json's put drops the key when the value is null. A null slideType, URL,
                    // text or reprsntImgYn is therefore omitted rather than written as JSON null.
                    obj.put("slideType", item.getSlideType());
                    obj.put("imgUrl", item.getImgUrl());
                    obj.put("editImgUrl", item.getEditImgUrl());
                    obj.put("slideText", item.getSlideText());
                    // 영상슬라이드 
                    obj.put("pbTime",2);
                    // 대표이미지 여부
                    obj.put("reprsntImgYn",item.getReprsntImgYn());
                    arrJson.put(obj);
                }
                return arrJson;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the live list, not a copy, so slides a caller adds take part in the upload checks.
     */
    public List<ItemVideoEditList> getSlideInfo() {
        return slideInfo;
    }

    /**
     * Keeps the given list itself, so later changes the caller makes to that list are seen here.
     */
    public void setSlideInfo(List<ItemVideoEditList> slideInfo) {
        this.slideInfo = slideInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.lifeImageNo);
        dest.writeString(this.subject);
        dest.writeString(this.intrcn);
        dest.writeString(this.bgm);
        dest.writeString(this.thumbUrl);
        dest.writeString(this.vidoUrl);
        dest.writeString(this.cretDt);
        dest.writeString(this.encdDt);
        dest.writeString(this.othbcEstbsCd);
    }

    /**
     * Reads in writeToParcel's order: the int, then eight strings.
     */
    protected ItemVideoEdit(Parcel in) {
        this.lifeImageNo = in.readInt();
        this.subject = in.readString();
        this.intrcn = in.readString();
        this.bgm = in.readString();
        this.thumbUrl = in.readString();
        this.vidoUrl = in.readString();
        this.cretDt = in.readString();
        this.encdDt = in.readString();
        this.othbcEstbsCd = in.readString();
    }

    public static final Creator<ItemVideoEdit> CREATOR = new Creator<ItemVideoEdit>() {
        @Override
        public ItemVideoEdit createFromParcel(Parcel source) {
            return new ItemVideoEdit(source);
        }

        @Override
        public ItemVideoEdit[] newArray(int size) {
            return new ItemVideoEdit[size];
        }
    };

    /**
     * One slide: its URLs, text, type and representative flag, plus two upload flags that the
     * outer class finds by uuid and reads or writes.
     */
    public static class ItemVideoEditList implements Parcelable {

        private String uuid;

        private int slideNo;
        private String imgUrl;
        private String editImgUrl;
        private String slideText;
        private String reprsntImgYn;
        private String slideType;
        /**
         * Both flags start false, so a new slide not of type "C" holds back the completion
         * callbacks until its upload is reported.
         */
        private boolean uploadSuccessOri = false;
        private boolean uploadSuccessEdit = false;

        public ItemVideoEditList() {
            // A random id per instance keeps uuid matches to one slide unless setUuid gives two
            // slides the same value.
            this.uuid = UUID.randomUUID().toString();
        }

        public boolean isUploadSuccessOri() {
            return uploadSuccessOri;
        }

        public void setUploadSuccessOri(boolean uploadSuccessOri) {
            this.uploadSuccessOri = uploadSuccessOri;
        }

        public boolean isUploadSuccessEdit() {
            return uploadSuccessEdit;
        }

        public void setUploadSuccessEdit(boolean uploadSuccessEdit) {
            this.uploadSuccessEdit = uploadSuccessEdit;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getEditImgUrl() {
            return editImgUrl;
        }

        public void setEditImgUrl(String editImgUrl) {
            this.editImgUrl = editImgUrl;
        }

        public String getSlideType() {
            return slideType;
        }

        public void setSlideType(String slideType) {
            this.slideType = slideType;
        }

        public int getSlideNo() {
            return slideNo;
        }

        public void setSlideNo(int slideNo) {
            this.slideNo = slideNo;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getSlideText() {
            return slideText;
        }

        public void setSlideText(String slideText) {
            this.slideText = slideText;
        }

        public String getReprsntImgYn() {
            return reprsntImgYn;
        }

        public void setReprsntImgYn(String reprsntImgYn) {
            this.reprsntImgYn = reprsntImgYn;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.slideNo);
            dest.writeString(this.imgUrl);
            dest.writeString(this.editImgUrl);
            dest.writeString(this.slideText);
            dest.writeString(this.reprsntImgYn);
            dest.writeString(this.slideType);
            dest.writeString(this.uuid);
            dest.writeByte((byte)(this.uploadSuccessOri ? 1 : 0));
            dest.writeByte((byte)(this.uploadSuccessEdit ? 1 : 0));
        }

        /**
         * Field order must mirror writeToParcel, and any nonzero byte reads as true. This path
         * does not run the no-arg constructor, so uuid comes only from the parcel.
         */
        protected ItemVideoEditList(Parcel in) {
            this.slideNo = in.readInt();
            this.imgUrl = in.readString();
            this.editImgUrl = in.readString();
            this.slideText = in.readString();
            this.reprsntImgYn = in.readString();
            this.slideType = in.readString();
            this.uuid = in.readString();
            this.uploadSuccessOri = in.readByte() != 0;
            this.uploadSuccessEdit = in.readByte() != 0;

        }

        public static final Creator<ItemVideoEditList> CREATOR = new Creator<ItemVideoEditList>() {
            @Override
            public ItemVideoEditList createFromParcel(Parcel source) {
                return new ItemVideoEditList(source);
            }

            @Override
            public ItemVideoEditList[] newArray(int size) {
                return new ItemVideoEditList[size];
            }
        };
    }

    /**
     * setUploadSuccess and uploadFailed call these methods, and a single setUploadSuccess call can
     * fire up to three of them.
     */
    public interface UploadCompleteListener{
        void uploadSuccessOriginal();
        void uploadSuccessEdit();
        void uploadSuccessAll();
        void uploadfailed();
    }
}
