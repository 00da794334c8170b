/*
 * Sorts diagrams by nickname ignoring case, and is used to order an element's sub diagrams.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;

import java.util.Comparator;

class NicknameComparator6 implements Comparator {

    final DiagramListBuilder owner;

    NicknameComparator6(final DiagramListBuilder owner) {
        this.owner = owner;
    }

    public int compareNicknames(final IDiagramUIModel d1, final IDiagramUIModel d2) {
        int val = 0;
        try {
            String n1 = d1.getNickname();
            String n2 = d2.getNickname();
            // A null or empty nickname sorts before a non-empty one, two empty ones are equal, and
            // an exception is logged and yields 0.
            if (n1 != null && n1.length() != 0) {
                if (n2 != null && n2.length() != 0) {
                    val = n1.compareToIgnoreCase(n2);
                } else {
                    val = 1;
                }
            } else if (n2 != null && n2.length() > 0) {
                val = -1;
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return val;
    }

    public int compare(Object o1, Object o2) {
        // Casts without checks, so only diagram objects may be compared.
        return compareNicknames((IDiagramUIModel) o1, (IDiagramUIModel) o2);
    }
}
