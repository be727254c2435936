/*
 * Finds the text views inside a TabLayout's tabs by walking its view tree, relying on the first
 * child being a ViewGroup whose children are the individual tab views.
 */
package com.belrelor.mls.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.util.widget.E_Font_Style;

public class TabUtils {

    /**
     * Sets the font on every TextView that is a direct child of each tab, passing the style's
     * value to MLTextView.setFont; views nested deeper inside a tab are not visited.
     */
    public static void setTabTextFont(Context context, TabLayout tabLayout, E_Font_Style fontStyle) {
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    TextView tabTextView = (TextView) tabViewChild;
                    String text = tabTextView.getText().toString();

                    MLTextView.setFont(context, tabTextView, fontStyle.getValue());
                }
            }
        }
    }

    /**
     * Returns the first TextView directly inside the tab at tabIdx, or null when that tab holds
     * none.
     */
    public static TextView getTextView(TabLayout tabLayout, int tabIdx) {
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();

        vg = (ViewGroup) vg.getChildAt(tabIdx);
        int tabChildsCount = vg.getChildCount();
        for (int i = 0; i < tabChildsCount; i++) {
            View tabViewChild = vg.getChildAt(i);
            if (tabViewChild instanceof TextView) {
                return (TextView) tabViewChild;
            }
        }

        return null;
    }
}
