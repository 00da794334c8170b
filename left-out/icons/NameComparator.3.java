/*
 * Orders tree nodes by their user-object strings in natural String order, which is case-sensitive.
 */
package icons;

import java.util.Comparator;

import javax.swing.tree.DefaultMutableTreeNode;

class NameComparator implements Comparator {
    public int compareNames(DefaultMutableTreeNode node1, DefaultMutableTreeNode node2) {
        // Both user objects must be Strings, or the cast throws ClassCastException.
        String cat1 = (String) node1.getUserObject();
        String cat2 = (String) node2.getUserObject();
        return cat1.compareTo(cat2);
    }

    public int compare(Object obj1, Object obj2) {
        return compareNames((DefaultMutableTreeNode) obj1, (DefaultMutableTreeNode) obj2);
    }
}
