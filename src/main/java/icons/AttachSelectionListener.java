/*
 * Enables the dialog's OK button only when the node at the event's path is a FileNode whose file
 * is not a directory; a folder or any other node disables it.
 */
package icons;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

class AttachSelectionListener implements TreeSelectionListener {
     
    final AttachFileDialog dialog;
    
    AttachSelectionListener(AttachFileDialog dialog){
        this.dialog = dialog;
    }
    
    public void valueChanged(TreeSelectionEvent e) {
        boolean enabled = false;
        Object object = e.getPath().getLastPathComponent();
        
        if( object instanceof FileNode && !( ( FileNode )object ).getFile().isDirectory() )
            enabled = true;
        
        dialog.getOkButton().setEnabled( enabled );
    }

}
