/*
 * Orders tree nodes whose user objects are category strings: the four named categories come first
 * in fixed order, and every other string shares the last place.
 */
package icons;

import java.util.Comparator;

import javax.swing.tree.DefaultMutableTreeNode;

class CategoryComparator implements Comparator {
    public int compareCategory(DefaultMutableTreeNode node1, DefaultMutableTreeNode node2) {
        String cat1 = (String) node1.getUserObject();
        String cat2 = (String) node2.getUserObject();
        // A FIRST node against an unknown category gives 1 - 5 = -4, so it sorts earlier; two
        // unknown categories give 0 and keep their relative order in a stable sort.
        return categoryRank(cat1) - categoryRank(cat2);
    }

    private int categoryRank(String category) {
        if (CategoryNames.FIRST.equals(category)) return 1;
        if (CategoryNames.SECOND.equals(category)) return 2;
        if (CategoryNames.THIRD.equals(category)) return 3;
        if (CategoryNames.FOURTH.equals(category)) return 4;
        // Any unmatched string, including null, ranks 5.
        return 5;
    }

    public int compare(Object node1, Object node2) {
        return compareCategory((DefaultMutableTreeNode) node1, (DefaultMutableTreeNode) node2);
    }
}
