package com.belrelor.mls.util.widget;

/**
 * Font styles by the style code that MLTextView.setFont and FontUtil take.
 */
public enum E_Font_Style {
    NOTO_M(0),
    NOTO_R(1);

    private final int value;

    E_Font_Style(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
