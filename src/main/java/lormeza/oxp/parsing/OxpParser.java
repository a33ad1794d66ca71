/*
 * Reads an OSM XML file with a SAX handler and builds an Oxp from it. Each node or way start tag
 * creates an element and makes it current. The nested nd and tag entries that follow attach to
 * that current element, and a way's bounding box is recalculated at its end tag. Nodes are indexed
 * by their id so later ways can resolve refs, which means a node must appear before any way that
 * uses it.
 */
package lormeza.oxp.parsing;

import lormeza.oxp.Oxp;
import lormeza.oxp.entities.Coordinate;
import lormeza.oxp.entities.ElementType;
import lormeza.oxp.entities.Id;
import lormeza.oxp.entities.Node;
import lormeza.oxp.entities.OsmElement;
import lormeza.oxp.entities.Way;
import lormeza.oxp.exceptions.OxpException;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import javax.xml.parsers.SAXParserFactory;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OxpParser {

    public static Oxp parseOsmFile(File file) throws OxpException {
        List<OsmElement> elements = new ArrayList<>();
        // Keyed by the id attribute text as written, so an nd ref must match it character for
        // character.
        Map<String, Node> nodes = new HashMap<>();
        DefaultHandler handler = new DefaultHandler() {
            // Null in a relation, which is not built.
            private OsmElement current;

            @Override
            public void startElement(String uri, String localName, String qName, Attributes attributes) {
                // This is null for tags without an id; Long.parseLong then throws for a node or
                // way, and the failure surfaces as OxpException.
                String id = attributes.getValue("id");
                switch (qName) {
                    case "node" -> {
                        Node node = new Node(new Id(ElementType.Node, Long.parseLong(id)), Coordinate.at(
                                Double.parseDouble(attributes.getValue("lat")), Double.parseDouble(attributes.getValue("lon"))));
                        nodes.put(id, node);
                        elements.add(current = node);
                    }
                    case "way" -> elements.add(current = new Way(new Id(ElementType.Way, Long.parseLong(id))));
                    // Clearing current keeps the relation's own tags off the element parsed before
                    // it.
                    case "relation" -> current = null;
                    case "nd" -> {
                        // Refs to nodes not in the file (cut off by the extract) are skipped.
                        Node node = nodes.get(attributes.getValue("ref"));
                        if (node != null) {
                            ((Way) current).getNodes().add(node);
                        }
                    }
                    case "tag" -> {
                        // Tags under a relation, or before any node or way, are dropped here.
                        if (current != null) {
                            current.getTags().put(attributes.getValue("k"), attributes.getValue("v"));
                        }
                    }
                }
            }

            @Override
            public void endElement(String uri, String localName, String qName) {
                // This runs after all nd children have been added, so the box can cover every
                // resolved node.
                if (qName.equals("way")) {
                    ((Way) current).recalculateBoundingBox();
                }
            }
        };
        try {
            SAXParserFactory.newInstance().newSAXParser().parse(file, handler);
        } catch (Exception e) {
            // Malformed XML, bad numbers and IO errors all end up here; only the file and the
            // message are passed on.
            throw new OxpException("Cannot parse " + file + ": " + e.getMessage());
        }
        // Elements keep document order, and relations are absent.
        return new Oxp(elements);
    }
}
