/*
 * Builds the documentation popup. The composer and publisher entries come first, then a block of
 * HTML, PDF and Word generators. The publisher is the only entry given a menu path string instead
 * of null. All enable flags are fixed at construction time and are passed to the owner's
 * addMenuItem together with a label, an action object and a command key.
 */
package icons;

import org.pushingpixels.flamingo.api.common.JCommandButton;
import org.pushingpixels.flamingo.api.common.popup.JCommandPopupMenu;
import org.pushingpixels.flamingo.api.common.popup.JPopupPanel;
import org.pushingpixels.flamingo.api.common.popup.PopupPanelCallback;

class DocPopupCallback implements PopupPanelCallback {
  final RibbonMenuBuilder owner;
  final ProjectContext2 model;
  final boolean composerEnabled;
  final boolean publishEnabled;
  final boolean htmlEnabled;
  final boolean pdfEnabled;
  final boolean wordEnabled;

  DocPopupCallback(RibbonMenuBuilder owner, ProjectContext2 model,
      boolean composerEnabled, boolean publishEnabled, boolean htmlEnabled,
      boolean pdfEnabled, boolean wordEnabled) {

    this.owner = owner;
    this.model = model;
    this.composerEnabled = composerEnabled;
    this.publishEnabled = publishEnabled;
    this.htmlEnabled = htmlEnabled;
    this.pdfEnabled = pdfEnabled;
    this.wordEnabled = wordEnabled;
  }

  public JPopupPanel getPopupPanel(JCommandButton commandButton) {
    JCommandPopupMenu jPopupMenu = RibbonMenuBuilder.createPopupMenu();
    Messages messages = Messages.getInstance();
    MenuPreferences prefs = MenuPreferences.getInstance();
    owner.addMenuItem(model, jPopupMenu, messages, prefs, composerEnabled,
        null, "Doc. Composer", new DocComposerIcon(), "a39");
    owner.addMenuItem(model, jPopupMenu, messages, prefs,
        publishEnabled, "Menu/Tools/Project Publisher",
        "Publish Project...", new PublishProjectAction(), "e37");

    // The separator and the three generator entries are added only when at least one generator
    // flag is true. This keeps a bare separator from appearing when all three are off, but when
    // any one is on, all three are still handed to addMenuItem with their own flags.
    if (htmlEnabled || pdfEnabled || wordEnabled) {
      jPopupMenu.addMenuSeparator();

      owner.addMenuItem(model, jPopupMenu, messages, prefs,
          htmlEnabled, null, "Generate HTML Doc...", new GenerateHtmlDocIcon(),
          "e1");
      owner.addMenuItem(model, jPopupMenu, messages, prefs, pdfEnabled,
          null, "Generate PDF Doc...", new GeneratePdfDocIcon(), "e2");
      owner.addMenuItem(model, jPopupMenu, messages, prefs, wordEnabled,
          null, "Generate Word Doc...", new GenerateWordDocIcon(), "e42");
    }

    // Lays out the popup in the same orientation as its invoking button.
    jPopupMenu.applyComponentOrientation(commandButton.getComponentOrientation());

    return jPopupMenu;
  }

}
