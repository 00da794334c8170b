/*
 * Builds the database popup with five entries in a fixed order: generate, reverse database,
 * reverse DDL, reverse EOF and configuration. Each entry's enable flag was copied in the
 * constructor, so the menu reflects the state at the time the callback was made, not the time the
 * popup opens. Each call passes a label, an action object and a command key to the owner. No
 * separators are added.
 */
package icons;

import org.pushingpixels.flamingo.api.common.JCommandButton;
import org.pushingpixels.flamingo.api.common.popup.JCommandPopupMenu;
import org.pushingpixels.flamingo.api.common.popup.JPopupPanel;
import org.pushingpixels.flamingo.api.common.popup.PopupPanelCallback;

class DatabasePopupCallback implements PopupPanelCallback {
  final RibbonMenuBuilder owner;
  final ProjectContext2 model;
  final boolean generateDbEnabled;
  final boolean reverseDbEnabled;
  final boolean reverseDdlEnabled;
  final boolean reverseEofEnabled;
  final boolean dbConfigEnabled;

  DatabasePopupCallback(RibbonMenuBuilder owner, ProjectContext2 model,
      boolean generateDbEnabled, boolean reverseDbEnabled,
      boolean reverseDdlEnabled, boolean reverseEofEnabled,
      boolean dbConfigEnabled) {
    this.owner = owner;
    this.model = model;
    this.generateDbEnabled = generateDbEnabled;
    this.reverseDbEnabled = reverseDbEnabled;
    this.reverseDdlEnabled = reverseDdlEnabled;
    this.reverseEofEnabled = reverseEofEnabled;
    this.dbConfigEnabled = dbConfigEnabled;
  }

  public JPopupPanel getPopupPanel(JCommandButton commandButton) {
    JCommandPopupMenu jPopupMenu = RibbonMenuBuilder.createPopupMenu();
    Messages messages = Messages.getInstance();
    MenuPreferences prefs = MenuPreferences.getInstance();

    // The null argument is the menu path, which the Doc popup fills for one item; none of these
    // items use it.
    owner.addMenuItem(model, jPopupMenu, messages, prefs,
        generateDbEnabled, null, "Generate Database...", new GenerateDatabaseIcon(),
        "e15");
    owner.addMenuItem(model, jPopupMenu, messages, prefs,
        reverseDbEnabled, null, "Reverse Database...", new ReverseDatabaseIcon(),
        "e11");
    owner.addMenuItem(model, jPopupMenu, messages, prefs,
        reverseDdlEnabled, null, "Reverse DDL...", new ReverseDdlIcon(), "e49");
    owner.addMenuItem(model, jPopupMenu, messages, prefs,
        reverseEofEnabled, null, "Reverse Enterprise Object Framework...",
        new ReverseEofAction(), "e36");
    owner.addMenuItem(model, jPopupMenu, messages, prefs,
        dbConfigEnabled, null, "Database Configuration...",
        new DatabaseConfigAction(), "e10");

    // Matches the popup's text direction to the button that opened it.
    jPopupMenu.applyComponentOrientation(commandButton.getComponentOrientation());

    return jPopupMenu;

  }

}
