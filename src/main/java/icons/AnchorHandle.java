/*
 * Base for handles grabbed at a single point: initBounds derives the anchor from the shape's
 * bounds and must run before hitTest, which accepts points no more than 2 pixels from it on each
 * axis.
 */
package icons;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;

abstract class AnchorHandle extends Handle {
  
     private Point anchor;
  
     public AnchorHandle(HandleCanvas owner, Cursor cursor) {
        super(owner, cursor);
    }
  
    public void initBounds(Rectangle bounds) {
        anchor = computeAnchor(bounds);
    }
    
    public boolean hitTest(Point p) {
        if ((Math.abs(p.x-anchor.x) < 3) && (Math.abs(p.y-anchor.y) < 3)) 
            return true;
        return false;
    }
    
    public Rectangle drag(Rectangle bounds, Point p) {
        // The dirty area is taken before applyDrag reshapes bounds; e.g. bounds (10,10,20,20) and
        // p (40,15) give union (10,10,30,20), grown to (9,9,32,22).
        Rectangle dirty = bounds.union(new Rectangle(p));
        dirty.grow(1,1);
        applyDrag(bounds,p);
        return dirty;
    }
    
    protected abstract Point computeAnchor(Rectangle bounds);
       
    protected abstract void applyDrag(Rectangle bounds, Point p);
    
}
