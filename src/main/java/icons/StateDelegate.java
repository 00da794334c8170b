/*
 * Stores a node's state for a StateOwner and tells the owner of every change through stateChanged,
 * keyed by the flag name or by one of the KEY constants. The abstract hooks let the owning node
 * supply its inherited behaviour, and the public methods wrap them. Access checks add the
 * read-only and locked flags, view creation adds the bounds, and loading or saving appends the
 * kept state to the object the hook produced. Flags are plain strings in an insertion-ordered set,
 * and ports are an ordered list compared by identity.
 */
package icons;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the state of a state node for its {@link StateOwner}: named flags (hidden, locked,
 * expanded, visible, highlighted, marked, dirty, snapped, routed, anchored, floating, grouped,
 * readOnly, stereotyped, selected), geometry and level, index, name and ports. It saves that
 * state with the node and gives it to copies. The node's inherited behaviour is reached through
 * the hooks, which the node implements by calling its superclass.
 */
public abstract class StateDelegate {
	/** Keys of the saved values. */
	public static final String FLAGS_KEY = "flags", BOUNDS_KEY = "bounds", LEVEL_KEY = "level", INDEX_KEY = "index",
			NAME_KEY = "name", PORTS_KEY = "ports";

	private final StateOwner owner;
	/**
	 * An insertion-ordered set: a flag can never appear twice, and the saved flags array keeps the
	 * order in which the flags were set.
	 */
	private final Set<String> flags = new LinkedHashSet<String>();
	private final List<Port> ports = new ArrayList<Port>();
	private int x, y, width, height, level, index;
	private String name;

	protected StateDelegate(StateOwner owner) {
		this.owner = owner;
		// A new node starts visible and expanded, so getMode gives 0 until its flags change.
		flags.add("visible");
		flags.add("expanded");
	}

	public StateOwner getOwner() {
		return owner;
	}

	/*
	 * Hooks to the node's inherited behaviour
	 */

	protected abstract JsonObject loadPropertiesHook(SaveContext saveContext) throws IOException;

	protected abstract void savePropertiesHook(JsonObject json, PropertyWriter writer) throws IOException, SaveException;

	protected abstract ClassFigure ownerElementHook();

	protected abstract boolean checkAccessHook(TimeRange range, Project project);

	protected abstract boolean isEnabledHook();

	protected abstract ComponentState createViewHook(CopyContext context, ModelRepository repository, boolean flag);

	protected abstract void attachViewHook(ComponentState target);

	/*
	 * Flags
	 */

	public boolean hasFlag(String flag) {
		return flags.contains(flag);
	}

	/** Sets the flag; answers whether it was not set before. */
	public boolean setFlag(String flag) {
		// The owner is told only when the flag is new; setting a flag that is already there
		// returns false and fires nothing.
		boolean added = flags.add(flag);
		if (added) {
			owner.stateChanged(flag);
		}
		return added;
	}

	/** How the node is shown: 0 expanded, 1 collapsed, 2 hidden. */
	public int getMode() {
		// Hidden wins over collapsed: the flags {visible, hidden} without expanded give 2, not 1.
		if (isHidden()) {
			return 2;
		}
		return isCollapsed() ? 1 : 0;
	}

	/** Shown: the node's inherited visibility, unless it is hidden. */
	public boolean isEnabled() {
		// The hook is asked first; a hidden node is never enabled, whatever the hook answers.
		return isEnabledHook() && !isHidden();
	}

	public boolean isSelected() {
		return hasFlag("selected");
	}

	public boolean isHidden() {
		return hasFlag("hidden");
	}

	public boolean isLocked() {
		return hasFlag("locked");
	}

	public boolean isExpanded() {
		return hasFlag("expanded");
	}

	public boolean isCollapsed() {
		return !isExpanded();
	}

	public boolean isVisibleFlag() {
		return hasFlag("visible");
	}

