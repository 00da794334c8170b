/*
 * When the details view fires its close property, drops this listener from the pane and reloads
 * both assigned and unassigned stories.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class DetailsClosedListener implements PropertyChangeListener {

    public void propertyChange(PropertyChangeEvent event) {
        owner.removeDetailsListener();
        owner.refreshStories();
    }
    final StoryPane owner;
    
    DetailsClosedListener(StoryPane _owner) {
        owner = _owner;
    }
}
