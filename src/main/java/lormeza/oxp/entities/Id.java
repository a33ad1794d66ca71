package lormeza.oxp.entities;

// OSM ids are unique only within one element type.
public record Id(ElementType type, long number) {
}
