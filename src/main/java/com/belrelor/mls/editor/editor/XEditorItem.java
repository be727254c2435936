/*
 * One block of editor content, typed by mType against the TYPE_ constants as text, image, video or
 * audio. It carries text and alignment, media and preview addresses, media size and duration, a
 * cover flag, a file name and a list of style maps. Lombok's @Data supplies the remaining
 * accessors plus equals, hashCode and toString; XEditorView logs that toString output. With
 * Jackson, null fields are left out of output, unknown properties are ignored on read, and the
 * itemCell and placeholderText properties are skipped.
 */
package com.belrelor.mls.editor.editor;

import android.view.View;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true, value = {"itemCell", "placeholderText"})
@JsonInclude(JsonInclude.Include.NON_NULL)
public class XEditorItem implements Serializable {
    // Values stored in mType.
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    private int mType;
    private int mTextAlign;
    private String mText;
    private String mPlaceholderText;
    private String mMediaUrl;           // 이미지, 영상 등 에셋 url
    private String mPreviewUrl;         // 첨부된 파일의 미리보기 (url)
    private int mMediaWidth;            // 첨부된 파일의 사이즈 (width)
    private int mMediaHeight;           // 첨부된 파일의 사이즈 (height)
    private long mDuration;
    private boolean mCoverImage;
    private String mTransitionName;

    // The view showing this item on screen; its accessors are package-private and the property is
    // on Jackson's ignore list, so it is not part of the item's JSON.
    private View mItemCell;

    private String mFileName;           // 첨부 파일의 이름
    // Each map is one style entry. XEditorView.addItems rewrites a map's "color" string into an
    // int color and coerces "font" to an int. The constructor starts it as an empty list, but the
    // generated setter can replace it with null, which addItems checks for.
    private List<Map<String, Object>> mStyles;

    public XEditorItem() {
        mStyles = new ArrayList<>();
    }

    public int getTextAlign() {
        return mTextAlign;
    }

    public String getText() {
        return mText;
    }

    public String getPlaceholderText() {
        return mPlaceholderText;
    }

    public String getPreviewUrl() {
        return mPreviewUrl;
    }

    public int getMediaWidth() {
        return mMediaWidth;
    }

    public int getMediaHeight() {
        return mMediaHeight;
    }

    public long getDuration() {
        return mDuration;
    }

    public boolean isCoverImage() {
        return mCoverImage;
    }

    public String getTransitionName() {
        return mTransitionName;
    }

    void setItemCell(View itemCell) {
        this.mItemCell = itemCell;
    }

    View getItemCell() {
        return mItemCell;
    }

    public String getFileName() {
        return mFileName;
    }

    public List<Map<String, Object>> getStyles() {
        return mStyles;
    }

    public String getMediaUrl() {
        return mMediaUrl;
    }

    public int getType() {
        return mType;
    }

    // Returns the same field as getText, paired with setmText as the writer.
    public String getmText() {
        return mText;
    }

    public void setmText(String mText) {
        this.mText = mText;
    }
}
