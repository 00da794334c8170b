/*
 * Orders model elements by the position of their ids in a saved id list, which restores a previous
 * ordering. Ids missing from the list sort after all listed ones and tie with each other, and any
 * exception is logged and treated as equal.
 */
package icons;

import com.vp.plugin.model.IModelElement;

import java.util.Comparator;
import java.util.List;

class IndexComparator implements Comparator {

    final List order;
    final ElementLoopProcessor processor;

    IndexComparator(ElementLoopProcessor processor, List order) {
        this.processor = processor;
        this.order = order;
    }

    public int compareByIndex(IModelElement e1, IModelElement e2) {
        int p1;
        int p2;
        try {
            p1 = order.indexOf(e1.getId());
            p2 = order.indexOf(e2.getId());
            if (p1 == -1 && p2 == -1) {
                return 0;
            } else if (p1 == -1) {
                return 1; //order missing is always higher
            } else if (p2 == -1) {
                return -1; //order missing is always higher
            }
            // For order [b, a], element a (index 1) sorts after b (index 0).
            return p1 - p2;
        } catch (Exception e) {
            ErrorLogger.logException(e);
            return 0;
        }
    }

    public int compare(Object o1, Object o2) {
        return compareByIndex((IModelElement) o1, (IModelElement) o2);
    }
}
