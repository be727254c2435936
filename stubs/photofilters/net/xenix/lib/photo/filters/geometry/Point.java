// Stand-in for the xenix photo filters' point: one (input, output) pair of a tone curve, 0–255.
package net.xenix.lib.photo.filters.geometry;

public class Point {

    public final float x;
    public final float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
