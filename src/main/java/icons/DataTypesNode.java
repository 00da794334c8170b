/*
 * Browser tree folder that lists a project's DataType elements as sorted child nodes. loadChildren
 * builds and caches the sorted list once, and createChildNode wraps each entry in a
 * ModelElementNode3. filterChildren drops entries whose nodes report empty for a pattern, keeping
 * the cached list in step with the child nodes. isEmpty asks the model for a count and does not
 * load children.
 */
package icons;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

/**
 * Folder node listing the DataType elements of a project, which ProjectNode3 keeps out of its own
 * children. Its user object is the "dataTypes" marker that BrowserCellEditor draws.
 */
class DataTypesNode extends BrowserFolderNode {
	final BrowserTree browser;
	private final Project project;
	/**
	 * This is null until the first loadChildren. After that, loads return it without asking the
	 * model again, and filterChildren replaces it with the pruned list.
	 */
	private Object[] cachedChildren;

	public DataTypesNode(BrowserTree browser, Project project) {
		super(browser);
		this.browser = browser;
		this.project = project;
		setUserObject("dataTypes");
	}

	@Override
	public Icon folderIcon(boolean isOpen) {
		return IconLoader.loadIcon(isOpen ? "icons/VPUML/diagram/DataTypeOpenFolder.png" : "icons/VPUML/diagram/DataTypeCloseFolder.png");
	}

	@Override
	protected DefaultMutableTreeNode createChildNode(Object childObject) {
		if (childObject instanceof DiagramElement) {
			return new ModelElementNode3(browser, (DiagramElement)childObject);
		}
		// Objects that are not DiagramElement get no node.
		return null;
	}

	/**
	 * Returns true when no data type survives the filter; pruned children are removed from the
	 * nodes and from the cached list together (walking from the last, so indices stay valid).
	 */
	boolean filterChildren(Pattern pattern) {
		boolean isEmpty = true;
		boolean isDirty = false;
		int childCount = getChildCount();
		// Entry i of this list must be the element of child node i, since the loop below removes
		// both by the same index.
		List newChildren = new ArrayList(Arrays.asList(loadChildren()));
		for (int i = childCount - 1; i >= 0; i--) {
			TreeNode child = getChildAt(i);
			if (child instanceof ModelElementNode3) {
				boolean isChildEmpty = ((ModelElementNode3)child).filterChildren(pattern);
				if (isChildEmpty) {
					remove(i);
					newChildren.remove(i);
					isDirty = true;
				}
				// The folder counts as empty only when every ModelElementNode3 child reports
				// empty. A kept child, or any other kind of node, clears isEmpty.
				isEmpty &= isChildEmpty;
			}
			else {
				isEmpty = false;
			}
		}
		// The cache and the tree model are updated only when something was removed.
		// nodeStructureChanged makes the tree reload this folder's children.
		if (isDirty) {
			cachedChildren = newChildren.toArray();
			((DefaultTreeModel)browser.getModel()).nodeStructureChanged(this);
		}
		return isEmpty;
	}

	@Override
	protected boolean isEmpty() {
		// This counts in the model, so a folder that filterChildren has emptied can still report
		// non-empty here.
		return project.getModel().countByType("DataType") == 0;
	}

	@Override
	protected Object[] loadChildren() {
		if (cachedChildren == null) {
			ArrayList children = new ArrayList();
			for (Iterator elements = project.getModel().elementIterator("DataType"); elements.hasNext(); ) {
				// Each element is listed by its meta model proxy rather than by itself, and the
				// list is sorted with NodeComparator before it is cached.
				children.add(((ModelElement2)elements.next()).getMetaModelProxy());
			}
			Collections.sort(children, new NodeComparator());
			cachedChildren = children.toArray();
		}
		return cachedChildren;
	}

	@Override
	public String toString() {
		return Messages.getInstance().getMessage("Data Types");
	}
}
