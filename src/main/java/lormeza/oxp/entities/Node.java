/*
 * A point element whose bounding box collapses to its one coordinate, so a range check on the box
 * measures straight to the point.
 */
package lormeza.oxp.entities;

public class Node extends OsmElement {

    private final Coordinate coordinate;

    public Node(Id id, Coordinate coordinate) {
        super(id);
        this.coordinate = coordinate;
    }

    @Override
    public BoundingBox getBoundingBox() {
        return BoundingBox.of(coordinate.getLat(), coordinate.getLat(), coordinate.getLon(), coordinate.getLon());
    }

    public Coordinate getCoordinate() {
        return coordinate;
    }

    // In metres.
    public double distanceTo(Node other) {
        return coordinate.distanceTo(other.coordinate);
    }
}
