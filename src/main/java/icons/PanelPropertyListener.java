package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Listens on the wireframe for changes of state scenario, if they happen the preview pane is refreshed.
 *
 */
class PanelPropertyListener
    implements PropertyChangeListener {
    
    final WireframePanel panel;
    
    PanelPropertyListener(WireframePanel owner) {
        super();
        this.panel = owner;
    }
    
    public void propertyChange(PropertyChangeEvent event) {
        // Only "stateScenarios" changes refresh the preview pane. The card choice is not
        // recomputed here.
        if ("stateScenarios".equals(event.getPropertyName())) {
            panel.previewPane.refresh();
        }
    }
}
