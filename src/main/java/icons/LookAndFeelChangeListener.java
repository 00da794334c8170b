/*
 * Handles two look-and-feel property names: one reinitializes the look and feel, and the other
 * reapplies the Office color scheme. Both then refresh the UI of the component trees managed by
 * the dockable bar manager and the docking manager, so docked components built earlier pick up the
 * change.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class LookAndFeelChangeListener implements PropertyChangeListener {
    final MainFrame owner;

LookAndFeelChangeListener(MainFrame host) {
    owner = host;
}

/**
 * Reapplies the look and feel and refreshes the docking UI when the
 * corresponding property changes.
 */
@Override
public void propertyChange(PropertyChangeEvent evt) {
    if ("JideLookAndFeel".equals(evt.getPropertyName())) {
        MainFrame.initLookAndFeel();
        owner.getDockableBarManager().updateComponentTreeUI();
        owner.getDockingManager().updateComponentTreeUI();
    } else if ("JideLookAndFeelFreme".equals(evt.getPropertyName())) {
        MainFrame.applyOfficeColorScheme();
        owner.getDockableBarManager().updateComponentTreeUI();
        owner.getDockingManager().updateComponentTreeUI();
    }
}
}
