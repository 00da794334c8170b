/*
 * Starts a move drag when a drag gesture is recognized, carrying the tree's selected files and its
 * top-most selected items in a TreeTransferable.
 */
package icons;

import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;

class TreeDragGestureHandler implements DragGestureListener {
	final FileTree tree;

	TreeDragGestureHandler(FileTree tree) {
	    this.tree = tree;
    }

    public void dragGestureRecognized( DragGestureEvent event ) {
       TransferData transferData = tree.createTransferable();
       // No drag starts when the current selection yields no transfer payload.
       if( transferData != null ) {
           TreeTransferable transferable = new TreeTransferable( transferData.localFiles ,transferData.items);
           event.startDrag( DragSource.DefaultMoveDrop, transferable, new TreeDragSourceNoOpListener(this) );
       }
   }
}
