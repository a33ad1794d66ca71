/*
 * Base of parsed elements: an id, a mutable tag map filled by the parser, and a bounding box
 * supplied by subclasses.
 */
package lormeza.oxp.entities;

public abstract class OsmElement {

    private final Id id;
    private final TagCollection tags = new TagCollection();

    public OsmElement(Id id) {
        this.id = id;
    }

    public abstract BoundingBox getBoundingBox();

    public TagCollection getTags() {
        return tags;
    }
}
