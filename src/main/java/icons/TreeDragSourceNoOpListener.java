/*
 * A drag source listener whose callbacks all do nothing, so the tree that starts a drag takes no
 * action on enter, over, exit, action change or drop end.
 */
package icons;

import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;

class TreeDragSourceNoOpListener implements DragSourceListener {
	/**
	 * Holds the gesture handler that created this listener.
	 */
	final TreeDragGestureHandler handler;

	TreeDragSourceNoOpListener(TreeDragGestureHandler handler) {
	    this.handler = handler;
    }

    public void dropActionChanged( DragSourceDragEvent event ) {
    }

    public void dragOver( DragSourceDragEvent event ) {
    }

    public void dragExit( DragSourceEvent event ) {
    }
    
    public void dragEnter( DragSourceDragEvent event ) {
    }
    
    public void dragDropEnd( DragSourceDropEvent event ) {
    }
}
