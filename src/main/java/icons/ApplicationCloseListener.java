/*
 * Closes the whole application through the shared application context whenever the watched window
 * starts closing.
 */
package icons;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ApplicationCloseListener extends WindowAdapter {

    @Override
    public void windowClosing(WindowEvent e) {
        AppContext2.getInstance().closeApplication();
    }
}
