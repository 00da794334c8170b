/*
 * Builds the reverse-engineering popup from eight enable flags captured at construction. A
 * needsSeparator flag is handed to each addMenuItemWithSeparator call as its last argument. It is
 * updated only when that call returns non-null, meaning the item was added, so a skipped item
 * leaves it unchanged. Wizards, Reverse Hibernate and Ignore Classes set the flag after
 * themselves. Reverse Java Classes and the three synchronization items clear it. This forms the
 * groups [Wizards], [Reverse Java Classes, Reverse Hibernate], [the four synchronize items] and
 * [Generate Code].
 */
package icons;

import org.pushingpixels.flamingo.api.common.JCommandButton;
import org.pushingpixels.flamingo.api.common.popup.JCommandPopupMenu;
import org.pushingpixels.flamingo.api.common.popup.JPopupPanel;
import org.pushingpixels.flamingo.api.common.popup.PopupPanelCallback;

class ReversePopupCallback implements PopupPanelCallback {
  final RibbonMenuBuilder owner;
  final ProjectContext2 model;
  final boolean wizardsEnabled;
  final boolean reverseJavaClassesEnabled;
  final boolean reverseHibernateEnabled;
  final boolean syncClassDiagramEnabled;
  final boolean syncErdEnabled;
  final boolean ignoreEntitiesEnabled;
  final boolean ignoreClassesEnabled;
  final boolean generateCodeEnabled;

  ReversePopupCallback(RibbonMenuBuilder owner, ProjectContext2 model,
      boolean wizardsEnabled, boolean reverseJavaClassesEnabled,
      boolean reverseHibernateEnabled, boolean syncClassDiagramEnabled,
      boolean syncErdEnabled, boolean ignoreEntitiesEnabled,
      boolean ignoreClassesEnabled, boolean generateCodeEnabled) {
    this.owner = owner;
    this.model = model;
    this.wizardsEnabled = wizardsEnabled;
    this.reverseJavaClassesEnabled = reverseJavaClassesEnabled;
    this.reverseHibernateEnabled = reverseHibernateEnabled;
    this.syncClassDiagramEnabled = syncClassDiagramEnabled;
    this.syncErdEnabled = syncErdEnabled;
    this.ignoreEntitiesEnabled = ignoreEntitiesEnabled;
    this.ignoreClassesEnabled = ignoreClassesEnabled;
    this.generateCodeEnabled = generateCodeEnabled;
  }

  public JPopupPanel getPopupPanel(JCommandButton commandButton) {
    JCommandPopupMenu jPopupMenu = RibbonMenuBuilder.createPopupMenu();
    Messages messages = Messages.getInstance();
    MenuPreferences prefs = MenuPreferences.getInstance();

    boolean needsSeparator = false;

    // Starts false, so the first item added never asks for a separator.
    if (owner.addMenuItemWithSeparator(model, jPopupMenu, messages, prefs,
        wizardsEnabled, null, "Wizards...", new WizardsIcon(),
        "e9", null, needsSeparator) != null)
      needsSeparator = true;

    // Example: with Wizards added, the flag is true, so this item asks for a separator and then
    // clears it for Reverse Hibernate.
    if (owner.addMenuItemWithSeparator(model, jPopupMenu, messages, prefs,
        reverseJavaClassesEnabled, null, "Reverse Java Classes...",
        new ReverseJavaClassesIcon(), "e12", null, needsSeparator) != null)
      needsSeparator = false;

    // If Reverse Java Classes was disabled, the true flag from Wizards is still set, so this item
    // asks for the separator instead.
    if (owner.addMenuItemWithSeparator(model, jPopupMenu, messages, prefs,
        reverseHibernateEnabled, null, "Reverse Hibernate...",
        new ReverseHibernateIcon(), "e35", null, needsSeparator) != null)
      needsSeparator = true;

    if (owner.addMenuItemWithSeparator(model, jPopupMenu, messages, prefs,
        syncClassDiagramEnabled, null, "Synchronize to Class Diagram",
        new SyncClassDiagramAction(), "e13", null, needsSeparator) != null)
      needsSeparator = false;

    // Clearing here repeats what Synchronize to Class Diagram did, but it matters when that item
    // is disabled and this one opens the group.
    if (owner.addMenuItemWithSeparator(model, jPopupMenu, messages, prefs,
        syncErdEnabled, null, "Synchronize to Entity Relationship Diagram",
        new SyncErdAction(), "e14", null, needsSeparator) != null)
      needsSeparator = false;

    if (owner.addMenuItemWithSeparator(model, jPopupMenu, messages, prefs,
        ignoreEntitiesEnabled, null, "Ignore Entities when Synchronizing...",
        new IgnoreEntitiesAction(), "e70", null, needsSeparator) != null)
      needsSeparator = false;
    
    if (owner.addMenuItemWithSeparator(model, jPopupMenu, messages, prefs,
        ignoreClassesEnabled, null, "Ignore Classes when Synchronizing...",
        new IgnoreClassesAction(), "e69", null, needsSeparator) != null)
      needsSeparator = true;
    
    // The last item; its result is ignored because nothing follows it.
    owner.addMenuItemWithSeparator(model, jPopupMenu, messages, prefs,
        generateCodeEnabled, null, "Generate Code...",
        new GenerateCodeIcon(), "e16", null, needsSeparator);
    

    // Gives the popup the invoking button's component orientation.
    jPopupMenu.applyComponentOrientation(commandButton
        .getComponentOrientation());

    return jPopupMenu;

  }

}
