/*
 * Wraps one diagram view as a canvas item that knows whether its class belongs on the entity
 * relationship diagram, and relays two kinds of notice. Property listeners get STEREOTYPE_CHANGED
 * whenever the model element's stereotypes change; the item keeps its own watcher on the element
 * only while it has at least one such listener. Element listeners are told separately, through the
 * fire methods, when the diagram adds, removes or changes this item.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The canvas item of a class view on a diagram that can be synchronized to an entity relationship
 * diagram. The class is syncable when its model element is an ORM persistable class or carries
 * the "ORM Persistable" stereotype. A change of the element's stereotypes is told to the
 * listeners as "classStereotypeChanged"; while any listener is registered the item listens to
 * its element for that.
 */
public class ErdClass extends ViewPartHandle {

    public static final String STEREOTYPE_CHANGED = "classStereotypeChanged";
    public static final String PERSISTABLE_STEREOTYPE = "ORM Persistable";
    public static final String PERSISTABLE_TYPE = "ORMPersistableClass";

    /**
     * Holds the outside listeners; firing through it delivers STEREOTYPE_CHANGED with this item as
     * the source.
     */
    private final PropertyChangeSupport support = new PropertyChangeSupport(this);
    /**
     * Copy-on-write lets a listener add or remove listeners while a fire loop is iterating.
     */
    private final List<ElementListener> elementListeners = new CopyOnWriteArrayList<ElementListener>();
    private final PropertyChangeListener elementWatcher = new PropertyChangeListener() {
        @Override
        public void propertyChange(PropertyChangeEvent event) {
            if (ModelElement.STEREOTYPES_PROPERTY.equals(event.getPropertyName())) {
                // With an old value of null the event is always delivered; the new value is the
                // element as read when the event fires.
                support.firePropertyChange(STEREOTYPE_CHANGED, null, getElement());
            }
        }
    };
    /**
     * The element the watcher is attached to, or null while detached; detaching uses this
     * reference rather than getElement.
     */
    private ModelElement2 watched;

    public ErdClass(ComponentState view, Canvas canvas) {
        super(view, canvas);
    }

    /** Whether the class is synchronized to the entity relationship diagram. */
    public boolean isErdSyncable() {
        ModelElement2 element = getElement();
        if (element == null) {
            return false;
        }
        // E.g. an element of type ORMPersistableClass is syncable without any stereotype, while a
        // plain Class needs the ORM Persistable stereotype by name.
        if (PERSISTABLE_TYPE.equals(element.getModelType())) {
            return true;
        }
        ElementCollection stereotypes = element.getModelPropertyAsMetaModelElementCollection(ModelElement.STEREOTYPES_PROPERTY, false);
        return stereotypes != null && stereotypes.getMetaModelElementByName(PERSISTABLE_STEREOTYPE) != null;
    }

    public synchronized void addPropertyChangeListener(String property, PropertyChangeListener listener) {
        support.addPropertyChangeListener(property, listener);
        // The watcher is attached once, on the first listener, and only if the view has an element
        // at that moment.
        if (watched == null && getElement() != null) {
            watched = getElement();
            watched.addPropertyChangeListener(elementWatcher);
        }
    }

    public synchronized void removePropertyChangeListener(String property, PropertyChangeListener listener) {
        support.removePropertyChangeListener(property, listener);
        // getPropertyChangeListeners also counts listeners added for a named property, so the
        // watcher leaves only when the very last listener of any property is gone.
        if (watched != null && support.getPropertyChangeListeners().length == 0) {
            watched.removePropertyChangeListener(elementWatcher);
            watched = null;
        }
    }

    public void addElementListener(ElementListener listener) {
        // Null and duplicates are ignored, so each listener is told once per event.
        if (listener != null && !elementListeners.contains(listener)) {
            elementListeners.add(listener);
        }
    }

    public void removeElementListener(ElementListener listener) {
        elementListeners.remove(listener);
    }

    /** Tells the element listeners that this class was added to the parent (the diagram). */
    public void fireAdded(Object parent) {
        // The parent is the event source and this item its subject; fireChanged below uses this
        // item for both.
        ElementChangeEvent event = new ElementChangeEvent(parent, this);
        for (ElementListener listener : elementListeners) {
            listener.childAdded(event);
        }
    }

    /** Tells the element listeners that this class was removed from the parent (the diagram). */
    public void fireRemoved(Object parent) {
        ElementChangeEvent event = new ElementChangeEvent(parent, this);
        for (ElementListener listener : elementListeners) {
            listener.childRemoved(event);
        }
    }

    /** Tells the element listeners that the class view changed. */
    public void fireChanged() {
        ElementChangeEvent event = new ElementChangeEvent(this, this);
        for (ElementListener listener : elementListeners) {
            listener.elementChanged(event);
        }
    }
}
