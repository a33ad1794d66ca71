/*
 * Tests parsing and querying end to end by writing small OSM snippets to temporary files. The
 * cases cover nested tag conditions with range filtering, relation tags, a missing node ref, a
 * closed way's area flag and length, and failure on malformed XML.
 */
package lormeza.oxp;

import lormeza.oxp.entities.Coordinate;
import lormeza.oxp.entities.Way;
import lormeza.oxp.exceptions.OxpException;
import lormeza.oxp.parsing.OxpParser;
import lormeza.oxp.tagmatch.TagCondition;
import lormeza.oxp.tagmatch.TagMatch;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Set;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OxpTest {

    private static Oxp parse(String xml) throws Exception {
        // The snippet is wrapped in an osm root so the file is a single XML document; XML accepts
        // single-quoted attributes.
        File file = Files.writeString(Files.createTempFile("map", ".osm"), "<osm>" + xml + "</osm>").toFile();
        file.deleteOnExit();
        return OxpParser.parseOsmFile(file);
    }

    @Test
    public void queryKeepsNamedPlacesToEatInRange() throws Exception {
        Oxp oxp = parse("<node id='1' lat='52.03' lon='8.5'><tag k='amenity' v='fast_food'/><tag k='name' v='Near'/></node>"
                + "<node id='2' lat='52.1' lon='8.5'><tag k='amenity' v='fast_food'/><tag k='name' v='Far'/></node>"
                + "<node id='3' lat='52.03' lon='8.5'><tag k='amenity' v='cafe'/><tag k='name' v='Cafe'/></node>"
                + "<relation id='4'><tag k='cuisine' v='x'/></relation>" // its tags must not reach node 3
                + "<way id='5'><nd ref='1'/><nd ref='9'/><nd ref='2'/><tag k='amenity' v='pub'/><tag k='cuisine' v='x'/>"
                + "<tag k='name' v='Way'/></way><way id='6'><tag k='amenity' v='food_court'/><tag k='name' v='Empty'/></way>");
        TagCondition tc = TagMatch.and(TagMatch.any(TagMatch.tagValueIs("amenity", "fast_food"),
                TagMatch.tagValueIsAny("amenity", "restaurant", "food_court"), TagMatch.and(TagMatch.hasTag("cuisine"),
                TagMatch.tagValueIsAny("amenity", "cafe", "bar", "pub"))), TagMatch.hasTag("name"));
        // From 52.0297, node 1 is 0.0003 degrees north, about 33 m away, and node 2 is about 7.8
        // km away, so Far is cut by the 500 m limit. Cafe has no cuisine tag, and the relation's
        // tags stay off it. Way 5 qualifies as a named pub with cuisine, keeping nodes 1 and 2
        // after ref 9 is skipped. Empty matches the tags, but the expected set leaves it out.
        assertEquals(Set.of("Near", "Way"), oxp.query().tagsMatch(tc).inRange(Coordinate.at(52.0297, 8.5), 500).go().stream()
                .map(x -> x.getTags().get("name")).collect(Collectors.toSet()));
    }

    @Test
    public void closedWayIsAreaWithLengthInMetres() throws Exception {
        Way way = (Way) parse("<node id='1' lat='0' lon='0'/><node id='2' lat='0' lon='0.001'/><node id='3' lat='0.001' lon='0'/>"
                + "<way id='4'><nd ref='1'/><nd ref='2'/><nd ref='3'/><nd ref='1'/><tag k='a' v='b'/></way>")
                .query().tagsMatch(TagMatch.hasTag("a")).go().iterator().next();
        assertTrue(way.isArea());
        // By Coordinate.distanceTo the three legs measure 111.2, 157.2 and 111.2 m, which sum to
        // the expected 379.6.
        assertEquals(379.6, way.length(), 0.1);
    }

    @Test(expected = OxpException.class)
    public void malformedFileThrows() throws Exception {
        // The way is never closed before the osm end tag, so the SAX parse fails and surfaces as
        // OxpException.
        parse("<way id='1'>");
    }
}
