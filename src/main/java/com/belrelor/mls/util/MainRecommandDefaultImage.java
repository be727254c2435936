/*
 * Returns one of six default drawable resource IDs, picked at random or by index.
 */
package com.belrelor.mls.util;

import com.belrelor.mls.R;

import java.util.Random;

public class MainRecommandDefaultImage {

    private static int[] imageList = {
            R.drawable.main_default01,
            R.drawable.main_default02,
            R.drawable.main_default03,
            R.drawable.main_default04,
            R.drawable.main_default05,
            R.drawable.main_default06
    };

    public static int getRandomDefaultImage() {
        Random random = new Random();
        // nextInt(6) yields 0..5, always a valid index.
        int offset = random.nextInt(imageList.length);
        return imageList[offset];
    }

    public static int getDefaultImage(int idx) {

        // Wraps the index; for example, idx 7 gives the second entry. idx must be non-negative,
        // because Java's % keeps the sign of the dividend.
        return imageList[idx % imageList.length];
    }
}
