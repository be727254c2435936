// Stand-in for the xenix photo filters' filter: its steps applied one after another.
package net.xenix.lib.photo.filters;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class Filter {

    private final List<SubFilter> subFilters = new ArrayList<>();

    public void addSubFilter(SubFilter subFilter) {
        subFilters.add(subFilter);
    }

    /** The filtered picture; the bitmap given is not changed. */
    public Bitmap processFilter(Bitmap input) {
        Bitmap output = input;
        for (SubFilter subFilter : subFilters) {
            output = subFilter.process(output);
        }
        return output;
    }
}
