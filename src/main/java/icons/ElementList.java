package icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * An ordered list of elements: model elements, or the views and parts that stand for them. As a
 * list it holds any object (moveElement reorders it); as an {@link ElementCollection} (the
 * value of a collection property) it shows its model elements and skips the rest.
 */
public class ElementList extends ArrayList implements MetaModelElementCollection {

	private ModelElement2 owner;

	private String propertyName;

	/** Told of additions and removals made through the collection methods. */
	private transient List<MetaModelElementCollectionListener> listeners;

	public ElementList() {
	}

	public ElementList(int capacity) {
		super(Math.max(0, capacity));
	}

	/**
	 * Moves the element to the index (clamped to the list); false when the element is not in
	 * the list.
	 */
	public boolean moveElement(Object element, int index) {
		int current = indexOf(element);
		if (current < 0) {
			return false;
		}
		remove(current);
		add(Math.max(0, Math.min(index, size())), element);
		return true;
	}

	/** Same as moveElement. */
	public boolean moveTo(Object element, int index) {
		return moveElement(element, index);
	}

	/** The model elements of the list, in order. */
	private List models() {
		List result = new ArrayList();
		for (Iterator it = iterator(); it.hasNext();) {
			Object o = it.next();
			if (o instanceof ModelElement) {
				result.add(o);
			}
		}
		return result;
	}

	public ModelElement2 getOwner() {
		return owner;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public int metaModelElementCount() {
		return models().size();
	}

	public boolean isMetaModelElementEmpty() {
		return models().isEmpty();
	}

	public Iterator metaModelElementIterator() {
		return models().iterator();
	}

	public Iterator metaModelElementIterator(String modelType) {
		List result = new ArrayList();
		for (Iterator it = models().iterator(); it.hasNext();) {
			ModelElement element = (ModelElement) it.next();
			if (modelType == null || modelType.equals(element.getModelType())) {
				result.add(element);
			}
		}
		return result.iterator();
	}

	public ModelElement[] toMetaModelElementArray() {
		List models = models();
		return (ModelElement[]) models.toArray(new ModelElement[models.size()]);
	}

	public MetaModelId[] toMetaModelIDArray() {
		List ids = new ArrayList();
		for (Iterator it = iterator(); it.hasNext();) {
			Object o = it.next();
			if (o instanceof MetaModelId) {
				ids.add(o);
			}
		}
		return (MetaModelId[]) ids.toArray(new MetaModelId[ids.size()]);
	}

	public ModelElement getMetaModelElementAt(int index) {
		return (ModelElement) models().get(index);
	}

	public ModelElement getMetaModelElementById(String id) {
		for (Iterator it = models().iterator(); it.hasNext();) {
			ModelElement element = (ModelElement) it.next();
			if (id != null && id.equals(element.getId())) {
				return element;
			}
		}
		return null;
	}

	public ModelElement findById(String id) {
		return getMetaModelElementById(id);
	}

	public ModelElement getMetaModelElementByName(String name) {
		for (Iterator it = models().iterator(); it.hasNext();) {
			ModelElement element = (ModelElement) it.next();
			if (name == null ? element.getName() == null : name.equals(element.getName())) {
				return element;
			}
		}
		return null;
	}

	public int indexOfMetaModelElement(ModelElement2 element) {
		return models().indexOf(element);
	}

	public boolean containsMetaModelElement(ModelElement2 element) {
		return contains(element);
	}

	public boolean addMetaModelElement(ModelElement2 element) {
		return addMetaModelElement(element, size());
	}

	/** Adds the element at the index of the list; an element already held is not added twice. */
	public boolean addMetaModelElement(ModelElement2 element, int index) {
		if (element == null || contains(element)) {
			return false;
		}
		add(Math.max(0, Math.min(index, size())), element);
		for (MetaModelElementCollectionListener listener : listenersCopy()) {
			listener.onFirstReferenceAdded(this, element);
		}
		return true;
	}

	public boolean removeMetaModelElement(ModelElement2 element) {
		if (!remove(element)) {
			return false;
		}
		for (MetaModelElementCollectionListener listener : listenersCopy()) {
			listener.onLastReferenceRemoved(this, element);
		}
		return true;
	}

	public void addMetaModelElementCollectionListener(MetaModelElementCollectionListener listener) {
		if (listeners == null) {
			listeners = new ArrayList<MetaModelElementCollectionListener>();
		}
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeMetaModelElementCollectionListener(MetaModelElementCollectionListener listener) {
		if (listeners != null) {
			listeners.remove(listener);
		}
	}

	/** A copy, so that listeners may remove themselves while being told. */
	private List<MetaModelElementCollectionListener> listenersCopy() {
		return listeners == null ? Collections.<MetaModelElementCollectionListener>emptyList()
				: new ArrayList<MetaModelElementCollectionListener>(listeners);
	}

	public boolean moveMetaModelElementToIndex(ModelElement2 element, int index) {
		if (!contains(element) || index < 0 || index >= size()) {
			return false;
		}
		return moveElement(element, index);
	}

	/** Puts the members that the order holds in its order, ahead of the others. */
	public void reorderMetaModelElements(ElementCollection order) {
		if (order == null) {
			return;
		}
		List sorted = new ArrayList(size());
		ModelElement[] ordered = order.toMetaModelElementArray();
		for (int i = 0; i < ordered.length; i++) {
			if (contains(ordered[i]) && !sorted.contains(ordered[i])) {
				sorted.add(ordered[i]);
			}
		}
		for (Iterator it = iterator(); it.hasNext();) {
			Object o = it.next();
			if (!sorted.contains(o)) {
				sorted.add(o);
			}
		}
		clear();
		addAll(sorted);
		for (MetaModelElementCollectionListener listener : listenersCopy()) {
			listener.onCollectionChanged(this);
		}
	}

	public List elements() {
		return Collections.unmodifiableList(models());
	}

	public void r_setPropertyReference(ModelElement2 owner, String propertyName) {
		this.owner = owner;
		this.propertyName = propertyName;
	}

	public void r_clearPropertyReference() {
		this.owner = null;
		this.propertyName = null;
	}

	/** The list holds elements, not ids, so there is nothing to look up. */
	public void r_dataLoaded() {
	}
}
