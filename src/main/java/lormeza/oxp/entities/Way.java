package lormeza.oxp.entities;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class Way extends OsmElement {

    private List<Node> nodes = new ArrayList<>();
    private BoundingBox bbox;

    public Way(Id id) {
        super(id);
    }

    @Override
    public BoundingBox getBoundingBox() {
        return bbox;
    }

    /**
     * Must be called after the node list changes, since getBoundingBox returns the stored box and
     * never recomputes it.
     */
    public void recalculateBoundingBox() {
        if (nodes.isEmpty()) {
            // A way with no nodes has no bounding box, so callers of getBoundingBox must handle
            // null.
            bbox = null;
            return;
        }

        // Coordinates are collected into a set, so duplicate points, such as the repeated closing
        // node of an area, are counted once.
        Set<Coordinate> coords = nodes.stream().parallel().map(Node::getCoordinate).collect(Collectors.toSet());
        // The empty-list check above guarantees at least one coordinate, so each get() on the min
        // and max streams always has a value.
        double minLat = coords.stream().parallel().map(Coordinate::getLat).min(Double::compareTo).get();
        double maxLat = coords.stream().parallel().map(Coordinate::getLat).max(Double::compareTo).get();
        double minLon = coords.stream().parallel().map(Coordinate::getLon).min(Double::compareTo).get();
        double maxLon = coords.stream().parallel().map(Coordinate::getLon).max(Double::compareTo).get();
        bbox = BoundingBox.of(minLat, maxLat, minLon, maxLon);
    }


    /**
     * Ways can represent both lines and areas. If the way consists of three or more nodes and the first node is the
     * same as the last, it is considered an area. Otherwise, it is a line (even if the way only consists of two nodes
     * that are equal).
     *
     * @return true if the way is an area, false if it is a (open) line
     */
    public boolean isArea() {
        if (nodes.size() < 3) {
            return false;
        }

        return nodes.get(0).equals(nodes.get(nodes.size() - 1));
    }

    /**
     * Calculates the length of the way (or, the length of the area's border). If the way consists of fewer than two
     * nodes, the length is 0.
     *
     * @return length of the way
     */
    public float length() {
        if (nodes.size() < 2) {
            return 0;
        }

        float dist = 0;
        for (int i = 1; i < nodes.size(); i++) {
            // Sums the segment distances between consecutive nodes; a closed area includes its
            // closing segment back to the first node.
            dist += nodes.get(i-1).distanceTo(nodes.get(i));
        }
        return dist;
    }

    /**
     * Returns the live list, so edits through it leave the bounding box stale until it is
     * recalculated.
     */
    public List<Node> getNodes() {
        return nodes;
    }
}
