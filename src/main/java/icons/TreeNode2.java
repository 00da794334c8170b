/*
 * Keeps a flat Swing list looking like a tree. Expanding a row inserts its child rows directly
 * after it, and collapsing it removes every following deeper row; both fire the matching list
 * model events so the view stays in step. Each row registers itself in the list's element map when
 * it is built. Unmapping only drops entries that still point at the dropped row. Refresh rebuilds
 * the child rows from the model, so callers who want expansion kept must call saveExpandedKeys
 * before refresh and restoreExpandedKeys after it, because collapse clears the expanded flag of
 * every removed descendant.
 */
package icons;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A row of a {@link ModelTreeList}: the project (the root row) or a model element under it. A row
 * knows its depth and parent; expanding it inserts the rows of its children below it in the list
 * and collapsing it removes them again. Rows are kept in the list's element map under their keys
 * (the project for the root, the element id otherwise).
 */
public class TreeNode2 {

	private final ModelTreeList list;

	private final TreeNode2 parent;

	private final Object element;

	private final int depth;

	/**
	 * Stays set after collapse, so getChildren and unmap still see the last child rows; expand
	 * replaces it with freshly built rows.
	 */
	private TreeNode2[] children;

	private boolean expanded;

	/**
	 * Starts true, so a new row counts as a leaf until checkLeaf or expand looks at its children,
	 * and selectChildById won't expand it before then.
	 */
	private boolean leaf = true;

	private String label;

	/**
	 * Set by saveExpandedKeys and cleared by restoreExpandedKeys, so one save serves one restore.
	 */
	private Set<Object> savedExpandedKeys;

	/** The root row, standing for the project. */
	public TreeNode2(Project owner, ModelTreeList list, int depth) {
		this(list, null, owner, depth);
	}

	private TreeNode2(ModelTreeList list, TreeNode2 parent, Object element, int depth) {
		this.list = list;
		this.parent = parent;
		this.element = element;
		this.depth = depth;
		// Registering here means a newer row for the same key replaces the older one in the map;
		// unmap relies on this when it checks identity before removing.
		list.getElementMap().put(getKey(), this);
		loadLabel();
	}

	/** The project or the element (a {@link DiagramElement}) of the row. */
	public Object getElement() {
		return element;
	}

	/** The key of the row in the element map: the project for the root, the element id otherwise. */
	public Object getKey() {
		return element instanceof DiagramElement ? ((DiagramElement) element).getId() : element;
	}

	public TreeNode2 getParent() {
		return parent;
	}

	public int getDepth() {
		return depth;
	}

	public String getLabel() {
		return label;
	}

	/** Reads the label again from the project or element. */
	public void loadLabel() {
		if (element instanceof Project) {
			label = ((Project) element).getName();
		} else if (element instanceof DiagramElement) {
			label = ((DiagramElement) element).getNickname();
		} else {
			label = String.valueOf(element);
		}
	}

	public boolean isExpanded() {
		return expanded;
	}

	public boolean isLeaf() {
		return leaf;
	}

	/** Finds out again whether the row has children to show. */
	public void checkLeaf() {
		leaf = childElements().isEmpty();
	}

	/** The child rows, made when the row was first expanded; null before. */
	public TreeNode2[] getChildren() {
		return children == null ? null : children.clone();
	}

	/** The elements to show below the row: the root elements of the project, or the children of the element. */
	private List<DiagramElement> childElements() {
		List<DiagramElement> result = new ArrayList<DiagramElement>();
		Iterator it = null;
		if (element instanceof Project) {
			ModelRepository repository = ((Project) element).getModelRepository();
			if (repository != null) {
				List<DiagramElement> roots = new ArrayList<DiagramElement>();
				for (ModelElement root : repository.getRootElements()) {
					// Root model elements are shown through their proxies, which are the
					// DiagramElements that rows hold.
					roots.add(root.getMetaModelProxy());
				}
				it = roots.iterator();
			}
		} else if (element instanceof DiagramElement) {
			ModelElement model = ((DiagramElement) element).getMetaModelElement();
			// A missing or deleted model element yields no children, so the row becomes a leaf on
			// the next check.
			if (model != null && !model.isDeleted()) {
				it = model.childProxyIterator();
			}
		}
		while (it != null && it.hasNext()) {
			Object child = it.next();
			// Children that are not DiagramElements are skipped and never get a row.
			if (child instanceof DiagramElement) {
				result.add((DiagramElement) child);
			}
		}
		return result;
	}

	/** Expands a collapsed row and collapses an expanded one. */
	public void toggle() {
		if (expanded) {
			collapse();
		} else {
			expand();
		}
	}

