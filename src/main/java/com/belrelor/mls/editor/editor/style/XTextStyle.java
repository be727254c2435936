/*
 * Describes one rich-text style over a character range and wraps the Android span that draws it.
 * Each constructor maps a Style, plus a size or color where one is given, to a CharacterStyle:
 * StyleSpan for bold or italic, UnderlineSpan, StrikethroughSpan, RelativeSizeSpan or
 * ForegroundColorSpan. No constructor sets the range, flags or continue flag; they keep their
 * defaults until the setters change them. Instances sort by start position, and isOverwritable
 * checks whether another style of the same kind carries the same value.
 */
package com.belrelor.mls.editor.editor.style;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.HashMap;
import java.util.Map;

public class XTextStyle implements Comparable {
	/**
	 * These are scale factors for RelativeSizeSpan, so LARGEST draws text at 1.47 times the base
	 * size and SMALLEST at 0.77 times.
	 */
	public static final float FONT_SIZE_LARGEST = 1.47f;
	public static final float FONT_SIZE_LARGE = 1.18f;
	public static final float FONT_SIZE_NORMAL = 1f;
	public static final float FONT_SIZE_SMALL = 0.88f;
	public static final float FONT_SIZE_SMALLEST = 0.77f;
	public enum FONT_SIZE {SMALLEST, SMALL, NORMAL, LARGE, LARGEST}
	public enum Style {
		FONT_SIZE, FONT_COLOR, BOLD, UNDERLINE, STRIKE, ITALIC
	}
	private Style mStyle;
	/**
	 * With this default flag, a span grows when text is typed at either edge of its range.
	 */
	private int mFlags = Spanned.SPAN_INCLUSIVE_INCLUSIVE;
	private int mStartPosition;
	private int mEndPosition;
	private boolean mContinue = true;
	/**
	 * This stays NORMAL unless a size is passed, so bold, color and other non-size styles report
	 * font index 2, while the public constructors leave mFontSize at 0 for them.
	 */
	private FONT_SIZE mFontSizeValue = FONT_SIZE.NORMAL;
	private int mColor;
	private float mFontSize;
	private CharacterStyle mCharacterStyle;

	/**
	 * Only BOLD, ITALIC, UNDERLINE and STRIKE get a span here; for FONT_SIZE or FONT_COLOR no case
	 * matches and mCharacterStyle stays null.
	 */
	public XTextStyle(Style style) {
		mStyle = style;
		switch(mStyle) {
			case BOLD:
				mCharacterStyle = new StyleSpan(Typeface.BOLD);
				break;
			case ITALIC:
				mCharacterStyle = new StyleSpan(Typeface.ITALIC);
				break;
			case UNDERLINE:
				mCharacterStyle = new UnderlineSpan();
				break;
			case STRIKE:
				mCharacterStyle = new StrikethroughSpan();
				break;
		}
	}

	/**
	 * The Style argument is stored as given, but the span is a ForegroundColorSpan of the color
	 * int in every case.
	 */
	public XTextStyle(Style style, int color) {
		mStyle = style;
		mColor = color;

		mCharacterStyle = new ForegroundColorSpan(mColor);
	}

	/**
	 * The level becomes its scale factor, e.g. LARGE gives 1.18 and a RelativeSizeSpan of 1.18,
	 * whatever Style is passed.
	 */
	public XTextStyle(Style style, FONT_SIZE fontSize) {
		mStyle = style;
		mFontSizeValue = fontSize;
		switch (mFontSizeValue) {
			case SMALLEST:
				mFontSize = FONT_SIZE_SMALLEST;
				break;
			case SMALL:
				mFontSize = FONT_SIZE_SMALL;
				break;
			case NORMAL:
				mFontSize = FONT_SIZE_NORMAL;
				break;
			case LARGE:
				mFontSize = FONT_SIZE_LARGE;
				break;
			case LARGEST:
				mFontSize = FONT_SIZE_LARGEST;
				break;
		}

		mCharacterStyle = new RelativeSizeSpan(mFontSize);
	}

