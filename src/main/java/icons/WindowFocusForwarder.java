/*
 * Forwards a DesktopWindow's focus-gained and focus-lost events to its project context; the window
 * attaches it at construction and detaches it in dispose.
 */
package icons;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

class WindowFocusForwarder implements WindowFocusListener {
    final DesktopWindow owner;

    WindowFocusForwarder(final DesktopWindow owner) {
        this.owner = owner;
    }

    public void windowGainedFocus(final WindowEvent wEve) {
        this.owner.projectContext.onWindowGainedFocus(wEve);
    }

    public void windowLostFocus(final WindowEvent wEve) {
        this.owner.projectContext.onWindowLostFocus(wEve);
    }
}
