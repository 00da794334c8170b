/*
 * Keeps an ordered list of top-level components, a list of child states and a map of removed
 * components' maps. It tells PropertyChangeListeners of every change to the name, the components,
 * their order and the open state. Nested components live in their containers, so getComponents and
 * getComponent walk the tree depth-first from the top-level list. Child states form a tree
 * searched by findState and getAncestor; createComponent builds one, optionally seeded with copies
 * of this state's components. applyChanges and refresh are how component edits reach listeners.
 */
package icons;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * One state (screen) of a wireframe: the tree of its components, its child states, the
 * wireframe element that owns it and the keyed maps stored with it. Change sets submitted by its
 * components are recorded with it as their editing state.
 */
public class ComponentFactory2 {
	/**
	 * A fresh random id for each instance; setId replaces it.
	 */
	private String id = UUID.randomUUID().toString();
	private String name;
	private final ModelElement2 owner;
	private final ModelRoot modelRoot;
	private final DiagramElement3 diagram;
	private final List<ComponentNode> nodes = new ArrayList<ComponentNode>();
	private final List<ComponentFactory2> states = new ArrayList<ComponentFactory2>();
	private KeyedMaps keyedMaps;
	/**
	 * Maps handed to removeComponent, keyed by the removed component's id; a later put for the
	 * same id replaces the earlier one.
	 */
	private final java.util.Map<String, NamedMaps> namedMaps = new java.util.HashMap<String, NamedMaps>();
	private boolean open = true;
	private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

	/**
	 * @param owner the wireframe element the state belongs to
	 * @param modelRoot the model the components' elements live in
	 * @param diagram the diagram showing the wireframe
	 */
	public ComponentFactory2(ModelElement2 owner, ModelRoot modelRoot, DiagramElement3 diagram) {
		this.owner = owner;
		this.modelRoot = modelRoot;
		this.diagram = diagram;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		String old = this.name;
		this.name = name;
		// PropertyChangeSupport fires nothing when the old and new names are equal and non-null.
		changeSupport.firePropertyChange("name", old, name);
	}

	public ModelElement2 getOwner() {
		return owner;
	}

	public ModelRoot getModelRoot() {
		return modelRoot;
	}

	public DiagramElement3 getDiagram() {
		return diagram;
	}

	public KeyedMaps getKeyedMaps() {
		return keyedMaps;
	}

	public void setKeyedMaps(KeyedMaps keyedMaps) {
		this.keyedMaps = keyedMaps;
	}

	/*
	 * Components
	 */

	/** Adds a top-level component (components inside another are added to that one). */
	public void addNode(ComponentNode node) {
		// A node already present is not added twice and fires nothing.
		if (!nodes.contains(node)) {
			nodes.add(node);
			changeSupport.firePropertyChange("nodes", null, node);
		}
	}

	public void removeNode(ComponentNode node) {
		if (nodes.remove(node)) {
			changeSupport.firePropertyChange("nodes", node, null);
		}
	}

	/** Adds the component at the top of the state unless it is inside a container. */
	public void addComponent(ComponentNode node, ChangeSet changes) {
		// A component with a container is not added here, as it is reached through that container.
		if (node.getParentComponent() == null) {
			addNode(node);
		}
	}

	/** Moves a top-level component to the index (a negative index leaves it where it is). */
	public void insertComponent(ComponentNode node, int index, boolean notify, ChangeSet changes) {
		// A component that is not in the top-level list, such as one inside a container, is
		// ignored as well.
		if (index >= 0 && nodes.contains(node)) {
			moveNode(node, index);
		}
	}

	/** Takes the component out of the state or its container; maps given are kept under its id. */
	public void removeComponent(ComponentNode node, NamedMaps maps, boolean notify, ChangeSet changes) {
		// The maps are stored first and stay stored even when the component is found in neither
		// place.
		if (maps != null) {
			putNamedMap(node.getId(), maps);
		}
		ComponentNode parent = node.getParentComponent();
		if (parent != null) {
			parent.removeChild(node);
		} else {
			removeNode(node);
		}
	}

