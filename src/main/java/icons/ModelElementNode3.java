/*
 * Builds one browser tree node per DiagramElement and creates child nodes from loadChildren.
 * loadChildren gathers the accepted child proxies of the element's meta-model element, plus key
 * parts or user stories, then sorts and caches them. filterChildren later prunes by a name
 * pattern, overwrites that cache with the surviving children and tells the tree model the
 * structure changed. isEmpty answers from the child proxies alone, without building the cache. The
 * browser's accepts method and its filter decide what is shown.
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
 * Tree node for one DiagramElement. Its children are the accepted child proxies, plus the key
 * parts for an AttributeKey or the user stories for a UseCase, sorted with NodeComparator.
 */
class ModelElementNode3 extends BrowserNode {
	/**
	 * The owning tree; it supplies accepts, filter and the DefaultTreeModel that is notified after
	 * pruning.
	 */
	final BrowserTree browser;
	private final DiagramElement element;
	/**
	 * Null until the first loadChildren call; after that every call returns this array, and only
	 * filterChildren replaces it.
	 */
	private Object[] cachedChildren;

	public ModelElementNode3(BrowserTree browser, DiagramElement element) {
		super();
		this.browser = browser;
		this.element = element;
		// The element becomes the Swing user object, so renderers and tree paths see the
		// DiagramElement itself.
		setUserObject(element);
	}

	@Override
	protected DefaultMutableTreeNode createChildNode(Object childObject) {
		// Only DiagramElements get nodes; any other child object yields null.
		if (childObject instanceof DiagramElement) {
			return new ModelElementNode3(browser, (DiagramElement)childObject);
		}
		else {
			return null;
		}
	}
	
	/**
	 * Returns true when neither this element nor any descendant passes the filter, so the parent
	 * removes it. Every loaded child is filtered recursively even when this element itself
	 * matches.
	 */
	boolean filterChildren(Pattern pattern) {
		boolean isEmpty = true;
		boolean isDirty = false;
		int childCount = getChildCount();
		List newChildren = new ArrayList(Arrays.asList(loadChildren()));
		String name = element.getNickname();
		// A missing nickname is matched as an empty string, so the matcher never sees null.
		if (name == null) {
			name = "";
		}
		// A null pattern matches every name; browser.filter can still reject the element.
		boolean matchesPattern = pattern == null || pattern.matcher(name).find();
		if (matchesPattern && browser.filter != null) {
			matchesPattern = browser.filter.accept(element);
		}
		// Reverse walk, so removing index i leaves the unvisited indices unchanged. newChildren
		// must line up index for index with the child nodes.
		for (int i=childCount-1; i >= 0; i--) {
			TreeNode child = getChildAt(i);
			if (child instanceof ModelElementNode3) {
				// The recursion runs before this child is judged, so a grandchild subtree is
				// pruned even when this child survives.
				boolean isChildEmpty = ((ModelElementNode3)child).filterChildren(pattern);
				if (isChildEmpty) {
					remove(i);
					newChildren.remove(i);
					isDirty = true;
				}
				// isEmpty stays true only when every ModelElementNode3 child was empty; for
				// example, children [empty, non-empty] give false.
				isEmpty &= isChildEmpty;
			}
			else {
				// Any child that is not a ModelElementNode3 keeps this node visible.
				matchesPattern = true;
			}
		}
		if (matchesPattern) {
			// A matching element keeps itself whatever its children are, so a matching leaf
			// returns false.
			isEmpty = false;
		}
		if (isDirty) {
			// The cache is rewritten only when something was removed, so an unchanged node keeps
			// its array and fires no structure event.
			cachedChildren = newChildren.toArray();
			((DefaultTreeModel)browser.getModel()).nodeStructureChanged(this);
		}
		return isEmpty;
	}
	
	@Override
	protected boolean isEmpty() {
		// Stops at the first accepted child proxy. Key parts and user stories are not consulted
		// here, so an AttributeKey whose only shown children are key parts reports empty.
		boolean isEmpty = true;
		ModelElement2 metaModelElement = element.getMetaModelElement();
		if (metaModelElement != null) {
			for (Iterator childProxies = metaModelElement.childProxyIterator(); isEmpty && childProxies.hasNext(); ) {
				// The cast assumes every child proxy is a DiagramElement; any other type throws
				// ClassCastException.
				DiagramElement child = (DiagramElement)childProxies.next();
				if (browser.accepts(child)) {
					// If this node will show any children then we can't say that this node is empty, so break
					isEmpty = false;
				}
			}
		}
		return isEmpty;
	}

	@Override
	protected Object[] loadChildren() {
		// Cached after the first build; filterChildren replaces the array with the pruned list.
		if (cachedChildren == null) {
			ArrayList children = new ArrayList();
			ModelElement2 metaModelElement = element.getMetaModelElement();
			if (metaModelElement != null) {
				for (Iterator childProxies = metaModelElement.childProxyIterator(); childProxies.hasNext(); ) {
					DiagramElement child = (DiagramElement)childProxies.next();
					if (browser.accepts(child)) {
						children.add(child);
					}
				}
				if (metaModelElement instanceof AttributeKey) {
					// include the key elements
					ElementCollection keyee = ((AttributeKey)metaModelElement).getElementSet();
					// A missing key set or a null array is skipped without error.
					if (keyee != null) {
						ModelElement2[] keyParts = keyee.toMetaModelElementArray();
						if (keyParts != null) {
							for (int i = 0; i < keyParts.length; ++i) {
								ModelElement2 keyPart = keyParts[i];
								if (browser.accepts(keyPart)) {
									// The proxy, not the element itself, is added, so that
									// createChildNode receives a DiagramElement and builds a
									// ModelElementNode3 for it.
									children.add(keyPart.getMetaModelProxy());
								}
							}
						}
					}
				}
				else if (metaModelElement instanceof UseCase) {
					UserStoryPackageList uspl = ((UseCase)metaModelElement).getUserStories(false);
					// Uses the same null guards as the key parts.
					if (uspl != null) {
						ModelElement2[] stories = uspl.toMetaModelElementArray();
						if (stories != null) {
							for (int i = 0; i < stories.length; ++i) {
								ModelElement2 story = stories[i];
								if (browser.accepts(story)) {
									// As with key parts, the story's proxy is what becomes the
									// child.
									children.add(story.getMetaModelProxy());
								}
							}
						}
					}
				}
			}
			// Sorting after the key parts or stories are added mixes them in with the child
			// proxies rather than listing them last.
			Collections.sort(children, new NodeComparator());
			cachedChildren = children.toArray();
		}
		return cachedChildren;
	}
			
	public DiagramElement getElement() {
		return element;
	}
}
