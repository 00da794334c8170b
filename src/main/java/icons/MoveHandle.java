/*
 * Handle that moves the whole shape. hitTest records the pointer as the drag origin and must run
 * before the first drag. Each drag shifts the bounds by the pointer's movement since the last
 * call, clamped so the shape stays inside the owner canvas.
 */
package icons;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;

class MoveHandle extends Handle {
    private Rectangle bounds;
    private Point lastPoint;

    public MoveHandle(HandleCanvas owner) {
        super(owner, Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
    }
    
    public void initBounds(Rectangle bounds) {
        this.bounds = new Rectangle(bounds);
    }
    
    public boolean hitTest(Point p) {
        lastPoint = p;
        return bounds.contains(p);
    }
    
    public Rectangle drag(Rectangle bounds, Point p) {
        int dx = p.x-lastPoint.x;
        int dy = p.y-lastPoint.y;
        // A copy of the bounds before the move, so the returned area is where the shape was.
        Rectangle dirty = new Rectangle(bounds);
        int x = bounds.x + dx;
        int y = bounds.y + dy;
        // Clamping example: canvas width 100, shape width 20 and x=85 give 85+20+1=106>100, so x
        // becomes 100-20-1=79.
        if(x < 0)
            x = 0;
        else if(x + bounds.width + 1 > owner.getWidth())
            x = owner.getWidth() - bounds.width - 1;
        if(y < 0)
            y = 0;
        else if(y + bounds.height + 1 > owner.getHeight())
            y = owner.getHeight() - bounds.height - 1;
        bounds.setBounds(x, y, bounds.width, bounds.height);
        // Updated even when the move was clamped, so the next delta is measured from this pointer
        // position.
        lastPoint = p;
        return dirty;
    }
    
}
