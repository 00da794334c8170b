/*
 * Static predicate that finds the opposite side from the end's direction and reports whether an
 * element sits there.
 */
package icons;

/**
 * Decides which relation ends of an element get a line of their own when a class diagram is
 * laid out: an end is shown when it belongs to a relationship whose other side holds an element
 * (a relationship left without an element at one side has nothing to be drawn to).
 */
public final class RelationFilter {

    private RelationFilter() {
    }

    public static boolean isShown(RelationshipEnd end) {
        // An end that no relationship owns is never shown.
        if (end == null || end.getRelationship() == null) {
            return false;
        }
        Relationship relationship = end.getRelationship();
        // A from end looks at the to side and a to end at the from side; each side is unwrapped,
        // so an end there counts through the element it names.
        ModelElement2 other = end.isFrom() ? relationship.getToModelElement() : relationship.getFromModelElement();
        return other != null;
    }
}
