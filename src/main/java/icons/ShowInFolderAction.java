/*
 * Menu action that hands Show in Folder straight to the tree's host without passing it any
 * selection.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowInFolderAction implements ActionListener {
	final FileTree tree;

	ShowInFolderAction(FileTree tree) {
	    this.tree = tree;
    }

    public void actionPerformed( ActionEvent event ) {
	    tree.host.showInFolder();
    }
}
