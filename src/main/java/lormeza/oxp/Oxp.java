/*
 * Holds parsed map elements and gives each query a fresh stream over them.
 */
package lormeza.oxp;

import lormeza.oxp.entities.OsmElement;

import java.util.List;

public class Oxp {

    private final List<OsmElement> elements;

    public Oxp(List<OsmElement> elements) {
        this.elements = elements;
    }

    public Query query() {
        return new Query(elements.stream());
    }
}