	/**
	 * Only clone calls this. The scale factor is resolved first because the FONT_SIZE case below
	 * needs mFontSize for its span.
	 */
	private XTextStyle(Style style, FONT_SIZE fontSize, int color) {
		mStyle = style;
		mFontSizeValue = fontSize;
		mColor = color;

		switch (mFontSizeValue) {
			case SMALLEST:
				mFontSize = FONT_SIZE_SMALLEST;
				break;
			case SMALL:
				mFontSize = FONT_SIZE_SMALL;
				break;
			case NORMAL:
				mFontSize = FONT_SIZE_NORMAL;
				break;
			case LARGE:
				mFontSize = FONT_SIZE_LARGE;
				break;
			case LARGEST:
				mFontSize = FONT_SIZE_LARGEST;
				break;
		}
		switch(mStyle) {
			case BOLD:
				mCharacterStyle = new StyleSpan(Typeface.BOLD);
				break;
			case ITALIC:
				mCharacterStyle = new StyleSpan(Typeface.ITALIC);
				break;
			case UNDERLINE:
				mCharacterStyle = new UnderlineSpan();
				break;
			case STRIKE:
				mCharacterStyle = new StrikethroughSpan();
				break;
			case FONT_SIZE:
				mCharacterStyle = new RelativeSizeSpan(mFontSize);
				break;
			case FONT_COLOR:
				mCharacterStyle = new ForegroundColorSpan(mColor);
				break;
		}
	}

	/**
	 * Returns the level as an index, not the scale factor: 0 for SMALLEST up to 4 for LARGEST, so
	 * LARGE gives 3; equals and hashCode use this index.
	 */
	public int getFontSize() {
		switch (mFontSizeValue) {
			case SMALLEST:
				return 0;
			case SMALL:
				return 1;
			case NORMAL:
				return 2;
			case LARGE:
				return 3;
			case LARGEST:
				return 4;
		}

		return 2;
	}

	/**
	 * Orders by ascending start, so a style starting at 3 sorts before one starting at 10 and
	 * equal starts give 0; a non-XTextStyle argument makes the cast throw ClassCastException.
	 */
	@Override
	public int compareTo(Object o) {
		return this.mStartPosition - ((XTextStyle)o).getStartPosition();
	}

	/**
	 * Only the kind, size level and color are copied into a new object with a new span; start,
	 * end, flags and the continue flag go back to their defaults.
	 */
	public XTextStyle clone() throws CloneNotSupportedException {
		XTextStyle newStyle = new XTextStyle(mStyle, mFontSizeValue, mColor);

		return newStyle;
	}

	/**
	 * Returns true only for two FONT_SIZE styles with the same factor or two FONT_COLOR styles
	 * with the same color, e.g. 1.18 against 1.18 is true and 1.18 against 0.88 is false; any
	 * other pair, two BOLD styles included, is false.
	 */
	public boolean isOverwritable (XTextStyle newStyle) {
		if (newStyle.getStyle() == mStyle) {
			if (newStyle.getStyle() == Style.FONT_SIZE) {
				return (mFontSize == newStyle.mFontSize);
			} else if (newStyle.getStyle() == Style.FONT_COLOR) {
				return (mColor == newStyle.mColor);
			}
		}

		return false;
	}

	public String toString() {
		return "TYPE : " + mStyle + " START : " + mStartPosition
				+ " END : " + mEndPosition + " CONTINUE : " + mContinue
				+ " FONT : " + mFontSize + " COLOR : " + mColor;
	}

	public Map<String, Object> getIdentity() {
		Map<String, Object> map = new HashMap<>();
		map.put("style", mStyle.toString());
		map.put("start", mStartPosition);
		map.put("end", mEndPosition);
		map.put("continue", mContinue);
		switch (mFontSizeValue) {
			case SMALLEST:
				map.put("font", 0);
				break;
			case SMALL:
				map.put("font", 1);
				break;
			case NORMAL:
				map.put("font", 2);
				break;
			case LARGE:
				map.put("font", 3);
				break;
			case LARGEST:
				map.put("font", 4);
				break;
		}
		map.put("font", mFontSize);
		map.put("color", mColor);

		return map;
	}

