/*
 * Builds the folder of project user stories the browser accepts, sorted with NodeComparator and
 * cached after the first loadChildren call. createChildNode turns each DiagramElement child into a
 * ModelElementNode3. filterChildren prunes child nodes that report empty, updates the cache and
 * notifies the tree model. isEmpty checks acceptance straight from the story list and does not use
 * the cache.
 */
package icons;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

/**
 * Folder node listing the project-level user stories. Its user object is the "generalUserStories"
 * marker that ProjectNode3 and BrowserCellEditor match on.
 */
class GeneralUserStoriesNode extends BrowserFolderNode {
	final BrowserTree browser;
	private final Project project;
	private final String displayName = Messages.getInstance().getMessage("General User Stories");
	/**
	 * Null until loadChildren first runs. Once set, later calls return it without rereading the
	 * stories, and only filterChildren replaces it.
	 */
	private Object[] cachedChildren;

	public GeneralUserStoriesNode(BrowserTree browser, Project project) {
		super(browser);
		this.browser = browser;
		this.project = project;
		setUserObject("generalUserStories");
	}

	@Override
	public Icon folderIcon(boolean isOpen) {
		return isOpen ? IconLoader.loadIcon("icons/toolbar/OpenFolder.png") : IconLoader.loadIcon("icons/toolbar/CloseFolder.png");
	}
	
	@Override
	protected DefaultMutableTreeNode createChildNode(Object childObject) {
		if (childObject instanceof DiagramElement) {
			return new ModelElementNode3(browser, (DiagramElement)childObject);
		}
		else {
			return null;
		}
	}
	
	/**
	 * Returns true when every ModelElementNode3 child filtered to empty and no other kind of child
	 * exists. It walks backward so remove(i) cannot shift indices still to be visited. Example:
	 * with three element children where only index 1 matches, indices 2 and 0 are removed and
	 * false is returned.
	 */
	private boolean filterChildren(Pattern pattern) {
		boolean isEmpty = true;
		boolean isDirty = false;
		boolean isChildValid = false;
		int childCount = getChildCount();
		List newChildren = new ArrayList(Arrays.asList(loadChildren()));
		for (int i=childCount-1; i >= 0; i--) {
			TreeNode child = getChildAt(i);
			if (child instanceof ModelElementNode3) {
				boolean isChildEmpty = ((ModelElementNode3)child).filterChildren(pattern);
				if (isChildEmpty) {
					remove(i);
					newChildren.remove(i);
					isDirty = true;
				}
				isEmpty &= isChildEmpty;
			}
			else {
				// Any child that is not a ModelElementNode3 keeps this folder non-empty.
				isChildValid = true;
			}
		}
		if (isChildValid) {
			isEmpty = false;
		}
		// The structure event fires only when something was removed, so the tree reloads this
		// node's children once.
		if (isDirty) {
			cachedChildren = newChildren.toArray();
			((DefaultTreeModel)browser.getModel()).nodeStructureChanged(this);
		}
		return isEmpty;
	}
	
	@Override
	protected boolean isEmpty() {
		boolean isEmpty = true;
		ModelElement2[] userStories = StoryUtils.getUeXcelerInfo(project, false).getStories(false).toMetaModelElementArray();
		// Stops at the first accepted story. No stories at all means the folder is empty.
		for (int i = 0, loopEnd = userStories.length; isEmpty && (i < loopEnd); ++i) {
			if (browser.accepts(userStories[i])) {
				// If this node will show any UserStory or Folder then we can't say that this node is empty, so break
				isEmpty = false;
			}
		}
		return isEmpty;
	}

	@Override
	protected Object[] loadChildren() {
		if (cachedChildren == null) {
			ArrayList children = new ArrayList();
			for (ModelElement2 orphanUserStory : StoryUtils.getUeXcelerInfo(project, false).getStories(false).toMetaModelElementArray()) {
				if (browser.accepts(orphanUserStory)) {
					children.add(orphanUserStory.getMetaModelProxy());
				}
			}
			// Sorting happens once per cache fill.
			Collections.sort(children, new NodeComparator());
			cachedChildren = children.toArray();
		}
		return cachedChildren;
	}
	
	@Override
	public String toString() {
		return displayName;
	}
}