	public boolean isHighlighted() {
		return hasFlag("highlighted");
	}

	public boolean isMarked() {
		return hasFlag("marked");
	}

	public boolean isDirty() {
		return hasFlag("dirty");
	}

	public boolean isSnapped() {
		return hasFlag("snapped");
	}

	public boolean isRouted() {
		return hasFlag("routed");
	}

	public boolean isAnchored() {
		return hasFlag("anchored");
	}

	public boolean isFloating() {
		return hasFlag("floating");
	}

	public boolean isGrouped() {
		return hasFlag("grouped");
	}

	public boolean isReadOnly() {
		return hasFlag("readOnly");
	}

	public boolean isStereotyped() {
		return hasFlag("stereotyped");
	}

	/*
	 * Owner, names and text
	 */

	public ClassFigure getOwnerElement() {
		return ownerElementHook();
	}

	public void setName(String name) {
		// Unlike setFlag, this setter and the other plain setters below notify the owner on every
		// call, even when the value is unchanged.
		this.name = name;
		owner.stateChanged(NAME_KEY);
	}

	/** The node's name as a one-item array, empty without a name. */
	public String[] getNames() {
		return name == null ? new String[0] : new String[] { name };
	}

	/** The names of the node's ports. */
	public String[] getNamesAlt() {
		String[] result = new String[ports.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = ports.get(i).getName();
		}
		return result;
	}

	/** The names of the flags set. */
	public String[] getNamesOther() {
		return flags.toArray(new String[flags.size()]);
	}

	/** The lines of the name. */
	public String[] getTextLines() {
		// Splits on CRLF, CR or LF: "a\r\nb" gives ["a", "b"]; split drops trailing empty lines,
		// and an empty name gives one empty line.
		return name == null ? new String[0] : name.split("\r\n|\r|\n");
	}

	/** Whether a name is shown: the node has one and is not hidden. */
	public boolean isTextVisible() {
		return name != null && name.length() > 0 && !isHidden();
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
		owner.stateChanged(INDEX_KEY);
	}

	/** The number of names (see {@link #getNames()}). */
	public int getCount() {
		// Always 0 or 1, since getNames returns at most one name.
		return getNames().length;
	}

	/*
	 * Geometry
	 */

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int getLevel() {
		return level;
	}

	public void setX(int x) {
		this.x = x;
		// Each coordinate setter fires its own BOUNDS_KEY change, so moving and resizing a node
		// notifies the owner up to four times.
		owner.stateChanged(BOUNDS_KEY);
	}

	public void setY(int y) {
		this.y = y;
		owner.stateChanged(BOUNDS_KEY);
	}

	public void setWidth(int width) {
		this.width = width;
		owner.stateChanged(BOUNDS_KEY);
	}

	public void setHeight(int height) {
		this.height = height;
		owner.stateChanged(BOUNDS_KEY);
	}

	public void setLevel(int level) {
		this.level = level;
		owner.stateChanged(LEVEL_KEY);
	}

	/*
	 * Ports
	 */

	public void setPorts(Port[] newPorts) {
		// Replaces the whole list: null entries are skipped, but duplicates in the array are kept,
		// unlike with addPort, and the owner is told even when nothing changed.
		ports.clear();
		if (newPorts != null) {
			for (Port port : newPorts) {
				if (port != null) {
					ports.add(port);
				}
			}
		}
		owner.stateChanged(PORTS_KEY);
	}

	public Port[] getPorts() {
		// Returns a new array on each call, so changing it does not change the node's ports.
		return ports.toArray(new Port[ports.size()]);
	}

	/** Adds the port; false when it is null or already there. */
	public boolean addPort(Port port) {
		// contains compares with equals; NodePort keeps Object's identity equality, so two ports
		// with the same name are both accepted.
		if (port == null || ports.contains(port)) {
			return false;
		}
		ports.add(port);
		owner.stateChanged(PORTS_KEY);
		return true;
	}

