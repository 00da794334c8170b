/*
 * Builds a Swing tree lazily over model elements: getChildCount and getChildAt call ensureLoaded,
 * which runs loadChildren once, turning each accepted, non-deleted child element into a node made
 * by createNode and given the parent's filter. Each node listens to its model element; a change of
 * the children rebuilds the subtree and tells the shared DefaultTreeModel, and a name change
 * repaints the node. The TreeOptions object is shared by all nodes of a tree and is switched off
 * during loading, which mutes these events. A node must be disposed to stop listening;
 * reloadChildren and onModelRemoved do so for the nodes they drop.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

/**
 * A node of the model tree that stands for an element (or a folder of elements). Its children
 * are loaded when first asked for ({@link #loadChildren}), from the element's children that the
 * node accepts; a model element's changes reload them. Nodes share the tree's
 * {@link TreeOptions}, and carry the name filter of the tree: a node is shown while its text
 * matches the filter or one of its children is shown.
 */
public abstract class ElementTreeNode extends DefaultMutableTreeNode {

	/** The element the node stands for, or null for a plain folder. */
	protected Object element;
	/** The options the tree's nodes share. */
	protected TreeOptions options;
	/** The name filter applied to the node, or null for none. */
	protected Pattern filter;
	/** Whether the children were loaded. */
	protected boolean loaded;

	/**
	 * Set while loadChildren runs, so that a nested ensureLoaded, e.g. from getChildCount during
	 * loading, returns without loading again.
	 */
	private boolean loading;
	/**
	 * The result of the last applyFilter; it stays true until a filter is applied, so an
	 * unfiltered node is shown.
	 */
	private boolean visible = true;
	/**
	 * Held in a field so that dispose removes the very listener the constructor added; a fresh
	 * method reference would be a different object.
	 */
	private final PropertyChangeListener elementListener = this::onPropertyChange;

	protected ElementTreeNode(Object element, TreeOptions options) {
		super(element);
		this.element = element;
		// Missing options are replaced by the node's own TreeOptions, so no later code has to
		// check them for null.
		this.options = options != null ? options : new TreeOptions();
		// Only model elements are listened to; the node of a plain folder gets no events.
		if (element instanceof ModelElement2) {
			((ModelElement2) element).addPropertyChangeListener(elementListener);
		}
	}

	/** The model element of the node, or null. */
	public ModelElement2 getModelElement() {
		return element instanceof ModelElement2 ? (ModelElement2) element : null;
	}

	public TreeOptions getOptions() {
		return options;
	}

	// ---------------------------------------------------------------- children

	public boolean isLoaded() {
		return loaded;
	}

	public boolean isLoading() {
		return loading;
	}

	/** The children, loaded first when they were not. */
	@Override
	public int getChildCount() {
		ensureLoaded();
		return super.getChildCount();
	}

	@Override
	public TreeNode getChildAt(int index) {
		ensureLoaded();
		return super.getChildAt(index);
	}

	/** Loads the children when they were not loaded. */
	public void ensureLoaded() {
		if (!loaded && !loading) {
			loading = true;
			// The options are switched off for the load, so property events fired while children
			// are read are ignored by onPropertyChange and onModelChange; the finally block
			// restores the earlier value, so a load nested inside another keeps them off.
			boolean old = options.isEnabled();
			try {
				options.setEnabled(false);
				loadChildren();
			} finally {
				options.setEnabled(old);
				loading = false;
			}
		}
	}

	/** Makes the child nodes: one for each child of the element that the node accepts. */
	protected synchronized void loadChildren() {
		// Clears and disposes any earlier nodes first, which also resets loaded; loaded becomes
		// true only after all the nodes have been added.
		reloadChildren();
		ModelElement2 model = getModelElement();
		// A node without a model element passes null, and appendChildren then yields an empty
		// iterator.
		Iterator children = appendChildren(model == null ? null : model.childIterator());
		while (children != null && children.hasNext()) {
			Object child = children.next();
			if (child instanceof ModelElement2) {
				addElementNode((ModelElement2) child);
			}
		}
		loaded = true;
	}

	/** Drops the child nodes (disposing them); they are loaded again when next asked for. */
	public synchronized void reloadChildren() {
		// Walks super.children so that the walk does not start a load; each dropped node stops
		// listening before it is removed.
		for (Enumeration e = super.children(); e.hasMoreElements();) {
			Object child = e.nextElement();
			if (child instanceof ElementTreeNode) {
				((ElementTreeNode) child).dispose();
			}
		}
		removeAllChildren();
		loaded = false;
	}

