/*
 * Refreshes three commands whenever the watched ribbon window is activated, and refreshes the
 * first one again whenever that window's ribbon changes its minimized property. When activation
 * moves to a different ribbon window, both listeners move with it: they are detached from the old
 * window and ribbon, attached to the new ones, and all three commands are refreshed.
 */
package icons;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.pushingpixels.flamingo.api.ribbon.JRibbon;

/**
 * Ensure ribbon command state is synchronized with ribbon window.
 */
class RibbonStateSynchronizer extends WindowAdapter implements PropertyChangeListener {
    private final AbstractCommand firstRefreshable;
    private final AbstractCommand secondRefreshable;
    private final AbstractCommand thirdRefreshable;
    /**
     * Replaced in windowDeactivated. It must be a RibbonHolder, because registerRibbonListener
     * casts it.
     */
    private Window ribbonWindow;

    /**
     * Only the ribbon's property listener is registered here; the caller must add this object as a
     * window listener for activation events to arrive.
     */
    public RibbonStateSynchronizer(AbstractCommand r1, AbstractCommand r2, AbstractCommand r3, Window ribbon) {
        this.firstRefreshable = r1;
        this.secondRefreshable = r2;
        this.thirdRefreshable = r3;
        this.ribbonWindow = ribbon;
        registerRibbonListener();
    }

    private void registerRibbonListener() {
        JRibbon ribbon = ((RibbonHolder) ribbonWindow).getRibbon();
        if (ribbon != null) {
            ribbon.addPropertyChangeListener("minimized", this);
        }
    }

    @Override
    public void windowActivated(WindowEvent e) {
        refreshAll();
    }

    void refreshAll() {
        firstRefreshable.updateState();
        secondRefreshable.updateState();
        thirdRefreshable.updateState();
    }

    @Override
    public void windowDeactivated(WindowEvent e) {
        Window opposite = e.getOppositeWindow();
        // Rebinds only when the other window is a different ribbon window; a dialog or null keeps
        // the current binding.
        if (opposite instanceof RibbonHolder && opposite != ribbonWindow) {
            JRibbon oldRibbon = ((RibbonHolder) ribbonWindow).getRibbon();
            if (oldRibbon != null) {
                oldRibbon.removePropertyChangeListener("minimized", this);
            }
            ribbonWindow.removeWindowListener(this);

            ribbonWindow = opposite;
            ribbonWindow.addWindowListener(this);
            registerRibbonListener();
            refreshAll();
        }
    }

    public void propertyChange(PropertyChangeEvent event) {
        firstRefreshable.updateState();
    }
}
