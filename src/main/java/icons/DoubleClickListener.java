/*
 * Treats a double-click on a file row of the attach dialog's tree as choosing that file and
 * pressing OK.
 */
package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.tree.TreePath;

class DoubleClickListener extends MouseAdapter {
     
   final AttachFileDialog dialog;
  
    DoubleClickListener(AttachFileDialog dialog) {
        this.dialog = dialog;
    }
    
    
    public void mouseClicked( MouseEvent e ) {
        if( 2 == e.getClickCount() ) {
            // A click outside any row gives a null path and is ignored.
            TreePath path = dialog.tree.getPathForLocation( e.getX(), e.getY() );
            
            if( null != path ) {
                Object object = path.getLastPathComponent();
                
                if( object instanceof FileNode && !( ( FileNode )object ).getFile().isDirectory() ) {
                    // Selecting first matters because showDialog reads the tree selection once the
                    // dialog closes.
                    dialog.tree.setSelectionPath( path );
                    dialog.onOk();
                }
            }
        }
    }
}
