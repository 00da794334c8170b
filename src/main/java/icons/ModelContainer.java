/*
 * Each container keeps its own item list, a sublist of linked items and a listener list. A static
 * weak map records the container each item last registered with, and isEditable consults it. Every
 * change method funnels into fireItemChanged with a fixed kind string, so listeners switch on the
 * kind. The items list's lock also guards the linked list.
 */
package icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Something that holds model items: a model element holding its children, or the container of a
 * code model holding its fields and methods. Items register with their container and report each
 * change to it (name, position, type, value...); the container passes every change on to its
 * listeners. A read-only container makes its items not editable.
 */
public abstract class ModelContainer {

	/** Hears the changes reported by the items of a container. */
	public interface ContainedItemListener {
		/** The item changed; the kind names what changed (e.g. "displayName", "detached", "linked"). */
		void itemChanged(ModelContainer container, Object item, String kind);
	}

	/** The container of each registered item. */
	private static final Map<Object, ModelContainer> OWNERS = Collections.synchronizedMap(new WeakHashMap<Object, ModelContainer>());

	/**
	 * Registration order is kept, and getSections relies on it.
	 */
	private final List<Object> items = new ArrayList<Object>();

	private final List<Object> linkedItems = new ArrayList<Object>();

	private final List<ContainedItemListener> itemChangeListeners = new ArrayList<ContainedItemListener>();

	/**
	 * Read only through isItemsReadOnly. It blocks nothing in this class; callers check
	 * isEditable.
	 */
	private boolean readOnly;

	/** Adds the child element. */
	public abstract void addChild(ModelElement2 child);

	/** Whether the item may be changed: it may unless the container it registered with is read-only. */
	public static boolean isEditable(Object item) {
		// An item never registered, or whose owning container unregistered it, counts as editable.
		ModelContainer owner = item == null ? null : OWNERS.get(item);
		return owner == null || !owner.isItemsReadOnly();
	}

	public boolean isItemsReadOnly() {
		return readOnly;
	}

	public void setItemsReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	/** Makes the item one of this container's items. */
	public void register(Object item) {
		if (item != null) {
			synchronized (items) {
				// An item already present by equals is not added again.
				if (!items.contains(item)) {
					items.add(item);
				}
			}
			// Registering with a second container moves the owner entry there, while the first
			// container's list still holds the item.
			OWNERS.put(item, this);
		}
	}

	public void unregister(Object item) {
		synchronized (items) {
			// Removing also drops the linked mark; removing an absent item changes nothing.
			items.remove(item);
			linkedItems.remove(item);
		}
		// Only the owning container clears the owner entry, so unregistering from an older
		// container does not make an item editable again under a read-only newer one.
		if (OWNERS.get(item) == this) {
			OWNERS.remove(item);
		}
	}

	public Object[] getContainedItems() {
		synchronized (items) {
			// A copy, so walking it cannot clash with a register or unregister running at the same
			// time.
			return items.toArray();
		}
	}

	/** The document sections among the container's items, in the order they were registered. */
	public Section[] getSections() {
		List<Section> sections = new ArrayList<Section>();
		for (Object item : getContainedItems()) {
			if (item instanceof Section) {
				sections.add((Section) item);
			}
		}
		return sections.toArray(new Section[sections.size()]);
	}

	/** Whether the item is linked (kept in step with its counterpart). */
	public boolean isLinked(Object item) {
		synchronized (items) {
			return linkedItems.contains(item);
		}
	}

	public void addContainedItemListener(ContainedItemListener listener) {
		synchronized (itemChangeListeners) {
			itemChangeListeners.add(listener);
		}
	}

	public void removeContainedItemListener(ContainedItemListener listener) {
		synchronized (itemChangeListeners) {
			itemChangeListeners.remove(listener);
		}
	}

	/** Tells the listeners that the item changed. */
	protected void fireItemChanged(Object item, String kind) {
		ContainedItemListener[] listeners;
		synchronized (itemChangeListeners) {
			// Listeners are copied and called outside the lock, so a listener may add or remove
			// listeners while being told.
			listeners = itemChangeListeners.toArray(new ContainedItemListener[itemChangeListeners.size()]);
		}
		for (ContainedItemListener listener : listeners) {
			listener.itemChanged(this, item, kind);
		}
	}

	/** Links the item: it becomes an item of the container, kept in step with its counterpart. */
	public void linkItem(Object item) {
		// Registering first keeps every linked item among the items. The event fires even if the
		// item was already linked.
		register(item);
		synchronized (items) {
			if (!linkedItems.contains(item)) {
				linkedItems.add(item);
			}
		}
		fireItemChanged(item, "linked");
	}

	/** The item was detached from its parent: it is no longer linked. */
	public void itemDetached(Object item) {
		// The item stays registered; only its linked mark goes.
		synchronized (items) {
			linkedItems.remove(item);
		}
		fireItemChanged(item, "detached");
	}

	public void itemChanged(Object item) {
		// Sends the general kind "item", with no detail of what changed.
		fireItemChanged(item, "item");
	}

	public void childMoved(Object item) {
		// Shares the "position" kind with positionChanged, so listeners cannot tell the two apart.
		fireItemChanged(item, "position");
	}

	public void associateAdded(Object item) {
		fireItemChanged(item, "associateAdded");
	}

	public void associateRemoved(Object item) {
		fireItemChanged(item, "associateRemoved");
	}

	public void displayNameChanged(Object item) {
		fireItemChanged(item, "displayName");
	}

	public void positionChanged(Object item) {
		fireItemChanged(item, "position");
	}

	public void modifiersChanged(Object item) {
		fireItemChanged(item, "modifiers");
	}

	public void typeNameChanged(Object item) {
		fireItemChanged(item, "typeName");
	}

	public void visibilityChanged(Object item) {
		fireItemChanged(item, "visibility");
	}

	public void labelChanged(Object item) {
		fireItemChanged(item, "label");
	}

	public void aliasChanged(Object item) {
		fireItemChanged(item, "alias");
	}

	public void hintChanged(Object item) {
		fireItemChanged(item, "hint");
	}

	public void defaultValueChanged(Object item) {
		fireItemChanged(item, "defaultValue");
	}

	public void valueChanged(Object item) {
		fireItemChanged(item, "value");
	}

	public void staticChanged(Object item) {
		fireItemChanged(item, "static");
	}

	public void abstractChanged(Object item) {
		fireItemChanged(item, "abstract");
	}

	public void commentChanged(Object item) {
		fireItemChanged(item, "comment");
	}

	public void documentationChanged(Object item) {
		fireItemChanged(item, "documentation");
	}

	public void contentRefreshed(Object item) {
		fireItemChanged(item, "content");
	}

	public void stateReset(Object item) {
		fireItemChanged(item, "state");
	}

	public void parentChanged(Object item) {
		fireItemChanged(item, "parent");
	}

	public void accessCharChanged(Object item) {
		fireItemChanged(item, "access");
	}
}
