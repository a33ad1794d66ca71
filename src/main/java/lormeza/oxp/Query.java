/*
 * Narrows a stream of elements lazily: tagsMatch and inRange each add a filter and return the same
 * Query, so calls chain. Nothing is evaluated until go collects the survivors into a set.
 */
package lormeza.oxp;

import lormeza.oxp.entities.Coordinate;
import lormeza.oxp.entities.OsmElement;
import lormeza.oxp.tagmatch.TagCondition;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class Query {

    private Stream<OsmElement> elements;

    Query(Stream<OsmElement> elements) {
        this.elements = elements;
    }

    public Query tagsMatch(TagCondition condition) {
        elements = elements.filter(e -> condition.matches(e.getTags()));
        return this;
    }

    // In metres; elements without a bounding box are dropped.
    public Query inRange(Coordinate coordinate, double distance) {
        elements = elements.filter(e -> e.getBoundingBox() != null && e.getBoundingBox().distanceTo(coordinate) <= distance);
        return this;
    }

    /**
     * This consumes the stream, so a second go on the same Query throws; call Oxp.query again for
     * a new run.
     */
    public Set<OsmElement> go() {
        return elements.collect(Collectors.toSet());
    }
}
