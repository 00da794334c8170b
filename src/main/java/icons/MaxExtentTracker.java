/*
 * ChildVisitor that records the largest bottom edge (y + h) among the children it visits.
 */
package icons;

import java.awt.Component;

class MaxExtentTracker implements ChildVisitor {
    private int maxBottom = 0;


    /**
     * Starts from 0, so children ending above 0 never change the result. For example, (y 10, h 20)
     * then (y 5, h 10) leaves 30.
     */
    public void visitChild(final Component c, final int x, final int y, final int w, final int h) {
        final int bottom = y + h;
        if (bottom > this.maxBottom) {
            this.maxBottom = bottom;
        }
    }

    public int getMaxBottom() {
        return this.maxBottom;
    }
}
