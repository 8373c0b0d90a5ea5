/*
 * Models a polygon corner as a list of cubic curves plus a vertex, a center and a convexity flag.
 * transformed maps every curve, the vertex and the center through one transformer into a new
 * Corner, and toString formats both points for display.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * A corner feature of a polygon: its vertex, its center and whether it is convex.
 */
public final class Corner extends PolygonFeature {

    /**
     * Vertex and center are points packed into a long, which is the form PointUtils.transform and
     * OffsetValue.toDisplayString take.
     */
    public final long vertex;
    public final long center;
    public final boolean convex;

    public Corner(List list, long vertex, long center, boolean convex) {
        super(list);
        this.vertex = vertex;
        this.center = center;
        this.convex = convex;
    }

    @Override
    public final PolygonFeature transformed(PointTransformer transformer) {
        // Collecting into a fresh list leaves this corner's curves untouched; convex is copied
        // unchanged into the result.
        List arrayList = CollectionsKt.createListBuilder();
        List list = this.cubics;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            arrayList.add(((SplineCurve) list.get(i)).transformed(transformer));
        }
        return new Corner(CollectionsKt.build(arrayList), PointUtils.transform(this.vertex, transformer), PointUtils.transform(this.center, transformer), this.convex);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Corner: vertex=");
        sb.append(OffsetValue.toDisplayString(this.vertex));
        sb.append(", center=");
        sb.append(OffsetValue.toDisplayString(this.center));
        sb.append(", convex=");
        sb.append(this.convex);
        return sb.toString();
    }
}
