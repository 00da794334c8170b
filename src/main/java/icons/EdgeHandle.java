/*
 * Handle on a shape's left edge, hit-tested as a 6-pixel strip centred on bounds.x over the full
 * height.
 */
package icons;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;

class EdgeHandle extends BoundsHandle {
     
     EdgeHandle( HandleCanvas owner, Cursor cursor ){
        super( owner, cursor );
    }

    
    protected Rectangle computeHandleBounds(Rectangle bounds) {
        return new Rectangle(
        bounds.x - 3, bounds.y, 6, bounds.height);
    }

    public Rectangle drag(Rectangle bounds, Point p) {
        Rectangle dirty = new Rectangle(Math.min(bounds.x, p.x), bounds.y,
        Math.abs(bounds.x-p.x)+1, bounds.height+1);
        // The right edge stays put: with x=10, width=20 and p.x=4, the new x is 4 and the width
        // 10-4+20=26, ending at 30 as before.
        bounds.setBounds(p.x, bounds.y,
        bounds.x-p.x+bounds.width, bounds.height);
        return dirty;
    }

}