	public boolean removePort(Port port) {
		boolean removed = ports.remove(port);
		if (removed) {
			owner.stateChanged(PORTS_KEY);
		}
		return removed;
	}

	public Port getPortAt(int index) {
		// An index outside 0 to getPortCount() - 1 throws IndexOutOfBoundsException from the list.
		return ports.get(index);
	}

	public int getPortCount() {
		return ports.size();
	}

	public int indexOfPort(Port port) {
		return ports.indexOf(port);
	}

	/** The index of the first port with the name, or -1. */
	public int findPort(String portName) {
		for (int i = 0; i < ports.size(); i++) {
			// A null name matches nothing, and when names repeat only the first index is found.
			if (portName != null && portName.equals(ports.get(i).getName())) {
				return i;
			}
		}
		return -1;
	}

	/** Adds and answers a new port with the name; a behavior port when the flag is set. */
	public Port createPort(String portName, boolean behavior) {
		Port port = new NodePort(portName, behavior);
		// A fresh NodePort is never null and never already present, so addPort always adds it and
		// notifies the owner.
		addPort(port);
		return port;
	}

	/** A port made by {@link #createPort}. */
	private static final class NodePort implements Port {
		private final String name;
		private final boolean behavior;

		NodePort(String name, boolean behavior) {
			this.name = name;
			this.behavior = behavior;
		}

		public String getName() {
			return name;
		}

		public boolean isBehavior() {
			return behavior;
		}

		public String toString() {
			return name;
		}
	}

	/*
	 * Access, copies and persistence
	 */

	/** A change may be applied unless the node is read-only or locked, and the node allows it. */
	public boolean checkAccess(TimeRange range, Project project) {
		// Short-circuits: the hook is not consulted when the node is read-only or locked.
		return !isReadOnly() && !isLocked() && checkAccessHook(range, project);
	}

	/** The view of the node in a copy, made by the node, with the node's state given to it. */
	public ComponentState createView(CopyContext context, ModelRepository repository, boolean flag) {
		ComponentState view = createViewHook(context, repository, flag);
		// A null view from the hook is returned as it is, with no state attached.
		if (view != null) {
			attachView(view);
		}
		return view;
	}

	/** Gives the target view what the node gives it, and the node's bounds. */
	public void attachView(ComponentState target) {
		attachViewHook(target);
		// The bounds are set after the hook runs, so they replace any bounds the hook gave the
		// target.
		target.setBounds(x, y, width, height);
	}

	/** The node's saved object with the kept state added. */
	public JsonObject loadProperties(SaveContext saveContext) throws IOException {
		// The hook must return a non-null object, since putState writes into it.
		JsonObject json = loadPropertiesHook(saveContext);
		putState(json);
		return json;
	}

	/** Writes the node's values and the kept state into the saved object. */
	public void saveProperties(JsonObject json, PropertyWriter writer) throws IOException, SaveException {
		savePropertiesHook(json, writer);
		putState(json);
	}

	private void putState(JsonObject json) {
		// Flags are saved by name, in the set's insertion order.
		json.put(FLAGS_KEY, flags.toArray(), false);
		// Bounds are saved as four Longs in x, y, width, height order; a node at 10,20 that is 100
		// by 40 saves [10, 20, 100, 40].
		json.put(BOUNDS_KEY, new Object[] { Long.valueOf(x), Long.valueOf(y), Long.valueOf(width), Long.valueOf(height) },
				false);
		json.put(LEVEL_KEY, Long.valueOf(level), false);
		json.put(INDEX_KEY, Long.valueOf(index), false);
		// A null name is left out rather than written, so a node without a name saves no NAME_KEY
		// entry.
		if (name != null) {
			json.put(NAME_KEY, name, false);
		}
		// Only the port names are saved; whether a port is a behavior port is not written.
		json.put(PORTS_KEY, getNamesAlt(), false);
	}
}
