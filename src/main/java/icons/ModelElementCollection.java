/*
 * Holds its entries in one list of MetaModelId. An entry is either an element itself or an id read
 * from text, which is resolved each time through getMetaModelElement. Reads skip entries that
 * resolve to null. Counts, indexes and toMetaModelIDArray see the raw list, so before r_dataLoaded
 * they can disagree with the arrays of elements. Add, remove, move and reorder register or drop
 * references through the owner's PropertyReference, call changed(), and then notify listeners.
 * Listeners of three interface types share one list, and each listener is sent its own kind of
 * callback.
 */
package icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Ordered list of model elements that is the value of a collection property. Once linked to its
 * owner's property ({@link #r_setPropertyReference}), every element added is registered as
 * referenced by that property, and each change marks the owner modified and fires a property
 * change on it.
 * <p>
 * A list read from a model text holds the ids it read until {@link #r_dataLoaded()} puts the
 * elements in their place; until then each element is looked up when it is asked for.
 */
public class ModelElementCollection implements ModelCollection, MetaModelHolder, SlotList, CollectionSource, VoiceCollection {

	/**
	 * Entries are kept in the collection's order. An entry is never held twice when it comes in
	 * through addMetaModelElement.
	 */
	private final List<MetaModelId> elements;

	private ModelElement2 owner;

	private String propertyName;

	/**
	 * When true, elements that are added or linked get the owner set as their composite owner.
	 */
	private boolean composite;

	public ModelElementCollection() {
		elements = new ArrayList<MetaModelId>();
	}

	/** An empty list with room for the given number of elements. */
	public ModelElementCollection(int capacity) {
		elements = new ArrayList<MetaModelId>(capacity);
	}

	/** Starts with the elements of the given source (a collection or any list owner). */
	public ModelElementCollection(ListOwner source) {
		this();
		// A null source, a null array and null elements are all skipped. No reference is
		// registered and no listener is told, because the owner is not set yet.
		if (source != null) {
			ModelElement2[] array = source.toMetaModelElementArray();
			if (array != null) {
				for (ModelElement2 element : array) {
					if (element != null) {
						elements.add(element);
					}
				}
			}
		}
	}

	/**
	 * A list read from a model text: the ids (or elements) read, whether the owner is composed of
	 * them, and the owner and property that hold the list.
	 */
	public ModelElementCollection(LoadSession session, Object[] ids, boolean composite, Object owner, String propertyName) {
		this();
		this.composite = composite;
		if (ids != null) {
			for (Object id : ids) {
				if (id instanceof MetaModelId) {
					elements.add((MetaModelId) id);
				} else if (id != null) {
					// Any other non-null value becomes an id built from its string form, to be
					// looked up through the session later.
					elements.add(new UnresolvedMetaModelId(String.valueOf(id), session));
				}
			}
		}
		// Only a ModelElement2 owner links the list. Otherwise the list stays unlinked, and its
		// changes mark nothing modified. Linking does not register references; r_dataLoaded does
		// that.
		if (owner instanceof ModelElement2) {
			r_setPropertyReference((ModelElement2) owner, propertyName);
		}
	}

	public ModelElementCollection(LoadSession session, Object[] ids, Object owner, String propertyName) {
		this(session, ids, false, owner, propertyName);
	}

	public ModelElement2 getOwner() {
		return owner;
	}

	public String getPropertyName() {
		return propertyName;
	}

	/** Whether the owner is composed of the elements (they go with it). */
	public boolean isComposite() {
		return composite;
	}

	/** Says whether the owner is composed of the elements. */
	public void setComposite(boolean composite) {
		this.composite = composite;
	}

	/** The elements, looked up where they are held as ids; ids of missing elements are left out. */
	private List<ModelElement> resolved() {
		// Order is kept. For example, entries [a, x, b], where id x has no element, give [a, b].
		List<ModelElement> result = new ArrayList<ModelElement>(elements.size());
		for (MetaModelId id : elements) {
			ModelElement element = id.getMetaModelElement();
			if (element != null) {
				result.add(element);
			}
		}
		return result;
	}

	public int metaModelElementCount() {
		// Counts raw entries, unresolved ids included, so it can be larger than the length of
		// toMetaModelElementArray.
		return elements.size();
	}

	public boolean isMetaModelElementEmpty() {
		return elements.isEmpty();
	}

	public Iterator metaModelElementIterator() {
		return resolved().iterator();
	}

	public Iterator metaModelElementIterator(String modelType) {
		List<ModelElement> result = new ArrayList<ModelElement>();
		for (ModelElement element : resolved()) {
			// A null modelType keeps every resolved element.
			if (modelType == null || modelType.equals(element.getModelType())) {
				result.add(element);
			}
		}
		return result.iterator();
	}

	public ModelElement[] toMetaModelElementArray() {
		List<ModelElement> result = resolved();
		return result.toArray(new ModelElement[result.size()]);
	}

	public ModelElement2[] toModelElementArray() {
		return toMetaModelElementArray();
	}

	/** The elements as held: elements, or ids of elements not yet looked up. */
	public MetaModelId[] toMetaModelIDArray() {
		return elements.toArray(new MetaModelId[elements.size()]);
	}

	public ModelElement getMetaModelElementAt(int index) {
		// Indexes the raw list. It returns null for an id whose element is missing and throws
		// IndexOutOfBoundsException for an index out of range.
		return elements.get(index).getMetaModelElement();
	}

	public ModelElement getMetaModelElementById(String id) {
		for (MetaModelId element : elements) {
			// Compares against each entry's own id, so unresolved entries are found too and then
			// resolved.
			if (id != null && id.equals(element.getId())) {
				return element.getMetaModelElement();
			}
		}
		return null;
	}

	public ModelElement findById(String id) {
		return getMetaModelElementById(id);
	}

	public ModelElement getMetaModelElementByName(String name) {
		for (ModelElement element : resolved()) {
			String elementName = element.getName();
			// A null name matches an element whose name is null. The first match in order wins.
			if (name == null ? elementName == null : name.equals(elementName)) {
				return element;
			}
		}
		return null;
	}

	public int indexOfMetaModelElement(ModelElement2 element) {
		for (int i = 0; i < elements.size(); i++) {
			if (ElementUtils.isSame(elements.get(i), element)) {
				return i;
			}
		}
		return -1;
	}

	public boolean containsMetaModelElement(ModelElement2 element) {
		return indexOfMetaModelElement(element) >= 0;
	}

	public boolean addMetaModelElement(ModelElement2 element) {
		return addMetaModelElement(element, elements.size());
	}

	/** Adds the element at the index; an element already held is not added twice. */
	public boolean addMetaModelElement(ModelElement2 element, int index) {
		// A duplicate, judged by indexOfMetaModelElement, returns false with no change and no
		// event.
		if (element == null || containsMetaModelElement(element)) {
			return false;
		}
		// The index is clamped into 0..size. On a 3-entry list, index 9 appends at 3 and -1
		// inserts at 0.
		elements.add(Math.max(0, Math.min(index, elements.size())), element);
		if (composite && owner != null && element instanceof MetaModelElement) {
			((MetaModelElement) element).setCompositeOwner(owner);
		}
		// getReference may create the property reference on the owner the first time it is used.
		PropertyReference reference = getReference();
		if (reference != null) {
			element.addReferencedBy(reference);
		}
		// The owner is marked modified and fires its property change before the collection's own
		// listeners hear of the add.
		changed();
		fireAdded(element);
		return true;
	}

	public boolean removeMetaModelElement(ModelElement2 element) {
		int index = indexOfMetaModelElement(element);
		if (index < 0) {
			return false;
		}
		// Unregisters the entry actually held, which may be an unresolved id, rather than the
		// argument.
		MetaModelId removed = elements.remove(index);
		PropertyReference reference = getReference();
		if (reference != null) {
			removed.removeReferencedBy(reference);
		}
		changed();
		fireRemoved(element);
		return true;
	}

	public boolean moveMetaModelElementToIndex(ModelElement2 element, int index) {
		int current = indexOfMetaModelElement(element);
		// Unlike add, the target index is not clamped, so an index out of range returns false.
		// Moving an entry to the index it already has returns true and fires no event.
		if (current < 0 || index < 0 || index >= elements.size()) {
			return false;
		}
		if (current != index) {
			// Removes and then inserts. For example, moving a to 2 in [a, b, c, d] gives [b, c, d]
			// and then [b, c, a, d].
			elements.add(index, elements.remove(current));
			changed();
			fireReset();
		}
		return true;
	}

	public void reorderMetaModelElements(ElementCollection order) {
		if (order == null) {
			return;
		}
		List<MetaModelId> sorted = new ArrayList<MetaModelId>(elements.size());
		// Held entries named in order come first, in that order, each taken once. Held entries not
		// named keep their relative order at the end. For example, held [a, b, c] with order [c,
		// a] gives [c, a, b]. Ids in order that are not held are ignored.
		for (MetaModelId id : order.toMetaModelIDArray()) {
			for (MetaModelId element : elements) {
				if (ElementUtils.isSame(element, id) && !sorted.contains(element)) {
					sorted.add(element);
				}
			}
		}
		for (MetaModelId element : elements) {
			if (!sorted.contains(element)) {
				sorted.add(element);
			}
		}
		// If nothing moved, no change is marked and no event is fired. References are never
		// touched here.
		if (!sorted.equals(elements)) {
			elements.clear();
			elements.addAll(sorted);
			changed();
			fireReset();
		}
	}

	public List elements() {
		// A read-only snapshot of the resolved elements. Later changes to the collection do not
		// show in it.
		return Collections.unmodifiableList(resolved());
	}

	public void r_setPropertyReference(ModelElement2 owner, String propertyName) {
		this.owner = owner;
		this.propertyName = propertyName;
		// Only entries that already are MetaModelElements get the composite owner. Unresolved ids
		// get it later in r_dataLoaded.
		if (composite && owner != null) {
			for (MetaModelId element : elements) {
				if (element instanceof MetaModelElement) {
					((MetaModelElement) element).setCompositeOwner(owner);
				}
			}
		}
	}

	public void r_clearPropertyReference() {
		// Clears the link only. References already registered and composite owners already set
		// stay as they are.
		this.owner = null;
		this.propertyName = null;
	}

	/**
	 * Puts the elements in the place of the ids read, and registers them as referenced by the
	 * owner's property. Ids of elements the repository does not have are dropped.
	 */
	public void r_dataLoaded() {
		PropertyReference reference = getReference();
		// Walks backwards, so removing entry i does not shift the entries still to be visited.
		for (int i = elements.size() - 1; i >= 0; i--) {
			MetaModelId id = elements.get(i);
			ModelElement element = id.getMetaModelElement();
			if (element == null) {
				elements.remove(i);
				continue;
			}
			// Replacing the id with the element means later reads need no lookup.
			elements.set(i, element);
			if (composite && owner != null) {
				element.setCompositeOwner(owner);
			}
			if (reference != null) {
				element.addReferencedBy(reference);
			}
		}
		// Fires only a reset. changed() is not called, so loading does not mark the owner
		// modified.
		fireReset();
	}

	private PropertyReference getReference() {
		// While the list is unlinked there is no reference, so adds and removes register nothing.
		return owner == null ? null : owner.getOrCreatePropertyReferencedBy(propertyName);
	}

	private void changed() {
		if (owner != null) {
			owner.modified();
			owner.firePropertyChanged(propertyName);
		}
	}

	// ---------------------------------------------------------------- listeners

	/** The listeners of any of the three kinds, in the order added. */
	private List<Object> collectionListeners;

	private void addCollectionListener(Object listener) {
		if (listener == null) {
			return;
		}
		// The list is created on the first listener, and adding the same listener again is
		// ignored.
		if (collectionListeners == null) {
			collectionListeners = new ArrayList<Object>();
		}
		if (!collectionListeners.contains(listener)) {
			collectionListeners.add(listener);
		}
	}

	private void removeCollectionListener(Object listener) {
		if (collectionListeners != null) {
			collectionListeners.remove(listener);
		}
	}

	public void addMetaModelElementCollectionListener(MetaModelElementCollectionListener listener) {
		addCollectionListener(listener);
	}

	public void removeMetaModelElementCollectionListener(MetaModelElementCollectionListener listener) {
		removeCollectionListener(listener);
	}

	public void addMetaModelElementCollectionListener(CollectionListener listener) {
		addCollectionListener(listener);
	}

	public void removeMetaModelElementCollectionListener(CollectionListener listener) {
		removeCollectionListener(listener);
	}

	public void addMetaModelElementCollectionListener(ModelElementCollectionListener listener) {
		addCollectionListener(listener);
	}

	public void removeMetaModelElementCollectionListener(ModelElementCollectionListener listener) {
		removeCollectionListener(listener);
	}

	private Object[] listenersCopy() {
		// Listeners are notified from a copy, so a callback that adds or removes listeners does
		// not disturb the loop.
		return collectionListeners == null ? new Object[0] : collectionListeners.toArray();
	}

	private void fireAdded(ModelElement2 element) {
		// Each listener gets exactly one callback, chosen by the first type it matches:
		// MetaModelElementCollectionListener, then CollectionListener, then
		// ModelElementCollectionListener.
		for (Object l : listenersCopy()) {
			if (l instanceof MetaModelElementCollectionListener) {
				((MetaModelElementCollectionListener) l).onFirstReferenceAdded(this, element);
			} else if (l instanceof CollectionListener) {
				((CollectionListener) l).onItemAdded(new CollectionEvent(this), element);
			} else if (l instanceof ModelElementCollectionListener) {
				((ModelElementCollectionListener) l).elementAdded(this, element);
			}
		}
	}

	private void fireRemoved(ModelElement2 element) {
		for (Object l : listenersCopy()) {
			if (l instanceof MetaModelElementCollectionListener) {
				((MetaModelElementCollectionListener) l).onLastReferenceRemoved(this, element);
			} else if (l instanceof CollectionListener) {
				((CollectionListener) l).onItemRemoved(new CollectionEvent(this), element);
			} else if (l instanceof ModelElementCollectionListener) {
				((ModelElementCollectionListener) l).elementRemoved(this, element);
			}
		}
	}

	private void fireReset() {
		for (Object l : listenersCopy()) {
			if (l instanceof MetaModelElementCollectionListener) {
				((MetaModelElementCollectionListener) l).onCollectionChanged(this);
			} else if (l instanceof CollectionListener) {
				((CollectionListener) l).onCollectionChanged(new CollectionEvent(this));
			} else if (l instanceof ModelElementCollectionListener) {
				((ModelElementCollectionListener) l).collectionReset(this);
			}
		}
	}

	public String toString() {
		// Prints the raw entries, unresolved ids included.
		return elements.toString();
	}
}
