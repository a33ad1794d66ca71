/*
 * Builds TagCondition predicates over a TagCollection and combines them with and and any.
 */
package lormeza.oxp.tagmatch;

import lormeza.oxp.entities.TagCollection;
import lormeza.oxp.tagmatch.conditions.bool.BooleanCondition;

import java.util.Arrays;

public class TagMatch {

    public static TagCondition hasTag(String key) {
        return tags -> tags.containsKey(key);
    }

    public static TagCondition tagValueIs(String key, String value) {
        // Calling equals on the given value means a missing key, where get returns null, never
        // matches.
        return tags -> value.equals(tags.get(key));
    }

    public static TagCondition tagValueIsAny(String key, String... values) {
        // A missing key matches only if null is among the values.
        return tags -> Arrays.asList(values).contains(tags.get(key));
    }

    public static TagCondition and(TagCondition c1, TagCondition c2) {
        return new BooleanCondition(c1, c2) {
            @Override
            public boolean matches(TagCollection tags) {
                return condition1.matches(tags) && condition2.matches(tags);
            }
        };
    }

    public static TagCondition any(TagCondition... conditions) {
        // Folds left from an always-false seed, so any(a, b) becomes (false || a) || b and any()
        // with no conditions never matches.
        return Arrays.stream(conditions).reduce(tags -> false, (c1, c2) -> new BooleanCondition(c1, c2) {
            @Override
            public boolean matches(TagCollection tags) {
                return condition1.matches(tags) || condition2.matches(tags);
            }
        });
    }
}
