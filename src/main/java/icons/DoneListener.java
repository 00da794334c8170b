/*
 * Ends story management when the Done property change arrives. It unregisters itself from the pane
 * first, then has the container show the sprint again.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class DoneListener implements PropertyChangeListener {

    final ManageStoryPane owner;

    DoneListener(final ManageStoryPane that) {
        owner = that;
    }

    public void propertyChange(final PropertyChangeEvent evt) {

        owner.removeDoneListener();
        owner.container.showSprint(owner.model);

    }
}