	private void expand() {
		if (expanded) {
			return;
		}
		List<DiagramElement> elements = childElements();
		// Recomputed so that expanding a row whose children have vanished marks it as a leaf.
		leaf = elements.isEmpty();
		TreeNode2[] made = new TreeNode2[elements.size()];
		for (int i = 0; i < made.length; i++) {
			made[i] = new TreeNode2(list, this, elements.get(i), depth + 1);
			// Each new child learns now whether it has children, so its expand state can be drawn
			// before anyone expands it.
			made[i].checkLeaf();
		}
		children = made;
		expanded = true;
		// When the row is not in the list (index -1), child rows are still made and the row counts
		// as expanded, but nothing is inserted or fired.
		int index = list.getElements().indexOf(this);
		if (index >= 0 && made.length > 0) {
			for (int i = 0; i < made.length; i++) {
				// Children go straight after the row in order: a row at index 3 with two children
				// puts them at 4 and 5.
				list.getElements().add(index + 1 + i, made[i]);
			}
			// The interval is inclusive, so for that example it is 4 to 5.
			list.getListModel().fireIntervalAdded(list.getListModel(), index + 1, index + made.length);
		}
		if (index >= 0) {
			// The row itself is repainted because its expanded state changed.
			list.getListModel().fireContentsChanged(list.getListModel(), index, index);
		}
	}

	private void collapse() {
		if (!expanded) {
			return;
		}
		int index = list.getElements().indexOf(this);
		int removed = 0;
		if (index >= 0) {
			// Removes every following row deeper than this one, which takes out expanded
			// grandchildren too. For a depth-1 row at index 2 followed by depths 2, 3 and 1, rows
			// 3 and 4 go and the loop stops at the depth-1 row.
			while (index + 1 < list.getElements().size()
					&& ((TreeNode2) list.getElements().get(index + 1)).depth > depth) {
				TreeNode2 row = (TreeNode2) list.getElements().remove(index + 1);
				row.expanded = false;
				removed++;
			}
		}
		unmap(children);
		expanded = false;
		if (removed > 0) {
			// Fires 3 to 4 for that example; nothing is fired when no deeper row followed.
			list.getListModel().fireIntervalRemoved(list.getListModel(), index + 1, index + removed);
		}
		if (index >= 0) {
			list.getListModel().fireContentsChanged(list.getListModel(), index, index);
		}
	}

	/** Takes the rows and their descendants out of the element map (only where they are the mapped row). */
	private void unmap(TreeNode2[] rows) {
		if (rows == null) {
			return;
		}
		Map map = list.getElementMap();
		for (TreeNode2 row : rows) {
			// The identity check leaves in place an entry that a newer row with the same key has
			// since taken.
			if (map.get(row.getKey()) == row) {
				map.remove(row.getKey());
			}
			unmap(row.children);
		}
	}

	/** Reads the row again: its label, whether it has children and, when expanded, its child rows. */
	public void refresh() {
		loadLabel();
		if (expanded) {
			// Collapsing first drops the old child rows and their map entries before fresh ones
			// are built.
			collapse();
			checkLeaf();
			// A row whose children are all gone stays collapsed; collapse has already repainted
			// it.
			if (!leaf) {
				expand();
			}
		} else {
			checkLeaf();
			int index = list.getElements().indexOf(this);
			if (index >= 0) {
				list.getListModel().fireContentsChanged(list.getListModel(), index, index);
			}
		}
	}

	/** Remembers which rows below this one are expanded (see {@link #restoreExpandedKeys}). */
	public void saveExpandedKeys() {
		// Must run before refresh, since collapse clears the expanded flags this reads.
		savedExpandedKeys = new HashSet<Object>();
		collectExpanded(children, savedExpandedKeys);
	}

	private static void collectExpanded(TreeNode2[] rows, Set<Object> keys) {
		if (rows == null) {
			return;
		}
		for (TreeNode2 row : rows) {
			// Only expanded rows are recorded and searched, so rows under a collapsed row are not
			// remembered.
			if (row.expanded) {
				keys.add(row.getKey());
				collectExpanded(row.children, keys);
			}
		}
	}

	/** Expands again the rows below this one that were expanded when the keys were saved. */
	public void restoreExpandedKeys() {
		if (savedExpandedKeys == null) {
			return;
		}
		Set<Object> keys = savedExpandedKeys;
		// Cleared first, so a second call does nothing.
		savedExpandedKeys = null;
		// Only an expanded row has current child rows to match against.
		if (expanded) {
			restoreExpanded(children, keys);
		}
	}

	private static void restoreExpanded(TreeNode2[] rows, Set<Object> keys) {
		if (rows == null) {
			return;
		}
		for (TreeNode2 row : rows) {
			// Matching is by key, so the fresh rows built by refresh match the saved ones by
			// element id; leaves are not expanded.
			if (keys.contains(row.getKey()) && !row.leaf) {
				row.expand();
				restoreExpanded(row.children, keys);
			}
		}
	}

	/** Expands the row when needed and selects the child row of the element. */
	public void selectChildById(DiagramElement child) {
		if (child == null) {
			return;
		}
		if (!expanded && !leaf) {
			expand();
		}
		if (children != null) {
			for (TreeNode2 row : children) {
				// A child with a null id never matches; when nothing matches, the selection is
				// left as it was.
				if (child.getId() != null && child.getId().equals(row.getKey())) {
					list.setSelectedValue(row, true);
					return;
				}
			}
		}
	}

	public String toString() {
		return label;
	}
}
