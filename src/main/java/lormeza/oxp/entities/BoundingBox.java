package lormeza.oxp.entities;

public record BoundingBox(double minLat, double maxLat, double minLon, double maxLon) {

    public static BoundingBox of(double minLat, double maxLat, double minLon, double maxLon) {
        return new BoundingBox(minLat, maxLat, minLon, maxLon);
    }

    // In metres, to the nearest point of the box; 0 inside it.
    public double distanceTo(Coordinate c) {
        // Each axis is clamped into the box to find its nearest point, e.g. lat 53 in [52, 52.5]
        // becomes 52.5.
        return c.distanceTo(Coordinate.at(Math.max(minLat, Math.min(maxLat, c.getLat())),
                Math.max(minLon, Math.min(maxLon, c.getLon()))));
    }
}
