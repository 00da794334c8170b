/*
 * Interface an updater relies on: a parent component for its dialogs and a hook that quits.
 */
package icons;

import java.awt.Component;

/** The application an update is installed for: the component its dialogs are parented to, and how it quits. */
public interface UpdateHost {
    Component getComponent();

    /** Quits the application so that the update can be installed. */
    void quit();
}
