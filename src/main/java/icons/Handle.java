/*
 * Base of the handles on a HandleCanvas. Each has a fixed cursor and is positioned by initBounds
 * from the shape bounds. hitTest answers for a pointer point, and drag reshapes the given bounds
 * and returns the area to repaint.
 */
package icons;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;

abstract class Handle {
     private final Cursor cursor;
     final HandleCanvas owner;

     public Handle(HandleCanvas owner, Cursor cursor) {
        this.owner = owner;
        this.cursor = cursor;
    }
    
    public Cursor getCursor() {
        return cursor;
    }
    
    
    public abstract void initBounds(Rectangle bounds);
    
    public abstract boolean hitTest(Point p);
     
    public abstract Rectangle drag(Rectangle bounds, Point p);

}
