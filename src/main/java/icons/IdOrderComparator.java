/*
 * Orders list items by where their ids sit in a saved id list, so a diagram list can be sorted
 * back into a stored order. Diagrams are matched by getId and other items by their string form.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;

import java.util.Comparator;
import java.util.List;

class IdOrderComparator implements Comparator {

    final List order;
    final DiagramListBuilder owner;

    IdOrderComparator(final DiagramListBuilder owner, final List order) {
        this.owner = owner;
        this.order = order;
    }

    public int compare(final Object obj1, final Object obj2) {

        int val = 0;
        try {
            String id1 = idOf(obj1);
            String id2 = idOf(obj2);

            int index1 = order.indexOf(id1);
            int index2 = order.indexOf(id2);

            // Listed items sort before unlisted ones, two unlisted items compare equal, and any
            // exception is logged and treated as equal.
            if (index1 == -1 && index2 == -1) {
                val = 0;
            } else if (index1 != -1 && index2 != -1) {
                val = index1 - index2;
            } else if (index1 == -1) {
                val = 1;
            } else if (index2 == -1) {
                val = -1;
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return val;
    }

    private String idOf(final Object obj) {
        if (obj instanceof IDiagramUIModel) {
            return ((IDiagramUIModel) obj).getId();
        } else {
            return "" + obj;
        }
    }
}
