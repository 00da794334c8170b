package icons;

import java.util.Arrays;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Single-selection tree of project files, with a hidden root and root handles. Each level is
 * sorted with TeamworkFileComparator.
 */
public class FileTree extends JTree {
   private TeamworkProject file;

    public FileTree(TeamworkProject file) {
        this.file = file;
        buildTree();
    }

    private void buildTree() {
        DefaultMutableTreeNode rootNode =
        new DefaultMutableTreeNode();
        addChildren(rootNode, file);
        
        setCellRenderer( new FileTreeCellRenderer( this ) );
        
        getSelectionModel().setSelectionMode(
        TreeSelectionModel.SINGLE_TREE_SELECTION);
        
        setModel(new DefaultTreeModel(rootNode));
        setRootVisible(false);
        setShowsRootHandles(true);
    }

    private void addChildren(
        DefaultMutableTreeNode parent, TeamworkContainer directory) {
    // A null listing adds no children. Arrays.sort reorders the returned array in place. Entries
    // whose status includes 'C' are skipped along with their contents.
    TeamworkFile[] files = directory.listFiles(true);
    if(files == null)
        return;
        
    Arrays.sort(files, new TeamworkFileComparator());
    for(TeamworkFile file : files) {
        if(file.hasStatus('C'))
            continue;
            
        FileNode child = new FileNode(file);
        parent.add(child);
        if(file.isDirectory()) {
            addChildren(child, file);
        }
    }
}
    
    /**
     * Returns null when nothing is selected, when a directory is selected, or when the node is not
     * a FileNode.
     */
    public TeamworkFile getSelectedFile() {
        
        TreePath path = getSelectionPath();
        
        if ( null != path ) {
            Object object = path.getLastPathComponent();
            if( object instanceof FileNode ) {
                TeamworkFile ret = ((FileNode) object).getFile();
                if( !ret.isDirectory() )
                    return ret;
            }
        }
        
        return null;
    }
    
}
