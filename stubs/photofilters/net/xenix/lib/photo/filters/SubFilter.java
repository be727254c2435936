// Stand-in for the xenix photo filters' filter step: one change made to a bitmap.
package net.xenix.lib.photo.filters;

import android.graphics.Bitmap;

public interface SubFilter {

    /** Gives the changed picture as a new bitmap; the one given is left as it is. */
    Bitmap process(Bitmap input);
}