	/**
	 * equals calls this on the other object, so a subclass can override it to turn down equality
	 * with a plain XTextStyle and keep equals symmetric.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof XTextStyle;
	}

	/**
	 * Two styles are equal only when kind, range, flags, continue flag, size index and level,
	 * color and the wrapped span all match; the span is compared by its own equals.
	 */
	public boolean equals(Object o) {
		if(o == this) return true;
		if(!(o instanceof XTextStyle)) return false;
		XTextStyle other = (XTextStyle)o;
		if(!other.canEqual((Object)this)) return false;
		styleChecked: {
			Object thisStyle = this.getStyle();
			Object otherStyle = other.getStyle();
			if(thisStyle == null) {
				if(otherStyle == null)
					break styleChecked;
			} else if(thisStyle.equals(otherStyle)) break styleChecked;
			return false;
		}
		if(this.getStartPosition() != other.getStartPosition()) return false;
		if(this.getEndPosition() != other.getEndPosition()) return false;
		if(this.getFlags() != other.getFlags()) return false;
		if(this.isContinue() != other.isContinue()) return false;
		if(this.getFontSize() != other.getFontSize()) return false;
		fontSizeValueChecked: {
			if(this.getFontSizeValue() == other.getFontSizeValue())
				break fontSizeValueChecked;
			Object thisFontSizeValue = this.getFontSizeValue();
			Object otherFontSizeValue = other.getFontSizeValue();
			if(this.getFontSizeValue() == null) {
				if(other.getFontSizeValue() == null)
					break fontSizeValueChecked;
			} else if(thisFontSizeValue.equals(otherFontSizeValue)) break fontSizeValueChecked;
			return false;
		}

		if(this.getColor() != other.getColor()) return false;
		Object thisCharacterStyle = this.getCharacterStyle();
		Object otherCharacterStyle = other.getCharacterStyle();
		if(thisCharacterStyle == null) {
			if(otherCharacterStyle == null)
				return true;
		} else if(thisCharacterStyle.equals(otherCharacterStyle)) return true;
		return false;
	}

	/**
	 * Mixes the same fields as equals, multiplying by 59 at each step and using 43 for a null
	 * reference and 79 or 97 for the boolean, so equal styles hash alike.
	 */
	public int hashCode() {
		Object style = this.getStyle();
		int result = 1;
		result = result * 59 + (style == null?43:style.hashCode());
		result = result * 59 + this.getStartPosition();
		result = result * 59 + this.getEndPosition();
		result = result * 59 + this.getFlags();
		result = result * 59 + (this.isContinue()?79:97);
		result = result * 59 + this.getFontSize();
		Object fontSizeValue = this.getFontSizeValue();
		result = result * 59 + (fontSizeValue == null?43:fontSizeValue.hashCode());
		result = result * 59 + this.getColor();
		Object characterStyle = this.getCharacterStyle();
		result = result * 59 + (characterStyle == null?43:characterStyle.hashCode());
		return result;
	}

	public void setContinue(boolean isContinue) {
		this.mContinue = isContinue;
	}

	public void setEndPosition(int endPosition) {
		this.mEndPosition = endPosition;
	}

	public void setFlags(int flags) {
		this.mFlags = flags;
	}

	/**
	 * Only the level seen by getFontSize and equals changes; mFontSize and the current span keep
	 * their old scale.
	 */
	public void setFontSizeValue(FONT_SIZE fontSizeValue) {
		this.mFontSizeValue = fontSizeValue;
	}

	public void setStartPosition(int startPosition) {
		this.mStartPosition = startPosition;
	}

	public Style getStyle() {
		return this.mStyle;
	}

	public int getStartPosition() {
		return this.mStartPosition;
	}

	public int getEndPosition() {
		return this.mEndPosition;
	}

	public int getFlags() {
		return this.mFlags;
	}

	public boolean isContinue() {
		return this.mContinue;
	}

	public FONT_SIZE getFontSizeValue() {
		return this.mFontSizeValue;
	}

	public int getColor() {
		return this.mColor;
	}

	public CharacterStyle getCharacterStyle() {
		return this.mCharacterStyle;
	}

}
