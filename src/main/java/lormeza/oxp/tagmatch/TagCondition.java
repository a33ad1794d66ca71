/*
 * Single-method test deciding whether a tag collection satisfies some condition.
 */
package lormeza.oxp.tagmatch;

import lormeza.oxp.entities.TagCollection;

public interface TagCondition {

    boolean matches(TagCollection tags);
}
