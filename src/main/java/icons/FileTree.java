package icons;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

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
   /** The panel showing the tree, which knows the local folder of the files; null for none. */
   FileTreeHost host;

    public FileTree(TeamworkProject file) {
        this.file = file;
        buildTree();
    }

    /** A tree of the project's files kept in the host's server folder. */
    public FileTree(TeamworkProject file, FileTreeHost host) {
        this(file);
        this.host = host;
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
    
    /**
     * The selected files and folders as items with their local paths (see {@link #toItem});
     * empty when nothing is selected.
     */
    public FileItem[] getSelectedItems() {
        List<FileItem> items = new ArrayList<FileItem>();
        TreePath[] paths = getSelectionPaths();
        if (paths != null) {
            for (TreePath path : paths) {
                Object node = path.getLastPathComponent();
                if (node instanceof FileNode) {
                    items.add(toItem(((FileNode) node).getFile()));
                }
            }
        }
        return items.toArray(new FileItem[items.size()]);
    }

    /**
     * The item of a project file: the file under the host's server folder, or its path in the
     * project when the tree has no local folder.
     */
    FileItem toItem(TeamworkFile teamworkFile) {
        LocalFile folder = host == null ? null : host.getServerFolder();
        if (folder == null) {
            return new FileItem(teamworkFile.getPath());
        }
        return new FileItem(new File(folder.getFile(), teamworkFile.getPath()).getPath());
    }

    /**
     * What a drag takes from the selection: the topmost selected items (those without a selected
     * ancestor) and the local files of them and of everything inside them; null when nothing is
     * selected.
     */
    TransferData createTransferable() {
        TreePath[] paths = getSelectionPaths();
        if (paths == null || paths.length == 0) {
            return null;
        }
        paths = paths.clone();
        Arrays.sort(paths, new TreePathDepthComparator(this));
        List<TreePath> topmost = new ArrayList<TreePath>();
        for (TreePath path : paths) {
            boolean nested = false;
            for (TreePath top : topmost) {
                if (top.isDescendant(path)) {
                    nested = true;
                    break;
                }
            }
            if (!nested && path.getLastPathComponent() instanceof FileNode) {
                topmost.add(path);
            }
        }
        if (topmost.isEmpty()) {
            return null;
        }
        List<FileItem> items = new ArrayList<FileItem>();
        Set<LocalFile> localFiles = new LinkedHashSet<LocalFile>();
        for (TreePath path : topmost) {
            TeamworkFile teamworkFile = ((FileNode) path.getLastPathComponent()).getFile();
            items.add(toItem(teamworkFile));
            addLocalFiles(teamworkFile, localFiles);
        }
        return new TransferData(localFiles.toArray(new LocalFile[localFiles.size()]),
                items.toArray(new FileItem[items.size()]));
    }

    private void addLocalFiles(TeamworkFile teamworkFile, Set<LocalFile> localFiles) {
        localFiles.add(LocalFile.forPath(toItem(teamworkFile).getPath()));
        if (teamworkFile.isDirectory()) {
            for (TeamworkFile child : teamworkFile.listFiles(true)) {
                addLocalFiles(child, localFiles);
            }
        }
    }
}
