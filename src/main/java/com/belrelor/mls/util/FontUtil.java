/*
 * Maps integer font codes to Typeface objects loaded from bundled asset files. Each result is
 * cached in a static map, so later requests for the same code reuse the first Typeface.
 * getfontTypeface does the lookup and loading. setFontForTextview applies the result to a TextView
 * and uses italic style for the hestia medium code.
 */
package com.belrelor.mls.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.HashMap;

public class FontUtil {

	public static final int FONT_TYPE_NOTOSANS_MEDIUM = 0;
	public static final int FONT_TYPE_NOTOSANS_MEDIUM_hestia = 7;
	public static final int FONT_TYPE_NOTOSANS_REGULAR = 1;
	public static final int FONT_TYPE_NOTOSANS_BOLD = 2;
	public static final int FONT_TYPE_NOTOSANS_LIGHT = 3;

	public static final int FONT_TYPE_ROBOTO_MEDIUM = 4;
	public static final int FONT_TYPE_ROBOTO_REGULAR = 5;
	public static final int FONT_TYPE_ROBOTO_BOLD = 6;

	/**
	 * Keyed by font code and shared by every caller for the life of the class.
	 */
	private static HashMap<Integer, Typeface> fontMap = new HashMap<>();

	public static Typeface getfontTypeface(Context context, int type) {

		// Unknown codes are cached too, each under its own key, holding the default typeface.
		if(fontMap.containsKey(type)) {
			return fontMap.get(type);
		} else {
			Typeface typeface = null;

			switch (type) {
				case FONT_TYPE_NOTOSANS_MEDIUM : {
					// This code and FONT_TYPE_NOTOSANS_MEDIUM_hestia load the same asset but are
					// cached as separate entries.
					typeface = Typeface.createFromAsset(context.getAssets(), "NotoSansKR-Medium-Hestia.otf");
					break;
				}
				case FONT_TYPE_NOTOSANS_REGULAR : {
					typeface = Typeface.createFromAsset(context.getAssets(), "NotoSansKR-Regular-Hestia.otf");
					break;
				}
				case FONT_TYPE_NOTOSANS_BOLD : {
					typeface = Typeface.createFromAsset(context.getAssets(), "NotoSansKR-Bold-Hestia.otf");
					break;
				}
				case FONT_TYPE_NOTOSANS_LIGHT : {
					typeface = Typeface.createFromAsset(context.getAssets(), "NotoSansKR-Light-Hestia.otf");
					break;
				}
				case FONT_TYPE_ROBOTO_MEDIUM : {
					typeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf");
					break;
				}
				case FONT_TYPE_ROBOTO_REGULAR: {
					typeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");
					break;
				}
				case FONT_TYPE_ROBOTO_BOLD : {
					typeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Bold.ttf");
					break;
				}
				case FONT_TYPE_NOTOSANS_MEDIUM_hestia : {
					typeface = Typeface.createFromAsset(context.getAssets(), "NotoSansKR-Medium-Hestia.otf");
					break;
				}
				default : {
					// Any code not listed falls back to the system default typeface in normal
					// style.
					typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
					break;
				}
			}

			fontMap.put(type, typeface);
			return typeface;
		}
	}

	public static void setFontForTextview(Context context, TextView target, int font_type) {
		// Codes outside the eight constants match no case and leave the TextView unchanged.
		switch (font_type) {
			case FONT_TYPE_NOTOSANS_MEDIUM:
			case FONT_TYPE_NOTOSANS_REGULAR:
			case FONT_TYPE_NOTOSANS_BOLD:
			case FONT_TYPE_NOTOSANS_LIGHT:
			case FONT_TYPE_ROBOTO_MEDIUM:
			case FONT_TYPE_ROBOTO_REGULAR:
			case FONT_TYPE_ROBOTO_BOLD:
				target.setTypeface(getfontTypeface(context, font_type));
				break;
			case FONT_TYPE_NOTOSANS_MEDIUM_hestia:
				// Same asset as the medium code, applied with ITALIC style.
				target.setTypeface(getfontTypeface(context, font_type), Typeface.ITALIC);
				break;
		}
	}
}
