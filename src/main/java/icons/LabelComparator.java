/*
 * Orders filter chips by their displayed text using StoryBoard.compareNames. compare casts both
 * arguments, so it accepts only UseCaseItem values.
 */
package icons;

import java.util.Comparator;

class LabelComparator implements Comparator {
    final UseCaseFilterBar owner;
    
    LabelComparator(UseCaseFilterBar owner) {
        this.owner = owner;
    }
    
    public int compareLabels(UseCaseItem o1, UseCaseItem o2) {
        return StoryBoard.compareNames(o1.getText(), o2.getText());
    }
    
    public int compare(Object o1, Object o2) {
        return compareLabels((UseCaseItem) o1, (UseCaseItem) o2);
    }
    
}
