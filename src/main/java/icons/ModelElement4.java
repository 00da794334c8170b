/*
 * Keeps a tree of code elements in which each element has at most one owner and an ordered list of
 * children. addChild and removeChild keep both sides in step by taking a child from its former
 * owner before adding it elsewhere. Each element tracks two single-character states: applyElement
 * sets the sync state to update, and applyState copies the sync state into the code state. Only
 * the child list is locked, by synchronizing on the list itself. Owner, selection, target and node
 * are plain fields with no locking.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * An element of the code model that is kept in step with source code (a package, class, method,
 * field or parameter). It has a name, an owner and children, and two states: the sync state says
 * what the next sync does with it ('c' create, 'u' update, 'd' delete, 'o' nothing), the code
 * state how it stands in the code.
 */
public class ModelElement4 implements CodeModelElement {

	/**
	 * Both syncState and codeState start as SYNC_NONE. The setters accept any char, not only these
	 * four.
	 */
	public static final char SYNC_NONE = 'o';
	public static final char SYNC_CREATE = 'c';
	public static final char SYNC_UPDATE = 'u';
	public static final char SYNC_DELETE = 'd';

	private String name;

	private ModelElement4 owner;

	private char syncState = SYNC_NONE;

	private char codeState = SYNC_NONE;

	private ModelElement2 model;

	/**
	 * Every method that reads or changes this list synchronizes on it. It is final, so the lock
	 * object never changes.
	 */
	private final List<ModelElement4> children = new ArrayList<ModelElement4>();

	public ModelElement4() {
	}

	public ModelElement4(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** The model element this code element is kept in step with; null before it is mapped. */
	public ModelElement2 getModel() {
		return model;
	}

	public void setModel(ModelElement2 model) {
		this.model = model;
	}

	/** The element that holds this one; null at the top. */
	public ModelElement4 getOwner() {
		return owner;
	}

	public char getSyncState() {
		return syncState;
	}

	public void setSyncState(char syncState) {
		this.syncState = syncState;
	}

	public char getCodeState() {
		return codeState;
	}

	public void setCodeState(char codeState) {
		this.codeState = codeState;
	}

	/** Takes the sync state as the state of the code: the code now stands as the sync left it. */
	public void applyState() {
		setCodeState(getSyncState());
	}

	/** The children; null when there are none. */
	public ModelElement4[] getChildren() {
		synchronized (children) {
			// Returns a copy, so callers can change the array without touching the list. Callers
			// must check for null rather than for an empty array.
			return children.isEmpty() ? null : children.toArray(new ModelElement4[children.size()]);
		}
	}

	/** Makes the element a child of this one, taking it from its former owner. */
	public void addChild(ModelElement4 child) {
		// Only this direct self-ownership is refused; longer cycles such as a grandchild becoming
		// the owner are not checked.
		if (child == null || child == this) {
			return;
		}
		// Removing the child from its former owner first keeps it listed under only one owner. For
		// example, moving c from a to b takes c out of a's list before b adds it.
		if (child.owner != null && child.owner != this) {
			child.owner.removeChild(child);
		}
		synchronized (children) {
			// Adding the same child twice leaves the list unchanged, but the owner is still set
			// below.
			if (!children.contains(child)) {
				children.add(child);
			}
		}
		child.owner = this;
	}

	public void removeChild(ModelElement4 child) {
		synchronized (children) {
			children.remove(child);
		}
		// The owner is cleared only while it is still this element. Removing a child that has
		// since moved elsewhere leaves its new owner in place.
		if (child != null && child.owner == this) {
			child.owner = null;
		}
	}

	/** The child of the name, or null. */
	public ModelElement4 getChild(String childName) {
		synchronized (children) {
			for (ModelElement4 child : children) {
				// Returns the first child whose name equals childName exactly. A null childName
				// finds nothing, and among children with the same name the one added earliest
				// wins.
				if (childName != null && childName.equals(child.getName())) {
					return child;
				}
			}
		}
		return null;
	}

	private ModelElement4 target;

	private ModelElement4 element;

	private ModelElement4 selected;

	/** The element this one currently applies (shows and syncs), or null. */
	public ModelElement4 getElement() {
		return element;
	}

	/** Applies the element: it becomes the current one and the next sync updates this element. */
	public void applyElement(ModelElement4 element) {
		this.element = element;
		setSyncState(SYNC_UPDATE);
	}

	/** The child selected in this element, or null. */
	public ModelElement4 getSelectedElement() {
		return selected;
	}

	/** Selects one of the children (null clears the selection); other elements are ignored. */
	public void select(ModelElement4 child) {
		// The owner is checked only when selecting. Removing or moving the child later does not
		// clear a selection already made.
		if (child == null || child.getOwner() == this) {
			selected = child;
		}
	}

	private ModelNode3 node;

	/** The name handlers match against: the element's name. */
	public String getElementName() {
		return getName();
	}

	/** Same as {@link #getOwner()}. */
	public ModelElement4 getOwnerElement() {
		return owner;
	}

	/** Makes this element a child of the given owner. */
	public void attachTo(ModelElement4 newOwner) {
		// A null owner does nothing; the element keeps its current owner.
		if (newOwner != null) {
			newOwner.addChild(this);
		}
	}

	/** The element this one was resolved to refer to, or null. */
	public ModelElement4 getTarget() {
		return target;
	}

	public void setTarget(ModelElement4 target) {
		this.target = target;
	}

	/** The package node of the code this element stands in, or null. */
	public ModelNode3 getNode() {
		return node;
	}

	/** Takes the node as the one this element stands for. */
	public void accept(ModelNode3 node) {
		this.node = node;
	}

	/** Takes an event aimed at this element: it becomes the target, and its first node the element's node. */
	public void accept(InputEvent2 event) {
		setTarget(event);
		ModelNode3[] nodes = event.getNodes();
		// Only the first node is taken. An empty array leaves the current node unchanged.
		if (nodes.length > 0) {
			node = nodes[0];
		}
	}

	public String toString() {
		return getClass().getSimpleName() + "(" + name + ", sync=" + syncState + ", code=" + codeState + ")";
	}
}
