// Stand-in for the xenix photo filters' ready-made filters: each a tone curve of this
// stand-in's own making that fits its name.
package net.xenix.lib.photo.filters;

import net.xenix.lib.photo.filters.geometry.Point;
import net.xenix.lib.photo.filters.subs.ToneCurveSubFilter;

public class SampleFilters {

    /** Deeper shadows and brighter lights. */
    public static Filter getStarLitFilter() {
        return toneCurve(points(0, 0, 60, 35, 128, 128, 195, 220, 255, 255), null, null, null);
    }

    /** Lighter, with a blue cast. */
    public static Filter getBlueMessFilter() {
        return toneCurve(points(0, 0, 128, 145, 255, 255), points(0, 0, 128, 120, 255, 245), null,
                points(0, 15, 128, 140, 255, 255));
    }

    /** Brighter, with lifted reds and greens. */
    public static Filter getAweStruckVibeFilter() {
        return toneCurve(points(0, 10, 100, 120, 255, 255), points(0, 0, 128, 140, 255, 255),
                points(0, 0, 128, 135, 255, 255), null);
    }

    /** Warm yellow-green, with less blue. */
    public static Filter getLimeStutterFilter() {
        return toneCurve(null, points(0, 0, 128, 140, 255, 255), points(0, 5, 128, 138, 255, 250),
                points(0, 0, 128, 110, 255, 230));
    }

    /** Faded blacks and softened whites, a little rosy. */
    public static Filter getNightWhisperFilter() {
        return toneCurve(points(0, 25, 128, 125, 255, 235), points(0, 10, 128, 135, 255, 255), null,
                points(0, 20, 128, 130, 255, 240));
    }

    private static Filter toneCurve(Point[] rgb, Point[] red, Point[] green, Point[] blue) {
        Filter filter = new Filter();
        filter.addSubFilter(new ToneCurveSubFilter(rgb, red, green, blue));
        return filter;
    }

    /** Points from (x, y) pairs. */
    private static Point[] points(int... xy) {
        Point[] points = new Point[xy.length / 2];
        for (int i = 0; i < points.length; i++) {
            points[i] = new Point(xy[2 * i], xy[2 * i + 1]);
        }
        return points;
    }
}
