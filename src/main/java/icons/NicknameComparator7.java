/*
 * Sorts MetaModelElement objects by nickname with StoryBoard.compareNames. A raw Comparator entry
 * point lets untyped sorts use it.
 */
package icons;

import java.util.Comparator;

/**
 * Comparator to sort on nicknames.
 */
class NicknameComparator7 implements Comparator {

    public int compare(MetaModelElement m1, MetaModelElement m2) {
        return StoryBoard.compareNames(m1.getNickname(), m2.getNickname());
    }
    
    /**
     * Arrays.sort calls this raw entry point, which casts and delegates to the typed overload.
     */
    public int compare(Object o1, Object o2) {
        // Any argument that is not a MetaModelElement throws ClassCastException here.
        return compare((MetaModelElement)o1, (MetaModelElement)o2);
    }
    final AssignAction owner;
    
    NicknameComparator7(AssignAction _owner) {
        owner = _owner;
    }
}
