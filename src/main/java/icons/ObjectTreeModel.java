package icons;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Tree model over an element and its children (each a ModelParent's childIterator()), showing
 * only the children that the node filter accepts (all when there is no filter). Children lists
 * are read once and kept until the root or the filter changes.
 */
public class ObjectTreeModel implements TreeModel {
	private final EventListenerList listeners = new EventListenerList();
	private final Map childrenCache = new HashMap();
	private Object root;
	private NodeFilter filter;

	public ObjectTreeModel(Object root) {
		this.root = root;
	}

	public void setRoot(Object root) {
		this.root = root;
		childrenCache.clear();
		fireStructureChanged();
	}

	public NodeFilter getFilter() {
		return filter;
	}

	/** Shows only what the filter accepts from now on (null shows every child). */
	public void setFilter(NodeFilter filter) {
		this.filter = filter;
		childrenCache.clear();
		fireStructureChanged();
	}

	/** The shown children of the parent. */
	protected List getChildren(Object parent) {
		List children = (List)childrenCache.get(parent);
		if (children == null) {
			children = new ArrayList();
			if (parent instanceof ModelParent) {
				Iterator it = ((ModelParent)parent).childIterator();
				while (it != null && it.hasNext()) {
					Object child = it.next();
					if (filter == null || filter.accepts(child)) {
						children.add(child);
					}
				}
			}
			childrenCache.put(parent, children);
		}
		return children;
	}

	public Object getRoot() {
		return root;
	}

	public Object getChild(Object parent, int index) {
		return getChildren(parent).get(index);
	}

	public int getChildCount(Object parent) {
		return getChildren(parent).size();
	}

	public boolean isLeaf(Object node) {
		return getChildren(node).isEmpty();
	}

	public int getIndexOfChild(Object parent, Object child) {
		return parent == null || child == null ? -1 : getChildren(parent).indexOf(child);
	}

	/** The path from the root to the value, or null when the tree does not show it. */
	public TreePath findPath(Object value) {
		if (root == null) {
			return null;
		}
		return findPath(new TreePath(root), value);
	}

	private TreePath findPath(TreePath path, Object value) {
		Object node = path.getLastPathComponent();
		if (node == value) {
			return path;
		}
		for (Iterator it = getChildren(node).iterator(); it.hasNext(); ) {
			Object child = it.next();
			if (!onPath(path, child)) {
				TreePath found = findPath(path.pathByAddingChild(child), value);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static boolean onPath(TreePath path, Object value) {
		for (Object node : path.getPath()) {
			if (node == value) {
				return true;
			}
		}
		return false;
	}

	/** The tree does not edit values; a change only redraws the node. */
	public void valueForPathChanged(TreePath path, Object newValue) {
		TreeModelEvent event = new TreeModelEvent(this, path);
		for (TreeModelListener listener : listeners.getListeners(TreeModelListener.class)) {
			listener.treeNodesChanged(event);
		}
	}

	public void addTreeModelListener(TreeModelListener l) {
		listeners.add(TreeModelListener.class, l);
	}

	public void removeTreeModelListener(TreeModelListener l) {
		listeners.remove(TreeModelListener.class, l);
	}

	private void fireStructureChanged() {
		TreeModelEvent event = new TreeModelEvent(this, root == null ? (TreePath)null : new TreePath(root));
		for (TreeModelListener listener : listeners.getListeners(TreeModelListener.class)) {
			listener.treeStructureChanged(event);
		}
	}
}
