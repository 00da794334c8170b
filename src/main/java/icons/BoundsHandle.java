/*
 * Base for handles grabbed anywhere inside a rectangle that subclasses derive from the shape's
 * bounds. initBounds must run before hitTest, which is a plain containment test.
 */
package icons;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;

abstract class BoundsHandle extends Handle {
     private Rectangle bounds;


     public BoundsHandle(HandleCanvas owner, Cursor cursor) {
        super(owner, cursor);
    }

    
    public void initBounds(Rectangle bounds) {
        this.bounds = computeHandleBounds(bounds);
    }
    
    public boolean hitTest(Point p) {
        return bounds.contains(p);
    }
  
    
    protected abstract Rectangle computeHandleBounds(Rectangle bounds);
  
}
