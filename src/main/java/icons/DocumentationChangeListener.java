/*
 * Reloads the details panel's documentation pane when the shown element's documentation changes
 * from outside the panel.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class DocumentationChangeListener implements PropertyChangeListener {
        final ElementDetailsPanel outer;

        DocumentationChangeListener(ElementDetailsPanel pane) {
            this.outer = pane;
        }

        public void propertyChange(PropertyChangeEvent event) {
            String propertyName = event.getPropertyName();
            // Acts only on the two documentation properties, only when the new value is null or a
            // String, and never while the panel's updating flag marks a write of its own.
            if (("documentation".equals(propertyName) || "htmlDocumentation".equals(propertyName)) && (event.getNewValue() == null || event.getNewValue() instanceof String) && !outer.updating) {
                outer.refreshDocumentation();
            }

        }
    }