	/** Loads the children again if they were loaded. */
	protected void rebuildChildren() {
		// Children that were never loaded stay unloaded; they are read fresh when the tree next
		// asks for them.
		if (loaded) {
			loadChildren();
		}
	}

	/** Rebuilds the children and tells the tree. */
	protected void refreshChildren() {
		rebuildChildren();
		DefaultTreeModel model = options.getTreeModel();
		if (model != null) {
			// Without a tree model the node changes silently; with one, the whole subtree below
			// this node is redrawn.
			model.nodeStructureChanged(this);
		}
	}

	/** The elements to show as children: those of the iterator the node accepts. */
	protected Iterator appendChildren(Iterator nodes) {
		List result = new ArrayList();
		while (nodes != null && nodes.hasNext()) {
			Object child = nodes.next();
			if (acceptsChild(child)) {
				result.add(child);
			}
		}
		return result.iterator();
	}

	/** Whether the node shows the object as a child: any model element that is not deleted. */
	public boolean acceptsChild(Object child) {
		return child instanceof ModelElement2 && !((ModelElement2) child).isDeleted();
	}

	/** Whether the child belongs to the parent element. */
	protected boolean containsChild(ModelElement2 parent, ModelElement2 child) {
		return child != null && child.getParent() == parent;
	}

	/** Adds a node for the element (see {@link #createNode}) and returns it. */
	public ElementTreeNode addElementNode(ModelElement2 child) {
		ElementTreeNode node = createNode(child);
		addNode(node);
		// The node is added before its filter is set, and it takes this node's effective filter,
		// which may come from an ancestor.
		node.applyFilter(getFilter());
		return node;
	}

	/** Adds a node for the diagram and returns it. */
	public ElementTreeNode addDiagramNode(DiagramElement3 diagram) {
		ElementTreeNode node = new DiagramTreeNode(diagram, options);
		addNode(node);
		node.applyFilter(getFilter());
		return node;
	}

	/** The node made for a child element: a folder node. */
	protected ElementTreeNode createNode(ModelElement2 child) {
		return new FolderNode(child, options);
	}

	/** Appends the node. */
	public void addNode(ElementTreeNode node) {
		add(node);
	}

	/** Appends the child without loading the children first (adding happens while they load). */
	@Override
	public void add(javax.swing.tree.MutableTreeNode child) {
		// DefaultMutableTreeNode.insert first takes the child from its parent, so re-adding a
		// child of this node leaves one slot fewer, and count minus one puts it last; e.g. with
		// three children, re-adding the first inserts it at index 2. super.getChildCount is used
		// so that adding during loadChildren does not start a load.
		if (child != null && child.getParent() == this) {
			insert(child, super.getChildCount() - 1);
		} else {
			insert(child, super.getChildCount());
		}
	}

	/** Takes the node from the parent it is under (telling the tree when notify is set). */
	public void attachNode(ElementTreeNode node, boolean notify) {
		// Only detaches the node; the caller adds it under this node and may call fireNodeAdded. A
		// node already under this one is left in place.
		TreeNode old = node.getParent();
		if (old instanceof DefaultMutableTreeNode && old != this) {
			DefaultMutableTreeNode oldParent = (DefaultMutableTreeNode) old;
			// The index is read before removal because nodesWereRemoved needs the position the
			// node had.
			int index = oldParent.getIndex(node);
			oldParent.remove(node);
			DefaultTreeModel model = options.getTreeModel();
			if (notify && model != null && index >= 0) {
				model.nodesWereRemoved(oldParent, new int[] { index }, new Object[] { node });
			}
		}
	}

	/** Tells the tree that the node was added under this one. */
	public void fireNodeAdded(ElementTreeNode node) {
		DefaultTreeModel model = options.getTreeModel();
		// A node that is not under this one gives index -1, and no event is sent.
		int index = getIndex(node);
		if (model != null && index >= 0) {
			model.nodesWereInserted(this, new int[] { index });
		}
	}

	/** The child node standing for the element, or null. */
	public ElementTreeNode findChildFor(Object childElement) {
		for (Enumeration e = super.children(); e.hasMoreElements();) {
			Object child = e.nextElement();
			// Elements are compared by identity, not by equals.
			if (child instanceof ElementTreeNode && ((ElementTreeNode) child).element == childElement) {
				return (ElementTreeNode) child;
			}
		}
		return null;
	}

