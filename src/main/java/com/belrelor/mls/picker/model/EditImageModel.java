/*
 * Holds the two paths of one picked picture and carries them between components as a Parcelable.
 * The Parcel constructor and writeToParcel form a pair: both handle the edited path first and the
 * original path second.
 */
package com.belrelor.mls.picker.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked picture passed between the picker, the viewer and the image editor: the path of the
 * picture as edited and of the unedited original.
 */
public class EditImageModel implements Parcelable {
    private String editMediaPath;
    private String originalMediaPath;

    public EditImageModel() {
    }

    /**
     * Reads the strings in the order writeToParcel writes them, so changing one order without the
     * other swaps the two paths.
     */
    protected EditImageModel(Parcel in) {
        editMediaPath = in.readString();
        originalMediaPath = in.readString();
    }

    public String getEditMediaPath() {
        return editMediaPath;
    }

    public void setEditMediaPath(String editMediaPath) {
        this.editMediaPath = editMediaPath;
    }

    public String getOriginalMediaPath() {
        return originalMediaPath;
    }

    public void setOriginalMediaPath(String originalMediaPath) {
        this.originalMediaPath = originalMediaPath;
    }

    @Override
    public int describeContents() {
        // 0 because only strings are written and no file descriptors go into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(editMediaPath);
        dest.writeString(originalMediaPath);
    }

    /**
     * Parcelable requires this public static field named CREATOR to rebuild instances from a
     * parcel, singly or as typed arrays.
     */
    public static final Creator<EditImageModel> CREATOR = new Creator<EditImageModel>() {
        @Override
        public EditImageModel createFromParcel(Parcel in) {
            return new EditImageModel(in);
        }

        @Override
        public EditImageModel[] newArray(int size) {
            return new EditImageModel[size];
        }
    };
}
