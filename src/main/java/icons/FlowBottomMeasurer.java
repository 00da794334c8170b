/*
 * Finds, without moving anything, the lowest bottom edge that FlowSection's flow layout would
 * produce; getSizeForWidth uses it.
 */
package icons;

import java.awt.Component;

class FlowBottomMeasurer implements FlowBoundsVisitor {
    private int maxBottom = 0;

    public void place(Component comp, int x, int y, int width, int height) {
        int y2 = y + height;
        if (y2 > this.maxBottom)
            this.maxBottom = y2;
    }

    public int getMaxBottom() {
        return this.maxBottom;
    }
}
