/*
 * Moves the floating full-screen dialog between full-screen-capable windows as activation passes
 * among them. Suppose such a window, or a window whose root owner is one, loses activation to
 * another full-screen-capable window. The dialog's location is then stored under the window being
 * left, and the dialog closes. If activation goes to any other window, the tracker attaches itself
 * to that window; windows with no full-screen link detach it. When a full-screen-capable window is
 * activated from another one, the dialog is reshown at any stored location, and restoring makes
 * the dialog's next activation return focus to its owner.
 */
package icons;

import java.awt.Point;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.SwingUtilities;

/**
 * Window listener that handles full-screen activation/deactivation.
 */
final class FullScreenWindowTracker
extends WindowAdapter {
    /**
     * Dialog locations are keyed by the full-screen window they belong to. An entry is removed
     * once it is restored or when that window closes.
     */
    private Map pointsByWindow = new HashMap(5);
    /**
     * Set after the dialog is reshown, so that the dialog's own activation is recognized once and
     * answered by refocusing its owner.
     */
    private boolean restoring = false;

    @Override
    public void windowActivated(WindowEvent e) {
        Window current = e.getWindow();
        Window opposite = e.getOppositeWindow();

        if (current instanceof FullScreenCapable) {
            FullScreenCapable fullScreenWindow =
                    findFullScreenWindow(opposite, current);

            if (fullScreenWindow != null) {
                FullScreenPanel.showFullScreen((FullScreenCapable) current);
                restoring = true;

                Point location = (Point) pointsByWindow.get(current);

                if (location != null) {
                    FullScreenPanel.frame.moveTo(location);
                    pointsByWindow.remove(current);
                }
            }
        } else if (restoring && current == FullScreenPanel.frame) {
            restoring = false;

            SwingUtilities.invokeLater(new FocusOwnerTask(this));
        }
    }

    private FullScreenCapable findFullScreenWindow(Window opposite, Window current) {
        FullScreenCapable fullScreenCapable = null;

        if (opposite instanceof FullScreenCapable) {
            fullScreenCapable = (FullScreenCapable) opposite;
        }
        // otherwise check the root owner of the opposite window
        else if (opposite != null) {
            Window rootOwner = findRootOwner(opposite);

            // Leaving out current keeps a window owned by the window being compared from counting
            // as a different full-screen window.
            if (rootOwner != current &&
                rootOwner instanceof FullScreenCapable) {
                fullScreenCapable = (FullScreenCapable) rootOwner;
            }
        }

        return fullScreenCapable;
    }

    /**
     * Walks the owner chain to its top. A window with no owner yields null, and a window with a
     * single owner yields that owner.
     */
    private Window findRootOwner(final Window window) {
        Window owner = window.getOwner();

        if (owner != null) {
            Window rootOwner = owner.getOwner();

            while (rootOwner != null) {
                owner = rootOwner;
                rootOwner = rootOwner.getOwner();
            }
        }

        return owner;
    }

    @Override
    public void windowDeactivated(final WindowEvent e) {
        Window current = e.getWindow();
        Window opposite = e.getOppositeWindow();
        FullScreenCapable fullScreenCapable = findFullScreenWindow(current, opposite);

        if (fullScreenCapable != null) {
            if (opposite instanceof FullScreenCapable) {
                if (FullScreenPanel.frame != null) {
                    pointsByWindow.put(fullScreenCapable, FullScreenPanel.frame.currentLocation());
                    FullScreenPanel.frame.close();
                }
            }
            // add a listener so we can detect if full-screen window
            // is being re-activated
            else if (opposite != null) {
                opposite.addWindowListener(this);
            }
        } else {
            current.removeWindowListener(this);
        }
    }

    @Override
    public void windowClosing(WindowEvent e) {
        Window current = e.getWindow();
        current.removeWindowListener(this);

        if (current instanceof FullScreenCapable) {
            pointsByWindow.remove(current);
        }
    }
}
