/*
 * Drags a FolderValue node with the mouse, committing the change and notifying listeners on
 * release. For nodes in mode 3 or 4 with kind-4 ports, the position is kept as an offset from port
 * point 1, stored at zoom 1: updateLocation turns the current position into that offset, and
 * applyLocation turns it back into a location. Every other mode uses the inherited positioning.
 */
package icons;

import java.awt.Point;
import java.awt.event.MouseEvent;

public class SelectTool extends BaseTool
{
	// ------------------------------------------------------------
    
    private boolean dragged = false;
	
	@Override
	public void mousePressed(MouseEvent e) { 
        super.mousePressed(e);
        // The flag is set on every press, so only a release that follows a press commits and
        // notifies.
        dragged = true;
    }
	
	@Override
	public void mouseReleased(MouseEvent e) { 
        super.mouseReleased(e);
	    // getNode is cast to FolderValue here, so the tool expects every node it edits to be one.
	    if (dragged) {
	        ((FolderValue) getNode()).commitChange(); 
	        ((FolderValue) getNode()).notifyChanged();
	    };
	    // Clearing the flag stops a later release without a press from committing again.
	    dragged = false;
	}	

	// ------------------------------------------------------------

	public SelectTool(ColumnType control, Canvas owner)
	{
		super(control, owner);
	}
	
	@Override
	protected Handle createHandle(Element2 node) 
	{
		return new NodeHandle(this, node);
	}
    
    @Override
    public void updateLocation() {
        int mode = ((FolderValue) getNode()).getMode();
        if (mode == 3 || mode == 4) {
            FolderValue f = (FolderValue) getNode();            
            PointSource p = f.getPorts();

            // For other port kinds in mode 3 or 4 nothing is updated, so the stored offsets keep
            // their earlier values.
            if (p.getKind() == 4) {
                Point backup = p.getPoint(1);
                
                // Offset is relative to port point 1 and stored at zoom 1, e.g. (130 - (100 + 20)) / 1 = 10.
                setOffsetX((float)((getX() - (f.getX()+backup.x)) / f.getZoom()));
                setOffsetY((float)((getY() - (f.getY()+backup.y)) / f.getZoom()));
            };
        } else {
            super.updateLocation();
        };
    }

    @Override
    protected void applyLocation(ColumnType control) {
        int mode = ((FolderValue) getNode()).getMode();
        if (mode == 3 || mode == 4) {
            FolderValue f = (FolderValue) getNode();      
            PointSource p = f.getPorts();

            // Continuing the earlier example at zoom 2, an offset of 10 gives 100 + 20 + 20 = 140;
            // the int cast drops any fraction.
            if (p.getKind() == 4) {
                Point backup = p.getPoint(1);      
            	// offsets are scaled by the current zoom
            	double s = f.getZoom();
                setLocation((int)(f.getX()+backup.x + (getOffsetX() * s)), 
                            (int)(f.getY()+backup.y + (getOffsetY() * s)));
            };
        } else {
            super.applyLocation(control);
        };
    }
    
}
