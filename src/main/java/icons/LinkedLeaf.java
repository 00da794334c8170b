/*
 * Keeps a leaf in a web of mutual links with other nodes. Children and siblings mirror each other,
 * and links and back links record follow order. Every public add or remove also calls the matching
 * method on the other node. The public insert and move methods pass notify true to the internal
 * ones, which update the other node with notify false so the mirror call stops there. copyWith
 * clones the leaf through a map shared by one copy pass. It splices the copy in right after this
 * leaf and copies linked siblings and followers through the same map. getSlots merges the leaf's
 * column types with its siblings'.
 */
package icons;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A flow leaf that keeps two-way links with the nodes around it, as {@link CompositeNode2} does:
 * its links are the nodes it follows (those it was inserted before, and those that moved to it)
 * and its back links the nodes that follow it. Every edit also updates the other node, which is
 * told with notify false so it does not call back.
 */
public class LinkedLeaf extends FlowLeaf {
	private Column owner;
	private ViewResult diagram;
	/**
	 * previous and next form a copy chain: previous is set only on copies, to the leaf they were
	 * copied from, and next points at the latest copy.
	 */
	private ModelNode4 previous;
	private ModelNode4 next;
	/**
	 * children and siblings mirror each other: when X is in this leaf's siblings, this leaf is in
	 * X's children.
	 */
	private final List<ModelNode4> children = new ArrayList<ModelNode4>();
	private final List<ModelNode4> siblings = new ArrayList<ModelNode4>();
	/**
	 * links holds the nodes this leaf follows and backlinks the nodes that follow it. For two
	 * LinkedLeafs, A in B's links matches B in A's backlinks.
	 */
	private final List<ModelNode4> links = new ArrayList<ModelNode4>();
	private final List<ModelNode4> backlinks = new ArrayList<ModelNode4>();

	public LinkedLeaf(Column owner, ViewResult diagram) {
		this.owner = owner;
		this.diagram = diagram;
	}

	public Column getOwner() {
		return owner;
	}

	public ViewResult getDiagram() {
		return diagram;
	}

	/** The node this one was copied from, or null. */
	public ModelNode4 getParent() {
		return previous;
	}

	/** The copy made of this node last (which took over its former next node), or null. */
	public ModelNode4 getFirstChild() {
		return next;
	}

	/**
	 * The contains check ends the mutual recursion. The child's attachSibling calls back addChild,
	 * which now finds the child present and returns. Null is ignored.
	 */
	public void addChild(ModelNode4 child) {
		if (child != null && !children.contains(child)) {
			children.add(child);
			child.attachSibling(this);
		}
	}

	public boolean hasChild(ModelNode4 child) {
		return child != null && children.contains(child);
	}

	public void removeChild(ModelNode4 child) {
		// The call back happens only when something was actually removed, which ends the
		// back-and-forth after one round.
		if (children.remove(child)) {
			child.detachSibling(this);
		}
	}

	public ModelNode4[] getChildren() {
		return toArray(children);
	}

	/**
	 * The sibling is listed before the call back, so the returning addChild on this leaf finds it
	 * already there and stops.
	 */
	public void attachSibling(ModelNode4 sibling) {
		if (sibling != null && !siblings.contains(sibling)) {
			siblings.add(sibling);
			sibling.addChild(this);
		}
	}

	public boolean isSibling(ModelNode4 sibling) {
		return sibling != null && siblings.contains(sibling);
	}

	public void detachSibling(ModelNode4 sibling) {
		if (siblings.remove(sibling)) {
			sibling.removeChild(this);
		}
	}

	public ModelNode4[] getSiblings() {
		return toArray(siblings);
	}

	public void insertBefore(ModelNode4 node) {
		addLinkInternal(node, true);
	}

	public boolean isBefore(ModelNode4 node) {
		return node != null && links.contains(node);
	}

	/**
	 * insertAfter undoes insertBefore: it removes the node from links and tells the other node.
	 */
	public void insertAfter(ModelNode4 node) {
		removeLinkInternal(node, true);
	}

	public ModelNode4[] getAfterSiblings() {
		return toArray(backlinks);
	}

	public void moveTo(ModelNode4 node) {
		addBacklinkInternal(node, true);
	}

	public boolean isMovable(ModelNode4 node) {
		return node != null && backlinks.contains(node);
	}

	/**
	 * removeNode undoes moveTo: it removes the node from back links and tells the other node.
	 */
	public void removeNode(ModelNode4 node) {
		removeBacklinkInternal(node, true);
	}

	/** The nodes this leaf follows, or null for none. */
	public ModelNode4[] getDescendants() {
		return toArray(links);
	}

	/** The first branch node this leaf follows, or null. */
	protected NodeGroup firstBranch(List<ModelNode4> nodes) {
		for (ModelNode4 node : nodes) {
			if (node instanceof NodeGroup) {
				return (NodeGroup) node;
			}
		}
		return null;
	}

	/**
	 * Returns the live list, not a copy, so changes made through it bypass the notifications of
	 * the public methods.
	 */
	protected List<ModelNode4> getLinks() {
		return links;
	}

