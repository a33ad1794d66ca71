/*
 * An immutable latitude and longitude pair in degrees, with a flat-earth distance between two
 * points.
 */
package lormeza.oxp.entities;

public record Coordinate(double lat, double lon) {

    public static Coordinate at(double lat, double lon) {
        return new Coordinate(lat, lon);
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    // In metres, by the equirectangular approximation.
    public double distanceTo(Coordinate other) {
        // The longitude gap is shrunk by the cosine of the mean latitude, and the result is scaled
        // by the radius 6371000 m.
        double x = Math.toRadians(other.lon - lon) * Math.cos(Math.toRadians((lat + other.lat) / 2));
        double y = Math.toRadians(other.lat - lat);
        return Math.sqrt(x * x + y * y) * 6371000;
    }
}
