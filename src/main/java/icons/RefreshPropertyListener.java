/*
 * On any property change, whatever its name or values, refreshes the flow tab and the notes tab's
 * notes. Each tab that does not exist is skipped.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class RefreshPropertyListener implements PropertyChangeListener {
    final UseCaseDetailsPanel diagram;
    
    RefreshPropertyListener(UseCaseDetailsPanel diagram) {
        this.diagram = diagram;
    }
    
    public void propertyChange(PropertyChangeEvent evt) {
        if (diagram.flowTab != null) {
            diagram.flowTab.refresh();
        }
        if (diagram.notesTab != null) {
            diagram.notesTab.refreshNotes();
        }
    }

}
