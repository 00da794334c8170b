/*
 * Watches two property names that carry a pane id and maps four known internal ids to display ids.
 * The result goes to the desktop: under 1SwPnById to setTitle2, and under hDkPnById to setStatus.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class PaneSelectionListener implements PropertyChangeListener {
    final StartupLauncher window;

    PaneSelectionListener(StartupLauncher window) {
        this.window = window;
    }

    public void propertyChange(PropertyChangeEvent e) {
        String name = e.getPropertyName();
        if ("1SwPnById".equals(name) || "hDkPnById".equals(name)) {
            // Example: modelPane becomes ModelTreeView. Any other id, including null, is forwarded
            // unchanged.
            String id = (String) e.getNewValue();
            if ("documentationPane".equals(id)) {
                id = "Documentation";
            }
            else if ("messagePane".equals(id)) {
                id = "MessagePane";
            }
            else if ("modelPane".equals(id)) {
                id = "ModelTreeView";
            }
            else if ("diagramPane".equals(id)) {
                id = "DiagramTreeView";
            }
            if ("1SwPnById".equals(name)) {
                window.desktop.setTitle2(id);
            }
            else {
                window.desktop.setStatus(id);
            }
        }
    }
}