	/** Keeps the maps of a (removed) component under its id. */
	public void putNamedMap(String componentId, NamedMaps maps) {
		namedMaps.put(componentId, maps);
	}

	/** The top-level components, in order. */
	public Iterator childIterator() {
		// Iterates over a snapshot, so the list may change during iteration without disturbing it;
		// the iterator's remove throws UnsupportedOperationException.
		return Collections.unmodifiableList(new ArrayList<ComponentNode>(nodes)).iterator();
	}

	public int getNodeCount() {
		return nodes.size();
	}

	public ComponentNode getNodeAt(int index) {
		return nodes.get(index);
	}

	/** The position of a top-level component, or -1. */
	public int indexOfComponent(ComponentNode node) {
		return nodes.indexOf(node);
	}

	/** Every component, containers before the components inside them. */
	public Iterator getComponents() {
		List<ComponentNode> all = new ArrayList<ComponentNode>();
		// Pre-order walk: for a top-level A holding B, followed by a top-level C, the result is A,
		// B, C.
		for (ComponentNode node : nodes) {
			collect(node, all);
		}
		return all.iterator();
	}

	/** Same as {@link #getComponents()}. */
	public Iterator getElements() {
		return getComponents();
	}

	private static void collect(ComponentNode node, List<ComponentNode> into) {
		into.add(node);
		for (Iterator it = node.getChildren(); it.hasNext();) {
			Object child = it.next();
			// Children that are not ComponentNode are skipped together with everything under them.
			if (child instanceof ComponentNode) {
				collect((ComponentNode) child, into);
			}
		}
	}

	/** The component with the given id, at any depth, or null. */
	public ComponentNode getComponent(String id) {
		// Linear search over the pre-order walk; if ids repeat, the first match wins.
		for (Iterator it = getComponents(); it.hasNext();) {
			ComponentNode node = (ComponentNode) it.next();
			if (node.getId().equals(id)) {
				return node;
			}
		}
		return null;
	}

	/** Same as {@link #getComponent(String)}. */
	public ComponentNode findNode(String id) {
		return getComponent(id);
	}

	/** Puts the top-level components with the given ids first, in that order. */
	public void setChildOrder(String[] ids) {
		List<ComponentNode> ordered = new ArrayList<ComponentNode>();
		// Ids with no top-level match, and repeated ids, are skipped. For example, ids [c, x, c]
		// over nodes a, b, c give [c], and setNodeOrder then makes the order c, a, b.
		for (String nodeId : ids) {
			for (ComponentNode node : nodes) {
				if (node.getId().equals(nodeId) && !ordered.contains(node)) {
					ordered.add(node);
				}
			}
		}
		setNodeOrder(ordered);
	}

	/** Moves the component to the index among the state's components. */
	public void moveNode(ComponentNode node, int index) {
		if (nodes.remove(node)) {
			// The index is clamped after removal. For [A, B, C], moveNode(A, 5) removes A to leave
			// [B, C] and inserts at min(5, 2) = 2, giving [B, C, A]; a negative index gives 0.
			nodes.add(Math.max(0, Math.min(index, nodes.size())), node);
			// Null old and new values make PropertyChangeSupport fire every time.
			changeSupport.firePropertyChange("nodeOrder", null, null);
		}
	}

	/** Puts the given top-level components first, in that order; the others keep theirs after. */
	public void setNodeOrder(List order) {
		List<ComponentNode> result = new ArrayList<ComponentNode>();
		for (Object o : order) {
			// Unknown and repeated entries are dropped. For nodes [A, B, C, D] and order [C, A,
			// X], the result is [C, A, B, D].
			if (nodes.contains(o) && !result.contains(o)) {
				result.add((ComponentNode) o);
			}
		}
		for (ComponentNode node : nodes) {
			if (!result.contains(node)) {
				result.add(node);
			}
		}
		nodes.clear();
		nodes.addAll(result);
		changeSupport.firePropertyChange("nodeOrder", null, null);
	}

