/*
 * Keeps an identity map from each view to its canvas item, filled on demand by partOf and trimmed
 * as views leave. A property watcher on the diagram turns "shapes" events into shapeAdded or
 * shapeRemoved. A view that is added gets its item made and announced to the model change
 * listeners kept here alongside the base class's own; a class item that is removed fires its
 * removal. The constructor registers the watcher and the sync command, and release must run to
 * detach the watcher.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The editor of a diagram whose classes can be synchronized to an entity relationship diagram.
 * Each view of the diagram has one canvas item for as long as it is on the diagram: an
 * {@link ErdClass} for a class, a {@link RestResourceFigure} for a REST resource, a plain
 * {@link ViewPartHandle} otherwise. A view added to the diagram is told to the model change
 * listeners as a created element; a class view removed is told to the class's element listeners.
 * The diagram runs the command "0ToERD" as a synchronization to the ERD.
 */
public class ErdDiagram extends DiagramEditor {

    public static final String SYNC_TO_ERD_COMMAND = "0ToERD";

    /**
     * Identity keys, so two views that compare equal still get separate items.
     */
    private final Map<ComponentState, ViewPartHandle> parts = new IdentityHashMap<ComponentState, ViewPartHandle>();
    /**
     * A private copy of the listeners the base class also receives, kept so that shapeAdded can
     * call elementCreated on each.
     */
    private final List<ModelChangeListener> listeners = new CopyOnWriteArrayList<ModelChangeListener>();
    private final PropertyChangeListener shapeWatcher = new PropertyChangeListener() {
        @Override
        public void propertyChange(PropertyChangeEvent event) {
            if ("shapes".equals(event.getPropertyName())) {
                // A view as the new value is an addition; otherwise a view as the old value is a
                // removal, and other shapes events are ignored.
                if (event.getNewValue() instanceof ComponentState) {
                    shapeAdded((ComponentState) event.getNewValue());
                } else if (event.getOldValue() instanceof ComponentState) {
                    shapeRemoved((ComponentState) event.getOldValue());
                }
            }
        }
    };

    public ErdDiagram(DiagramElement3 diagram) {
        super(diagram);
        // The command looks up the controller through the service locator each time it runs, not
        // when it is registered.
        diagram.registerCommand(SYNC_TO_ERD_COMMAND, new Runnable() {
            @Override
            public void run() {
                ServiceLocator.getInstance().getService().getController().synchronizeToErd();
            }
        });
        diagram.addPropertyListener(shapeWatcher);
    }

    /** The canvas items of all views of the diagram, parents before their children. */
    public synchronized List<ColumnType> getElements() {
        ComponentState[] views = getDiagram().getComponents();
        List<ColumnType> result = new ArrayList<ColumnType>(views.length);
        for (ComponentState view : views) {
            result.add(partOf(view));
        }
        return result;
    }

    /** The canvas item of the view, made on first use. */
    public synchronized ViewPartHandle partOf(ComponentState view) {
        ViewPartHandle part = parts.get(view);
        if (part == null) {
            ModelElement2 element = view.getModelElement();
            // E.g. a view of a Class element gets an ErdClass, while a view without an element is
            // typed by its shape type instead.
            String type = element != null ? element.getModelType() : view.getShapeType();
            if ("Class".equals(type) || ErdClass.PERSISTABLE_TYPE.equals(type)) {
                part = new ErdClass(view, getCanvas());
            } else if (RestResourceFigure.MODEL_TYPE.equals(type)) {
                part = new RestResourceFigure(view, getCanvas());
            } else {
                part = new ViewPartHandle(view, getCanvas());
            }
            parts.put(view, part);
        }
        return part;
    }

    @Override
    public void addModelChangeListener(ModelChangeListener listener) {
        super.addModelChangeListener(listener);
        // Null and duplicates are kept out of the copy, so each listener hears of a creation once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeModelChangeListener(ModelChangeListener listener) {
        super.removeModelChangeListener(listener);
        listeners.remove(listener);
    }

    private void shapeAdded(ComponentState view) {
        boolean known;
        // Only the lookup is locked; the listeners are called afterwards without the diagram lock
        // held.
        synchronized (this) {
            known = parts.containsKey(view);
        }
        // A view that was already asked for through partOf or getElements also counts as known, so
        // its later shapes event announces nothing.
        if (known) {
            // A view moved in the drawing order keeps its item.
            return;
        }
        ViewPartHandle part = partOf(view);
        for (ModelChangeListener listener : listeners) {
            listener.elementCreated(getCanvas(), part);
        }
    }

    private void shapeRemoved(ComponentState view) {
        ViewPartHandle part;
        synchronized (this) {
            part = parts.remove(view);
        }
        // Only class items have element listeners to tell; other items are just dropped from the
        // map.
        if (part instanceof ErdClass) {
            ((ErdClass) part).fireRemoved(getDiagram());
        }
    }

    @Override
    public void release() {
        // The watcher is detached first, so no shapes event reaches this editor while the base
        // class releases.
        getDiagram().removePropertyListener(shapeWatcher);
        super.release();
    }
}