	protected List<ModelNode4> getBacklinks() {
		return backlinks;
	}

	/** Adds a node this leaf follows; with notify the node gets this leaf among those following it. */
	public void addLinkInternal(ModelNode4 node, boolean notify) {
		// Here the notify flag ends the mirror update, not the duplicate check: the other node is
		// called with false and so does not call back.
		if (node == null || links.contains(node)) {
			return;
		}
		links.add(node);
		if (notify) {
			// A node that is neither CompositeNode2 nor LinkedLeaf is recorded here only, with no
			// mirror entry on its side.
			if (node instanceof CompositeNode2) {
				((CompositeNode2) node).attachChildNode(this, false);
			} else if (node instanceof LinkedLeaf) {
				((LinkedLeaf) node).addBacklinkInternal(this, false);
			}
		}
	}

	/**
	 * The other node is told only when the node really was in links and notify is set.
	 */
	public void removeLinkInternal(FlowTreeItem node, boolean notify) {
		if (links.remove(node) && notify) {
			if (node instanceof CompositeNode2) {
				((CompositeNode2) node).detachChildNode(this, false);
			} else if (node instanceof LinkedLeaf) {
				((LinkedLeaf) node).removeBacklinkInternal(this, false);
			}
		}
	}

	/** Adds a node that follows this leaf; with notify the node gets this leaf among those it follows. */
	public void addBacklinkInternal(ModelNode4 node, boolean notify) {
		if (node == null || backlinks.contains(node)) {
			return;
		}
		backlinks.add(node);
		if (notify) {
			if (node instanceof CompositeNode2) {
				((CompositeNode2) node).attachNode(this, false);
			} else if (node instanceof LinkedLeaf) {
				((LinkedLeaf) node).addLinkInternal(this, false);
			}
		}
	}

	public void removeBacklinkInternal(FlowTreeItem node, boolean notify) {
		if (backlinks.remove(node) && notify) {
			if (node instanceof CompositeNode2) {
				((CompositeNode2) node).detachNode(this, false);
			} else if (node instanceof LinkedLeaf) {
				((LinkedLeaf) node).removeLinkInternal(this, false);
			}
		}
	}

	/** A new leaf of this kind for the same owner and diagram (used by copyWith). */
	protected LinkedLeaf newCopy() {
		// Only owner, diagram and element are carried over. The lists start empty and the chain
		// pointers are left for copyWith to set.
		LinkedLeaf copy = new LinkedLeaf(getOwner(), getDiagram());
		copy.setElement(getElement());
		return copy;
	}

	/**
	 * Copies the leaf once per map, as CompositeNode2 does: the copy is spliced in after this leaf,
	 * and copies of its siblings and of the nodes that follow it are linked to the copy.
	 */
	public ModelNode4 copyWith(Map nodes) {
		// The map makes copying happen once per pass: a leaf reached again returns the copy
		// already made.
		LinkedLeaf copy = (LinkedLeaf) nodes.get(this);
		if (copy == null) {
			copy = newCopy();
			// The copy is registered before recursing, so a sibling or follower whose links lead
			// back here gets this copy instead of recursing without end.
			nodes.put(this, copy);
			// This splices the copy into the chain. Copying A whose next is B gives A.next = A',
			// A'.next = B and A'.previous = A.
			copy.next = next;
			copy.previous = this;
			next = copy;
			// getSiblings and getAfterSiblings return null rather than an empty array when there
			// are none, hence the null checks.
			ModelNode4[] siblingArray = getSiblings();
			if (siblingArray != null) {
				for (int i = 0; i < siblingArray.length; i++) {
					// Each sibling is copied through the same map and attached to the copy, so the
					// copy's siblings are copies and not the originals.
					copy.attachSibling(siblingArray[i].copyWith(nodes));
				}
			}
			ModelNode4[] after = getAfterSiblings();
			if (after != null) {
				for (int i = 0; i < after.length; i++) {
					// Followers are copied the same way and recorded through moveTo, which adds
					// each to the copy's back links and tells the follower copy.
					copy.moveTo(after[i].copyWith(nodes));
				}
			}
		}
		return copy;
	}

	/** The column types of this leaf followed by its siblings', each once. */
	@Override
	public ColumnType[] getSlots() {
		// With this leaf's types [A, B] and a sibling's [B, C], the result is [A, B, C]:
		// first-seen order is kept and equal duplicates are dropped.
		List<ColumnType> types = new ArrayList<ColumnType>();
		addTypes(types, super.getSlots());
		for (ModelNode4 sibling : siblings) {
			addTypes(types, sibling.getSlots());
		}
		return types.toArray(new ColumnType[types.size()]);
	}

	private static void addTypes(List<ColumnType> into, ColumnType[] types) {
		for (int i = 0; i < types.length; i++) {
			if (!into.contains(types[i])) {
				into.add(types[i]);
			}
		}
	}

	private static ModelNode4[] toArray(List<ModelNode4> list) {
		// An empty list yields null, not an empty array, so every caller must check for null.
		return list.isEmpty() ? null : list.toArray(new ModelNode4[list.size()]);
	}
}
