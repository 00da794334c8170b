/*
 * Builds a popup with a single Repair Project entry, always passed as enabled, with no action
 * object and the command key "g6". The popup takes the orientation of the button that opened it.
 */
package icons;

import org.pushingpixels.flamingo.api.common.JCommandButton;
import org.pushingpixels.flamingo.api.common.popup.JCommandPopupMenu;
import org.pushingpixels.flamingo.api.common.popup.JPopupPanel;
import org.pushingpixels.flamingo.api.common.popup.PopupPanelCallback;

class RepairPopupCallback implements PopupPanelCallback {
  final RibbonMenuBuilder owner;
  final ProjectContext2 model;

  RepairPopupCallback(RibbonMenuBuilder owner, ProjectContext2 model) {
    this.owner = owner;
    this.model = model;
  }

  public JPopupPanel getPopupPanel(JCommandButton commandButton) {
    JCommandPopupMenu jPopupMenu = RibbonMenuBuilder.createPopupMenu();
    Messages messages = Messages.getInstance();
    MenuPreferences prefs = MenuPreferences.getInstance();
    owner.addMenuItem(model, jPopupMenu, messages, prefs, true, null,
        "Repair Project", null, "g6");

    // Without this, the popup could lay out in the default direction instead of the button's.
    jPopupMenu.applyComponentOrientation(commandButton
        .getComponentOrientation());

    return jPopupMenu;

  }

}
