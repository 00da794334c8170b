/*
 * Check-box tree of a project's files for choosing several at once. The constructor walks
 * listFiles recursively into a hidden root, leaving out entries with status 'C' along with
 * everything under them. getSelectedFiles turns the checked paths into a flat array of non-folder
 * files. A checked file is taken as is, and a checked folder is expanded into every file beneath
 * it through collectLeaves.
 */
package icons;

import com.jidesoft.swing.CheckBoxTree;
import com.jidesoft.swing.CheckBoxTreeSelectionModel;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class FileCheckBoxTree extends CheckBoxTree {
   private TeamworkProject file;

    public FileCheckBoxTree(TeamworkProject file) {
        // The project must be set before buildTree, since addChildren starts its walk from it.
        this.file = file;
        buildTree();
    }

    private void buildTree() {
        DefaultMutableTreeNode rootNode =
        new DefaultMutableTreeNode();
        
        addChildren(rootNode, file);
        setModel(new DefaultTreeModel(rootNode));
        setRootVisible(false);
    }

    private void addChildren(
        DefaultMutableTreeNode parent, TeamworkContainer directory) {
    TeamworkFile[] files = directory.listFiles(true);
    // A null listing leaves this parent without children instead of failing.
    if(files == null)
        return;
        
    for(TeamworkFile file : files) {
        if(file.hasStatus('C'))
            continue;
            
        // Folders are added before recursing, so a folder whose listing is null or fully skipped
        // still appears as an empty node.
        FileNode child = new FileNode(file);
        parent.add(child);
        if(file.isDirectory()) {
            addChildren(child, file);
        }
    }
}
    
    public TeamworkFile[] getSelectedFiles() {
        CheckBoxTreeSelectionModel model = getCheckBoxTreeSelectionModel();
        TreePath[] selectionPaths = model.getSelectionPaths();
        // Returns null, not an empty array, when nothing is checked.
        if(selectionPaths == null)
            return null;
        List ret = new ArrayList();
        for(int i=0; i<selectionPaths.length;i++) {
            Object last = selectionPaths[i].getLastPathComponent();
            if(last instanceof FileNode) {
                TeamworkFile file = ((FileNode) last).getFile();
                // Only non-folder files go straight into the result; a folder contributes its
                // contents only when it is not partially selected.
                if(!file.isDirectory()) {
                    ret.add(file);
                }
                else if(!model.isPartiallySelected(selectionPaths[i])) {
                    //追加目录下所有叶子
                    collectLeaves(ret, (FileNode) last);
                }
            }
        }
        return (TeamworkFile[]) ret.toArray(new TeamworkFile[ret.size()]);
    }
    
    /**
     * Depth-first walk in child order: files are appended to leaves, subfolders are descended
     * into, and children that are not FileNodes are ignored.
     */
    private void collectLeaves(List leaves, FileNode node) {
        Enumeration en = node.children();
        while(en.hasMoreElements()) {
            TreeNode subNode = (TreeNode) en.nextElement();
            if(subNode instanceof FileNode) {
                TeamworkFile subFile = ((FileNode) subNode).getFile();
                if(!subFile.isDirectory()) {
                    leaves.add(subFile);
                }
                else {
                    collectLeaves(leaves, (FileNode) subNode);
                }
            }
        }
    }
}
