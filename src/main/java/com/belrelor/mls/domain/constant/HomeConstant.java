/*
 * Bottom-sheet tab count and its zero-based indexes, 0 through count minus one.
 */
package com.belrelor.mls.domain.constant;

public interface HomeConstant {
    // Bottom sheet tabs
    int BOTTOM_SHEET_TAB_COUNT = 3;
    int BOTTOM_SHEET_TAB_LEFT = 0;
    int BOTTOM_SHEET_TAB_CENTER = 1;
    int BOTTOM_SHEET_TAB_RIGHT = 2;
}
