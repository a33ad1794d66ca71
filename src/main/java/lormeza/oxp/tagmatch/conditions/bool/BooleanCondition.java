/*
 * Base for two-operand conditions; stores both operands, unchecked for null, in protected fields
 * that subclasses combine in matches.
 */
package lormeza.oxp.tagmatch.conditions.bool;

import lormeza.oxp.tagmatch.TagCondition;

public abstract class BooleanCondition implements TagCondition {

    protected TagCondition condition1;
    protected TagCondition condition2;

    public BooleanCondition(TagCondition condition1, TagCondition condition2) {
        this.condition1 = condition1;
        this.condition2 = condition2;
    }
}
