/*
 * Keeps an accept-event node's figure in step with whether its trigger is a time event.
 * setModelElement reads the "trigger" property, lays out the name view for that case and hangs one
 * shared EventTypeListener on the trigger. When "trigger" changes, handlePropertyChange moves that
 * listener from the old trigger to the new one. EventTypeListener in turn calls back into
 * updateLayout when the trigger's event type changes. Each listener attached to a trigger is also
 * recorded in listenerRegistry, so dispose can detach them before the base class tears down.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class AcceptEventController extends ModelElementController {
    public AcceptEventController(NamedLeaf model) {
        super(model);
    }

    @Override
    protected void dispose() {
        // Detaches the listeners recorded on trigger elements, so those triggers stop calling back
        // into a disposed controller.
        this.listenerRegistry.removeAll();
        super.dispose();
    }

    private ListenerRegistry listenerRegistry = new ListenerRegistry();

    @Override
    public void setModelElement(ModelElement2 element) {
        super.setModelElement(element);
        ModelElement2 event = element.getModelPropertyAsCompositeMetaModelElement("trigger");
        // Passing false as the old value means a time trigger counts as a change and gets its
        // layout applied, while a non-time trigger leaves the layout untouched. initializing true
        // skips the repaint, bounds update and change notice.
        updateLayout(false, isTimeEvent(event), true, false);
        if (event != null) {
            PropertyChangeListener listener = getTriggerListener();
            event.addPropertyChangeListener(listener);
            this.listenerRegistry.register(listener, event);
        }
    }

    /**
     * Moves the figure's name view between two placements: onto the figure's canvas for a time
     * event, otherwise back into the figure itself, each with its own alignment and layout mode.
     * Nothing happens unless the value flips or justToggled is set. justToggled re-applies the
     * placement for the current state without touching the figure's time flag or relayouting,
     * which is how AcceptEventFigure.applyChange uses it.
     */
    public void updateLayout(boolean oldValue, boolean newValue, boolean initializing, boolean justToggled) {
        if (oldValue != newValue || justToggled) {
            AcceptEventFigure eventFigure = (AcceptEventFigure) getFigure();
            if (!justToggled) {
                eventFigure.setTimeBased(newValue);
            }
            NodeView view = eventFigure.getNameView();
            if (newValue) {
                view.setAlignment(3);
                view.setLayoutMode(4);
                Canvas canvas = eventFigure.getCanvas();
                // With no canvas the view keeps its current parent, and only alignment and layout
                // mode change.
                if (canvas != null) {
                    if (view.getParent() != canvas) {
                        canvas.add(view);
                    }
                }
            } else {
                view.setAlignment(16);
                view.setLayoutMode(6);
                if (view.getParent() != eventFigure) {
                    eventFigure.add(view);
                }
            }
            if (!justToggled) {
                view.relayout();
                if (!initializing) {
                    eventFigure.repaint();
                    eventFigure.updateBounds();
                    eventFigure.fireChanged();
                }
            }
        }
    }

    private boolean isTimeEvent(ModelElement2 value) {
        // True only for a non-null element of model type "Event" whose "eventType" property has
        // model type "EventTypeTime".
        return value != null && "Event".equals(value.getModelType()) && "EventTypeTime".equals(value.getModelPropertyAsCompositeMetaModelElement("eventType").getModelType());
    }

    private PropertyChangeListener triggerListener = null;

    /**
     * Created lazily and then reused, so the same listener instance is added to each trigger and
     * can later be removed by identity.
     */
    private PropertyChangeListener getTriggerListener() {
        if (this.triggerListener == null) {
            this.triggerListener = new EventTypeListener(this);
        }
        return this.triggerListener;
    }

    @Override
    protected void handlePropertyChange(PropertyChangeEvent evt) {
        if ("trigger".equals(evt.getPropertyName())) {
            boolean oldValue = isTimeEvent((ModelElement2) evt.getOldValue());
            boolean newValue = isTimeEvent((ModelElement2) evt.getNewValue());
            // Layout is redone only when the time-event status differs between the old and new
            // trigger.
            if (oldValue != newValue) {
                updateLayout(oldValue, newValue, false, false);
            }
            ModelElement2 event = (ModelElement2) evt.getOldValue();
            if (event != null) {
                // The listener is moved from the old trigger to the new one, and the registry is
                // updated alongside so dispose sees what is attached.
                event.removePropertyChangeListener(this.triggerListener);
                this.listenerRegistry.unregister(this.triggerListener, event);
            }
            ModelElement2 event2 = (ModelElement2) evt.getNewValue();
            if (event2 != null) {
                PropertyChangeListener listener = getTriggerListener();
                event2.addPropertyChangeListener(listener);
                this.listenerRegistry.register(listener, event2);
                return;
            }
            return;
        }
        super.handlePropertyChange(evt);
    }
}
