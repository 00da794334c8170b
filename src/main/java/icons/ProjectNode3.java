/*
 * Browser tree node for one project. Its children are built lazily from the project's unassigned
 * model elements, plus two marker strings for the data types and general user stories folders.
 * loadChildren computes and caches the child objects, and createChildNode turns each into a tree
 * node. isEmpty tells, without building children, whether anything would show. filterChildren
 * prunes children against a pattern and rewrites the cache to match the remaining nodes. The cache
 * is set once by loadChildren and afterwards changed only by filterChildren.
 */
package icons;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

/**
 * Root node for one project. Its user object is the Project, which BrowserCellEditor draws with a
 * project icon.
 */
class ProjectNode3 extends BrowserNode {
	final BrowserTree browser;
	private final Project project;
	/**
	 * Child objects in display order, markers first and then sorted elements; null until
	 * loadChildren runs.
	 */
	private Object[] cachedChildren;

	public ProjectNode3(BrowserTree browser, Project project) {
		super();
		this.browser = browser;
		this.project = project;
		setUserObject(project);
	}

	@Override
	protected DefaultMutableTreeNode createChildNode(Object childObject) {
		// Elements become ModelElementNode3 nodes, the two marker strings become their folder
		// nodes, and any other object gets null.
		if (childObject instanceof DiagramElement) {
			DiagramElement child = (DiagramElement)childObject;
			return new ModelElementNode3(browser, child);
		}
		else if ("dataTypes".equals(childObject)) {
			return new DataTypesNode(browser, project);
		}
		else if ("generalUserStories".equals(childObject)) {
			return new GeneralUserStoriesNode(browser, project);
		}
		else {
			return null;
		}
	}
	
	/**
	 * Returns true when nothing under the project survives the filter. Only ModelElementNode3 and
	 * DataTypesNode children are pruned; any other child, such as the general user stories folder,
	 * keeps the project non-empty.
	 */
	boolean filterChildren(Pattern pattern) {
		// Starts true, so a project with no child nodes counts as empty.
		boolean isEmpty = true;
		boolean isDirty = false;
		boolean isChildValid = false;
		// The child count is read before the loop and removals go from the end, so each index
		// still names the same node.
		int childCount = getChildCount();
		List newChildren = new ArrayList(Arrays.asList(loadChildren()));
		// Reverse order, so removals don't shift indices still to visit. The marker entries at the
		// front of loadChildren() keep newChildren aligned with the child nodes.
		for (int i=childCount-1; i >= 0; i--) {
			TreeNode child = getChildAt(i);
			if (child instanceof ModelElementNode3) {
				boolean isChildEmpty = ((ModelElementNode3)child).filterChildren(pattern);
				if (isChildEmpty) {
					remove(i);
					newChildren.remove(i);
					isDirty = true;
				}
				// The &= keeps isEmpty true only while every filtered child was empty: children
				// that are empty, empty and non-empty give false.
				isEmpty &= isChildEmpty;
			}
			else if (child instanceof DataTypesNode) {
				boolean isChildEmpty = ((DataTypesNode)child).filterChildren(pattern);
				if (isChildEmpty) {
					remove(i);
					newChildren.remove(i);
					isDirty = true;
				}
				isEmpty &= isChildEmpty;
			}
			else {
				// A child of any other type is neither filtered nor removed, but it marks the
				// project as non-empty.
				isChildValid = true;
			}
		}
		if (isChildValid) {
			isEmpty = false;
		}
		if (isDirty) {
			// The cache is rewritten only when a node was removed; the model is then told the
			// structure changed, so the view redraws from the pruned nodes.
			cachedChildren = newChildren.toArray();
			((DefaultTreeModel)browser.getModel()).nodeStructureChanged(this);
		}
		return isEmpty;
	}
	
	@Override
	protected boolean isEmpty() {
		boolean isEmpty = true;
		// Data types are checked by count alone, since they appear only inside the data types
		// folder and only when showDataTypes is set.
		if (browser.showDataTypes && (project.getModel().countByType("DataType") > 0)) {
			// If this node will show any DataType or Folder then we can't say that this node is empty, so break
			isEmpty = false;
		}
		if (isEmpty) {
			// The loop condition stops at the first accepted element, so scanning ends as soon as
			// the answer is known.
			for (Iterator elements = project.getModel().getUnassignedElements(); isEmpty && elements.hasNext(); ) {
				DiagramElement element = (DiagramElement)elements.next();
				// DataType elements are skipped because they are never direct children of the
				// project.
				if (!"DataType".equals(element.getModelType())) {
					if (browser.accepts(element)) {
						// If this node will show any children then we can't say that this node is empty, so break
						isEmpty = false;
					}
				}
			}
		}
		if (isEmpty) {
			// User stories are checked last, only when nothing else showed; getUeXcelerInfo and
			// getStories both get false, as in loadChildren.
			UeXcelerInfo uexcelerInfo = StoryUtils.getUeXcelerInfo(project, false);
			if (uexcelerInfo != null) {
				UserStoryPackageList stories = uexcelerInfo.getStories(false);
				if ((stories != null) && !stories.isMetaModelElementEmpty()) {
					// If this node will show any user stories then we can't say that this node is empty, so break
					isEmpty = false;
				}
			}
		}
		return isEmpty;
	}

	@Override
	protected Object[] loadChildren() {
		// Result order is the "dataTypes" marker, then the "generalUserStories" marker, then the
		// sorted elements. Each marker is inserted at index 0, so the last one added ends up
		// first. For example, elements [B, A] with both folders give ["dataTypes",
		// "generalUserStories", A, B].
		if (cachedChildren == null) {
			ArrayList children = new ArrayList();
			boolean containsDataType = false;
			for (Iterator elements = project.getModel().getUnassignedElements(); elements.hasNext(); ) {
				DiagramElement element = (DiagramElement)elements.next();
				// A DataType element only records that the folder is needed; it is not added or
				// passed to browser.accepts.
				if ("DataType".equals(element.getModelType())) {
					containsDataType = true;
				}
				else if (browser.accepts(element)) {
					children.add(element);
				}
			}
			// Sorting happens before the markers go in, so the markers stay at the front and are
			// never compared with elements.
			Collections.sort(children, new NodeComparator());
			cachedChildren = children.toArray(new Object[children.size()]);

			UeXcelerInfo uexcelerInfo = StoryUtils.getUeXcelerInfo(project, false);
			if (uexcelerInfo != null) {
				UserStoryPackageList stories = uexcelerInfo.getStories(false);
				if ((stories != null) && !stories.isMetaModelElementEmpty()) {
					List newChildren = new ArrayList(Arrays.asList(cachedChildren));
					newChildren.add(0, "generalUserStories");
					cachedChildren = newChildren.toArray();
				}
			}
			// The folder appears only when the browser shows data types and at least one DataType
			// element was seen.
			if (browser.showDataTypes && containsDataType) {
				List newChildren = new ArrayList(Arrays.asList(cachedChildren));
				newChildren.add(0, "dataTypes");
				cachedChildren = newChildren.toArray();
			}
		}
		return cachedChildren;
	}
}
