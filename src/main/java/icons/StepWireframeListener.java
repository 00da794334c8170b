/*
 * Re-evaluates whether the panel has a wireframe to play each time the step source reports a
 * stepWireframeChanged property change; other properties are ignored.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class StepWireframeListener implements PropertyChangeListener {
    final WireframePanel2 panel;

    StepWireframeListener(WireframePanel2 panel) {
        this.panel = panel;
    }

    public void propertyChange(PropertyChangeEvent event) {
        if ("stepWireframeChanged".equals(event.getPropertyName())) {
            this.panel.updatePlayState();
        }

    }
}
