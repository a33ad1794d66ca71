/*
 * Names the three kinds of OSM element: way, node and relation.
 */
package lormeza.oxp.entities;

public enum ElementType {
    Way,
    Node,
    Relation
}
