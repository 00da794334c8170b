/*
 * Builds a popup with a Matrix entry and a Chart entry. Each is passed to owner.addMenuItem with
 * its own flag from construction, a new action object and its key. The popup is rebuilt on each
 * request and takes the orientation of the button that opened it.
 */
package icons;

import org.pushingpixels.flamingo.api.common.JCommandButton;
import org.pushingpixels.flamingo.api.common.popup.JCommandPopupMenu;
import org.pushingpixels.flamingo.api.common.popup.JPopupPanel;
import org.pushingpixels.flamingo.api.common.popup.PopupPanelCallback;

class DiagramTypePopup implements PopupPanelCallback {
    final ProjectContext2 source;
    final boolean showMatrix;
    final boolean showChart;
    final RibbonMenuBuilder owner;

    DiagramTypePopup(RibbonMenuBuilder owner, ProjectContext2 source, boolean showMatrix, boolean showChart){
        super();
        this.owner = owner;
        this.source = source;
        this.showMatrix = showMatrix;
        this.showChart = showChart;
    }

    @Override
    public JPopupPanel getPopupPanel(JCommandButton commandButton) {
        JCommandPopupMenu popup = RibbonMenuBuilder.createPopupMenu();
        Messages msg = Messages.getInstance();
        MenuPreferences mp = MenuPreferences.getInstance();
        // Matrix is requested before Chart, and the two flags are handled independently of each
        // other.
        owner.addMenuItem(source, popup, msg, mp, showMatrix, null, "Matrix", new MatrixAction(), "a31");
        owner.addMenuItem(source, popup, msg, mp, showChart, null, "Chart", new ChartAction(), "a40");
        // Set after both entries are added so they inherit the orientation too.
        popup.applyComponentOrientation(commandButton.getComponentOrientation());
        return popup;
    }
}
