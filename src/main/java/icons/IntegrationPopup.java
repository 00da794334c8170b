/*
 * Builds a popup with Shape Editor, IDE Integration and Visio Integration entries. Each is passed
 * to owner.addMenuItem with its flag fixed at construction, a new icon or action object and its
 * key. The flags are independent, and addMenuItem decides how a false flag affects its entry. The
 * popup is rebuilt on each request.
 */
package icons;

import org.pushingpixels.flamingo.api.common.JCommandButton;
import org.pushingpixels.flamingo.api.common.popup.JCommandPopupMenu;
import org.pushingpixels.flamingo.api.common.popup.JPopupPanel;
import org.pushingpixels.flamingo.api.common.popup.PopupPanelCallback;

class IntegrationPopup implements PopupPanelCallback {
    final ProjectContext2 source;
    final boolean shapeEditor;
    final boolean ideIntegration;
    final boolean visioIntegration;
    final RibbonMenuBuilder owner;

    IntegrationPopup(
        RibbonMenuBuilder owner,
        ProjectContext2 source,
        boolean shapeEditor,
        boolean ideIntegration,
        boolean visioIntegration){
        super();
        this.owner = owner;
        this.source = source;
        this.shapeEditor = shapeEditor;
        this.ideIntegration = ideIntegration;
        this.visioIntegration = visioIntegration;
    }

    @Override
    public JPopupPanel getPopupPanel(JCommandButton commandButton) {
        JCommandPopupMenu popup = RibbonMenuBuilder.createPopupMenu();
        Messages msg = Messages.getInstance();
        MenuPreferences mp = MenuPreferences.getInstance();
        // Entries are requested in this order, and each call creates a separate icon or action
        // instance.
        owner.addMenuItem(source, popup, msg, mp, shapeEditor, null, "Shape Editor", new ShapeEditorIcon(), "e45");
        owner.addMenuItem(source, popup, msg, mp, ideIntegration, null, "IDE Integration...", new IdeIntegrationAction(), "e17");
        owner.addMenuItem(source, popup, msg, mp, visioIntegration, null, "Visio Integration", new VisioIntegrationAction(), "e33");
        // Applied after all three entries exist so that they follow the orientation of the opening
        // button.
        popup.applyComponentOrientation(commandButton.getComponentOrientation());
        return popup;
    }
}
