/*
 * Copies the selected items' paths to the system clipboard, shortened relative to the directory
 * that holds the host's server folder file. With more than one path, StringComparator sorts the
 * list, and the paths are joined with the platform line separator; an empty selection does
 * nothing.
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

class CopyShortPathAction implements ActionListener {
	final FileTree tree;

	CopyShortPathAction(FileTree tree) {
	    this.tree = tree;
    }

    public void actionPerformed( ActionEvent e ) {
        FileItem[] selectedItems = tree.getSelectedItems();
        if( selectedItems != null && selectedItems.length > 0 ) {
            ArrayList<String> list = new ArrayList<String>();

            for( FileItem curItem : selectedItems ) {
                String path = null;

                try {
                	// Any exception here, including one caused by a server folder file that has no
                	// parent directory, falls back to the item's own path and is logged.
                	File rootFile = tree.host.getServerFolder().getFile().getParentFile();
                	String rootPath = rootFile.getCanonicalPath();

                    File file = new File( curItem.getPath() );

                    String curPath = file.getCanonicalPath();

                    // The matching prefix is replaced by the root directory's own name. Example:
                    // root /data/ws and item /data/ws/docs/a.txt give ws/docs/a.txt; a path
                    // outside the root is copied unchanged.
                    if( curPath.startsWith( rootPath ) ) {  
                        path = rootFile.getName() + curPath.substring( rootPath.length() );
                    }
                    else {
                        path = curItem.getPath();
                    }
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

            StringBuffer buf = new StringBuffer();

            for( String curString : list ) {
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
