/*
 * Orders tree elements by node x, then y, from the owner TreeModel's bounds.
 */
package icons;

import java.util.Comparator;

class NodePositionComparator implements Comparator {
    final TreeModel owner;
    NodePositionComparator(TreeModel owner) { this.owner = owner; }
    public int compare(Object o1, Object o2) {
        Element2 le1 = (Element2) o1;
        Element2 le2 = (Element2) o2;
        double[] p1 = owner.getNodeBounds(le1, true);
        double[] p2 = owner.getNodeBounds(le2, true);
        // Differences are scaled by 100 and truncated, so x values 1.234 and 1.239 differ by -0.5,
        // give 0, and fall through to the y comparison.
        int offsetX = (int) (p1[0] * 100 - p2[0] * 100);

        if (offsetX == 0) {
            offsetX = (int) (p1[1] * 100 - p2[1] * 100);
        }

        return offsetX;
    }
}
