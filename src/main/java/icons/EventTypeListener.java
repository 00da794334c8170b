package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Listens on an accept event's trigger for "eventType" changes between two non-null types. On each
 * such change it tells the owning AcceptEventController whether the old and new types are
 * EventTypeTime. updateLayout ignores the call unless that status differs.
 */
class EventTypeListener implements PropertyChangeListener {
    final AcceptEventController owner;

    EventTypeListener(AcceptEventController controller) {
        this.owner = controller;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        if ("eventType".equals(evt.getPropertyName())) {
            Object newEventType = evt.getNewValue();
            if (newEventType != null) {
                Object oldEventType = evt.getOldValue();
                if (oldEventType != null) {
                    boolean oldValue = "EventTypeTime".equals(((ModelElement2) oldEventType).getModelType());
                    boolean newValue = "EventTypeTime".equals(((ModelElement2) newEventType).getModelType());
                    this.owner.updateLayout(oldValue, newValue, false, false);
                }
            }
        }
    }
}