	@Override
	public boolean isLeaf() {
		// Before loading, the element's child count decides, so the tree can show an expand handle
		// without loading; a node without a model element counts as a leaf.
		if (loaded) {
			return super.getChildCount() == 0;
		}
		ModelElement2 model = getModelElement();
		return model == null || model.childrenCount() == 0;
	}

	// ---------------------------------------------------------------- filter

	/** The filter in force for the node: its own, else its parent's. */
	public Pattern getFilter() {
		// Walks up the parents until one has its own filter; the result is null when none has.
		if (filter == null && getParent() instanceof ElementTreeNode) {
			return ((ElementTreeNode) getParent()).getFilter();
		}
		return filter;
	}

	/** Takes the filter of the parent as the node's own. */
	protected void getFilterSetup() {
		if (getParent() instanceof ElementTreeNode) {
			filter = ((ElementTreeNode) getParent()).getFilter();
		}
	}

	/** Applies the filter: the node is shown while its text matches it (or it is null). */
	public void applyFilter(Pattern pattern) {
		filter = pattern;
		String text = getDisplayText();
		// find matches anywhere in the text, so the pattern "der" shows a node named "Order Line";
		// a node without text is hidden by any filter.
		visible = pattern == null || (text != null && pattern.matcher(text).find());
	}

	public boolean isVisible() {
		if (visible) {
			return true;
		}
		// Only loaded children count, since super.children does not load them; a hidden node stays
		// shown while any of its descendants is shown.
		for (Enumeration e = super.children(); e.hasMoreElements();) {
			Object child = e.nextElement();
			if (child instanceof ElementTreeNode && ((ElementTreeNode) child).isVisible()) {
				return true;
			}
		}
		return false;
	}

	// ---------------------------------------------------------------- text and events

	public String getName() {
		ModelElement2 model = getModelElement();
		// A node without a model element is named by its element's toString, or "null" when it has
		// no element.
		return model != null ? model.getNickname() : String.valueOf(element);
	}

	public String getDisplayText() {
		return getName();
	}

	public String getTitle() {
		return getDisplayText();
	}

	/** The icon of the element's type (the same open or closed). */
	public Icon getIcon(boolean expanded) {
		ModelElement2 model = getModelElement();
		// The expanded flag is not used.
		return model == null ? null : BpmnIconFactory.getInstance().getTypeIcon(model.getModelType());
	}

	@Override
	public String toString() {
		// JTree's default renderer shows toString, so the display text is what appears in the
		// tree.
		return getDisplayText();
	}

	/** The model changed under the node: its children are rebuilt. */
	protected void onModelChange(ModelChangeEvent e) {
		// Ignored while the options are off, e.g. during a load.
		if (options.isEnabled()) {
			refreshChildren();
		}
	}

	/** The node's element was removed: the node leaves its parent. */
	protected void onModelRemoved(ModelChangeEvent e) {
		TreeNode parent = getParent();
		if (parent instanceof DefaultMutableTreeNode) {
			// The index is taken before removal for the tree event.
			int index = parent.getIndex(this);
			((DefaultMutableTreeNode) parent).remove(this);
			DefaultTreeModel model = options.getTreeModel();
			if (model != null && index >= 0) {
				model.nodesWereRemoved(parent, new int[] { index }, new Object[] { this });
			}
		}
		// The node is disposed even when it had no parent, so the element listener is always
		// dropped.
		dispose();
	}

	/** A property of the element changed: a change of its children rebuilds them, of its name repaints it. */
	protected void onPropertyChange(PropertyChangeEvent e) {
		if (!options.isEnabled()) {
			return;
		}
		String name = e.getPropertyName();
		// Property names other than these two are ignored.
		if (MetaModelElement.CHILDREN_PROPERTY.equals(name)) {
			refreshChildren();
		} else if (MetaModelElement.NAME_PROPERTY.equals(name)) {
			DefaultTreeModel model = options.getTreeModel();
			if (model != null) {
				model.nodeChanged(this);
			}
		}
	}

	/** Stops listening to the element, and the children to theirs. */
	protected void dispose() {
		// The recursion through super.children reaches only loaded descendants.
		if (element instanceof ModelElement2) {
			((ModelElement2) element).removePropertyChangeListener(elementListener);
		}
		for (Enumeration e = super.children(); e.hasMoreElements();) {
			Object child = e.nextElement();
			if (child instanceof ElementTreeNode) {
				((ElementTreeNode) child).dispose();
			}
		}
	}
}
