/*
 * Layout callback that only measures: it records the largest y plus height seen, giving content
 * height without moving anything.
 */
package icons;

import java.awt.Component;

class MaxBottomTracker implements LayoutCallback {

    private int maxBottom = 0;

    public void place(Component component, int x, int y, int width, int height) {
        int bottom = y + height;
        if (bottom > maxBottom) {
            maxBottom = bottom;
        }
    }

    public int getMaxBottom() {
        return maxBottom;
    }
}
