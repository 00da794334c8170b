/*
 * Copies the canonical file paths of the tree's selected items to the system clipboard, one per
 * line. A path that cannot be made canonical is copied as the item reports it, and the exception
 * is logged. With more than one path, StringComparator sorts the list before joining; with nothing
 * selected the clipboard is left untouched.
 */
package icons;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

class CopyPathAction implements ActionListener {
	final FileTree tree;

	CopyPathAction(FileTree tree) {
	    this.tree = tree;
    }

    public void actionPerformed( ActionEvent e ) {
        FileItem[] selectedItems = tree.getSelectedItems();
        if( selectedItems != null && selectedItems.length > 0 ) {
            ArrayList list = new ArrayList();

            for( FileItem curItem : selectedItems ) {
                String path = null;

                try {
                	File file = new File( curItem.getPath() );
                    path = file.getCanonicalPath();
                }
                catch( Exception x ) {
                    path = curItem.getPath();

                    ErrorLogger.log( x );
                }

                list.add( path );
            }

            if( list.size() > 1 ) {
                Collections.sort( list, new StringComparator() );
            }

            // Paths are joined with the platform line separator, so two paths give one separator
            // and no trailing newline.
            StringBuffer buf = new StringBuffer();

            for( String curString : (ArrayList<String>)list ) {
                if( buf.length() > 0 ) {
                    buf.append( System.getProperty( "line.separator" ) );
                }
                buf.append( curString );
            }

            StringSelection stringSelection = new StringSelection( buf.toString() );
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            clipboard.setContents( stringSelection, null );
        }
    }
}
