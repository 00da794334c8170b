/*
 * Orders NameGroup objects by a priority rank. Diagram groups sort first, then groups named in
 * priorityCols, then other groups, then groups whose name resolves to a Classifier. Any exception
 * during a comparison is logged and the pair counts as equal.
 */
package icons;

import java.util.Collection;
import java.util.Comparator;

class GroupOrderComparator implements Comparator {
    final Collection priorityCols;

    GroupOrderComparator(Collection priorityCols) {
        this.priorityCols = priorityCols;
    }

    public int compare(Object o1, Object o2) {
        try {
            NameGroup g1 = (NameGroup) o1;
            NameGroup g2 = (NameGroup) o2;
            int p1 = priority(g1);
            int p2 = priority(g2);
            int result = p1 - p2;
            return result;
        } catch (Exception ex) {
            ErrorLogger.log(ex);
        }
        return 0;
    }

    /**
     * Example: Diagram gives 1, a listed name 2, an unlisted name 3 and a Classifier name 4;
     * compare returns the difference, such as 1 - 4 = -3.
     */
    private int priority(NameGroup g) {
        String type = g.getName();
        if ("Diagram".equals(type)) {
            return 1;
        }
        if (priorityCols != null && priorityCols.contains(type)) {
            return 2;
        }
        if (isClassifier(type)) {
            return 4;
        }
        return 3;
    }

    private boolean isClassifier(String type) {
        Object element = ModelRepositoryProvider.getInstance().findElement(type);
        if (element instanceof Classifier) {
            return true;
        }
        return false;
    }
}
