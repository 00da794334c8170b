/*
 * BoundsPlacer that positions nothing and only records the largest right edge and bottom edge
 * seen, which is the extent a layout pass would occupy.
 */
package icons;

import java.awt.Component;

class SizeMeasurer implements BoundsPlacer {
    private int maxX = 0;
    private int maxY = 0;
    
    /**
     * Example: placing (5,7,40,20) and then (50,2,30,22) leaves maxX at 80 and maxY at 27.
     */
    public void place(Component c, int x, int y, int w, int h) {
        int right = x + w;
        int bottom = y + h;
        if (right > maxX)
            maxX = right;
        if (bottom > maxY)
            maxY = bottom;
    }
    
    public int getMaxX() {
        return maxX;
    }
    
    public int getMaxY() {
        return maxY;
    }
    
}
