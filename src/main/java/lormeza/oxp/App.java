/*
 * Parses map.osm into an Oxp model, combines tag conditions to pick named fast-food places,
 * restaurants, food courts, and cafes, bars or pubs that list a cuisine, queries those near a
 * fixed coordinate, and prints their distinct names.
 */
package lormeza.oxp;

import lormeza.oxp.entities.Coordinate;
import lormeza.oxp.entities.OsmElement;
import lormeza.oxp.parsing.OxpParser;
import lormeza.oxp.tagmatch.TagCondition;
import lormeza.oxp.tagmatch.TagMatch;

import java.io.File;
import java.util.Set;
import java.util.stream.Collectors;

public class App
{

    public static void main( String[] args ) throws Exception {
        System.out.println("PARSING");
        Oxp oxp = OxpParser.parseOsmFile(new File("map.osm"));

        System.out.println("FILTERING");
        Coordinate homeCoord = Coordinate.at(52.02965, 8.5363);
        TagCondition tcFastFood = TagMatch.tagValueIs("amenity", "fast_food");
        TagCondition tcFood = TagMatch.tagValueIsAny("amenity", "restaurant", "food_court");
        // Cafes, bars and pubs count only when they also carry a cuisine tag.
        TagCondition tcOther = TagMatch.and(TagMatch.hasTag("cuisine"), TagMatch.tagValueIsAny("amenity", "cafe", "bar", "pub"));
        TagCondition tcAll = TagMatch.any(tcFastFood, tcFood, tcOther);
        TagCondition tc = TagMatch.and(tcAll, TagMatch.hasTag("name"));
        // Keeps elements matching the tag condition that lie within 500 metres of the home
        // coordinate.
        Set<OsmElement> results = oxp.query().tagsMatch(tc).inRange(homeCoord, 500).go();
        // Collecting into a set prints each shared name once, in no fixed order.
        Set<String> names = results.stream().map(x -> x.getTags().get("name")).collect(Collectors.toSet());
        names.forEach(System.out::println);
    }
}