	/** Makes the editable state of every component, so they are ready to be shown. */
	public void prepareElements() {
		for (Iterator it = getComponents(); it.hasNext();) {
			ComponentNode node = (ComponentNode) it.next();
			// Called only for their side effect: each getter builds its piece on first use.
			node.getElementHolder();
			node.getFontState();
			node.getFormatColors();
		}
	}

	/** Same as {@link #prepareElements()}. */
	public void prepare() {
		prepareElements();
	}

	/** Tells listeners that the components must be shown again. */
	public void refresh() {
		// false to true always differs, so the event fires on every call.
		changeSupport.firePropertyChange("refresh", false, true);
	}

	/**
	 * Records the change set (e.g. the colours set in the colour options) as one undoable step of
	 * this state and shows the components again.
	 */
	public void applyChanges(ChangeSet changes) {
		// The set is applied with this state, then listeners are told to redraw.
		changes.apply(this);
		refresh();
	}

	/*
	 * Child states
	 */

	public void addState(ComponentFactory2 state) {
		// A state already listed is not added again.
		if (!states.contains(state)) {
			states.add(state);
		}
	}

	/**
	 * Makes the child state that stands for the given wireframe state and adds it to this state.
	 * With copyComponents the new state starts with copies of this state's top-level components
	 * (see {@link ComponentNode#copyTo}); else it starts empty.
	 */
	public ComponentFactory2 createComponent(ModelElement2 state, boolean copyComponents) {
		ComponentFactory2 child = new ComponentFactory2(state, modelRoot, diagram);
		// A null or unnamed wireframe state leaves the child unnamed, so toString shows its id.
		if (state != null && state.getName() != null) {
			child.setName(state.getName());
		}
		if (copyComponents) {
			// This change set is only handed to copyTo; it is never submitted or applied here.
			ChangeSet changes = new ChangeSet(false);
			for (ComponentNode node : new ArrayList<ComponentNode>(nodes)) {
				node.copyTo(child, changes);
			}
		}
		// The child is listed only after its components have been copied.
		addState(child);
		return child;
	}

	public ComponentFactory2[] getStates() {
		return states.toArray(new ComponentFactory2[states.size()]);
	}

	/** The child state with the given id (searching all levels when deep), or null. */
	public ComponentFactory2 findState(String stateId, boolean deep) {
		// Depth-first: each child is checked and then, when deep, searched before its next sibling
		// is checked.
		for (ComponentFactory2 state : states) {
			if (state.getId().equals(stateId)) {
				return state;
			}
			if (deep) {
				ComponentFactory2 found = state.findState(stateId, true);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The wireframe state this state stands for: its owner, when that is one; else null. */
	public MetaClass getFolderType() {
		return owner instanceof MetaClass ? (MetaClass) owner : null;
	}

	/**
	 * The child state that stands for the given wireframe state (searching all levels when deep),
	 * or null.
	 */
	public ComponentFactory2 getAncestor(MetaClass folderType, boolean deep) {
		for (ComponentFactory2 state : states) {
			// Compared by identity; a null folderType matches the first child whose owner is not a
			// MetaClass.
			if (state.getFolderType() == folderType) {
				return state;
			}
			if (deep) {
				ComponentFactory2 found = state.getAncestor(folderType, true);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/*
	 * Open and closed
	 */

	public boolean isOpen() {
		return open;
	}

	public void close() {
		// The field is private and set to false only here, so a closed state stays closed and this
		// event fires at most once.
		if (open) {
			open = false;
			changeSupport.firePropertyChange("open", true, false);
		}
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		changeSupport.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		changeSupport.removePropertyChangeListener(listener);
	}

	public String toString() {
		return name != null ? name : id;
	}
}
