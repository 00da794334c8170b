/*
 * Builds a popup with three navigation entries: to an element in the active diagram, to an
 * element, and to a diagram. Each is passed to owner.addMenuItem with its flag fixed at
 * construction, a new action object and its key. The popup is rebuilt on each request and follows
 * the orientation of the button that opened it.
 */
package icons;

import org.pushingpixels.flamingo.api.common.JCommandButton;
import org.pushingpixels.flamingo.api.common.popup.JCommandPopupMenu;
import org.pushingpixels.flamingo.api.common.popup.JPopupPanel;
import org.pushingpixels.flamingo.api.common.popup.PopupPanelCallback;

class NavigateToPopup implements PopupPanelCallback {
    final ProjectContext2 source;
    final boolean toElementInDiagram;
    final boolean toElement;
    final boolean toDiagram;
    final RibbonMenuBuilder owner;

    NavigateToPopup(
        RibbonMenuBuilder owner,
        ProjectContext2 source,
        boolean toElementInDiagram,
        boolean toElement,
        boolean toDiagram){
        super();
        this.owner = owner;
        this.source = source;
        this.toElementInDiagram = toElementInDiagram;
        this.toElement = toElement;
        this.toDiagram = toDiagram;
    }

    @Override
    public JPopupPanel getPopupPanel(JCommandButton commandButton) {
        JCommandPopupMenu popup = RibbonMenuBuilder.createPopupMenu();
        Messages msg = Messages.getInstance();
        MenuPreferences mp = MenuPreferences.getInstance();
        // Entries are requested in this order; each gets its own action instance and its key,
        // "c35", "c36" or "c43".
        owner.addMenuItem(source, popup, msg, mp, toElementInDiagram, null, "To Element in Active Diagram...", new ToElementInDiagramAction(), "c35");
        owner.addMenuItem(source, popup, msg, mp, toElement, null, "To Element...", new ToElementAction(), "c36");
        owner.addMenuItem(source, popup, msg, mp, toDiagram, null, "To Diagram...", new ToDiagramAction(), "c43");
        // Applied after the entries are added so that they take the orientation as well.
        popup.applyComponentOrientation(commandButton.getComponentOrientation());
        return popup;
    }
}
