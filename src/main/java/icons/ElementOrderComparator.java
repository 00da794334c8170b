/*
 * Orders sortable elements by where their ids appear in a given id list. Listed elements come
 * first in list order, and unlisted ones come after.
 */
package icons;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ElementOrderComparator implements Comparator {

    /**
     * This is a fixed-size list view over the caller's array, so set writes through to that array.
     */
    private List pendingIds;
    /**
     * Caches each element's looked-up index, keyed by the element's hash code.
     */
    private Map orderCache = new HashMap();

    public ElementOrderComparator(String[] ids) {
        pendingIds = Arrays.asList(ids);
    }

    public int compareElements(SortableElement element1, SortableElement element2) {
        try {
            Integer index1 = (Integer) orderCache.get(element1.hashCode());
            if (index1 == null) {
                // Once an id is found, its slot is set to null. A later element with the same id
                // therefore finds the next occurrence or -1. With ids [a, b], comparing a with c
                // gives 0 and -1, so a sorts first.
                index1 = pendingIds.indexOf(element1.element.getId());
                if (index1.intValue() > -1) {
                    pendingIds.set(index1.intValue(), null);
                }
                orderCache.put(element1.hashCode(), index1);
            }
            Integer index2 = (Integer) orderCache.get(element2.hashCode());
            if (index2 == null) {
                index2 = pendingIds.indexOf(element2.element.getId());
                if (index2.intValue() > -1) {
                    pendingIds.set(index2.intValue(), null);
                }
                orderCache.put(element2.hashCode(), index2);
            }
            // any id in list (higher) is smaller than those not
            if (index1.intValue() == -1 && index2.intValue() == -1) {
                return 0;
            }
            if (index1.intValue() == -1) {
                return 1;
            }
            if (index2.intValue() == -1) {
                return -1;
            }
            // When both elements are listed, the result is the difference of their indexes: 2 - 0
            // = 2 puts the first element after the second.
            return index1.intValue() - index2.intValue();
        } catch (Exception ex) {
            ErrorLogger.logException(ex);
            return 0;
        }
    }

    public int compare(Object o1, Object o2) {
        return compareElements((SortableElement) o1, (SortableElement) o2);
    }
}
