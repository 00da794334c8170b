/*
 * Orders tree paths by depth, shallowest first, by subtracting their path counts. Example: depths
 * 2 and 4 give -2, so the depth-2 path sorts first.
 */
package icons;

import java.util.Comparator;

import javax.swing.tree.TreePath;

class TreePathDepthComparator implements Comparator {
	final FileTree tree;

	TreePathDepthComparator(FileTree tree) {
	    this.tree = tree;
    }

    public int compareDepth( TreePath left, TreePath right ) {
        return left.getPathCount() - right.getPathCount();
    }

    public int compare( Object left, Object right ) {
        return compareDepth( (TreePath)left, (TreePath)right );
    }
}
