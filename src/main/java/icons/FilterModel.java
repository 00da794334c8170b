/*
 * Combines tests with a logical AND, applied in the order they were added.
 */
package icons;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * The tests an element chooser applies to the elements it offers: an element is offered only when
 * every test accepts it.
 */
public class FilterModel {

    private final List<Predicate<ModelElement>> predicates = new ArrayList<Predicate<ModelElement>>();

    /** Adds a test after the ones already there; it does not replace them. */
    public void addPredicate(Predicate<ModelElement> predicate) {
        // A null test is skipped rather than stored, so accept never meets one.
        if (predicate != null) {
            predicates.add(predicate);
        }
    }

    public boolean accept(ModelElement element) {
        // Stops at the first rejecting test, so later tests don't run; with no tests every
        // element, null included, is accepted.
        for (Predicate<ModelElement> predicate : predicates) {
            if (!predicate.test(element)) {
                return false;
            }
        }
        return true;
    }
}
