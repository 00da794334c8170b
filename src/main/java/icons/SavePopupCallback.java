/*
 * Builds the save popup with two entries, Save and Save as, under command keys "b3" and "b4". Both
 * are always passed as enabled. The popup takes the orientation of the button that opened it.
 */
package icons;

import org.pushingpixels.flamingo.api.common.JCommandButton;
import org.pushingpixels.flamingo.api.common.popup.JCommandPopupMenu;
import org.pushingpixels.flamingo.api.common.popup.JPopupPanel;
import org.pushingpixels.flamingo.api.common.popup.PopupPanelCallback;

class SavePopupCallback implements PopupPanelCallback {
  final RibbonMenuBuilder owner;
  final ProjectContext2 model;

  SavePopupCallback(RibbonMenuBuilder owner, ProjectContext2 model) {
    this.owner = owner;
    this.model = model;
  }

  public JPopupPanel getPopupPanel(JCommandButton commandButton) {
    JCommandPopupMenu jPopupMenu = RibbonMenuBuilder.createPopupMenu();
    Messages messages = Messages.getInstance();
    MenuPreferences prefs = MenuPreferences.getInstance();
    // Both entries pass true, so, unlike the other popups, nothing in this callback's state can
    // turn them off.
    owner.addMenuItem(model, jPopupMenu, messages, prefs, true, null,
        "Save", new SaveAction(), "b3");
    owner.addMenuItem(model, jPopupMenu, messages, prefs, true, null,
        "Save as", new SaveAsIcon(), "b4");

    // Keeps the popup's text direction the same as the button's.
    jPopupMenu.applyComponentOrientation(commandButton.getComponentOrientation());

    return jPopupMenu;

  }

}
