/*
 * A Swing tree shows a file hierarchy under a root folder, with a context menu, clipboard copy and
 * paste, drag-and-drop moves, and saving of expanded and selected rows. The host supplies
 * editability, commit permission, the server folder and the session, and it receives reports of
 * failed moves. Editability decides whether drag-and-drop is installed and which menu entries
 * appear or are enabled. Selected tree paths become FileItem user objects for copying, dragging
 * and moving, and expanded or selected paths become arrays of item names for a TreeStateStore.
 * Model swaps and selection tasks requested off the event dispatch thread are posted to it with
 * invokeLater, and UI refreshes are always posted.
 */
package icons;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragSource;
import java.awt.dnd.DropTarget;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class FileTree extends JTree {
    /**
     * Supplies editability, commit permission, the server folder and the session, and receives
     * move failures; actions in this package reach it through this field.
     */
    final FileTreeHost host;

    public static final String treeName = "TWFileTree";

    /**
     * Shared by all instances and reassigned by every constructor; it stays null if the first
     * construction fails to build the flavor.
     */
    static DataFlavor uriListFlavor = null;
    
    /**
     * The model the tree currently displays; setRoot replaces it, and findNode searches,
     * findPathByNames and the root-collapse guard all read it.
     */
    FileTreeModel model;
    /**
     * Root folder handed to each FileMover in importNodesInto; only setRoot assigns it, so it is
     * null until setRoot is called.
     */
    RootFolder root;
    private boolean expandRoot;
    
    /**
     * Display label cached by getLabel; reloadModel resets it to null so that the next call
     * rebuilds it.
     */
    private String label;
    
    /**
     * Only moves are offered, both to the drag gesture recognizer and to the drop target.
     */
    private static final int dragActions = DnDConstants.ACTION_MOVE;


    /**
     * Retrieves the DataFlavor object for "text/uri-list".
     */
    public static DataFlavor getUriListFlavor() {
        return uriListFlavor;
    }


    public FileTree(final FileTreeHost host) {
        try {
            // The MIME string names its representation class; if that class cannot be loaded the
            // exception is only logged, and the flavor keeps its previous value.
            uriListFlavor = new DataFlavor( "text/uri-list;class=java.lang.String" );
        }
        catch( ClassNotFoundException e ) {
            ErrorLogger.log( e );
        }

        this.host = host;

        setRootVisible( true );
        setShowsRootHandles( false );

        setRowHeight( 18 );

        TreeCellRenderer cellRenderer = new FileTreeRenderer( this );
        setCellRenderer( cellRenderer );

        // The same instance is kept in the model field, so reloadModel, findNode and
        // setExpandedState act on the model being displayed.
        setModel(model = new FileTreeModel( this, new FileTreeRootNode( this ) ) );

        setSelectionModel( new FileTreeSelectionModel() );

        refreshUi();

        addListeners();

        // Drag-and-drop is installed only for editable hosts, but the transfer handler below is
        // always installed, so the menu's Copy, Cut and Paste items still have a handler to use.
        if( host.isEditable() ) {
            enableDragAndDrop();
        }

        installTransferHandler();
    }

    /**
     * Defers updateUI to the event thread, and does so only when the application context allows UI
     * refreshes; otherwise nothing happens.
     */
    final void refreshUi() {
        if( AppContext.getInstance().isUiRefreshEnabled() ) {
            SwingUtilities.invokeLater( new UpdateUiTask(this) );
        }
    }


    private void addListeners() {
        addMouseListener( new TreeMouseListener(this) );
        addKeyListener( new TreeKeyListener(this) );
    }

    /**
     * Builds a fresh context menu on each popup trigger and returns true only when it showed one;
     * whether a press or a release is the trigger depends on the platform.
     */
    private boolean showPopupMenu( MouseEvent e ) {
        if( e.isPopupTrigger() && isEnabled() ){
        	TreePath path = getPathForLocation( e.getX(), e.getY() );

        	// Right-clicking empty space clears the selection. Right-clicking an unselected row
        	// selects only that row, while an already selected row leaves a multi-selection
        	// intact.
        	if( path == null ) {
                clearSelection();
            }
        	else if( !isPathSelected( path ) ) {
                setSelectionPath( path );
        	}

            Messages messages = Messages.getInstance();

            JPopupMenu popupMenu = new JPopupMenu();

            // Entries that act on items depend only on the clicked row being a FileNode, not on
            // the rest of the selection; with no row under the pointer they stay disabled.
            boolean selected = path != null && path.getLastPathComponent() instanceof FileNode;

            JMenuItem item;

            item = createMenuItem( messages.getString("Copy"), "icons/toolbar/Copy.png", TransferHandler.getCopyAction() );
            // The standard TransferHandler actions use the handler of the component that fires
            // them, so each menu item is given the tree's handler.
            item.setTransferHandler( getTransferHandler() );
            popupMenu.add( item );
            item.setEnabled( selected );

            item = createMenuItem( messages.getString("Cut"), "icons/toolbar/Cut.png", TransferHandler.getCutAction() );
            item.setTransferHandler( getTransferHandler() );
            popupMenu.add( item );
            item.setEnabled( selected && host.isEditable() );

            item = createMenuItem( messages.getString("Paste"), "icons/toolbar/Paste.png", TransferHandler.getPasteAction() );
            item.setTransferHandler( getTransferHandler() );
            popupMenu.add( item );

            if( host.isEditable() ) {
                // Paste is enabled only when the host is editable and the tree's handler accepts a
                // flavor currently on the system clipboard.
                boolean canPaste = getTransferHandler().canImport( this, Toolkit.getDefaultToolkit().getSystemClipboard().getAvailableDataFlavors() );

                if( canPaste ) {
                    item.setEnabled( true );
                }
                else {
                    item.setEnabled( false );
                }
            }
            else {
                item.setEnabled( false );
            }

            popupMenu.addSeparator();

            // Editing entries appear only for editable hosts; Add File/Folder, New Folder and
            // Revert stay enabled whatever the selection, and Commit follows host.canCommit().
            if( host.isEditable() ) {
                item = createMenuItem( messages.getString("Rename..."), "icons/toolbar/empty.gif", new RenameAction(this) );
                popupMenu.add( item );
                item.setEnabled( selected );

                popupMenu.add( createMenuItem( messages.getString("Add File/Folder..."), "icons/toolbar/Add.png", new AddFilesAction(this) ) );
                popupMenu.add( createMenuItem( messages.getString("New Folder..."), "icons/toolbar/NewFolder.png", new NewFolderAction(this) ) );

                item = createMenuItem( messages.getString("Delete"), "icons/toolbar/Remove.png", new DeleteAction(this) );
                popupMenu.add( item );
                item.setEnabled( selected );

                popupMenu.addSeparator();

                /* CheckIn */
                item = createMenuItem( messages.getString("Commit..."), "icons/teamworkserver/CheckIn.png", new CommitAction(this) );
                item.setEnabled( host.canCommit() );
                popupMenu.add( item );

                /* Revert */
                popupMenu.add( createMenuItem( messages.getString("Revert..."), "icons/teamworkserver/Revert.png", new RevertAction(this) ) );

            }

            // Show in Folder is added for every host, editable or not, and is never disabled.
            popupMenu.add( createMenuItem( messages.getString("Show in Folder"), "icons/toolbar/CloseFolder.png", new ShowInFolderAction(this) ) );

            popupMenu.addSeparator();

            /* Copy Path */
            item = createMenuItem( messages.getString("Copy Path"), "icons/toolbar/Copy-path.png", new CopyPathAction(this) );
            popupMenu.add( item );
            item.setEnabled( selected );

            /* Copy Short Path */
            item = createMenuItem( messages.getString("Copy Short Path"), "icons/toolbar/Copy-short-path.png", new CopyShortPathAction(this) );
            popupMenu.add( item );
            item.setEnabled( selected );

            popupMenu.show( e.getComponent(), e.getX(), e.getY() );

            return true;
        }

        return false;
    }

    /**
     * A null icon path gives an item that shows text only.
     */
    private JMenuItem createMenuItem( String text, String path, ActionListener listener ) {
        JMenuItem item = new JMenuItem( text );
        if( path != null ) {
            item.setIcon( IconLoader.load(path) );
        }
        item.addActionListener( listener );
        return item;
    }
    
    /**
     * Builds the payload for dragging and the clipboard. localFiles covers every selected
     * FileItem, while items keeps only the top-most ones, dropping any path that lies under
     * another selected path. Returns null when nothing is selected or when no kept path carries a
     * FileItem.
     */
    public TransferData createTransferable() {
        TransferData rv = null;

        TreePath[] paths = getSelectionPaths();

        if( paths != null && paths.length > 0 ) {
            // Sorting shallowest first puts every ancestor ahead of its descendants before they
            // are tested; the object sort is stable, so paths of equal depth keep their selection
            // order.
            Arrays.sort( paths, new TreePathDepthComparator(this) );

            // Collected before pruning, so nested selections still contribute entries to
            // localFiles.
            List list = userObjectsOf( paths );

            List<TreePath> list2 = new ArrayList<TreePath>();
            list2.add( paths[ 0 ] );

            int cnt = paths.length;
            for( int i = 1; i < cnt; i++ ) {
                TreePath curTp = paths[ i ];
    
                boolean addIt = true;
                for( int j = list2.size() - 1; j >= 0; j-- ) {
                    TreePath tp = list2.get( j );
                    // isDescendant also returns true for an equal path. Example: selecting /a,
                    // /a/b and /c keeps /a and /c, so items holds two entries while localFiles
                    // holds three.
                    if( tp.isDescendant( curTp ) ) {
                        addIt = false;
                        break;
                    }
                }
    
                if( addIt ) {
                    list2.add( curTp );
                }
            }

            List list3 = userObjectsOf( list2.toArray(new TreePath[list2.size()]) );

            if( !list3.isEmpty() ) {
                // The size comes from the unpruned list, so localFiles can be longer than the
                // items array.
                int size = list.size();
                LocalFile[] localFiles = new LocalFile[ size ];
                for( int i = 0; i < size; i++ ) {
                    FileItem item = (FileItem)list.get( i );
                    localFiles[ i ] = LocalFile.forPath( item.getPath() );
                }

                rv = new TransferData( localFiles, (FileItem[])list3.toArray(new FileItem[list3.size()]) );
            }
        }

        return rv;
    }

    /**
     * Keeps the order of the paths and skips nodes whose user object is not a FileItem; the last
     * component of each path must be a DefaultMutableTreeNode, or the cast fails.
     */
    private List userObjectsOf( TreePath[] paths ) {
        List list = new ArrayList();

        for( TreePath curTp : paths ) {
            DefaultMutableTreeNode cur = (DefaultMutableTreeNode)curTp.getLastPathComponent();

            Object userObj = cur.getUserObject();
            if( userObj instanceof FileItem ) {
                FileItem item = (FileItem)userObj;
                list.add( item );
            }
        }

        return list;
    }
    
    /**
     * Drag gestures go to TreeDragGestureHandler and drops go to TreeDropTargetListener, both
     * limited to the move action.
     */
    private void enableDragAndDrop() {
        DragSource.getDefaultDragSource()
        .createDefaultDragGestureRecognizer( this, dragActions, new TreeDragGestureHandler(this) );

        DropTarget dropTarget = new DropTarget( this,
                                                dragActions,
                                                new TreeDropTargetListener(this) );
        setDropTarget( dropTarget );
    }

    private void installTransferHandler() {
        setTransferHandler(new TreeTransferHandler( this, host ) );
    }

    /**
     * Moves the given items into the folder derived from the lead selection; nothing happens when
     * no folder can be derived.
     */
    void importNodes(FileItem[] nodes) {
        importNodesInto(getSelectedDirectory(), nodes);
    }

    private void importNodesInto(FolderNode parent, FileItem[] nodes) {
        if( parent == null ) return;

        FolderItem parentStm = (FolderItem)parent.getUserObject();

        List list = new ArrayList();
        for( FileItem cur : nodes ) {
            // Items that the target already contains, and the target folder itself, are skipped
            // without any report.
            if( !parentStm.contains( cur ) && !parentStm.equals( cur ) ) {
                // A new mover is created for each item, always with the tree's current root.
                FileMover mover = new FileMover( root );

                MoveResult result = mover.move( cur, parentStm );
                if( result.isSuccess() ) {
                    /* Get MutableTreeNode. */
                    DefaultMutableTreeNode toHighlight = null;
                    int cnt = parent.getChildCount();
                    for( int i = 0; i < cnt; i++ ) {
                        DefaultMutableTreeNode cur2 = (DefaultMutableTreeNode)parent.getChildAt( i );
                        // The match is by identity, so a moved child is highlighted only if, once
                        // the move returns, the parent node already holds a child carrying this
                        // same item instance.
                        if( cur2.getUserObject() == cur ) {
                            toHighlight = cur2;
                            break;
                        }
                    }
                    if( toHighlight != null ) {
                        list.add( new TreePath( toHighlight.getPath() ) );
                    }
                }
                else {
                    // A failed move is reported to the host, and the loop carries on with the
                    // remaining items.
                    host.reportMoveFailure(result);
                }
            }
        }

        // Only when at least one moved item was found among the children: expand the target and
        // replace the current selection with those children.
        if( !list.isEmpty() ) {
            /* Expand the parent node. */
            expandPath( new TreePath( parent.getPath() ) );

            /* Highlight the targets. */
            setSelectionPaths( (TreePath[])list.toArray(new TreePath[list.size()]) );
        }
    }

    /**
     * Maps a point to a folder node: the folder under the pointer, or the parent of a file under
     * it. Returns null when no row is there or when the row is not a FolderNode.
     */
    private FolderNode getNodeAt(int x, int y) {
        FolderNode rv = null;

        TreePath path = getPathForLocation( x, y );
        if( path != null ) {
            Object component = path.getLastPathComponent();

            if( component instanceof FolderNode ) {
                FolderNode node = (FolderNode)component;
                Object userObj = node.getUserObject();
                if( userObj instanceof RootFolder ) {
                    FolderItem root = (FolderItem)userObj;
                    rv = node;
                }
                else if( userObj instanceof FileItem ) {
                    FileItem item = (FileItem)userObj;
                    if( item.isFolder() ) {
                        FileItem itemIsParent = item;
                        rv = node;
                    }
                    else {
                        item.getParentFolder();
                        rv = (FolderNode)node.getParent();
                    }                    
                }
            }
        }
        else {
            RootFolder root = this.root;
        }

        return rv;
    }

    /**
     * Uses the lead selection path. A folder or root node answers itself and a file node answers
     * its parent; the result is null when nothing is selected or the node is not a FolderNode.
     */
    private FolderNode getSelectedDirectory() {
        FolderNode rv = null;

        TreePath anchor = getSelectionPath();
        if( anchor != null ) {
            Object component = anchor.getLastPathComponent();

            if( component instanceof FolderNode ) {
                FolderNode dirNode = (FolderNode)component;

                Object userObj = dirNode.getUserObject();
                if( userObj instanceof RootFolder ) {
                    rv = dirNode;
                }
                else if( userObj instanceof FileItem ) {
                    FileItem item = (FileItem)userObj;
                    if( item.isFolder() ) {
                        rv = dirNode;
                    }
                    else {
                        rv = (FolderNode)dirNode.getParent();
                    }                    
                }
            }
        }

        return rv;
    }


    /**
     * Stores the root and reloads the existing model, which also clears the cached label, then
     * replaces the model with a fresh one built over a new root node. On the event thread the swap
     * and a deferred UI refresh happen at once; from any other thread a ResetModelTask is posted
     * instead.
     */
    public void setRoot(RootFolder root) {
        this.root = root;
        reloadModel();

        if( SwingUtilities.isEventDispatchThread() ) {
            setModel( model = new FileTreeModel( this, new FileTreeRootNode( this ) ) );

            refreshUi();
        }
        else {
            SwingUtilities.invokeLater( new ResetModelTask(this) );
        }
    }

    /**
     * Reads only the lead selection path; returns null when nothing is selected or when that node
     * carries no FileItem.
     */
    public FileItem getSelectedItem() {
        FileItem rv = null;

        TreePath selPath = getSelectionPath();
        if( selPath != null ) {
            DefaultMutableTreeNode selNode = (DefaultMutableTreeNode)selPath.getLastPathComponent();

            Object userObj = selNode.getUserObject();
            if( userObj instanceof FileItem ) {
                FileItem item = (FileItem)userObj;

                rv = item;
            }
        }

        return rv;
    }

    /**
     * Returns null rather than an empty array when no selected node carries a FileItem, which is
     * why callers such as CopyPathAction test both null and length.
     */
    public FileItem[] getSelectedItems() {
        FileItem[] rv = null;

        TreePath[] selPaths = getSelectionPaths();
        if( selPaths != null ) {
            ArrayList list = new ArrayList();

            for( TreePath curTreePath : selPaths ) {
                DefaultMutableTreeNode curNode = (DefaultMutableTreeNode)curTreePath.getLastPathComponent();
                Object userObj = curNode.getUserObject();
                if( userObj instanceof FileItem ) {
                    FileItem item = (FileItem)userObj;
                    list.add( item );
                }
            }

            if( !list.isEmpty() ) {
                rv = (FileItem[])list.toArray( new FileItem[list.size()] );
            }
        }

        return rv;
    }

    /**
     * Looks up each item below the model root on the calling thread and skips items that have no
     * node. SelectNodesTask applies the selection, running at once on the event thread and posted
     * from any other thread. Nothing is scheduled when no item was found.
     */
    public void selectNodes( FileItem[] items, boolean visibleOnly ) {
        java.util.List treePaths = new ArrayList();

        for( int i = 0; i < items.length; i++ ) {
            FileItem cur = items[ i ];
            DefaultMutableTreeNode result = findNode( (DefaultMutableTreeNode)model.getRoot(), cur );
            if( result != null ) {
                treePaths.add( new TreePath( result.getPath() ) );
            }
        }

        if( !treePaths.isEmpty() ) {
            Runnable runnable = new SelectNodesTask( this, treePaths, visibleOnly );

            if( SwingUtilities.isEventDispatchThread() ) {
                runnable.run();
            }
            else {
                SwingUtilities.invokeLater( runnable );
            }
        }
    }

    /**
     * Compares every direct child by equals before recursing into any of them, so a match nearer
     * the parent wins over one deeper inside an earlier sibling's subtree. The starting node
     * itself is never compared; returns null when nothing matches.
     */
    private DefaultMutableTreeNode findNode( DefaultMutableTreeNode parent, Object item ) {
        int cnt = parent.getChildCount();

        for( int i = 0; i < cnt; i++ ) {
            DefaultMutableTreeNode cur = (DefaultMutableTreeNode)parent.getChildAt( i );

            if( item.equals( cur.getUserObject() ) ) {
                return cur;
            }
        }

        for( int i = 0; i < cnt; i++ ) {
            DefaultMutableTreeNode cur = (DefaultMutableTreeNode)parent.getChildAt( i );

            DefaultMutableTreeNode result = findNode( cur, item );

            if( result != null ) {
                return result;
            }
        }

        return null;
    }

    /**
     * Always deferred, even when called on the event thread, so the update runs after events
     * already queued.
     */
    public void scheduleUpdate( TreeStateStore sink ) {
        SwingUtilities.invokeLater( new UpdateSelectionTask( this, sink ) );
    }


    protected void setExpandRoot( boolean expandRoot ) {
        this.expandRoot = expandRoot;
    }

    public boolean isExpandRoot() {
        return expandRoot;
    }


    /**
     * Records expanded and selected paths as arrays of item names rather than as nodes, a form
     * findPathByNames can resolve against whatever model is current. A null array is stored for a
     * state that has nothing, and the expanded state is null when the root is collapsed.
     */
    public void saveExpandedState(TreeStateStore sink) {
        TreePath[] expandedPaths = getExpandedPaths();

        if( expandedPaths != null ) {
            ArrayList list = new ArrayList();

            for( int i = 0; i < expandedPaths.length; i++ ) {
                TreePath cur = expandedPaths[i];
                String[] curNames = pathToNames( cur );
                if( curNames != null ) {
                    list.add( curNames );
                }
            }

            String[][] paths = new String[list.size()][];
            list.toArray( paths );

            sink.setExpandedPaths( paths );
        }
        else {
            sink.setExpandedPaths( (String[][])null );
        }

        TreePath[] selectedPaths = getSelectionPaths();

        if( selectedPaths != null ) {
            ArrayList list = new ArrayList();

            for( int i = 0; i < selectedPaths.length; i++ ) {
                TreePath cur = selectedPaths[i];
                String[] curNames = pathToNames( cur );
                if( curNames != null ) {
                    list.add( curNames );
                }
            }

            String[][] paths = new String[list.size()][];
            list.toArray( paths );

            sink.setSelectedPaths( paths );
        }
        else {
            sink.setSelectedPaths( (String[][])null );
        }
    }

    /**
     * Returns null when the root is collapsed; otherwise returns the root path followed by every
     * expanded descendant in depth-first order.
     */
    public TreePath[] getExpandedPaths() {
        TreePath[] rv = null;

        TreePath rootPath = new TreePath( new Object[] { getModel().getRoot() } );

        if( isExpanded( rootPath ) ) {
            ArrayList list = new ArrayList();

            list.add( rootPath );

            TreePath[] childPaths = getExpandedChildPaths( rootPath );
            if( childPaths != null ) {
                for( int i = 0; i < childPaths.length; i++ ) {
                    TreePath cur = childPaths[i];
                    list.add( cur );
                }
            }

            rv = new TreePath[list.size()];
            list.toArray( rv );
        }

        return rv;
    }

    /**
     * Recurses only into expanded children. Example: with A expanded, A/B collapsed and A/B/C
     * expanded, the result holds only A. Returns null rather than an empty array when no child is
     * expanded.
     */
    protected TreePath[] getExpandedChildPaths( TreePath tp ) {
        TreePath[] rv = null;

        ArrayList list = null;

        Object component = tp.getLastPathComponent();
        if( component instanceof TreeNode ) {
            TreeNode node = (TreeNode)component;

            Enumeration children = node.children();
            while( children.hasMoreElements() ) {
                Object cur = children.nextElement();

                TreePath curTp = tp.pathByAddingChild( cur );
                if( isExpanded( curTp ) ) {
                    if( list == null ) {
                        list = new ArrayList();
                    }

                    list.add( curTp );

                    TreePath[] paths = getExpandedChildPaths( curTp );
                    if( paths != null ) {
                        for( int i = 0; i < paths.length; i++ ) {
                            TreePath cur2 = paths[i];
                            list.add( cur2 );
                        }
                    }
                }
            }
        }

        if( list != null ) {
            rv = new TreePath[list.size()];
            list.toArray( rv );
        }

        return rv;
    }

    /**
     * Walks down from the model root one level at a time, matching names[i + 1] against the names
     * of child items. The walk stops at the first level with no match and returns the deepest
     * match so far: for [root, a, b], where a exists but has no child b, the path to a comes back.
     * Returns null when names has fewer than two entries or the first level fails.
     */
    private TreePath findPathByNames( String[] names ) {
        TreePath rv = null;

        if( names != null && names.length > 1 ) {
            DefaultMutableTreeNode result = null;
            DefaultMutableTreeNode parent = (DefaultMutableTreeNode)model.getRoot();

            for( int i = 0; parent != null && i + 1 < names.length; i++ ) {
                DefaultMutableTreeNode curMatch = null;

                String curName = names[i + 1]; // names[ 0 ] is root.
                if( curName != null ) {
                    int cnt = parent.getChildCount();
                    for( int j = 0; j < cnt; j++ ) {
                        DefaultMutableTreeNode cur = (DefaultMutableTreeNode)parent.getChildAt( j );

                        Object userObj = cur.getUserObject();
                        if( userObj instanceof FileItem ) {
                            FileItem item = (FileItem)userObj;
                            if( curName.equals( item.getName() ) ) {
                                result = cur;
                                curMatch = cur;
                                break;
                            }
                        }
                    }
                }

                parent = curMatch;
            }

            if( result != null ) {
                rv = new TreePath( result.getPath() );
            }
        }

        return rv;
    }

    /**
     * Produces one name per path component; a component whose user object is not a FileItem yields
     * null at that position.
     */
    private String[] pathToNames( TreePath path ) {
        Object[] names = path.getPath();
        int cnt = names.length;

        String[] rv = new String[cnt];

        for( int i = 0; i < cnt; i++ ) {
            DefaultMutableTreeNode cur = (DefaultMutableTreeNode)names[i];
            
            String curName = null;
            
            Object userObj = cur.getUserObject();
            if( userObj instanceof FileItem ) {
                FileItem item = (FileItem)userObj;
                curName = item.getName();
            }

            rv[i] = curName;
        }

        return rv;
    }

    /**
     * Clears the cached label first so that getLabel rebuilds it; any exception from the reload is
     * swallowed, so callers such as setRoot carry on.
     */
    public void reloadModel() {
    	label = null;
        try {
            model.reload( (FileTreeRootNode)model.getRoot() );
        }
        catch( Exception x ) {
            // ignored
        }
    }

    /**
     * Built once from the host's server folder and session, then cached until reloadModel clears
     * it.
     */
    final String getLabel() {
        if( label == null ) {
            label = formatLabel(host.getServerFolder(), host.getServerSession());
        }
        return label;
    }

    /**
     * Appends the server label in brackets only when it is non-empty, and only in that case turns
     * a null folder name into an empty one. Example: name "docs" and label "main" give "docs
     * [main]"; an empty label leaves the name as it is, which may be null.
     */
    public static String formatLabel(ServerFolder serverFolder, ServerSession serverSession) {
        String rv = serverFolder.getName();

        ServerLabelFormatter labelFormatter = labelFormatterFor(serverSession);
        String serverLabel = labelFormatter.getLabel( serverFolder );
        if( serverLabel != null && serverLabel.length() > 0 ) {
            if( rv == null ) {
                rv = "";
            }
            rv += " [" + serverLabel + "]";    							    		
        }
        
        return rv;
    }

    /**
     * Creates a new formatter on each call; nothing is cached between calls.
     */
    private static ServerLabelFormatter labelFormatterFor(ServerSession serverSession) {
        return new ServerLabelFormatter( serverSession );
    }

    /**
     * Only a request to collapse the single-component root path is dropped; expanding it, or any
     * request on a deeper path, goes on to JTree.
     */
    @Override
    protected void setExpandedState( TreePath path, boolean state ) {
        // the root node cannot be collapsed
        if( path.getPathCount() != 1 || path.getLastPathComponent() != model.getRoot() || state ) {
            super.setExpandedState( path, state );
        }
    }

}
