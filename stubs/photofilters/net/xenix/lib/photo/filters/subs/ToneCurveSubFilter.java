// Stand-in for the xenix photo filters' tone curve step: maps each pixel's red, green and blue
// through smooth curves. A curve is a natural cubic spline through its points (sorted by input;
// a repeated input keeps its first point), reaching to (0,0) and (255,255) where its points
// don't cover the ends; a null curve changes nothing. The rgb curve acts on all three channels,
// then each channel's own curve.
package net.xenix.lib.photo.filters.subs;

import android.graphics.Bitmap;
import android.graphics.Color;

import net.xenix.lib.photo.filters.SubFilter;
import net.xenix.lib.photo.filters.geometry.Point;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class ToneCurveSubFilter implements SubFilter {

    private final int[] rgb;
    private final int[] red;
    private final int[] green;
    private final int[] blue;

    public ToneCurveSubFilter(Point[] rgbKnots, Point[] redKnots, Point[] greenKnots, Point[] blueKnots) {
        rgb = curve(rgbKnots);
        red = curve(redKnots);
        green = curve(greenKnots);
        blue = curve(blueKnots);
    }

    @Override
    public Bitmap process(Bitmap input) {
        int width = input.getWidth();
        int height = input.getHeight();
        int[] pixels = new int[width * height];
        input.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            pixels[i] = Color.argb(Color.alpha(pixel),
                    red[rgb[Color.red(pixel)]],
                    green[rgb[Color.green(pixel)]],
                    blue[rgb[Color.blue(pixel)]]);
        }
        Bitmap output = input.copy(Bitmap.Config.ARGB_8888, true);
        output.setPixels(pixels, 0, width, 0, 0, width, height);
        return output;
    }

    /** The curve as a table of 256 outputs, one per input level. */
    private static int[] curve(Point[] knots) {
        int[] table = new int[256];
        List<Point> points = new ArrayList<>();
        if (knots != null) {
            Point[] sorted = knots.clone();
            Arrays.sort(sorted, new Comparator<Point>() {
                @Override
                public int compare(Point a, Point b) {
                    return Float.compare(a.x, b.x);
                }
            });
            for (Point point : sorted) {
                if (points.isEmpty() || points.get(points.size() - 1).x != point.x) {
                    points.add(point);
                }
            }
        }
        if (points.isEmpty()) {
            for (int level = 0; level < 256; level++) {
                table[level] = level;
            }
            return table;
        }
        if (points.get(0).x > 0) {
            points.add(0, new Point(0, 0));
        }
        if (points.get(points.size() - 1).x < 255) {
            points.add(new Point(255, 255));
        }

        int n = points.size();
        double[] x = new double[n];
        double[] y = new double[n];
        for (int i = 0; i < n; i++) {
            x[i] = points.get(i).x;
            y[i] = points.get(i).y;
        }
        double[] m = secondDerivatives(x, y);

        int segment = 0;
        for (int level = 0; level < 256; level++) {
            double value;
            if (level <= x[0]) {
                value = y[0];
            } else if (level >= x[n - 1]) {
                value = y[n - 1];
            } else {
                while (level > x[segment + 1]) {
                    segment++;
                }
                double h = x[segment + 1] - x[segment];
                double a = x[segment + 1] - level;
                double b = level - x[segment];
                value = (m[segment] * a * a * a + m[segment + 1] * b * b * b) / (6 * h)
                        + (y[segment] / h - m[segment] * h / 6) * a
                        + (y[segment + 1] / h - m[segment + 1] * h / 6) * b;
            }
            table[level] = (int) Math.max(0, Math.min(255, Math.round(value)));
        }
        return table;
    }

    /**
     * The spline's second derivative at each knot, zero at both ends, from the tridiagonal system
     * that makes the slopes meet (solved by forward elimination and back substitution).
     */
    private static double[] secondDerivatives(double[] x, double[] y) {
        int n = x.length;
        double[] m = new double[n];
        if (n < 3) {
            return m;
        }
        double[] diagonal = new double[n];
        double[] right = new double[n];
        for (int i = 1; i < n - 1; i++) {
            double h0 = x[i] - x[i - 1];
            double h1 = x[i + 1] - x[i];
            diagonal[i] = 2 * (h0 + h1);
            right[i] = 6 * ((y[i + 1] - y[i]) / h1 - (y[i] - y[i - 1]) / h0);
            if (i > 1) {
                double factor = h0 / diagonal[i - 1];
                diagonal[i] -= factor * h0;
                right[i] -= factor * right[i - 1];
            }
        }
        for (int i = n - 2; i >= 1; i--) {
            m[i] = (right[i] - (x[i + 1] - x[i]) * m[i + 1]) / diagonal[i];
        }
        return m;
    }
}
